/*
 * Collects an item's name, price and description along with a photo taken with the camera or
 * picked from the gallery, then uploads them and records the entry in the local database. Camera
 * and album taps check permissions and launch an intent for a result. onActivityResult decodes the
 * picture, halves it and keeps it in bp for display. While the user types, the price field is
 * reformatted with grouping separators. The save button validates the form, strips the separators,
 * copies the fields into the var* strings and starts masukkandata, which encodes bp, posts it,
 * stores the row and resets the form.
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
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Acts as the click listener for the camera, album, resize and save views, and as the TextWatcher
 * for the price field only.
 */
public class BelanjaBarang extends AppCompatActivity  implements View.OnClickListener, TextWatcher {
    /**
     * Filled by the upload task on every save, so each save gets a new ID and a new picture name.
     */
    String IDTrans;
    String Email;
    String Phone;
    String NamaGbr1;

    Button bsimpan, buttonsize;
    // TAKE PHOTO
    ImageView iv;
    ImageView ivresult;
    ImageView imgcam, imgalbum;
    ScrollView scrollhost;
    SqlFunction Mod;
    /**
     * Request codes given to startActivityForResult, which onActivityResult uses to tell a camera
     * result from a gallery result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int RESULT_LOAD_IMAGE = 200;
    private static final String CAPTURED_PHOTO_PATH_KEY = "mCurrentPhotoPath";
    private static final String CAPTURED_PHOTO_URI_KEY = "mCapturedImageURI";
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 99;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 99;
    TextView tperumahan;
    String connString = "";

    String qry = "";

    /**
     * Snapshot of the form taken on the UI thread when save is pressed. The background upload
     * reads these strings instead of the EditTexts, and the price has its grouping separators
     * removed.
     */
    String varnamabarang = "";
    String varhargabarang = "";
    String varketbarang = "";

    EditText tnamabrg, thargabrg, tketbrg;

    private static int MAX_IMAGE_DIMENSION = 1280;
    /**
     * Picture to upload, already halved in each dimension. When null, saving is refused. After a
     * successful upload it is set back to null.
     */
    Bitmap bp = null;

    Base64CODEC base64CODEC = new Base64CODEC();
    String base64String = "";

    EditText tsize;

    /**
     * Both formatters share the pattern; df always shows a decimal separator and dfnd never does.
     * afterTextChanged chooses between them using hasFractionalPart.
     */
    private DecimalFormat df;
    private DecimalFormat dfnd;
    /**
     * Set on every price edit by onTextChanged, which checks whether the text contains the
     * locale's decimal separator.
     */
    private boolean hasFractionalPart;

    AdView mAdView;
    Func1 f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.belanjabarang);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        Mod = new SqlFunction(this);
        bsimpan = (Button) findViewById(R.id.buttonsimpan);
        buttonsize = (Button) findViewById(R.id.buttonsize);

        iv = (ImageView) findViewById(R.id.imageView);
        imgcam = (ImageView) findViewById(R.id.imgcamera);
        imgalbum = (ImageView) findViewById(R.id.imgalbum);

        tnamabrg = (EditText) findViewById(R.id.tNamaBarang);
        thargabrg = (EditText) findViewById(R.id.tHargaBarang);
        tketbrg = (EditText) findViewById(R.id.tKetBarang);
        tsize = (EditText) findViewById(R.id.tsize);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        scrollhost = (ScrollView) findViewById(R.id.scrollhost);
        // Shows the same Mod.getsavenamaperumahan() value that the upload task later passes to
        // GetListIdtransBelanja.
        tperumahan.setText(Mod.getsavenamaperumahan().toString());

        // Only a warning: the camera button stays active even when no camera feature is reported.
        if (!isDeviceSupportCamera()) { Toast toast =
            Toast.makeText(this, "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
        }

        scrollhost.getParent().requestChildFocus(scrollhost, scrollhost);

        // "#,##0" groups by thousands with no fraction digits. With comma grouping and a dot
        // decimal, 12500 formats as "12,500" with dfnd and as "12,500." with df.
        df = new DecimalFormat("#,##0");
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,##0");
        hasFractionalPart = false;

        // Button Action :

        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the enclosing ScrollView from taking over gestures that start on the
                // image. Returning false leaves the event for the image's own handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        bsimpan.setOnClickListener(this);
        imgcam.setOnClickListener(this);
        imgalbum.setOnClickListener(this);

        buttonsize.setOnClickListener(this);

        // Only the price field gets this watcher, which is why the TextWatcher methods work on
        // thargabrg directly.
        thargabrg.addTextChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //Handle the back button
        // Back saves "1" into two Mod settings, opens ListBelanjaBarangActivity and finishes this
        // screen. True consumes the key; any other key returns false and gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {

                Mod.setsavesetelahlogin("1");
                Mod.setsaveposisitabmain("1");

                Intent mulai = new Intent(this, ListBelanjaBarangActivity.class);
                startActivity(mulai);

                finish();

            } catch (Exception e) {
                Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
        return false;
    }


    private boolean isDeviceSupportCamera() {
        if (getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    public boolean isOnline() {
        // A null NetworkInfo means no active network. A network that is still connecting counts as
        // online.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private Uri mCapturedImageURI = null;
    private String mCurrentPhotoPath = null;
    String ImagePath = "";
    /**
     * File the camera app writes the photo into. It is set in onClick just before the capture
     * intent starts, and onActivityResult reads it back.
     */
    private File output = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decodes the file the camera wrote, redraws it through the matrix from Func1.getMatrix
        // for that file, then halves it. A 4000 x 3000 decode whose matrix keeps the size ends as
        // 2000 x 1500.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    if (output != null) {

                        Bitmap bptemp = Func1.decodeUri(this, Uri.fromFile(output));
                        int width = bptemp.getWidth();
                        int height = bptemp.getHeight();
                        bp = Bitmap.createBitmap(bptemp, 0, 0, width, height, Func1.getMatrix(output), true);

                        // The int cast truncates, so an odd side such as 1001 becomes 500.
                        bp = Bitmap.createScaledBitmap(bp, (int) (bp.getWidth() * 0.5), (int) (bp.getHeight() * 0.5), true);
                        iv.setImageBitmap(bp);

                        Thread.sleep(500);
                    } else {

                        // No output file is known, so the preview is cleared while bp keeps any
                        // earlier picture.
                        iv.setImageURI(null);

                    }

                } catch (Exception e) {
                    Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture

            } else {
                // failed to capture image
                Toast toast = Toast.makeText(this,
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // Gallery picks are only halved; unlike camera shots, no matrix is applied. A null intent
        // is ignored.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            {
                try {

                    Uri selectedImage = data.getData();
                    bp = Func1.decodeUri(this, selectedImage);
                    bp = Bitmap.createScaledBitmap(bp, (int) (bp.getWidth() * 0.5), (int) (bp.getHeight() * 0.5), true);

                    iv.setImageBitmap(bp);

                    Thread.sleep(500);

                } catch (IOException e) {
                    Toast toast = Toast.makeText(this, "Load from image 2:"+ e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Exception e) {
                    Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    }

    /**
     * Looks up the DATA column for a content URI and returns the first row's value. The finally
     * block closes the cursor even when the lookup throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Requests each missing permission separately. Only a missing storage permission turns the
     * result into "blm", so with storage granted it returns "done" even while the camera request
     * is still pending.
     */
    private String CekStorage_Camera() {
        String hasilcek = "done";

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);

            hasilcek = "blm";
        }

        return hasilcek;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgcamera:

                // When the check does not return "done", the tap does nothing and the user has to
                // tap again after granting.
                if (CekStorage_Camera().equalsIgnoreCase("done")) {
                    try {

                        iv.setImageBitmap(null);

                        Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                        // The photo always goes to the same name in the public DCIM folder, so
                        // each capture overwrites the last. The FileProvider content URI lets the
                        // camera app write to that file.
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        output = null;
                        output = new File(dir, Func1.tempimage);
                        Uri photoURI = FileProvider.getUriForFile(BelanjaBarang.this,
                                "com.eltavex.ecluster.provider",
                                output);

                        i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        // If no app can handle the capture intent, nothing is launched and no
                        // message is shown.
                        if (i.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(i, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

                break;

            case R.id.imgalbum:

                if (CekStorage_Camera().equalsIgnoreCase("done")) {
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    // The picked image's URI returns in the result intent's data under
                    // RESULT_LOAD_IMAGE.
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, RESULT_LOAD_IMAGE);
                }
                break;

            case R.id.buttonsize:
                // The same typed factor scales both axes. Text that is not a number leaves the
                // picture as it is and is shown as a toast.
                try {
                    iv.setScaleX(Float.parseFloat(tsize.getText().toString()));
                    iv.setScaleY(Float.parseFloat(tsize.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;

            case R.id.buttonsimpan:

                try {

                    // Guard against starting a second upload: while Mod.getsaveprosesrefresh()
                    // returns "1", the click only shows a wait message.
                    if (Mod.getsaveprosesrefresh().equalsIgnoreCase("1")) {
                        Toast toast;
                        toast = Toast.makeText(this, "Harap tunggu, masih dalam proses.", Toast.LENGTH_SHORT);
                        toast.show();
                        break;
                    }

                    // Checks run in this order: picture, then name, then an empty price, then a
                    // price of exactly "0". Each failure shows a toast, focuses the field where
                    // one applies, and breaks out of the switch.
                    if (bp == null) {
                        Toast toast;
                        toast = Toast.makeText(this, "Gambar masih kosong, data tidak bisa disimpan.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        break;

                    } else {

                        Boolean cek = true;

                        if (tnamabrg.getText().toString().isEmpty()) {
                            Toast toast;
                            toast = Toast.makeText(this, "Nama Barang harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            cek = false;
                            tnamabrg.requestFocus();
                            break;
                        }

                        if (thargabrg.getText().toString().isEmpty()) {
                            Toast toast;
                            toast = Toast.makeText(this, "Harga harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            cek = false;
                            thargabrg.requestFocus();
                            break;
                        }

                        // Matches the displayed text only, so this catches the "0" the form is
                        // reset to after a successful save.
                        if (thargabrg.getText().toString().equals("0")) {
                            Toast toast;
                            toast = Toast.makeText(this, "Harga harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            cek = false;
                            thargabrg.requestFocus();
                            break;
                        }

                        if (cek == true) {

                            varnamabarang = tnamabrg.getText().toString();
                            varhargabarang = thargabrg.getText().toString();

                            // The price field holds display text such as "12,500", so the locale's
                            // grouping separators are removed before the value is posted and stored.
                            String hasilformat = varhargabarang.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");

                            varhargabarang = hasilformat.toString();

                            varketbarang = tketbrg.getText().toString();

                            // The flag is passed "1" before the task starts, and masukkandata
                            // passes "0" again on every path it finishes by.
                            if (isOnline()) {

                                Func1.CP_Proses_Refresh("1");
                                new masukkandata().execute("");
                            } else {
                                Toast toast = null;
                                toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        }
                        break;
                    }
                } catch (Exception e) {
                    Toast toast = null;
                    toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    break;
                }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        // For example, "12,500." contains the decimal separator, so the next reformat keeps it by
        // using df.
        if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))){
            hasFractionalPart = true;
        } else {
            hasFractionalPart = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Removing the watcher before setText stops the reformat from firing this method again.
        // Both catches swallow errors, so the watcher is always added back at the end.
        thargabrg.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            try {
                inilen = thargabrg.getText().length();

                // Strips grouping, parses and reformats. If the text cannot be parsed, for example
                // when it is empty, the ParseException leaves the text as typed.
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                Number n = df.parse(v);
                int cp = thargabrg.getSelectionStart();
                if (hasFractionalPart) {
                    thargabrg.setText(df.format(n));
                } else {
                    thargabrg.setText(dfnd.format(n));
                }
                endlen = thargabrg.getText().length();
                // Keeps the cursor in place while separators are added. Typing "0" after "125"
                // gives inilen 4, "1,250" gives endlen 5, and a cursor at 4 moves to 5.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= thargabrg.getText().length()) {
                    thargabrg.setSelection(sel);
                } else {
                    // When the computed position is out of range, the cursor goes one before the
                    // end.
                    thargabrg.setSelection(thargabrg.getText().length() - 1);
                }
            } catch (NumberFormatException nfe) {
            }
        } catch (ParseException nfe) {
        }

        thargabrg.addTextChangedListener(this);
    }

    /**
     * Round-trips a bitmap through T_Log_Picture: clears the table, inserts the bitmap's bytes and
     * decodes the blob read back. If no row exists or an SQLException is caught, it returns null.
     */
    private Bitmap masukkantempgbr(Bitmap gbrnya) {

        Bitmap Hasilgbr = null;
        String Qry = "";

        try {
            SqlFunction.OpenDB();

            Mod.TruncateLogGbr();
            Mod.InsertTLogGbr(Mod.getBytes(gbrnya));

            Qry = "select  " + "tempgbr" + "  from " + "T_Log_Picture";

            Cursor c = SqlFunction.OurDb.rawQuery(Qry, null);

            int iGbr = c.getColumnIndex("tempgbr");

            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

                byte[] imagenya = c.getBlob(iGbr);

                Hasilgbr = Mod.getImage(imagenya);
            }

            c.close();

        } catch (SQLException e) {

        }

        return Hasilgbr;
    }


    /**
     * Runs the upload off the UI thread under a spinner dialog that cannot be dismissed by
     * touching outside it. View changes from doInBackground go through runOnUiThread.
     */
    public class masukkandata extends AsyncTask {

        ProgressDialog dialog = null;
        String Pesan = "";
        String temp = "";

        String hasil = "0";

        @Override
        protected void onPreExecute() {

            dialog = new ProgressDialog(BelanjaBarang.this);

            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            //Menampilkan Judul ProgressDialog
            dialog.setTitle("Loading...");
            //Menampilkan pesan ProgressDialog
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                publishProgress(10); // Updating progress bar

                Email = Mod.getsaveemailuser().toString();
                Phone = Mod.getsavephoneuser().toString();

                // The transaction ID is the customer id, a hyphen and the first four characters of
                // a random UUID. A customer id of 17 gives something like "17-3f2a", and the
                // picture name reuses the same four characters after "Gbr".
                String uniqueIDNya = UUID.randomUUID().toString();
                uniqueIDNya = uniqueIDNya.substring(0, 4);

                IDTrans = Mod.getsaveidpelanggan().toString() + "-" + uniqueIDNya;
                NamaGbr1 = "Gbr" + uniqueIDNya;

                // Day/month/year text with two-digit day and month, saved with the local row.
                SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
                Date todayDate = new Date();
                String thisDate = currentDate.format(todayDate);

                // NO_WRAP gives one Base64 line with no line breaks, built from the bytes
                // Mod.getBytes returns for bp.
                temp = Base64.encodeToString(Mod.getBytes(bp), Base64.NO_WRAP);

                String namausernya = Mod.getsavefirstname().toString() + " " + Mod.getsavelastname().toString();

                publishProgress(50); // Updating progress bar

                // Only a reply equal to "done", ignoring case, counts as success. Any other reply
                // is appended to the failure message so the user can retry with SUBMIT.
                String Hasil = Mod.PostBelanjaBarang(IDTrans, temp, Mod.getsaveidpelanggan().toString(), namausernya, NamaGbr1, varnamabarang,
                        varhargabarang, varketbarang, "", "", "available", Email, Phone);

                if (Hasil.equalsIgnoreCase("done")) {
                    Pesan = "Save Image & Data Successfull.";

                    SqlFunction.OpenDB();

                    publishProgress(80); // Updating progress bar

                    // The local row gets null where the upload sent the encoded picture, plus the
                    // extra "8", customer id and date values.
                    Mod.InsertTransaksiBelanjaBarang(IDTrans, Mod.getsaveidpelanggan().toString(), namausernya, NamaGbr1, null, varnamabarang,
                            varhargabarang, varketbarang, "", "", "available", "8", Mod.getsaveidpelanggan().toString(), thisDate, Email, Phone);

                    // These refresh calls overwrite hasil, which is what doInBackground returns.
                    // The second call runs only when a saved transaction id is non-empty.
                    hasil = Mod.GetListIdtransBelanja(Mod.getsavenamaperumahan().toString());
                    if (!Mod.getsaveidtransbelanja().equalsIgnoreCase(""))
                        hasil = Mod.GetInsertTransaksiBelanja(Mod.getsaveidtransbelanja());

                    // Resetting the form touches views, so it runs on the UI thread. Setting the
                    // price to "0" passes through the price TextWatcher like typed text.
                    runOnUiThread(new Runnable() {
                        public void run() {

                            tnamabrg.setText("");
                            thargabrg.setText("0");
                            tketbrg.setText("");
                            iv.setImageBitmap(null);

                            bp = null;

                            Func1.CP_Proses_Refresh("0");
                        }
                    });
                } else {
                    Pesan = "Save Failed, Silahkan klik SUBMIT kembali. (" + Hasil + ")";
                }

                publishProgress(100); // Updating progress bar

                dialog.dismiss();

                // Passes "0" to the flag again on both the success and failure paths, then shows
                // the result message.
                runOnUiThread(new Runnable() {
                    public void run() {

                        Func1.CP_Proses_Refresh("0");

                        Toast toast = null;
                        toast = Toast.makeText(BelanjaBarang.this, Pesan, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            } catch (Exception e) {
                // Any exception during the upload or the local writes ends here. The flag is still
                // passed "0" so a later save is not blocked, and the exception message is shown.
                dialog.dismiss();

                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    public void run() {

                        Func1.CP_Proses_Refresh("0");

                        Toast toast = null;
                        toast = Toast.makeText(BelanjaBarang.this, e.getMessage(), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            // Returns the result of the last list-refresh call, or "0" if the post failed or an
            // exception was caught.
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.setMessage("Progress (" + progress[0].toString() + " %)");
            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }
}
