/*
 * Runs a signup screen that checks the entered email, first name, mobile number and code when the
 * button is tapped, then runs a background task that talks to the server through a SqlFunction
 * instance. The click handler copies the inputs into the Var fields, and the inner AsyncTask reads
 * those fields from its worker thread, so they must be set before execute is called. The task
 * checks the email twice, checks the code, stores a security flag locally, reads server time,
 * inserts the signup and, if a follow-up check passes, mails a generated code and closes the
 * screen. Server replies are compared with "done.." ignoring case, except the insert reply, which
 * is compared with "done".
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.UUID;
import java.util.regex.Pattern;

public class Signup extends Activity implements View.OnClickListener
{
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Created in onCreate with this activity; the background task uses it for every server call
     * and the local database calls, next to static SqlFunction getters and setters that carry
     * values from one call to the next.
     */
    SqlFunction Mod;
    Func1 endpoints;
    String connString = "";
    String qry="" ;
    String hasil="";
    String TempIDforgot="";
    Button tbtnlogin;
    String N1;
    String VarEmail,VarPwd,VarMobile,VarCode,Varfirstname,VarLastname;
    String NilaiSpinner;
    EditText tfirstname,tlastname,temail,tmobile,tpwd,tpwdconfirm,tauthcode;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);

        Mod = new SqlFunction(this);
        // Builds a thread policy that permits everything and applies it to the thread running
        // onCreate, so StrictMode raises no violations there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        tfirstname = (EditText) findViewById(R.id.tfirstname);
        tlastname = (EditText) findViewById(R.id.tlastname);
        tpwd=(EditText) findViewById(R.id.tpwd);
        tpwdconfirm=(EditText) findViewById(R.id.tpwdconfirm);
        temail = (EditText) findViewById(R.id.temail);
        tmobile=(EditText) findViewById(R.id.tmobile);
        tauthcode=(EditText) findViewById(R.id.tauthcode);
        tbtnlogin = (Button) findViewById(R.id.btnlogin2);

        // Only the signup button gets this listener, so onClick handles just that id.
        tbtnlogin.setOnClickListener(this);
    }


    boolean activitySwitchFlag = false;

    /**
     * Consumes only the back key, finishing the activity and returning true; any other key returns
     * false without calling the superclass, reporting it as unhandled.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;

        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            activitySwitchFlag = true;
            BacktoLogin();
            handled = true;
        }

        return handled;
    }

    private void BacktoLogin()
    {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnlogin2:
                // Nothing is validated or sent while offline; only the connection toast is shown.
                if (isOnline())
                {
                    Boolean cek = true;

                    // Checks run in a fixed order (email empty, email format, first name, mobile,
                    // code), and each failure shows a toast, focuses a field and breaks out of the
                    // switch, so only the first problem is reported and no request starts.
                    if (temail.getText().toString().isEmpty())
                    {
                        Toast toast = Toast.makeText(getApplicationContext(), "Email harap diisi.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        cek = false;
                        temail.requestFocus();
                        break;
                    }
                    else
                    {
                        Boolean cekemailnya = EMAIL_ADDRESS_PATTERN.matcher(temail.getText().toString()).matches();

                        if (!cekemailnya)
                        {
                            Toast toast = Toast.makeText(getApplicationContext(), "Email harap diisi dengan benar.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            temail.requestFocus();
                            break;
                        }
                        else
                        {
                            if (tfirstname.getText().toString().isEmpty())
                            {
                                Toast toast = Toast.makeText(getApplicationContext(), "Nama anda harap diisi.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                cek = false;
                                tfirstname.requestFocus();
                                break;
                            }
                            if (tmobile.getText().toString().isEmpty())
                            {
                                Toast toast = Toast.makeText(getApplicationContext(), "Mobile Phone harap diisi.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                cek = false;
                                tmobile.requestFocus();
                                break;
                            }
                            else
                            {
                                if (tauthcode.getText().toString().isEmpty())
                                {
                                    Toast toast = Toast.makeText(getApplicationContext(), "No Unit harap diisi.", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    cek = false;
                                    tpwdconfirm.requestFocus();
                                    break;
                                }
                            }
                        }
                    }

                    // Reached only when every check passed, since each failure branch leaves the
                    // switch earlier; password and last name are not read from the form and are
                    // sent as empty strings.
                    if (cek == true)
                    {
                        VarEmail = temail.getText().toString();
                        VarMobile = tmobile.getText().toString();
                        VarPwd = "";
                        VarCode = tauthcode.getText().toString();
                        Varfirstname=tfirstname.getText().toString();
                        VarLastname="";
                        // The string argument is ignored by doInBackground; the task reads the Var
                        // fields instead.
                        new konek().execute("");
                    }
                }
                else
                {
                    Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }


    /**
     * getActiveNetworkInfo returns null when no network is active, which is checked first so
     * isConnectedOrConnecting is never called on null; a network still connecting also counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Holds the dialog it creates in onPreExecute and dismisses it on an early exit, in the catch
     * block and again in onPostExecute.
     */
    public class konek extends AsyncTask<Object, Integer, Object> {

        ProgressDialog dialog;
        @Override protected void onPreExecute()
        {
            dialog = new ProgressDialog(Signup.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            // Touches outside the dialog do not close it, so it stays up until the task dismisses
            // it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        @Override protected Object doInBackground(Object... noparams)
        {
            // Starts at "0", so if the first server call throws, the task returns "0".
            hasil="0";

            try{

                Boolean cekdata=false;

                // Clears the saved values before any request so values from an earlier attempt
                // cannot be used by the code check.
                SqlFunction.setsaveva("");
                SqlFunction.setsaveidpelanggan("");

                cekdata=false;
                // Here "done.." means the email is already registered, so a match aborts with a
                // toast and a null result; any other reply lets signup continue.
                hasil =Mod.PostCekEmail(VarEmail.trim(),"cek email1", Func1.URL_POST_SAVE_DATA1);
                if(hasil.equalsIgnoreCase("done..")){
                    cekdata = true;
                }
                if (cekdata == true)
                {
                    dialog.dismiss();
                    runOnUiThread(new Runnable()
                    {
                        @Override public void run()
                        {
                            Toast toast = Toast.makeText(getApplicationContext(), "Email sudah ada yg menggunakan, harap diganti.", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                    return null;
                }

                Boolean cekdata1=false;
                // A second lookup on the same email with a different request label; "done.." again
                // aborts with the same toast.
                hasil =Mod.PostCekEmail(VarEmail.trim(),"cek email2", Func1.URL_POST_SAVE_DATA1);
                if(hasil.equalsIgnoreCase("done..")){
                    cekdata1 = true;
                }
                if (cekdata1 == true)
                {
                    dialog.dismiss();
                    runOnUiThread(new Runnable()
                    {
                        @Override public void run()
                        {
                            Toast toast = Toast.makeText(getApplicationContext(), "Email sudah ada yg menggunakan, harap diganti.", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                    return null;
                }

                cekdata1=false;
                //cek idcust
                String IdCustAuthcode="";
                String IdPerumahan="";
                // A non-empty code must be accepted by the server, and on success the customer id
                // and the second saved value are read from SqlFunction; when the code is empty
                // both stay empty strings and this check is skipped.
                if(! VarCode.isEmpty()) {
                    hasil =Mod.PostCekIDCust1(VarCode.trim(), "cek idcust1", Func1.URL_POST_SAVE_DATA1);
                    if (hasil.equalsIgnoreCase("done..")) {
                        cekdata1 = true;
                        IdCustAuthcode =Mod.getsaveidpelanggan();
                        IdPerumahan = SqlFunction.getsavenamaperumahan();
                    }
                    if (cekdata1 == false) {
                        dialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), "ID Cluster Anda tidak terdaftar, silahkan hubungi pengelola untuk keterangan lebih lanjut.", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                        return null;
                    }
                }

                //cek flag security -------------------------------------------------------
                SqlFunction.setsaveflagsecurity("no");
                // The flag is preset to "no" and changed to "yes" only when the server answers
                // "done..", so any other reply leaves "no".
                hasil =Mod.PostCekFlagSecurity(VarCode.trim(),"cek flag security", Func1.URL_POST_SAVE_DATA1);
                if(hasil.equalsIgnoreCase("done..")) {
                    SqlFunction.setsaveflagsecurity("yes");
                }
                //insert flag security---------------------------------------------------------------
                Mod.OpenDB();
                // Follows OpenDB so the local database is open before the truncate and insert,
                // which store the flag just read back through Mod.
                Mod.TruncateTSecurityStatus();
                Mod.InsertTSecurityStatus(Mod.getsaveflagsecurity().toString());

                // A reply other than "done.." is only shown as a toast; the signup continues
                // either way.
                hasil=Mod.GetTglJamSvr();
                if(! hasil.equalsIgnoreCase("done..")) {
                    runOnUiThread(new Runnable()
                    {
                        @Override public void run()
                        {
                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }

                ////insert ke db server'
                String uniqueIDNya = UUID.randomUUID().toString().substring(0,8);
                // The first eight characters of a random UUID are the hex digits before its first
                // hyphen, for example "3f2a9c1e"; the same value is passed here and later to the
                // mail call.
                hasil =Mod.PostInsertSignup(VarCode.trim(), IdCustAuthcode.trim(), VarEmail.trim(),uniqueIDNya,VarPwd.trim(),VarMobile.trim(),Varfirstname.trim(),VarLastname.trim(),IdPerumahan.trim(), "masukkan signup", "");
                // Only this reply is compared with "done" without the two dots; anything else is
                // shown verbatim and the mail step is skipped.
                if(!hasil.equalsIgnoreCase("done")) {
                    runOnUiThread(new Runnable()
                    {
                        @Override public void run()
                        {
                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }
                else
                {
                    //cek mail dan send email
                    SqlFunction.setsaveposisikodeverif("register");
                    // When this check does not return "done..", no mail is sent and no toast is
                    // shown, so the user sees no message after the insert.
                    hasil =Mod.PostCekSeqFirstLogin(VarEmail,"cek seq first login", Func1.URL_POST_SAVE_DATA1);
                    if(hasil.equalsIgnoreCase("done..")) {
                        String SubjectMail="Konfirmasi Registrasi ECluster";
                        // Passes the generated code and the expiry date and time read from Mod
                        // getters; on "done.." a success toast is posted and the activity
                        // finishes, otherwise the reply is shown with a prefix.
                        hasil = Mod.PostSendMailViaCloud("",VarEmail, uniqueIDNya, SubjectMail, Mod.getsavetglexpiredotp().toString(), Mod.getsavejamexpiredotp().toString(),"kode verifikasi","");
                        if (hasil.equalsIgnoreCase("done..")) {
                            runOnUiThread(new Runnable()
                            {
                                @Override public void run()
                                {
                                    Toast toast = Toast.makeText(getApplicationContext(), "Register berhasil, silakan log in", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            });
                            // Called from the worker thread right after posting the toast.
                            finish();
                        }
                        else
                        {
                            runOnUiThread(new Runnable()
                            {
                                @Override public void run()
                                {
                                    Toast toast = Toast.makeText(getApplicationContext(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            });
                        }
                    }
                }
            }

            catch(Exception exc)
            {
                // Any exception from the steps above ends the task here; its message is logged and
                // also shown in a toast posted to the UI thread.
                dialog.dismiss();
                Log.w("Error connection",""+exc.getMessage());
                final Exception e = exc;
                runOnUiThread(new Runnable()
                {
                    @Override public void run()
                    {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            // Returns the last server reply stored in hasil, or the "0" default; early exits
            // return null instead.
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        @Override
        protected void onPostExecute(Object results) {
            // Runs on the UI thread after every path through doInBackground.
            dialog.dismiss();
        }
    }

}
