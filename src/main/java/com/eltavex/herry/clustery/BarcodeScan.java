/*
 * Runs a patrol check-in screen. A guard scans a post's QR code, or types it and taps the second
 * submit button, and cekdatameter looks the code up in the local T_Pos_Patrol table, shows the
 * post's cluster, name and coordinates, and saves them through Mod. Tapping submit copies the
 * remark and ticked box labels into fields, then InsertTrans builds a ticket number and posts the
 * patrol record plus one log entry per ticked box. nometerselected and namatagpatrol carry the
 * looked-up post from cekdatameter to InsertTrans, so a lookup should come before a submit.
 * onCreate starts the GPSTracking service unless it already runs, and onDestroy stops it.
 */
package com.eltavex.herry.clustery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.quararel.android.zxing.CaptureActivity;
import info.quararel.android.zxing.CaptureActivityIntents;

import java.sql.Connection;
import java.util.UUID;

public class BarcodeScan extends AppCompatActivity {

    /**
     * A box's label text, not a flag, is what gets posted as a patrol log entry when it is ticked.
     */
    CheckBox chk1, chk2, chk3, chk4;
    private LocationManager locationManager;
    EditText tinputnometer, tKet;
    private GPSTracking mGPSTracking;
    Intent mServiceIntent;
    Connection conn;
    ImageView btnscan, btnlokasitagpatrol;
    TextView tperumahan, tdet1, tdet2, tdet3;
    Button btnsubmit, btnsubmit2;
    String connString = "";
    String qry = "";
    SqlFunction Mod;
    Func1 f;
    /**
     * Written on the UI thread by the click handlers and cekdatameter, then read by InsertTrans on
     * its worker thread.
     */
    String uniqueIDNya = "", nometerselected = "", namatagpatrol = "", isiket = "";
    /**
     * Holds the latest server reply; InsertTrans overwrites it with each post call, and the
     * failure toast shows whatever it last held.
     */
    String Hasil = "";
    /**
     * Each is reset to empty before every submit, so a box ticked on an earlier submit is not
     * posted again.
     */
    String valuechk1 = "", valuechk2 = "", valuechk3 = "", valuechk4 = "";
    /**
     * Request code for the camera permission prompt; the scan button opens the scanner only when
     * the permission is already granted at the moment of the tap.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 99;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.barcodescan);
        // Any failure while wiring the screen, such as getSupportActionBar returning null, is
        // caught and shown as a toast, and the remaining setup steps are skipped.
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.drawable.customactionbar);
            actionBar.setElevation(0.0f);
            chk1 = (CheckBox)findViewById(R.id.chk1);
            chk2 = (CheckBox)findViewById(R.id.chk2);
            chk3 = (CheckBox)findViewById(R.id.chk3);
            chk4 = (CheckBox)findViewById(R.id.chk4);
            btnsubmit = (Button)findViewById(R.id.btnsubmit);
            btnsubmit2 = (Button)findViewById(R.id.btnsubmit2);
            tinputnometer = (EditText)findViewById(R.id.tinputnometer);
            tKet = (EditText)findViewById(R.id.tKet);
            btnscan = (ImageView)findViewById(R.id.btnscan);
            btnlokasitagpatrol = (ImageView)findViewById(R.id.btnlokasitagpatrol);
            tperumahan = (TextView)findViewById(R.id.tnamaperumahan);
            tdet1 = (TextView)findViewById(R.id.tdet1);
            tdet2 = (TextView)findViewById(R.id.tdet2);
            tdet3 = (TextView)findViewById(R.id.tdet3);

            // Mod must exist before any listener runs, since every click handler, cekdatameter and
            // InsertTrans go through it.
            Mod = new SqlFunction(getApplicationContext());

            tperumahan.setText("PT. CONTOH GRAHA LESTARI");

            btnsubmit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Manual entry path: the typed code is looked up exactly as a scanner result
                    // is.
                    cekdatameter(tinputnometer.getText().toString());
                }
            });

            btnlokasitagpatrol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saved latitude is set by cekdatameter on a match and cleared on a miss;
                    // while it is empty the map is not opened and a position-unknown message shows
                    // instead.
                    if (!Mod.getsavemylatitudeobject().toString().equalsIgnoreCase("")){
                        Toast toasts = Toast.makeText(getApplicationContext(),
                                "lat :" + Mod.getsavemylatitudeobject().toString() + ". long :" + Mod.getsavemylongitudeobject(), Toast.LENGTH_SHORT);
                        toasts.setGravity(Gravity.CENTER, 0, 0);
                        toasts.show();

                        Intent i = new Intent(getApplicationContext(),
                                MapsActivity.class);
                        startActivity(i);
                    }
                    else {
                        Toast toasts = Toast.makeText(getApplicationContext(),
                                "Posisi belum diketahui.", Toast.LENGTH_SHORT);
                        toasts.setGravity(Gravity.CENTER, 0, 0);
                        toasts.show();
                    }
                }
            });

            btnscan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Without camera permission this tap only asks for it; the scanner opens
                        // on a later tap once the permission is granted.
                        if (ActivityCompat.checkSelfPermission(BarcodeScan.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(BarcodeScan.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_CAMERA);
                        }
                        else
                        {
                            Intent intent = new Intent(BarcodeScan.this, CaptureActivity.class);
                            CaptureActivityIntents.setPromptMessage(intent, "Posisikan QR Code ke dalam kotak, agar proses scan dapat terbaca.");
                            // Request code 0 is the one onActivityResult checks before taking the
                            // scanned text.
                            startActivityForResult(intent, 0);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        Toast toasts = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toasts.setGravity(Gravity.CENTER, 0, 0);
                        toasts.show();
                    }
                }
            });

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The remark and box labels are copied into fields here on the UI thread, so
                    // InsertTrans can read them from its worker thread without touching the views.
                    isiket = tKet.getText().toString();
                    valuechk1 = "";
                    valuechk2 = "";
                    valuechk3 = "";
                    valuechk4 = "";
                    if (chk1.isChecked()) {
                        valuechk1 = chk1.getText().toString();
                    }
                    if (chk2.isChecked()) {
                        valuechk2 = chk2.getText().toString();
                    }
                    if (chk3.isChecked()) {
                        valuechk3 = chk3.getText().toString();
                    }
                    if (chk4.isChecked()) {
                        valuechk4 = chk4.getText().toString();
                    }
                    new InsertTrans().execute("");

                }
            });

            // Prompts for location settings when both GPS and network providers are off; onResume
            // repeats the check, so returning from the settings screen rechecks.
            checkLocation();

            mGPSTracking = new GPSTracking(this);
            mServiceIntent = new Intent(getBaseContext(), mGPSTracking.getClass());
            // The start call is skipped when a running service already has this class name.
            if (!isMyServiceRunning(mGPSTracking.getClass())) {
                startService(mServiceIntent);
            }
        }catch(Exception ex){
            Toast toasts = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
            toasts.setGravity(Gravity.CENTER, 0, 0);
            toasts.show();
        }


    }

    /**
     * Compares the fully qualified class name with each running service entry and returns false
     * when none matches, including when the list is empty.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i ("isMyServiceRunning?", "true");
                return true;
            }
        }
        Log.i ("isMyServiceRunning?", "false");
        return false;
    }

    /**
     * Returns the state after showing the prompt, so a caller sees false until the user actually
     * turns location on; onCreate and onResume ignore the result.
     */
    public boolean checkLocation(){
        if(!isLocationEnabled()){
            showAlert();
        }
        return isLocationEnabled();
    }
    /**
     * The dialog has only a positive button, so dismissing it leaves location off and the prompt
     * comes back at the next onResume.
     */
    private  void showAlert(){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this feature.")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                });
        dialog.show();
    }

    /**
     * Either provider being enabled counts as on, so a device with only network location passes.
     */
    private boolean isLocationEnabled(){
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        //Stop background process
        super.onDestroy();
        try{
            // Any exception while stopping the tracking service is caught and shown as a long
            // toast at the bottom.
            stopService(mServiceIntent);
        }catch(Exception e){
            e.printStackTrace();
            Toast toast = Toast.makeText(this,"Err on destroy: " + e.getMessage(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        }
    }

    /**
     * Posts one patrol check-in off the UI thread; as a raw AsyncTask its doInBackground takes and
     * returns Object, and it returns Hasil.
     */
    public class InsertTrans extends AsyncTask
    {
        /**
         * Notiket is the ticket number shared by the patrol record and each of its log entries.
         */
        String Pesan = "", Tglsvr = "", Jamsvr = "", Notiket = "";
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(BarcodeScan.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... param) {
            try {
                // The saved server date and time on the next two lines are read after this call;
                // the value it puts in Hasil is overwritten by PostPatrol before anything reads
                // it.
                Hasil = Mod.GetTglJamSvr();
                Tglsvr = Mod.getsavetglsvr().toString();
                Jamsvr = Mod.getsavejamsvr().toString();

                // Takes characters 0-1 and 3-4 of the date plus everything from index 8, and
                // characters 0-1, 3-4 and from index 6 of the time; a date shaped dd-mm-yyyy and a
                // time shaped hh:mm:ss give "PTL." + ddmmyy + hhmmss. Strings shorter than those
                // indexes throw, which the catch block reports as a toast.
                Notiket = "PTL." + Tglsvr.substring(0, 2) + Tglsvr.substring(3, 5) + Tglsvr.substring(8) + Jamsvr.substring(0, 2) + Jamsvr.substring(3, 5) + Jamsvr.substring(6);
                // The first four characters of a random UUID are hex digits, uppercased below, so
                // two tickets from the same second differ unless those four characters match, a 1
                // in 65,536 chance per pair.
                uniqueIDNya = UUID.randomUUID().toString();
                uniqueIDNya = uniqueIDNya.substring(0, 4);

                Notiket = Notiket + uniqueIDNya.toString().toUpperCase();

                // Sends the saved latitude and longitude, which cekdatameter sets to the scanned
                // post's coordinates on a match.
                Hasil = Mod.PostPatrol(namatagpatrol, nometerselected , Mod.getsaveposisicluster().toString(),
                        Mod.getsavefirstname().toString(),isiket, Mod.getsaveemailuser().toString(), Notiket,
                        Mod.getsavemylatitudeobject().toString(), Mod.getsavemylongitudeobject().toString(),
                        "","");

                // Log entries are posted only when the main reply equals "done" ignoring case,
                // each with the same ticket; afterwards Hasil holds the reply of the last log
                // post, which the success path does not check.
                if(Hasil.equalsIgnoreCase("done")){
                    if (!valuechk1.equalsIgnoreCase("")){
                        Hasil = Mod.PostPatrolLog(Notiket, valuechk1);
                    }
                    if (!valuechk2.equalsIgnoreCase("")){
                        Hasil = Mod.PostPatrolLog(Notiket, valuechk2);
                    }
                    if (!valuechk3.equalsIgnoreCase("")){
                        Hasil = Mod.PostPatrolLog(Notiket, valuechk3);
                    }
                    if (!valuechk4.equalsIgnoreCase("")){
                        Hasil = Mod.PostPatrolLog(Notiket, valuechk4);
                    }

                    dialog.dismiss();
                    // View updates run on the UI thread; clearing nometerselected and
                    // namatagpatrol means the next submit carries a post only after a fresh
                    // lookup.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            Func1.CP_Proses_Refresh("0");
                            nometerselected = "";
                            namatagpatrol = "";
                            tinputnometer.setText("");
                            tdet1.setText("Cluster : ");
                            tdet2.setText("Nama Tag : ");
                            tdet3.setText("Latitude/Longitude : ");
                            tKet.setText("");
                            chk1.setChecked(false);
                            chk2.setChecked(false);
                            chk3.setChecked(false);
                            chk4.setChecked(false);

                            Toast toast=Toast.makeText(getApplicationContext(), "Data berhasil disimpan.",Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });
                }
                else
                {
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            // Any reply other than "done" becomes the toast text, and the entered
                            // fields are kept so the guard can submit again.
                            Func1.CP_Proses_Refresh("0");
                            Toast toast=Toast.makeText(getApplicationContext(), Hasil,Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }

            }
            catch(final Exception ex)
            {
                // Reached for failures from Mod and for date or time strings too short for the
                // ticket substring steps.
                dialog.dismiss();
                Log.w("Error connection","" + ex.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        Func1.CP_Proses_Refresh("0");
                        Toast toast=Toast.makeText(BarcodeScan.this, ex.getMessage(),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            return  Hasil;
        }
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == 0)
        {
            String contents = "";
            // A RESULT_OK with a null intent changes nothing; only a cancel clears the input box.
            if (resultCode == RESULT_OK && intent != null) {
                // The SCAN_RESULT extra holds the decoded text, which is shown in the input box
                // and then looked up.
                String result = intent.getStringExtra("SCAN_RESULT");
                contents = result;
                tinputnometer.setText(contents);
                cekdatameter(contents);
            } else if (resultCode == RESULT_CANCELED) {
                tinputnometer.setText("");
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Fills the three detail lines and the saved coordinates and post name from the row whose
     * qrcode equals the given text, or clears them when no row matches.
     */
    private void cekdatameter(String nometerannya) {
        try {
            Mod.OpenDB();
            // The scanned code is bound as an argument rather than concatenated into the SQL
            qry = "select nama, latitude, longitude, cluster,qrcode  from T_Pos_Patrol  where qrcode = ?";

            // Only a tag whose qrcode equals the scanned text matches.
            Cursor c = Mod.OurDb.rawQuery(qry, new String[]{nometerannya});
            int iNama = c.getColumnIndex("nama");
            int iLat = c.getColumnIndex("latitude");
            int iLong = c.getColumnIndex("longitude");
            int iCluster = c.getColumnIndex("cluster");
            c.getColumnIndex("qrcode");

            String cekdata = "";
            namatagpatrol = "";
            // nometerselected takes the code even when nothing matches, while namatagpatrol stays
            // empty in that case.
            nometerselected = nometerannya;
            // If several rows share the qrcode, each overwrites the previous one, so the last
            // row's values remain.
            for (c.moveToFirst(); !(c.isAfterLast());c.moveToNext()) {
                cekdata = "ada";
                tdet1.setText("Cluster : " + c.getString(iCluster));
                tdet2.setText("Nama Tag : " + c.getString(iNama));
                tdet3.setText("Latitude/Longitude : " + c.getString(iLat).toString() + " / " + c.getString(iLong).toString());
                namatagpatrol = c.getString(iNama).toString();
                Mod.setsavenamakeluargaku("");
                Mod.setsavedomkeluargaku("");
                Mod.setsavemylatitudeobject(c.getString(iLat).toString());
                Mod.setsavemylongitudeobject(c.getString(iLong).toString());
                // The patrol map titles the post's marker with this name.
                Mod.setsavenamaobjek(namatagpatrol);
            }
            c.close();
            // With no rows, the details and saved coordinates are cleared, which also makes the
            // map button show its position-unknown message.
            if (cekdata.equalsIgnoreCase("")){
                tdet1.setText("");
                tdet2.setText("");
                tdet3.setText("");
                Mod.setsavenamakeluargaku("");
                Mod.setsavedomkeluargaku("");
                Mod.setsavemylatitudeobject("");
                Mod.setsavemylongitudeobject("");

                Toast toasts = Toast.makeText(getApplicationContext(), "Tidak ada data.", Toast.LENGTH_SHORT);
                toasts.setGravity(Gravity.CENTER, 0, 0);
                toasts.show();
            }

        } catch (Exception e) {
            // Errors from opening the database or reading the cursor surface as a toast prefixed
            // "Pesan :".
            Toast toasts = Toast.makeText(getApplicationContext(), "Pesan :" + e.getMessage(), Toast.LENGTH_SHORT);
            toasts.setGravity(Gravity.CENTER, 0, 0);
            toasts.show();
        }
    }

}
