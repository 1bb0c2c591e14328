/*
 * Runs a password-change form. The fragment inflates the setting layout and loads a banner ad. On
 * submit it checks connectivity, then validates the three text fields in a fixed order. Only when
 * every check passes does it copy the old and confirmed new passwords into fields and start the
 * inner konek task. That task calls the SqlFunction update on a background thread and reports the
 * server reply through toasts posted to the UI thread. The fragment and task share varpasslama,
 * varpassbaru and hasil as plain fields, so the task reads whatever onClick last stored.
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

public class Setting extends Fragment implements View.OnClickListener{
    Button tbtnsubmit;

    /**
     * tpasslama holds the old password, tpassbaru the new one and tpassbaru2 its confirmation;
     * tpassbaru2 is the value later sent as the new password.
     */
    EditText tpasslama,tpassbaru,tpassbaru2;

    /**
     * hasil receives the server reply in the background task and is read again by the runnables
     * that display it.
     */
    String connString = "", hasil = "", qry = "";
    /**
     * Mod is created in onCreateView, so onClick and the task rely on the view having been built
     * first.
     */
    SqlFunction Mod;
    Func1 f;

    /**
     * Filled by onClick just before the task starts; the task reads these rather than the text
     * fields.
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
                R.layout.setting, container, false);

        tpasslama = (EditText) rootView.findViewById(R.id.tpasslama);
        tpassbaru = (EditText) rootView.findViewById(R.id.tpassbaru);
        tpassbaru2 = (EditText) rootView.findViewById(R.id.tpassbaru2);
        tbtnsubmit = (Button) rootView.findViewById(R.id.btnsubmit);

        // SqlFunction is built from the hosting activity, which is available while the view is
        // being created.
        Mod = new SqlFunction(getActivity());
        // Initializes ads with the app id taken from Func1, then requests a banner for adView1;
        // nothing waits on the result.
        MobileAds.initialize(getActivity(), f.AppIDAdMob);
        mAdView = (AdView) rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tbtnsubmit.setOnClickListener(this);

        return rootView;
    }

    /**
     * Returns true when an active network exists and is connected or connecting; with no active
     * network getActiveNetworkInfo yields null and the method returns false.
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
        // Only the submit button is handled; other view ids do nothing.
        switch (v.getId()) {
            case R.id.btnsubmit:
                if(isOnline()) {
                    try {
                        final Toast toast;
                        String passlama,pass1,pass2;
                        Boolean cek = true;
                        passlama = tpasslama.getText().toString();
                        pass1 = tpassbaru.getText().toString();
                        pass2 = tpassbaru2.getText().toString();

                        // Checks stop at the first failure, which shows a centered toast and moves
                        // focus to the offending field; the empty old, new and confirm fields are
                        // tested first, in that order.
                        if (tpasslama.getText().toString().isEmpty()) {
                            toast = Toast.makeText(getActivity(),
                                    "Password Lama harap diisi.",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpasslama.requestFocus();
                        }
                        else if (tpassbaru.getText().toString().isEmpty()) {
                            toast = Toast.makeText(getActivity(),
                                    "Password Baru harap diisi.",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru.requestFocus();
                        }
                        else if (tpassbaru2.getText().toString().isEmpty()) {
                            toast = Toast.makeText(getActivity(),
                                    "Confirm Password harap diisi.",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru2.requestFocus();
                        }
                        else if(passlama.equals(pass2)){
                            toast = Toast.makeText(getActivity(),
                                    "Password baru tidak boleh sama dengan Password lama.",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru2.requestFocus();
                        }
                        else if(!pass1.equals(pass2)){
                            toast = Toast.makeText(getActivity(),
                                    "Password baru tidak sama harap diperbaiki.",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek = false;
                            tpassbaru2.requestFocus();
                        }
                        // Values are read again from the fields here; the task receives nothing
                        // through execute, whose "" argument doInBackground ignores.
                        if(cek){
                            varpasslama = tpasslama.getText().toString();
                            varpassbaru = tpassbaru2.getText().toString();
                            new Setting.konek().execute("");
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
     * Shows a spinner dialog, posts the update in the background, then chooses a UI response by
     * the reply text.
     */
    public class konek extends AsyncTask {
        ProgressDialog dialog;
        Activity activity;

        protected void onPreExecute() {
            // The activity is captured on the UI thread so the background code can post runnables
            // to it later.
            activity = getActivity();
            dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        protected Object doInBackground(final Object... args) {
            // Resetting hasil to "0" means an exception thrown before the update returns leaves
            // "0" as the returned value.
            hasil = "0";
            Boolean berhasil = false;
            try {
                // Sends the saved user, the old and new passwords, the saved housing name and the
                // "udt pwd" command; the reply string decides the branch below.
                hasil=Mod.PostUpdateSetting(Mod.getsaveuser().toString(),varpasslama,varpassbaru,Mod.getsavenamaperumahan().toString(),"udt pwd","");
                dialog.dismiss();
                // Replies are compared ignoring case, so "DONE" also counts as success; success
                // clears all three fields and returns focus to the old-password field.
                if(hasil.equalsIgnoreCase("done")){
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            tpasslama.setText("");
                            tpassbaru.setText("");
                            tpassbaru2.setText("");
                            tpasslama.requestFocus();
                            final Toast toastmessages = Toast.makeText(activity,
                                    "Ubah Password berhasil.",
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
                else if(hasil.equalsIgnoreCase("pd salah")){
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            tpasslama.requestFocus();
                            final Toast toastmessages = Toast.makeText(activity,
                                    "Password lama anda salah, harap diperbaiki.",
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
                else{
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            final Toast toastmessages = Toast.makeText(activity,
                                    hasil,
                                    Toast.LENGTH_SHORT);
                            toastmessages.setGravity(Gravity.CENTER, 0, 0);
                            toastmessages.show();
                        }
                    });
                }
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        final Toast toasterror = Toast.makeText(activity, e.getMessage(),
                                Toast.LENGTH_SHORT);
                        toasterror.setGravity(Gravity.CENTER, 0, 0);
                        toasterror.show();
                    }
                });
            }
            // Returns the reply, or "0" if the update call threw.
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
