/*
 * Shows shopping item ads from the local database in a grid that grows in steps as the user
 * scrolls to the end, and lets the user filter the list, open an item's details, or pull to resync
 * with the server. onCreate resets the paging statics and loads the first rows. The scroll
 * listener raises increment and reloads, the search dialog rebuilds the shared where clause, and
 * the refresh task syncs, then clears the filter and reloads. Every load goes through
 * Munculkandata2, which asks getModel for rows and rebinds the grid adapter. Paging and filter
 * state live in static fields shared by the activity, its static helpers and the background task,
 * so a change made in one path carries into the next load.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ListBelanjaBarangActivity extends AppCompatActivity implements GridView.OnItemClickListener {

    /**
     * Database helper created in onCreate and read by the static helpers and the background task,
     * so getModel must not run before onCreate has set it.
     */
    private static SqlFunction Mod;

    /**
     * Static so that the static loader can restore the scroll position on it.
     */
    public static GridView gridView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private static TextView tpaging, tmidpaging;
    ImageView prev1, next1, firstpg, lastpg;

    TextView tperumahan;
    public static TextView tcari;
    private static Bitmap bp = null;
    /**
     * SQL filter clause that getModel appends to its query, either empty for all rows or starting
     * with " where"; it is static so scroll loading reuses the active filter.
     */
    public static String where = "";
    /**
     * Last result string returned by the sync task's server calls.
     */
    public static String hasil = "";

    /**
     * increment counts the scroll-triggered loads since the last reset, and getModel turns it into
     * the row limit.
     */
    private static int bootCounter = 0,
            increment = 0,
            Jmlrecord = 0,
            Pgakhir = 0;

    /**
     * Set while a scroll-triggered load is pending, so a second idle event at the bottom does not
     * raise increment again; Munculkandata2 clears it after rebinding.
     */
    static boolean loadingMore = false;
    /**
     * Grid position restored after each reload, so growing the list does not jump back to the top.
     */
    static int ScrollPos = 0;
    /**
     * Row limit, recomputed by getModel from increment on every load.
     */
    static Integer jmlpage = 10;
    private static Context ctx = null;
    static Func1 serverRequests;

    public static FloatingActionButton floatingActionButton, find_fab, cancel_find_fab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listbelanjabarangactivity);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        //inisialisasi
        gridView = (GridView) findViewById(R.id.gridView);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swprefresh);
        tpaging = (TextView) findViewById(R.id.tpaging);
        tmidpaging = (TextView) findViewById(R.id.tmidpaging);

        prev1 = (ImageView) findViewById(R.id.prev1);
        next1 = (ImageView) findViewById(R.id.next1);
        firstpg = (ImageView) findViewById(R.id.firstpg);
        lastpg = (ImageView) findViewById(R.id.lastpg);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.custom_fab);

        find_fab = (FloatingActionButton) findViewById(R.id.find_fab);
        cancel_find_fab = (FloatingActionButton) findViewById(R.id.cancel_find_fab);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);

        // Paging is reset before the first load, because the statics otherwise keep the values
        // left by an earlier instance of this activity.
        try {
            ScrollPos = 0;
            increment = 0;
            jmlpage = 10;
            Mod = new SqlFunction(ListBelanjaBarangActivity.this);

            tperumahan.setText(Mod.getsavenamaperumahan().toString());

            serverRequests.CP_Proses_Refresh("0");

            tcari = (TextView) findViewById(R.id.tCari);
            where = "";
            // First load with no filter; with increment at 0 this reads at most 10 rows.
            Munculkandata2(where, ListBelanjaBarangActivity.this, gridView);
            // Only the find button shows at start; the cancel button appears once a filter is
            // applied.
            hidecancelfind();
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent mulai = new Intent(ListBelanjaBarangActivity.this, BelanjaBarang.class);
                    startActivity(mulai);
                    // finish closes this list after the entry screen opens, so the list is not
                    // kept in the back stack.
                    finish();
                }
            });

            cancel_find_fab.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // Clearing the filter swaps the buttons back and reloads every row
                           // under the current limit.
                           munculfind();
                           hidecancelfind();
                           where = "";
                           Munculkandata2(where, ListBelanjaBarangActivity.this, gridView);
                       }
                   }
            );
            find_fab.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // The dialog is 99% of the screen width and 45% of its height, pinned
                           // to the top; on a 1080 x 1920 screen that is 1069 x 864 px.
                           int widthnya = (int) (getResources().getDisplayMetrics().widthPixels * 0.99);
                           int heightnya = (int) (getResources().getDisplayMetrics().heightPixels * 0.45);
                           final Dialog dialog = new Dialog(ListBelanjaBarangActivity.this);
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
                                                            @Override
                                                            public void onClick(View v) {
                                                                where = "";
                                                                // single quotes are doubled so the input stays inside the SQL literal
                                                                String namabrg = tnamabarang.getText().toString().replace("'", "''");
                                                                String namacust = tnamacustomer.getText().toString().replace("'", "''");
                                                                String idunit = tidunit.getText().toString().replace("'", "''");

                                                                // Each non-empty field adds a LIKE condition: the
                                                                // first one opens with where and the rest are joined
                                                                // with and. For example, item "kursi" and unit "A1"
                                                                // give " where namabarang  like '%kursi%' and
                                                                // idpelanggan like '%A1%'". If all fields are empty,
                                                                // where stays "" and every row matches.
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

                                                                // After a search, the find button is hidden and the
                                                                // cancel button is shown until the filter is
                                                                // cleared.
                                                                dialog.dismiss();
                                                                hidefind();
                                                                munculcancelfind();
                                                                Munculkandata2(where, ListBelanjaBarangActivity.this, gridView);
                                                            }
                                                        }

                           );
                       }
                   }
            );

            isOnline();
        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    // Only when online does the refresh reset paging and start the sync task,
                    // whose UI callback stops the spinner. Offline, the spinner stops at once and
                    // a toast asks the user to check the connection.
                    if (isOnline()) {
                        ScrollPos = 0;
                        increment = 0;
                        jmlpage = 10;
                        serverRequests.CP_Proses_Refresh("1");
                        new masukkandatabelanjabarang2().execute("");
                    } else {
                        serverRequests.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        try {
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            loadingMore = false;
            gridView.setOnItemClickListener(ListBelanjaBarangActivity.this);
            // Scroll values are recorded in onScroll and acted on only when the scroll state
            // changes, so a load is considered once per stop rather than on every scroll frame.
            gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    currentScrollState = scrollState;
                    isScrollCompleted();
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    currentFirstVisibleItem = firstVisibleItem;
                    currentVisibleItemCount = visibleItemCount;
                    currenttotalItemCount = totalItemCount;
                }
            });

        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * Latest values from onScroll, read by isScrollCompleted.
     */
    int currentFirstVisibleItem = 0;
    int currentVisibleItemCount = 0;
    int currenttotalItemCount = 0;
    int currentScrollState = 0;

    private void isScrollCompleted() {
        // Passes only when scrolling has stopped and the last item is on screen, that is, when the
        // first visible position plus the visible count reaches the total.
        if (this.currentVisibleItemCount > 0 && this.currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.currenttotalItemCount == this.currentFirstVisibleItem + this.currentVisibleItemCount) {
            int threshold = 2;

            int count = gridView.getCount();


            if (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // ScrollPos lands two rows above the end. For example, with 20 loaded rows and the
                // last one visible, ScrollPos becomes 18, so after the reload the grid reopens
                // near the old bottom.
                if (gridView.getLastVisiblePosition() >= count - threshold) {
                    ScrollPos = (count - threshold);
                } else {
                    ScrollPos = gridView.getLastVisiblePosition();
                }
            }

            // Raising increment from 0 to 1 turns the next limit from 10 into 20. The whole query
            // is rerun with the larger limit, and the current where is passed so the filter still
            // applies.
            if (loadingMore == false) {
                loadingMore = true;
                increment = increment + 1;
                Munculkandata2(where, ListBelanjaBarangActivity.this, gridView);
            }

        }
    }

    @Override
    public boolean onKeyDown(int nomor, KeyEvent kEvent) {
        boolean terlaksana = false;
        // Back closes the activity directly; other keys are reported as not handled, without
        // calling the superclass.
        if (nomor == KeyEvent.KEYCODE_BACK) {
            finish();
            terlaksana = true;
        } else {
            terlaksana = false;
        }
        return terlaksana;
    }

    /**
     * Clearing the anchor lets the button sit by its own layout gravity instead of following
     * another view; INVISIBLE keeps its space in the layout.
     */
    public static void munculfind() {
        //anchor alignment
        CoordinatorLayout.LayoutParams params_find = (CoordinatorLayout.LayoutParams) find_fab.getLayoutParams();
        params_find.setAnchorId(CoordinatorLayout.NO_ID);
        find_fab.setLayoutParams(params_find);
        find_fab.setVisibility(View.VISIBLE);
    }

    public static void hidefind() {
        //anchor alignment
        CoordinatorLayout.LayoutParams params_find = (CoordinatorLayout.LayoutParams) find_fab.getLayoutParams();
        params_find.setAnchorId(CoordinatorLayout.NO_ID);
        find_fab.setLayoutParams(params_find);
        find_fab.setVisibility(View.INVISIBLE);
    }

    /**
     * The find button's layout params are applied to the cancel button, so the cancel button takes
     * the find button's place while that one is invisible.
     */
    public static void munculcancelfind() {
        //anchor alignment
        CoordinatorLayout.LayoutParams params_find = (CoordinatorLayout.LayoutParams) find_fab.getLayoutParams();
        params_find.setAnchorId(CoordinatorLayout.NO_ID);
        cancel_find_fab.setLayoutParams(params_find);
        cancel_find_fab.setVisibility(View.VISIBLE);
    }

    public static void hidecancelfind() {
        //anchor alignment
        CoordinatorLayout.LayoutParams params_find = (CoordinatorLayout.LayoutParams) find_fab.getLayoutParams();
        params_find.setAnchorId(CoordinatorLayout.NO_ID);
        cancel_find_fab.setLayoutParams(params_find);
        cancel_find_fab.setVisibility(View.INVISIBLE);
    }

    /**
     * A network that is still connecting counts as online, so a refresh can start before the link
     * is fully up.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new adapter on every call, then moves the static gridView, not the passed view, to
     * ScrollPos. loadingMore is cleared only if all of this succeeds, so a failure leaves scroll
     * loading blocked until a later load succeeds.
     */
    public static void Munculkandata2(String pilihan, Context mContext, GridView gdview) {
        try {
            ArrayAdapter<ModelImageListBBPicasso> adapter = new ListviewCustomAdapterForListBelanjaBarang(mContext, getModel(pilihan, mContext));
            gdview.setAdapter(adapter);
            gridView.setSelection(ScrollPos);
            loadingMore = false;
        } catch (Exception e) {
            // the grid keeps its previous content
        }
    }

    private static ModelImageListBBPicasso get(String s, String deskripsi, String idTrans) {
        return new ModelImageListBBPicasso(s, deskripsi, idTrans);
    }

    /**
     * Row limit is 10 at increment 0 and 10 × increment × 2 otherwise, so increments 1, 2 and 3
     * give 20, 40 and 60; a negative increment is clamped to 0.
     */
    public static ArrayList<ModelImageListBBPicasso> getModel(String pilihan, Context mContext) {

        String Qry,
                Kriteria = "",
                LastQry;

        jmlpage = 10;

        if (increment <= 0) {
            increment = 0;
        } else {
            jmlpage = jmlpage * (increment * 2);
        }

        bootCounter = increment * jmlpage;
        Integer Mulai = bootCounter;

        LastQry = " limit " + jmlpage;

        if (!pilihan.equals("")) {
            Kriteria = pilihan;
        }

        DecimalFormat formatter = new DecimalFormat("#,##0");
        ArrayList<ModelImageListBBPicasso> list = new ArrayList<ModelImageListBBPicasso>();

        try {
            Mod.OpenDB();

            Jmlrecord = 0;

            // The paging labels are blanked on every load, and nothing here fills them again.
            tpaging.setText("");
            tmidpaging.setText("");

            // Items are left-joined with detail rows on idtrans = idtrans2, so an item with
            // several detail rows appears once per row; the filter sits between the join and the
            // limit.
            Qry = "select  " + "idpelanggan" + ", " + "namapelanggan" + ", " + "namabarang" + ", " + "hargabarang" + ", " + "filegambar1" + ", " + "idtrans" + ", " +
                    "T_BelanjaBarang2" + "." + "seqjualsewa" + " seqdet  from " + "T_BelanjaBarang" + " left outer join " + "T_BelanjaBarang2" + " on " +
                    "T_BelanjaBarang" + "." + "idtrans" + " = " + "T_BelanjaBarang2" + "." + "idtrans2" + " " + Kriteria + LastQry;
            Cursor c = Mod.OurDb.rawQuery(Qry, null);
            int iIdpelanggan = c.getColumnIndex("idpelanggan");
            int iNamacust = c.getColumnIndex("namapelanggan");
            int iNamaBarang = c.getColumnIndex("namabarang");
            int iHargaBarang = c.getColumnIndex("hargabarang");
            int iFileGambar1 = c.getColumnIndex("filegambar1");
            int iIdtrans = c.getColumnIndex("idtrans");
            int iSeq = c.getColumnIndex("seqdet");
            // Each row becomes a four-line card with the ID, item name, customer name and price;
            // onItemClick relies on the item name being the second line.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                //filename, keterangan
                String Seqnya = c.getString(iSeq);
                String deskripsi = "ID Iklan : " + c.getString(iIdtrans).toUpperCase() +
                        "\n" + c.getString(iNamaBarang).toUpperCase() +
                        "\n" + c.getString(iNamacust).toUpperCase() +
                        "\nRp. " + formatter.format(Double.parseDouble(c.getString(iHargaBarang)));
                String idTrans = c.getString(iIdtrans);
                // The image URL is built from the detail sequence: seqdet 7 gives the base URL
                // plus "pict_7.jpg".
                String urlnya = serverRequests.URL_SHOW_PICT_JUALSEWA_VIA_PICASSO +
                        "pict_"
                        + Seqnya
                        + ".jpg";
                list.add(get(
                        urlnya,
                        deskripsi,
                        idTrans
                ));

            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(mContext.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return list;
    } //getModel

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            TextView tidtrans = (TextView) view.findViewById(R.id.label2);
            TextView tbarang = (TextView) view.findViewById(R.id.label);

            String namabarang = tbarang.getText().toString();
            // The item name is the text between the first and second line breaks, so "ID Iklan :
            // A1\nKURSI\nBUDI\nRp. 5,000" gives "KURSI". Text without a second break throws, and
            // the handler only shows a toast.
            int batas1 = namabarang.indexOf("\n");
            namabarang = namabarang.substring(batas1 + 1);
            batas1 = namabarang.indexOf("\n");
            namabarang = namabarang.substring(0, batas1);

            // The transaction id and item name are saved through Mod before DetailBarang opens.
            Mod.setsaveidtransBB(tidtrans.getText().toString());
            Mod.setsavebarangBB(namabarang);
            Intent intent = new Intent(ListBelanjaBarangActivity.this, DetailBarang.class);
            // REORDER_TO_FRONT brings an existing DetailBarang forward instead of stacking a new
            // copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Pull-to-refresh sync: fetches the transaction list for the saved housing name, inserts the
     * saved transaction when its id is non-empty, waits two seconds and posts to the server. It
     * then resets the filter and reloads the grid on the UI thread.
     */
    public class masukkandatabelanjabarang2 extends AsyncTask {

        /**
         * Created in onPreExecute and dismissed on failure.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(getApplicationContext());
            dialog.setProgressStyle(dialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... params) {

            hasil = "0";

            try {
                Boolean cekdata = false;
                if ("0".equals("0")) {
                    cekdata = true;
                }

                if (cekdata == true) {

                    Mod.setsavesetelahloginforbb("1");

                    Mod.OpenDB();

                    // Each step overwrites hasil, so on success only the post result is returned.
                    hasil = Mod.GetListIdtransBelanja(Mod.getsavenamaperumahan().toString());
                    String IDTrans = Mod.getsaveidtransbelanja();

                    if (!IDTrans.equalsIgnoreCase(""))
                        hasil = Mod.GetInsertTransaksiBelanja(IDTrans);


                    Thread.sleep(2000);
                    hasil = Mod.PostSaveDataSQL("",
                            "belanja barang not aktif",
                            serverRequests.URL_POST_SAVE_DATA1);

                    // The grid and buttons are UI views, so the reload is posted to the main
                    // thread; it also stops the spinner started by onRefresh.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            serverRequests.CP_Proses_Refresh("0");
                            munculfind();
                            hidecancelfind();
                            where = "";
                            Munculkandata2(where, ListBelanjaBarangActivity.this, gridView);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });


                }
            } catch (final Exception e) {
                dialog.dismiss();
                // On failure the spinner is stopped and the error is shown on the main thread,
                // while the grid keeps its old rows.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        serverRequests.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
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
}
