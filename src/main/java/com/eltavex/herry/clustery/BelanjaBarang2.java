/*
 * Screen for entering an item with a name, a price, a note and one picture, then passing them to
 * SqlFunction methods from a background task. The picture comes from the camera or the gallery:
 * onActivityResult decodes it into bp and shows it in iv, and the camera path reads the file named
 * in output, which the camera click must set first. While a price is typed, afterTextChanged
 * rewrites the field with grouping separators, using hasFractionalPart from onTextChanged to pick
 * the format. The save click checks the picture, name and price, copies the cleaned values into
 * the var fields and, if a network is reported, starts masukkandata, which reads those fields and
 * bp off the UI thread and clears the form on success.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * One click handler serves the four views wired in onCreate, switching on the view id. The
 * TextWatcher half is attached only to the price field.
 */
public class BelanjaBarang2 extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    ImageView iv;
    ScrollView scrollhost;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static int MAX_IMAGE_DIMENSION = 1280;
    private static final int RESULT_LOAD_IMAGE = 200;
    Button bsimpan,buttonsize;
    Connection conn;
    String connString = "";
    String qry ="";
    ListBelanjaBarang listbb;
    SqlFunction Mod;
    Func1 f;
    EditText tnamabrg,thargabrg,tketbrg,tsize;
    ImageView imgcam,imgalbum;
    String varnamabarang ="";
    String varhargabarang="";
    String varketbarang="";
    /**
     * Picture to be saved. It stays null until a camera or gallery result decodes one, and saving
     * is refused while it is null. A later failed decode leaves the previous picture in place.
     */
    Bitmap bp = null;
    Base64CODEC base64CODEC = new Base64CODEC();
    String base64String = "";
    String Email,Phone;
    TextView tperumahan;
    String NamaGbr1,IDTrans;
    /**
     * Camera target file. It is set by the camera click and read back in onActivityResult, so a
     * capture result arriving with this still null fails inside the try and shows a toast.
     */
    private File output = null;

    /**
     * Both formats use grouping with no fraction digits. df also always shows the decimal
     * separator, so that a separator the user has just typed is kept.
     */
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;

    ImageView ivresult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.belanjabarang);
        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    ab.setCustomView(R.drawable.customactionbar);
        ab.setElevation(0);
        Mod = new SqlFunction(this);
        bsimpan=(Button)findViewById(R.id.buttonsimpan);
        buttonsize=(Button)findViewById(R.id.buttonsize);
        iv = (ImageView) findViewById(R.id.imageView);
        imgcam = (ImageView) findViewById(R.id.imgcamera);
        imgalbum=(ImageView)findViewById(R.id.imgalbum);
        tnamabrg=(EditText)findViewById(R.id.tNamaBarang);
        thargabrg=(EditText)findViewById(R.id.tHargaBarang);
        tketbrg=(EditText)findViewById(R.id.tKetBarang);
        tsize=(EditText)findViewById(R.id.tsize);
        tperumahan=(TextView)findViewById(R.id.tnamaperumahan);
        scrollhost=(ScrollView)findViewById(R.id.scrollhost);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());

        if (!isDeviceSupportCamera()) {
            Toast toast = Toast.makeText(this, "Sorry! Your device doesn't support camera",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
        // Posting defers the scroll until the view has been laid out. Called directly in onCreate,
        // the ScrollView would not yet have its content size.
        scrollhost.post(new Runnable(){

            @Override
            public void run() {

                scrollhost.fullScroll(View.FOCUS_UP);
            }});

        df = new DecimalFormat("#,##0");
        // With this set, 1234 formats as "1,234." in a locale with comma grouping and point
        // decimals. dfnd gives "1,234".
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,##0");
        hasFractionalPart = false;

        iv.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the ImageView still handles it
                // normally after the parent has been told not to intercept.
                return false;
            }
        });

        bsimpan.setOnClickListener(this);
        imgcam.setOnClickListener(this);
        imgalbum.setOnClickListener(this);
        buttonsize.setOnClickListener(this);
        thargabrg.addTextChangedListener(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean telahdiproses = false;
        // Only the back key is consumed; before closing, the list screen is refreshed and its
        // search box, once the list has been shown, cleared, and any failure there is shown as a
        // toast and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                Mod.setsavesetelahlogin("1");
                Mod.setsaveposisitabmain("1");
                listbb.Munculkandata2("", getApplicationContext(), listbb.gridView);
                if (listbb.tcari != null) listbb.tcari.setText("");
                finish();
            } catch (Exception e) {
                Toast toast = Toast.makeText(this, e.getMessage(),Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
            telahdiproses = true;
        }
        // Every other key returns false and is reported as unhandled. Back is consumed here even
        // when the refresh fails.
        return telahdiproses;
    }

    /**
     * The result only decides whether the warning toast is shown. The camera button is wired
     * regardless.
     */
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

    /**
     * Connecting counts as online, so the save task may start before a connection is actually
     * usable.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // if the request code is CAMERA_CAPTURE_IMAGE and the result is positive,
        // then read the captured image from the output file
        // and set it to the ImageView
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                try {
                    // by this point we have the camera photo on disk

                    Bitmap bptemp = decodeFile(output);
                   // If decodeFile returned null, bptemp.getWidth() throws, and the catch below
                   // reports it. The final true asks for filtering while the rotated copy is
                   // built.
                   bp = Bitmap.createBitmap(bptemp, 0, 0, bptemp.getWidth(), bptemp.getHeight(),getMatrix(output), true);
                   iv.setImageBitmap(bp);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(this, e.getMessage(),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled image capture
            } else {
                // failed to capture image
                Toast toast = Toast.makeText(this, "Sorry! Failed to capture image",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }
        // This is a separate check rather than an else branch; the request codes 100 and 200 never
        // both match. A cancelled pick or a null intent does nothing.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();

            try {
                // Unlike the camera path, the gallery picture is loaded at full size, with no
                // downsampling and no rotation. On an IOException bp keeps its earlier value.
                bp = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                iv.setImageBitmap(bp);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns null when the file cannot be opened. Otherwise it decodes with a power-of-two
     * inSampleSize, so the result stays at least the preferred size in both directions.
     */
    private Bitmap decodeFile(File f) {
        Bitmap b = null;

        int scale = 1;
            try {
                //Decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                // Bounds-only pass: it fills o.outWidth and o.outHeight without allocating pixels.
                // The file is then opened again for the real decode.
                BitmapFactory.decodeStream(new FileInputStream(f), null, o);

                int maxPreferredWidth;
                int maxPreferredHeight;

                //Find the scale value (powers of 2)
                maxPreferredWidth  = SqlFunction.PictSizeWidth;
                maxPreferredHeight = SqlFunction.PictSizeHeight;
                while (true) {
                    // The scale doubles only while halving again would still meet both limits. For
                    // a 4000x3000 photo and a preferred 1000x750: scale 1 passes (2000, 1500),
                    // scale 2 passes (1000, 750), and scale 4 fails (500), giving a 1000x750
                    // decode at scale 4.
                    if(o.outWidth / scale / 2 >= maxPreferredWidth &&
                            o.outHeight / scale / 2 >= maxPreferredHeight) {
                        scale *= 2;
                    } else {
                        break;
                    }
                }

                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                b = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            } catch (FileNotFoundException e) {
            }

        return b;
    }


    /**
     * The rotation always starts at 90 degrees, and the EXIF tag then adds to it. NORMAL totals
     * 360, which is no turn; ROTATE_180 gives 180; ROTATE_270 gives 270. Any other tag, including
     * ROTATE_90, a missing tag (-1) or unreadable EXIF, leaves 90.
     */
    private Matrix getMatrix(File f) {
        Matrix m = new Matrix();
        m.postRotate(90);
        try {
            ExifInterface exif = new ExifInterface(f.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    m.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.postRotate(180);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return m;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgcamera:
                // Only the preview is cleared. bp is unchanged, so after a cancelled capture the
                // earlier picture is still what a save would use.
                iv.setImageBitmap(null);
                Intent i = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // The same fixed name under the public DCIM folder is used for every capture, so
                // each photo overwrites the previous one.
                output = new File(dir, "/capjpgfromclustery.jpeg");

                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
                // start the image capture Intent
                startActivityForResult(i, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                break;
            case R.id.imgalbum:
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(intent, RESULT_LOAD_IMAGE);

                break;
            case R.id.buttonsize:
               // The same field supplies both scale factors; non-numeric text leaves the picture
               // as it is and is shown as a toast.
               try {
                   // The scale is applied about the view's pivot, which defaults to its centre. 2
                   // doubles the drawn size without changing the layout space.
                   iv.setScaleX(Float.parseFloat(tsize.getText().toString()));
                   iv.setScaleY(Float.parseFloat(tsize.getText().toString()));
               } catch (NumberFormatException e) {
                   Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
                   toast.setGravity(Gravity.CENTER, 0, 0);
                   toast.show();
               }
                break;
            case R.id.buttonsimpan:

                try{

                    // The checks run in a fixed order: picture, then name, then empty price, then
                    // a price of exactly "0". Only the first failure is reported and focused.
                    if (bp == null){
                        Toast toast = Toast.makeText(this, "Gambar masih kosong, data tidak bisa disimpan.",Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }else {
                        Boolean cek = true;
                        if (tnamabrg.getText().toString().isEmpty()) {
                            cek = false;
                            Toast toast = Toast.makeText(this, "Nama Barang harap diisi.",Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            tnamabrg.requestFocus();
                        } else {
                            if (thargabrg.getText().toString().isEmpty()) {
                                cek = false;
                                Toast toast = Toast.makeText(this, "Harga harap diisi.",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                toast.show();
                                thargabrg.requestFocus();
                            } else {
                                // This is an exact text comparison. The watcher reformats "00" to
                                // "0", so that also matches, but "0." from a typed decimal
                                // separator does not.
                                if (thargabrg.getText().toString().equals("0")) {
                                    cek = false;
                                    Toast toast = Toast.makeText(this, "Harga harap diisi.",Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                    toast.show();
                                    thargabrg.requestFocus();
                                }
                            }
                        }
                        if (cek) {
                            varnamabarang = tnamabrg.getText().toString();
                            varhargabarang = thargabrg.getText().toString();
                            // The price is saved with the locale's grouping separators removed, so
                            // "12,345" is stored as "12345". The earlier check against "0" compares
                            // the formatted text, not this value.
                            String hasilformat = varhargabarang.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                            varhargabarang = hasilformat.toString();

                            varketbarang = tketbrg.getText().toString();

                            if (isOnline()) {
                                // The task reads varnamabarang, varhargabarang, varketbarang and
                                // bp when it runs, not when it is started. They must be set before
                                // this call.
                                new masukkandata().execute("");
                            } else {
                                Toast
                                        toast = Toast
                                        .makeText(
                                                getApplicationContext(),
                                                "Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                toast.show();
                            }
                        }
                    }
                }catch (Exception p){
                    Toast toast = Toast.makeText(this, p.getMessage(),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }
                break;
        }
    }
    /**
     * Raw AsyncTask. onPreExecute shows a spinner that a touch outside will not dismiss, and
     * doInBackground does the work and posts its own success or failure toast through
     * runOnUiThread.
     */
    public class masukkandata extends AsyncTask {

        ProgressDialog dialog;
        String Pesan="", temp="";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(BelanjaBarang2.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();

        }

        @Override
        protected Object doInBackground(Object... params) {

            // It is returned unchanged as the task result on both the success and the failure
            // path.
            String hasil = "0";
            Boolean islogin = false;
            try {

                Email = Mod.getsaveemailuser().toString();
                Phone = Mod.getsavephoneuser().toString();

                // generate IDTrans
                String uniqueIDNya = UUID.randomUUID().toString();
                // The suffix is the first four hex characters of a random UUID, giving 65,536
                // possible values for each customer id. IDTrans joins them with a hyphen.
                uniqueIDNya = uniqueIDNya.substring(0, 4);
                IDTrans = Mod.getsaveidpelanggan().toString() + "-" + uniqueIDNya;

                // The image name reuses the same suffix, so it matches the IDTrans of the same
                // save.
                NamaGbr1="Gbr"+uniqueIDNya;

                // Uses the default locale and time zone, day first.
                SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
                Date todayDate = new Date();
                String thisDate = currentDate.format(todayDate);

                base64CODEC.convertToBase64(bp);

                // NO_WRAP keeps the Base64 text on one line without newline breaks.
                temp = Base64.encodeToString(Mod.getBytes(bp), Base64.NO_WRAP);
                String namausernya=Mod.getsavefirstname().toString()+" "+Mod.getsavelastname().toString();

                dialog.dismiss();

                SqlFunction.OpenDB();
                // The picture goes in as bytes from Mod.getBytes, and the price is the
                // grouping-stripped text set by the save click.
                Mod.InsertTransaksiBelanjaBarang(IDTrans, Mod.getsaveidpelanggan().toString(), namausernya, NamaGbr1, Mod.getBytes(bp),varnamabarang,varhargabarang,varketbarang,
                        "","","available","8" ,Mod.getsaveidpelanggan().toString(),thisDate,Email,Phone
                );


                // Views may only be touched on the main thread. Setting the price to "0" passes
                // through the watcher, and bp is not cleared, so the picture stays ready for the
                // next item.
                runOnUiThread(new Runnable() {
                    public void run() {

                               tnamabrg.setText("");
                               thargabrg.setText("0");
                               tketbrg.setText("");

                        Toast toast = Toast.makeText(BelanjaBarang2.this, "Data berhasil disimpan.",Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();

                    }
                });
            } catch (Exception e) {
                // Failure path: the spinner is dismissed, a warning is logged, and the exception
                // message is shown as a long toast on the UI thread.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {

                        Toast toast = Toast.makeText(BelanjaBarang2.this, e.getMessage(),Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                });

            }
            return hasil;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The flag is true whenever the new text contains the locale's decimal separator anywhere.
        // afterTextChanged reads it straight afterwards.
        if(s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())))
        {
            hasFractionalPart = true;
        } else {
            hasFractionalPart = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached so that the setText calls below do not call afterTextChanged
        // again recursively.
        thargabrg.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = thargabrg.getText().length();

            // Typing 5 after "1,234" gives "1,2345". Stripping gives "12345", which parses to
            // 12345 and is shown as "12,345". Typed fraction digits are rounded away, so "12.7"
            // becomes "13.".
            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Number n = df.parse(v);
            int cp = thargabrg.getSelectionStart();
            if (hasFractionalPart) {
                thargabrg.setText(df.format(n));
            } else {
                thargabrg.setText(dfnd.format(n));
            }
            endlen = thargabrg.getText().length();
            // The caret is shifted by the change in length. Typing the fourth 9 into "999" gives
            // cp 4, length 4 becoming 5, so the caret goes to 5, the end of "9,999".
            int sel = cp + (endlen - inilen);
            // Empty text never gets here, because parsing "" throws ParseException, which is
            // caught and leaves the field empty. A computed position of 0 falls into the else
            // branch.
            if (sel > 0 && sel <= thargabrg.getText().length()) {
                thargabrg.setSelection(sel);
            } else {
                // place cursor before the last character
                thargabrg.setSelection(thargabrg.getText().length() - 1);
            }
        } catch (NumberFormatException nfe) {
            // ignore unparsable input
        } catch (ParseException e) {
            // ignore unparsable input
        }

        // Reattached in every case, since both parse failures are caught above.
        thargabrg.addTextChangedListener(this);
    }

    /**
     * Empties the log table, stores the picture's bytes, then reads every tempgbr row back through
     * Mod.getImage, keeping the last row. It returns null if no row is read or a
     * java.sql.SQLException is thrown.
     */
    private Bitmap masukkantempgbr(Bitmap gbrnya) {
        Bitmap Hasilgbr = null;
        try {
            SqlFunction.OpenDB();

            Mod.TruncateLogGbr();

            Mod.InsertTLogGbr(Mod.getBytes(gbrnya));

            String Qry = "select  " + "tempgbr" + "  from " + "T_Log_Picture";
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
}
