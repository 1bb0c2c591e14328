/*
 * Lets a user attach one photo, taken with the camera or picked from the gallery, plus a
 * description, and post them as a forum entry. onClick checks permissions and launches the camera
 * or picker, and onActivityResult decodes the chosen image into bp and previews it in iv. Submit
 * validates the form, calls util.CP_Proses_Refresh("1") and runs konek. konek Base64-encodes bp,
 * posts it through Mod.PostForum under a ticket id and refreshes the ticket lists; on success it
 * clears the form and starts sendhttppost2server for the push notification and mail request. The
 * fields ketnya, notiketnya, bp and hasil are shared between the UI thread and both background
 * tasks, so ketnya is set before konek runs and notiketnya is built inside konek before
 * sendhttppost2server reads it.
 */
package com.eltavex.herry.clustery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class ForumAdd extends AppCompatActivity implements View.OnClickListener {
    ScrollView scrollhost;
    SqlFunction Mod;

    //variable untuk simajemen akses
    private final static int MY_PERMISSIONS_REQUEST_STORAGE = 99;
    /**
     * Request codes for the permission prompts; no permission-result callback is handled here, so
     * after granting, the user taps the camera or album icon again and CekStorage_Camera checks
     * again.
     */
    private final static int MY_PERMISSIONS_REQUEST_CAMERA = 99;

    //FCM send
    Func1 util;

    //untuk ambil gambar
    private final static int RESULT_LOAD_IMAGE = 200;
    /**
     * onActivityResult uses these request codes to tell a camera capture (100) from a gallery pick
     * (200).
     */
    private final static int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    ImageView imgcam, imgalbum, iv;
    TextView tperumahan;
    Button tbtnsubmit;
    EditText tket;

    String connString = "";
    /**
     * hasil holds the latest reply string from the server calls in konek and sendhttppost2server;
     * the failure toast in sendhttppost2server reads it back on the UI thread.
     */
    String hasil, qry = "";
    String jenis = "";
    String kelompok = "";

    /**
     * Description copied from tket when Submit is tapped; because the form is cleared before
     * sendhttppost2server runs, that task reads the text from this field rather than from tket.
     */
    String ketnya = "";

    String NilaiOption = "All";
    /**
     * Image to upload; Submit refuses while it is null, onActivityResult sets it, and a successful
     * post resets it to null so each entry needs a new picture.
     */
    Bitmap bp = null;
    byte[] bytesgbr;
    String tempbyte = "";
    /**
     * File the camera app writes the capture into; onActivityResult decodes the photo from this
     * same file, so it is set before the capture intent starts.
     */
    private File output = null;
    /**
     * Ticket id that konek builds as "FRM.<date>.<time>"; sendhttppost2server passes it again in
     * the mail request.
     */
    String notiketnya = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forumadd);

        //custom action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        tket = (EditText) findViewById(R.id.tKet);
        tbtnsubmit = (Button) findViewById(R.id.btnsubmit);
        iv = (ImageView) findViewById(R.id.imageView);
        imgcam = (ImageView) findViewById(R.id.imgcamera);
        imgalbum = (ImageView) findViewById(R.id.imgalbum);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        scrollhost = (ScrollView) findViewById(R.id.scrollhost);

        // Mod is created here and used by every later step, including both background tasks.
        Mod = new SqlFunction(this);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());

        try {
            // Starts the screen with the refresh value set to "0", the same value the task paths
            // write when a submission ends or fails.
            String isi = "0";
            util.CP_Proses_Refresh(isi);

            // Posted to the view's message queue so the scroll to the top runs after the layout
            // pass, when the content height is known.
            scrollhost.post(new Runnable() {
                public void run() {
                    scrollhost.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            iv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the ScrollView from intercepting gestures that start on the image
                    // preview; returning false leaves the event to the image's normal handling.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

        } catch (Exception ex) {
            // Any setup failure is shown as a centered toast instead of closing the screen.
            ex.printStackTrace();
            Toast toast = Toast.makeText(ForumAdd.this, ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // Listeners are registered outside the try, so the buttons respond even if the setup above
        // threw.
        tbtnsubmit.setOnClickListener(this);
        imgcam.setOnClickListener(this);
        imgalbum.setOnClickListener(this);

    }

    /**
     * Back is always consumed (returns true), but it leaves for the Forum screen only when
     * getsaveprosesrefresh() is "0"; otherwise Back does nothing. Other keys return false and get
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back button pembacaan event OnKeyDown
        boolean action = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Mod.getsaveprosesrefresh().toString().equals("0")) {
                Intent mulai = new Intent(getApplicationContext(), Forum.class);
                startActivity(mulai);
                finish();
            }
            action = true;
        }
        return action;
    }

    /**
     * Returns false when getActiveNetworkInfo gives null, and also counts a connection that is
     * still being set up as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Requests CAMERA and WRITE_EXTERNAL_STORAGE when they are missing, possibly both in one call.
     * The return value reflects only the storage permission: "done" if it is already granted, or
     * "blm" after a request has just been issued, in which case the caller ignores the tap.
     */
    private String CekStorage_Camera() {
        String hasilcek = "";
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        }

        permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
            hasilcek = "blm";
        } else {
            hasilcek = "done";
        }
        return hasilcek;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgcamera:
                if (CekStorage_Camera().equalsIgnoreCase("done")) {
                    try {
                        // Clears the previous preview before the new capture.
                        iv.setImageBitmap(null);
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri photoURI;
                        // The photo goes into the public DCIM directory under the fixed name
                        // util.tempimage, so every capture reuses the same file name.
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        output = null;
                        output = new File(dir, util.tempimage);
                        // A FileProvider content URI lets the camera app write to the file; the
                        // authority string has to match a provider declared in the manifest or
                        // getUriForFile throws, which lands in the catch below.
                        photoURI = FileProvider.getUriForFile(ForumAdd.this,
                                "com.eltavex.ecluster.provider",
                                output);

                        i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        // If no app can handle image capture, the tap does nothing.
                        if (i.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(i, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(ForumAdd.this, e.getMessage(), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                break;
            case R.id.imgalbum:

                if (CekStorage_Camera().equalsIgnoreCase("done")) {
                    // Opens the system picker over external-storage images; the result arrives in
                    // onActivityResult with RESULT_LOAD_IMAGE.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, RESULT_LOAD_IMAGE);
                }

                break;

            case R.id.btnsubmit:

                // Guards run in order: a submission in progress (refresh value "1"), no network,
                // no image, then an empty description; each failed check shows a toast and leaves
                // the switch.
                if (Mod.getsaveprosesrefresh().equalsIgnoreCase("1")) {
                    Toast.makeText(this, "Harap tunggu, masih dalam proses.", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (!isOnline()) {
                    Toast toast = Toast.makeText(this, "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    break;
                }

                if (bp == null) {
                    Toast toast = Toast.makeText(this, "Gambar masih kosong, data tidak bisa disimpan.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    break;
                }

                try {
                    Boolean cek = true;
                    String scek = tket.getText().toString();
                    // isEmpty rejects only an empty string, so text made of spaces passes.
                    if (tket.getText().toString().isEmpty()) {
                        Toast toast = Toast.makeText(this, "Keterangan harap diisi.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        cek = false;
                        tket.requestFocus();
                        break;
                    }

                    if (cek) {
                        // The description is copied into ketnya, which the background task reads,
                        // and CP_Proses_Refresh("1") is called before the task starts; "1" is the
                        // value the Submit guard above checks through getsaveprosesrefresh().
                        ketnya = tket.getText().toString();
                        String isi = "1";
                        util.CP_Proses_Refresh(isi);
                        new konek().execute("");
                    }
                } catch (Exception e) {
                    Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    //untuk load gambar
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both launch results: request 100 with resultCode -1 (RESULT_OK) reads the
        // captured file, 0 (RESULT_CANCELED) is ignored, and any other code shows a failure toast;
        // request 200 with RESULT_OK and non-null data reads the picked image.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == -1) {
                try {
                    if (output != null) {
                        Bitmap bptemp = null;
                        // Decodes the capture from output, then redraws it through the matrix that
                        // util.getMatrix builds for that file.
                        bptemp = util.decodeUri(this, Uri.fromFile(output));
                        int width = bptemp.getWidth();
                        int height = bptemp.getHeight();

                        bp = Bitmap.createBitmap(bptemp, 0, 0, width, height, util.getMatrix(output), true);
                        // Halves both sides before upload: a 4000x3000 capture becomes 2000x1500,
                        // a quarter of the pixels; the int cast truncates, so a width of 3001
                        // gives 1500.
                        bp = Bitmap.createScaledBitmap(bp, (int) (bp.getWidth() * (0.50)), (int) (bp.getHeight() * (0.50)), true);

                        // Picasso loads the preview from the file, not from bp; NO_CACHE skips the
                        // memory cache, so reusing the same file name still shows the new photo.
                        Picasso.with(this).load(Uri.fromFile(output))
                                .config(Bitmap.Config.RGB_565)
                                .fit()
                                .centerCrop()
                                .noFade()
                                .memoryPolicy(MemoryPolicy.NO_CACHE).into(iv);
                        Thread.sleep(500);
                    }
                } catch (Exception ex) {
                    Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (resultCode == 0) {
                // user cancelled Image capture
            } else {
                // failed to capture image
                Toast toast = Toast.makeText(this, "Sorry! Failed to capture image", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        // The gallery branch needs non-null data because the picked image URI comes from
        // data.getData().
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == -1
                && null != data) {
            try {
                Uri selectedImage = data.getData();
                String tmppath = null;

                // Unlike the camera path, the picked bitmap is kept at the size decodeUri returns,
                // with no rotation matrix and no halving.
                bp = util.decodeUri(this, selectedImage);

                // The file path for the preview is found from the intent's string form: a content:
                // URI is resolved through MediaStore, a file: URI gives its path directly, and
                // anything else leaves tmppath null.
                if (data.toString().contains("content:")) {
                    tmppath = getRealPathFromURI(selectedImage);
                } else if (data.toString().contains("file:")) {
                    tmppath = selectedImage.getPath();
                }

                Picasso.with(this).load("file://" + tmppath)
                        .config(Bitmap.Config.RGB_565)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(iv);
                Thread.sleep(500);

            } catch (IOException e) {
                // Only IOException and InterruptedException are caught here; each is printed and
                // shown in a toast with a prefix.
                e.printStackTrace();
                Toast toast = Toast.makeText(this, "Load from image 2:" + e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            } catch (InterruptedException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(this, "Load from image 2:" + e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    //ambil path gambar di sdcard
    public String getRealPathFromURI(Uri contentUri) {
        // Queries the MediaStore DATA column for the URI and returns the first row's value; the
        // finally block closes the cursor whether the read succeeds or throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Background upload of the current entry. onPreExecute shows a spinner that touches outside it
     * cannot dismiss, and doInBackground posts bp and ketnya, refreshes the ticket lists and hands
     * off to sendhttppost2server on the UI thread. The success, failure and exception paths each
     * dismiss the dialog.
     */
    public class konek extends AsyncTask {
        ProgressDialog dialog;
        /**
         * Pesan is a field so the Runnables posted to the UI thread can read the message chosen in
         * doInBackground.
         */
        String Pesan = "";
        String Notiket_kosong = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(ForumAdd.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // hasil starts at "0" and notiketnya at "FRM" on every run, so a retry does not append
            // to the previous ticket id.
            hasil = "0";
            Boolean insertotal = false;
            notiketnya = "FRM";

            try {
                // Mod.getBytes turns the bitmap into bytes, and Base64 NO_WRAP encodes them so the
                // string sent has no line breaks.
                byte[] bytesgbr = Mod.getBytes(bp);
                String temp = Base64.encodeToString(bytesgbr, Base64.NO_WRAP);

                // Called before getsavetglsvr and getsavejamsvr are read below to build the ticket
                // id.
                hasil = Mod.GetTglJamSvr();

                Thread.sleep(300);
                Mod.OpenDB();
                // Poster label in the form "First Last ( email )".
                String datauser = Mod.getsavefirstname().toString() + " " + Mod.getsavelastname().toString()
                + " ( " + Mod.getsaveemailuser().toString() + " )";
                // With a saved date of D and time of T, notiketnya becomes "FRM.D.T".
                notiketnya += "." + Mod.getsavetglsvr().toString() + "." + Mod.getsavejamsvr().toString();

                jenis = "";
                kelompok = "";
                // This local qry shadows the field; PostForum's reply counts as success only when
                // it equals "done", ignoring case, and any other reply is shown to the user in the
                // failure message.
                String qry = Mod.PostForum(jenis, kelompok, Mod.getsaveidpelanggan(),
                        datauser, ketnya, Mod.getsaveemailuser().toString(), notiketnya, temp, "yes", "", "", "", "", "", "", "");

                dialog.dismiss();
                if (qry.equalsIgnoreCase("done")) {
                    Pesan = "Save Image & Data Successfull.";
                    // Toasts are posted through runOnUiThread because doInBackground runs off the
                    // main thread.
                    ForumAdd.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(ForumAdd.this.getApplicationContext(), "Data masih dalam proses harap tunggu sebentar.", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                    // After a successful post, the ticket list is refreshed, and any ticket
                    // reported empty is inserted, then the replies the list refresh deleted are
                    // reloaded, before the notification task starts.
                    Mod.OpenDB();
                    hasil = Mod.GetListNotiketForum(Mod.getsavenamaperumahan().toString());

                    Notiket_kosong = Mod.getsavenotiketkosongforum();
                    if (!Notiket_kosong.equalsIgnoreCase("")) {
                        hasil = Mod.GetInsertNotiketForum(Notiket_kosong);
                    }
                    hasil = Mod.GetListNotiketForumDetail(Mod.getsavenamaperumahan().toString());
                    Notiket_kosong = Mod.getsavenotiketkosongforumdetail();
                    if (!Notiket_kosong.equalsIgnoreCase("")) {
                        hasil = Mod.GetInsertNotiketForumDetail(Notiket_kosong);
                    }

                    Thread.sleep(1000);
                    // The form reset and the follow-up task run on the UI thread, because the
                    // widgets can only be touched there and AsyncTask.execute is called from it.
                    // Setting bp to null makes the Submit guard reject a repeat post until a new
                    // image is chosen.
                    ForumAdd.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(ForumAdd.this, Pesan, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            tket.setText("");
                            iv.setImageBitmap(null);
                            bp = null;

                            new sendhttppost2server().execute("");
                        }
                    });

                } else {
                    // The refresh value is reset to "0" and the server's reply is appended in
                    // parentheses to the message.
                    Pesan = "Save Failed, Silahkan klik SUBMIT kembali. (" + qry + ")";
                    ForumAdd.this.runOnUiThread(new Runnable() {
                        public void run() {
                            String isi = "0";
                            util.CP_Proses_Refresh(isi);

                            Toast toast = Toast.makeText(ForumAdd.this, Pesan, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }

            } catch (Exception e) {
                // Any exception in the upload or the list refresh lands here: the dialog is
                // closed, the refresh value is reset to "0" and the exception message is shown.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                ForumAdd.this.runOnUiThread(new Runnable() {
                    public void run() {
                        String isi = "0";
                        util.CP_Proses_Refresh(isi);

                        Toast toast = Toast.makeText(ForumAdd.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            // Returns the last reply assigned to hasil: the detail list or insert reply on
            // success, the server time reply when the post is refused, or "0" if an exception came
            // first.
            return hasil;
        }

        protected void onProgressUpdate(Integer... values) {
            dialog.incrementProgressBy(values[0]);
        }

        protected void onPostExecute(String result) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the new-entry notification and the mail request after a successful post, using Mod's
     * saved values and the ketnya and notiketnya fields that konek left behind.
     */
    public class sendhttppost2server extends AsyncTask {
        ProgressDialog dialog;
        String Pesan = "";
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(ForumAdd.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            String Hasil = "";
            try {
                String tokentujuan = "aa";
                String Perumahan = Mod.getsavenamaperumahan();
                Mod.OpenDB();
                // The branch is taken when tokentujuan is non-empty; otherwise only the
                // empty-token message is set.
                if (!tokentujuan.equals("")) {
                    String tipedata = "Forum";
                    String isibody = "Ada 1 forum baru, dari "+Mod.getsaveemailuser().toString();
                    String headnotif = "eCluster - "+Perumahan;

                    // Form-encoded body, e.g.
                    // tokentujuan=<token>&isibody=...&head=...&jenis=Forum&to=all&from=<user
                    // email>.
                    String dataUrlParameters = "tokentujuan=" + tokentujuan + "&isibody=" + isibody + "&head=" + headnotif
                            + "&jenis=" + tipedata + "&to=all" + "&from=" + Mod.getsaveemailuser();

                    Hasil = util.HttpPostToFcm(util.URL_SEND_FCM_FROM_CLIENT, dataUrlParameters);

                    // The mail request reuses ketnya and notiketnya from konek; a reply of
                    // "done.." (two dots, any case) counts as success, and only a different reply
                    // is shown in a toast. Both branches reset the refresh value to "0" on the UI
                    // thread.
                    String hasilmail = Mod.PostSendMailViaCloudPengaduan(ketnya, Mod.getsaveemailuser().toString(), notiketnya, tipedata, "", "", "forum", "");
                    hasil = hasilmail;
                    if (!hasil.equalsIgnoreCase("done..")) {
                        ForumAdd.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String isi = "0";
                                util.CP_Proses_Refresh(isi);

                                Toast toast = Toast.makeText(getApplicationContext(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    } else {
                        ForumAdd.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String isi = "0";
                                util.CP_Proses_Refresh(isi);
                            }
                        });
                    }

                    dialog.dismiss();
                    // Pesan is chosen from the notification reply: "done" in any case means
                    // delivered, and anything else means failed.
                    if (Hasil.equalsIgnoreCase("done")) {
                        Pesan = tipedata + " anda sudah disampaikan via notifikasi.";
                    } else  {
                        Pesan = tipedata + " anda gagal disampaikan via notifikasi.";
                    }
                }else {
                    Pesan = "Notif gagal, karena token fcm masih kosong.";
                }

            } catch (Exception e) {
                // A failure in either request lands here: the dialog is closed, the refresh value
                // is reset to "0" and the exception message is shown.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                ForumAdd.this.runOnUiThread(new Runnable() {
                    public void run() {

                        String isi = "0";
                        util.CP_Proses_Refresh(isi);

                        Toast toast = Toast.makeText(ForumAdd.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            // Returns the notification reply, not the mail reply.
            return Hasil;
        }

        protected void onProgressUpdate(Integer... values) {
            dialog.incrementProgressBy(values[0]);
        }

        protected void onPostExecute(String result) {
            dialog.dismiss();
        }
    }

}
