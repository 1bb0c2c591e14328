/*
 * Shows a payment-confirmation form that checks the entries, attaches a photo as proof, and sends
 * everything to a server before saving a local copy. onCreate wires the views, fills the method
 * and destination spinners, and sets up the date, time and saved-account pickers. The submit
 * branch of onClick checks each field, copies the values into the V* string fields and starts
 * konek. konek reads those fields and bp on a background thread, posts the sender account and the
 * confirmation, stores the transaction locally and opens the done screen. onActivityResult fills
 * bp from the camera file in output or from a picked gallery image.
 */
package com.eltavex.herry.clustery;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the click listener for the submit button and both image buttons, and as the
 * TextWatcher whose callbacks reformat the amount field tnominal.
 */
public class KonfirmasiPembayaran extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    ScrollView scrollhost;
    AdView mAdView;
    EditText tbankasal,tnorekasal,tnamapengirim,ttgl,tjam,tnominal,tket;
    Spinner tmetode,trektujuan;
    Button tbtnsubmit,btntgl,btnjam,btnhistory;
    //if upload dokument
    ImageView imgcamera,imgalbum,imageView;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 99;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 99;
    //untuk display nama perumahan
    TextView tperumahan;
    /**
     * The V* strings are a snapshot of the form taken when submit passes its checks; konek reads
     * them later on its worker thread, so they must be set before execute is called.
     */
    SqlFunction sqlHelper;String Vbankasal,Vnorekasal,Vtgl,Vjam,Vnominal,Vket,Vmetode,Vrektujuan,Vbanktujuan,Vnorektujuan,Vnamapengirim;
    /**
     * AdaDataRekening becomes "1" once the history query returns at least one row, and the history
     * dialog's button splits the selected row only then; N1 is scratch text for each spinner row.
     */
    String connString = "", qry = "",N1 = "",Tempnilaihistory = "",AdaDataRekening="0",varpasslama = "",varpassbaru = "";
    /**
     * hasil holds the last server or helper result and is a field so the Runnables posted with
     * runOnUiThread can read it for their toasts; NoKonfirmasi is built in doInBackground.
     */
    String  NoKonfirmasi ="",hasil="";
    // number format
    private static final String TAG = "NumberTextWatcher";
    /**
     * df always shows a decimal separator, while dfnd formats the same pattern without one;
     * hasFractionalPart chooses between them in afterTextChanged.
     */
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;
    DecimalFormat formatter = new DecimalFormat("#,##0");
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int RESULT_LOAD_IMAGE = 200;
    /**
     * File the camera app writes the full-size photo into; it is kept as a field because
     * onActivityResult reads it only after the camera returns.
     */
    private File output=null;
    /**
     * Proof-of-payment image, already halved in size; while it is null, submit refuses to send.
     */
    Bitmap bp=null;
    Func1 func1;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.konfirmasipembayaran);
        // Action Bar
        ActionBar actionBar = getSupportActionBar();
        // White background plus a custom view for the action bar; setElevation(0) removes its
        // shadow.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.White));
        actionBar.setBackgroundDrawable(colorDrawable);
        // utk custom actionbar
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);
        tbankasal = (EditText) findViewById(R.id.tbankasal);
        tnorekasal = (EditText) findViewById(R.id.tnorekasal);
        tnamapengirim = (EditText) findViewById(R.id.tnamapengirim);
        ttgl = (EditText) findViewById(R.id.ttgl);
        tjam = (EditText) findViewById(R.id.tjam);
        tnominal = (EditText) findViewById(R.id.tnominal);
        tket= (EditText)findViewById(R.id.tket);
        tmetode = (Spinner) findViewById(R.id.tmetode);
        trektujuan = (Spinner) findViewById(R.id.trektujuan);
        tbtnsubmit = (Button) findViewById(R.id.btnsubmit);
        btntgl = (Button) findViewById(R.id.btntgl);
        btnjam = (Button) findViewById(R.id.btnjam);
        btnhistory = (Button) findViewById(R.id.btnhistory);
        tperumahan  = (TextView) findViewById(R.id.tnamaperumahan);
        scrollhost  = (ScrollView) findViewById(R.id.scrollhost);
        //if upload docs
        imgcamera = (ImageView) findViewById(R.id.imgcamera);
        imgalbum = (ImageView) findViewById(R.id.imgalbum);
        imageView = (ImageView) findViewById(R.id.imageView);
        sqlHelper = new SqlFunction(this);
        // Date and time fields are disabled so they can be filled only through the pickers, which
        // keeps their text in the fixed MM/dd/yyyy and HH:mm forms.
        tjam.setEnabled(false);
        ttgl.setEnabled(false);
        tperumahan.setText(sqlHelper.getsavenamaperumahan().toString());
        //scrollsampe bawah
        scrollhost.getParent().requestChildFocus(scrollhost,scrollhost);
        //spinner metode
        List<String> list1single = new ArrayList<String>();
        // The chosen label itself, "Transfer" or "Setor Tunai", is what gets posted as Vmetode.
        list1single.add("Transfer");
        list1single.add("Setor Tunai");
        ArrayAdapter<String> adaptersingle = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1single);
        adaptersingle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tmetode.setAdapter(adaptersingle);
        // Spinner norek tujuan
        masukkanrekeningbank();
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        final int mMonth = c.get(Calendar.MONTH);
        final int mDay = c.get(Calendar.DAY_OF_MONTH);
        final int mHour = c.get(Calendar.HOUR_OF_DAY);
        final int mMinute = c.get(Calendar.MINUTE);
        btntgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(KonfirmasiPembayaran.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Pads day and month to two digits; monthOfYear is zero-based, so
                                // index 4 with day 7 becomes "05" and "07", and the text reads
                                // month/day/year.
                                String formathari = String.valueOf(dayOfMonth);
                                if(formathari.length()==1) {
                                    formathari = "0" + formathari;
                                }
                                String formatbulan = String.valueOf(monthOfYear + 1);
                                if(formatbulan.length()==1) {
                                    formatbulan = "0" + formatbulan;
                                }
                                ttgl.setText(formatbulan + "/" + formathari+ "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        btnjam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(KonfirmasiPembayaran.this,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // hourOfDay is 0–23 even though the picker is in 12-hour mode (false), so
                        // 9:05 PM is written as "21:05".
                        String formatjam = String.valueOf(hourOfDay);
                        if(formatjam.length()==1) {
                            formatjam = "0" + formatjam;
                        }
                        String formatmenit = String.valueOf(minute);
                        if(formatmenit.length()==1) {
                            formatmenit = "0" + formatmenit;
                        }
                        tjam.setText(formatjam + ":" + formatmenit);
                    }
                }, mHour, mMinute, false);
                timePickerDialog.show();
            }
        });
        // format number
        df = new DecimalFormat("#,##0");
        // Keeping the separator visible lets a trailing "." survive reformatting while the user
        // types a fraction.
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,##0");
        hasFractionalPart = false;
        tbtnsubmit.setOnClickListener(this);
        imgalbum.setOnClickListener(this);
        imgcamera.setOnClickListener(this);
        btnhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(KonfirmasiPembayaran.this);
                dialog.setContentView(R.layout.konfirmasipembayaran_history);
                dialog.setTitle("Daftar Rekening");
                Spinner thistory = (Spinner) dialog.findViewById(R.id.thistory);
                Button btnsubmit = (Button) dialog.findViewById(R.id.btnsubmit);
                dialog.show();

                List<String> list = new ArrayList<String>();
                try {
                    // Resetting the flag before the query keeps a "1" from an earlier opening from
                    // letting the button split a now-empty list.
                    AdaDataRekening = "0";
                    sqlHelper.OpenDB();
                    // Each saved sender account becomes one row "bank | norek | owner", the exact
                    // shape the button below takes apart.
                    String Qry = "select  " + sqlHelper.RowTREKclientnorek + ", " + sqlHelper.RowTREKclientnamabank + ", " + sqlHelper.RowTREKclientpemilik + "    from " + sqlHelper.DbTableTRekeningBankClient;
                    Cursor c = sqlHelper.OurDb.rawQuery(Qry, null);
                    int iNorek = c.getColumnIndex(sqlHelper.RowTREKclientnorek);
                    int iBankasal = c.getColumnIndex(sqlHelper.RowTREKclientnamabank);
                    int iNamaPengirim = c.getColumnIndex(sqlHelper.RowTREKclientpemilik);
                    // An empty table leaves the list empty and the flag at "0"; any exception is
                    // swallowed and keeps whatever rows were added before it.
                    for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                        N1 = c.getString(iBankasal) + " | " + c.getString(iNorek) + " | " + c.getString(iNamaPengirim);
                        list.add(N1);
                        AdaDataRekening = "1";
                    }
                    c.close();
                } catch (Exception e) {
                }
                // Spinner
                ArrayAdapter<String> adapternya = new ArrayAdapter<String>(KonfirmasiPembayaran.this, android.R.layout.simple_spinner_item, list);
                adapternya.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                thistory.setAdapter(adapternya);
                dialog.show();
                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without rows, getSelectedItem would return null, so the split is skipped
                        // and the dialog just closes.
                        if(AdaDataRekening.equalsIgnoreCase("1")) {
                            Tempnilaihistory = thistory.getSelectedItem().toString();
                            // dg rekening
                            int pot1 = Tempnilaihistory.indexOf("|");
                            Vbankasal = Tempnilaihistory.substring(0, pot1 - 1);
                            Tempnilaihistory = Tempnilaihistory.substring(pot1 + 2);
                            pot1 = Tempnilaihistory.indexOf("|");
                            Vnorekasal = Tempnilaihistory.substring(0, pot1 - 1);
                            Vnamapengirim = Tempnilaihistory.substring(pot1 + 2);
                            tbankasal.setText(Vbankasal.toString());
                            tnorekasal.setText(Vnorekasal.toString());
                            tnamapengirim.setText(Vnamapengirim.toString());
                        }
                        dialog.dismiss();
                    }
                });
            }//end void onclick
        }); //end button history
    }//end oncreate

    /**
     * Fills the destination spinner from the bank account table; the query selects five columns
     * but only bank name and account number are used, as "bank | norek" rows split later in
     * onClick. Any exception leaves the spinner without an adapter.
     */
    private void masukkanrekeningbank() {
        try {// Spinner norek tujuan
            sqlHelper.OpenDB();
            List<String> list2 = new ArrayList<String>();
            String Qry = "select "+ sqlHelper.RowTREKseq+", "+ sqlHelper.RowTREKatasnama+", "+ sqlHelper.RowTREKcabang+","+ sqlHelper.RowTREKnamabank+","+ sqlHelper.RowTREKnorek+"   from " + sqlHelper.DbTableTRekeningBank;
            Cursor c = sqlHelper.OurDb.rawQuery(Qry, null);
            int iId = c.getColumnIndex(sqlHelper.RowTREKnamabank);
            int iNoRek = c.getColumnIndex(sqlHelper.RowTREKnorek);
            for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                N1=c.getString(iId)+" | "+c.getString(iNoRek);
                list2.add(N1);
            }
            c.close();
            // Spinner single
            ArrayAdapter<String> adaptersingle = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
            adaptersingle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            trektujuan.setAdapter(adaptersingle);
        }catch (Exception e){}
    }

    // coding number format
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    /**
     * Records whether the current text contains the locale's decimal separator, which decides in
     * afterTextChanged whether df or dfnd reformats it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
            hasFractionalPart = true;
        }else {
            hasFractionalPart = false;
        }

    }
    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while setText runs so the change does not call afterTextChanged
        // again in a loop; it is attached again at the end.
        tnominal.removeTextChangedListener(this);
        try{
            try{
                int inilen, endlen;
                inilen = tnominal.getText().length();

                // Grouping separators are stripped and the number is reformatted; typing "1234" at
                // the end gives inilen 4, cp 4, text "1,234", endlen 5, so the cursor goes to 5,
                // just after the last digit.
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // Empty text, for example after deleting every digit, makes parse throw
                // ParseException, which the outer catch swallows so the text is left as it is.
                Number n = df.parse(v);
                int cp = tnominal.getSelectionStart();
                if (hasFractionalPart) {
                    tnominal.setText(df.format(n));
                }else {
                    tnominal.setText(dfnd.format(n));
                }

                endlen = tnominal.getText().length();
                int sel = (cp + (endlen - inilen));
                // The cursor shift only applies when it lands inside the new text; otherwise the
                // cursor falls back to just before the last character.
                if (sel > 0 && sel <= tnominal.getText().length()) {
                    tnominal.setSelection(sel);
                } else {
                    // otherwise place cursor before the last character
                    tnominal.setSelection(tnominal.getText().length() - 1);
                }
            }catch (NumberFormatException nfe){}
        }catch (ParseException e){}
        tnominal.addTextChangedListener(this);
    }

    // utk cek koneksi
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True when there is an active network that is connected or connecting; it is checked only
        // when submit is tapped, not again inside konek.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case  R.id.btnsubmit: //save to do
                if(isOnline()){
                    Toast toast;
                    try {
                        Boolean cek = true;
                        // The checks run in form order and stop at the first empty field, so only
                        // one toast shows at a time and focus moves to that field; the missing
                        // photo is checked last.
                        if (tbankasal.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Bank asal harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tbankasal.requestFocus();
                        } else if (tnorekasal.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Rekening asal harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tnorekasal.requestFocus();
                        } else if (tnamapengirim.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Nama pengirim harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tnamapengirim.requestFocus();
                        } else if (ttgl.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Tanggal bayar harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;ttgl.requestFocus();
                        } else if (tjam.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Jam Bayar harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tjam.requestFocus();
                        } else if (tnominal.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Nominal harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tnominal.requestFocus();
                        } else if (tket.getText().toString().isEmpty()) {
                            toast = Toast.makeText(this, "Keterangan harap diisi.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tket.requestFocus();
                        } else if (bp==null) {
                            toast = Toast.makeText(this, "Bukti Pembayaran masih kosong, data tidak bisa diproses.", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                            cek = false;tket.requestFocus();
                        }
                        if (cek) {// proses koneksi
                            // Snapshot of every field for konek; after this point, edits in the
                            // form do not change what gets sent.
                            Vbankasal = tbankasal.getText().toString();Vnorekasal = tnorekasal.getText().toString();Vtgl = ttgl.getText().toString();Vjam = tjam.getText().toString();
                            Vnominal = tnominal.getText().toString();
                            // Grouping separators added by afterTextChanged are stripped so the
                            // amount parses as a plain integer later. For example, "1,250,000"
                            // becomes "1250000".
                            String hasilformat = Vnominal.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");Vnominal = hasilformat.toString();
                            Vket = tket.getText().toString();Vmetode = tmetode.getSelectedItem().toString();Vrektujuan =trektujuan.getSelectedItem().toString();Vnamapengirim =tnamapengirim.getText().toString();
                            // Splits the destination row on its only bar: "BANK | 123" gives pot1
                            // 5, bank "BANK", account "123".
                            int pot1 = Vrektujuan.indexOf("|");
                            Vbanktujuan = Vrektujuan.substring(0, pot1-1);Vnorektujuan = Vrektujuan.substring(pot1+2);
                            // doInBackground does not read the string passed here.
                            new konek().execute("");
                        }
                    }catch (Exception err) {
                        toast = Toast.makeText(this, err.getMessage(), Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();}
                }else{
                    Toast toast = Toast.makeText(this, "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            // if upload
            case R.id.imgcamera:
                // Goes ahead only if storage permission was already granted; otherwise the
                // permission prompt appears and the user has to tap again.
                if(CekStorage_Camera().equalsIgnoreCase("done")){
                    imageView.setImageBitmap(null);
                    Intent i= new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full image into a DCIM file exposed through a
                    // FileProvider, whose authority string must match a provider declared in the
                    // app manifest, instead of returning only a thumbnail.
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    output=null;
                    output = new File(dir, func1.tempimage);
                    Uri photoURI = FileProvider.getUriForFile(this, "com.eltavex.ecluster.provider", output);
                    i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Starting the camera only when some app can handle the intent avoids an
                    // ActivityNotFoundException on devices with no camera app.
                    if(i.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(i, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                    }
                }
                break;
            case R.id.imgalbum:
                if(CekStorage_Camera().equalsIgnoreCase("done")){
                    // Opens the system picker for external images; the chosen URI comes back in
                    // data to onActivityResult.
                    Uri uri=MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Intent intent=new Intent(Intent.ACTION_PICK,uri);
                    startActivityForResult(intent,RESULT_LOAD_IMAGE);}
                break;
        }//(switch)
    }//onclick end

@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode ==RESULT_OK) {
                try {
                    // Decodes the captured file, applies the matrix func1.getMatrix returns for
                    // that file, then halves each side with int truncation, so 4001x3000 becomes
                    // 2000x1500.
                    Bitmap bptemp = func1.decodeUri(this,Uri.fromFile(output));
                    int width = bptemp.getWidth();
                    int height = bptemp.getHeight();
                    bp = Bitmap.createBitmap(bptemp, 0, 0, width, height, func1.getMatrix(output), true);
                    bp = Bitmap.createScaledBitmap(bp, (int) (bp.getWidth()*.5), (int) (bp.getHeight()*.5), true);
                    imageView.setImageBitmap(bp);
                    Thread.sleep(500);
                }
                catch (Exception e) {
                    Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                }
            } else if (resultCode != RESULT_CANCELED) {
                Toast toast = Toast.makeText(this, "Sorry! Failed to capture image", Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
            }
        }//request code
        // utk album
        if (requestCode == RESULT_LOAD_IMAGE) {
            // A null intent means nothing was picked, so bp keeps its earlier value.
            if (resultCode == RESULT_OK && data != null) {
                try{
                    Uri selectedImage=data.getData();
                    // Gallery images are only halved; unlike the camera branch, no matrix is
                    // applied.
                    bp =  func1.decodeUri(this,selectedImage);
                    bp = Bitmap.createScaledBitmap(bp, (int) (bp.getWidth()*.5), (int) (bp.getHeight()*.5), true);
                    imageView.setImageBitmap(bp);
                    Thread.sleep(500);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(this, "Load from image 2:" + e.getMessage(), Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(this, "Load from image 2:" + e.getMessage(), Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                }
            }
        }} //onActivity
    /**
     * Reads the DATA column for a content URI and returns the first row's value; the finally block
     * closes the cursor even when the lookup throws.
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
    }//utk upload
    /**
     * Returns "done" only when write-storage permission is already granted and "blm" otherwise;
     * the camera permission is requested when missing but does not change the result.
     */
    private  String CekStorage_Camera(){
        String hasilcek="blm";
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.CAMERA},MY_PERMISSIONS_REQUEST_CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            hasilcek="done";
        }//else
        return hasilcek;
    }

    // Async Task
    public class konek extends AsyncTask {
        /**
         * Sends the confirmation off the UI thread; onPreExecute shows a progress dialog that
         * cannot be dismissed by tapping outside it.
         */
        ProgressDialog dialog;String SubjectMail="";
        @Override
        protected void onPreExecute(){
            dialog=new ProgressDialog(KonfirmasiPembayaran.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        @Override
        protected Object doInBackground(Object... params) {
            // "0" is returned if an exception occurs before the first server call sets hasil.
            hasil = "0";
            try{
                sqlHelper.OpenDB();
                // masukkan data rekening client
                Integer cekrekeningclient=0;
                // The sender account is inserted locally only when no row with this account number
                // exists, so sending again does not create duplicates.
                cekrekeningclient = sqlHelper.CariRecordRekeningClient(Vnorekasal);
                if(cekrekeningclient == 0) {
                    sqlHelper.InsertRekeningBankClient(1, Vbankasal, Vnorekasal, Vnamapengirim, sqlHelper.getsaveidpelanggan());
                }
                // The account is posted to the server whether or not it is new; a result other
                // than "done" only shows a toast and does not stop the confirmation.
                hasil = sqlHelper.PostUpdateDataRekeningClient(Vnorekasal, Vbankasal, Vnamapengirim, sqlHelper.getsaveidpelanggan(), "masukkan rek client", "");
                // toast
                if(!hasil.equalsIgnoreCase("done")){
                    runOnUiThread(new Runnable() {
                        public void run(){
                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                        }
                    });
                }
                // This result overwrites hasil and is not checked; the confirmation number below
                // reads getsavetglsvr and getsavejamsvr after this call.
                hasil = sqlHelper.GetTglJamSvr();
                //Ambil tgl jam server
                Thread.sleep(600);
                // up foto
                String temp = Base64.encodeToString(sqlHelper.getBytes(bp), Base64.NO_WRAP);
                // The confirmation number has the form "CF.<customer id>.<server date>.<server
                // time>" and is also saved through setsavenokonfirmasipembayaran.
                NoKonfirmasi = "CF." + sqlHelper.getsaveidpelanggan() + "." + sqlHelper.getsavetglsvr().toString() + "." + sqlHelper.getsavejamsvr().toString();
                sqlHelper.setsavenokonfirmasipembayaran(NoKonfirmasi);
                hasil = sqlHelper.PostKonfirmasiPembayaran(Vmetode, Vnorekasal, Vbankasal, Vnorektujuan, Vbanktujuan, Vnominal, Vket, Vtgl, Vjam, "open",
                        sqlHelper.getsaveidpelanggan(), sqlHelper.getsaveemailuser(),"" , sqlHelper.getsaveposisicluster(), NoKonfirmasi, Vnamapengirim, "", "", temp);
                // toast
                if(!hasil.equalsIgnoreCase("done")){
                    runOnUiThread(new Runnable() {
                        public void run(){
                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                        }
                    });
                    // Returns early, so neither the local save nor the done screen happens.
                    dialog.dismiss();
                    return hasil;
                }
                //save to local
                sqlHelper.OpenDB();
                // Integer.parseInt needs the stripped amount to be plain digits no larger than
                // 2,147,483,647; otherwise it throws into the catch below after the server post
                // has already succeeded.
                sqlHelper.InsertTransKonfirmasiTransfer(1,Vmetode,Vnorekasal,Vbankasal,Vnorektujuan,Vbanktujuan,Integer.parseInt(Vnominal),Vket,
                        Vtgl,Vjam,"open",sqlHelper.getsaveidpelanggan(),sqlHelper.getsaveemailuser(),sqlHelper.getsaveposisicluster(),sqlHelper.getsavetglsvr().toString(),NoKonfirmasi, Vnamapengirim);

                dialog.dismiss();
                // The done screen opens only when the post returned "done". Otherwise a toast
                // reports it and nothing is saved locally.
                Intent mulai = new Intent(getApplicationContext(), KonfirmasiPembayaran_Done.class);
                // finish removes this form from the back stack, so Back from the done screen does
                // not return to a filled form.
                startActivity(mulai);
                finish();

            }
            catch (Exception e)
            {
                // Any failure closes the progress dialog, logs the message and shows it as a toast
                // on the UI thread.
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run(){
                        Toast toast = Toast.makeText(KonfirmasiPembayaran.this, e.getMessage(), Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0, 0);toast.show();
                    }
                });
            }
            // Returns "done" on full success, or the last error text from the helper otherwise.
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress){
            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(final String result) {
            dialog.dismiss();
        }
    }//end async task
}//end activity
