/*
 * A home-screen fragment that shows a user's saved id and email, an amount in Rp., a grid of menu
 * tiles, an auto-swiping ad carousel and a panic button. All saved settings and local database
 * reads go through one SqlFunction helper, Mod, which onCreateView builds before anything else
 * runs. Grid taps start other screens by action string. The ad pager is fed from a local table,
 * and a Timer moves it every five seconds. The panic button leads through two confirmation dialogs
 * to an AsyncTask that writes a security log, then sends an FCM push and a mail request.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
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
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MenuBottomMain extends Fragment {
    Bitmap bitmap;
    /**
     * Holds the latest server reply in the panic task; UI runnables read this field when they run,
     * so they show whatever value it holds at that moment.
     */
    String hasil="";
    String tempbyte="",menuLabel="",menuLabelSecond="";
    byte[] bytesgbr,bytesgbr2;
    /**
     * A numeric string parsed with Double.parseDouble; the default "0" makes the header read Rp. 0
     * when no customer id is saved.
     */
    String nilaitagihan="0",nilaivanya="";
    TextView tdetva,tusernya,tdetailtagihan,ttotaltagihan;
    Button tbayar;
    /**
     * The one SqlFunction used for every saved setting and for the local database; it is created
     * in onCreateView, so every method here that uses it needs the view to be created first.
     */
    SqlFunction Mod;
    ListBelanjaBarang listbb;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton  floatingActionButton;
    GridView grid;
    String tempidPelanggan="";
    /**
     * A package prefix joined to a screen name to form the action string passed to new
     * Intent(String) in the grid handler.
     */
    String NamaProjek="com.eltavex.herry.clustery.";
    Func1 funcHelper;
    /**
     * Static, so the pager and the two counters below are shared by every instance of this
     * fragment and keep their values when the view is rebuilt; the Runnable in SetPagerAds reads
     * them on each tick.
     */
    private static ViewPager pagerads;
    private Timer swipeTimer;
    private ArrayList<Model2ForAdsInsternalString> imageModelArrayList;
    /**
     * The index of the page the timer shows next; onPageSelected overwrites it after a manual
     * swipe.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    /**
     * Steps run in a set order: find the views, build Mod, fill the header, build the grid, save
     * the token, wire the listeners, then load and start the ad carousel.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout.
        final View v = inflater.inflate(R.layout.menubottommain, container, false);
         floatingActionButton = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) v.findViewById(R.id.custom_fab);
        grid=(GridView)v.findViewById(R.id.gridView);
        pagerads = (ViewPager) v.findViewById(R.id.pagerads);
        tdetva=(TextView)v.findViewById(R.id.tdetva);
        ttotaltagihan=(TextView)v.findViewById(R.id.ttotaltagihan);
        tusernya=(TextView)v.findViewById(R.id.tusernya);
        tbayar=(Button)v.findViewById(R.id.tbayar);
        tdetailtagihan=(TextView)v.findViewById(R.id.tdetailtagihan);
        // container must be non-null here, because its context builds Mod outside the try block,
        // and an exception here is not caught by the toast handler below.
        Mod=new SqlFunction(container.getContext());
        try {

           // An empty saved customer id marks a user without one; it decides both the header text
           // and which grid tiles open anything.
           tempidPelanggan=Mod.getsaveidpelanggan().toString();
           nilaivanya=Mod.getsaveva().toString();
            // For example, a total of "1500000" is shown as Rp. 1,500,000, with the grouping
            // separator taken from the default locale.
            DecimalFormat formatter = new DecimalFormat("#,##0");



            if (tempidPelanggan.equals("")){
                tdetva.setText("");
                nilaitagihan="0";
                ttotaltagihan.setText("Rp. "+formatter.format(Double.parseDouble(nilaitagihan)));
            }else {
                if (nilaivanya.equals("")){
                    tdetva.setText("Tagihan IPL "+Mod.getsaveidpelanggan().toString().toUpperCase()+" :");
                }
                else {
                    tdetva.setText("Tagihan IPL " + Mod.getsaveidpelanggan().toString().toUpperCase() + " :");
                }
                // OpenDB runs before GetTotalTagihan because the total is read from the local
                // database; parseDouble throws on a non-numeric reply, and that exception ends up
                // in the catch below.
                Mod.OpenDB();
                nilaitagihan = Mod.GetTotalTagihan();
                ttotaltagihan.setText("Rp. " + formatter.format(Double.parseDouble(nilaitagihan)));
            }


            tusernya.setText(Mod.getsaveemailuser().toString());



            // Fill the menu grid.
            Munculkandata2("");
            // Saves the current FCM token through Mod each time the view is created, and again on
            // each grid tap.
            onTokenRefresh();



            tdetailtagihan.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Intent mulai = new Intent(getActivity(), TabDetailIPL.class);

                    startActivity(mulai);

                }
            });
            tbayar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Only a user with a saved customer id gets past this check; "tagihan" is
                    // saved as the payment parameter before Form_VA starts.
                    if (!Mod.getsaveidpelanggan().toString().equals("")) {
                        Mod.setsaveparampembayaran("tagihan");
                        Intent mulai = new Intent(getActivity(), Form_VA.class);

                        startActivity(mulai);
                    }

                }
            });

            // The panic flow needs two confirmations: the first dialog asks, the second warns that
            // the alarm will be raised, and only the second Yes starts the background send.
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int width = (int)(getResources().getDisplayMetrics().widthPixels*.99);
                    int height = (int)(getResources().getDisplayMetrics().heightPixels*.45);
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.confirm_panic1);
                    dialog.show();
                    final TextView tnote = (TextView)dialog.findViewById(R.id.tnote);
                    final TextView tjudul = (TextView)dialog.findViewById(R.id.tjudul);
                    final Button btnsubmit = (Button)dialog.findViewById(R.id.btnsubmit);
                    final Button btncancel = (Button)dialog.findViewById(R.id.btncancel);
                    tjudul.setText("Konfirmasi");

                    tnote.setText("Apakah anda benar-benar dalam keadaan Darurat ?");

                    btnsubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first dialog is dismissed before the second is built; the inner
                            // dialog variable hides the outer one, so each Cancel closes only its
                            // own dialog.
                            dialog.dismiss();
                            int width = (int)(getResources().getDisplayMetrics().widthPixels*.99);
                            int height = (int)(getResources().getDisplayMetrics().heightPixels*.45);
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.setContentView(R.layout.confirm_panic2);
                            dialog.show();
                            final TextView tjudul = (TextView)dialog.findViewById(R.id.tjudul);
                            final TextView tnote = (TextView)dialog.findViewById(R.id.tnote);
                            final Button btnsubmit = (Button)dialog.findViewById(R.id.btnsubmit);
                            final Button btncancel = (Button)dialog.findViewById(R.id.btncancel);
                            tnote.setText("Perhatian! Alarm Pos Security akan Diaktifkan, klik Yes untuk konfirmasi.");
                            tjudul.setText("Konfirmasi");
                            btnsubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // CP_Proses_Refresh gets "1" here, and each exit path of
                                    // sendhttppost2server passes "0", so the two calls bracket the
                                    // send.
                                    funcHelper.CP_Proses_Refresh("1");
                                    new sendhttppost2server().execute("");

                                }
                            });
                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            });
                        }
                    });
                    btncancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }
            });


            // Each tap saves the token again, works out an action name from the tapped tile's
            // label, and then either starts that action, finishes the activity, or does nothing.
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {

                    String NamaIntent="";
                    String tempidpelanggan=Mod.getsaveidpelanggan().toString();
                    try {
                        onTokenRefresh();
                        TextView tjenis = (TextView) view.findViewById(R.id.label);

                        // The tile is matched by its visible label, case-insensitively, so a label
                        // change in getModel must be made here as well.
                        String tjenisstr = tjenis.getText().toString();
                        // These menus need a registered customer id.
                        if(!tempidpelanggan.equalsIgnoreCase("")){
                            // For a user without an id, none of the labels in this block set
                            // NamaIntent, so tapping them does nothing.
                            if(tjenisstr.equalsIgnoreCase("Detail IPL")){
                                NamaIntent =NamaProjek+"TabDetailIPL";
                            }
                            if(tjenisstr.equalsIgnoreCase("Info Pengelola")){
                                NamaIntent =NamaProjek+"Pengumuman";
                            }
                            if(tjenisstr.equalsIgnoreCase("Penunggak IPL")){
                                NamaIntent =NamaProjek+"PenunggakIPL";
                            }
                            if(tjenisstr.equalsIgnoreCase("Dashboard")){
                                NamaIntent =NamaProjek+"Report";
                            }
                            if(tjenisstr.equalsIgnoreCase("Pengaduan")){
                                NamaIntent =NamaProjek+"TabPengaduanSaran";
                            }
                            if(tjenisstr.equalsIgnoreCase("E-Voting")){
                                NamaIntent =NamaProjek+"Voting";
                            }
                            if(tjenisstr.equalsIgnoreCase("Dashboard")){
                                NamaIntent =NamaProjek+"Report";
                            }
                            // Pengelola, and Telp Penting below, map to an empty name, so tapping
                            // them opens nothing.
                            if(tjenisstr.equalsIgnoreCase("Pengelola")){
                                NamaIntent ="";
                            }
                            if(tjenisstr.equalsIgnoreCase("Daftar Rekening")){
                                NamaIntent =NamaProjek+"Rekeningku";
                            }
                            if(tjenisstr.equalsIgnoreCase("Keluargaku")){
                                NamaIntent =NamaProjek+"Keluargaku";
                            }

                            if(tjenisstr.equalsIgnoreCase("Forum")){
                                NamaIntent =NamaProjek+"Forum";
                            }

                            if(tjenisstr.equalsIgnoreCase("E-Doc")){
                                NamaIntent =NamaProjek+"EDocs";
                            }
                            if(tjenisstr.equalsIgnoreCase("Konfirmasi Pembayaran")){
                                NamaIntent =NamaProjek+"KonfirmasiPembayaran";
                            }
                            if(tjenisstr.equalsIgnoreCase("Trans Panic Button")){
                                NamaIntent =NamaProjek+"SecurityStatus";
                            }
                            if(tjenisstr.equalsIgnoreCase("Telp Penting")){
                                NamaIntent ="";
                            }
                            if(tjenisstr.equalsIgnoreCase("Pets Registered")){
                                NamaIntent =NamaProjek+"Pets";
                            }
                            if(tjenisstr.equalsIgnoreCase("Iklan Warga")){
                                NamaIntent =NamaProjek+"ListBelanjaBarangActivity";
                            }

                            if(tjenisstr.equalsIgnoreCase("Jasa Tukang")){
                                NamaIntent =NamaProjek+"JasaActivity";
                            }

                        }
                        if(tjenisstr.equalsIgnoreCase("Setting")){
                            NamaIntent =NamaProjek+"TabDetailSetting";
                        }
                        if(tjenisstr.equalsIgnoreCase("Cctv")){
                            NamaIntent =NamaProjek+"CCTV";
                        }
                        if(tjenisstr.equalsIgnoreCase("E-Patrol")){
                            NamaIntent =NamaProjek+"BarcodeScan";
                        }
                        if(tjenisstr.equalsIgnoreCase("Buka Gate")){
                            NamaIntent =NamaProjek+"OpenGate";
                        }
                        if(tjenisstr.equalsIgnoreCase("Kendaraanku")){
                            NamaIntent =NamaProjek+"Kendaraanku";
                        }
                        if(tjenisstr.equalsIgnoreCase("Forgot Password")){
                            NamaIntent =NamaProjek+"ForgotPassword";
                        }

                        // This second Setting check runs after the first and overwrites its
                        // result, so a Setting tap opens the MenuSetting action.
                        if(tjenisstr.equalsIgnoreCase("Setting")){
                            NamaIntent =NamaProjek+"MenuSetting";
                        }
                        // Exit finishes the host activity and leaves NamaIntent empty, so no
                        // screen is started.
                        if(tjenisstr.equalsIgnoreCase("Exit")){
                            getActivity().finish();
                        }
                        if(!NamaIntent.equals("")) {
                            // new Intent(String) sets only the action, so the target screen is
                            // found through an intent filter that declares this exact action
                            // string.
                            Intent mulai = new Intent(NamaIntent);
                            getActivity().startActivity(mulai);
                        }
                    }catch(Exception e){}

                }

            });

            imageModelArrayList = new ArrayList<>();
            // The list must be filled before SetPagerAds runs, because SetPagerAds sets NUM_PAGES
            // from its size.
            imageModelArrayList = populateList();
            SetPagerAds(v);


        }catch (Exception e) {

            // Any exception in the setup above shows its message in a centered toast; listeners
            // that come after the failing step are left unset.
            Toast toast1 = Toast.makeText(getActivity(),  e.getMessage(), Toast.LENGTH_SHORT);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            toast1.show();
        }
        if (isOnline()){}
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from posting page changes to a pager whose view is being
        // destroyed; swipeTimer is null if SetPagerAds never ran.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Builds one carousel model per row of the ads table, in sequence order; an empty table gives
     * an empty list, because moveToFirst fails and isAfterLast is then true.
     */
    private ArrayList<Model2ForAdsInsternalString> populateList(){

        ArrayList<Model2ForAdsInsternalString> list = new ArrayList<>();
        String Qry="";

        // Casting the sequence to FLOAT sorts it by number, so sequence 10 comes after 2, not
        // before it as text sorting would put it.
        Qry = "select "+Mod.RowTAdsSeq+", "+Mod.RowTAdsJudul+", "+Mod.RowTAdsIsi+", "+Mod.RowTAdsAktif+", "+Mod.RowTAdsJenis+", "+Mod.RowTAdsImgUrl+"  from "+
                Mod.DbTableTAds+"  order by  cast(  "+Mod.RowTAdsSeq+" as FLOAT)  asc ";

        // Reads through Mod.OurDb directly, so the database must already be open when this runs.
        Cursor cursor = Mod.OurDb.rawQuery(Qry, null);

        int iseq = cursor.getColumnIndex(Mod.RowTAdsSeq);
        int ijudul = cursor.getColumnIndex(Mod.RowTAdsJudul);
        int iisi = cursor.getColumnIndex(Mod.RowTAdsIsi);
        int iaktif = cursor.getColumnIndex(Mod.RowTAdsAktif);
        int ijenis = cursor.getColumnIndex(Mod.RowTAdsJenis);
        int iimgurl = cursor.getColumnIndex(Mod.RowTAdsImgUrl);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Model2ForAdsInsternalString imageModel = new Model2ForAdsInsternalString();

            // Only the image URL column is copied into each model, through setArea.
            imageModel.setArea(cursor.getString(iimgurl));
            list.add(imageModel);
            cursor.moveToNext();
        }

        return list;
    }
    /**
     * Binds the ad list to the pager and its circle indicator, then starts a Timer that moves the
     * pager forward by one page every five seconds.
     */
    public void SetPagerAds(View v) {

        pagerads.setAdapter(new ListviewCustomAdapterForAdsString(getActivity(), imageModelArrayList));

       
        CirclePageIndicator indicatorads = (CirclePageIndicator) v.findViewById(R.id.indicatorads);

        indicatorads.setViewPager(pagerads);

        // The radius 5 is in dp; multiplying by density turns it into pixels, for example 10 px on
        // a screen with density 2.
        final float density = getResources().getDisplayMetrics().density;


//Set circle indicator radius
        indicatorads.setRadius(5 * density);

        NUM_PAGES =imageModelArrayList.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        // Handler was created on the main thread, so the posted Update runs there; the Timer
        // thread only posts and never touches the view.
        final Runnable Update = new Runnable() {
            public void run() {
                // With 3 ads the ticks show pages 0, 1 and 2; on the next tick currentPage equals
                // 3, is reset to 0, and page 0 is shown again.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                pagerads.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // The first tick comes after 5000 ms, then one every 5000 ms until onDestroyView cancels
        // the timer.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);

        // Pager listener over indicator
        indicatorads.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Copies a swiped-to position into currentPage, so the next automatic step goes on
                // from the page the user chose.
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }
    /**
     * Reads the token from FirebaseInstanceId and saves it with setsavetokenfcm; getToken can
     * return null before a token exists, and that null is saved as it is.
     */
    public void onTokenRefresh() {
        // Get the current FCM token and save it
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("kokokok", "Refreshed tokennya nih");
        Mod.setsavetokenfcm(refreshedToken);
    }
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when no network is active, because getActiveNetworkInfo returns null then;
        // a network that is still connecting counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * If building the adapter fails, the grid is left without one and no message is shown.
     */
    private void Munculkandata2(String pilihan){
        try{
            ArrayAdapter<ModelImageListJenisPengumuman> adapter = new ListviewCustomAdapterForListJenisPengumuman(getActivity(),getModel(pilihan));
            grid.setAdapter(adapter);
        }catch (Exception e){};
    }
    private ModelImageListJenisPengumuman get(Integer drawableId, String label) {
        return new ModelImageListJenisPengumuman(drawableId, label);
    }

    /**
     * Builds the grid tiles by looping loopping times, pairing a drawable with a label for each
     * step.
     */
    private ArrayList<ModelImageListJenisPengumuman> getModel(String pilihan1) {
        String menuLabel="";
        Integer Dr=null;
        Integer LoopNya = 1;
        int loopping;
        ArrayList<ModelImageListJenisPengumuman> list = new ArrayList<>();
        loopping=8; // number of menu items shown
        // LoopNya starts at 1 and grows by one per pass, in step with itemIndex, so each pass adds
        // the tile whose branch matches the pass number.
        for(int itemIndex=1;itemIndex<=loopping;itemIndex++){
            try {
                if (LoopNya == 1){
                    Dr= R.drawable.ic_detailipl;
                    menuLabel="Detail IPL";
                }
                if (LoopNya == 2){
                    Dr= R.drawable.ic_pengaduan;
                    menuLabel="Pengaduan";
                }

                if (LoopNya == 3){
                    // The E-Doc icon becomes ic_edocnew only when the saved flag is exactly "ada";
                    // any other value gives ic_edoc.
                    if (Mod.getsavenotifedocs().toString().equals("ada")){
                        Dr= R.drawable.ic_edocnew;
                    }
                    else{
                        Dr= R.drawable.ic_edoc;
                    }
                    menuLabel="E-Doc";
                }
                if (LoopNya == 4){
                    Dr= R.drawable.ic_forum3;
                    menuLabel="Forum";
                }
                if (LoopNya == 5){
                    Dr= R.drawable.ic_confirmbayar;
                    menuLabel="Konfirmasi Pembayaran";
                }

                if (LoopNya == 6){
                    Dr= R.drawable.ic_keluarga;
                    menuLabel="Keluargaku";
                }
                if (LoopNya == 7){
                    Dr= R.drawable.ic_receipt;
                    menuLabel="Iklan Warga";
                }

                if (LoopNya == 8){
                    Dr= R.drawable.imagetest;
                    menuLabel="Jasa Tukang";
                }
                if (LoopNya == 12){
                    Dr= R.drawable.ic_gate_open;
                    menuLabel="Buka Gate";
                }
                if (LoopNya == 13){
                    Dr= R.drawable.ic_gmaps;
                    menuLabel="Peta Lokasi";
                }

                if (LoopNya == 14){
                    Dr= R.drawable.ic_kosong;
                    menuLabel="";
                }
                if (LoopNya == 15){
                    Dr= R.drawable.ic_kosong;
                    menuLabel="";
                }

                list.add(
                        get(Dr,menuLabel)
                );
                LoopNya=LoopNya+1;
            }catch (Exception e) {
                // An exception stops the loop, and the tiles built so far are returned.
                break;
            }
        }


        return list;
    }
    /**
     * Raw AsyncTask that shows a spinner, then sends the panic report in three steps off the main
     * thread: a security log, an FCM push and a mail request.
     */
    public class sendhttppost2server extends AsyncTask {
        ProgressDialog dialog;
        Activity activity;
        String Pesan="",Qry="";
        @Override
        protected void onPreExecute() {
            // The activity is captured on the UI thread so that doInBackground can post
            // runOnUiThread work without calling getActivity again.
            activity = getActivity();
            dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(dialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon tunggu, laporan anda sedang dalam proses.");
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        @Override
        protected Object doInBackground(Object... params) {
            String tokentujuan= "";
            String Hasil="";
            try{
                String Perumahan;
                Perumahan=Mod.getsavenamaperumahan();

                Mod.OpenDB();

                // Look up the FCM token of the security panic group
                Qry = "select "+Mod.RowTFCMTokenIDPanic+"   from "
                        +Mod.DbTableTFCMTokenPanic;

                Cursor cursor = Mod.OurDb.rawQuery(Qry, null);

                int itokenidfcmpanic = cursor.getColumnIndex(Mod.RowTFCMTokenIDPanic);

                if(cursor.getCount()>0) {

                    cursor.moveToFirst();

                    // Each row overwrites tokentujuan, so the token from the last row is used;
                    // with no rows it stays empty.
                    while (!cursor.isAfterLast()) {
                        tokentujuan = cursor.getString(itokenidfcmpanic);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }

                // For a first name A at position B, the body reads "A (B) menekan panic button.";
                // the header adds the saved name after "eCluster - ".
                String isibody=Mod.getsavefirstname().toString()+" ("+Mod.getsaveposisicluster().toString()+") menekan panic button.";
                String headnotif="eCluster - "+Perumahan;
                // The keys tokentujuan, isibody, head, jenis, to and from form the parameter
                // string for the FCM post; values are joined in as they are.
                String dataUrlParameters="tokentujuan="+tokentujuan+"&isibody="+isibody+"&head="+headnotif+"&jenis=PANIC_BUTTON&to=grupsecurity&from="+Mod.getsaveemailuser();

                hasil=Mod.PostInsertLogSecurity(Mod.getsaveemailuser().toString(),Mod.getsavefirstname().toString(),Mod.getsaveposisicluster().toString(),isibody,"masukkan log security","");
                // The security log must succeed first: only a reply equal to "done", in any case,
                // lets the push and the mail go out; any other reply is shown in a toast.
                if(!hasil.equalsIgnoreCase("done")){
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            funcHelper.CP_Proses_Refresh("0");

                            Toast toast1 = Toast.makeText(activity,  hasil, Toast.LENGTH_SHORT);
                            toast1.setGravity(Gravity.CENTER, 0, 0);
                            toast1.show();
                        }
                    });

                }else{
                    // Hasil keeps the FCM reply as the task result, and the mail reply then
                    // replaces hasil.
                    Hasil=Func1.HttpPostToFcm(Func1.URL_SEND_FCM_FROM_CLIENT,dataUrlParameters);
                    Pesan =Hasil;
                    hasil=Mod.PostSendMailViaCloudPengaduan("",Mod.getsaveemailuser().toString(),Mod.getsaveposisicluster().toString(),"Tombol Panik","","","tombol panik","");
                    // The mail step expects "done.." with two dots; any other reply is shown in a
                    // toast, and the success toast still follows.
                    if(!hasil.equalsIgnoreCase("done..")){
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast1 = Toast.makeText(activity,"From mail via cloud : "+  hasil, Toast.LENGTH_SHORT);
                                toast1.setGravity(Gravity.CENTER, 0, 0);
                                toast1.show();
                            }
                        });

                    }

                    dialog.dismiss();
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            funcHelper.CP_Proses_Refresh("0");

                            Toast toast1 = Toast.makeText(activity,  "Panic Button sudah di klik.\nSecurity akan segera mengkonfirmasi.", Toast.LENGTH_LONG);
                            toast1.setGravity(Gravity.CENTER, 0, 0);
                            toast1.show();
                        }
                    });

                }
                // dismiss is called again after the branches; dismissing a dialog that is already
                // closed has no effect.
                dialog.dismiss();
            }catch(Exception e){
                // Any exception closes the spinner, logs the message, resets the refresh state to
                // "0" and shows the message in a toast on the UI thread.
                dialog.dismiss();
                Log.w("Error connection",""+e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        funcHelper.CP_Proses_Refresh("0");

                        Toast toast1 = Toast.makeText(activity,  "pesan :"+e.getMessage(), Toast.LENGTH_SHORT);
                        toast1.setGravity(Gravity.CENTER, 0, 0);
                        toast1.show();
                    }
                });
            }
            // Returns the FCM reply, or an empty string when the push was never sent.
            return Hasil;
        }

        protected void onProgressUpdate(Integer... values) {
            dialog.incrementProgressBy(values[0]);
        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }

    }
}
