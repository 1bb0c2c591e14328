/*
 * Runs the forgot-password screen: it checks an entered email, then on a background task asks the
 * server whether the email is registered, stores a new one-time code for it, and sends that code
 * by mail before moving on to the verification screen. onClick validates input and connectivity,
 * copies the email into IDNya and starts konek. konek shares the fields Mod, IDNya and hasil with
 * the activity and reports each failure with a centred toast posted to the UI thread. The last
 * email saved here is put back into the field when the screen reopens.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.UUID;
import java.util.regex.Pattern;

public class ForgotPassword extends Activity  implements View.OnClickListener {
    EditText tID;
    Button tbtnlogin;
    SqlFunction Mod;
    Func1 func;
    String connString = "";
    /**
     * Status text of the latest server call, shared between the background task and its toast
     * runnables; a runnable reads the field when it runs, not when it was posted.
     */
    String hasil = "";
    String qry = "";
    String IDNya = "";
    String tempEmail = "";
    boolean activitySwitchFlag = false;

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern
            .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" + "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);

        tID = (EditText) findViewById(R.id.tid);
        tbtnlogin = (Button) findViewById(R.id.btnSend);
        Mod = new SqlFunction(this);
        // Prefills the field with the email stored after the last successful code request.
        tempEmail = Mod.getsaveemailforgotpwd();
        if (!tempEmail.equals("")) {
            tID.setText(tempEmail);

        }
        tbtnlogin.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean gagal = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activitySwitchFlag = true;
            try {
                BacktoLogin();
            } catch (Exception e) {
                Toast aToast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                aToast.setGravity(Gravity.CENTER, 0, 0);
                aToast.show();
            }

        } else {
            gagal = false;
        }
        return gagal;
    }

    private void BacktoLogin() {
        this.finish();
    }

    /**
     * Finishing here keeps this screen out of the back stack, so leaving the verification screen
     * does not come back to it.
     */
    private void GotoVerifCode(){
        Intent mulai = new Intent(getApplicationContext(), VerifikasiCode.class);
        startActivity(mulai);
        this.finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSend:
                // Connectivity is checked first, then emptiness, then format, and the task starts
                // only if every check passed.
                if (isOnline()) {
                    Boolean cek = true;
                    if (tID.getText().toString().isEmpty()) {
                        Toast aToast = Toast.makeText(getApplicationContext(), "Alamat Email harap diisi.", Toast.LENGTH_SHORT);
                        aToast.setGravity(Gravity.CENTER, 0, 0);
                        aToast.show();
                        cek = false;
                        tID.requestFocus();
                    } else {
                        Boolean cekemailnya = EMAIL_ADDRESS_PATTERN.matcher(tID.getText().toString()).matches();
                        if (cekemailnya == false) {
                            Toast aToast = Toast.makeText(getApplicationContext(), "Email harap diisi dengan benar.", Toast.LENGTH_SHORT);
                            aToast.setGravity(Gravity.CENTER, 0, 0);
                            aToast.show();
                            cek = false;
                            tID.requestFocus();
                        }
                    }
                    if (cek) {
                        // Copied into the field before execute so the background thread reads a
                        // plain string rather than the view.
                        IDNya= tID.getText().toString();
                        new konek().execute("");
                    }
                } else {
                    Toast aToast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                    aToast.setGravity(Gravity.CENTER, 0, 0);
                    aToast.show();
                }
                break;
        }
    }

    public class konek extends AsyncTask {
        ProgressDialog dialog;
        String SubjectMail = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(ForgotPassword.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            hasil="0";
            // The first 8 characters of a random UUID string are its first hex group, so the code
            // is 8 hex digits.
            String uniqueIDNya = UUID.randomUUID().toString().substring(0,8);
            try {
                // Clears two stored values before any server call, so a failed request leaves them
                // empty.
                Mod.setsaveva("");
                Mod.setsaveidpelanggan("");
                Mod.OpenDB();
                // A result other than "done.." only shows the message; the flow continues to the
                // email check.
                hasil = Mod.GetTglJamSvr();
                if (!hasil.equalsIgnoreCase("done..")) {
                    runOnUiThread(new Runnable() {
                        @Override

                        public void run() {
                            Toast aToast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            aToast.setGravity(Gravity.CENTER, 0, 0);
                            aToast.show();
                        }
                    });
                }
                Boolean cekdata = false;
                // The email counts as registered only when this call returns "done.."
                // (case-insensitive); any other result goes to the not-registered branch.
                hasil = Mod.PostCekEmail(IDNya,"cek email3",func.URL_POST_SAVE_DATA1);
                if (hasil.equalsIgnoreCase("done..")) {cekdata = true; }
                if (cekdata) {
                    hasil="1";
                    // Success here is the exact text "done" compared without case, unlike the
                    // other calls in this task.
                    hasil = Mod.PostInsertForgotPwd(IDNya, uniqueIDNya, "masukkan forgot pwd", "");
                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            @Override

                            public void run() {
                                Toast aToast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                aToast.setGravity(Gravity.CENTER, 0, 0);
                                aToast.show();
                            }
                        });
                    }else {
                        // Code and email are stored only after the server accepted the code, so
                        // the verification screen and the next visit see the pair that was sent.
                        Mod.setsaveidforgotpwd(uniqueIDNya);
                        Mod.setsaveemailforgotpwd(IDNya);
                        SubjectMail="Kode Verifikasi ECluster";
                        // When this check does not return "done.." no mail is sent and no message
                        // is shown; the spinner is closed by onPostExecute.
                        hasil = Mod.PostCekSeqFirstLogin(IDNya,"cek seq first login",func.URL_POST_SAVE_DATA1);
                        if (hasil.equalsIgnoreCase("done..")) {
                            // Expiry date and time are read from stored values and passed with the
                            // code and subject to the mail call.
                            hasil = Mod.PostSendMailViaCloud("", IDNya, uniqueIDNya, SubjectMail, Mod.getsavetglexpiredotp().toString(), Mod.getsavejamexpiredotp().toString(), "kode verifikasi", "");
                            if (hasil.equalsIgnoreCase("done..")) {
                                dialog.dismiss();
                                // Starts the verification screen and finishes this one from the
                                // background thread once the mail call reports "done..".
                                GotoVerifCode();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override

                                    public void run() {
                                        Toast aToast = Toast.makeText(getApplicationContext(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
                                        aToast.setGravity(Gravity.CENTER, 0, 0);
                                        aToast.show();
                                    }
                                });
                            }
                        }
                    }
                }else{
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override

                        public void run() {
                            Toast aToast = Toast.makeText(getApplicationContext(), "Alamat Email Tidak Terdaftar.", Toast.LENGTH_SHORT);
                            aToast.setGravity(Gravity.CENTER, 0, 0);
                            aToast.show();
                        }
                    });
                }

            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override

                    public void run() {
                        Toast aToast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        aToast.setGravity(Gravity.CENTER, 0, 0);
                        aToast.show();
                    }
                });
            }
            // The returned status is ignored by onPostExecute, which only closes the dialog.
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        @Override
        protected void onPostExecute(Object results) {
            // Closes the spinner on paths that did not dismiss it earlier, such as a failed insert
            // or mail call.
            dialog.dismiss();
        }

    }

    /**
     * Reports true when an active network exists and is connected or connecting; with no active
     * network it returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
