/*
 * Shows a paged, status-filtered list of records from the local SQLite table T_Tukang_AC, and lets
 * the user refresh the data from a remote source. getModel runs a page-check query, a count query
 * and a page query, and builds one display row per record; Munculkandata wraps those rows in an
 * adapter for the ListView. The paging buttons and the radio group change the shared fields
 * increment and JenisPilihan, then call Munculkandata. Pull-to-refresh runs ambilulangdata, which
 * fetches through SqlFunction in the background and redraws the list on the UI thread. onItemClick
 * parses a tapped row's text and loads that record's details into fields.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ListKonfirmasiJasa  extends Fragment implements AdapterView.OnItemClickListener  {
    
    /**
     * Database helper created in onCreateView. getModel and onItemClick open it and query its
     * OurDb handle, and the refresh task calls it off the UI thread.
     */
    SqlFunction Mod;
    Func1 func1;
    /**
     * Nilaicluster is what the paging buttons and the refresh task pass as the first argument of
     * Munculkandata.
     */
    String connString = "", qry = "", Nilaicluster="";
    /**
     * Detail fields filled by onItemClick from the first matching row of T_Tukang_AC. They keep
     * their previous values when no row matches.
     */
    String emailasal="",Vnokonfirmasi="", Vcluster="", Vtgl="", Vjam="", Vtipeservis="", Vjenisac="", Vkondisiac="", Vmasalah="",Vnamapemesan="";
    ListView lv;
    String Nilaiidpelanggan = "";
    /**
     * Set by onItemClick from the status marker in the tapped row: "(OPEN)" gives "konfirmasi ac
     * success", "(PROSES)" gives "konfirmasi ac closed", and anything else leaves it empty.
     */
    String posisistatus = "";
    TextView tperumahan, tdetail,tpaging,tmidpaging;
    ImageView next1,prev1,firstpg,lastpg;
    RadioGroup  rdhead;
    boolean activitySwitchFlag = false;
    int maxRecords = 500;
    int bootCounter = 0;
    /**
     * Zero-based page index shared by the paging buttons, the radio listener and getModel.
     * getModel raises a negative value to zero and steps it back one when the requested page is
     * empty.
     */
    int increment = 0;
    /**
     * Starts as the row count of the filter, then getModel replaces it with the whole-page count
     * (rows divided by 20). The last-page button reads that page count.
     */
    int Jmlrecord = 0;
    /**
     * Set to the stepped-back page index when getModel finds the requested page empty.
     */
    int Pgakhir = 0;
    /**
     * Result string of the refresh call. It is a field so the Runnable posted to the UI thread can
     * read it after the background step sets it.
     */
    String hasil = "";
    /**
     * Status filter used as a LIKE pattern. It starts as open and is replaced with the checked
     * radio button's text.
     */
    String JenisPilihan="open";


    SwipeRefreshLayout mSwipeRefreshLayout;


    public ListKonfirmasiJasa(){

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.list_konfirmasi_jasa, container, false);

        // Must exist before Munculkandata runs below, since getModel queries through it.
        Mod = new SqlFunction( getActivity() );

        lv = (ListView) v.findViewById(R.id.listView1);
        mSwipeRefreshLayout=(SwipeRefreshLayout) v.findViewById(R.id.swprefresh);
        tpaging= (TextView) v.findViewById(R.id.tpaging);
        tmidpaging= (TextView) v.findViewById(R.id.tmidpaging);
        prev1=(ImageView) v.findViewById(R.id.prev1);
        next1=(ImageView) v.findViewById(R.id.next1);
        firstpg=(ImageView) v.findViewById(R.id.firstpg);
        lastpg=(ImageView) v.findViewById(R.id.lastpg);

        rdhead=(RadioGroup) v.findViewById(R.id.rdhead) ;


        // CP_Proses_Refresh is called with "1" when a refresh starts and with "0" whenever none is
        // running; this sets the idle value before the first load.
        func1.CP_Proses_Refresh("0");
        // Loads page index 0 with the default open filter; the views bound above must already be
        // set because getModel writes the page labels.
        Munculkandata("",JenisPilihan);

        //SwipeRefreshLayout

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        try {
                            func1.CP_Proses_Refresh("1");
                            // Without an active network the spinner stops at once and the refresh
                            // flag is reset, so the layout does not stay in its refreshing state.
                            if (isOnline() == true) {
                                new ambilulangdata().execute("");
                            } else {
                                func1.CP_Proses_Refresh("0");
                                mSwipeRefreshLayout.setRefreshing(false);
                                Toast toast = Toast.makeText(getActivity(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
        );

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        prev1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getModel raises a negative index back to zero, so pressing previous on the first
                // page just reloads page one.
                increment--;
                Munculkandata(Nilaicluster, JenisPilihan);
            }
        });

        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment++;
                Munculkandata(Nilaicluster,JenisPilihan);
            }
        });

        firstpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment=0;
                Munculkandata(Nilaicluster,JenisPilihan);
            }
        });

        lastpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jmlrecord holds the whole-page count from the last getModel run and is used here
                // as a zero-based index. For 45 rows it is 2, so offset 40 shows the last 5 rows.
                // For 40 rows it is also 2; offset 40 is empty, so getModel steps back to index 1
                // and offset 20.
                increment=Jmlrecord;
                Munculkandata(Nilaicluster,JenisPilihan);
            }
        });


        try
        {
            rdhead.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                    RadioButton radioofdialog=  (RadioButton) group.findViewById(checkedId);
                    boolean checked = radioofdialog.isChecked();
                    if (checked)
                    {
                        // The button label becomes the LIKE pattern, and SQLite LIKE ignores ASCII
                        // case, so a label such as open matches a stored OPEN.
                        JenisPilihan = radioofdialog.getText().toString();

                        // Switching filter starts again from the first page.
                        increment = 0;
                        Munculkandata("",JenisPilihan);
                    }

                }
            });
        }
        catch(Exception e)
        {
            Toast toast = Toast.makeText(getActivity(),e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return v;
    }

    //periksainternet
    public boolean isOnline(){
        ConnectivityManager cm;
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as offline.
        cm=(ConnectivityManager)  getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo =cm.getActiveNetworkInfo();

        if(netInfo !=null && netInfo.isConnectedOrConnecting()){
            return true;
        }
        else
            return false;
    }

    //sych
    public class ambilulangdata extends AsyncTask {

        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            // The dialog is built here, before the background work, because doInBackground and
            // onPostExecute both dismiss it.
            dialog = new ProgressDialog( getActivity() );
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            hasil="0";

            try {
                // Runs on the background thread. Any result other than "done.." is shown to the
                // user as a toast.
                hasil= Mod.GetHasilKonfirmasiJasa( Mod.getsavenamaperumahan() );

                if(!hasil.equalsIgnoreCase("done..")){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(getActivity(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                }
                dialog.dismiss();
                // Views may only be touched on the UI thread, so reloading the list, stopping the
                // spinner and resetting the refresh flag are all posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Munculkandata(Nilaicluster, JenisPilihan);
                        mSwipeRefreshLayout.setRefreshing(false);
                        func1.CP_Proses_Refresh("0");
                    }
                });
            } catch(final Exception e) {
                dialog.dismiss();
                // On failure the message is logged and shown and the spinner is stopped so the
                // user can pull again. The list is not reloaded.
                Log.w ("Error connection",""+e.getMessage());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        mSwipeRefreshLayout.setRefreshing(false);
                        func1.CP_Proses_Refresh("0");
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

            func1.CP_Proses_Refresh("0");
        }
    }



    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        // Reads the row text built by getModel, whose first line has the form "No Konfirmasi : X
        // (STATUS)".
        TextView txLView = (TextView) v.findViewById(R.id.label);
        String vtemp=txLView.getText().toString();
        int batas1=-1;
        posisistatus="";

        // Status is upper-cased in the row text, so it matches the exact markers (OPEN) and
        // (PROSES). The test is batas1>0 because the marker never starts the text.
        batas1=vtemp.indexOf("(OPEN)");
        if(batas1>0)
            posisistatus="konfirmasi ac success";
        else
        {
            batas1=vtemp.indexOf("(PROSES)");
            if(batas1>0)
                posisistatus="konfirmasi ac closed";
        }


        if(batas1>0) {
            // Cuts at the space before the marker and keeps what follows the first colon. For "No
            // Konfirmasi : AB12 (OPEN)" the cut gives "No Konfirmasi : AB12", and the number
            // becomes AB12.
            vtemp = vtemp.substring(0, batas1-1);
            Vnokonfirmasi = vtemp.substring(vtemp.indexOf(":") + 1).trim();

            try
            {
                //getdata detail
                Mod.OpenDB();
                String Qry = "select " + "email" + ",idcluster, tglpesan,jampesan, tipeservis," +
                        "jenisac, kondisiac, masalah, nama from " + "T_Tukang_AC" + " where " +
                        "nokonfirmasi like ? " +
                        "limit 1";

                // The upper-cased number is matched with LIKE wrapped in %, so case differences
                // and partial matches still find a row. limit 1 keeps at most one.
                Cursor cursor = Mod.OurDb.rawQuery(Qry, new String[]{"%" + Vnokonfirmasi + "%"});

                int iMail = cursor.getColumnIndex("email");
                int iIDcluster = cursor.getColumnIndex("idcluster");
                int iTglpesan = cursor.getColumnIndex("tglpesan");
                int iJampesan = cursor.getColumnIndex("jampesan");
                int iTipeservis = cursor.getColumnIndex("tipeservis");
                int iJenisac = cursor.getColumnIndex("jenisac");
                int iKondisiac = cursor.getColumnIndex("kondisiac");
                int iMasalah = cursor.getColumnIndex("masalah");
                int iNamaPemesan = cursor.getColumnIndex("nama");


                // When no row matches, the detail fields keep their previous values.
                if (cursor.getCount() > 0)
                {
                    for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
                    {
                        emailasal=cursor.getString(iMail);
                        Vnamapemesan=cursor.getString(iNamaPemesan);
                        Vcluster= cursor.getString(iIDcluster);
                        Vtgl= cursor.getString(iTglpesan) ;
                        Vjam=cursor.getString(iJampesan) ;
                        Vtipeservis=cursor.getString(iTipeservis) ;
                        Vjenisac=cursor.getString(iJenisac) ;
                        Vkondisiac=cursor.getString(iKondisiac) ;
                        Vmasalah=cursor.getString(iMasalah) ;
                    }
                }
                cursor.close();


            }catch (Exception e)
            {
                Toast toast = Toast.makeText(getActivity(),e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }



    // masukkan data ke array list dan kirim ke class adapter
    private void Munculkandata(String pilihan, String kriteria)
    {
        try {
            // getModel catches its own query errors and returns whatever rows it had collected, so
            // a failed query shows an empty or partial list.
            ArrayAdapter<Model2forEdocs> adapter = new ListviewCustomAdapter2forEDocs(getActivity(), getModel(pilihan, kriteria));
            lv.setAdapter(adapter);
        }catch (Exception e)
        {

        }
    }

    // prepare the model to hold the string
    private Model2forEdocs get(String info,String masalah)
    {
        return new Model2forEdocs(info,masalah);
    }

    // model untuk holding string
    private ArrayList<Model2forEdocs> getModel(String pilihan, String kriteria)
    {
        String vqry="",IsiKriteria;

        Integer index= 0;
        Integer jmlpage=20;

        if (increment<0)
            increment=0;

        // The offset is the page index times 20. Index 3 gives limit 20 offset 60, while index 0
        // uses limit 20 alone.
        bootCounter = increment * jmlpage;
        index=bootCounter;

        if (bootCounter <= 0)
            vqry = " limit " + jmlpage;
        else
            vqry = " limit " + jmlpage + " offset " + bootCounter;

        //masukkan hasil query ke list
        ArrayList<Model2forEdocs> list = new ArrayList<Model2forEdocs>();
        try {
            Cursor cursor;
            Mod.OpenDB();

            IsiKriteria = "";
            // IsiKriteria is still empty here, so the where branch is the one taken. An empty
            // kriteria leaves the query unfiltered.
            if (!kriteria.equals("")) {
                //ada kriteria
                if (!IsiKriteria.equals("")) {
                    IsiKriteria = IsiKriteria + " and " + "status" + " like '" + kriteria + "' ";
                } else {
                    //where hanya tulis sekali
                    IsiKriteria = " where " + "status" + " like '" + kriteria + "' ";
                }
            }


            String Qry = "select  " +
                    "nokonfirmasi" +
                    "  from " + "T_Tukang_AC" +
                    IsiKriteria +
                    " order by  " + "tglpesan" + "  asc  " + vqry;


            //firs check page go into last page
            cursor = Mod.OurDb.rawQuery(Qry, null);

            // An empty page moves back one page and rebuilds the limit clause. With no matching
            // rows at all, increment becomes -1, the limit falls back to the first page, and the
            // next call raises it to 0.
            if (cursor.getCount() == 0) {
                increment = increment - 1;
                Pgakhir = increment;
                bootCounter =  increment * jmlpage;
                index = bootCounter;

                if (bootCounter <= 0)
                    vqry = " limit " + jmlpage;
                else
                    vqry = " limit " + jmlpage + " offset " + bootCounter;
            }
            cursor.close();

            //cari jumlah record
            Jmlrecord = 0;
            //string sumber data
            Qry = "select " + "nokonfirmasi" + " as idcust from " +
                    "T_Tukang_AC" + IsiKriteria ;

            // The count comes from fetching every matching number and reading getCount.
            cursor = Mod.OurDb.rawQuery(Qry, null);

            if (cursor.getCount() > 0) {
                Jmlrecord = cursor.getCount();
            }
            cursor.close();
            tpaging.setText("");
            tmidpaging.setText("");
            if (Jmlrecord > 0) {
                // Converts rows into pages of 20. 45 rows give remainder 5 and Jmlrecord 2, shown
                // as Page n of 3; 40 rows give remainder 0 and Page n of 2.
                Integer Sisa = Jmlrecord % jmlpage;
                Jmlrecord = Jmlrecord / jmlpage;
                tmidpaging.setText(" " + (increment + 1) + " ");

                if (Sisa > 0)
                    tpaging.setText("Page " + (increment + 1) + " of " + (Jmlrecord + 1));
                else
                    tpaging.setText("Page " + (increment + 1) + " of " + Jmlrecord);
            } else {
                tpaging.setText("");
            }

            DecimalFormat formatter = new DecimalFormat("#,##0");


            //posisi variabel query seharusnya pada end part of syntax
            Qry = "select  " +
                    "nokonfirmasi" + ", " +
                    "email" + ", "  +
                    "nama" + " , "  +
                    "idcluster" + ", "  +
                    "pesan" + ", " +
                    "status" + ", " +
                    "responseopr" + ", " +
                    "responsetime" + ", " +
                    "tglpesan" + ", " +
                    "jampesan" + ", " +
                    "tipeservis"  + ", " +
                    "jenisac"  + ", " +
                    "kondisiac"  + ", " +
                    "masalah"  +
                    "  from " + "T_Tukang_AC" + IsiKriteria +
                    " order by  " + "tglpesan" + "  desc  " + vqry;


            // Fetches the page newest first by tglpesan, using the same filter and limit clause as
            // the check above.
            cursor = Mod.OurDb.rawQuery(Qry, null);

            int iNokonfirmasi = cursor.getColumnIndex("nokonfirmasi");
            int iMail = cursor.getColumnIndex("email");
            int iNama = cursor.getColumnIndex("nama");

            int iIdcluster = cursor.getColumnIndex("idcluster");
            int iStatus = cursor.getColumnIndex("status");
            int iTglPesan = cursor.getColumnIndex("tglpesan");
            int iJamPesan = cursor.getColumnIndex("jampesan");
            int iTipeServis = cursor.getColumnIndex("tipeservis");
            int iJenisAC = cursor.getColumnIndex("jenisac");
            int iKondisiAC = cursor.getColumnIndex("kondisiac");
            int iMasalah = cursor.getColumnIndex("masalah");

            if (cursor.getCount() > 0) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                    index = index + 1;

                    //cari no hp
                    String phone = "";
                    Cursor cursorPhone;
                    String email = cursor.getString(iMail);
                    Qry = "select  " + "phone" + " from T_UserDetail" + " where " + "email" +
                            " like ?  and "+"idcluster"+" like ? limit 1";
                    // Phone comes from T_UserDetail, matched by email and cluster with LIKE
                    // wildcards. If nothing matches, the row shows an empty HP value.
                    cursorPhone = Mod.OurDb.rawQuery(Qry, new String[]{"%" + email + "%", "%" + cursor.getString(iIdcluster) + "%"});
                    int iPhone = cursorPhone.getColumnIndex("phone");

                    for (cursorPhone.moveToFirst(); !cursorPhone.isAfterLast(); cursorPhone.moveToNext()) {
                        phone = cursorPhone.getString(iPhone);
                    }
                    cursorPhone.close();

                    // Keep the "(STATUS)" suffix on the first line in this form, because
                    // onItemClick finds the confirmation number by locating that marker and the
                    // colon before it.
                    String N1= "No Konfirmasi : "+ cursor.getString(iNokonfirmasi).toUpperCase()+" ("+cursor.getString(iStatus).toUpperCase()+")\n" +
                            "Nama Pemesan : "+cursor.getString(iNama).toUpperCase()+" ("+cursor.getString(iIdcluster).toUpperCase()+")\n" +
                            "Email : "+cursor.getString(iMail).toUpperCase()+"\n" +
                            "HP : "+phone+"\n" +
                            "Tanggal dan Jam Pengerjaan : "+cursor.getString(iTglPesan).toUpperCase()+" - "+cursor.getString(iJamPesan).toUpperCase()+"\n" +
                            "Tipe Service : "+cursor.getString(iTipeServis).toUpperCase()+"\n" +
                            "Jenis AC : "+cursor.getString(iJenisAC).toUpperCase()+"\n" +
                            "Kondisi AC : "+cursor.getString(iKondisiAC).toUpperCase()+"\n" +
                            "Deskripsi Masalah : " ;
                    // The problem description is passed separately as the model's second string
                    // and is not upper-cased.
                    String N2 = cursor.getString(iMasalah);
                    list.add(get(N1, N2));
                }
            }
            cursor.close();


        }catch (Exception e)
        {
            Toast toast = Toast.makeText(getActivity(),e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return list;
    }
}
