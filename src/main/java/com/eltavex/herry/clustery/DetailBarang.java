/*
 * Shows one buy/sell listing and its comments, and lets the user comment on it or tell the seller
 * of their interest. MasukkanData reads the listing from local SQLite tables through Mod. It uses
 * the transaction id and item name saved in Mod, fills the labels and loads the picture with
 * Picasso. Munculkandata then lists the comments stored for that transaction, newest first. The
 * comment and interest actions run AsyncTasks that call server methods on Mod and func1, then send
 * an FCM push to the seller. The tasks share activity fields that MasukkanData sets, such as
 * IdTransBB, emailpenjual and NoIklan, so it must run before any of them.
 */
package com.eltavex.herry.clustery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as its own click listener, but only the btnminat id is handled in onClick; the comment
 * button gets its own anonymous listener in onCreate.
 */
public class DetailBarang extends AppCompatActivity implements View.OnClickListener {

    ImageView imageView;
    /**
     * Filled by MasukkanData: t2 holds the customer name, t3 the customer id, t4 the email, t5 the
     * phone, t6 the item name, t7 the formatted price, t8 the item description and tidbarang the
     * transaction id.
     */
    TextView t2, t3, t4, t5, t6, t7, t8, tidbarang;
    TextView tperumahan;
    Button btnminat;
    /**
     * Opens the add-comment dialog.
     */
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton fabButton;

    ListView lv;
    String connString = "";
    /**
     * Latest reply from a server call. The background tasks overwrite it at each step and the
     * toasts they post to the UI thread read it.
     */
    String hasil = "";
    String qry = "";

    String varpasslama = "";
    String varpassbaru = "";
    /**
     * Seller email from the shown listing. onClick compares it with the logged-in user, and both
     * push tasks use it to find the seller's FCM token.
     */
    String emailpenjual = "";

    /**
     * Text typed in the comment dialog; datakomenbbkesvr sends it to the server.
     */
    String KomentarAnda = "";
    /**
     * Transaction id of the row shown; getModel filters comments with it and the server calls use
     * it as the key.
     */
    String IdTransBB = "";
    /**
     * These four are filled by ambildata from server lookups that report "done..".
     */
    String EMailTujuan = "";
    String idclusterdetailBB = "";
    String Firstname = "";
    String FirstnamePeminat = "";
    String PhonePeminat = "";
    /**
     * FCM token found for the seller in T_FCM_Token. Each push task resets it to empty before
     * looking it up.
     */
    String tokentujuan = "";
    /**
     * Listing number quoted in push texts; MasukkanData sets it equal to IdTransBB.
     */
    String NoIklan = "";

    /**
     * Gives access to the local database (OpenDB, OurDb) and to the saved user and session values
     * read through its getsave... methods.
     */
    SqlFunction Mod;
    Func1 func1;
    Bitmap bp = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailbarang);

        try {

            // Replaces the action bar with a white custom view that has no elevation.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.White)));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.drawable.customactionbar);
            actionBar.setElevation(0);

            fabButton = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) findViewById(R.id.fabButton);
            t2 = (TextView) findViewById(R.id.t2);
            t3 = (TextView) findViewById(R.id.t3);
            t4 = (TextView) findViewById(R.id.t4);
            t5 = (TextView) findViewById(R.id.t5);
            t6 = (TextView) findViewById(R.id.t6);
            t7 = (TextView) findViewById(R.id.t7);
            t8 = (TextView) findViewById(R.id.t8);
            tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
            tidbarang = (TextView) findViewById(R.id.tidbarang);
            btnminat = (Button) findViewById(R.id.btnminat);

            imageView = (ImageView) findViewById(R.id.Img1);
            lv = (ListView) findViewById(R.id.listView1);

            // Mod must exist before MasukkanData and getModel, which both open the database
            // through it.
            Mod = new SqlFunction(DetailBarang.this);
            tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());

            DetailBarang.setListViewHeightBasedOnChildren(lv);

            // bersihkan set
            t2.setText("");
            t3.setText("");
            t4.setText("");
            t5.setText("");
            t6.setText("");
            t7.setText("");
            t8.setText("");
            tidbarang.setText("");

            // Must run before Munculkandata, because the comment query filters on IdTransBB, which
            // only MasukkanData sets.
            MasukkanData();

            // Asks the parent not to intercept touches so the image and the list can take their
            // own gestures. Returning false still lets the view handle the event normally.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            lv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            fabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // custom dialog
                    int widthnya = (int) (DetailBarang.this.getResources().getDisplayMetrics().widthPixels * 0.99);
                    int heightnya = (int) (DetailBarang.this.getResources().getDisplayMetrics().heightPixels * 0.4);
                    final Dialog dialog = new Dialog(DetailBarang.this);
                    dialog.setContentView(R.layout.komentar_add);
                    dialog.setTitle("Komentar Anda");
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.TOP);
                    window.setLayout(widthnya, heightnya);
                    dialog.show();
                    final EditText tnote = (EditText) dialog
                            .findViewById(R.id.tnote);
                    Button btnsubmit = (Button) dialog
                            .findViewById(R.id.btnsubmit);
                    btnsubmit
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    KomentarAnda = tnote.getText()
                                            .toString();
                                    // An empty comment is not sent, but the dialog closes either
                                    // way.
                                    if (!KomentarAnda.equals("")) {
                                        new datakomenbbkesvr().execute();
                                    }
                                    dialog.dismiss();
                                }
                            });

                }
            });

            Munculkandata();
            btnminat.setOnClickListener(this);

        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                    0);
            toast.show();
        }
    }

    /**
     * Sets the list's height to the sum of its row heights so it can sit fully expanded inside a
     * scrolling parent. It does nothing when the list has no adapter yet.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // Width spec is UNSPECIFIED, so each row is measured at its natural width rather than
        // clipped to the list width.
        int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(),
                MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter can reuse one
            // view for every measurement.
            view = listAdapter.getView(i, view, listView);
            // Only the first view gets explicit WRAP_CONTENT layout params so that measure has
            // params to read; later calls may reuse that same view.
            if (i == 0) {
                view.setLayoutParams(new LayoutParams(desiredWidth,
                        LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between rows, hence count - 1. For example, three rows of 100 px with
        // a 2 px divider give 300 + 2*2 = 304 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /************* muncul komentar *****************/
    private void Munculkandata() {
        // Rebuilds the adapter from getModel on each call, so calling it again after a comment is
        // saved reloads the list. Any error leaves the old list and is ignored.
        try {

            ArrayAdapter<Model2forKomen> adapter = new ListviewCustomAdapter2forKomenBB(
                    this, getModel());

            lv.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    // menambahkan model satuan ke list model
    private Model2forKomen get(String s, String x) {
        // Wraps a heading and a body text into one list item.
        return new Model2forKomen(s, x);
    }

    /**
     * Reads the comments for IdTransBB from the local comment table. Each row becomes a heading
     * line and a text line.
     */
    private ArrayList<Model2forKomen> getModel() {
        ArrayList<Model2forKomen> list = new ArrayList<Model2forKomen>();
        try {

            // Opens the database before OurDb is used.
            Mod.OpenDB();

            // LIKE with no wildcards in the argument matches the id exactly, apart from case.
            // Casting the sequence to FLOAT sorts it numerically, so "10" comes before "9" in
            // descending order, which a text sort would reverse.
            String Qry = "select  seqkomenbb, seqbelanja, idtransbelanja , "
                    + "notiketkomenbelanja, isikomenbb, idcustkomenbb, "
                    + "namacustkomenbb , deokomenbb, domkomenbb, statuskomenbb"
                    + "    from T_Komen_Belanja_Barang where idtransbelanja"
                    + " like ? order by cast( seqkomenbb as FLOAT)  desc ";
            Cursor c = Mod.OurDb.rawQuery(Qry,
                    new String[] { String.valueOf(IdTransBB) });

            int iIDCUstKomen = c.getColumnIndex("idcustkomenbb");
            int iNamaCustKomen = c
                    .getColumnIndex("namacustkomenbb");
            int iDOM = c.getColumnIndex("domkomenbb");
            int iKet = c.getColumnIndex("isikomenbb");

            c.moveToFirst();
            while (c.isAfterLast() == false) {

                // The heading is the upper-cased name and id followed by the domkomenbb value on a
                // new line. For example, name "abc" and id "u1" give "ABC ( U1 )\n<dom>". A null
                // name or id throws here; the catch below turns that into a toast and returns the
                // rows gathered so far.
                String N1 = "" + (c.getString(iNamaCustKomen)).toUpperCase()
                        + " ( " + (c.getString(iIDCUstKomen)).toUpperCase()
                        + " )" + "\n" + ((c.getString(iDOM))) + "";

                String N2 = "" + c.getString(iKet) + "";

                list.add(get(N1, N2));

                c.moveToNext();
            }

            c.close();

        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                    0);
            toast.show();
        }

        return list;
    }

    /*----------- Function myToken ---------------------*/
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Gets the current Firebase instance token and stores it through Mod. masukkantoken later
        // reads it back with getsavetokenfcm.
        Log.d("kokokok", "Refreshed tokennya nih : " + refreshedToken);

        Mod.setsavetokenfcm(refreshedToken);
    }

    /*========================== Masuk data ================================*/
    private void MasukkanData() {

        // The item name and transaction id saved in Mod select which listing is shown; both go
        // into LIKE parameters.
        String namabarang = Mod.getsavebarangBB();
        String idtransBB = Mod.getsaveidtransBB();
        // Groups thousands and drops decimals, using the default locale's separator. For example,
        // "2500000" shows as "2,500,000".
        DecimalFormat formatter = new DecimalFormat("#,##0");

        try {

            Mod.OpenDB();

            // The left outer join keeps the listing even when it has no detail row; seqdet is then
            // null.
            String Qry = "select idtrans ,idpelanggan, namapelanggan, "
                    + "hargabarang, ketbarang,  email, phone, "
                    + "T_BelanjaBarang2.seqjualsewa seqdet  from T_BelanjaBarang"
                    + " left outer join T_BelanjaBarang2 on "
                    + "T_BelanjaBarang.idtrans = T_BelanjaBarang2.idtrans2"
                    + "  where  idtrans like ? and namabarang like ?";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[] {
                    String.valueOf(idtransBB), String.valueOf(namabarang) });

            int iIdcust = c.getColumnIndex("idpelanggan");
            int iNamacust = c.getColumnIndex("namapelanggan");
            int iHarga = c.getColumnIndex("hargabarang");
            int iKet = c.getColumnIndex("ketbarang");
            int iEmail = c.getColumnIndex("email");
            int iPhone = c.getColumnIndex("phone");
            int iIDTrans = c.getColumnIndex("idtrans");
            int iSeq = c.getColumnIndex("seqdet");

            c.moveToFirst();
            // Every matching row overwrites the labels and fields, so the last row returned is the
            // one shown.
            while (c.isAfterLast() == false) {
                idclusterdetailBB = c.getString(iIdcust);
                t2.setText((c.getString(iNamacust)));
                t6.setText(namabarang);
                // A price that is not a number throws NumberFormatException. The catch shows it as
                // a toast, and the labels after this one in that row stay unset.
                t7.setText(formatter.format(Double.parseDouble((c
                        .getString(iHarga)))));
                t8.setText((c.getString(iKet)));
                t3.setText(idclusterdetailBB);
                t4.setText((c.getString(iEmail)));
                emailpenjual = (c.getString(iEmail));
                t5.setText((c.getString(iPhone)));
                tidbarang.setText((c.getString(iIDTrans)));
                // IdTransBB comes from the row, not the saved value, and later steps use it as the
                // key for comments, email lookups and push texts.
                IdTransBB = (c.getString(iIDTrans));
                NoIklan = IdTransBB;

                String Seqnya = c.getString(iSeq).toString();
                // Picture URL is the base URL plus "pict_" + detail sequence + ".jpg". For
                // example, seqdet 42 gives "<base>pict_42.jpg".
                String urlnya = Func1.URL_SHOW_PICT_JUALSEWA_VIA_PICASSO
                        + "pict_" + Seqnya + ".jpg";

                // RGB_565 uses 2 bytes per pixel instead of 4, and NO_CACHE skips reading and
                // writing Picasso's memory cache, so each visit fetches the picture again.
                Picasso.with(getApplicationContext()).load(urlnya)
                        .config(Bitmap.Config.RGB_565).noFade()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(imageView);

                c.moveToNext();
            }
            c.close();

        } catch (Exception e) {
            Toast toast = Toast.makeText(this, e.getMessage(),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                    0);
            toast.show();
        }
    }

    /*------------------------- onClick ---------------------------*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            /*------------------------ btnminat ------------------------*/
            case R.id.btnminat:

                // Checks the network before anything else; with no connection only a toast is
                // shown.
                if (isOnline()) {
                    String IDAccPeminat = Mod.getsaveemailuser();

                    // The seller cannot register interest in their own listing; the emails are
                    // compared without regard to case.
                    if (IDAccPeminat.equalsIgnoreCase(emailpenjual)) {
                        Toast toast = Toast
                                .makeText(
                                        getApplicationContext(),
                                        "Maaf, anda tidak bisa melanjutkan proses, karena ID Account sama.",
                                        Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                                0);
                        toast.show();
                    } else {
                        openAlert();
                    }
                } else {
                    Toast toast = Toast
                            .makeText(getApplicationContext(),
                                    "Harap periksa koneksi internet anda.",
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                            0);
                    toast.show();
                }

                break;

        }

    }

    /*--------- openAlert ----------*/
    private void openAlert() {
        // Asks for confirmation before the interest is sent. "No" only cancels the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                DetailBarang.this);
        alertDialogBuilder.setTitle("Informasi");
        alertDialogBuilder.setMessage("Apakah anda minat dengan iklan ini ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Both tasks start from the UI thread. Since API 11, AsyncTask.execute
                        // runs tasks one after another on a single background thread, so the push
                        // task finishes before the email task begins.
                        new sendhttppost2server().execute("");
                        new ambildata().execute("");

                    }
                });
        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Stretches the dialog window to fill the screen in both directions.
        window.setLayout(android.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.app.ActionBar.LayoutParams.MATCH_PARENT);
        alertDialog.show();
    }

    // cek online 9ga jaringan
    public boolean isOnline() {
        // Returns true when there is an active network that is connected or connecting. When no
        // network is active, getActiveNetworkInfo gives null and the result is false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /*--------- ambildata ------------*/

    public class ambildata extends AsyncTask {
        /**
         * Sends the interest by email in steps: it fetches the server time, looks up the seller's
         * email and name by IdTransBB, looks up the interested user's name and phone, then calls
         * PostSendMailViaCloudBB. Each lookup counts as successful only when the reply is
         * "done..", and the value is then read back from Mod.
         */
        ProgressDialog dialog;
        String SubjectMail = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DetailBarang.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            hasil = "0";
            try {

                hasil = Mod.GetTglJamSvr();
                // A failed time fetch is only shown as a toast; the steps below still run.
                if (!hasil.equalsIgnoreCase("done..")) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(
                                    getApplicationContext(), hasil,
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                    0, 0);
                            toast.show();
                        }
                    });
                }

                hasil = Mod.PostCekEmailTujuan(IdTransBB, "cek email tujuan",
                        func1.URL_POST_SAVE_DATA1);

                if (hasil.equalsIgnoreCase("done..")) {
                    EMailTujuan = Mod.getsaveemailtujuan();
                }

                hasil = Mod.PostCekEmailTujuan(IdTransBB, "cek nama tujuan",
                        func1.URL_POST_SAVE_DATA1);

                if (hasil.equalsIgnoreCase("done..")) {
                    Firstname = Mod.getsavenamaemailtujuan();
                }

                // The interested user is looked up by the saved user value, not by the listing.
                hasil = Mod.PostCekEmailTujuan(Mod.getsaveuser().toString(),
                        "cek nama peminat", func1.URL_POST_SAVE_DATA1);

                if (hasil.equalsIgnoreCase("done..")) {
                    FirstnamePeminat = Mod.getsavenamapeminat();
                    PhonePeminat = Mod.getsavetelppeminat();
                }

                SubjectMail = "Jual-Sewa [ Ecluster ]";
                // The name and phone passed here are read straight from Mod, not from the
                // FirstnamePeminat and PhonePeminat fields set above.
                hasil = Mod.PostSendMailViaCloudBB(
                        EMailTujuan,
                        Firstname,
                        IdTransBB,
                        Mod.getsavebarangBB().toString(),
                        Mod.getsavenamapeminat().toString(),
                        Mod.getsavetelppeminat().toString(),
                        Mod.getsaveemailuser().toString(),
                        SubjectMail,
                        Mod.getsaveidpelanggan().toString(),
                        "detail barang jual beli",
                        "");

                // "done.." marks success for the mail call; any other reply is shown in a toast
                // after the "From mail via cloud posisi BB" prefix.
                if (hasil.equalsIgnoreCase("done..")) {
                    dialog.dismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast
                                    .makeText(
                                            DetailBarang.this,
                                            "Minat anda sudah disampaikan ke email pengiklan.",
                                            Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                    0, 0);
                            toast.show();
                        }

                    });
                } else {
                    dialog.dismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(
                                    getApplicationContext(),
                                    "From mail via cloud posisi BB : "
                                            + hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                    0, 0);
                            toast.show();
                        }

                    });
                }
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(DetailBarang.this, e
                                .getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                                0);
                        toast.show();
                    }
                });
            }
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    // onclick jualsewa ( ada peminatnya )
    public class sendhttppost2server extends AsyncTask {
        /**
         * Sends a push to the seller that someone is interested, using the seller's FCM token from
         * the local T_FCM_Token table.
         */
        ProgressDialog dialog;

        String Pesan = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DetailBarang.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... arg0) {

            String Hasil = "";

            try {


                // Reset so a token from an earlier run is never reused when no row matches now.
                tokentujuan = "";
                String Perumahan = Mod.getsavenamaperumahan();

                Mod.OpenDB();
                // Looks the token up by the seller's email; if several rows match, the last one
                // read wins.
                String Qry = "select tokenidfcm   from T_FCM_Token where emailfcm"
                        + " like ?";
                Cursor c = Mod.OurDb.rawQuery(Qry,
                        new String[] { String.valueOf(emailpenjual) });
                int iToken = c.getColumnIndex("tokenidfcm");

                c.moveToFirst();
                while (c.isAfterLast() == false) {
                    tokentujuan = c.getString(iToken);
                    c.moveToNext();
                }
                c.close();

                // With no token no request is made and only Pesan records why.
                if (!tokentujuan.equals("")) {

                    String isibody = "Iklan No." + NoIklan
                            + " anda sudah ada peminat";
                    String headnotif = "eCluster - " + Perumahan;

                    // Form body for the push call. For example, NoIklan "T01" gives isibody "Iklan
                    // No.T01 anda sudah ada peminat", jenis "minatbarang", to "personal" and from
                    // set to the user's email.
                    String dataUrlParameters = "tokentujuan="
                            + tokentujuan
                            + "&isibody=" + isibody
                            + "&head=" + headnotif
                            + "&jenis=minatbarang&to=personal&from="
                            + Mod.getsaveemailuser();

                    Hasil = func1.HttpPostToFcm(
                            func1.URL_SEND_FCM_FROM_CLIENT,
                            dataUrlParameters);

                    dialog.dismiss();

                    Pesan = Hasil;
                    // The push call reports success as "done", with no trailing dots, unlike the
                    // "done.." the Mod server calls return.
                    if (Hasil.equalsIgnoreCase("done")) {
                        Pesan = "Minat anda sudah disampaikan via notifikasi.";
                    } else {
                        Pesan = "Minat anda gagal disampaikan via notifikasi.";
                    }
                } else {
                    Pesan = "Notif gagal, karena token fcm masih kosong.";
                }

            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast
                                .makeText(DetailBarang.this,
                                        e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                                0);
                        toast.show();
                    }

                });
            }
            return Hasil;
        }

        protected void onProgressUpdate(Integer... progress) {

            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();

        }
    }

    // masukkan token
    public class masukkantoken extends AsyncTask {
        /**
         * Registers the saved FCM token with the server under the user's email, then clears the
         * local token table and refills it from the server for the saved housing name. The push
         * tasks read their tokens from that table.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DetailBarang.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            hasil = "0";
            Boolean update = true;
            try {

                String Nilaitoken = Mod.getsavetokenfcm();

                // A null saved token skips the registration and the refresh.
                if (Nilaitoken != null) {

                    hasil = Mod.PostInsertFcm(Mod.getsaveemailuser(),
                            Nilaitoken, "masukkan fcm",
                            "");

                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(
                                        getApplicationContext(), hasil,
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                        0, 0);
                                toast.show();
                            }
                        });

                    }

                    // The local token table is truncated before PostGetFcmPerumahan is called, so
                    // stale tokens never mix with the new ones.
                    Mod.OpenDB();
                    Mod.TruncateFCMToken();

                    hasil = Mod.PostGetFcmPerumahan(Mod
                                    .getsavenamaperumahan().toString(), "get fcm token",
                            func1.URL_POST_SAVE_DATA1);

                    if (!hasil.equalsIgnoreCase("done..")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(
                                        getApplicationContext(), hasil,
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                        0, 0);
                                toast.show();
                            }
                        });
                    }

                } // end token not equal null

                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
            }
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {

            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    // sent data komen into server
    public class datakomenbbkesvr extends AsyncTask {
        /**
         * Posts the typed comment. It fetches the server time, builds a ticket, inserts the
         * comment, then pulls it back by ticket; if that works it pushes a notification to the
         * seller and reloads the list.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DetailBarang.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu..."); // set your message to be
            // displayed
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            hasil = "0";
            try {
                // The ticket below is built from date and time values that Mod holds after this
                // call; a failure is only shown as a toast.
                hasil = Mod.GetTglJamSvr();
                if (!hasil.equalsIgnoreCase("done..")) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(
                                    getApplicationContext(), hasil,
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                    0, 0);
                            toast.show();
                        }
                    });
                } // end if

                // Ticket takes the form "CSHOP.<tgl>.<jam>" and is the key used to pull the
                // comment back from the server.
                String NoTiketKomen = "CSHOP." + Mod.getsavetglsvr().toString()
                        + "." + Mod.getsavejamsvr().toString();

                // Commenter name is the saved first and last name joined by a space.
                String namausernya = Mod.getsavefirstname() .toString()
                        + " " + Mod.getsavelastname() .toString();

                hasil = Mod.PostInsertKomentarBarang(
                        NoTiketKomen,
                        KomentarAnda,
                        Mod.getsaveemailuser().toString(),
                        namausernya,
                        IdTransBB,
                        "masukkan komentar belanja barang",
                        "");

                // The insert reports success as "done"; anything else is shown, but the fetch by
                // ticket below is still tried.
                if (!hasil.equalsIgnoreCase("done")) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(
                                    getApplicationContext(), hasil,
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                    0, 0);
                            toast.show();
                        }
                    });
                } // end if !hasil.equalsIgnoreCase("done")


                // ambil data
                hasil = Mod.PostGetKomenBelanjaBarangByNoTiket(NoTiketKomen,
                        "cek komen belanja barang by notiket",
                        func1.URL_POST_SAVE_DATA1);

                if (hasil.equalsIgnoreCase("done..")) {

                    // kirimkan notifikasi
                    runOnUiThread(new Runnable() {
                        public void run() {

                            // Started on the UI thread, as the AsyncTask rules require.
                            // Munculkandata also changes the ListView, which must happen on the UI
                            // thread.
                            new sendhttppost2server_forBB().execute("");
                            Munculkandata();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(),
                                    hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                    0, 0);
                            toast.show();
                        }
                    });
                }

                dialog.dismiss();

            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(DetailBarang.this, e
                                .getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                                0);
                        toast.show();
                    }

                });
            }
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {

            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();

        }
    }

    // sent http post kekomen bb
    public class sendhttppost2server_forBB extends AsyncTask {
        /**
         * Sends a push to the seller that the listing got a comment, in the same way as
         * sendhttppost2server but with jenis "Jual-Sewa".
         */
        ProgressDialog dialog;

        String Pesan = "";
        String Qry = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(DetailBarang.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... arg0) {

            String Hasil = "";
            // The seller email is copied once at the start and used as the token lookup key.
            String emailasal = emailpenjual;

            try {

                String Jenisnya = "Jual-Sewa";
                tokentujuan = "";
                String Perumahan = Mod.getsavenamaperumahan();
                Mod.OpenDB();
                Qry = "select tokenidfcm"
                        + "   from T_FCM_Token where emailfcm"
                        + " like ?";
                Cursor c = Mod.OurDb.rawQuery(Qry,
                        new String[] { String.valueOf(emailasal) });

                int iToken = c.getColumnIndex("tokenidfcm");
                // The cursor is read only when it has rows; otherwise tokentujuan stays empty and
                // no push is sent.
                if (c.getCount() > 0) {

                    c.moveToFirst();
                    while (c.isAfterLast() == false) {
                        tokentujuan = c.getString(iToken);
                        c.moveToNext();
                    }
                    c.close();

                }

                if (!tokentujuan.equals("")) {
                    // For example, NoIklan "T01" gives "Iklan No.T01 dikomentari" followed by the
                    // commenting user's email.
                    String isibody = "Iklan No."
                            + NoIklan
                            + " dikomentari "
                            + Mod.getsaveemailuser()
                            .toString();
                    String headnotif = "eCluster - " + Perumahan;

                    String dataUrlParameters = "tokentujuan="
                            + tokentujuan
                            + "&isibody=" + isibody
                            + "&head=" + headnotif
                            + "&jenis=" + Jenisnya
                            + "&to=personal&from="
                            + Mod.getsaveemailuser();

                    Hasil = func1.HttpPostToFcm(
                            func1.URL_SEND_FCM_FROM_CLIENT,
                            dataUrlParameters);

                    dialog.dismiss();

                    Pesan = Hasil;
                    // "done" from the push call counts as success, as in sendhttppost2server;
                    // Pesan is set but never shown.
                    if (Hasil.equalsIgnoreCase("done")) {
                        Pesan = Jenisnya
                                + " anda sudah disampaikan via notifikasi.";
                    } else {
                        Pesan = Jenisnya
                                + " anda gagal disampaikan via notifikasi.";
                    }
                } else {
                    Pesan = "Notif gagal, karena token fcm masih kosong.";
                }

            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(DetailBarang.this,
                                "pesan :" + e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                                0);
                        toast.show();
                    }

                });
            }
            return Hasil;
        }

        protected void onProgressUpdate(Integer... progress) {

            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();

        }
    }

}
