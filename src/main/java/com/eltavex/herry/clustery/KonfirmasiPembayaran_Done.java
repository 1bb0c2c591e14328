/*
 * Shows the result of a payment confirmation. onCreate loads the transfer record that matches the
 * stored payment confirmation number from the local T_Konfirmasi_Transfer table into NoKonfirmasi
 * and the V fields. It then starts sendmaildannotif and renders a thank-you message with the
 * payment method and the amount grouped by thousands. The background task reuses those fields to
 * send an FCM notice to gruppengelola and a payment mail that carries the full transfer details.
 * Errors in loading or formatting appear as a centered toast, and the submit button closes the
 * screen.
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
import java.text.DecimalFormat;

public class KonfirmasiPembayaran_Done extends AppCompatActivity implements View.OnClickListener {
    TextView tket;
    String connString = "";
    TextView tmandiri;
    TextView tperumahan;
    /**
     * Written by the background task, first with the FCM reply and then with the mail reply, and
     * read by the UI-thread toast.
     */
    String hasil = "";
    Button btnsubmit;
    Connection conn;
    String qry = "";
    String Vcluster = "";
    String Vidcust = "";
    String Vemailuser = "";
    String Vbankasal = "";
    String Vnorekasal = "";
    String Vtgl = "";
    String Vjam = "";
    String Vnominal = "";
    String Vket = "";
    String Vmetode = "";
    String Vbanktujuan = "";
    String Vnorektujuan = "";
    /**
     * The confirmation number as stored in the matched row. It is sent in the mail instead of the
     * session value used for the lookup.
     */
    String NoKonfirmasi = "";


    String Vnamapengirim = "";

    Integer tinggi = 0;

    /**
     * Supplies the local database through OpenDB and OurDb, plus the session values read through
     * the getsave methods.
     */
    SqlFunction serverApi;
    Func1 fcmHelper;

    LinearLayout.LayoutParams layoutparamstbca, layoutparamstmandiri;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konfirmasipembayaran_done);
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

            String Qry = "select " +
                    " nokonfirmasi, metodepembayaran, darinorek, dari, " +
                    "  kenorek,ke ,tgltransfer , " +
                    "  jamtransfer,keterangan ,idcust , " +
                    "  cluster,nominal ,username, " +
                    " namapengirim from T_Konfirmasi_Transfer where nokonfirmasi like ? ";
            // LIKE with no wildcards in the bound number matches the stored number while ignoring
            // ASCII case. A % or _ in the value would widen the match.
            Cursor c = serverApi.OurDb.rawQuery(Qry, new String[]{serverApi.getsavenokonfirmasipembayaran().toString()});

            int iNoKonfirmasi = c.getColumnIndex("nokonfirmasi");
            int iRowTKFmetodepembayaran = c.getColumnIndex("metodepembayaran");
            int iRowTKFdarinorek = c.getColumnIndex("darinorek");
            int iRowTKFdari = c.getColumnIndex("dari");
            int iRowTKFkenorek = c.getColumnIndex("kenorek");
            int iRowTKFke = c.getColumnIndex("ke");
            int iRowTKFtgltransfer = c.getColumnIndex("tgltransfer");
            int iRowTKFjamtransfer = c.getColumnIndex("jamtransfer");
            int iRowTKFket = c.getColumnIndex("keterangan");
            int iRowTKFidcust = c.getColumnIndex("idcust");
            int iRowTKFcluster = c.getColumnIndex("cluster");
            int iRowTKFnominal = c.getColumnIndex("nominal");
            int iRowTKFusername = c.getColumnIndex("username");
            int iRowTKFnamapengirim = c.getColumnIndex("namapengirim");

            // Every row overwrites the same fields, so only the last matching row is kept. With no
            // match, all fields stay empty strings.
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (c.isAfterLast() == false) {
                    // Columns map across under different names: dari and darinorek give the sender
                    // bank and account, ke and kenorek give the destination, and username gives
                    // the email.
                    NoKonfirmasi = c.getString(iNoKonfirmasi);
                    Vmetode = c.getString(iRowTKFmetodepembayaran);
                    Vbankasal = c.getString(iRowTKFdari);
                    Vnorekasal = c.getString(iRowTKFdarinorek);
                    Vtgl = c.getString(iRowTKFtgltransfer);
                    Vjam = c.getString(iRowTKFjamtransfer);
                    Vnominal = c.getString(iRowTKFnominal);
                    Vket = c.getString(iRowTKFket);
                    Vnorektujuan = c.getString(iRowTKFkenorek);
                    Vbanktujuan = c.getString(iRowTKFke);
                    Vcluster = c.getString(iRowTKFcluster);
                    Vidcust = c.getString(iRowTKFidcust);
                    Vemailuser = c.getString(iRowTKFusername);
                    Vnamapengirim = c.getString(iRowTKFnamapengirim);

                    c.moveToNext();
                }

            }
            c.close();

            // The task is launched before the amount is parsed, so the notice and mail go out even
            // if the formatting below fails.
            new sendmaildannotif().execute("");

            // With a default locale that groups with commas, a nominal of 1500000 becomes
            // 1,500,000 and 2500.75 rounds to 2,501. The grouping character follows the device
            // locale.
            DecimalFormat formatter = new DecimalFormat("#,##0");

            // Double.parseDouble throws on an empty or non-numeric Vnominal, for example when no
            // row matched. In that case tket keeps its layout text and the catch below shows the
            // message.
            tket.setText(Html.fromHtml("<b>Konfirmasi Pembayaran Sukses</b><br/><br/>"
                    + "Terima kasih, Anda telah sukses mengkonfirmasi pembayaran dengan metode  " + Vmetode + ".<br/>"
                    + "Pembayaran yang telah dikonfirmasi Rp. " + formatter.format(Double.parseDouble(Vnominal)) + "<br/>  Atas kontribusi anda, kami ucapkan terima kasih.<br/>"));

        } catch (Exception e) {

            // Catches failures from the database, the query, the parse and the text building
            // alike, and shows only the exception message.
            Toast t = Toast.makeText(KonfirmasiPembayaran_Done.this, e.getMessage(), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }

        btnsubmit.setOnClickListener(this);
    }


    /**
     * True only when an active network is reported as connected or connecting. A null NetworkInfo
     * means there is no active network, so the method returns false.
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

            // Closing the activity is the only action; no data changes here.
            case R.id.btnsubmit:
                finish();
                break;
        }
    }


    // Notifies the managers via FCM and mails the payment confirmation to the user.
    public class sendmaildannotif extends AsyncTask {
        /**
         * Holds a status sentence built from Hasil at the end of doInBackground.
         */
        String Pesan = "";
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // The spinner dialog is created and configured before the background work starts, so
            // each dismiss call has an object to act on.
            dialog = new ProgressDialog(KonfirmasiPembayaran_Done.this);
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

                // Both the notification text and the title come from stored session values, not
                // from the transfer row.
                String isibody = serverApi.getsavefirstname().toString() + " (" + serverApi.getsaveposisicluster().toString() + ") melakukan konfirmasi pembayaran.";
                String headnotif = "Ecluster - " + serverApi.getsavenamaperumahan().toString();
                // tokentujuan is left empty and the target is to=gruppengelola. The sender is the
                // stored user email, and the values are appended without URL encoding.
                String dataUrlParameters = "tokentujuan=&isibody=" + isibody + "&head=" + headnotif + "&jenis=KONFIRMASI_PEMBAYARAN&to=gruppengelola&from=" + serverApi.getsaveemailuser();
                hasil = fcmHelper.HttpPostToFcm(fcmHelper.URL_SEND_FCM_FROM_CLIENT, dataUrlParameters);

                String SubjectMail = "Konfirmasi Pembayaran Ecluster";
                // Arguments follow the mail call's fixed order: number, method, sender bank,
                // account and name, destination bank and account, date, time, note, amount, then
                // the stored cluster position and customer id.
                hasil = serverApi.PostSendMailViaCloudKonfirmasi(serverApi.getsaveemailuser(), SubjectMail, serverApi.getsavefirstname().toString(), NoKonfirmasi, Vmetode, Vbankasal, Vnorekasal, Vnamapengirim, Vbanktujuan, Vnorektujuan, Vtgl, Vjam, Vket, Vnominal, serverApi.getsaveposisicluster().toString(), serverApi.getsaveidpelanggan().toString(), "konfirmasi pembayaran", "");
                // The dialog is dismissed before the reply is checked, so it closes on both
                // success and failure.
                dialog.dismiss();
                // Any reply other than done.., compared without regard to case, is shown in a
                // toast together with the mail service's text.
                if (!hasil.equalsIgnoreCase("done..")) {
                    runOnUiThread(new Runnable() {
                        public void run() {


                            Toast toast3 = Toast.makeText(getApplicationContext(), "From mail via cloud Konfirmasi Pembayaran : " + hasil, Toast.LENGTH_SHORT);
                            toast3.setGravity(Gravity.CENTER, 0, 0);
                            toast3.show();


                        }
                    });
                }

                // Hasil is never reassigned after its empty start, so this comparison takes the
                // else branch and Pesan ends as " anda gagal disampaikan via notifikasi.".
                Pesan = Hasil;
                if (Hasil.equalsIgnoreCase("done")) {
                    Pesan = Jenisnya + " anda sudah disampaikan via notifikasi.";
                } else {
                    Pesan = Jenisnya + " anda gagal disampaikan via notifikasi.";
                }

            } catch (final Exception e) {
                // Any exception from the FCM or mail call closes the dialog, is logged under Error
                // connection, and is then reported on the UI thread.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        // CP_Proses_Refresh receives "0" on the UI thread before the error toast
                        // is shown.
                        fcmHelper.CP_Proses_Refresh("0");
                        Toast toast = Toast.makeText(KonfirmasiPembayaran_Done.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }


            return Hasil;
        }

        /**
         * Advances the dialog by the step given in the first argument.
         */
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        /**
         * Because this method takes a String rather than Object, it is a separate overload and not
         * the raw task's result callback.
         */
        protected void onPostExecute(String result) {

            dialog.dismiss();
        }
    }

}
