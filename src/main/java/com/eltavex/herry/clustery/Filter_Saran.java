/*
 * Shows a searchable, pageable list of "Saran" tickets read from a local SQLite table and can
 * refresh that table from a server. onCreateView wires the views and listeners and loads the first
 * page through MunculkanDataDetail, which calls getModel to build rows and sets a fresh adapter on
 * the ListView. Typing in the search box, reaching the list bottom, and finishing a server sync
 * all come back to MunculkanDataDetail, and they share the fields where, increment, jmlpage and
 * ScrollPos. A swipe-refresh runs ambildatadariserver in the background, which rewrites the local
 * tables and then reloads the list on the UI thread. Tapping a row saves its ticket number through
 * Mod and opens Komentar.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Filter_Saran extends Fragment implements AdapterView.OnItemClickListener {

    String connString="";
    String hasil= "";
    String qry="";



    /**
     * Overwritten with "Saran" by every MunculkanDataDetail call, so after the first load it no
     * longer holds "All".
     */
    String NilaiOption="All";
    SqlFunction Mod;
    /**
     * Current search text; the text watcher replaces it on each change and getModel matches it
     * against two columns.
     */
    String where="";
    String tempbyte="";
    String url="https://erp.vendor.example/ipms/GetImage.aspx";
    boolean activitySwitchFlag=false;
    private static Bitmap bp = null;
    byte[] bytesgbr;

    /**
     * increment counts how many times the list bottom has been reached since the last
     * swipe-refresh; getModel turns it into the row limit.
     */
    int bootCounter=0, increment=0;
    int Jmlrecord=0,Pgakhir=0;
    ListView lv;
    TextView tcari, tpaging,tmidpaging;

    ImageView firstpg,lastpg,prev1,next1;
    View footerView;

    int currentFirstVisibleItem=0,currentVisibleItemCount=0,currenttotalItemCount=0,currentScrollState=0;
    /**
     * Set while a bottom-of-list reload runs so that repeated idle scroll events start only one
     * reload; MunculkanDataDetail clears it.
     */
    boolean loadingMore=false;
    Long startIndex=0L,offset=10L;
    Func1 functions;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Row the list jumps back to after each reload, since setting a new adapter would otherwise
     * show the top.
     */
    int ScrollPos=0;
    /**
     * Row limit for the query; getModel recomputes it on every call from increment, so the value
     * set here is only a starting point.
     */
    Integer jmlpage=5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filtersaran, container, false);

        Mod = new SqlFunction(getActivity());
        // Passes "0" at start-up; the swipe-refresh handler passes "1" while a sync runs and "0"
        // when it ends.
        functions.CP_Proses_Refresh("0");

        tcari = (TextView) rootView.findViewById(R.id.tCari);
        lv = (ListView)rootView.findViewById(R.id.listView1);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swprefresh);
        tpaging= (TextView)rootView.findViewById(R.id.tpaging);
        tmidpaging= (TextView)rootView.findViewById(R.id.tmidpaging);
        prev1 = (ImageView) rootView.findViewById(R.id.prev1);
        next1 = (ImageView) rootView.findViewById(R.id.next1);
        firstpg =(ImageView) rootView.findViewById(R.id.firstpg);
        lastpg = (ImageView) rootView.findViewById(R.id.lastpg);

        // Initial load runs with an empty search string; any exception is shown as a centered
        // toast instead of failing view creation.
        try {
            MunculkanDataDetail(NilaiOption,where);
        }
        catch (Exception e) {e.printStackTrace();
            Toast toast = Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        tcari.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}
            // Each keystroke rebuilds the whole list from the database; both branches make the
            // same call, and an empty box gives an empty where, so no search clause is added.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                where="";
                if(s.length() != 0) {
                    where=s.toString();
                    MunculkanDataDetail("",where);
                } else {
                    MunculkanDataDetail("",where);
                }
            }
        });
//Swipe scroller
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Only a connected or connecting network starts a sync; otherwise the spinner
                    // is stopped right away and the user is told to check the connection.
                    if (isOnline()==true) {
                        functions.CP_Proses_Refresh("1");

                        // Resets paging so the reloaded list starts again with a limit of 5 rows
                        // at the top.
                        ScrollPos = 0;
                        increment = 0;
                        jmlpage = 5;

                        new ambildatadariserver().execute("");

                    } else {
                        functions.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);

                        Toast toast = Toast.makeText(getActivity(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                } catch (Exception e) { Toast toast = Toast.makeText(getActivity(), e.getMessage() , Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();;
                }
            }
        });


        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        loadingMore=false;
        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                currentScrollState= scrollState;
                // The check runs only on scroll-state changes, using the positions stored by the
                // most recent onScroll call.
                isScrollCompleted(); }@Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                currentFirstVisibleItem=firstVisibleItem;
                currentVisibleItemCount=visibleItemCount;
                currenttotalItemCount=totalItemCount; }});
        return rootView;
    }
    /**
     * Reloads with a larger row limit once the user has scrolled to the very end and the list has
     * come to rest. The end test needs the first visible index plus the visible count to equal the
     * total count, for example 6 + 4 = 10 rows.
     */
    private void isScrollCompleted() {
        if (currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                currenttotalItemCount == (currentFirstVisibleItem + currentVisibleItemCount)) {
            /*** In this way I detect if there's been a scroll which has completed ***/
            /*** do the work for load more date! ***/
            final int PAGING_THRESHOLD = 2;
            int visisbleThreshold = PAGING_THRESHOLD;
            int count = lv.getCount();
            if (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Example: with 10 rows and the last visible at 9, 9 >= 8, so ScrollPos becomes 8
                // and the list reopens two rows above the end; otherwise it reopens at the last
                // visible row.
                if (lv.getLastVisiblePosition() >= count - visisbleThreshold) {
                    ScrollPos =count - visisbleThreshold;  // this is the actual position of your content to automatically scroll when loading more records.
                } else {ScrollPos=lv.getLastVisiblePosition();}}

            // Bumping increment is what makes getModel return more rows; the reload starts from
            // the first row again and does not append.
            if (!loadingMore) {loadingMore=true;
                increment ++;
                MunculkanDataDetail("",where);
            }
        }}
    /**
     * Rebuilds the adapter from scratch on each call. The pilihan argument is not used: the query
     * always filters on the type "Saran", and wherenya supplies the search text.
     */
    public void MunculkanDataDetail(String pilihan,String wherenya) {
        ArrayAdapter<Model2ForPicasso> adapter;

        NilaiOption="Saran";
        adapter=new ListviewCustomAdapter2ForPicasso(getActivity(), getModel(NilaiOption,wherenya));
        lv.setAdapter(adapter);lv.setSelection(ScrollPos); loadingMore=false;
    }
    //Model for Picasso
    private Model2ForPicasso get(String s,String x, String y) {
        return new Model2ForPicasso(s, x, y);}
    /**
     * Builds one model per ticket. Each model holds a multi-line caption, a reply-count line and
     * an image URL. It runs extra queries per row for the reply count and the new-item flag, and
     * any failure shows a toast and returns the rows built so far.
     */
    private ArrayList<Model2ForPicasso> getModel(String pilihan,String wherenya) {
        String Kriteria="";
        DecimalFormat formatter = new DecimalFormat("#,##0");

        jmlpage=5; //reset jumlah page

        // Row limit by increment: 0 gives 5, 1 gives 5*2 = 10, 2 gives 5*4 = 20, 3 gives 5*6 = 30.
        // Each load therefore asks for the newest N rows and not for the next page.
        if (increment <= 0) {
            increment = 0;
        }
        else {
            jmlpage = jmlpage * (increment*2);
        }
        bootCounter = increment * jmlpage;
        Integer Maks=bootCounter;

        String LastQry =" limit "+jmlpage;

        ArrayList<Model2ForPicasso> list = new ArrayList<Model2ForPicasso>();
        try {
            Mod.OpenDB();
            if (pilihan.equals("All")) {
                Kriteria=" ";
            } else if(pilihan.equals("Saran")) {
                // pilihan is a fixed word here, so it goes into the SQL text as it stands; the
                // LIKE without wildcards matches the type only as a whole word.
                Kriteria=" where " + Mod.RowJenisSaran  +" like '" + pilihan +"'";
            }else if(pilihan.equals("Komplain")) {
                Kriteria=" where " + Mod.RowJenisSaran  +" like '" + pilihan +"'";
            }

            if (!wherenya.equals("")){
                // escape quotes in the search text before putting it into the SQL literal
                String safeWhere = wherenya.replace("'", "''");
                // Kriteria is empty only when pilihan matched none of the branches; then the
                // search clause has to start with its own where.
                if (!Kriteria.equals("")){
                    Kriteria=Kriteria+" and  ( "+ Mod.RowIdPelangganSaran +" like "
                            +"'%"+safeWhere+"%'" + " or "+ Mod.RowIsiSaran +
                            " like "+"'%"+safeWhere+"%' )";
                }else{
                    Kriteria=" where ( "+ Mod.RowIdPelangganSaran +" like "
                            +"'%"+safeWhere+"%'" + " or "+ Mod.RowIsiSaran +
                            " like "+"'%"+safeWhere+"%' )";
                }
            }

            Jmlrecord =0;
            tpaging.setText("");
            tmidpaging.setText("");

            Integer Pgawal=0;

            Cursor c=Mod.OurDb.rawQuery("select "+ Mod.RowIdSaran +", "+ Mod.RowNoTiketSaran
                    +", "+ Mod.RowKelompokSaran+", "+ Mod.RowJenisSaran+", "+ Mod.RowIsiSaran+", "+ Mod.RowStatusSaran
                    +", "+ Mod.RowIdPelangganSaran+", "+ Mod.RowNamaPelangganSaran +"  from " + Mod.DbTable3 + Kriteria +

                    "  order by cast(  " +Mod.RowIdSaran +" as FLOAT)  desc " +LastQry ,	null);

            int iSeq = c.getColumnIndex(Mod.RowIdSaran);
            int iId = c.getColumnIndex(Mod.RowNoTiketSaran);
            int iKelompok = c.getColumnIndex(Mod.RowKelompokSaran);
            int Isi = c.getColumnIndex(Mod.RowIsiSaran);
            int iJenis=c.getColumnIndex(Mod.RowJenisSaran);
            int iStatus=c.getColumnIndex(Mod.RowStatusSaran);
            int IPelanggan=c.getColumnIndex(Mod.RowIdPelangganSaran);
            int INamaPelanggan=c.getColumnIndex(Mod.RowNamaPelangganSaran);

            for(c.moveToFirst();!c.isAfterLast();c.moveToNext()) {

                Integer JmlRply =0;
                String CaptionCount="";
                Cursor D;
                String Qry ="select   count("+Mod.RowCNotiketkomplain +") jmlreplies from "
                        +Mod.DbTableTKomen+" where "+Mod.RowCNotiketkomplain+
                        " like ?";
                // Reply counts are looked up by ticket number, passed as a bound parameter so no
                // quoting is needed.
                D = Mod.OurDb.rawQuery(Qry, new String[]{c.getString(iId)});
                int iJml = D.getColumnIndex("jmlreplies");
                D.moveToFirst();
                while (!D.isAfterLast()) {
                    JmlRply = Integer.parseInt(D.getString(iJml));
                    D.moveToNext(); }
                D.close();

                if (JmlRply==0) {
                    CaptionCount="no reply";
                } else if (JmlRply==1){
                    CaptionCount="1 reply";
                } else { CaptionCount=formatter.format(JmlRply) + " replies";}


                //ambil data terakhir utk notifikasi komplain baru
                String CekBaru="";
                // The new-item label is added only when the saved notification flag is "ada" and
                // the ticket number has a row in the log table. The label reads "Pengaduan baru."
                // for type komplain and "Saran baru." for any other type.
                if (Mod.getsavenotifkomplain().equalsIgnoreCase("ada")) {

                    Qry ="select  "+ Mod.RowNoTiketSaran +
                            "  from "
                            +Mod.DbTableTLogKomplain+" where "+Mod.RowNoTiketSaran+ " like ?" +
                            " limit 1";
                    D = Mod.OurDb.rawQuery(Qry, new String[]{c.getString(iId)});
                    D.moveToFirst();
                    while (!D.isAfterLast()) {
                        String GantiJenis="";
                        if (c.getString(iJenis).toString().equalsIgnoreCase("komplain")) {
                            GantiJenis="Pengaduan";
                        }else{
                            GantiJenis="Saran";
                        }

                        CekBaru=GantiJenis+" baru.";
                        D.moveToNext(); }
                    D.close();
                }
                String statusnya;
                // Only "queing" and "process" map to open states; any other status, empty
                // included, is shown as "Selesai".
                if (c.getString(iStatus).equalsIgnoreCase("queing")) {
                    statusnya="Menunggu";
                }else if (c.getString(iStatus).equalsIgnoreCase("process")) {
                    statusnya="Diproses";
                }else{
                    statusnya="Selesai";
                }

                // Keeps only the text before the first "(" and removes all spaces, so "Ab Cd (X1)"
                // becomes "AbCd". A name with no "(" is kept whole, with its spaces removed.
                String HanyaNamaPelanggan=c.getString(INamaPelanggan);
                int batas1=HanyaNamaPelanggan.indexOf("(");
                if (batas1 >= 0) {
                    HanyaNamaPelanggan=HanyaNamaPelanggan.substring(0, batas1);
                }
                HanyaNamaPelanggan=HanyaNamaPelanggan.replace(" ","");


                // The ticket number must come first and be followed by a newline, because
                // onItemClick takes the text before the first newline as the ticket id.
                String N1=c.getString(iId) + "\nCLUSTER : " + c.getString(IPelanggan).toUpperCase()+"" +
                        "\nUSER : " + HanyaNamaPelanggan + "\nKELOMPOK : " +c.getString(iKelompok) + "\nSTATUS : "+ statusnya;
                String N2=CaptionCount+"\n"+CekBaru;

                // The image name is built from the row id and not from the ticket number, for
                // example pict_42.jpg for id 42.
                String urlnya = functions.URL_SHOW_PICT_PENGADUAN_SARAN_VIA_PICASSO +"pict_"+ c.getString(iSeq).toString()+".jpg";
                list.add(get(N1,N2,urlnya));


            }
            c.close();
        }
        catch (Exception e) {Toast toast = Toast.makeText(getActivity(),"err. arralist muculkan data : " +e.getMessage() , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();;}
        return list;
    }
    /**
     * Uses the active network only; a null NetworkInfo, as in airplane mode, counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            // Opening a ticket is blocked while the saved refresh flag is "1", so a sync that is
            // rewriting the tables is not raced.
            if (Mod.getsaveprosesrefresh().equalsIgnoreCase("1")) {
                Toast.makeText(getActivity(), "Harap tunggu, masih proses refresh data.", Toast.LENGTH_SHORT).show();
            }else{
                TextView tid=((TextView) view.findViewById(R.id.label));
                String tempid=tid.getText().toString();
                // The label text is cut at its first newline to get the ticket number; a label
                // without a newline gives -1 here, and substring then throws into the catch below.
                int batas1=tempid.indexOf("\n");
                String NilaiID=tempid.substring(0, batas1);
                Mod.setsaveidpengaduansaran(NilaiID);
                Mod.OpenDB();
                Cursor c=Mod.OurDb.rawQuery("select   "+ Mod.RowStatusSaran +"  from " + Mod.DbTable3 + " where " +
                        Mod.RowNoTiketSaran + " like ?", new String[]{NilaiID});
                int iStatus = c.getColumnIndex(Mod.RowStatusSaran);
                c.moveToFirst();
                // The loop reads the ticket's status into a local variable that nothing else uses,
                // so only the saved id affects what opens next.
                while(!c.isAfterLast()) {
                    String statuscarsor=c.getString(iStatus);
                    c.moveToNext();
                }
                c.close();

                Intent i =  new Intent(getActivity(),Komentar.class);
                startActivity(i);
                // The host activity is finished, so returning from Komentar does not come back to
                // this list.
                getActivity().finish();
            }} catch (Exception e) {
            Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();;}
    }


    // Download data from server

    public class ambildatadariserver extends AsyncTask {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }
        @Override
        protected Object doInBackground(Object... params) {

            // hasil ends up holding the result of the last server call made; it stays "1" when no
            // customer id is saved and nothing is synced.
            hasil="0";

            try {
                hasil="1";

                //GetDataNotiket komplain dan saran  ===============================================================
                if (!Mod.getsaveidpelanggan().toString().equals("")) {
                    Mod.OpenDB();
                    Mod.TruncateTransaksiSaran();

                    hasil=Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(),"saran");

                    String Notiket_kosong=Mod.getsavenotiketkosongsaran();
                    if (!Notiket_kosong.equalsIgnoreCase("")){
                        hasil=Mod.GetInsertNotiketKomplainSaran("saran",Notiket_kosong);
                    }
                    //cek komentar
                    hasil=Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());

                    hasil=Mod.GetGeotagPengaduan(Mod.getsavenamaperumahan().toString());




                    //Cek upload  untuk komplain dan saran, komen dan geotag pengaduan ===============================================================
                    Thread.sleep(2000);
                    hasil=Mod.PostSaveDataSQL("Saran","komplain saran not aktif",functions.URL_POST_SAVE_DATA1);

                }

                // List and spinner changes must run on the UI thread, so they are posted back from
                // this worker thread. The reload uses the current search text, so an active filter
                // survives the refresh.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        //Tampilin data dari database
                        MunculkanDataDetail("",tcari.getText().toString());

                        mSwipeRefreshLayout.setRefreshing(false);
                        functions.CP_Proses_Refresh("0");

                    }
                });

            }  catch (final Exception e)
            { dialog.dismiss();

                Log.w("Error connection","" + e.getMessage());
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {

                        Toast toast = Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mSwipeRefreshLayout.setRefreshing(false);
                        functions.CP_Proses_Refresh("0");
                    }
                });
         }
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(final String result) {
            dialog.dismiss();
            functions.CP_Proses_Refresh("0");
        }
    }
}
