/*
 * Shows announcements stored in the local SQLite database, filtered by the announcement type
 * chosen in a spinner, and lets the user pull to refresh the data from the server. On creation the
 * spinner is filled from the local type table, and each selection rebuilds the list through
 * Munculkandata and getModel. When a network is available, konek posts a read log if a
 * notification is pending. A swipe runs ambilulangdata, which downloads types and details again
 * and then reloads the spinner and list on the UI thread. Tapping a row saves its id through Mod
 * and opens the comment screen.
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
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Acts as both the spinner's selection listener and the list's click listener; onCreateView
 * registers it on both views.
 */
public class PengumumanFragment extends Fragment implements  AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    AdView mAdView;
    /**
     * Database and preference helper created in onCreateView; the UI methods and both background
     * tasks share it.
     */
    SqlFunction Mod;
    Func1 f;
    String connString = "";
    ListView lv;
    SwipeRefreshLayout mSwipeRefreshLayout;

    String qry = "";
    TextView tperumahan;
    TextView tdetail;
    Spinner tjenispengumuman;

    private static InputStream is;
    private static Bitmap bp = null;
    /**
     * Currently selected announcement type. MasukkanJenisPengumuman seeds it from the saved
     * preference, onItemSelected updates it, and the refresh task reuses it to reload the list.
     */
    String NilaiJenisPengumuman = "";
    String Nilaiidpelanggan = "";
    boolean activitySwitchFlag = false;
    String BitmapToString = "";
    /**
     * Result text shared by both tasks. The toast Runnable in konek reads this field when it runs,
     * not when it is posted.
     */
    String hasil = "";

    private static byte[] logoImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pengumuman, container, false);
        Mod = new SqlFunction(container.getContext());


        lv = (ListView) v.findViewById(R.id.listView1);
        tjenispengumuman = (Spinner) v.findViewById(R.id.tJenisPengumuman);

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swprefresh);

        // Fills the spinner from local data first, so cached announcements can appear without a
        // network; the selection listener registered below loads the list once the spinner reports
        // its selection.
        MasukkanJenisPengumuman();


        // isOnline only checks for an active or connecting network, so konek can still fail later;
        // without a network the fragment shows cached data only.
        if(isOnline())
        {
            new konek().execute("");
        }


        // Only the refresh task's UI Runnable clears the indicator when online, so the offline
        // branch must call setRefreshing(false) itself or the spinner would keep turning.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override

            public void onRefresh() {
                try
                {
                    f.CP_Proses_Refresh("1");
                    if(isOnline() )
                    {
                        new ambilulangdata().execute("");
                    }
                    else
                    {
                        f.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast toast=Toast.makeText(getActivity(),"Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
                        toast.show();
                    }
                }catch (Exception ex)
                {
                    Toast toast=Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
                    toast.show();
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        tjenispengumuman.setOnItemSelectedListener(this);

        lv.setOnItemClickListener((AdapterView.OnItemClickListener) this);

        return v;
    }




    /**
     * Reads every name from M_Jenis_Pengumuman into a new spinner adapter, then selects the saved
     * type; an empty table leaves the spinner with no items.
     */
    void MasukkanJenisPengumuman() {

        f.CP_Proses_Refresh("0");
        try {

            List<String> categories1 = new ArrayList<String>();
            Mod.OpenDB();
            String Qry = "select  " + "masterjenispengumuman" + "   from " + "M_Jenis_Pengumuman";
            Cursor c = Mod.OurDb.rawQuery(Qry, null);
            int iId = c.getColumnIndex("masterjenispengumuman");

            c.moveToFirst();
            while (!c.isAfterLast()) {
                String N1;
                N1 = c.getString(iId);

                categories1.add(N1);
                c.moveToNext();
            }

            c.close();

            ArrayAdapter<String> adaptersingle = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, categories1);
            adaptersingle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


            tjenispengumuman.setAdapter(adaptersingle);
            // ArrayAdapter.getPosition returns -1 when the saved type is not among the rows, yet
            // the field below still takes the saved value.
            tjenispengumuman.setSelection(adaptersingle.getPosition(Mod.getsaveJenisPengumuman().toString())) ;

            NilaiJenisPengumuman = Mod.getsaveJenisPengumuman().toString();

        } catch (Exception e) {
            e.printStackTrace();
            Toast toast=Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
            toast.show();
        }
    }

    /**
     * Returns true when the active network is connected or connecting; it does not test whether
     * the server is reachable.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Takes the id from the tapped row's label2 text and passes it to KomentarForPengumuman
     * through Mod's saved storage, not through intent extras.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
        try {
            TextView tid = (TextView) v.findViewById(R.id.label2);

            String tempid = tid.getText().toString();
            Mod.setsavetempidpengumuman(tempid);

            Intent intent = new Intent(getActivity(), KomentarForPengumuman.class);
            startActivity(intent);

        } catch (Exception ex) {
            Toast toast = Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }

    /**
     * Replaces the list's adapter with one built from a fresh query; exceptions are swallowed, so
     * on failure the list keeps its old adapter.
     */
    private void Munculkandata(String Tanda, String KriteriaYgDikeluarkan) {
        try {
            ArrayAdapter<Model2ForPicasso> adapter = new ListviewCustomAdapter2ForPengumuman(getActivity(),  getModel(Tanda,KriteriaYgDikeluarkan));
            lv.setAdapter(adapter);
        }
        catch (Exception e) {}
    }

    private Model2ForPicasso get(String n,String i,String p) {
        return new Model2ForPicasso(n,i,p);
    }
    String path="";
    /**
     * Uses KodePerumahan as a bound LIKE pattern on jenispengumuman; without % or _ it matches
     * only that text, case-insensitively for ASCII letters. Casting the id to FLOAT sorts
     * numerically, so id 10 comes before 9, while a text sort would put 9 first.
     */
    private ArrayList<Model2ForPicasso> getModel(String KodePerumahan,String KriteriaYgDikeluarkan) {

        ArrayList<Model2ForPicasso> list = new ArrayList<Model2ForPicasso>();
        try {

            Mod.OpenDB();
            String Qry = "select   judulpengumuman head, idpengumuman id, isipengumuman isi  "
                + "from T_TRANS_Pengumuman where jenispengumuman"
                + " like ?  order by cast(idpengumuman as FLOAT) desc ";

            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(KodePerumahan)});

            int iJudul = c.getColumnIndex("head");
            int iIsi = c.getColumnIndex("isi");
            int iID= c.getColumnIndex("id");

            // With no matching rows, moveToFirst fails, isAfterLast is true, the loop never runs
            // and an empty list is returned.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Mod.OpenDB();

                path = "";

                String N1 = c.getString(iJudul);
                String N2 = c.getString(iID);

                // picture of each announcement is served as pict_<id>.jpg
                String urlnya = f.URL_SHOW_PICT_PENGUMUMAN_VIA_PICASSO+"pict_"+c.getString(iID).toString()+".jpg";

                // Each row becomes one model holding title, id and picture URL; for id 42 the URL
                // ends in pict_42.jpg.
                list.add(get(N1,N2,urlnya));

                c.moveToNext();
            }

            c.close();

        } catch (Exception e) {

            Toast toast=Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
            toast.show();

        }

        return list;
    }

    /**
     * Called for user picks and for the initial selection; stores the chosen text and rebuilds the
     * list for it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v,
                               int position, long id) {
        NilaiJenisPengumuman = parent.getItemAtPosition(position).toString();
        Nilaiidpelanggan = "";
        Munculkandata(NilaiJenisPengumuman, Nilaiidpelanggan);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    // Posts the user's announcement-read log when a notification is pending
    public class konek extends AsyncTask {
        /**
         * Built in onPreExecute and dismissed on both exit paths of doInBackground.
         */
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

            try {
                // Stays "0" and is returned unchanged when no notification is pending.
                hasil = "0";

                // Posts the log only when the saved flag equals "ada" (ignoring case), using the
                // saved customer id; any reply other than "done" is shown to the user.
                if(  Mod.getsavenotifpengumuman().equalsIgnoreCase("ada") )
                {
                    hasil =    Mod.PostLogPengumumanPerUser( Mod.getsaveidpelanggan().toString(), "masukkan log berita user", "berita");

                    if (! hasil.equalsIgnoreCase("done")) {
                        // doInBackground runs on a worker thread, so toasts are posted to the UI
                        // thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override


                            public void run() {
                                Toast toast = Toast.makeText(getActivity(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                toast.show();
                            }

                        });
                    }
                }

                dialog.dismiss();

            } catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection",""+e.getMessage());


                // Shows the exception message on the UI thread after logging it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast toast=Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
                        toast.show();
                    }
                });

            }

            return hasil;
        }


        protected void onProgressUpdate(Integer... progress) {

            dialog.incrementProgressBy(progress[0]);
        }

        protected void onPostExecute(String result) {

            dialog.dismiss();

        }
    }

    // Downloads announcement types and details again, then reloads the list
    public class ambilulangdata extends AsyncTask {
        /**
         * Built in onPreExecute and dismissed on both exit paths of doInBackground.
         */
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

            try {
                // Types are fetched first, then details for the saved housing name; only the
                // second call's result is kept in hasil.
                hasil = "";

                hasil =    Mod.GetJenisPengumuman();
                hasil =  Mod.GetDetailPengumuman(Mod.getsavenamaperumahan().toString());

                Thread.sleep(300);

                dialog.dismiss();

                // getActivity returns null once the fragment is detached, so the UI update is
                // skipped instead of touching a detached fragment's views.
                final FragmentActivity act = getActivity();
                if (act != null) act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rebuilds the spinner from the refreshed table, which resets
                        // NilaiJenisPengumuman to the saved type, then reloads the list for it and
                        // stops the refresh indicator.
                        MasukkanJenisPengumuman();
                        Munculkandata(NilaiJenisPengumuman,Nilaiidpelanggan);
                        mSwipeRefreshLayout.setRefreshing(false);

                        f.CP_Proses_Refresh("0");
                    }
                });

            } catch (Exception e) {
                dialog.dismiss();
                Log.w("Error connection",""+e.getMessage());


                // The error path also stops the indicator, so the user can swipe again.
                final FragmentActivity act = getActivity();
                if (act != null) act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast toast=Toast.makeText(act,e.getMessage(),Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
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

        protected void onPostExecute(String result) {

            dialog.dismiss();
            f.CP_Proses_Refresh("0");
        }
    }
}
