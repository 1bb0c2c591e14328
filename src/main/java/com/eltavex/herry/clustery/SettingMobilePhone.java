/*
 * Runs a one-field form that updates the user's mobile phone number. The fragment inflates its
 * layout, loads a banner ad, and on submit checks connectivity and that the field is filled. It
 * then stores the number in varpasslama and starts the inner konek task. The task posts the number
 * for the saved user and fetches the user details again, toasting any reply other than "done" from
 * either call. It then reports success or failure based on the update reply alone. The outer
 * fields hasil and varpasslama are shared between onClick, the background thread and the UI
 * runnables.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SettingMobilePhone extends Fragment implements View.OnClickListener{
    Button tbtnsubmit;

    /**
     * tpasslama holds the mobile phone number typed by the user.
     */
    EditText tpasslama;

    String connString = "", hasil = "", qry = "";
    SqlFunction Mod;
    Func1 f;

    /**
     * varpasslama carries the number from onClick to the background task.
     */
    String varpasslama = "", varpassbaru = "";
    AdView mAdView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.setting_mobile_phone, container, false);

        tpasslama = (EditText) rootView.findViewById(R.id.tpasslama);
        tbtnsubmit = (Button) rootView.findViewById(R.id.btnsubmit);

        // Mod is created here, so onClick and the task depend on the view having been built first.
        Mod = new SqlFunction(getActivity());
        // Initializes ads with the app id taken from Func1 and requests a banner for adView1
        // without waiting on it.
        MobileAds.initialize(getActivity(), f.AppIDAdMob);
        mAdView = (AdView) rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tbtnsubmit.setOnClickListener(this);

        return rootView;
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; a null
     * active network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsubmit:
                if(isOnline()) {
                    try {
                        final Toast toast;
                        Boolean cek = true;

                        // Any non-empty text passes; an empty field shows a centered toast and
                        // gets focus back.
                        if (tpasslama.getText().toString().isEmpty()) {
                            toast = Toast.makeText(getActivity(),
                                    "Mobile Phone harap diisi.",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpasslama.requestFocus();
                        }
                        // The number is kept in a field because the "" passed to execute is not
                        // used by the task.
                        if(cek){
                            varpasslama = tpasslama.getText().toString();
                            new SettingMobilePhone.konek().execute("");
                        }
                    } catch (Exception e) {
                        final Toast toasterror = Toast.makeText(getActivity(), e.getMessage(),
                                Toast.LENGTH_SHORT);
                        toasterror.setGravity(Gravity.CENTER, 0, 0);
                        toasterror.show();
                    }
                }
                else{
                    final Toast toastx = Toast.makeText(getActivity(),
                            "Harap periksa koneksi internet anda.",
                            Toast.LENGTH_SHORT);
                    toastx.setGravity(Gravity.CENTER, 0, 0);
                    toastx.show();
                }
                break;
        }
    }

    /**
     * Shows a spinner dialog, runs the update and the detail refresh in the background, and posts
     * every message to the UI thread through act.
     */
    public class konek extends AsyncTask {
        ProgressDialog dialog;
        Activity act;

        protected void onPreExecute() {
            // act is captured on the UI thread so background code can post runnables to it.
            act = getActivity();
            dialog = new ProgressDialog(act);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        protected Object doInBackground(final Object... args) {
            // Resetting hasil to "0" makes the return value "0" if the update call throws.
            hasil = "0";
            Boolean berhasil = false;
            try {
                // Sends the number, the saved user and the command string; the reply is copied to
                // hasilupdate because hasil is overwritten by the refresh below.
                hasil=Mod.PostUpdateMobilePhone(varpasslama,Mod.getsaveuser(),"update user detail mobile phone","");
                String hasilupdate = hasil;
                // A reply other than "done" is toasted here and also leads to the failure toast
                // later. Example: reply "error" gives two toasts, first "error" and then the
                // failure message.
                if(!hasil.equalsIgnoreCase("done")){
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            final Toast toastmessages = Toast.makeText(act,
                                    hasil,
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
                // Re-reads the user details after the update; any reply other than "done" is shown.
                hasil = Mod.GetDetailUser(Mod.getsaveuser());
                if(!hasil.equalsIgnoreCase("done")){
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            final Toast toastmessages = Toast.makeText(act,
                                    hasil,
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
                // berhasil is true only when the update reply was "done"; a reply other than
                // "done" from the refresh does not stop the success toast.
                berhasil = hasilupdate.equalsIgnoreCase("done");
                // On success the field is cleared and refocused; on failure the typed number stays
                // so the user can retry.
                if(berhasil){
                    dialog.dismiss();
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            tpasslama.setText("");
                            tpasslama.requestFocus();
                            final Toast toastmessages = Toast.makeText(act,
                                    "Ubah Mobile Phone berhasil.",
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
                else{
                    dialog.dismiss();
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            tpasslama.requestFocus();
                            final Toast toastmessages = Toast.makeText(act,
                                    "Ubah Mobile Phone gagal.",
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        final Toast toasterror = Toast.makeText(act, e.getMessage(),
                                Toast.LENGTH_SHORT);
                        toasterror.setGravity(Gravity.CENTER, 0, 0);
                        toasterror.show();
                    }
                });
            }
            // Returns the last value stored in hasil: normally the refresh reply, the update reply
            // if the refresh threw, or "0" if the update call threw.
            return hasil;
        }

        protected void onProgressUpdate(Integer ... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String result) {
            dialog.dismiss();
        }
    }
}
