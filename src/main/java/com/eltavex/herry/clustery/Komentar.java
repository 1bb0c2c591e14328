/*
 * Shows one complaint or suggestion ticket from the local database with its thread of comments,
 * and lets the user post a new comment, optionally quoting an earlier one. onCreate fills the
 * ticket labels first, then the comment list, then registers the push token in the background.
 * Posting runs from MunculDialog into datakesvr, which sends the comment, refreshes the local
 * comments and starts sendhttppost2server to notify the ticket owner. The activity fields carry
 * the state these steps share, such as the ticket number, the dialog text and the last server
 * reply. Quoted comments travel between the list, the dialog and the server in a ">>"-separated
 * text form.
 */
package com.eltavex.herry.clustery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Holds the state that onCreate, the comment dialog and the three background tasks read and write.
 * Only onCreate sets up the views and listeners.
 */
public class Komentar extends AppCompatActivity {
    FloatingActionButton fabButton;
    /**
     * The labels get the ticket's group (t2), status (t3), customer id (t4), short customer name
     * (t5), type (t6), content (t8), the housing name and the ticket number. The text of t3 also
     * decides whether new comments are allowed.
     */
    TextView t2,t3,t4,t5,t6,t8,tperumahan, tid;
    ListView lv;
    /**
     * Used for the local SQLite database (OurDb), for the saved settings read through the
     * getsave/setsave calls, and for every server request in this activity.
     */
    SqlFunction Mod;
    ImageView imageView,imglocation;
    /**
     * hasil is written by MunculDialog and by all three background tasks, and toasts read it
     * afterwards. Each task therefore shows whatever reply was stored last.
     */
    String connString = "", hasil="", qry="";
    /**
     * tokentujuan is the push token of the ticket owner, looked up in sendhttppost2server.
     * Jenisnya comes from the ticket's jenissaran column. emailasal is the mail part taken out of
     * the stored customer name.
     */
    String tokentujuan = "",Jenisnya = "",emailasal="";
    Func1 func;
    /**
     * NoTiketKomplain is set by MasukkanData and later used for the geotag lookup, the comment
     * post and the log post. namacust keeps the full stored name. NilaiAwal is the HTML that
     * pre-fills the dialog, and getModel also uses it as a scratch value.
     */
    String KomentarAnda="",NoTiketKomplain="", namacust ="",NilaiAwal ="";
    /**
     * Built by datakesvr before it starts sendhttppost2server, which sends it with the mail
     * request. Because of that order the mail always carries the id of the comment just posted.
     */
    String NoTiketKomen = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.komentar);


        // The action bar shows only the custom layout, on a white background and with no shadow
        // (elevation 0).
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);

        actionBar.setElevation(0);
        // Get the floating action button object.
        fabButton = (FloatingActionButton) findViewById(R.id.fabButton);

        t2 = (TextView)findViewById(R.id.t2);
        t3 = (TextView)findViewById(R.id.t3);
        t4 = (TextView)findViewById(R.id.t4);
        t5 = (TextView)findViewById(R.id.t5);
        t6 = (TextView)findViewById(R.id.t6);
        t8 = (TextView)findViewById(R.id.t8);
        tperumahan = (TextView)findViewById(R.id.tnamaperumahan);
        tid = (TextView) findViewById(R.id.tid);
        lv= (ListView) findViewById(R.id.listView1);
        imageView = (ImageView) findViewById(R.id.imageView);
        imglocation = (ImageView) findViewById(R.id.imglocation);

        // Mod must exist before the housing name is read and before any query below runs.
        Mod=new SqlFunction(this);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());

        // The labels are cleared first, so a ticket with no matching row leaves them empty. An
        // empty t3 is not "selesai", so the comment button stays active in that case.
        t2.setText("");t3.setText("");t4.setText("");
        t5.setText("");t6.setText("");t8.setText("");tid.setText("");



        // Single choice mode with a selector keeps the tapped comment row highlighted.
        lv.setSelector(R.drawable.bg_list_row);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        try {
            // Both listeners ask the parent not to intercept touches, so the list and the picture
            // keep their gestures inside a scrolling parent. Returning false lets each view still
            // handle the touch itself.
            lv.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            // MasukkanData must run before the status check below, because it sets t3 and also
            // NoTiketKomplain, Jenisnya and namacust, which later steps use. Munculkandata finds
            // the comments on its own through the saved ticket id.
            MasukkanData();
            Munculkandata();

            // After MasukkanData, t3 holds "Menunggu", "Diproses" or "Selesai". For a finished
            // ticket the button gets no listener, so tapping it does nothing.
            if (!t3.getText().toString().equalsIgnoreCase("selesai")){
                fabButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Clearing NilaiAwal makes the dialog open empty. Otherwise it could still
                        // hold a quote or the last text written by getModel.
                        NilaiAwal="";
                        // MunculDialog returns at once after showing the dialog. The returned
                        // string is only non-empty when setting up the dialog threw.
                        String Hasil  = MunculDialog();
                        if (!Hasil.equalsIgnoreCase(""))
                        {
                            Toast toast = Toast.makeText(Komentar.this, Hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                    }
                });

            }

            // token registration only runs when the setup above succeeded
            try {
                // The token is saved before the upload task reads it. The task is started only
                // when a network is active, and any failure here is swallowed so that the screen
                // still loads.
                onTokenRefresh();
                if (isOnline()) {
                    new masukkantoken().execute("");
                }
            }
            catch (Exception ex){
            }
        } catch (Exception e) {
            // Any exception from the setup above is shown as a toast, and the rest of onCreate
            // still runs.
            Toast toast = Toast.makeText(Komentar.this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Quoting works the same way as the button: only tickets that are not finished can
                // be commented on.
                if (!t3.getText().toString().equalsIgnoreCase("selesai")) {

                    TextView tpesan1 = (TextView) view.findViewById(R.id.label);
                    TextView tpesan2 = (TextView) view.findViewById(R.id.label2);
                    // A row's text can already contain a quote ending in ">> ". Only the part
                    // after that marker is quoted, so quotes do not nest. For example,
                    // "...quote...>> thanks" gives batas at the marker, and substring(batas +
                    // 2).trim() gives "thanks". A marker at index 0, or no marker, keeps the whole
                    // text.
                    String TempKomentar = tpesan2.getText().toString();
                    int batas = TempKomentar.indexOf(">> ");
                    if (batas > 0) {
                        TempKomentar = TempKomentar.substring(batas + 2).trim();
                    } else {
                        TempKomentar = tpesan2.getText().toString();
                    }


                    // Html.fromHtml in MunculDialog turns this HTML into "quote:", the lowercased
                    // header in brackets and the lowercased message in brackets, each on its own
                    // line, followed by a blank line. datakesvr parses that shape back into the
                    // ">>" form.
                    NilaiAwal = "<small><i>quote:</i><br />" +
                            "<i>[" + tpesan1.getText().toString().toLowerCase() + "]<br />" +
                            "[" + TempKomentar.toLowerCase() + "]</i></small><br /><br />";
                    String Hasil  = MunculDialog();
                    if (!Hasil.equalsIgnoreCase(""))
                    {
                        Toast toast = Toast.makeText(Komentar.this, Hasil, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }


                }
            }
        });
        // Copies the complaint's latitude, longitude and deo into the saved settings, because the
        // map intent carries no extras. When several rows match, the last one is kept. When no row
        // matches, the earlier saved values stay and the map still opens.
        imglocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Mod.OpenDB();
                    String Qry = "select  latitude,longitude, deo, notiketkomplain " +
                            " from T_Geotag_Pengaduan" +
                            " where notiketkomplain like ?";
                    Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(NoTiketKomplain)});

                    int iGeotagPengaduan_latitude = c.getColumnIndex("latitude");
                    int iGeotagPengaduan_longitude = c.getColumnIndex("longitude");
                    int iGeotagPengaduan_deo = c.getColumnIndex("deo");
                    c.moveToFirst();
                    while (c.isAfterLast() == false) {
                        Mod.setsavemylatitude(c.getString(iGeotagPengaduan_latitude));
                        Mod.setsavemylongitude(c.getString(iGeotagPengaduan_longitude));
                        Mod.setsavedeokomplainsaran(c.getString(iGeotagPengaduan_deo));
                        c.moveToNext();
                    }
                    c.close();

                    Intent intent = new Intent(Komentar.this, MapsActivity2.class);
                    startActivity(intent);
                }
                catch (Exception e){
                    Toast.makeText(Komentar.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Back always opens TabPengaduanSaran and finishes this activity instead of returning to the
     * previous screen. Other keys return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent mulai = (new Intent(getApplicationContext(),
                    TabPengaduanSaran.class));
            startActivity(mulai);
            finish();
            return true;

        }
        return false;
    }

    /**
     * The dialog is sized from the screen. On a 1080x1920 display, (int)(1080*0.99) = 1069 wide
     * and (int)(1920*0.4) = 768 high, placed at the top. The submit button copies the text into
     * KomentarAnda and starts datakesvr only for non-empty text. The dialog closes either way.
     */
    private String MunculDialog(){
        hasil = "";
        try {
            int widthnya = (int) ((getResources().getDisplayMetrics().widthPixels)*0.99);
            int heightnya = (int) ((getResources().getDisplayMetrics().heightPixels)*0.4);
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.komentar_add);
            TextView view;
            view = (TextView) dialog.findViewById(R.id.tjudul);
            dialog.setTitle("Komentar Anda");
            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);
            window.setLayout(widthnya, heightnya);
            dialog.show();

            final EditText tnote = (EditText)dialog.findViewById(R.id.tnote);

            final Button btnsubmit = (Button)dialog.findViewById(R.id.btnsubmit);
            // The pre-filled text is rendered from the HTML and the cursor is placed at its end,
            // so the user types after any quote.
            tnote.setText(Html.fromHtml(NilaiAwal), TextView.BufferType.SPANNABLE);
            tnote.setSelection(tnote.getText().length());

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v1) {

                    KomentarAnda =  tnote.getText().toString();
                    if (!KomentarAnda.equals("")) {
                        new datakesvr().execute();
                    }
                    dialog.dismiss();

                }
            });
        }
        catch (Exception e){
            hasil = e.getMessage();
        }
        return hasil;
    }
    /**
     * FirebaseInstanceId.getToken() can return null before a token exists. The value is saved as
     * it is, and masukkantoken skips all its work when the saved token is null.
     */
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("kokokok", "Refreshed tokennya nih : " + refreshedToken);

        Mod.setsavetokenfcm(refreshedToken);
    }
    /**
     * Fills the ticket labels from T_TRANS_Saran for the saved ticket id. If several rows match,
     * the last one wins. If none match, the labels stay cleared and NoTiketKomplain stays empty.
     */
    private void MasukkanData() {

        String idtrans = Mod.getsaveidpengaduansaran();
        try {
            Mod.OpenDB();
            String Qry;
            Qry = "select " +
                    "idsaran" + "," +
                    "notiket" + " ," +
                    "kelompoksaran" + ", " +
                    "jenissaran" + ", " +
                    "filegambar" + ", " +
                    "isisaran" + ", " +
                    "statussaran" + ", " +
                    "idpelanggansaran" + ", " +
                    "namapelanggansaran" +
                    "   from " + "T_TRANS_Saran" +
                    "  where  " + "notiket" +" like ?";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(idtrans)});

            int iSeq = c.getColumnIndex("idsaran");
            int iId = c.getColumnIndex("notiket");
            int iKelompok = c.getColumnIndex("kelompoksaran");
            int iJenis = c.getColumnIndex("jenissaran");
            int iIsi = c.getColumnIndex("isisaran");
            int ifileGbr1 = c.getColumnIndex("filegambar");
            int iStatus = c.getColumnIndex("statussaran");
            int IPelanggan = c.getColumnIndex("idpelanggansaran");
            int INamaPelanggan = c.getColumnIndex("namapelanggansaran");
            byte[] BlobFoto;
            c.moveToFirst();

            while (c.isAfterLast() == false) {
                BlobFoto = c.getBlob(ifileGbr1);
                NoTiketKomplain = c.getString(iId);
                tid.setText(c.getString(iId));
                t2.setText(c.getString(iKelompok));
                t6.setText(c.getString(iJenis));
                t8.setText(c.getString(iIsi));
                t3.setText(c.getString(iStatus));
                t4.setText(c.getString(IPelanggan));
                String HanyaNamaPelanggan = c.getString(INamaPelanggan);
                // The stored name is expected to look like "NAME (EMAIL)". Only the part before
                // "(" is shown, with spaces removed. With no "(", the whole name is kept.
                int batas = HanyaNamaPelanggan.indexOf("(");
                if (batas >= 0) {
                    HanyaNamaPelanggan =  HanyaNamaPelanggan.substring(0,batas);
                }
                HanyaNamaPelanggan = HanyaNamaPelanggan.replace(" ","");
                t5.setText(HanyaNamaPelanggan);
                // Only "queing" and "process" map to the waiting and processing states. Any other
                // stored status, including an empty one, is shown as "Selesai" in green, which
                // disables commenting.
                if (c.getString(iStatus).equalsIgnoreCase("queing"))
                {
                    t3.setTextColor(getResources().getColor(R.color.Red));
                    t3.setText("Menunggu");
                }
                else if (c.getString(iStatus).equalsIgnoreCase("process"))
                {
                    t3.setTextColor(getResources().getColor(R.color.Orange));
                    t3.setText("Diproses");
                }
                else
                {
                    t3.setTextColor(getResources().getColor(R.color.Green));
                    t3.setText("Selesai");
                }

                Jenisnya = c.getString(iJenis);
                // Keeps the full name, mail part included, because sendhttppost2server takes the
                // mail part from between the parentheses.
                namacust = c.getString(INamaPelanggan);

                // load picture
                String urlnya = Func1.URL_SHOW_PICT_PENGADUAN_SARAN_VIA_PICASSO + "pict_" + c.getString(iSeq).toString() + ".jpg";
                Picasso.with(getApplicationContext()).load(urlnya)
                        .config(Bitmap.Config.RGB_565) // saving the ram
                        .fit()
                        .centerCrop()
                        .noFade()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imageView);
                c.moveToNext();
            }

            c.close();
        } catch (Exception ex) {
            Toast toast = Toast.makeText(Komentar.this, ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Builds a new adapter from getModel on every call. It runs at start, after a comment is
     * posted and after pictures are refreshed, each time on the UI thread.
     */
    private void Munculkandata() {
        try {
            ArrayAdapter<Model2forKomenWithImage> adapter = new ListviewCustomAdapter2forKomenWithImage(this, getModel());
            lv.setAdapter(adapter);
        } catch (Exception ex) {
            Toast toast = Toast.makeText(Komentar.this, ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    private Model2forKomenWithImage get(String s, String s1, Bitmap s2)
    {
        return new Model2forKomenWithImage(s, s1, s2);
    }

    /**
     * The comments are sorted by seqkomen cast to FLOAT, descending. The values "10", "9" and "2"
     * come out as 10, 9, 2, whereas a plain text sort would give 9, 2, 10. Each row also takes the
     * commenter id and the first picture from two detail tables.
     */
    private ArrayList<Model2forKomenWithImage> getModel() {

        ArrayList<Model2forKomenWithImage> list = new ArrayList<Model2forKomenWithImage>();
        String IsiQuote,IsiKomennya, head,pesan;
        String Qry;
        String IDUnitKomen ="";
        Cursor D;
        String idtrans = Mod.getsaveidpengaduansaran();


        try {
            Mod.OpenDB();
            Qry = "select  " +
                    "seqkomen" + ", " +
                    "seqkomplain" + ", " +
                    "notiketkomplain" + " , " +
                    "notiketkomen" + ", " +
                    "isikomen" + ", " +
                    "idcustkomplain" + " , " +
                    "namacustkomplain" + ", " +
                    "idcustkomen" + ", " +
                    "namacustkomen" + " , " +
                    "deokomen" + ", " +
                    "domkomen" + ", " +
                    "statuskomen" + "    from " +
                    "T_Komen_Pengaduan_Saran" + " where " +
                    "notiketkomplain" + " like ?" + " order by cast( " + "seqkomen" + " as FLOAT)  desc ";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(idtrans)});


            int IIDUnitRela = c.getColumnIndex("idcustkomplain");
            int IUnitRela = c.getColumnIndex("namacustkomplain");
            int IIDUnitKomen = c.getColumnIndex("idcustkomen");
            int IUnitKomen = c.getColumnIndex("namacustkomen");
            int IHPUnitKomen = c.getColumnIndex("deokomen");
            int IDOMKomen = c.getColumnIndex("domkomen");
            int IStatusKomen = c.getColumnIndex("statuskomen");
            int IKeteranganKomen = c.getColumnIndex("isikomen");
            int iNoTiketKomen = c.getColumnIndex("notiketkomen");

            c.moveToFirst();
            while (c.isAfterLast() == false) {

                IsiQuote = c.getString(IKeteranganKomen);
                // NilaiAwal starts as the raw comment and is replaced only when all three ">>"
                // markers are found. After the loop it holds the last row's text, so the dialog
                // callers set it before opening the dialog.
                NilaiAwal = c.getString(IKeteranganKomen);

                // The stored form is "quote:>>head>>msg>>body". With "quote:>>budi>>ok>>\nthanks",
                // the cuts give head "budi", pesan "ok" and IsiKomennya "\nthanks". The result is
                // small quote HTML followed by " >> \nthanks". The ">> " is the marker that the
                // list click looks for. A marker at index 0 counts as not found.
                int batas = IsiQuote.indexOf(">>");
                if (batas > 0) {
                    int p = 0;
                    pesan = IsiQuote.substring(p, batas);
                    IsiQuote = IsiQuote.substring(batas + 2);
                    batas = IsiQuote.indexOf(">>");
                    if (batas > 0) {
                        //sengaja custom escape tag html dengan >>
                        head = IsiQuote.substring(0, batas);
                        IsiQuote = IsiQuote.substring(batas + 2);
                        batas = IsiQuote.indexOf(">>");
                        if (batas > 0) {
                            pesan = IsiQuote.substring(0, batas);
                            IsiKomennya = IsiQuote.substring(batas + 2);
                            NilaiAwal = "<font size='1pt' >" +
                                    "<i>quote:</i><br />" +
                                    "<i>[" + head.toString().toLowerCase() + "]<br />" +
                                    "[" + pesan.toLowerCase() + "]</i>" +
                                    "</font><br /><br />" +
                                    " >>" + " " + IsiKomennya;
                        }
                    }
                }
                // The last matching idcustkomendet is used. IDUnitKomen is declared outside the
                // loop, so a comment with no detail row shows the id found for an earlier row, or
                // an empty id for the first row.
                Mod.OpenDB();
                Qry = "select   " +
                        "idcustkomendet" + " " +
                        " from " + "T_Komen_Pengaduan_Saran_Det" +
                        " where " + "notiketkomendet" + " like ?";
                D = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(c.getString(iNoTiketKomen))});
                int IIDUnit = D.getColumnIndex("idcustkomendet");
                D.moveToFirst();
                while (D.isAfterLast() == false) {
                    IDUnitKomen = D.getString(IIDUnit);
                    D.moveToNext();
                }
                D.close();
                byte[] imagenya = null;
                Bitmap bp = null;
                Mod.OpenDB();
                // Only the first picture row is read, and it is decoded through Mod.getImage only
                // when a blob was found. Otherwise the row gets a null bitmap.
                Qry = "select  " +
                        "gbr1komendet" +
                        " from " + "T_Komen_Pengaduan_Saran_Det2" +
                        " where " + "notiketkomendet" + " like ?" + " limit 1";
                D = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(c.getString(iNoTiketKomen))});
                int ifileGbr1 = D.getColumnIndex("gbr1komendet");
                D.moveToFirst();
                while (D.isAfterLast() == false) {
                    imagenya = D.getBlob(ifileGbr1);
                    D.moveToNext();
                }
                D.close();
                if (imagenya != null){bp = Mod.getImage(imagenya);}

                // The header becomes the uppercased commenter name, the id in spaced parentheses
                // and the domkomen value on a second line. For example, "budi" with id "A12" gives
                // "BUDI ( A12 )" on the first line.
                String nama = c.getString(IUnitKomen).toUpperCase()+" ( "+IDUnitKomen+" )" +
                        "\n" + c.getString(IDOMKomen);
                String isi = NilaiAwal;
                list.add(get(nama, isi, bp));
                c.moveToNext();
            }
            c.close();

        } catch (Exception ex) {
            // On an error the rows built so far are still returned, so the list shows a partial
            // thread rather than nothing.
            Toast toast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return list;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline here. A
     * network that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Posts the comment in the background. On success it refreshes the local comments and starts
     * the notification task. Every message to the user is sent through runOnUiThread, because
     * doInBackground runs off the UI thread.
     */
    public class datakesvr extends AsyncTask {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(Komentar.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            hasil = "0";
            try {
                // The server time call comes first, and its reply is written into hasil. The
                // comment id below is then built from the saved server date and time.
                hasil = Mod.GetTglJamSvr();
                Thread.sleep(600);
                String IsiKomennya="", IsiQuote ="";
                int batas;
                IsiKomennya = KomentarAnda;
                // Converts a quoted comment back to the ">>" form stored on the server. Example:
                // "quote:\n[head]\n[msg]\n\ntext". The head is the text inside the first brackets.
                // The message skips "\n[" (the 2 in substring(2, ...)). The body skips "]\n",
                // which leaves "\ntext". Result: "quote:>>head>>msg>>\ntext". Text that does not
                // start with "quote:", or has no "[" after it, is left unchanged.
                batas = IsiKomennya.indexOf("[");
                // The check needs both a "[" after index 0 and the "quote:" prefix. Plain text, or
                // text where the user edited the prefix away, is posted exactly as typed.
                if (batas > 0 && IsiKomennya.startsWith("quote:")) {
                    IsiQuote = IsiKomennya.substring(batas + 1);
                    batas = IsiQuote.indexOf("]");
                    String head = IsiQuote.substring(0, batas);
                    IsiQuote = IsiQuote.substring(batas + 1);
                    batas = IsiQuote.indexOf("]");
                    String pesan = IsiQuote.substring(2, batas);
                    IsiKomennya = IsiQuote.substring(batas + 2);
                    //sengaja custom escape tag html dengan >>
                    IsiKomennya ="quote:" + ">>" +
                            head  + ">>" +
                            pesan + ">>" +
                            IsiKomennya;
                }
                else {IsiKomennya = KomentarAnda;}

                // The id has the form "CMT.<saved server date>.<saved server time>", so two
                // comments posted with the same saved server time would get the same id.
                NoTiketKomen = "CMT." + Mod.getsavetglsvr().toString() +
                        "." + Mod.getsavejamsvr().toString();

                String namausernya = Mod.getsavefirstname().toString() + " " +
                        Mod.getsavelastname().toString();
                // Only the exact reply "done", in any case, counts as success. Any other reply is
                // shown as a toast and stops the refresh and the notification.
                hasil  = Mod.PostKomentarKomplainSaran(
                        NoTiketKomen,
                        IsiKomennya,
                        Mod.getsaveemailuser().toString(),
                        namausernya,
                        NoTiketKomplain,
                        "masukkan komentar komplain saran",
                        "");
                if (!hasil.equalsIgnoreCase("done")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                } else {
                    // After success the housing's comments are fetched again. The notification
                    // task is created and started on the UI thread, as AsyncTask requires, and the
                    // list is then redrawn from the refreshed tables.
                    hasil  = Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());
                    Thread.sleep(600);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new sendhttppost2server().execute("");
                            Munculkandata();
                        }
                    });
                }
                dialog.dismiss();
            }
            catch (final Exception e)
            {
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(Komentar.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }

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

    /**
     * Registers this device's push token for the user's mail and, when the saved notification flag
     * is "ada", posts a log entry for this complaint. It then fetches the housing's push tokens
     * and the comment pictures and redraws the list. A failed step only shows its reply, and the
     * next step still runs.
     */
    public class masukkantoken extends AsyncTask
    {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(Komentar.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            hasil = "0";
            Boolean bolehloh  = true;
            try {
                String Nilaitoken = Mod.getsavetokenfcm();
                // A null token means onTokenRefresh got none, and in that case every server step
                // below is skipped.
                if (Nilaitoken != null){

                    hasil  = Mod.PostInsertFcm(Mod.getsaveemailuser(),
                            Nilaitoken, "masukkan fcm", "");
                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }

                    if (Mod.getsavenotifkomplain().equalsIgnoreCase("ada"))
                    {
                        hasil  = Mod.PostLogKomentarKomplainSaran(
                                NoTiketKomplain,
                                Mod.getsaveidpelanggan().toString(),
                                "masukkan log komplain saran",
                                "");
                        if (!hasil.equalsIgnoreCase("done")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            });

                        }
                        else
                        {
                            // The local log row for the ticket is deleted only after the server
                            // confirms it with "done". On failure the row stays in the local
                            // table.
                            Mod.DeleteTLogKomplainByNoTiket(NoTiketKomplain);
                        }

                    }
                    hasil  = Mod.PostGetFcmPerumahan(
                            Mod.getsavenamaperumahan().toString(),
                            "get fcm token",
                            Func1.URL_POST_SAVE_DATA1);
                    // This request counts as successful only with the reply "done..", which has
                    // two dots, unlike the "done" checked for the other posts.
                    if (!hasil.equalsIgnoreCase("done..")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });

                    }

                    // Comment pictures not yet stored are fetched, then the thread is drawn again.
                    Mod.GetUpdatePictKomenKomplainSaran();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Munculkandata();
                        }
                    });
                }
                dialog.dismiss();
            }
            catch (final Exception e)
            {
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
            }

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

    /**
     * Sends a push notification and a cloud mail to the ticket owner about the new comment. The
     * owner's mail is taken from namacust and the token from T_FCM_Token. The return value is the
     * push reply, or empty when no token was found or an error occurred.
     */
    public class sendhttppost2server extends AsyncTask
    {
        ProgressDialog dialog;
        String  Pesan="", Qry = "";
        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(Komentar.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            String Hasil = "";
            String namacustlokal = namacust;
            try {
                tokentujuan = "";
                String isibody = "";
                String headnotif = "";
                String dataUrlParameters = "";
                String Perumahan = Mod.getsavenamaperumahan();

                // Takes the text between "(" and ")". For example, "Ani (ani_mail)" gives
                // "ani_mail". With no "(", indexOf returns -1 and substring(0) keeps the whole
                // name. A missing ")" then makes substring(0, -1) throw, and the catch shows the
                // error as a toast.
                int batas = namacustlokal.indexOf("(");
                namacustlokal  = namacustlokal.substring(batas+1);
                batas = namacustlokal.indexOf(")");
                namacustlokal  = namacustlokal.substring(0, batas);

                emailasal = namacustlokal.trim();

                Mod.OpenDB();
                Qry = "select " +
                        "tokenidfcm" +
                        "   from " + "T_FCM_Token" +
                        " where " + "emailfcm"+ " like ?";
                Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(emailasal)});
                int iToken = c.getColumnIndex("tokenidfcm");
                // When several token rows match, the last one is used. With no rows, tokentujuan
                // stays empty and no notification or mail is sent.
                if (c.getCount() > 0)
                {
                    c.moveToFirst();
                    while (c.isAfterLast() == false) {
                        tokentujuan = c.getString(iToken);
                        c.moveToNext();
                    }
                    c.close();
                }

                if (!tokentujuan.equals("")) {
                    // The type is normalised: any casing of "saran" becomes "Saran", and every
                    // other value becomes "Pengaduan".
                    if (Jenisnya.equalsIgnoreCase("Saran")) {
                        Jenisnya = "Saran";
                    }
                    else
                    {
                        Jenisnya = "Pengaduan";
                    }
                    isibody = Jenisnya + " - Dikomentari oleh " + Mod.getsaveemailuser().toString();
                    headnotif = "Ecluster - "+ Perumahan;
                    // The parameters are joined into a form-style string as they are. The "from"
                    // value carries the user's mail and the complaint ticket, separated by "~".
                    dataUrlParameters = "tokentujuan=" + tokentujuan +
                            "&isibody=" + isibody +
                            "&head=" + headnotif +
                            "&jenis=" + Jenisnya +
                            "&to=" + "grupkomentarpengaduan" +
                            "&from=" + Mod.getsaveemailuser() +
                            "~" + NoTiketKomplain;

                    Hasil = Func1.HttpPostToFcm(Func1.URL_SEND_FCM_FROM_CLIENT, dataUrlParameters);
                    dialog.dismiss();
                    Pesan = Hasil;
                    // Pesan records whether the push was delivered. Only the exact reply "done",
                    // in any case, counts as delivered.
                    if (Hasil.equalsIgnoreCase("done")) {
                        Pesan = Jenisnya + " anda sudah disampaikan via notifikasi.";
                    } else {
                        Pesan = Jenisnya + " anda gagal disampaikan via notifikasi.";
                    }
                    // The cloud mail is sent whether or not the push succeeded. It is judged by
                    // "done..", and any other reply is shown with a "From mail via cloud" prefix.
                    hasil  = Mod.PostSendMailViaCloudPengaduan(
                            "",
                            Mod.getsaveemailuser().toString(),
                            NoTiketKomen,
                            Jenisnya,
                            "",
                            "",
                            "komentar pengaduan",
                            "");
                    if (!hasil.equalsIgnoreCase("done..")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });

                    }
                }
                else
                {
                    // Reached when the owner has no stored token. Pesan gets the failure text, and
                    // neither the push nor the mail is sent.
                    Pesan = "Notif gagal, karena token fcm masih kosong.";
                }

            }
            catch (final Exception e)
            {
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(Komentar.this, "pesan :" + e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }

            return Hasil;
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
