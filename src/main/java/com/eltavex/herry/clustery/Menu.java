/*
 * Builds the app's home screen fragment: a main grid of feature tiles, a bottom grid of five
 * navigation tiles and a floating panic button. The two getModel overloads build lists of icon and
 * label pairs that fill the grids. Each grid's click handler maps the tapped tile's label text
 * back to an activity action name, so the labels and the handlers must stay in step. The panic
 * button leads through two confirmation dialogs and then runs sendhttppost2server, which posts a
 * security log, sends an FCM notice to the security group and sends a mail. All of these steps
 * read saved user data, and the stored FCM token, through the SqlFunction instance Mod.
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
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Each grid gets its own anonymous click listener in onCreateView; the class-level onItemClick
 * declared near the end has an empty body.
 */
public class Menu extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Created in onCreateView, and it must exist before Munculkandata2, onTokenRefresh, the grid
     * handlers or the panic task run, because all of them read or write through it.
     */
    SqlFunction Mod;
    GridView grid;
    GridView gridMenubawah;
    HorizontalScrollView hScrollView;
    Bitmap bp;
    byte[] bytesgbr;
    byte[] bytesgbr2;
    /**
     * hasil is written on the panic task's background thread and read inside Runnables posted to
     * the UI thread, so a toast shows whatever reply was stored last when that Runnable actually
     * runs.
     */
    String hasil = "",tempbyte="",N1="",N2="";
    ListBelanjaBarang listbb;
    Func1 f;
    /**
     * Package prefix joined to a class name to form the Intent action string, e.g. "Forum" becomes
     * "com.eltavex.herry.clustery.Forum".
     */
    String NamaProjek = "com.eltavex.herry.clustery.";

    FloatingActionButton floatingActionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.menu, container, false);

        // These IDs must exist in R.layout.menu; a missing one yields null, and the first call on
        // it throws into the catch at the end of the try block.
        floatingActionButton = (FloatingActionButton) v.findViewById(R.id.custom_fab);
        grid=(GridView)v.findViewById(R.id.gridView);
        gridMenubawah=(GridView)v.findViewById(R.id.gridMenubawah);
        hScrollView = (HorizontalScrollView)v.findViewById(R.id.hScrollView);
        // Mod takes the container's context, so it is ready before the grids are filled just
        // below.
        Mod = new SqlFunction(container.getContext());

        // The whole screen setup runs inside one try. Any exception shows its message in a centred
        // toast, and the inflated view is still returned, possibly with a grid or listener not
        // set.
        try {
            // Fills the main grid first, refreshes and saves the FCM token, then fills the bottom
            // grid. The empty pilihan argument has no effect on either list.
            Munculkandata2("");
            onTokenRefresh();
            MunculkandataMenuBawah("");
            hScrollView.setSmoothScrollingEnabled(false);

            // Panic flow: the first dialog asks whether this really is an emergency. Yes opens a
            // second dialog warning that the security post alarm will be activated, and only Yes
            // on that second dialog starts the background send.
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int wb = (int) ((getResources().getDisplayMetrics().widthPixels) * .99);
                    int hb = (int) ((getResources().getDisplayMetrics().heightPixels) * .45);

                    // Declared final so the nested listeners can dismiss it.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.confirm_panic1);
                    dialog.show();
                    TextView tnote = (TextView) dialog.findViewById(R.id.tnote);
                    TextView tjudul = (TextView) dialog.findViewById(R.id.tjudul);
                    Button btnsubmit = (Button) dialog.findViewById(R.id.btnsubmit);
                    Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
                    tjudul.setText("Konfirmasi");
                    tnote.setText("Apakah anda benar-benar dalam keadaan Darurat ?");
                    btnsubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first dialog closes before the second is built. The new local
                            // named dialog below shadows this one, so the listeners inside it act
                            // on the second dialog.
                            dialog.dismiss();

                            int wb = (int) ((getResources().getDisplayMetrics().widthPixels) * .99);
                            int hb = (int) ((getResources().getDisplayMetrics().heightPixels) * .45);

                            final Dialog dialog = new Dialog(getActivity());
                            dialog.setContentView(R.layout.confirm_panic2);
                            dialog.show();
                            TextView tjudul = (TextView) dialog.findViewById(R.id.tjudul);
                            TextView tnote2 = (TextView) dialog.findViewById(R.id.tnote);
                            Button btnsubmit2 = (Button) dialog.findViewById(R.id.btnsubmit);
                            Button btncancel2 = (Button) dialog.findViewById(R.id.btncancel);
                            tnote2.setText("Perhatian! Alarm Pos Security akan Diaktifkan, klik Yes untuk konfirmasi.");
                            tjudul.setText("Konfirmasi");

                            btnsubmit2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // CP_Proses_Refresh receives "1" here. The task passes "0" on
                                    // each of its finishing paths: a rejected log, a completed
                                    // send, or an exception.
                                    f.CP_Proses_Refresh("1");
                                    // The "" argument is not read by doInBackground. All the data
                                    // the task sends comes from Mod.
                                    new sendhttppost2server().execute("");

                                }
                            });

                            btncancel2.setOnClickListener(new View.OnClickListener() {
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

            // Main grid handler: it turns the tapped tile's label into an activity action and
            // launches it.
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String NamaIntent="",tempidpelanggan;
                    // The saved customer id is read outside the try, so an exception from this
                    // call is not caught by this handler's empty catch.
                    tempidpelanggan=Mod.getsaveidpelanggan().toString();

                    try{

                        // The FCM token is fetched and saved again on every tap, not only when the
                        // screen is created.
                        onTokenRefresh();

                        TextView tjenis;
                        String tjenisstr;

                        // The handler uses the label TextView inside the tapped cell rather than
                        // position, so a tile's action follows its text. A label changed in
                        // getModel without the same change here leaves that tile doing nothing.
                        tjenis = (TextView) view.findViewById(R.id.label);

                        tjenisstr = tjenis.getText().toString();
                        // The tiles in this block need a saved customer id. With an empty id they
                        // match nothing, NamaIntent stays "", and no activity starts.
                        if (!tempidpelanggan.equals("")){
                            if(tjenisstr.equals("Detail IPL"))
                            {
                                NamaIntent=NamaProjek+"TabDetailIPL";
                            }
                            if(tjenisstr.equals("Info Pengelola"))
                            {
                                NamaIntent=NamaProjek+"Pengumuman";
                            }
                            if(tjenisstr.equals("Penunggak IPL"))
                            {
                                NamaIntent=NamaProjek+"PenunggakIPL";
                            }
                            if(tjenisstr.equals("Dashboard"))
                            {
                                NamaIntent=NamaProjek+"Report";
                            }
                            if(tjenisstr.equals("Pengaduan"))
                            {
                                NamaIntent=NamaProjek+"TabPengaduanSaran";
                            }

                            if(tjenisstr.equals("E-Voting"))
                            {
                                NamaIntent=NamaProjek+"Voting";
                            }
                            if(tjenisstr.equals("Dashboard"))
                            {
                                NamaIntent=NamaProjek+"Report";
                            }
                            // Pengelola and Telp Penting set an empty name, so the launch check at
                            // the end skips them.
                            if(tjenisstr.equals("Pengelola"))
                            {
                                NamaIntent="";
                            }
                            if(tjenisstr.equals("Daftar Rekening"))
                            {
                                NamaIntent=NamaProjek+"Rekeningku";
                            }
                            if(tjenisstr.equals("Keluargaku"))
                            {
                                NamaIntent=NamaProjek+"Keluargaku";
                            }
                            if(tjenisstr.equals("Forum"))
                            {
                                NamaIntent=NamaProjek+"Forum";
                            }
                            if(tjenisstr.equals("E-Doc"))
                            {
                                NamaIntent=NamaProjek+"EDocs";
                            }
                            if(tjenisstr.equals("Konfirmasi Pembayaran"))
                            {
                                NamaIntent=NamaProjek+"KonfirmasiPembayaran";
                            }
                            if(tjenisstr.equals("Trans Panic Button"))
                            {
                                NamaIntent=NamaProjek+"SecurityStatus";
                            }
                            if(tjenisstr.equals("Telp Penting"))
                            {
                                NamaIntent="";
                            }
                            if(tjenisstr.equals("Pets Registered"))
                            {
                                NamaIntent=NamaProjek+"Pets";
                            }
                        }
                        // From here on, the checks run whether or not a customer id is saved.
                        if(tjenisstr.equals("Belanja Barang"))
                        {
                            NamaIntent=NamaProjek+"BelanjaBarang";
                        }
                        if(tjenisstr.equals("Belanja Pulsa & Listrik"))
                        {
                            NamaIntent=NamaProjek+"BelanjaPulsa";
                        }

                        if(tjenisstr.equals("Setting"))
                        {
                            NamaIntent=NamaProjek+"TabDetailSetting";
                        }
                        if(tjenisstr.equals("Cctv"))
                        {
                            NamaIntent=NamaProjek+"CCTV";
                        }
                        if(tjenisstr.equals("E-Patrol"))
                        {
                            NamaIntent=NamaProjek+"BarcodeScan";
                        }
                        if(tjenisstr.equals("Buka Gate"))
                        {
                            NamaIntent=NamaProjek+"OpenGate";
                        }
                        if(tjenisstr.equals("Kendaraanku"))
                        {
                            NamaIntent=NamaProjek+"Kendaraanku";
                        }
                        if(tjenisstr.equals("Forgot Password"))
                        {
                            NamaIntent=NamaProjek+"ForgotPassword";
                        }
                        // Setting is matched twice. This later check overwrites the earlier
                        // TabDetailSetting value, so tapping Setting opens MenuSetting.
                        if(tjenisstr.equals("Setting"))
                        {
                            NamaIntent=NamaProjek+"MenuSetting";
                        }

                        // Exit finishes the host activity. NamaIntent stays "" for this label, so
                        // nothing is launched afterwards.
                        if(tjenisstr.equals("Exit"))
                        {
                            getActivity().finish();
                        }

                        // The Intent carries only an action string, so Android resolves the target
                        // activity by that action. If no activity matches, startActivity throws
                        // ActivityNotFoundException, which the empty catch swallows, and the tap
                        // does nothing.
                        if (!NamaIntent.equals("")){
                            Intent mulai = new Intent(NamaIntent);
                            getActivity().startActivity(mulai);
                        }
                    }catch (Exception ex){}


                }



            });

            // Bottom grid handler. Its labels come from getModel(String, String): Home and Order
            // both open MainActivity, History opens TabDetailIPL, Inbox opens HistoryLogNotif and
            // Akun opens MenuSetting.
            gridMenubawah.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String NamaIntent="",tempidpelanggan;
                    tempidpelanggan=Mod.getsaveidpelanggan().toString();

                    try{

                        onTokenRefresh();

                        TextView tjenis;
                        String tjenisstr;

                        tjenis = (TextView) view.findViewById(R.id.label);

                        tjenisstr = tjenis.getText().toString();
                        if(tjenisstr.equals("Home"))
                        {
                            NamaIntent=NamaProjek+"MainActivity";
                        }
                        if(tjenisstr.equals("History"))
                        {
                            NamaIntent=NamaProjek+"TabDetailIPL";
                        }
                        if(tjenisstr.equals("Order"))
                        {
                            NamaIntent=NamaProjek+"MainActivity";
                        }
                        if(tjenisstr.equals("Inbox"))
                        {
                            NamaIntent=NamaProjek+"HistoryLogNotif";
                        }
                        if(tjenisstr.equals("Akun"))
                        {
                            NamaIntent=NamaProjek+"MenuSetting";
                        }


                        if (!NamaIntent.equals("")){
                            Intent mulai = new Intent(NamaIntent);
                            getActivity().startActivity(mulai);
                        }
                    }catch (Exception ex){}


                }



            });
        }catch (Exception ex){
            // Shows the failure message of any setup step in a short centred toast instead of
            // letting onCreateView throw.
            Toast toast = toast = Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        if (isOnline()) {

        }

        return v;
    }

    /**
     * Binds the bottom grid to the five tiles from getModel(String, String). If building the
     * adapter throws, the exception is dropped and the grid is left without an adapter.
     */
    private void MunculkandataMenuBawah(String pilihan) {
        try {
            ArrayAdapter<ModelImageListJenisPengumumanForMenu> adapter = new ListviewCustomAdapterForMenu(getActivity(), getModel(pilihan,""));
            gridMenubawah.setAdapter(adapter);
        }catch (Exception ex){
        }
    }

    private ModelImageListJenisPengumumanForMenu getformenu(Integer s,String x){
        return new ModelImageListJenisPengumumanForMenu(s,x);
    }

    /**
     * loopnya counts from 1 to 5 alongside i, and each pass selects one fixed icon and label. The
     * result is Home, History, Order, Inbox, Akun in that order; pilihan and Formenu do not change
     * it.
     */
    private ArrayList<ModelImageListJenisPengumumanForMenu> getModel(String pilihan, String Formenu){
        String N1="";
        Integer Dr=null,loopnya = new Integer(1);
        ArrayList<ModelImageListJenisPengumumanForMenu> list = new ArrayList<ModelImageListJenisPengumumanForMenu>();
        int loopawal=1,loopakhir=5;
        for(int i=loopawal; i <=loopakhir; i++) {
            try{
                if(loopnya==1){
                    Dr=R.drawable.ico_pc_va_marchant;
                    N1="Home";
                }
                if(loopnya==2){
                    Dr=R.drawable.ic_daftarrek;
                    N1="History";
                }
                if(loopnya==3){
                    Dr=R.drawable.ic_confirmbayar;
                    N1="Order";
                }
                if(loopnya==4){
                    Dr=R.drawable.ic_mail_red;
                    N1="Inbox";
                }

                if(loopnya==5){
                    Dr=R.drawable.ico_avatar;
                    N1="Akun";
                }
                loopnya+=1;
                // Dr and N1 keep their values between passes, so a pass that matched no branch
                // would repeat the previous tile. With bounds 1 to 5, every pass matches exactly
                // one branch.
                list.add(getformenu(Dr,N1));
            }catch (Exception ex){
                break;
            }
        }
        return list;
    }

    /**
     * Fetches the current FCM registration token from FirebaseInstanceId and stores it through
     * Mod. onCreateView calls it once, and both grid handlers call it on every tap.
     */
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("kokokok", "Refreshed tokennya nih : "+refreshedToken); //ini tokennya yang akan dipakai buat notif,
        // boleh di save di database sebagai last device token nya
        Mod.setsavetokenfcm(refreshedToken);
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() { //cek koneksi

        ConnectivityManager cm =
                (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            return true;
        }
        return false;
    }

    /**
     * Binds the main grid to the tiles from getModel(String). An exception here is dropped and the
     * grid gets no adapter.
     */
    private void Munculkandata2(String pilihan) {
        try {

            ArrayAdapter<ModelImageListJenisPengumuman> adapter = new ListviewCustomAdapterForListJenisPengumuman(getActivity(), getModel(pilihan));
            grid.setAdapter(adapter);
        }catch (Exception ex){
        }
    }

    private ModelImageListJenisPengumuman get(Integer s,String x){
        return new ModelImageListJenisPengumuman(s,x);
    }

    /**
     * loopnya counts up with i. With loopakhir at 10, the list holds ten tiles, Detail IPL through
     * E-Patrol; the tiles keyed 11 to 15 would appear only if loopakhir were raised.
     */
    private ArrayList<ModelImageListJenisPengumuman> getModel(String pilihan){
        String N1="";
        Integer Dr=null,loopnya = new Integer(1);
        ArrayList<ModelImageListJenisPengumuman> list = new ArrayList<ModelImageListJenisPengumuman>();
        int loopawal=1,loopakhir=10;
        for(int i=loopawal; i <=loopakhir; i++) {
            try{

                if(loopnya==1){
                    Dr=R.drawable.ic_detailipl;
                    N1="Detail IPL";
                }
                if(loopnya==2){
                    if (Mod.getsavenotifpengumuman().toString().equals("ada")){
                        Dr=R.drawable.ic_news1;
                    }
                    else{
                        Dr=R.drawable.ic_news1;
                    }

                    N1="Info Pengelola";
                }
                if(loopnya==3){
                    Dr=R.drawable.ic_pengaduan;
                    N1="Pengaduan";
                }
                if(loopnya==4){
                // E-Doc shows ic_edocnew when the saved E-Doc notification flag equals "ada", and
                // ic_edoc otherwise.
                if (Mod.getsavenotifedocs().toString().equals("ada")){
                    Dr=R.drawable.ic_edocnew;
                }
                else{
                    Dr=R.drawable.ic_edoc;
                }
                    N1="E-Doc";
                }
                if(loopnya==5){
                    Dr=R.drawable.ic_forum3;
                    N1="Forum";
                }

                if(loopnya==6){
                    Dr=R.drawable.ic_cctv;
                    N1="Cctv";
                }

                if(loopnya==7){
                    // Tile seven depends on the saved customer id. p-r1 or p-ev, in any letter
                    // case, get Trans Panic Button, which opens SecurityStatus. Any other id,
                    // including an empty one, gets Konfirmasi Pembayaran.
                    if (Mod.getsaveidpelanggan().equalsIgnoreCase("p-r1")) {
                        Dr=R.drawable.ic_rocket;
                        N1="Trans Panic Button";
                    }
                    else if (Mod.getsaveidpelanggan().equalsIgnoreCase("p-ev")) {
                    Dr=R.drawable.ic_rocket;
                    N1="Trans Panic Button";
                }
                    else{
                        Dr=R.drawable.ic_confirmbayar;
                        N1="Konfirmasi Pembayaran";
                    }

                }
                if(loopnya==8){
                    Dr=R.drawable.ic_keluarga;
                    N1="Keluargaku";
                }

                if(loopnya==9){
                    Dr=R.drawable.ic_setting;
                    N1="Setting";
                }
                if(loopnya==10){
                    Dr=R.drawable.ic_qrcodescanner;
                    N1="E-Patrol";
                }

                if(loopnya==11){
                    Dr=R.drawable.ic_cars_rfid;
                    N1="Kendaraanku";
                }
                if(loopnya==12){
                    Dr=R.drawable.ic_gate_open;
                    N1="Buka Gate";
                }
                if(loopnya==13){
                    Dr=R.drawable.ic_gmaps;
                    N1="Peta Lokasi";
                }
                if(loopnya==14){
                    Dr=R.drawable.ic_kosong;
                    N1="";
                }
                if(loopnya==15){
                    Dr=R.drawable.ic_kosong;
                    N1="";
                }

                // loopnya advances before the add, so the next pass keys on the next number. The
                // Dr and N1 set in this pass are the values added.
                loopnya+=1;
                list.add(get(Dr, N1));
            }catch (Exception ex){
                break;
            }

        }

        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Sends the panic alert off the UI thread. Because the AsyncTask type is raw, doInBackground
     * takes and returns Object. Every UI update made from the background work is posted through
     * runOnUiThread.
     */
    public class sendhttppost2server extends AsyncTask {

        ProgressDialog dialog;
        String Pesan="",Qry="";

        @Override
        protected void onPreExecute() {

            // The spinner dialog is created here, on the UI thread, before doInBackground starts,
            // so the later dismiss calls always have a dialog to act on.
            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon tunggu, laporan anda sedang dalam proses.");
            // Touches outside the dialog do not close it, so the wait message stays up while the
            // report is sent.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        @Override
        protected  Object doInBackground(Object... params) {

            String Hasil = "";
            try {
                String tokentujuan="";

                String Perumahan=Mod.getsavenamaperumahan();

                Mod.OpenDB();

                // Reads every stored panic token. The loop overwrites tokentujuan on each row, so
                // the last row's token is used: with rows A then B, the notice goes to B. With an
                // empty table, tokentujuan stays "".
                Qry="select "+"tokenidfcmpanic"+"   from "+"T_FCM_Token_Panic";
                Cursor c = Mod.OurDb.rawQuery(Qry, null);
                int iToken = c.getColumnIndex("tokenidfcmpanic");
                if (c.getCount() > 0){
                    c.moveToFirst();
                    while (c.isAfterLast() == false) {
                        tokentujuan = c.getString(iToken);
                        c.moveToNext();
                    }
                    c.close();
                }
                // The body is the saved first name followed by the cluster position in brackets,
                // e.g. first name N and position B-2 give "N (B-2) menekan panic button."
                String isibody=Mod.getsavefirstname().toString()+" ("+Mod.getsaveposisicluster().toString()+") menekan panic button.";
                String headnotif = "eCluster - "+Perumahan;
                // The parameters name the target token, the body, the header built from the
                // housing name, the fixed type PANIC_BUTTON, the recipient group grupsecurity and
                // the sender's saved email.
                String fcmUrlParameters = "tokentujuan=" + tokentujuan + "&isibody=" + isibody + "&head=" + headnotif + "&jenis=PANIC_BUTTON&to=grupsecurity&from=" + Mod.getsaveemailuser();


                // The security log is posted first. The FCM notice and the mail are sent only when
                // this reply equals "done", ignoring case.
                hasil = Mod.PostInsertLogSecurity(Mod.getsaveemailuser().toString(), Mod.getsavefirstname().toString(), Mod.getsaveposisicluster().toString(), isibody, "masukkan log security", "");

                // On any other reply, the reply text itself is shown in a toast, CP_Proses_Refresh
                // gets "0", and nothing else is sent.
                if (!hasil.equalsIgnoreCase("done")) {
                    //Tidak bisa terkirim
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            f.CP_Proses_Refresh("0");
                            Toast toast = Toast.makeText(getActivity(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });

                }
                else {
                    // The FCM post's reply is kept in Hasil and Pesan, and it becomes
                    // doInBackground's return value.
                    Hasil = f.HttpPostToFcm(f.URL_SEND_FCM_FROM_CLIENT, fcmUrlParameters);
                    Pesan = Hasil;
                    //email
                    hasil = Mod.PostSendMailViaCloudPengaduan("", Mod.getsaveemailuser().toString(), Mod.getsaveposisicluster().toString(), "Tombol Panik" , "", "", "tombol panik", "");
                    // The mail reply is compared with "done.." (two dots), not "done". Any other
                    // reply is shown with the prefix "From mail via cloud : ", and the success
                    // toast below is still posted after it.
                    if (!hasil.equalsIgnoreCase("done..")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(getActivity(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                    dialog.dismiss();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            f.CP_Proses_Refresh("0");
                            Toast toast = Toast.makeText(getActivity(), "Panic Button sudah di klik.\nSecurity akan segera mengkonfirmasi.", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });

                }
                // Reached after both branches, so the progress dialog is dismissed whether or not
                // the log was accepted.
                dialog.dismiss();

            }
            catch (final Exception e){
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        f.CP_Proses_Refresh("0");
                        Toast toast = Toast.makeText(getActivity(), "pesan :"+e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });

            }

            // Returns "" unless the FCM post completed.
            return Hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }

        /**
         * Dismisses the progress dialog when given the task's results.
         */
        protected void onPostExecute(String results) {
            // The HTTP post is complete, dismiss the progress dialog
            dialog.dismiss();
        }




    }





}
