/*
 * Lists announcements stored in a local table, grouped by category. A Spinner holds the categories
 * read from the category table. Choosing one reloads the ListView with that category's
 * announcements, each carrying a picture URL built from its id. Tapping a row saves its id through
 * Mod and opens KomentarForPengumuman. When online at start, konek posts a read log if the saved
 * notification flag is "ada". A swipe refresh runs ambilulangdata, which downloads the categories
 * and details again, then rebuilds the spinner and list. While a refresh is running, the saved
 * refresh flag stays "1" so the back key does not finish the screen.
 */
package com.eltavex.herry.clustery;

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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Pengumuman extends AppCompatActivity implements Spinner.OnItemSelectedListener,AdapterView.OnItemClickListener{

    SqlFunction Mod;
    String connString = "";
    // never assigned; only used to reach the static members of Func1
    Func1 f;
    String qry = "";
    ListView lv;
    TextView tdetail,tperumahan;
    /**
     * NilaiJenisPengumuman is the current category filter. Nilaiidpelanggan is only ever set to
     * "", both here and in onItemSelected.
     */
    String NilaiJenisPengumuman="",Nilaiidpelanggan="";
    Spinner tjenispengumuman;
    private static InputStream is = null;
    boolean activitySwitchFlag = false;
    String BitmapToString = "";
    private static byte[] logoImage ;
    private static Bitmap bp = null;
    /**
     * hasil is written by both background tasks and read by the Runnable that shows the toast.
     */
    String path="" , hasil="";
    SwipeRefreshLayout mSwipeRefreshLayout;

    //lokal ad
    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pengumuman);

        //memakai custom action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        // Hide the Home, Title Text, and Icon
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Replaces the default title bar with a custom view on a white background, with no shadow.
        actionBar.setCustomView(R.drawable.customactionbar);
        //matiin shadownya
        actionBar.setElevation(0);

        Mod = new SqlFunction(this);

        lv =(ListView)findViewById(R.id.listView1);
        tjenispengumuman = (Spinner) findViewById(R.id.tJenisPengumuman);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swprefresh);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());

        // The spinner is filled here, but the list is filled through onItemSelected, which reacts
        // to the spinner's selection.
        MasukkanJenisPengumuman();

        if (isOnline()) {
            new konek().execute("");
        }


        mSwipeRefreshLayout .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try{

                    // Setting the flag to "1" before any work makes onKeyDown ignore back presses
                    // until a path below resets it to "0".
                    f.CP_Proses_Refresh("1");

                    if (isOnline()) {
                        new ambilulangdata().execute("");
                    }else
                    {
                        // Offline, there is no task to clear the flag or stop the spinner, so both
                        // are done here.
                        f.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout .setRefreshing(false);
                        Toast toast1=Toast.makeText(getApplicationContext(),"Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                        toast1.setGravity(Gravity.CENTER, 0, 0);
                        toast1.show();
                    }

                }catch (Exception e){
                    Toast toast1=Toast.makeText(Pengumuman.this,e.getMessage(),Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        tjenispengumuman.setOnItemSelectedListener(this);
        lv.setOnItemClickListener(this);

    }






      void MasukkanJenisPengumuman(){


        // Clears the refresh flag on every call, including the rebuild that runs at the end of
        // ambilulangdata.
        f.CP_Proses_Refresh("0");


        List<String> list = new ArrayList<String>();

        try{
            Mod.OpenDB(); //Open The Database
            // Takes every row of the category table, in the order the database returns them, as
            // spinner entries.
            String Qry1 = "select  "+ Mod.RowMasterJenisPengumuman+"   from "+Mod.DbTableMJenisPengumuman;
            Cursor c1 = Mod.OurDb.rawQuery(Qry1, null);
            int iMasterPengumuman = c1.getColumnIndex(Mod.RowMasterJenisPengumuman);

                    String N1 = "";

                    for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

                        N1 = c1.getString(iMasterPengumuman);
                        list.add(N1);

                    }
                    c1.close();

        ArrayAdapter<String> adaptersingle = new ArrayAdapter<String>( Pengumuman.this, android.R.layout.simple_spinner_item, list);
        adaptersingle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tjenispengumuman.setAdapter(adaptersingle);
        // Selects the saved category by its text, and NilaiJenisPengumuman takes that same saved
        // value.
        tjenispengumuman.setSelection(adaptersingle.getPosition(Mod.getsaveJenisPengumuman().toString()));

              NilaiJenisPengumuman = Mod.getsaveJenisPengumuman().toString();

            }catch (Exception e){
                e.printStackTrace();
                Toast toast1=Toast.makeText(Pengumuman.this,e.getMessage(),Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
            }


        }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null; it returns true while a connection is connecting or connected.
     */
    public boolean  isOnline() {
        ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Posts the read log only when the saved notification flag equals "ada", ignoring case. Any
     * reply other than "done" is shown as a toast, through runOnUiThread because doInBackground
     * runs off the main thread.
     */
    public class konek extends AsyncTask {

        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Pengumuman.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Starts as "0", so the task returns "0" whenever no log is posted.
            hasil = "0";
            try {

                    if (Mod.getsavenotifpengumuman().equalsIgnoreCase("ada")) {

                        hasil = Mod.PostLogPengumumanPerUser(Mod.getsaveidpelanggan().toString(), "masukkan log berita user","berita");

                        if (!hasil.equalsIgnoreCase("done")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            });

                        }

                    }


                dialog.dismiss();

            }  catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(Pengumuman.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns true only for the back key, so back is always consumed and never passed on;
        // other keys fall through to the system.
        boolean keyHandled = false;

        if (keyCode== KeyEvent.KEYCODE_BACK){
            activitySwitchFlag = true;
            keyHandled = true;
            try{

                // Finishes only when the saved refresh flag is "0"; during a refresh, back does
                // nothing.
                if(Mod.getsaveprosesrefresh().toString().equals("0")){
                    BacktoMain();
                }

            }catch (Exception e){
                Toast toast1=Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
            }
        }

        return keyHandled;
    }


    private void BacktoMain(){
        finish();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{

            // The announcement id is read from the row's label2 view, not from the adapter
            // position.
            TextView tid =(TextView)view.findViewById(R.id.label2);
            String tempid = tid.getText().toString();

            Mod.setsavetempidpengumuman(tempid);
            Intent intent = new Intent(Pengumuman.this, KomentarForPengumuman.class);
            startActivity(intent);


        }catch (Exception e){
            Toast toast1=Toast.makeText(Pengumuman.this,e.getMessage(),Toast.LENGTH_SHORT);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            toast1.show();
        }
    }



    private Model2ForPicasso get(String s,String s1,String s2) {
        return new Model2ForPicasso(s,s1,s2);
    }

    /**
     * Installs a new adapter on each call; a failure while building it leaves the previous list in
     * place.
     */
    private void Munculkandata(String pilihan,String kriteria){

        try{
            ArrayAdapter<Model2ForPicasso> adapter = new ListviewCustomAdapter2ForPengumuman(Pengumuman.this, getModel(pilihan,kriteria));
            lv.setAdapter(adapter);
        }catch (Exception e){

        }

    }

    /**
     * Binds pilihan to the category LIKE placeholder. Ids are sorted as numbers through CAST AS
     * FLOAT, so id "10" comes before "9", where a plain text sort would put "9" first. The picture
     * URL is the base URL plus "pict_" + id + ".jpg", so id 12 maps to …pict_12.jpg.
     */
    private ArrayList<Model2ForPicasso> getModel(String pilihan,String kriteria){

        ArrayList<Model2ForPicasso> list = new ArrayList<>();

        try{
            Mod.OpenDB();

            String Qry = "select  "+Mod.RowJudulPengumuman+" head, "+ Mod.RowIdPengumuman+" id, "+ Mod.RowIsiPengumuman+" isi  from "+Mod.DbTable2+" where "+ Mod.RowJenisPengumuman+" like ?  order by cast("+Mod.RowIdPengumuman+" as FLOAT) desc ";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(pilihan)});

            int iJudul = c.getColumnIndex("head");
            int iIsi = c.getColumnIndex("isi");
            int iID = c.getColumnIndex("id");

            String N1,N2;

            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                Mod.OpenDB();
                path="";

                N1 = c.getString(iJudul);
                N2 = c.getString(iID);
                String urlnya=f.URL_SHOW_PICT_PENGUMUMAN_VIA_PICASSO+"pict_"+c.getString(iID).toString()+".jpg";
                list.add(get(N1, N2,urlnya));

            }
            c.close();
        }catch (Exception e){
            Toast toast1=Toast.makeText(Pengumuman.this,e.getMessage(),Toast.LENGTH_SHORT);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            toast1.show();
        }

        return list;
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The category used for the query is the text of the chosen spinner item.
        NilaiJenisPengumuman = parent.getItemAtPosition(position).toString();
        Nilaiidpelanggan = "";
        Munculkandata(NilaiJenisPengumuman,Nilaiidpelanggan);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Downloads the categories, then the details for the saved housing name, so hasil ends up
     * holding the second call's result. The UI rebuild and the flag reset are posted to the main
     * thread. The error path also stops the refresh spinner and clears the flag, so back works
     * again.
     */
    public class ambilulangdata extends AsyncTask {

        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Pengumuman.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            hasil = "";
            try {

                hasil = Mod.GetJenisPengumuman();
                hasil = Mod.GetDetailPengumuman(Mod.getsavenamaperumahan().toString());

                Thread.sleep(300);

                dialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is rebuilt first because it resets NilaiJenisPengumuman from
                        // the saved category, which the list query below then uses.
                        MasukkanJenisPengumuman();
                        Munculkandata(NilaiJenisPengumuman,Nilaiidpelanggan);
                        mSwipeRefreshLayout.setRefreshing(false);
                        f.CP_Proses_Refresh("0");
                    }
                });

            }  catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast1=Toast.makeText(Pengumuman.this,e.getMessage(),Toast.LENGTH_SHORT);
                        toast1.setGravity(Gravity.CENTER, 0, 0);
                        toast1.show();
                        f.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);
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
