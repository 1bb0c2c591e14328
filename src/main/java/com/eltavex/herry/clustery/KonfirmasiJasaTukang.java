/*
 * Shows the confirmation screen for a booked AC service job. onCreate reads the booking that
 * matches the stored AC confirmation number from the local T_Tukang_AC table into the V fields. It
 * then starts sendmaildannotif and writes an HTML summary into tket. The background task reads
 * those same fields to build an FCM notice for the gruppengelola recipient and a confirmation
 * mail, so the fields must be filled before execute is called. Any exception while loading or
 * displaying appears as a centered toast, and the submit button only closes the screen.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;

public class KonfirmasiJasaTukang extends AppCompatActivity implements View.OnClickListener {
    TextView tket;
    String connString = "";
    TextView tmandiri;
    TextView tperumahan;
    /**
     * Shared between the task's background thread and its UI-thread toast; the FCM reply stored
     * here is overwritten by the mail reply, so only the mail reply is checked and shown.
     */
    String hasil = "";
    Button btnsubmit;
    Connection conn;
    String qry = "";
    String Vcluster = "";
    String Vidcust = "";
    String Vemailuser = "";
    Integer tinggi = 0;
    /**
     * The booking values are filled from the cursor in onCreate. They stay empty strings when no
     * row matches, and become null when the column holds SQL NULL.
     */
    String Vtgl = "";
    String Vjam = "";
    String Vket = "";
    String Vmetode = "";
    String Vtipeservis = "";
    String Vjenisac = "";
    String Vkondisiac = "";
    String Vmasalah = "";


    /**
     * Gives access to the local database through OpenDB and OurDb, and to the stored session
     * values read through the getsave methods.
     */
    SqlFunction serverApi;
    Func1 fcmHelper;

    LinearLayout.LayoutParams layoutparamstbca, layoutparamstmandiri;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konfirmasijasatukang);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);
        tket = (TextView) findViewById(R.id.tket);
        btnsubmit = (Button) findViewById(R.id.btnsubmit);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        serverApi = new SqlFunction(this);
        tperumahan.setText(serverApi.getsavenamaperumahan().toString());

        try {
            serverApi.OpenDB();

            // This number is the only filter on the query; the same value is read again for the
            // summary text and for the mail.
            String noKonfirmasi = serverApi.getsavenokonfirmasiac().toString();
            // LIKE with a bound value and no wildcards works as an equality match that ignores
            // ASCII case in SQLite. A % or _ inside the number would still act as a wildcard.
            String Qry = "select " +
                    " email, nama, idcluster, pesan, " +
                    "  status,responseopr ,responsetime , " +
                    "  tglpesan,jampesan ,tipeservis , " +
                    "  jenisac,kondisiac ,masalah " +
                    " from T_Tukang_AC where nokonfirmasi like ? order by tglpesan desc, jampesan desc ";
            Cursor c = serverApi.OurDb.rawQuery(Qry, new String[]{noKonfirmasi});

            int iRowTKFtgl = c.getColumnIndex("tglpesan");
            int iRowTKFjam = c.getColumnIndex("jampesan");
            int iRowTKFcluster = c.getColumnIndex("idcluster");
            int iRowTKFmail = c.getColumnIndex("email");
            int iRowTKFtipeservis = c.getColumnIndex("tipeservis");
            int iRowTKFjenisac = c.getColumnIndex("jenisac");
            int iRowTKFkondisiac = c.getColumnIndex("kondisiac");
            int iRowTKFmasalah = c.getColumnIndex("masalah");

            // Each row overwrites the same fields, so the values that remain come from the last
            // row in cursor order. With the descending sort, that is the row with the earliest
            // tglpesan and jampesan.
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (c.isAfterLast() == false) {

                    Vtgl = c.getString(iRowTKFtgl);
                    Vjam = c.getString(iRowTKFjam);
                    Vcluster = c.getString(iRowTKFcluster);
                    Vemailuser = c.getString(iRowTKFmail);
                    Vtipeservis = c.getString(iRowTKFtipeservis);
                    Vjenisac = c.getString(iRowTKFjenisac);
                    Vkondisiac = c.getString(iRowTKFkondisiac);
                    Vmasalah = c.getString(iRowTKFmasalah);

                    c.moveToNext();
                }

            }
            // The cursor is closed before the task starts; the task works only on the copied field
            // values and never on the cursor.
            c.close();

            // The task starts before tket is filled, so the notice and mail are still sent if
            // building the HTML text later throws.
            new sendmaildannotif().execute("");

            // The values are concatenated into HTML unescaped, so any markup they contain is
            // rendered by Html.fromHtml. With no matching row, every detail shows as an empty
            // string.
            tket.setText(Html.fromHtml("<b>Konfirmasi Jasa AC</b><br/><br/>Pemesanan Jasa Service AC anda sudah kami terima.<br/>" +
                    "Berikut detailnya :<br/><br/>" +
                    "No Konfirmasi : " + serverApi.getsavenokonfirmasiac().toString() + "  <br/> " +
                    "Tanggal dan Jam pengerjaan : " + Vtgl + " - " + Vjam + "  <br/> " +
                    "Tipe Servis : " + Vtipeservis + " <br/> " +
                    "Jenis AC : " + Vjenisac + " <br/> " +
                    "Kondisi AC : " + Vkondisiac + " <br/> " +
                    "Deskrisi Masalah : " + Vmasalah + " <br/><br/> " +
                    "Terima kasih atas kepercayaan anda, kami akan selalu memberikan pelayanan yang terbaik untuk anda.<br/>"
            ));

        } catch (Exception e) {

            // Any failure from OpenDB, the query or the text building ends here, and the exception
            // message is shown centered.
            Toast t = Toast.makeText(KonfirmasiJasaTukang.this, e.getMessage(), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }

        btnsubmit.setOnClickListener(this);
    }


    /**
     * Returns true only when an active network exists and is connected or connecting.
     * getActiveNetworkInfo returns null when no network is active.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Finishing the activity returns the user to the previous screen; nothing is saved
            // here.
            case R.id.btnsubmit:
                finish();
                break;
        }
    }


    // Notifies the managers via FCM and mails the service confirmation to the user.
    public class sendmaildannotif extends AsyncTask {
        /**
         * This is built from Hasil at the end of doInBackground.
         */
        String Pesan = "";
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // The dialog is created and configured here, so the later dismiss calls always have an
            // object to act on.
            dialog = new ProgressDialog(KonfirmasiJasaTukang.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... params) {


            String Hasil = "";
            try {

                String Jenisnya = "";


                // Opens the database again on the worker thread before the getsave values are
                // read.
                serverApi.OpenDB();

                String isibody = serverApi.getsavefirstname().toString() + " (" + serverApi.getsaveposisicluster().toString() + ") melakukan konfirmasi jasa ac.";
                String headnotif = "eCluster - " + serverApi.getsavenamaperumahan().toString();
                // Form-style parameters with tokentujuan left empty and to=gruppengelola, so the
                // notice is addressed to that group rather than to a single device token. Values
                // are inserted without URL encoding.
                String dataUrlParameters = "tokentujuan=&isibody=" + isibody + "&head=" + headnotif + "&jenis=KONFIRMASI_AC&to=gruppengelola&from=" + serverApi.getsaveemailuser();
                hasil = fcmHelper.HttpPostToFcm(fcmHelper.URL_SEND_FCM_FROM_CLIENT, dataUrlParameters);

                String SubjectMail = "Konfirmasi Jasa AC";

                // The confirmation number and the user's name and email come from stored session
                // values, while the booking details come from the fields filled in onCreate.
                hasil = serverApi.PostSendMailViaCloudKonfirmasiAC(serverApi.getsaveemailuser(), SubjectMail, serverApi.getsavefirstname().toString(), serverApi.getsavenokonfirmasiac().toString(), Vcluster, Vtgl, Vjam, Vtipeservis, Vjenisac, Vkondisiac, Vmasalah, "konfirmasi ac", "");
                // Only the exact reply done.., in any letter case, counts as success. Any other
                // reply is shown to the user.
                if (hasil.equalsIgnoreCase("done..")) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // Toasts must be shown on the UI thread, and doInBackground runs on a worker
                    // thread.
                    runOnUiThread(new Runnable() {
                        public void run() {


                            Toast toast3 = Toast.makeText(getApplicationContext(), "From mail via cloud Konfirmasi Pembayaran : " + hasil, Toast.LENGTH_SHORT);
                            toast3.setGravity(Gravity.CENTER, 0, 0);
                            toast3.show();


                        }
                    });
                }


                dialog.dismiss();

                // At this point Hasil still holds the empty string and Jenisnya is empty, so the
                // else branch runs and Pesan becomes " anda gagal disampaikan via notifikasi.".
                Pesan = Hasil;
                if (Hasil.equalsIgnoreCase("done")) {
                    Pesan = Jenisnya + " anda sudah disampaikan via notifikasi.";
                } else {
                    Pesan = Jenisnya + " anda gagal disampaikan via notifikasi.";
                }

            } catch (final Exception e) {
                // Network or database errors are logged and then reported as a toast.
                // CP_Proses_Refresh is called with "0" on the UI thread before the toast appears.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        fcmHelper.CP_Proses_Refresh("0");
                        Toast toast = Toast.makeText(KonfirmasiJasaTukang.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();


                    }
                });
            }


            return Hasil;
        }

        /**
         * The argument's first element is the step by which the dialog's progress is advanced.
         */
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        /**
         * This method takes a String, so it does not match the raw AsyncTask's Object-typed
         * callback.
         */
        protected void onPostExecute(String result) {

            dialog.dismiss();
        }
    }

}
