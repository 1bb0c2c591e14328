/*
 * Shows one forum thread from the local T_Forum table and lets the user add comments to it.
 * getModel reads the single header row ('yes') and then the reply rows ('no') in numeric id order,
 * with a row limit that grows each time the list is scrolled to the bottom; Munculkandata turns
 * that list into a new adapter. The floating button or a tap on a row opens MunculDialog, and a
 * row tap pre-fills a quote. Submitting starts datakesvr, which posts the comment, replaces the
 * thread's local reply rows with a fresh download, then starts sendhttppost2server for the push
 * and mail and redraws the list. Swipe-to-refresh runs ambildatadariserver to download again. The
 * steps hand data to each other through shared fields such as KomentarAnda, NilaiAwal, namacust,
 * NoTiketKomen and hasil, so each field must be written before the step that reads it.
 */
package com.eltavex.herry.clustery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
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

import java.util.ArrayList;

public class KomentarForForum extends AppCompatActivity {
    FloatingActionButton fabButton;
    Func1 f;
    ListView lv;
    SqlFunction Mod;
    TextView tpaging,tperumahan, tmidpaging;
    ImageView prev1,next1, firstpg, lastpg;
    Bitmap bp;

    /**
     * Ticket made by datakesvr for the comment just posted; sendhttppost2server passes it to the
     * cloud mail call, so it only holds a value after a submit.
     */
    String NoTiketKomen = "";
    String connString = "";
    String qry = "";
    String tokentujuan = "";
    String Jenisnya = "";
    String emailasal = "";
    /**
     * Text taken from the dialog on submit; datakesvr reads it on its background thread, so the
     * submit handler sets it before starting that task.
     */
    String KomentarAnda = "";
    String namacust = "";
    /**
     * HTML that MunculDialog puts into the editor: empty for a new comment, a quote block after a
     * row tap. getModel also overwrites it while it builds reply rows, so each caller sets it
     * right before MunculDialog.
     */
    String NilaiAwal = "";

    /**
     * Result string shared by all background tasks; their toast runnables show whatever it holds
     * when they run on the UI thread.
     */
    String hasil ="";
    int bootCounter = 0;
    /**
     * Number of load-more steps taken by scrolling to the bottom; 0 means the first 10 rows.
     */
    int increment = 0;
    int Jmlrecord = 0;
    int Pgakhir = 0;
    /**
     * Row limit for the reply query; getModel recomputes it from increment on every call.
     */
    Integer jmlpage = 10;


    /**
     * Latest values from onScroll, read by isScrollCompleted when the scroll state changes.
     */
    int currentFirstVisibleItem = 0;
    int currentVisibleItemCount = 0;
    int currenttotalItemCount = 0;
    int currentScrollState = 0;

    /**
     * Makes one bottom-reached event start only one reload; Munculkandata clears it after the
     * adapter is set.
     */
    boolean loadingMore = false;

    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Row that Munculkandata scrolls to after each rebuild, so loading more rows keeps the reader
     * near the bottom instead of jumping to the top.
     */
    int ScrollPos = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.komentar_for_forum);

        // All setup down to the button listener sits in one try, so if any step throws (for
        // example no action bar), the remaining setup is skipped and only the message is toasted.
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
            actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.drawable.customactionbar);
            actionBar.setElevation(0);

            fabButton = (FloatingActionButton) findViewById(R.id.fabButton);
            tperumahan = (TextView)findViewById(R.id.tnamaperumahan);
            lv = (ListView) findViewById(R.id.listView1);
            Mod = new SqlFunction(this);

            tpaging = (TextView) findViewById(R.id.tpaging);
            tmidpaging = (TextView) findViewById(R.id.tmidpaging);
            prev1 = (ImageView) findViewById(R.id.prev1);
            next1 = (ImageView) findViewById(R.id.next1);
            firstpg = (ImageView) findViewById(R.id.firstpg);
            lastpg = (ImageView) findViewById(R.id.lastpg);

            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swprefresh);
            tperumahan.setText(Mod.getsavenamaperumahan().toString());


            // increment 0 makes getModel use a 10-row limit for the first draw.
            increment = 0;
            bootCounter = 0;

            lv.setSelector(R.drawable.bg_list_row);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            //untuk bisa scroll read more
            lv.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops parent views from taking over the list's touch gestures, so the list
                    // itself scrolls; returning false leaves normal handling to the list.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            // The token steps have their own empty catch so a failure there does not stop the list
            // from loading; the token is saved locally first, and masukkantoken runs only when a
            // network is up.
            try {
                onTokenRefresh();
                if (isOnline()) {
                    masukkantoken asd = new masukkantoken();
                    asd.execute("");
                }
            }catch (Exception ex){ }

            // First draw reads only the local table; nothing is fetched from the server here.
            Munculkandata();

            fabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //panggil dialog komentar
                    NilaiAwal = "";
                    String Hasil = MunculDialog();
                    // MunculDialog returns as soon as the dialog is shown, so a non-empty result
                    // is only a setup error message.
                    if (!Hasil.equalsIgnoreCase("")) {
                        //ups, something hasil
                        Toast ups = Toast.makeText(KomentarForForum.this, Hasil, Toast.LENGTH_SHORT);
                        ups.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER, 0, 0);
                        ups.show();
                    }

                }
            });

        }
            catch(Exception bb){
            Toast ups = Toast.makeText(com.eltavex.herry.clustery.KomentarForForum.this, bb.getMessage(), Toast.LENGTH_SHORT);
            ups.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER, 0, 0);
            ups.show();
            }

        loadingMore = false;

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id){
                final TextView tpesan1 = (TextView) v.findViewById(R.id.label);
                final TextView tpesan2 = (TextView) v.findViewById(R.id.label2);


                //cari ico komentar forum >>
                //copas pesan berikutnya sisa akhir
                String TempKomentar = tpesan2.getText().toString();
                // Keeps only the text after the first ">>", e.g. "quote x >> ok" becomes "ok"
                // after trim; the check is > 0, so text that starts with ">> " is used whole.
                int batas1 = TempKomentar.indexOf(">> ");
                if (batas1 > 0) {
                    //ada isinya, abis itu ada 2 kali balesan >> , itulah isi yang real
                    TempKomentar = TempKomentar.substring(batas1+2).trim();
                }else {
                    TempKomentar = tpesan2.getText().toString();
                }


                String namaacara = TempKomentar;

                // Quote block with the row's name line and comment lowercased; the same markup is
                // built in getModel and is parsed back into the ">>" form by datakesvr.
                NilaiAwal = "<font size='1pt' ><i>quote:</i><br /><i>["+ tpesan1.getText().toString().toLowerCase() +"]<br />[" +
                        namaacara.toLowerCase() +  "]</i></font><br /><br />";
                String Hasil = MunculDialog();
                if (!Hasil.equalsIgnoreCase("")) {
                    //ups, something hasil
                    Toast ups = Toast.makeText(KomentarForForum.this, Hasil, Toast.LENGTH_SHORT);
                    ups.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER, 0, 0);
                    ups.show();
                }

            }
        });

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the state change triggers the bottom check; onScroll just stores the
                // positions it needs.
                currentScrollState = scrollState;
                isScrollCompleted();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;
                currenttotalItemCount = totalItemCount;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        try {
                            if (isOnline()) {
                                //ini segarkan ulang database
                                ScrollPos = 0;
                                increment = 0;
                                jmlpage = 10;
                                f.CP_Proses_Refresh("1");
                                ambildatadariserver asd = new ambildatadariserver();
                                asd.execute("");


                            }
                            else {
                                f.CP_Proses_Refresh("0");
                                mSwipeRefreshLayout.setRefreshing(false);
                                Toast ups = Toast.makeText(com.eltavex.herry.clustery.KomentarForForum.this, "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                                ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                                ups.show();
                            }
                        }
                        catch (Exception xxx){
                            Toast ups = Toast.makeText(com.eltavex.herry.clustery.KomentarForForum.this, xxx.getMessage(), Toast.LENGTH_SHORT);
                            ups.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER, 0, 0);
                            ups.show();
                        }

                    }

                }
        );

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Loads more rows when the list is idle and its last row is on screen (total == first +
     * visible). ScrollPos is then set near the end, e.g. 12 rows with row 11 visible gives 12 - 2
     * = 10, so after the rebuild the reader stays at the old bottom.
     */
    private void isScrollCompleted() {
        int threshold = 2;
        int count;
        //sudah scroll sampai paling bawah dan list sedang diam
        if (((currentVisibleItemCount > 0) && (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE))
                && (currenttotalItemCount == currentFirstVisibleItem + currentVisibleItemCount))
        {
            count = lv.getCount();
            if (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (lv.getLastVisiblePosition() >= count - threshold) {
                    ScrollPos = count - threshold;
                }else {
                    ScrollPos = lv.getLastVisiblePosition();
                }
            }


            //muat halaman berikutnya
            if (!loadingMore )
            {
                loadingMore = true;
                // Next page: increment 1 gives a limit of 20, 2 gives 40, 3 gives 60 (10 *
                // increment * 2).
                increment+=1;
                Munculkandata();
            }
        }

    }

    /**
     * Builds and shows the comment dialog and returns right away: "" when it was shown, or the
     * exception message. Sending happens later in the submit handler.
     */
    private String MunculDialog(){
        String hasil = "";
        try{
            // Dialog is 99% of screen width and 40% of height, e.g. 1080 px wide gives 1069 px
            // after the int cast.
            int widthnya = (int) (getResources().getDisplayMetrics().widthPixels*0.99);
            int heightnya = (int) (getResources().getDisplayMetrics().heightPixels*0.4);

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.komentar_add);
            TextView tjudul = (TextView) dialog.findViewById(R.id.tjudul);

            dialog.setTitle("Komentar Anda");

            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);
            window.setLayout(widthnya, heightnya);

            dialog.show();


            final EditText tnote = (EditText) dialog.findViewById(R.id.tnote);
            Button btnsubmit = (Button) dialog.findViewById(R.id.btnsubmit);

            // The quote HTML is rendered to styled text, and the cursor goes to the end so typing
            // starts after the quote.
            tnote.setText(Html.fromHtml(NilaiAwal), TextView.BufferType.SPANNABLE);
            tnote.setSelection(tnote.getText().length());


            btnsubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Stored in a field because datakesvr reads it from its background thread.
                    KomentarAnda = tnote.getText().toString();

                    // An empty text sends nothing; the dialog is dismissed either way.
                    if (!KomentarAnda.equals("")) {
                        datakesvr asd = new datakesvr();
                        asd.execute();
                    }

                    dialog.dismiss();

                }
            });


        } catch (Exception e) {
            hasil = e.getMessage();
        }
        return hasil;

    }

    /**
     * Reads the current FCM token, logs it and saves it through Mod. It can be null before the
     * token is issued, which masukkantoken checks.
     */
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("kokokok", "Refreshed tokennya nih : " + refreshedToken);

        Mod.setsavetokenfcm(refreshedToken);

    }

    /**
     * Builds a new adapter from a full getModel read on each call, then scrolls to ScrollPos.
     * loadingMore is cleared only after the adapter is set.
     */
    private void Munculkandata() {
        try {
            ArrayAdapter<Model2ForPicasso> adapter = new com.eltavex.herry.clustery.ListviewCustomAdapter2ForKomentarForum(KomentarForForum.this, getModel());
            lv.setAdapter(adapter);
            lv.setSelection(ScrollPos);
            loadingMore = false;
        }catch (Exception ex){}

    }



    private Model2ForPicasso get(String s, String xpert, String gprog) {
        return new Model2ForPicasso(s,xpert,gprog);
    }

    /**
     * Runs two queries on T_Forum for the saved thread id: one header row first (with a picture
     * URL), then reply rows up to jmlpage. On any error it toasts and returns the rows collected
     * so far.
     */
    private ArrayList<Model2ForPicasso> getModel(){

        String Kriteria, sorting, LastQry, Qry;

        String idtrans = Mod.getsaveidforum();
        jmlpage = 10;

        ArrayList<Model2ForPicasso> list = new ArrayList<Model2ForPicasso>();

        // Limit example: increment 0 gives 10, 1 gives 20, 2 gives 40; negative values are reset
        // to 0.
        if (increment <= 0) {
            increment = 0;
        }
        else {
            jmlpage = jmlpage * (increment * 2);
        }
        // Start offset for the ix row counter, e.g. increment 1 with a limit of 20 gives 20. The
        // query itself always starts at row 0.
        bootCounter = increment * jmlpage;
        Integer ix = bootCounter;

        LastQry = " limit " + jmlpage;


        try {
            tpaging.setText("");

            String N1 = "Page 1 of 1 ";
            String N2 = "";
            tpaging.setText(N1);


            Mod.OpenDB();


            // The thread id is bound as the LIKE argument; without wildcards it matches the id,
            // ignoring ASCII case.
            Kriteria = " where " + Mod.RowNoTiketForum + " like ?";
            String[] argsKriteria = new String[]{String.valueOf(idtrans)};
            // Sorts ids as numbers so "10" comes after "9" rather than after "1".
            sorting = "cast( " + Mod.RowIdForum + " as FLOAT)  asc ";

            //TOPIC - nya aja
            Qry = "select  " + Mod.RowIdForum + ", " + Mod.RowIdPelangganForum + ", " + Mod.RowNamaPelangganForum + " , " + Mod.RowNoTiketForum + ", " + Mod.RowIsiForum + ", " + Mod.RowFileGambarForum + " , " + Mod.RowDomForum + " , " + Mod.RowNoTiketDetailForum + ", " + Mod.RowHeaderForum + ", " + Mod.RowParentForum  + "  from " + "T_Forum" + Kriteria + " and " + Mod.RowHeaderForum + " like 'yes'  order by " + sorting + "limit 1 ";
            // The header query ends with "limit 1", so only the first header row in id order is
            // shown.
            Cursor c = Mod.OurDb.rawQuery(Qry, argsKriteria);
            int iIDForum = c.getColumnIndex(Mod.RowIdForum);
            int iIDCust = c.getColumnIndex(Mod.RowIdPelangganForum);
            int iNamaCust = c.getColumnIndex(Mod.RowNamaPelangganForum);
            int iNoTiketForum = c.getColumnIndex(Mod.RowNoTiketForum);
            int iIsi = c.getColumnIndex(Mod.RowIsiForum);
            int iFotoCustGambar = c.getColumnIndex(Mod.RowFileGambarForum);
            int iNoTiketDetail = c.getColumnIndex(Mod.RowNoTiketDetailForum);
            int iHeader = c.getColumnIndex(Mod.RowHeaderForum);
            int iParent = c.getColumnIndex(Mod.RowParentForum);
            int iDOM = c.getColumnIndex(Mod.RowDomForum);

            c.moveToFirst();
            while(c.isAfterLast()==false)
            {

                // Kept in a field so sendhttppost2server can find the header author's email later.
                namacust = c.getString(iNamaCust).toString();

                N1 = c.getString(iNamaCust).toUpperCase() + "<br/>CLUSTER : " + c.getString(iIDCust) + " - " + c.getString(iDOM);

                N2 = c.getString(iIsi);
                // Picture URL is built from the row id, e.g. id 7 gives the base URL followed by
                // "pict_7.jpg".
                String urlnya = f.URL_SHOW_PICT_FORUM_VIA_PICASSO + "pict_" + c.getString(iIDForum).toString()+ ".jpg";
                list.add(get(N1, N2, urlnya));

                c.moveToNext();
            }
            c.close();

            //sekarang detail
            Jmlrecord = 0;


            // Clears the paging labels, so the "Page 1 of 1" text set above stays only if the
            // header read throws.
            tpaging.setText("");
            tmidpaging.setText("");

            // Reply rows use the same filter and order, limited to jmlpage rows from the start.
            Qry = "select  " + Mod.RowIdForum + ", " + Mod.RowIdPelangganForum + ", " + Mod.RowNamaPelangganForum + " , "  + Mod.RowNoTiketForum + ", " + Mod.RowIsiForum + ", " + Mod.RowFileGambarForum + " , " + Mod.RowDomForum + " , " + Mod.RowNoTiketDetailForum + ", " + Mod.RowHeaderForum + ", " + Mod.RowParentForum  + "  from " + "T_Forum" + Kriteria + " and " + Mod.RowHeaderForum + " like 'no'  order by " + sorting + LastQry ;
            c = Mod.OurDb.rawQuery(Qry, argsKriteria);
            int iIDCustDet = c.getColumnIndex(Mod.RowIdPelangganForum);
            int iNamaCustDet = c.getColumnIndex(Mod.RowNamaPelangganForum);
            int iNoTiketForumDet = c.getColumnIndex(Mod.RowNoTiketForum);
            int iIsiDet = c.getColumnIndex(Mod.RowIsiForum);
            int iNoTiketDetailDet = c.getColumnIndex(Mod.RowNoTiketDetailForum);
            int iDOMDet = c.getColumnIndex(Mod.RowDomForum);

            c.moveToFirst();
            while(c.isAfterLast()==false)
            {
                // idtrans is reused here to hold the reply text; the thread id is no longer needed
                // below.
                idtrans = c.getString(iIsiDet);
                NilaiAwal = c.getString(iIsiDet);

                //cari ico komentar forum >>
                //copas pesan berikutnya sisa akhir
                String TempKomentar = idtrans;
                // Splits text of the form A>>B>>C>>D. For "quote:>>x>>hi>>ok", B "x" and C "hi"
                // become a lowercased quote block followed by " >> ok". With fewer than three
                // markers, or a marker at index 0, the raw text is shown.
                int batas1 = TempKomentar.indexOf(">>");
                if (batas1 > 0) {
                    String Awal = TempKomentar.substring(0,batas1);
                    TempKomentar = TempKomentar.substring(batas1+2);
                    batas1 = TempKomentar.indexOf(">>");
                    //ada komentar, isi terlihat dari 0 - batas1 sd
                    if (batas1 > 0){
                        String head = TempKomentar.substring(0,batas1);
                        TempKomentar = TempKomentar.substring(batas1+2);

                        batas1 = TempKomentar.indexOf(">>");

                        //ada next, dipisah
                        if (batas1 > 0){
                            String komennya = TempKomentar.substring(0,batas1);
                            String Berikutnya = TempKomentar.substring(batas1+2);

                            NilaiAwal = "<font size='1pt' ><i>quote:</i><br /><i>[" + head.toString().toLowerCase() + "]<br />[" + komennya.toLowerCase() + "]</i></font><br /><br /> >> " + Berikutnya;
                        }
                    }
                }


                // ix counts the reply rows after the bootCounter start value.
                ix+=1;
                N1 = c.getString(iNamaCustDet).toUpperCase() + "<br/>CLUSTER : " + c.getString(iIDCustDet) + " - " + c.getString(iDOMDet);
                N2 = NilaiAwal;
                // Reply rows get the literal "kosong" where the header row gets a picture URL.
                list.add(get(N1, N2, "kosong"));

                c.moveToNext();
            }
            c.close();

        }
        catch(Exception bb){
            // Uses the application context, and the partial list is still returned to the caller.
            Toast ups = Toast.makeText(getApplicationContext(), bb.getMessage(), Toast.LENGTH_SHORT);
            ups.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER, 0, 0);
            ups.show();
        }

        return list;
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports online when an active network is connected or connecting.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Sends this device's saved FCM token with the user's email, then fetches the estate's tokens.
     * Each step whose reply is not its expected text ("done", then "done..") is toasted.
     */
    public class masukkantoken extends AsyncTask {
        ProgressDialog dialog;

        protected void onPreExecute() {
            dialog = new ProgressDialog(com.eltavex.herry.clustery.KomentarForForum.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);

        }
        protected Object doInBackground(Object... params) {
            hasil = "0";
            Boolean adehasil = true;
            try {
                String Nilaitoken = Mod.getsavetokenfcm();
                // With no token saved, neither server call is made and "0" is returned.
                if (Nilaitoken != null){
                    hasil = Mod.PostInsertFcm(Mod.getsaveemailuser(),Nilaitoken,"masukkan fcm","");
                    if (!hasil.equalsIgnoreCase("done")) {
                        //ups gagal sending
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast ups = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                                ups.show();
                            }
                        });
                    }
                    //ambil token fcm perumahan ini
                    hasil = Mod.PostGetFcmPerumahan(Mod.getsavenamaperumahan().toString(),"get fcm token",f.URL_POST_SAVE_DATA1);
                    if (!hasil.equalsIgnoreCase("done..")) {
                        //ups gagal sending
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast ups = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                                ups.show();
                            }
                        });
                    }

                }

                dialog.dismiss();
            }

            catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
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

    public class datakesvr extends AsyncTask {
        ProgressDialog dialog;
        /**
         * The thread id is read when the task is created, so a later change to the saved id does
         * not affect this post.
         */
        String idtrans = Mod.getsaveidforum();
        String IsiKomennya = "";
        String namausernya = "";

        protected void onPreExecute() {
            dialog = new ProgressDialog(com.eltavex.herry.clustery.KomentarForForum.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }
        protected Object doInBackground(Object... params) {
            // Gets the server date and time before the ticket below is built from the saved date
            // and time values.
            hasil = "0";
            try {
                hasil = Mod.GetTglJamSvr();
                Thread.sleep(400);
                String IsiQuote = "";

                String TempKomentar = KomentarAnda;
                // Text that starts with the rendered quote, "quote:" then [name], [text], then the
                // reply, is rewritten into the ">>" form that getModel parses back.
                int batas1 = TempKomentar.indexOf("[");
                // Guards for the quote rewrite: a "[" after index 0, a second "]" at least three
                // characters after the first, and two characters after it, so every substring
                // below stays in bounds.
                int tutup1 = batas1 > 0 ? TempKomentar.indexOf("]", batas1) : -1;
                int tutup2 = tutup1 >= 0 ? TempKomentar.indexOf("]", tutup1 + 1) : -1;
                if (TempKomentar.startsWith("quote:") && batas1 > 0 && tutup2 >= tutup1 + 3 && tutup2 + 2 <= TempKomentar.length()) {
                    // Example: "quote:\n[x]\n[hi]\n\nok" gives head "x", pesan "hi" (two
                    // characters skipped before it) and text "\nok", stored as
                    // "quote:>>x>>hi>>\nok".
                    IsiQuote = TempKomentar.substring(batas1 + 1);
                    batas1 = IsiQuote.indexOf("]");
                    String head = IsiQuote.substring(0, batas1);

                    IsiQuote = IsiQuote.substring(batas1 + 1);
                    batas1 = IsiQuote.indexOf("]");
                    String pesan = IsiQuote.substring(2, batas1);
                    IsiKomennya = IsiQuote.substring(batas1 + 2);
                    IsiKomennya = "quote:>>" + head + ">>" + pesan  + ">>" + IsiKomennya;
                } else {
                    IsiKomennya =  KomentarAnda;
                }

                // Ticket has the form "FRM.<date>.<time>" from the saved server values;
                // sendhttppost2server reuses it for the mail.
                NoTiketKomen = "FRM." + Mod.getsavetglsvr().toString()  + "." +Mod.getsavejamsvr().toString();

                // "first last ( email )", the same form that sendhttppost2server cuts the email
                // out of.
                namausernya = Mod.getsavefirstname().toString() + " " +  Mod.getsavelastname().toString() + " ( " + Mod.getsaveemailuser().toString() + " )";
                hasil = Mod.PostKomentarForum(
                        Mod.getsaveposisicluster(),
                        namausernya,
                        IsiKomennya,
                        Mod.getsaveemailuser(),
                        idtrans,
                        NoTiketKomen,
                        "masukkan komentar forum",""
                );

                // Only the exact reply "done", ignoring case, counts as posted; anything else is
                // shown as the error.
                if (!hasil.equalsIgnoreCase("done")) {
                    //ups gagal sending
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast ups = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                            ups.show();
                        }
                    });
                }
                else {
                    //delete
                    Mod.OpenDB();

                    // Local reply rows for the thread are deleted before the download, so the
                    // refreshed list matches the server instead of holding duplicates.
                    Mod.DeleteTransaksiDetailForum(idtrans);
                    hasil = Mod.GetInsertKomenForum(Mod.getsavenamaperumahan().toString(),idtrans,"get komen forum",f.URL_POST_SAVE_DATA1);


                    if (!hasil.equalsIgnoreCase("done..")) {
                        //ups gagal sending
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast ups = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                                ups.show();
                            }
                        });
                    }

                    // Starting the notify task and redrawing are posted to the UI thread because
                    // this code runs in the background.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            //notifikasi dan mail via server
                            sendhttppost2server asd = new sendhttppost2server();
                            asd.execute("");
                            Munculkandata();
                        }
                    });
                }

                dialog.dismiss();
            }
            catch (Exception e) {
                // Any failure in the chain lands here; the message is toasted on the UI thread.
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast ups = Toast.makeText(com.eltavex.herry.clustery.KomentarForForum.this, e.getMessage(), Toast.LENGTH_SHORT);
                        ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                        ups.show();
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

    /**
     * Notifies the thread's header author: gets their email from namacust, looks up their FCM
     * token in T_FCM_Token, sends a push with the user's email and thread id, then requests a
     * cloud mail for the ticket. With no token, nothing is sent.
     */
    public class sendhttppost2server extends AsyncTask {
        ProgressDialog dialog;
        String Pesan = "";
        String Qry = "";
        String idtrans = Mod.getsaveidforum();

        protected void onPreExecute() {
            dialog = new ProgressDialog(com.eltavex.herry.clustery.KomentarForForum.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }
        protected Object doInBackground(Object... params) {
            String Hasil = "";
            String namacustlokal = namacust;

            try {
                tokentujuan = "";
                String Perumahan = Mod.getsavenamaperumahan();
                //email diambil dari dalam tanda kurung
                int batas1 = namacustlokal.indexOf("(");
                namacustlokal = namacustlokal.substring(batas1 + 1);
                batas1 = namacustlokal.indexOf(")");
                namacustlokal = namacustlokal.substring(0, batas1);
                emailasal = namacustlokal.trim();

                //cari token fcm berdasarkan email tsb

                Mod.OpenDB();
                Qry = "select " + Mod.RowTFCMTokenID + "   from " + "T_FCM_Token" + " where " + Mod.RowTFCMEmail + "" +
                        " like ?";
                Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{emailasal});

                int iToken = c.getColumnIndex(Mod.RowTFCMTokenID);

                if (c.getCount() > 0) {
                    c.moveToFirst();
                    // With several token rows for the email, the last one read is kept.
                    while (c.isAfterLast() == false) {
                        tokentujuan = c.getString(iToken);

                        c.moveToNext();
                    }
                    c.close();
                }

                if (!tokentujuan.equals("")) {
                    //ok ada tokennya berarti kita siap send
                    Jenisnya = "Forum";
                    String isibody = Jenisnya + " - Dikomentari oleh " + Mod.getsaveemailuser().toString();
                    String headnotif = "eCluster - " + Perumahan;
                    // The target token, text, title, type and "email~threadid" are sent as one
                    // form-style string.
                    String connString = "tokentujuan=" + tokentujuan + "&isibody=" + isibody + "&head=" + headnotif + "&jenis=" + Jenisnya + "&to=grupkomentarforum&from=" + Mod.getsaveemailuser() + "~" + idtrans;
                    Hasil = KomentarForForum.this.f.HttpPostToFcm(f.URL_SEND_FCM_FROM_CLIENT, connString);
                    dialog.dismiss();
                /*TAMPILKAN HASIL FCM */
                    Pesan = Hasil;
                    // Only the exact reply "done", ignoring case, counts as delivered.
                    if (Hasil.equalsIgnoreCase("done")) {
                        Pesan = Jenisnya + " anda sudah disampaikan via notifikasi.";
                    } else {
                        Pesan = Jenisnya + " anda gagal disampaikan via notifikasi." + Pesan;
                    }

                    //sekarang mail via cloud
                    hasil = Mod.PostSendMailViaCloudPengaduan(
                            "",
                            Mod.getsaveemailuser().toString(),
                            NoTiketKomen,
                            Jenisnya,
                            "",
                            "",
                            "komentar forum",
                            ""
                    );

                    // The mail step expects "done.." and toasts any other reply.
                    if (!hasil.equalsIgnoreCase("done..")) {
                        //ups gagal sending
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast ups = Toast.makeText(getApplicationContext(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
                                ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                                ups.show();
                            }
                        });
                    }


                } else {
                    // No token was found for the email, so neither the push nor the mail is sent.
                    Pesan = "Notif gagal, karena token fcm masih kosong.";
                }

            }
            catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast ups = Toast.makeText(KomentarForForum.this, "pesan :" + e.getMessage(), Toast.LENGTH_SHORT);
                        ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                        ups.show();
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

    /**
     * Refresh download: deletes the thread's local reply rows and fetches them again, then redraws
     * and stops the spinner. It runs after onRefresh has reset paging, so the redraw shows the
     * first 10 rows.
     */
    public class ambildatadariserver extends AsyncTask {
        ProgressDialog dialog;
        String idtrans = Mod.getsaveidforum();

        protected void onPreExecute() {
            dialog = new ProgressDialog(KomentarForForum.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }
        protected Object doInBackground(Object... params) {
            hasil = "0";
            try {
                hasil = "1";
                // With an empty saved customer id, nothing is deleted or fetched, but the list is
                // still redrawn below.
                if (!Mod.getsaveidpelanggan().toString().equals("")){
                    //trunc detail dlu
                    Mod.OpenDB();
                    Mod.DeleteTransaksiDetailForum(idtrans);
                    hasil = Mod.GetInsertKomenForum(Mod.getsavenamaperumahan().toString(),idtrans,"get komen forum",f.URL_POST_SAVE_DATA1);
                    if (!hasil.equalsIgnoreCase("done..")) {
                        //ups gagal sending
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast ups = Toast.makeText(getApplicationContext(),  hasil, Toast.LENGTH_SHORT);
                                ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                                ups.show();
                            }
                        });
                    }
                }

                // Runs whether or not the fetch succeeded, so the spinner always stops.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Munculkandata();
                        mSwipeRefreshLayout.setRefreshing(false);
                        f.CP_Proses_Refresh("0");
                    }
                });

            }
            catch (Exception e) {
                // On error the spinner is also stopped here, since the redraw runnable above was
                // not reached.
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast ups = Toast.makeText(KomentarForForum.this, e.getMessage(), Toast.LENGTH_SHORT);
                        ups.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
                        ups.show();
                        mSwipeRefreshLayout.setRefreshing(false);
                        f.CP_Proses_Refresh("0");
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
            f.CP_Proses_Refresh("0");

        }
    }


}
