/*
 * Shows complaint records from a local SQLite table as a list, filtered by the search box and
 * grown page by page as the user scrolls to the end. Each row combines a record with its reply
 * count, an optional "new" marker and an image URL built from the record id. Pulling to refresh
 * runs a background task that calls a fixed sequence of SqlFunction sync methods and then rebuilds
 * the list on the UI thread. Tapping a row stores its ticket number through SqlFunction and opens
 * the Komentar screen. The scroll listener, the search watcher and the refresh task all share the
 * paging fields increment, jmlpage and ScrollPos.
 */
package com.eltavex.herry.clustery;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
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

// Fragment Pengaduan Saran
public class FilterPengaduan_Saran extends Fragment implements AdapterView.OnItemClickListener {
    private static Bitmap bp = null;
    SqlFunction Mod;
    Func1 f;

    TextView tcari,tpaging,tmidpaging;
    ImageView prev1,next1,firstpg,lastpg;
    ListView lv;
    SwipeRefreshLayout mSwipeRefreshLayout;

    String connString = "";
    String qry = "";

    byte[] bytesgbr;

    /**
     * Starts as "All", but MunculkanDataDetail overwrites it with "Komplain" on every call, so the
     * record type filter is always Komplain.
     */
    String NilaiOption = "All";
    /**
     * Current search text; an empty string means no text filter.
     */
    String where = "";

    String tempbyte = "";
    Integer proses = 0;
    boolean activitySwitchFlag = false;

    String url = "https://erp.example/ipms/GetImage.aspx";

    String hasil = "";

    int bootCounter = 0;
    /**
     * Page counter that grows by one each time the list is scrolled to its end; getModel turns it
     * into the query limit, and a refresh resets it to 0.
     */
    int increment = 0;
    int Jmlrecord = 0;
    int Pgakhir = 0;
    /**
     * Row limit for the query; getModel recomputes it from increment on every call.
     */
    Integer jmlpage = 5;

    /**
     * The four fields below hold the latest values from the scroll listener so that
     * isScrollCompleted can check whether the list has reached its end.
     */
    int currentFirstVisibleItem = 0;
    int currentVisibleItemCount = 0;
    int currenttotalItemCount = 0;
    int currentScrollState = 0;

    /**
     * Guards against starting a second page load while one is running; MunculkanDataDetail clears
     * it when the new adapter is in place.
     */
    boolean loadingMore = false;

    /**
     * List position restored with setSelection after each reload, so the user stays near the rows
     * they were reading instead of jumping back to the top.
     */
    int ScrollPos=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout, looks up the views, loads the first page, then attaches the search,
        // refresh, click and scroll listeners.
        View rootView = inflater.inflate(R.layout.filterpengaduansaran, container, false);
        Mod = new SqlFunction(getActivity());
        f.CP_Proses_Refresh("0");
        tcari = (TextView)rootView.findViewById(R.id.tCari);
        lv = (ListView)rootView.findViewById(R.id.listView1);
        mSwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swprefresh);

        tpaging = (TextView)rootView.findViewById(R.id.tpaging);
        tmidpaging = (TextView)rootView.findViewById(R.id.tmidpaging);
        prev1 = (ImageView) rootView.findViewById(R.id.prev1);
        next1 = (ImageView) rootView.findViewById(R.id.next1);
        firstpg = (ImageView) rootView.findViewById(R.id.firstpg);
        lastpg = (ImageView) rootView.findViewById(R.id.lastpg);

        try {

            // The "All" passed here is replaced inside MunculkanDataDetail, so even the first load
            // shows only Komplain records.
            MunculkanDataDetail(NilaiOption, where);

        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }


        tcari.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                where = "";
                // Both branches reload with the current text; an empty box gives an empty where,
                // which drops the text filter. increment is not reset here, so the search uses the
                // page size already reached.
                if (s.length() != 0) {

                    where = s.toString();

                    MunculkanDataDetail("", where);
                } else {
                    MunculkanDataDetail("", where);
                }

            }

        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {

                    // Paging is reset before the task starts, so after the sync the list reloads
                    // from the first five rows at the top.
                    if (isOnline()) {
                        f.CP_Proses_Refresh("1");
                        ScrollPos = 0;
                        increment = 0;
                        jmlpage = 5;
                        new ambildatadariserver().execute("");
                    } else {
                        f.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);

                        Toast toast = Toast.makeText(getActivity(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                } catch (Exception ex) {
                    Toast toast = Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        loadingMore = false;

        lv.setOnItemClickListener(this);


        // onScroll only records positions; the load decision is made in onScrollStateChanged, once
        // scrolling stops.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                currentScrollState = scrollState;

                isScrollCompleted();

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;
                currenttotalItemCount = totalItemCount;
            }

        });


        return rootView;
    }

    // Loads more rows once the list is idle and scrolled to its end.
    private void isScrollCompleted() {


        // True only when the list is idle and the last visible row is the last row, e.g. first 6 +
        // visible 4 == total 10.
        if (this.currentVisibleItemCount > 0 && this.currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.currenttotalItemCount == (this.currentFirstVisibleItem + this.currentVisibleItemCount)) {

            int chk = 2;

            // When the end is reached, ScrollPos becomes count minus 2: with 10 rows it is 8, so
            // after the reload to 20 rows the selection lands at row 8, just above the new rows.
            int pos = lv.getCount();

            if (currentScrollState == 0) {

                if (lv.getLastVisiblePosition() >= pos - chk) {
                    ScrollPos = pos - chk;
                } else {
                    ScrollPos = lv.getLastVisiblePosition();
                }
            }


            // increment is raised before the reload because getModel reads it to work out the
            // larger limit.
            if (!(loadingMore)) {
                loadingMore = true;
                increment++;

                MunculkanDataDetail("", where);
            }

        }

    }

    // Handles the back key; returns true when it was consumed.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back press is consumed and returns true. BacktoLogin is called only while the stored
        // refresh flag is "1".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activitySwitchFlag = true;

            try {

                if (Mod.getsaveprosesrefresh().equalsIgnoreCase("1")) {
                    BacktoLogin();
                }

            } catch (Exception ex) {

                Toast toast = Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            return true;
        }
        return false;
    }

    private void BacktoLogin() {
    }



    /**
     * Rebuilds the adapter from scratch with a fresh query, ignoring the pilihan argument, then
     * restores the saved position and allows the next page load.
     */
    public void MunculkanDataDetail(String pilihan, String wherenya)
    {
        NilaiOption = "Komplain";

        // getModel runs its queries on the calling thread, which is the UI thread for every caller
        // in this class.
        ArrayAdapter<Model2ForPicasso> adapter = new ListviewCustomAdapter2ForPicasso(getActivity(), getModel(NilaiOption, wherenya));

        lv.setAdapter(adapter);

        lv.setSelection(this.ScrollPos);

        loadingMore = false;
    }

    private Model2ForPicasso get(String s, String x, String y) {
        return new Model2ForPicasso(s, x, y);
    }

    /**
     * Builds the row list: one query for the records, then two lookups per record for the reply
     * count and the "new" marker. On any exception it shows a toast and returns the rows collected
     * so far, which may be none.
     */
    @SuppressLint("Recycle")
    private ArrayList<Model2ForPicasso> getModel(String pilihan, String wherenya) {

        String Kriteria = "";

        DecimalFormat formatrp = new DecimalFormat("#,##0");

        // Limit per increment: 0 gives 5, 1 gives 5*1*2=10, 2 gives 20 and 3 gives 30, so each
        // scroll adds ten rows after the first step.
        jmlpage = 5;

        if (increment <= 0) {
            increment = 0;
        } else {
            jmlpage  = (jmlpage) * (increment) * 2;
        }

        bootCounter = (increment) * jmlpage;

        String LastQry = " limit " + jmlpage;


        Integer JmlRply = 0;
        String CaptionCount = "";
        ArrayList<Model2ForPicasso> list = new ArrayList<>();

        try {

            Mod.OpenDB();

            // Only "Komplain" reaches this point from MunculkanDataDetail, so Kriteria always
            // starts with a where clause, and the search branch below adds its clause with "and".
            if (pilihan.equals("All")) {
                Kriteria = " ";
            } else if (pilihan.equals("Saran")) {
                Kriteria = " where " + "jenissaran" + " like '" + pilihan + "'";
            } else if (pilihan.equals("Komplain")) {
                Kriteria = " where " + "jenissaran" + " like '" + pilihan + "'";
            }

            String[] searchArgs = null;
            if (!wherenya.equals("")) {
                // The search text is bound twice, once for each placeholder, wrapped in % so it
                // matches anywhere in the customer id or the message text. A % or _ typed by the
                // user still acts as a LIKE wildcard.
                searchArgs = new String[]{"%" + wherenya + "%", "%" + wherenya + "%"};
                if (!Kriteria.equals("")) {
                    Kriteria = Kriteria + " and  ( " + "idpelanggansaran" + " like ? or " + "isisaran" + " like ? )";
                } else {
                    Kriteria = " where ( " + "idpelanggansaran" + " like ? or " + "isisaran" + " like ? )";
                }
            }

            Jmlrecord=0;
            tpaging.setText("");
            tmidpaging.setText("");

            Integer JML = 0;

            String Qry;

            // The record id is cast to FLOAT so ids sort by number rather than as text, e.g. 10
            // comes before 9 in descending order. The limit then keeps the newest rows.
            Qry = "select " +  "idsaran" + ", " +  "notiket"
                    + ", " +  "kelompoksaran" + ", " +  "jenissaran" + ", " +  "isisaran" + ", "
                    +  "statussaran" + ", " +  "idpelanggansaran" + ", " +  "namapelanggansaran" + "  from " +  "T_TRANS_Saran" + Kriteria + "  order by  cast(  " +  "idsaran" + " as FLOAT)  desc " + LastQry;

            Cursor c = Mod.OurDb.rawQuery(Qry, searchArgs);

            int iSeq = c.getColumnIndex("idsaran");
            int iId = c.getColumnIndex("notiket");
            int iKelompok = c.getColumnIndex("kelompoksaran");
            int iKeterangan = c.getColumnIndex("isisaran");
            int iJenis = c.getColumnIndex("jenissaran");
            int iStatus = c.getColumnIndex("statussaran");
            int IPelanggan = c.getColumnIndex("idpelanggansaran");
            int INamaPelanggan = c.getColumnIndex("namapelanggansaran");

            c.moveToFirst();
            while (c.isAfterLast() == false) {

                JmlRply = 0;
                CaptionCount = "";

                // count() always yields exactly one row, so JmlRply ends up as the number of
                // comments whose ticket matches this record's ticket.
                Qry = "select   count(" +  "notiketkomplain" + ") jmlreplies from T_Komen_Pengaduan_Saran where " +  "notiketkomplain" + " like ?";

                Cursor D = Mod.OurDb.rawQuery(Qry, new String[]{c.getString(iId)});

                int iJml = D.getColumnIndex("jmlreplies");

                D.moveToFirst();
                while (D.isAfterLast() == false) {

                    JmlRply = Integer.parseInt(D.getString(iJml));

                    D.moveToNext();
                }

                D.close();


                // For example, 0 gives "no reply", 1 gives "1 reply", and 1234 gives "1,234
                // replies" when the default locale groups digits with a comma.
                if (JmlRply == 0) {
                    CaptionCount = "no reply";
                } else if (JmlRply == 1) {
                    CaptionCount = "1 reply";
                } else {
                    CaptionCount = formatrp.format(JmlRply) + " replies";
                }

                String CekBaru = "";

                // The "new" marker is looked up only when the stored notification flag is "ada". A
                // matching row in T_Log_Komplain labels the record "Pengaduan baru." for komplain,
                // and "Saran baru." for any other type.
                if (Mod.getsavenotifkomplain().equalsIgnoreCase("ada")) {

                    Qry = "select  " +  "notiket" + "  from " +  "T_Log_Komplain" + " where " +  "notiket" + " like ?";

                    D = Mod.OurDb.rawQuery(Qry, new String[]{c.getString(iId)});

                    D.moveToFirst();
                    while (D.isAfterLast() == false) {

                        String GantiJenis = "";
                        if (c.getString(iJenis).toString().equalsIgnoreCase("komplain")){
                            GantiJenis = "Pengaduan";
                        }else{
                            GantiJenis = "Saran";
                        }
                        CekBaru = GantiJenis + " baru.";
                        D.moveToNext();
                    }
                    D.close();
                }

                String statusnya;

                // Only "queing" and "process" get their own labels. Any other status, including an
                // empty one, is shown as "Selesai".
                if (c.getString(iStatus).equalsIgnoreCase("queing")){
                    statusnya = "Menunggu";
                } else if (c.getString(iStatus).equalsIgnoreCase("process")) {
                    statusnya = "Diproses";
                } else {
                    statusnya = "Selesai";
                }

                // Keep only the part of the name before "(" without spaces
                String HanyaNamaPelanggan = c.getString(INamaPelanggan).toString();
                // A name without "(" gives -1 here and is then kept whole.
                Integer batas1 = HanyaNamaPelanggan.indexOf("(");
                if (batas1 >= 0) {
                    HanyaNamaPelanggan = HanyaNamaPelanggan.substring(0, batas1);
                }
                // For example, "Blok A (12)" is cut to "Blok A " and then becomes "BlokA".
                HanyaNamaPelanggan = HanyaNamaPelanggan.replace(" ", "");

                // The ticket number must stay before the first line break, because onItemClick
                // reads the label text up to that line break to find the ticket.
                String N1 = c.getString(iId) + "\n" + "CLUSTER : " + c.getString(IPelanggan).toString().toUpperCase() + "\n" + "USER : " + HanyaNamaPelanggan + "\n" + "KELOMPOK : " + c.getString(iKelompok) + "\n" + "STATUS : " + statusnya;
                String N2 = CaptionCount + "\n" + CekBaru;


                // The image name comes from the record id: an idsaran of 42 gives the base URL
                // followed by "pict_42.jpg".
                String urlnya =  f.URL_SHOW_PICT_PENGADUAN_SARAN_VIA_PICASSO + "pict_" + c.getString(iSeq).toString() + ".jpg";


                list.add(get(N1, N2, urlnya));

                c.moveToNext();
            }
            c.close();


        } catch (Exception ex) {

            Toast toast = Toast.makeText(getActivity(), "err. arralist muculkan data : " + ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return list;
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Taps are ignored with a message while the refresh flag stored through Mod is "1".
            if (Mod.getsaveprosesrefresh().equalsIgnoreCase("1")) {
                Toast.makeText(getActivity(), "Harap tunggu, masih proses refresh data.", Toast.LENGTH_SHORT).show();
            } else {
                TextView tid = (TextView) view.findViewById(R.id.label);
                String tempid = tid.getText().toString();
                // If the label has no line break, indexOf returns -1, substring throws, and the
                // catch below shows the error as a toast instead of opening the detail screen.
                Integer batas1 = tempid.indexOf("\n");
                String NilaiID = tempid.substring(0, batas1);
                // The ticket is handed to the next screen through SqlFunction storage rather than
                // through Intent extras.
                Mod.setsaveidpengaduansaran(NilaiID);

                Mod.OpenDB();
                String Qry = "select   " +  "statussaran" + "  from " +  "T_TRANS_Saran" + " where notiket like ?";
                Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{NilaiID.toString()});

                int iStatus = c.getColumnIndex("statussaran");

                c.moveToFirst();
                while (c.isAfterLast() == false) {

                    String nilai = c.getString(iStatus);

                    c.moveToNext();
                }
                c.close();

                // The host activity is finished after Komentar starts, so back from Komentar does
                // not return to this list.
                Intent intent = new Intent(getActivity(), Komentar.class);
                startActivity(intent);
                getActivity().finish();
            }


        } catch (Exception ex) {
            Toast toast = Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }



    /**
     * Syncs the local complaint data with the server in the background, then reloads the list and
     * stops the refresh spinner on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class ambildatadariserver extends AsyncTask {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            // Created and configured here on the UI thread before doInBackground runs.
            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");

            // keep the dialog open when touching outside of it
            dialog.setCanceledOnTouchOutside(false);

        }

        @Override

        protected Object doInBackground(Object... args) {

            // hasil is overwritten by each sync call, so the task returns only the last call's
            // result; earlier results are not checked.
            hasil = "0";

            try {

                hasil = "1";

                String tempidpelanggan = Mod.getsaveidpelanggan().toString();
                String tempaktif = Mod.getsavesetelahlogin().toString();

                // With no stored customer id, the sync calls are skipped but the list is still
                // reloaded and the spinner stopped below.
                if (!tempidpelanggan.equals("")) {

                    // The calls below run in this fixed order: the truncate call first, then the
                    // fetch calls that take the stored housing name, with the insert call only
                    // when the stored empty-ticket value is not blank, then a two second pause
                    // before the final post.
                    Mod.OpenDB();


                    Mod.TruncateTransaksiKomplain();

                    hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(),"komplain");

                    String Notiket_kosong = Mod.getsavenotiketkosongkomplain();

                    if(!Notiket_kosong.equalsIgnoreCase("")){
                        hasil = Mod.GetInsertNotiketKomplainSaran("komplain",Notiket_kosong);
                    }

                    hasil = Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());
                    hasil = Mod.GetGeotagPengaduan(Mod.getsavenamaperumahan().toString());

                    Thread.sleep(2000);
                    hasil = Mod.PostSaveDataSQL("Komplain","komplain saran not aktif",f.URL_POST_SAVE_DATA1);

                }


                // Views can only be changed on the UI thread, so the reload, spinner stop and flag
                // reset are posted to it. The reload uses the current search box text.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        MunculkanDataDetail("", tcari.getText().toString());



                        mSwipeRefreshLayout.setRefreshing(false);

                        f.CP_Proses_Refresh("0");
                    }
                });


            } catch (final Exception e) {
                // On failure the error is logged and shown as a toast, and the spinner and refresh
                // flag are reset so the screen can be used again.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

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
