/*
 * Shows the forum's top-level posts from a local SQLite table in a ListView, with text search, a
 * result that grows as the user scrolls, and swipe-to-refresh sync from a server. getModel queries
 * header rows, counts the replies for each and builds item models; MunculkanDataDetail wraps them
 * in a new adapter and restores the scroll position. Scroll callbacks store list metrics in fields
 * that isScrollCompleted reads to raise the increment counter and reload with a larger limit, and
 * typing resets that counter. Refresh runs ambildatadariserver, which rebuilds the local table
 * through SqlFunction off the main thread and then reloads the list on the UI thread. Tapping an
 * item stores its ticket number and opens KomentarForForum.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The activity is its own item click listener, so list taps arrive in onItemClick.
 */
public class Forum extends AppCompatActivity implements AdapterView.OnItemClickListener {
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton fabButton;
    ListView lv;
    TextView tpaging,tmidpaging;
    ImageView prev1, next1, firstpg, lastpg;
    SqlFunction Mod;
    String connString = "";
    TextView tcari;
    TextView tperumahan;
    String qry = "";
    String NilaiOption = "All";
    String hasil = "";
    String where = "";
    SwipeRefreshLayout mSwipeRefreshLayout;
    Func1 func1Helper;
    String tempbyte = "";
    int bootCounter = 0;
    /**
     * Count of load-more steps: getModel turns it into the row limit, and searching or refreshing
     * sets it back to zero.
     */
    int increment = 0;
    int Jmlrecord = 0;
    int Pgakhir = 0;
    boolean activitySwitchFlag = false;
    String temp22 = "";
    private static Bitmap placeholderBitmap = null;
    /**
     * Row limit for the current query; getModel recomputes it from increment on every load.
     */
    Integer jmlpage = 10;
    /**
     * The four fields below hold the latest list metrics from onScroll and onScrollStateChanged,
     * and isScrollCompleted reads them together.
     */
    int currentFirstVisibleItem = 0;
    int currentVisibleItemCount = 0;
    int currenttotalItemCount = 0;
    int currentScrollState = 0;
    /**
     * Guard that stops a second load-more from starting before MunculkanDataDetail has rebound the
     * list.
     */
    boolean loadingMore = false;
    /**
     * Row the list is moved to after each rebind; after a load-more it is set near the end so the
     * user stays at the same place.
     */
    int ScrollPos = 0;
    byte[] bytesgbr;
    byte[] bytesgbr2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum);
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.drawable.customactionbar);
            actionBar.setElevation(0);
            Mod = new SqlFunction(this);
            func1Helper.CP_Proses_Refresh("0");
            fabButton = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton)findViewById(R.id.fabButton);
            tcari = (TextView) findViewById(R.id.tCari);
            lv = (ListView) findViewById(R.id.listView1);
            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swprefresh);
            tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
            tpaging = (TextView) findViewById(R.id.tpaging);
            tmidpaging = (TextView) findViewById(R.id.tmidpaging);
            prev1 = (ImageView) findViewById(R.id.prev1);
            next1 = (ImageView) findViewById(R.id.next1);
            firstpg = (ImageView) findViewById(R.id.firstpg);
            lastpg = (ImageView) findViewById(R.id.lastpg);

            tperumahan.setText(Mod.getsavenamaperumahan().toString());
            // The first load runs with increment at 0, so at most 10 rows are shown.
            MunculkanDataDetail(NilaiOption, where);
            fabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() removes this screen, so leaving the add screen does not return to
                    // this list instance.
                    Intent mulai = new Intent(getApplicationContext(), ForumAdd.class);
                    startActivity(mulai);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        tcari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                where="";
                // Each keystroke starts over from the first page: with increment at 0 getModel
                // limits to 10 rows, and the typed text stays in where as the filter for later
                // load-mores.
                increment = 0;
                Pgakhir = 0;
                // An empty string reaches getModel as no filter, so clearing the box lists all
                // header posts again.
                if (s.length() != 0) {
                    where = s.toString();
                    MunculkanDataDetail("", where);
                } else {
                    where = s.toString();
                    MunculkanDataDetail("", where);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {

                    // Sync runs only with a connection; paging is reset first so the reload after
                    // the sync starts at 10 rows.
                    if (isOnline()) {
                        func1Helper.CP_Proses_Refresh("1");
                        ScrollPos =0;
                        increment = 0;
                        jmlpage = 10;
                        new ambildatadariserver().execute("");
                    } else {
                        func1Helper.CP_Proses_Refresh("0");
                        // The spinner is stopped here by hand, since no background task runs to
                        // stop it.
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast toast = Toast.makeText(com.eltavex.herry.clustery.Forum.this, "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    Toast toast = Toast.makeText(com.eltavex.herry.clustery.Forum.this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        loadingMore = false;

        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // keep track of current scroll state
                currentScrollState = scrollState;

                // check to trigger pagination
                isScrollCompleted();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Only stored here; the load-more check waits until scrolling stops.
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;
                currenttotalItemCount = totalItemCount;
            }

		});
    }

    /**
     * Acts only when the list is idle and its last row is on screen, meaning total equals first
     * visible plus visible count; for example 10 rows, first visible 4 and 6 visible gives 10 == 4
     * + 6, so more rows are loaded.
     */
    private void isScrollCompleted() {
            if (currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && currenttotalItemCount == currentFirstVisibleItem + currentVisibleItemCount) {

                    int injumlah = 2;

                    // on last page
                    int injumlahvariable = lv.getCount();
                    if (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                    {
                         // Keeps the view two rows above the end after reload: with 10 rows and
                         // last visible 9, 9 >= 8, so ScrollPos becomes 8, the row the rebuilt
                         // list is then moved to.
                         if (lv.getLastVisiblePosition()>= injumlahvariable - injumlah) {
                             ScrollPos = injumlahvariable - injumlah;
                         }
                         else
                             ScrollPos=lv.getLastVisiblePosition();
                        }
                    // increment rises by one and the query is rerun with a bigger limit;
                    // loadingMore is cleared again at the end of MunculkanDataDetail.
                    if (loadingMore == false){
                        loadingMore = true;
                        increment++;
                        MunculkanDataDetail("", where);

                    }
                }
    }

    /**
     * Rebuilds the whole list: each call replaces the old adapter with a new one, then moves the
     * list to ScrollPos.
     */
    public void MunculkanDataDetail(String pilihan, String wherenya) {

        NilaiOption="";
        ArrayAdapter<Model2ForPicasso> adapter = new ListviewCustomAdapter2ForForum(Forum.this, getModel(NilaiOption, wherenya));
        lv.setAdapter(adapter);
        lv.setSelection(ScrollPos);
        // Cleared only after the rebind, which lets the next end-of-list scroll start another
        // load.
        loadingMore = false;
    }
    private Model2ForPicasso get(String s,String x, String y) {
        return new Model2ForPicasso(s,x, y);
    }
    /**
     * Builds one model per header post, newest first. Worked limits: increment 0 gives limit 10, 1
     * gives (1*2)*10 = 20, 2 gives 40, 3 gives 60. No offset is used, so each load reads again
     * from the top with a larger limit.
     */
    private ArrayList<Model2ForPicasso> getModel(String pilihan,String wherenya) {
        jmlpage= 10;
        DecimalFormat formatter = new DecimalFormat("#,##0");
        Integer JmlRply = 0;
        ArrayList<Model2ForPicasso> list = new ArrayList<Model2ForPicasso>();
        //batas baca data dari date increment
        if (increment <= 0) increment = 0;
        else  jmlpage = (increment * 2)* jmlpage;
        bootCounter = increment * jmlpage;
        Integer ix = bootCounter;
        String LastQry = " limit " + jmlpage;
        try {
            // search pattern bound as query arguments
            String[] likeArgs = null;
            // Only rows flagged as header posts are listed; rows flagged 'no' are counted as
            // replies further down.
            String Kriteria = " where   " + Mod.RowHeaderForum + " = 'yes' ";
            if (!wherenya.equals("")) {
                // The search text is wrapped in wildcards and bound three times, once per ?
                // placeholder, so typing abc matches any row whose customer id, content or
                // customer name contains abc; the arguments must stay in placeholder order.
                String pattern = "%" + wherenya + "%";
                likeArgs = new String[]{pattern, pattern, pattern};
                if (!Kriteria.equals(""))
                    Kriteria = Kriteria + " and  ( " + Mod.RowIdPelangganForum + " like ? or " + Mod.RowIsiForum + " like ? or " + Mod.RowNamaPelangganForum + " like ? ) and " + Mod.RowHeaderForum + " ='yes' ";
                else
                    Kriteria = " where ( " + Mod.RowIdPelangganForum + " like ? or " + Mod.RowIsiForum + " like ? or " + Mod.RowNamaPelangganForum + " like ? ) and " + Mod.RowHeaderForum + " ='yes' ";
            }
            tpaging.setText("");
            Mod.OpenDB();
            {
                Jmlrecord = 0;
                tpaging.setText("");
                tmidpaging.setText("");
                // The cast to FLOAT sorts ids as numbers, so in descending order id 10 comes
                // before 9, which text ordering would reverse.
                String Qry = "select  " + Mod.RowIdForum + ", " + Mod.RowNoTiketForum + ", " + Mod.RowKelompokForum + ", " + Mod.RowJenisForum + ", " + Mod.RowDoeForum + ", " + Mod.RowIsiForum + ", " + Mod.RowStatusForum + ", " + Mod.RowIdPelangganForum + ", " + Mod.RowNamaPelangganForum + "  from " + Mod.DbTableTForum + Kriteria + "  order by cast(  " + Mod.RowIdForum + " as FLOAT)  desc " + LastQry;
                  // likeArgs stays null when there is no search text, which matches a query with
                  // no placeholders.
                  Cursor c = Mod.OurDb.rawQuery(Qry, likeArgs);
                int iId = c.getColumnIndex(Mod.RowNoTiketForum);
                int iKelompok = c.getColumnIndex(Mod.RowKelompokForum);
                int iIsi = c.getColumnIndex(Mod.RowIsiForum);
                int iJenis = c.getColumnIndex(Mod.RowJenisForum);
                int iStatus = c.getColumnIndex(Mod.RowStatusForum);
                int IPelanggan = c.getColumnIndex(Mod.RowIdPelangganForum);
                int INamaPelanggan = c.getColumnIndex(Mod.RowNamaPelangganForum);
                int iDoe = c.getColumnIndex(Mod.RowDoeForum);
                int iSeq = c.getColumnIndex(Mod.RowIdForum);

                c.moveToFirst();
                String urlnya = "";
                while (c.isAfterLast() == false) {
                    //tarik jumlah balesan dari forum ini
                    JmlRply = 0;
                    String caption;
                    // Counts reply rows that share this post's ticket number; the ticket is bound
                    // as the like pattern with no wildcards added.
                    Qry = "select   count(" + Mod.RowNoTiketForum + ") jmlreplies from " + Mod.DbTableTForum + " where " + Mod.RowNoTiketForum + " like ? and " + Mod.RowHeaderForum + " like 'no'";
                    Cursor D = Mod.OurDb.rawQuery(Qry, new String[]{c.getString(iId)});
                    int iJml = D.getColumnIndex("jmlreplies");
                    D.moveToFirst();
                    while (D.isAfterLast() == false) {
                        JmlRply = Integer.parseInt(D.getString(iJml));
                        D.moveToNext();
                    }
                    D.close();
                    // Caption examples: 0 gives no reply, 1 gives 1 reply, and 1234 gives 1,234
                    // replies through the #,##0 format.
                    if (JmlRply == 0){
                        caption = "no reply";
                    }
                    else
                    if (JmlRply == 1)
                    {
                        caption = "1 reply";
                    }
                    else
                    {
                        caption = formatter.format(JmlRply)+" replies";
                    }
                    ix++;

                    // The image address is built from the row's id, so id 57 becomes pict_57.jpg
                    // after the base URL.
                    urlnya = func1Helper.URL_SHOW_PICT_FORUM_VIA_PICASSO + "pict_" + c.getString(iSeq).toString() + ".jpg";
                    // The ticket number has to stay before the first line break, because
                    // onItemClick reads it back from there.
                    String N1 = c.getString(iId) +
                            "\nCLUSTER : " + c.getString(IPelanggan).toUpperCase() + ".\n" + c.getString(INamaPelanggan).toUpperCase() + "\n" + c.getString(iDoe) + " - " + caption;
                    String N2 = c.getString(iIsi);
                    list.add(get(N1, N2, urlnya));
                    c.moveToNext();
                }
                c.close();
            }
        }catch (Exception e)  {
            Toast toast = Toast.makeText(Forum.this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
        return list;
        }
    /**
     * Returns false when there is no active network, since getActiveNetworkInfo returns null in
     * that case.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager) getSystemService(Forum.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            TextView tid = (TextView) view.findViewById(R.id.label);
            String tempid = tid.getText().toString();
            // The text before the first line break is the ticket number; with no line break,
            // indexOf returns -1, substring throws and the catch shows the message.
            int batas1 = tempid.indexOf("\n");
            String NilaiID = tempid.substring(0, batas1);
            // The ticket is stored through Mod, not put in the Intent.
            Mod.setsaveidforum(NilaiID);
            Intent intent = new Intent(Forum.this, KomentarForForum.class);
            startActivity(intent);
        }
        catch (Exception e)
        {
            Toast toast = Toast.makeText(Forum.this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }
    /**
     * Syncs forum data from the server into the local table, then reloads the list.
     */
    public class ambildatadariserver extends AsyncTask {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Forum.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // hasil holds the result of the latest step and is the value doInBackground returns.
            hasil = "0";
            try {
                hasil = "1";
                // The sync runs only when a customer id is saved; otherwise only the list reload
                // below happens.
                if (!Mod.getsaveidpelanggan().toString().equals("")) {

                    Mod.OpenDB();
                    // The local forum table is emptied first so that the list fetch and inserts
                    // that follow rebuild it.
                    Mod.TruncateTransaksiForum();
                    hasil = Mod.GetListNotiketForum(Mod.getsavenamaperumahan().toString());
                    // Ticket numbers that the list call left in Mod are inserted only when the
                    // string is non-empty; the detail rows follow the same pattern.
                    String Notiket_kosong = Mod.getsavenotiketkosongforum();
                    if (!Notiket_kosong.equalsIgnoreCase("")) {
                        hasil = Mod.GetInsertNotiketForum(Notiket_kosong);
                    }
                    hasil = Mod.GetListNotiketForumDetail(Mod.getsavenamaperumahan().toString());
                    Notiket_kosong = Mod.getsavenotiketkosongforumdetail();
                    if (!Notiket_kosong.equalsIgnoreCase("")) {
                        hasil = Mod.GetInsertNotiketForumDetail(Notiket_kosong);
                    }

                    Thread.sleep(300);
                    hasil = Mod.PostSaveDataSQL("", "forum not aktif", func1Helper.URL_POST_SAVE_DATA1);


                }

                // Views may only be touched on the main thread, so the reload and the spinner stop
                // are posted there, and the current search text is kept.
                Forum.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MunculkanDataDetail("",tcari.getText().toString());
                        mSwipeRefreshLayout.setRefreshing(false);
                        func1Helper.CP_Proses_Refresh("0");
                    }
                });
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                Forum.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(Forum.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mSwipeRefreshLayout.setRefreshing(false);
                        func1Helper.CP_Proses_Refresh("0");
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
            func1Helper.CP_Proses_Refresh("0");
        }
    }

}
