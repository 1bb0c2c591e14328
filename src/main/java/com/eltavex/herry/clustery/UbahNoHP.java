/*
 * Lets the signed-in user replace the stored mobile phone number with one typed into a single
 * field, and shows an ad banner. A submit click checks connectivity and non-empty input, copies
 * the text into varpasslama and starts konek. konek posts the update for the saved user and then
 * refreshes that user's details through GetDetailUser. Each outcome is reported by toasts posted
 * to the UI thread. varpasslama and hasil are fields shared between the click handler and the
 * task, so the input must be copied before execute.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class UbahNoHP extends AppCompatActivity implements View.OnClickListener {
    AdView mAdView;

    /**
     * Despite its name, this field takes the new mobile phone number; its text becomes the first
     * argument of PostUpdateMobilePhone.
     */
    EditText tpasslama;
    TextView tperumahan;
    Button tbtnsubmit;

    SqlFunction Mod;
    Func1 func;

    String connString = "";
    /**
     * Last server reply, written in the background and read by the toasts when they run on the UI
     * thread.
     */
    String hasil = "";

    String qry = "";
    /**
     * Copy of the input taken on the UI thread at click time, so the background task never reads
     * the EditText.
     */
    String varpasslama = "";
    String varpassbaru = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_mobile_phone);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);

        actionBar.setElevation(0);

        tpasslama = (EditText)findViewById(R.id.tpasslama);
        tbtnsubmit =(Button)findViewById(R.id.btnsubmit);
        this.tperumahan = (TextView) findViewById(R.id.tnamaperumahan);

        Mod = new SqlFunction(this);
        // Header shows the housing name saved by SqlFunction.
        this.tperumahan.setText(Mod.getsavenamaperumahan().toString());

        // The ads SDK is initialized with the app ID before the banner's request is built and
        // loaded.
        MobileAds.initialize(getApplicationContext(), func.AppIDAdMob);
        mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        tbtnsubmit.setOnClickListener(this);
    }

    /**
     * True only when an active network exists and is connected or connecting. No active network
     * gives null, which returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo!= null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsubmit:
                // When offline, only a toast is shown and no task starts.
                if (isOnline()) {
                    try {
                        Boolean cek = true;
                        // Only a completely empty field is rejected; text made only of spaces
                        // passes and is sent.
                        if (tpasslama.getText().toString().isEmpty()) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Mobile Phone harap diisi.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpasslama.requestFocus();
                        }

                        // Focus moves to the empty field above, and the task starts only when the
                        // input passed.
                        if (cek)
                        {
                            varpasslama = tpasslama.getText().toString();
                            new konek().execute("");
                        }
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }else{
                    Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;

            default:
                break;
        }
    }

    public class konek extends AsyncTask
    {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(UbahNoHP.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            // The spinner is shown before the background work and closed on each exit path of
            // doInBackground.
            dialog.show();
        }
        protected Object doInBackground(Object... params)
        {
            // hasil starts as "0" and is returned as it is if the first call throws.
            hasil = "0";//global var
            Boolean cek = false;
            try {
                cek = true;
                if (cek) { // cek dan update passlama ke no handphone baru
                    // Sends the new number for the user saved in SqlFunction. Only a reply equal
                    // to "done", ignoring case, lets the task continue.
                    hasil=Mod.PostUpdateMobilePhone(varpasslama,Mod.getsaveuser(),"update user detail mobile phone","");
                    // A failed update is shown as a toast and ends the task without the detail
                    // refresh or the final message.
                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                        dialog.dismiss();
                        return hasil;
                    }
                    // Reloads the user's details after the update. A failure here is only toasted;
                    // the task still clears the field and reports success.
                    hasil=Mod.GetDetailUser(Mod.getsaveuser());
                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Clearing and refocusing the input readies the form for another
                            // entry.
                            tpasslama.setText("");
                            tpasslama.requestFocus();
                            Toast toast = Toast.makeText(getApplicationContext(), "Ubah Mobile Phone berhasil.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }else{
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tpasslama.requestFocus();
                            Toast toast = Toast.makeText(getApplicationContext(), "Ubah Mobile Phone gagal.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }
            }catch(Exception e){
                // Any exception closes the spinner, is logged, and shows its message in a toast on
                // the UI thread.
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            // Returns the last reply, or "0" when the first call threw.
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress)
        {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results)
        {
            dialog.dismiss();
        }
    }
}
