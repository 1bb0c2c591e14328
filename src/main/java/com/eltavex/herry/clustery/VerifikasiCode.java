/*
 * Checks a verification code entered during password recovery. onClick first compares it with the
 * code stored by Mod, then starts konek, which asks the server through PostCekSeqForgotPwd. If
 * that succeeds, konek sends the update through PostUpdateForgotPwd using the sequence read from
 * Mod. A "done" reply opens ResetPassword and closes this screen. The back key returns to the
 * ForgotPassword screen. The activity and its task share Mod, kodeverif and hasil.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class VerifikasiCode extends Activity implements OnClickListener{
    SqlFunction Mod;
    Func1 f;
    EditText tid;
    Button tbtnlogin;
    /**
     * kodeverif holds the code accepted by onClick for the task to send; TempIDforgot holds the
     * locally stored code it was compared with.
     */
    String connString = "";String hasil = ""; String qry = "";String kodeverif="",TempIDforgot="";;
    boolean activitySwitchFlag=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verifikasicode);
        tid=(EditText) findViewById(R.id.tidkodeverifikasi);
        tbtnlogin=(Button)findViewById(R.id.btnlogin2);
        Mod = new SqlFunction(this);


        tbtnlogin.setOnClickListener(this);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal=true;
        // Opens the previous screen and then finishes this one, so back does not return here.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            activitySwitchFlag=true;
            BacktoForgotPwd();
            finish();

        }else{
            retVal=false;
        }
        return retVal;
    }
    private void BacktoForgotPwd() {
        // An implicit intent with an action string resolves only if some activity declares that
        // action in its manifest.
        Intent mulai = new Intent("com.eltavex.herry.clustery.ForgotPassword");
        startActivity(mulai);
    }
    @Override
    public void onClick(View v) {
        Boolean cek=true;
        switch(v.getId()){
            case R.id.btnlogin2:
                if (isOnline()== true)
                {
                    // An empty field is rejected first. Otherwise the entry must equal the stored
                    // code exactly: stored "4821" and typed "4821 " with a trailing space do not
                    // match.
                    if (tid.getText().toString().isEmpty() ) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Kode Verifikasi harap diisi.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        cek=false;
                        tid.requestFocus();
                    }else{
                        TempIDforgot=Mod.getsaveidforgotpwd();
                        if (!TempIDforgot.equals(tid.getText().toString())) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Kode Verifikasi salah, harap masukkan dengan benar.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            cek=false;
                            tid.requestFocus();
                        }
                    }
                    // The server is contacted only after the local comparison has passed.
                    if (cek==true)
                    {
                        kodeverif=tid.getText().toString();
                        // The string argument is ignored by doInBackground.
                        new konek().execute("");
                    }
                }
                else{
                    Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public class konek extends AsyncTask {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(VerifikasiCode.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        @Override
        protected Object doInBackground(Object... args) {
            hasil="0";
            String seq="";
            try {
                // These two saved values are blanked before the server check runs.
                Mod.setsaveva("");
                Mod.setsaveidpelanggan("");
                Boolean cekdata=false;
                // Sends the code, the saved recovery email, the action "cek seq forgot pwd" and
                // the URL from Func1. Success here is "done.." with two dots, unlike the "done"
                // expected by the update step.
                hasil=Mod.PostCekSeqForgotPwd(kodeverif,Mod.getsaveemailforgotpwd().toString(),"cek seq forgot pwd", f.URL_POST_SAVE_DATA1);
                if (hasil.equalsIgnoreCase("done..")) {
                    cekdata=true;
                    // The sequence is read from Mod only after the check reply succeeds, and it is
                    // then passed to the update request.
                    seq=Mod.getsaveseqforgotpwd();
                }
                if (cekdata)
                {
                    hasil="1";

                    // The second request uses only the sequence and the action string "update
                    // forgot pwd"; its reply replaces the check reply in hasil.
                    hasil=Mod.PostUpdateForgotPwd(seq,"update forgot pwd","");
                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Shows the update reply text unchanged.
                                Toast toast2 = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast2.setGravity(Gravity.CENTER, 0, 0);
                                toast2.show();
                            }
                        });
                    } else {
                        // On "done" the reset screen is started and this screen finished, so back
                        // from ResetPassword does not return here.
                        Intent mulai = new Intent(getApplicationContext(), ResetPassword.class);
                        startActivity(mulai);
                        finish();
                    }

                }else {
                    // Any check reply other than "done.." ends here with a fixed message.
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(), "ID Pelanggan/Password incorrect.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }


            }catch (final Exception e){
                dialog.dismiss();
                // The empty-string prefix lets a null exception message be logged as "null".
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast= Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }


            // The task's result is the last reply stored in hasil.
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            // Adds progress[0] to the dialog; an empty array would throw.
            dialog.incrementProgressBy(progress[0]);
        }


        protected void onPostExecute(String result) {
            dialog.dismiss();
        }

        /**
         * This override runs on the UI thread after doInBackground returns, so the dialog is
         * dismissed on every path, including success.
         */
        @Override
        protected void onPostExecute(Object result) {
            dialog.dismiss();
        }

    }
}
