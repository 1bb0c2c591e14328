/*
 * Lets the user change their password, given the current one. onCreate sets up the layout and
 * action bar, shows the value of Mod.getsavenamaperumahan() and loads a banner ad. The submit
 * button goes to onClick, which checks the network and validates the three fields in order. Only
 * when every check passes does it copy the old and confirmed new password into fields and start
 * the konek task. konek sends them, with the saved user and that saved value, through
 * Mod.PostUpdateSetting on a worker thread and reports the reply with toasts posted back to the UI
 * thread.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class UbahPwd extends AppCompatActivity implements OnClickListener{
    /**
     * Created in onCreate with this activity as its context; it supplies the saved values and
     * performs the update request, so it must not be used before onCreate runs.
     */
    SqlFunction Mod;
    Func1 f;
    EditText tpasslama, tpassbaru, tpassbaru2;
    Button tbtnsubmit;

    /**
     * hasil holds the latest server reply; it is written on the task's worker thread and read
     * later by a Runnable on the UI thread.
     */
    String connString = "";String hasil = ""; String qry = "";
    TextView tperumahan;
    AdView mAdView;
    /**
     * Filled by onClick just before the task starts and read by doInBackground, so they hold the
     * values of the latest accepted submit.
     */
    String varpasslama="", varpassbaru="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        ActionBar action = getSupportActionBar();
        action.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        // Shows only the custom view set on the next line in place of the default title.
        action.setDisplayOptions(action.DISPLAY_SHOW_CUSTOM);
        action.setCustomView(R.drawable.customactionbar);
        action.setElevation(0);

        tpasslama=(EditText)findViewById(R.id.tpasslama);
        tpassbaru=(EditText)findViewById(R.id.tpassbaru);
        tpassbaru2=(EditText)findViewById(R.id.tpassbaru2);
        tbtnsubmit=(Button)findViewById(R.id.btnsubmit);
        tperumahan=(TextView) findViewById(R.id.tnamaperumahan);
        Mod = new SqlFunction(this);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());
        // The ads SDK is initialized with the app id from Func1 before the banner below requests
        // an ad.
        MobileAds.initialize(getApplicationContext(), f.AppIDAdMob);
        mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tbtnsubmit.setOnClickListener(this);
    }
    /**
     * Returns true when there is an active network that is connected or still connecting. It
     * returns false when getActiveNetworkInfo gives null. Because connecting counts as online, the
     * later request can still fail.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View v) {
        // Starts true and is cleared by any failed check; the task starts only if it is still true
        // after the whole chain.
        Boolean cek=true;
        switch(v.getId()){
            case R.id.btnsubmit:
                if (isOnline()== true)
                {
                    try {
                        String passlama=tpasslama.getText().toString();
                        String pass1=tpassbaru.getText().toString();
                        String pass2=tpassbaru2.getText().toString();
                        // The checks form one if/else-if chain, so only the first failing one
                        // shows its toast and moves focus. For example, with both the old and new
                        // fields empty, only the old-password message appears.
                        if (tpasslama.getText().toString().isEmpty() ) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Password Lama harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpasslama.requestFocus();
                        }else if (tpassbaru.getText().toString().isEmpty() ) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Password Baru harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru.requestFocus();
                        }else if (tpassbaru2.getText().toString().isEmpty() ) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Confirm Password harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru2.requestFocus();
                        }else if (passlama.equals(pass2)) {
                                Toast toast = Toast.makeText(getApplicationContext(), "Password baru tidak boleh sama dengan Password lama.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                cek = false;
                                tpassbaru2.requestFocus();
                            }else if (!pass1.equals(pass2)) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Password baru tidak sama harap diperbaiki.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru2.requestFocus();
                        }
                        if (cek == true) {
                            varpasslama = tpasslama.getText().toString();
                            // The confirmation field is taken as the new password; after the
                            // checks above it equals the first new field.
                            varpassbaru = tpassbaru2.getText().toString();
                            // The string argument is ignored by doInBackground. The task runs
                            // asynchronously, so onClick returns before any reply arrives.
                            new konek().execute("");

                        }

                    }catch (Exception e){
                        // Any exception thrown while reading the fields or starting the task is
                        // shown as a toast instead of being propagated.
                        Toast toast= Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                }
                else{
                    // With no network nothing is validated or sent.
                    Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Raw AsyncTask: onPreExecute shows a modal spinner on the UI thread, then doInBackground runs
     * the request on a worker thread.
     */
    public class konek extends AsyncTask {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            dialog = new ProgressDialog(UbahPwd.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            // Taps outside the dialog do not close it while the request runs.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        @Override
        protected Object doInBackground(Object... args) {
            // Preset so hasil has a value to return when the request throws before assigning it.
            hasil="0";
            Boolean status=false;
            try {
                // The arguments are the saved user, the old and new passwords, the saved value
                // shown in the header, the action string "udt pwd" and an empty last argument.
                hasil=Mod.PostUpdateSetting(Mod.getsaveuser().toString(),varpasslama,varpassbaru,Mod.getsavenamaperumahan().toString(),"udt pwd","");
                dialog.dismiss();
                // Replies are matched ignoring case: "done" means success, "pd salah" means the
                // old password was rejected, and any other text is shown as is.
                if (hasil.equalsIgnoreCase("done")) {
                    // Views may only be touched on the UI thread, so each outcome is posted
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // All three fields are cleared and focus returns to the first, so the
                            // next change starts from empty fields.
                            tpasslama.setText("");
                            tpassbaru.setText("");
                            tpassbaru2.setText("");
                            tpasslama.requestFocus();
                            Toast toast = Toast.makeText(getApplicationContext(), "Ubah Password berhasil.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                }else if (hasil.equalsIgnoreCase("pd salah")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The fields are left filled so only the old password needs
                            // correcting.
                            tpasslama.requestFocus();
                            Toast toast = Toast.makeText(getApplicationContext(), "Password lama anda salah, harap diperbaiki.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Reads the shared hasil when the Runnable runs and shows the server's
                            // text unchanged.
                            Toast toast2 = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast2.setGravity(Gravity.CENTER, 0, 0);
                            toast2.show();
                        }
                    });
                }

            }catch (final Exception e) {
                dialog.dismiss();
                // The message is prefixed with an empty string, so a null message is logged as
                // "null" instead of failing.
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }


            // The reply, or "0" if none was received, is the task's result.
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {

            // Adds progress[0] to the dialog's progress; an empty array would throw.
            dialog.incrementProgressBy(progress[0]);
        }


        protected void onPostExecute(String result) {
            dialog.dismiss();
        }

    }

}
