/*
 * Decides the first screen after launch and prepares the saved session for it, keeping that
 * session in the SqlFunction object Mod and its SQLite database. The last user in T_Log_Login
 * chooses the path. With no user, Login opens after 500 ms. With a user and a network, the konek
 * AsyncTask checks the account with the server, downloads the data and opens ClosedPage,
 * UpdatedPage, BottomMainActivity or SecurityStatus. Offline, values are rebuilt from local tables
 * before MainActivity or SecurityStatus opens. The fields idnya, hasil and tempidpelanggan are
 * shared between the UI thread and task threads, and the sign-up button restarts konek when no run
 * is in progress.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

public class Splash extends Activity implements View.OnClickListener {
    Bundle bundle;
    String connString = "";
    /**
     * Session store and database helper used by every path; its OurDb handle must be opened with
     * OpenDB before rawQuery is called on it.
     */
    SqlFunction Mod;
    String qry = "";
    /**
     * Login user sent to most server calls; it is copied from tempusernya in onCreate and re-read
     * from T_Log_Login in onClick before each konek run.
     */
    String idnya = "";
    String passnya = "";

    /**
     * Result of the latest Mod call, shared by all tasks; the account checks treat "done" (any
     * case) as success, and the toasts show whatever it holds when they run.
     */
    String hasil = "";
    /**
     * Last userlogin value read from T_Log_Login; an empty string means no stored login and sends
     * the user to Login.
     */
    String tempusernya = "";

    String version = "";
    int verCode;
    String isidataextras = "";

    TextView tVersi;
    TextView tpbar;
    ProgressBar progressBar;

    Button tbtnsignup;
    /**
     * Local and server version codes parsed near the end of konek; the server value must be
     * greater to count as an update, e.g. 12 against 10.
     */
    Integer vcodelokal = Integer.valueOf(0);
    Integer vcodesvr = Integer.valueOf(0);

    TD td;
    Func1 f;
    Login login;

    /**
     * Customer id read from Mod after the account checks; when it is empty, konek skips every
     * per-customer download.
     */
    String tempidpelanggan = "";

    /**
     * Most recent konek task, kept so onClick can ignore presses while it has not reached
     * FINISHED.
     */
    konek tugaskonek;

    /**
     * Builds the screen, records the app version and FCM token, then picks one of the three start
     * paths described for this class from the stored login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        tVersi = (TextView) findViewById(R.id.tVersi);
        tpbar=(TextView)findViewById(R.id.tpbar);
        tbtnsignup = (Button) findViewById(R.id.btnsignup);
        progressBar=(ProgressBar) findViewById(R.id.progressBar);
        // The bar uses a 0–100 scale that matches the percentages konek publishes, and it stays
        // hidden until a konek run starts.
        progressBar.setMax(100);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        Mod = new SqlFunction(Splash.this);
        try {
            // Opens the database and creates the tables before any query, because the T_Log_Login
            // read below depends on them.
            Mod.OpenDB();
            Mod.BuatTabel(Mod.OurDb);
            Mod.setsaveposisikodeverif("login");

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
            f.CP_APK_CLIENT_VERSION(version,Integer.toString(verCode));

            //firebase
            onTokenRefresh();

            // The column is aliased to user so getColumnIndex can find it; each row overwrites
            // tempusernya, so the last row wins.
            qry = "select  " + "userlogin" + " user from " + "T_Log_Login";
            Cursor c = Mod.OurDb.rawQuery(qry, null);
            int iuser = c.getColumnIndex("user");

            for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                tempusernya = c.getString(iuser);
            }
            c.close();
        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // Example: an empty T_Log_Login leaves tempusernya as "", so this branch opens Login 500
        // ms later.
        if(tempusernya.equals("")) {
            // The finally block runs the navigation even if the sleep is interrupted, and finish
            // closes the splash so that Back does not return to it.
            Thread t = new Thread() {
                public void run() {
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        Intent mulai = new Intent(getApplicationContext(), Login.class);
                        startActivity(mulai);
                        finish();
                    }
                }
            };
            t.start();
        } else {
            idnya=tempusernya;
            // With a network, the session is rebuilt from the server by konek; otherwise it is
            // rebuilt below from local tables alone.
            if(isOnline()) {
                try {
                    tugaskonek = new konek();
                    tugaskonek.execute("");
                } catch (Exception e) {
                    Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                //cek from sqlite
                //mengeset PK
                Mod.setsaveva("");
                // Clears the saved session keys before they are refilled, so a value missing
                // locally ends up empty instead of keeping one from an earlier session; the user
                // key is then set to idnya.
                Mod.setsaveidpelanggan("");
                Mod.setsavenamapelanggan("");
                Mod.setsaveuser("");
                Mod.setsavenamaperumahan("");
                Mod.setsaveuser(idnya);
                //cek clusterid diambil dari profil trans
                String IdClusternya="";
                try {
                    Mod.OpenDB();
                    // With limit 1, at most one row is read, so the loop below runs zero or one
                    // time.
                    String Qry = "select  " + "idpelanggan" + " , " + "namapelanggan" + "  from " + "T_TRANS_IPL" + " limit 1";
                    Cursor c = Mod.OurDb.rawQuery(Qry, null);

                    int iIdcust = c.getColumnIndex("idpelanggan");
                    int iNamacust = c.getColumnIndex("namapelanggan");

                    if (c.getCount() > 0) {
                        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                            IdClusternya = c.getString(iIdcust);
                            Mod.setsaveidpelanggan(c.getString(iIdcust));
                            Mod.setsavenamapelanggan(c.getString(iNamacust));
                        }
                    }
                    c.close();
                } catch (Exception e) {

                }
                // Writes the id a second time through the local variable, so the cluster position
                // and the customer id always end up with the same value.
                Mod.setsaveidpelanggan(IdClusternya);
                Mod.setsaveposisicluster(IdClusternya);
                //**pastikan selalu 0 dulu
                Mod.setsaveposisitabmain("0");
                // Offline, the local version name and code are saved as the server values because
                // no server reply is available.
                Mod.setsaveapkversionserver(version);
                Mod.setsaveapkversioncodeserver(Integer.toString(verCode));
                Mod.setsavenotifpengumuman("tidak");
                Mod.setsavenotifedocs("tidak");

                try {
                    Mod.OpenDB();
                    // Each row overwrites the saved estate, VA, email, address and name values, so
                    // the last row of T_UserDetail2 wins.
                    String Qry = "select  " + "username" + ",  " + "virtualacc" + ",     " + "perumahan" + ",  " + "alamatuser" + ",    " + "firstname" + ",  " + "lastname" + "  from " + "T_UserDetail2";
                    Cursor c = Mod.OurDb.rawQuery(Qry, null);

                    int iEmail = c.getColumnIndex("username");
                    int iAlamat = c.getColumnIndex("alamatuser");
                    int iFirstname = c.getColumnIndex("firstname");
                    int iLastname = c.getColumnIndex("lastname");
                    int iVacc = c.getColumnIndex("virtualacc");
                    int iPerumahan = c.getColumnIndex("perumahan");

                    if (c.getCount() > 0) {
                        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                            Mod.setsavenamaperumahan(c.getString(iPerumahan));
                            Mod.setsaveva(c.getString(iVacc));
                            Mod.setsaveemailuser(c.getString(iEmail));
                            // The phone key is first filled from the username column and is
                            // replaced by T_UserDetail's phone below when that table has rows.
                            Mod.setsavephoneuser(c.getString(iEmail));
                            Mod.setsavealamatuser(c.getString(iAlamat));
                            Mod.setsavefirstname(c.getString(iFirstname));
                            Mod.setsavelastname(c.getString(iLastname));
                        }
                    }
                    c.close();
                } catch (Exception e) {

                }

                try {
                    Mod.OpenDB();
                    String Qry = "select  " + "phone" + " from " + "T_UserDetail";
                    Cursor c = Mod.OurDb.rawQuery(Qry, null);

                    int iPhone = c.getColumnIndex("phone");

                    if (c.getCount() > 0) {
                        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                            Mod.setsavephoneuser(c.getString(iPhone));
                        }
                    }
                    c.close();

                    // Defaults the flag to "no" so that an empty or missing T_Security_Status lets
                    // the user into MainActivity.
                    Mod.setsaveflagsecurity("no");
                    Qry = "select  " + "securitystatus" + " from " + "T_Security_Status";
                    c = Mod.OurDb.rawQuery(Qry, null);

                    int iSecStatus = c.getColumnIndex("securitystatus");

                    if (c.getCount() > 0) {
                        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                            Mod.setsaveflagsecurity(c.getString(iSecStatus));
                        }
                    }
                    c.close();
                } catch (Exception e) {

                }

                // Closes the database after the three local reads; later paths call OpenDB again
                // before they query.
                Mod.CloseDB();

                Mod.setsavesetelahlogin("0");
                Mod.setsavesetelahloginforbb("0");

                // The flag is captured in a final local so the delay thread can read it; the
                // comparison below is case-sensitive, and any value other than exactly "no" opens
                // SecurityStatus.
                final String SecStatus = Mod.getsaveflagsecurity().toString();

                Thread t = new Thread() {
                    public void run() {
                        try {
                            sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            if(SecStatus.equals("no")) {
                                Intent mulai = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(mulai);
                            } else {
                                Intent mulai = new Intent(getApplicationContext(), SecurityStatus.class);
                                startActivity(mulai);
                            }
                            finish();
                        }
                    }
                };
                t.start();
            }
        }
        tbtnsignup.setOnClickListener(this);
    }

    /**
     * Reads the current FCM registration token and saves it through Mod; getToken can return null
     * before a token exists, and konek skips FCM registration when the saved token is null.
     */
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("kokokok", "Refreshed tokennya nih : " + refreshedToken);
        Mod.setsavetokenfcm(refreshedToken);
    }

    /**
     * Reports true when an active network is connected or connecting; getActiveNetworkInfo returns
     * null when there is no default network, which counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Handles the sign-up button by running a new konek pass for the stored user, which lets the
     * user retry after a failed or incomplete pass.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsignup:
                // Ignores the press while an earlier konek task is pending or running, so that two
                // passes do not reset and write the same Mod values at the same time.
                if (tugaskonek != null && tugaskonek.getStatus() != AsyncTask.Status.FINISHED) {
                    break;
                }
                // tempusernya is the fallback when the T_Log_Login read below fails or returns no
                // rows; otherwise the last row's user replaces it.
                idnya=tempusernya;
                if(isOnline()) {
                    try {
                        Mod.OpenDB();
                        qry = "select  " + "userlogin" + " user from " + "T_Log_Login";
                        Cursor c = Mod.OurDb.rawQuery(qry, null);
                        int iuser = c.getColumnIndex("user");

                        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
                            idnya = c.getString(iuser);
                        }
                        c.close();
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    // This runs on the thread-pool executor, and only when no earlier konek task
                    // is still running.
                    tugaskonek = new konek();
                    tugaskonek.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

                } else {
                    // Offline presses only show a fixed message; no task is started and idnya
                    // keeps the value it was given above.
                    Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi Internet anda.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    //isinya konek async
    public class konek extends AsyncTask<String, Integer, String> {
        /**
         * Configured in onPreExecute; progress updates and the finish and failure paths reach it
         * through incrementProgressBy and dismiss.
         */
        ProgressDialog dialog;

        /**
         * Runs on the UI thread before doInBackground, setting up the dialog and resetting the
         * visible bar to 0.
         */
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Splash.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMax(100);

            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs the server session build in a fixed order: status check, account checks,
         * customer-specific downloads, then navigation. Every Mod call stores its result in hasil
         * and overwrites the one before it. Only the status and account checks decide the control
         * flow. Any exception stops the rest of the sequence and goes to the catch block.
         */
        @Override
        protected String doInBackground(String... params) {
            // Starts from "0", so a pass that fails before any server reply returns "0" to
            // onPostExecute.
            hasil="0";
            try {
                //cek dulu apakah multi unit atau bukan
                //jika bukan multi unit lsg jika multi unit harus pake dropdown
                //mengeset PK
                Mod.setsaveva("");
                // Clears the session keys, estate status and cluster position, so values from an
                // earlier login cannot carry into this pass.
                Mod.setsaveidpelanggan("");
                Mod.setsavenamapelanggan("");
                Mod.setsaveuser("");
                Mod.setsavenamaperumahan("");

                Mod.setsaveaktifperumahan("0");
                Mod.setsaveposisicluster("");

                String PertamaLogin = "0";

                // The estate status check; only a "done" reply, in any case, continues. Any other
                // reply sends the user to ClosedPage and leaves cekdata false, so no account check
                // or download follows.
                hasil=Mod.PostCekStatusAktifPerumahan(idnya,"get status aktif perumahan", f.URL_POST_SAVE_DATA1);
                Boolean cekdata = false;
                if(!hasil.equalsIgnoreCase("done")) {
                    //closed page
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Runs later on the UI thread, so it shows hasil and idnya as they are
                            // at that moment, together with the closed-page message stored by Mod.
                            Toast toast = Toast.makeText(getApplicationContext(), hasil + " : " +idnya +" : "+Mod.getsavepesanclosed().toString(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                    Intent mulai = new Intent(getApplicationContext(), ClosedPage.class);
                    startActivity(mulai);
                    finish();

                } else { //jika aktif

                    // Marks the estate as active; the multi-unit reply that follows goes into
                    // hasil and does not change the flow.
                    cekdata=true;

                    //cek dulu apakah multi unit atau bukan
                    hasil = Mod.PostCekMultiUnit(idnya,"","cek multiunit", f.URL_POST_SAVE_DATA1);

                    //cek dulu nopass username add
                }

                // The account is accepted if either of the two no-password checks below returns
                // "done"; the second check runs only when the first one fails.
                if(cekdata) {

                    cekdata=false;
                    //cek pada server pertama jika user yang minta tidak ada
                    hasil=Mod.PostUserNopass(idnya,"cek user1 nopass",f.URL_POST_SAVE_DATA1);
                    if(hasil.equalsIgnoreCase("done")) {
                        cekdata=true;
                    }
                    if(!cekdata) {
                        //cek pada server kedua jika user yang minta tidak ada
                        hasil=Mod.PostUserNopass(idnya,"cek user2 nopass",f.URL_POST_SAVE_DATA1);
                        if(hasil.equalsIgnoreCase("done")) {
                            cekdata=true;
                        }
                    }
                }

                // When both checks fail, nothing below runs except the return, so the user stays
                // on the splash screen and can press the button to try again.
                dialog.dismiss();

                if(cekdata) {
                    // The "1" is overwritten by CariUserMultiUnit two lines below; the values
                    // published from here on drive the progress display.
                    hasil = "1";

                    publishProgress(5);

                    //cek dulu apakah user multiunit, kalo bukan profile abaikan aja
                    hasil = Mod.CariUserMultiUnit(idnya);

                    //cek FlagSecurity
                    Mod.setsaveflagsecurity("no");
                    // The saved security flag is reset to "no" first, so it stays "no" unless this
                    // call stores another value. The call sends whatever customer id
                    // getsaveidpelanggan holds at this point.
                    hasil = Mod.PostCekFlagSecurity(Mod.getsaveidpelanggan().toString(),"cek flag security", f.URL_POST_SAVE_DATA1);

                    Mod.setsavecekfirstlogin("0");
                    // The first-login flag is reset to "0" before this check, which sends the
                    // saved user key; that key was cleared at the start of this method.
                    hasil = Mod.PostCekFlagSecurity(Mod.getsaveuser().toString(),"cek first login", f.URL_POST_SAVE_DATA1);

                    //**pastikan selalu 0 dulu
                    Mod.setsaveposisitabmain("0");

                    // An empty customer id skips every download in the block below, but the
                    // security and version navigation still runs.
                    tempidpelanggan = Mod.getsaveidpelanggan().toString();

                    //masukkan data FCM
                    if (!tempidpelanggan.equals("")) {
                        // GetDetailVaccUser saves the VA and estate name that GetDetailUser then
                        // writes to T_UserDetail2, so it runs first, sending the login email.
                        Mod.setsaveemailuser(idnya);
                        hasil = Mod.GetDetailVaccUser(tempidpelanggan);

                        // Blocks this worker thread for 500 ms before GetDetailUser; an
                        // InterruptedException goes to the catch block and ends the pass.
                        Thread.sleep(500);
                        hasil = Mod.GetDetailUser(idnya);

                        // The FCM registration and the two token downloads run only when the saved
                        // token is not null; a failed registration shows a toast but does not stop
                        // the pass.
                        final String Nilaitoken = Mod.getsavetokenfcm();
                        //triger insert detail user pada firebase
                        if (Nilaitoken != null) {
                            hasil = Mod.PostInsertFcm(idnya, Nilaitoken,"masukkan fcm","");
                            if (!hasil.equalsIgnoreCase("done")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {

                                        Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                });
                            }

                            // A user whose security flag is "yes" is also registered under the
                            // separate "masukkan fcm security" action with the same token.
                            if(Mod.getsaveflagsecurity().toString().equals("yes")) {
                                hasil = Mod.PostInsertFcm(idnya, Nilaitoken,"masukkan fcm security","");
                                if (!hasil.equalsIgnoreCase("done")) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    });
                                }
                            }
                        }

                        publishProgress(10);

                        if (Nilaitoken != null) {
                            // Most downloads from here on are keyed by the estate name from
                            // getsavenamaperumahan, and the rest by customer id, user or no
                            // argument at all.
                            hasil = Mod.GetFCMToken(Mod.getsavenamaperumahan().toString());
                            hasil = Mod.GetFCMTokenPanic(Mod.getsavenamaperumahan().toString());
                            publishProgress(15);
                        }
                        hasil = Mod.GetDetailTransaksiPelanggan(tempidpelanggan);
                        publishProgress(20);
                        hasil = Mod.GetTglJamSvr();
                        hasil = Mod.GetKelompokSaran();

                        publishProgress(30);
                        hasil = Mod.GetClusterVersion();
                        hasil = Mod.GetLogPengumuman(Mod.getsaveidpelanggan().toString());

                        publishProgress(40);
                        hasil = Mod.GetLogEdocs(Mod.getsaveidpelanggan().toString());
                        hasil = Mod.GetLogKomplainSaran(Mod.getsaveidpelanggan().toString());

                        publishProgress(50);
                        hasil = Mod.GetDetailUser3(idnya);

                        hasil = Mod.GetHasilKonfirmasiJasa(Mod.getsavenamaperumahan());
                        hasil = Mod.GetKelompokVoting(Mod.getsavenamaperumahan());
                        hasil = Mod.GetCalonVoting(Mod.getsavenamaperumahan());

                        publishProgress(60);

                        hasil = Mod.GetTotalTagihanCust();
                        hasil = Mod.GetVaCust();
                        hasil = Mod.GetPanduanBayar();

                        hasil = Mod.GetDetailAds(Mod.getsavenamaperumahan().toString());

                        hasil = Mod.GetDetailArea(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetPosPatrol(Mod.getsavenamaperumahan().toString());

                        hasil = Mod.GetListKeluargaku(tempidpelanggan);
                        hasil = Mod.GetJenisPengumuman();
                        hasil = Mod.GetDetailPengumuman(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetGeotagPengaduan(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetLogPanic(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetLogPanicDetail(Mod.getsavenamaperumahan().toString());

                        publishProgress(65);
                        hasil = Mod.GetLogNotifFcm(Mod.getsaveuser().toString());
                        hasil = Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetKomenBelanja(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetTransEdoc(Mod.getsavenamaperumahan().toString());

                        hasil = Mod.GetRekBankPengelola(Mod.getsavenamaperumahan().toString());
                        hasil = Mod.GetRekBankUsr(tempidpelanggan);
                        hasil = Mod.GetHasilKonfirmasiPemb(tempidpelanggan);
                        hasil = Mod.GetInsertVendor(Mod.getsavenamaperumahan());

                        publishProgress(70);
                        hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(), "komplain");
                        // GetListNotiketKomplainSaran leaves a value in
                        // getsavenotiketkosongkomplain, and the insert call runs only when that
                        // value is non-empty. The saran and forum steps below follow the same
                        // pattern.
                        String Notiket_kosong = Mod.getsavenotiketkosongkomplain();
                        if (!Notiket_kosong.equalsIgnoreCase("")) {
                            hasil = Mod.GetInsertNotiketKomplainSaran("komplain", Notiket_kosong);
                        }

                        publishProgress(75);
                        hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(), "saran");
                        Notiket_kosong = Mod.getsavenotiketkosongsaran();
                        if (!Notiket_kosong.equalsIgnoreCase("")) {
                            hasil = Mod.GetInsertNotiketKomplainSaran("saran", Notiket_kosong);
                        }

                        publishProgress(80);
                        hasil = Mod.GetListNotiketForum(Mod.getsavenamaperumahan().toString());
                        Notiket_kosong = Mod.getsavenotiketkosongforum();
                        if (!Notiket_kosong.equalsIgnoreCase("")) {
                            hasil = Mod.GetInsertNotiketForum(Notiket_kosong);
                        }

                        publishProgress(85);
                        hasil = Mod.GetListNotiketForumDetail(Mod.getsavenamaperumahan().toString());
                        Notiket_kosong = Mod.getsavenotiketkosongforumdetail();
                        if (!Notiket_kosong.equalsIgnoreCase("")) {
                            hasil = Mod.GetInsertNotiketForumDetail(Notiket_kosong);
                        }

                        publishProgress(90);

                        hasil = Mod.GetListIdtransBelanja(Mod.getsavenamaperumahan().toString());
                        // Same pattern for shop transactions: only a non-empty id from
                        // getsaveidtransbelanja triggers GetInsertTransaksiBelanja.
                        String IDTrans = Mod.getsaveidtransbelanja();
                        if (!IDTrans.equalsIgnoreCase("")) {
                            hasil = Mod.GetInsertTransaksiBelanja(IDTrans);
                        }

                        //versi apk selalu ngecek
                        publishProgress(95);
                        // Logs the user's app version on the server; a reply other than "done"
                        // only shows a toast.
                        hasil = Mod.PostInsertLogUserVersion(Mod.getsaveuser().toString(), Mod.getsaveapkversion().toString(), "masukkan log user version", "");
                        if (!hasil.equalsIgnoreCase("done")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            });
                        }

                        publishProgress(98);
                        // Four status posts to the same URL, for komplain, saran, forum and
                        // belanja barang, whose replies are not checked.
                        hasil = Mod.PostSaveDataSQL("Komplain", "komplain saran not aktif", f.URL_POST_SAVE_DATA1);
                        hasil = Mod.PostSaveDataSQL("Saran", "komplain saran not aktif", f.URL_POST_SAVE_DATA1);
                        hasil = Mod.PostSaveDataSQL("", "forum not aktif", f.URL_POST_SAVE_DATA1);
                        hasil = Mod.PostSaveDataSQL("", "belanja barang not aktif", f.URL_POST_SAVE_DATA1);

                    }

                    //final kalau semua udh beres
                    //proses login selalu mengecek pada status security
                    Mod.setsavesetelahlogin("0");
                    Mod.setsavesetelahloginforbb("0");

                    // Read after every download so that any flag change made by the calls above is
                    // included.
                    final String SecStatus = Mod.getsaveflagsecurity().toString();

                    // parseInt throws NumberFormatException on an empty or non-numeric saved code,
                    // which goes to the catch block and skips navigation. Example: local 10 and
                    // server 12 give "yes".
                    vcodelokal =  Integer.parseInt(Mod.getsaveapkversioncode());
                    vcodesvr = Integer.parseInt(Mod.getsaveapkversioncodeserver());
                    final String updateanbaru =  vcodesvr>vcodelokal ? "yes" : "";

                    publishProgress(100);

                    if(PertamaLogin.equalsIgnoreCase("1")) {
                        Intent mulai = new Intent(getApplicationContext(), VerifikasiCode_AfterLogin.class);
                        startActivity(mulai);
                        finish();
                    } else {
                        // Case-insensitive here: "no" with an update opens UpdatedPage, "no"
                        // without one opens BottomMainActivity, and any other flag opens
                        // SecurityStatus, even when an update exists.
                        if(SecStatus.equalsIgnoreCase("no")) {
                            if(updateanbaru.equalsIgnoreCase("yes")) {
                                Intent mulai = new Intent(getApplicationContext(), UpdatedPage.class);
                                startActivity(mulai);
                            } else {
                                Intent mulai = new Intent(getApplicationContext(), BottomMainActivity.class);
                                startActivity(mulai);
                            }
                        } else {
                            Intent mulai = new Intent(getApplicationContext(), SecurityStatus.class);
                            startActivity(mulai);
                        }
                        finish();
                    }
                }

            } catch (Exception e) {
                // A failed pass closes the dialog and shows a message, and the user stays on the
                // splash screen so the button can start another pass.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Integer inFound=0;
                        inFound = (e.getMessage().indexOf("failed to connect"));
                        // indexOf returns -1 when the phrase is missing, so only a message that
                        // contains the phrase after its first character gets the fixed text.
                        // Example: "connect: failed to connect" gives 9 and the fixed text, while
                        // a message that begins with the phrase gives 0 and is shown raw.
                        if (inFound > 0) {
                            //berarti tempusernya ga bisa login pada konek/jaringan lambat, bisa dicoba beberapa saat lagi
                            Toast toast = Toast.makeText(getApplicationContext(), "Koneksi ke server sedang gangguan, harap bisa dicoba beberapa saat lagi. Terima kasih.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
            }
            return hasil;
        }

        /**
         * Runs on the UI thread for each publishProgress value. The dialog adds each value to its
         * total, while the bar and the label are set to the value itself: after 5 and 10, the
         * dialog is at 15 and the bar at 10.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);

            progressBar.setProgress(progress[0]);
            tpbar.setText("Progress (" + progress[0].toString() + " %)");
        }

        /**
         * The final dismiss; it also runs on passes that stop before any navigation.
         */
        @Override
        protected void onPostExecute(String results) {
            dialog.dismiss();

        }
    }

    /**
     * Refreshes the komplain, saran and forum ticket data with the same list-then-insert pattern
     * as konek, posting each status after its data.
     */
    public class subproses2 extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Splash.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(), "komplain");
                String Notiket_kosong = Mod.getsavenotiketkosongkomplain();
                if (!Notiket_kosong.equalsIgnoreCase("")) {
                    hasil = Mod.GetInsertNotiketKomplainSaran("komplain", Notiket_kosong);
                }
                // Posted right after the komplain tickets are handled, where konek posts all four
                // statuses together at the end.
                hasil = Mod.PostSaveDataSQL("Komplain", "komplain saran not aktif", f.URL_POST_SAVE_DATA1);

                hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(), "saran");
                Notiket_kosong = Mod.getsavenotiketkosongsaran();
                if (!Notiket_kosong.equalsIgnoreCase("")) {
                    hasil = Mod.GetInsertNotiketKomplainSaran("saran", Notiket_kosong);
                }
                hasil = Mod.PostSaveDataSQL("Saran", "komplain saran not aktif", f.URL_POST_SAVE_DATA1);

                // This dialog uses the spinner style, so this value moves no visible progress bar.
                publishProgress(90);
                hasil = Mod.GetListNotiketForum(Mod.getsavenamaperumahan().toString());
                Notiket_kosong = Mod.getsavenotiketkosongforum();
                if (!Notiket_kosong.equalsIgnoreCase("")) {
                    hasil = Mod.GetInsertNotiketForum(Notiket_kosong);
                }
                hasil = Mod.GetListNotiketForumDetail(Mod.getsavenamaperumahan().toString());
                Notiket_kosong = Mod.getsavenotiketkosongforumdetail();
                if (!Notiket_kosong.equalsIgnoreCase("")) {
                    hasil = Mod.GetInsertNotiketForumDetail(Notiket_kosong);
                }

                hasil = Mod.PostSaveDataSQL("", "forum not aktif", f.URL_POST_SAVE_DATA1);

            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });
            }
            return hasil;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        @Override
        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    /**
     * Refreshes the panic, announcement, ads, family, feedback, document, bank and vendor data
     * with the same calls konek makes, without the account checks.
     */
    public class subproses extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Splash.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                hasil = Mod.GetLogPanic(Mod.getsavenamaperumahan().toString());
                hasil = Mod.GetLogPanicDetail(Mod.getsavenamaperumahan().toString());
                hasil = Mod.GetDetailPengumuman(Mod.getsavenamaperumahan().toString());
                hasil = Mod.GetDetailAds(Mod.getsavenamaperumahan().toString());
                // Uses the tempidpelanggan value from the last konek pass; if it is still empty,
                // these customer-keyed calls receive an empty string.
                hasil = Mod.GetListKeluargaku(tempidpelanggan);
                hasil = Mod.GetJenisPengumuman();
                hasil = Mod.GetGeotagPengaduan(Mod.getsavenamaperumahan().toString());

                hasil = Mod.GetLogNotifFcm(Mod.getsaveuser().toString());
                hasil = Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());
                hasil = Mod.GetKomenBelanja(Mod.getsavenamaperumahan().toString());

                publishProgress(70);

                hasil = Mod.GetTransEdoc(Mod.getsavenamaperumahan().toString());

                hasil = Mod.GetRekBankPengelola(Mod.getsavenamaperumahan().toString());
                hasil = Mod.GetRekBankUsr(tempidpelanggan);
                hasil = Mod.GetHasilKonfirmasiPemb(tempidpelanggan);
                hasil = Mod.GetInsertVendor(Mod.getsavenamaperumahan());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });
            }
            // Returns the last call's reply, or the previous value of the shared hasil field if
            // the first call throws.
            return hasil;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        @Override
        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }
}
