/*
 * Shows rows of the local T_BelanjaBarang table, joined to T_BelanjaBarang2 for the picture
 * sequence, as a grid paged ten rows at a time, with a free-text filter, a search dialog and
 * swipe-to-refresh syncing. Every user action first sets the SQL filter in where or the page index
 * in increment, then calls Munculkandata2, which builds the rows through getModel and installs a
 * fresh adapter on the grid. The page index, the record count, the database helper and the paging
 * labels are static, so every instance shares them. The static loaders rely on onCreateView having
 * already set Mod, tpaging and tmidpaging.
 */
package com.eltavex.herry.clustery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The fragment also receives grid item clicks: a tap stores the row's transaction id and item name
 * through Mod and opens the detail screen.
 */
public class ListBelanjaBarang extends Fragment implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    private static Bitmap placeholderBitmap=null;
    private static Context ctx;
    public static TextView tcari;
    /**
     * Row offset of the current page, recomputed on each load as increment times the page size.
     */
    private static int bootCounter=0;
    /**
     * Zero-based page index, shared by all instances and kept across searches and reloads;
     * getModel raises it to 0 when negative and steps it back one page when the requested page is
     * empty.
     */
    private static int increment = 0;
    /**
     * Holds the matching record count first, then getModel overwrites it with the whole-page
     * count; the last-page button reads that second value.
     */
    private static int Jmlrecord=0;
    private static int Pgakhir=0;
    /**
     * SQL filter clause, either empty or starting with " where", appended directly after the table
     * name in every query.
     */
    String where="";
    public static GridView gridView;
    private static TextView tpaging,tmidpaging;
    ImageView prev1,next1,firstpg,lastpg;
    /**
     * Static database helper created in onCreateView; the static loaders and the background sync
     * all read through it, so it must exist before any load.
     */
    private static SqlFunction Mod;
    static Func1 funcHelper;
    String hasil="";
    SwipeRefreshLayout mSwipeRefreshLayout;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton floatingActionButton;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton find_fab,cancel_find_fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.listbelanjabarang, container, false);

        gridView = (GridView) rootView.findViewById(R.id.gridView);
        mSwipeRefreshLayout =(SwipeRefreshLayout) rootView.findViewById(R.id.swprefresh);
        tpaging = (TextView) rootView.findViewById(R.id.tpaging);
        tmidpaging = (TextView) rootView.findViewById(R.id.tmidpaging);
        prev1    =(ImageView)rootView.findViewById(R.id.prev1);
        next1    =(ImageView)rootView.findViewById(R.id.next1);
        firstpg =(ImageView)rootView.findViewById(R.id.firstpg);
        lastpg  =(ImageView)rootView.findViewById(R.id.lastpg);
        floatingActionButton=(com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) rootView.findViewById(R.id.custom_fab);
        find_fab=(com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton)rootView.findViewById(R.id.find_fab);
        cancel_find_fab=(com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton)rootView.findViewById(R.id.cancel_find_fab);

        // Must be set before the first Munculkandata2 call below, because getModel opens the
        // database through Mod.
        Mod = new SqlFunction(container.getContext());

        // Marks that no refresh is running when the view opens; the swipe handler sets "1" and the
        // sync task sets "0" again when it finishes or fails.
        funcHelper.CP_Proses_Refresh("0");
        tcari=(TextView)rootView.findViewById(R.id.tCari);

        try {
                where = "";
                // First load, with no filter, at the page index kept in the static increment.
                Munculkandata2(where, getActivity(), gridView);
                // The cancel-search button starts hidden because no search is active yet.
                hidecancelfind();
                floatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mulai = new Intent(getActivity(), BelanjaBarang.class);
                        startActivity(mulai);
                    }
                });

                cancel_find_fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps the buttons back, clears the filter and reloads, so the grid again
                        // lists every row.
                        munculfind();
                        hidecancelfind();
                        where = "";
                        Munculkandata2(where,getActivity(), gridView);
                    }
                });
                find_fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The dialog takes 99% of the screen width and 45% of its height, pinned
                        // to the top.
                        int widthnya = (int) (getResources().getDisplayMetrics().widthPixels * 0.99);
                        int heightnya = (int) (getResources().getDisplayMetrics().heightPixels * 0.45);
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.search_barang);
                        dialog.setTitle("Pencarian");
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.TOP);
                        window.setLayout(widthnya, heightnya);
                        dialog.show();

                        final EditText tnamabarang = (EditText) dialog.findViewById(R.id.tnamabarang);
                        final EditText tnamacustomer = (EditText) dialog.findViewById(R.id.tnamacustomer);
                        final EditText tidunit = (EditText) dialog.findViewById(R.id.tidunit);
                        Button btnsubmit = (Button) dialog.findViewById(R.id.btnsubmit);
                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                where = "";
                                // quotes are doubled so the input cannot break out of the SQL literal
                                String namabrg = tnamabarang.getText().toString().replace("'", "''");
                                String namacust = tnamacustomer.getText().toString().replace("'", "''");
                                String idunit = tidunit.getText().toString().replace("'", "''");
                                // Each non-empty field adds one LIKE condition, joined with "and".
                                // For example, item "meja" and unit "A1" give " where namabarang
                                // like '%meja%' and idpelanggan like '%A1%'". When all three
                                // fields are empty, where stays "" and the full list is shown.
                                if (!namabrg.equalsIgnoreCase("")) {
                                    where = " where namabarang  like '%" + namabrg + "%'";
                                }
                                if (!namacust.equalsIgnoreCase("")) {
                                    if (!where.equalsIgnoreCase("")) {
                                        where = where + " and namapelanggan like '%" + namacust + "%'";
                                    } else {
                                        where = " where namapelanggan like '%" + namacust + "%'";
                                    }
                                }
                                if (!idunit.equalsIgnoreCase("")) {
                                    if (!where.equalsIgnoreCase("")) {
                                        where = where + " and idpelanggan like '%" + idunit + "%'";
                                    } else {
                                        where = " where idpelanggan like '%" + idunit + "%'";
                                    }
                                }
                                dialog.dismiss();
                                // While a search filter is active, only the cancel button is
                                // visible.
                                hidefind();
                                munculcancelfind();
                                // increment is not reset, so the filtered list opens at the
                                // current page index; if that page is empty, getModel moves back
                                // one page.
                                Munculkandata2(where,getActivity(), gridView);
                            }
                        });
                    }
                });

                // No sync starts here, so the busy flag stays "0" and BelanjaBarang can save.

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each keystroke rebuilds the filter from scratch and reloads the grid. This filter
        // searches only the item name, and it replaces any condition set by the search dialog.
        tcari.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {

                where="";
                if (s.length() != 0){
                    where = " where namabarang  like '%" + s.toString().replace("'", "''") + "%'";
                    Munculkandata2(where,getActivity(), gridView);
                }
                else{
                    Munculkandata2(where,getActivity(), gridView);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This method performs the actual data-refresh operation.
                        try {
                            // Without a network the sync is skipped: the busy flag is reset, the
                            // spinner stops and a toast tells the user to check the connection.
                            if (isOnline()) {
                                // Marks a refresh as running before the background task starts;
                                // the task resets the flag on both its success and its error path.
                                funcHelper.CP_Proses_Refresh("1");
                                new masukkandatabelanjabarang2().execute("");
                            }
                            else{
                                funcHelper.CP_Proses_Refresh("0");
                                mSwipeRefreshLayout.setRefreshing(false);
                                Toast toast = Toast.makeText(getActivity(),"Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }catch (Exception e){
                        }

                    }
                }
        );

        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        gridView.setOnItemClickListener(this);

        // Previous may push increment below zero; getModel clamps it back to 0, so page one stays
        // on page one.
        prev1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment--;
                Munculkandata2(where,getActivity(), gridView);
            }
        });
        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment++;
                Munculkandata2(where,getActivity(), gridView);
            }
        });
        firstpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment = 0;
                Munculkandata2(where,getActivity(), gridView);
            }
        });
        lastpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a load, Jmlrecord holds the whole-page count. With 25 records it is 2, so
                // offset 20 shows the last five rows. With exactly 20 records that offset is
                // empty, and getModel steps back to offset 10.
                increment = Jmlrecord;
                Munculkandata2(where,getActivity(), gridView);
            }
        });

        return rootView;
    }

    /**
     * Each toggle helper clears the find button's anchor and then switches visibility. The cancel
     * helpers give cancel_find_fab the find button's layout params, so both buttons take the same
     * spot and are shown in turn.
     */
    void munculfind(){
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)find_fab.getLayoutParams();
        params.setAnchorId(View.NO_ID);
        find_fab.setLayoutParams(params);
        find_fab.setVisibility(View.VISIBLE);
    }

    void hidefind(){
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)find_fab.getLayoutParams();
        params.setAnchorId(View.NO_ID);
        find_fab.setLayoutParams(params);
        find_fab.setVisibility(View.INVISIBLE);
    }

    void munculcancelfind(){
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)find_fab.getLayoutParams();
        params.setAnchorId(View.NO_ID);
        cancel_find_fab.setLayoutParams(params);
        cancel_find_fab.setVisibility(View.VISIBLE);
    }

    void hidecancelfind(){
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)find_fab.getLayoutParams();
        params.setAnchorId(View.NO_ID);
        cancel_find_fab.setLayoutParams(params);
        cancel_find_fab.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns false when the system reports no active network; a network that is still connecting
     * counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Any exception while building or setting the adapter is ignored, so the grid keeps its
     * previous contents. Query errors are handled inside getModel, which reports them in a toast.
     */
    public static void Munculkandata2(String pilihan,Context mContext,GridView gdview) {
        try {
            ArrayAdapter<ModelImageListBBPicasso> adapter = new ListviewCustomAdapterForListBelanjaBarang(mContext,getModel(pilihan, mContext));
            gdview.setAdapter(adapter);
        } catch (Exception e) {

        }
    }

    /**
     * Packs the picture URL, the display text and the transaction id into one grid model, in that
     * order.
     */
    private static ModelImageListBBPicasso get(String s, String x,String y) {
        return new ModelImageListBBPicasso(s,x,y);
    }

    /**
     * Builds one page of at most ten models for the filter in pilihan. The first query only checks
     * whether the requested page has rows. The second counts every matching row to set the paging
     * labels. The third reads the joined columns for the page. A database error is shown as a
     * toast, and the rows collected before it are returned.
     */
    public static ArrayList<ModelImageListBBPicasso> getModel(String pilihan,Context mContext) {
        String Kriteria = "";
        Integer jmlpage=10;

        if (increment<0){
            increment=0;
        }
        // Example: increment 3 gives offset 30 and " limit 10 offset 30"; increment 0 gives just "
        // limit 10".
        bootCounter = (increment * jmlpage);
        String LastQry;
        Cursor c;
        String Qry;
        if (bootCounter <= 0) {
            LastQry = " limit " + jmlpage;
        } else {
            LastQry = " limit " + jmlpage + " offset " + bootCounter;
        }

        if (!pilihan.equals("")) {
            Kriteria = pilihan;
        }

        DecimalFormat formatter = new DecimalFormat("#,##0");

        ArrayList<ModelImageListBBPicasso> list = new ArrayList<>();
        try {

            Mod.OpenDB();

            Qry ="select  idpelanggan  from T_BelanjaBarang"+
                    Kriteria+" order by  idpelanggan  asc  " + LastQry;
            c = Mod.OurDb.rawQuery(Qry, null);

            // An empty page moves the index back exactly one page and rebuilds the limit clause.
            // This clamps the index after Next or Last goes past the end, provided it overshot by
            // only one page.
            if (c.getCount()==0) {
                increment=increment - 1;
                Pgakhir = increment;
                bootCounter = (increment * jmlpage);
                if (bootCounter <= 0) {
                    LastQry = " limit " + jmlpage;
                } else {
                    LastQry = " limit " + jmlpage + " offset " + bootCounter;
                }
            }
            c.close();

            Jmlrecord = 0;

            Qry ="select idpelanggan as idcust from T_BelanjaBarang" + Kriteria;
            c = Mod.OurDb.rawQuery(Qry, null);
            if (c.getCount()>0){
                Jmlrecord=c.getCount();
            }
            c.close();
            tpaging.setText("");
            tmidpaging.setText("");
            if (Jmlrecord>0){
                // Example: 25 matches give Sisa 5 and 2 whole pages, so the label reads "1 of 3"
                // on the first page; 20 matches give "1 of 2".
                Integer Sisa=Jmlrecord%jmlpage;
                Jmlrecord=Jmlrecord/jmlpage;
                tmidpaging.setText(" "+(increment+1)+" ");

                if (Sisa>0){
                    tpaging.setText((increment+1)+" of "+(Jmlrecord+1));
                }else{
                    tpaging.setText((increment+1)+" of "+Jmlrecord);
                }
            }

            // The left outer join keeps items that have no row in T_BelanjaBarang2; their seqdet
            // is null.
            Qry ="select  idpelanggan, "
                    +"namapelanggan, namabarang, hargabarang, "
                    +"filegambar1, idtrans, "
                    +"T_BelanjaBarang2.seqjualsewa seqdet "+" from "
                    +"T_BelanjaBarang left outer join T_BelanjaBarang2 on "
                    +"T_BelanjaBarang.idtrans = "
                    +"T_BelanjaBarang2.idtrans2 "+Kriteria+LastQry;
            c = Mod.OurDb.rawQuery(Qry, null);

            c.getColumnIndex("idpelanggan");
            int iNamacust = c.getColumnIndex("namapelanggan");
            int iNamaBarang = c.getColumnIndex("namabarang");
            int iHargaBarang = c.getColumnIndex("hargabarang");
            c.getColumnIndex("filegambar1");
            int iIdtrans = c.getColumnIndex("idtrans");
            int iSeq = c.getColumnIndex("seqdet");

            c.moveToFirst();
            while (c.isAfterLast() == false) {
                String Seqnya="";
                // A null sequence leaves Seqnya empty, so that item's picture file name becomes
                // "pict_.jpg".
                if (!c.isNull(iSeq)) {
                    Seqnya = c.getString(iSeq);
                }

                // The display text has four lines: ad id, item name, customer name and the price
                // with grouping separators. onItemClick relies on the item name being on the
                // second line. "#,##0" drops any fractional part by rounding, so 15000.0 shows as
                // 15,000 in a locale that groups with commas.
                String N1 = "ID Iklan : "+c.getString(iIdtrans).toUpperCase()+"\n"
                        +c.getString(iNamaBarang).toUpperCase()+"\n"
                        +c.getString(iNamacust).toUpperCase()+"\nRp. "
                        +formatter.format(Double.parseDouble(c.getString(iHargaBarang)));

                // The raw transaction id, not uppercased, is kept separately so a tap can pass it
                // on unchanged.
                String N2 = c.getString(iIdtrans);

                // The picture URL is the Func1 base URL followed by "pict_<sequence>.jpg".
                String urlnya = Func1.URL_SHOW_PICT_JUALSEWA_VIA_PICASSO+"pict_"+Seqnya+".jpg";
                list.add(get(urlnya, N1,N2));

                c.moveToNext();
            }

        } catch (Exception e) {
            Toast toast = Toast.makeText(mContext.getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            TextView tidtrans = (TextView) view.findViewById(R.id.label2);
            TextView tbarang = (TextView) view.findViewById(R.id.label);
            String namabarang=tbarang.getText().toString();
            // Takes the second line of the label text. For example, "ID Iklan :
            // T1\nKURSI\nCUST1\nRp. 1,000" gives "KURSI", in the uppercase form shown in the grid.
            int batas1 = namabarang.indexOf("\n");
            namabarang = namabarang.substring(batas1 + 1);
            batas1 = namabarang.indexOf("\n");
            namabarang = namabarang.substring(0,batas1);

            // Mod stores the id and item name here, and the detail screen is opened right after.
            Mod.setsaveidtransBB(tidtrans.getText().toString());
            Mod.setsavebarangBB(namabarang);
            Intent intent = new Intent(getActivity(), DetailBarang.class);
            // Reorder-to-front reuses an existing detail activity instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }catch (Exception e){
            Toast toast = Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Background sync started only from the swipe handler: it clears the local list, fetches
     * transactions again, posts a status message and reloads the grid on the UI thread.
     */
    public class masukkandatabelanjabarang2 extends AsyncTask{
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
            // hasil is forced to "0" before the check, so cekdata is true on every run and the
            // sync block always executes.
            hasil="0";
            Boolean cekdata=false;
            try {
                if (hasil.equals("0")) {
                    cekdata=true;
                }

                if (cekdata) {
                    Mod.setsavesetelahloginforbb("1");
                    Mod.OpenDB();
                    // The local data is cleared before fetching, so a failure partway through can
                    // leave the grid showing fewer rows than before the refresh.
                    Mod.TruncateTBB();

                    // Fetches the transaction list keyed by the value returned by
                    // SqlFunction.getsavenamaperumahan().
                    hasil = Mod.GetListIdtransBelanja(SqlFunction.getsavenamaperumahan().toString());
                    String IDTrans=Mod.getsaveidtransbelanja();
                    // Transaction details are inserted only when the fetch stored a non-empty id
                    // list.
                    if (!IDTrans.equalsIgnoreCase("")){
                        hasil = Mod.GetInsertTransaksiBelanja(IDTrans);
                    }
                    // Waits 600 ms between the insert step and the status post.
                    Thread.sleep(600);
                    hasil = Mod.PostSaveDataSQL("","belanja barang not aktif",Func1.URL_POST_SAVE_DATA1);

                    // View updates must run on the main thread, so the reset of the busy flag, the
                    // buttons and the filter, plus the reload and the stop of the spinner, are
                    // posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            funcHelper.CP_Proses_Refresh("0");
                            munculfind();
                            hidecancelfind();
                            where = "";
                            Munculkandata2(where,getActivity(), gridView);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });

                }
            } catch (Exception e) {
                // On failure the busy flag is reset and the grid is reloaded with the current
                // filter from whatever rows remain in the local table.
                dialog.dismiss();
                funcHelper.CP_Proses_Refresh("0");
                Log.w("Error connection",""+e.getMessage());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Munculkandata2(where,getActivity(), gridView);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
            return hasil;
        }

        protected void onProgressUpdate(Integer... values) {
            dialog.incrementProgressBy(values[0]);
        }

        protected void onPostExecute(String result) {
            dialog.dismiss();
        }

    }

    /**
     * Selection callbacks are required by the interface; this fragment ignores them.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
