/*
 * Shows open panic-button alerts from the local T_Log_Panic_Button and T_Log_Panic_Button_Detail1
 * tables, highest sequence first, and lets the user respond to one. A Timer every seven seconds
 * and a swipe both run ambilulangdata, which calls the two server fetches on Mod and redraws the
 * list through Munculkandata and getModel. Tapping a row stores its sequence and email in
 * seqkiriman and emailasal and asks for confirmation. sendhttppost2server then finds that user's
 * FCM token, posts a notification, updates the log and redraws. At start, onTokenRefresh saves the
 * device token and posts it.
 */
package com.eltavex.herry.clustery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the item listener itself, so a tap on any list row goes to onItemClick.
 */
public class SecurityStatus  extends AppCompatActivity implements AdapterView.OnItemClickListener{
    /**
     * Its rows come from getModel; each row carries a "seq|email" key that onItemClick reads back.
     */
    ListView lv ;

    Func1 func;
    /**
     * Gives the saved values (the getsave getters), the database handle OurDb after OpenDB, and
     * the server calls used throughout this screen.
     */
    SqlFunction Mod;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in callAsynchronousTask and cancelled in onDestroy.
     */
    Timer timer;

    String connString="";
    /**
     * Holds the reply of the latest server call and is shared by all three tasks; each posted
     * toast reads this field when it runs on the UI thread, not when it is posted.
     */
    String hasil="";
    String qry="";
    /**
     * emailasal and seqkiriman are set by onItemClick and read later by sendhttppost2server,
     * because the dialog callback that starts that task cannot take them as arguments.
     */
    String emailasal="",seqkiriman="",Nilaicluster="",Nilaiidpelanggan="";

    TextView  tperumahan, tdetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide listView1, swprefresh and tnamaperumahan, which are looked up
        // below.
        setContentView(R.layout.securitystatus);

        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that has one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        // Mod is built before anything below, since the header text, the list and the token code
        // all read through it.
        Mod = new SqlFunction(this);
        lv = (ListView)findViewById(R.id.listView1);
        mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swprefresh);

        tperumahan= (TextView)findViewById(R.id.tnamaperumahan);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());


        // Passes "0" at start; the swipe path passes "1" before fetching and "0" again when it
        // ends or when offline.
        func.CP_Proses_Refresh("0");
        //////////////////////////////// Auto Load first time /////////////
        try {
            // Draws the list from local data at once, before any fetch; the timer started at the
            // end of onCreate brings fresh data next.
            Munculkandata();

            // Any exception from the first draw or the token step shows its message in a centred
            // toast instead of closing the screen.
            onTokenRefresh();
        }catch(Exception e){
            e.printStackTrace();
            Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        //////////////////////////////// SWIPE load /////////////
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        try{
                            func.CP_Proses_Refresh("1");
                            // Offline means no ambilulangdata runs, so the flag and the spinner
                            // are reset here instead, since that task normally resets both.
                            if(isOnline()) {
                                new ambilulangdata().execute("");
                            }else {
                                func.CP_Proses_Refresh("0");
                                mSwipeRefreshLayout.setRefreshing(false);
                                Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }catch (Exception e){
                            Toast toast = Toast.makeText(SecurityStatus.this, e.getMessage(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
        );
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Rows respond through onItemClick above.
        lv.setOnItemClickListener(this);
        // The first timer tick has zero delay, so a fetch also starts right after creation.
        callAsynchronousTask();
    }

    @Override
    protected void onDestroy() {
        // The refresh timer ends with the screen.
        timer.cancel();
        super.onDestroy();
    }

    public void onTokenRefresh() {
        // getToken can return null while the device token is not yet generated; the insert task
        // checks for that.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("kokokok", "Refreshed tokennya nih");

        // Stored first because insertulangdatasecuritytoken reads the token back through
        // getsavetokenfcm instead of taking it as a parameter.
        Mod.setsavetokenfcm(refreshedToken);

        new insertulangdatasecuritytoken().execute("");

    }





    public boolean isOnline(){
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    boolean activitySwitchFlag = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, but the screen only closes when the saved
        // refresh value is "0"; during a refresh the press does nothing. Other keys return false
        // and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activitySwitchFlag = true;
            try {
                if (Mod.getsaveprosesrefresh().toString().equals("0")) {
                    BacktoMain();
                }
            }catch (Exception e){
                Toast toast =   Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
        return false;
    }

    private void BacktoMain() {
        finish();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        TextView tseq =(TextView)view.findViewById(R.id.label2);
        // label holds "seq|email"
        String seqnya =tseq.getText().toString();
        int batas1=seqnya.indexOf("|");
        String isiseq=seqnya.substring(0,batas1);
        String emailnya=seqnya.substring(batas1+1);


        this.emailasal=emailnya;
        this.seqkiriman=isiseq;

        // The values are kept in fields because the dialog answers later, after this method has
        // returned.
        openAlert();


    }
    private void openAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Informasi");
        // set dialog message
        alertDialogBuilder
                .setMessage("Anda ingin meresponse ini ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    // "Yes" starts the response task that uses seqkiriman and emailasal; "No" only
                    // closes the dialog.
                    public void onClick(DialogInterface dialog,int id) {
                        new sendhttppost2server().execute("");
                    }
                })

                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }




    private void Munculkandata() {
        try {
            // Each call builds a fresh adapter from getModel and replaces the old one; an
            // exception here is dropped and the list keeps what it showed.
            ArrayAdapter<Model2forEdocs> adapter = new ListviewCustomAdapter2forEDocs(this, getModel(), false);
            lv.setAdapter(adapter);

        }catch (Exception e){

        }
    }

    /**
     * Pairs the display text with the "seq|email" key of one row.
     */
    private Model2forEdocs get(String text, String x) {
        return new Model2forEdocs(text, x);
    }
    /**
     * Builds one list item per open log row, adds the phone from the detail table, and plays the
     * notification sound when at least one row was found.
     */
    private ArrayList<Model2forEdocs> getModel(){
        String N1="",Phonenya="";
        Cursor D;

        ////KRITERIANYA /////

        String IsiKriteria =  " where "+  "statuslogpanic" + " = 'open'" ;

        ArrayList<Model2forEdocs> list = new ArrayList<Model2forEdocs>();

        try{



            Mod.OpenDB();
            // The cast sorts sequences as numbers, so "10" comes before "9" in descending order;
            // as text "9" would come first.
            String Qry="select  " +
                    "seqlogpanic" + ",   " +
                    "emaillogpanic" + ", " +
                    "namalogpanic" + ", " +
                    "idclusterlogpanic" + " , " +

                    "domlogpanic" + ", " +
                    "pesanlogpanic" + ", " +
                    "statuslogpanic" + ", " +
                    "oprlogpanic" + ", " +
                    "timelogpanic" + ", " +
                    "fd1logpanic" + ", " +
                    "fd2logpanic" + ", " +
                    "fd3logpanic" + ", " +
                    "fd4logpanic" +
                    "   from " + "T_Log_Panic_Button" +IsiKriteria+  " order by  cast( " + "seqlogpanic" + " as FLOAT)   desc ";

            Cursor c = Mod.OurDb.rawQuery(Qry, null);

            int iSeq = c.getColumnIndex("seqlogpanic");
            int iEmail = c.getColumnIndex("emaillogpanic");
            int iNama = c.getColumnIndex("namalogpanic");
            int iIDCluster = c.getColumnIndex("idclusterlogpanic");
            int iDOM = c.getColumnIndex("domlogpanic");
            int iPesan = c.getColumnIndex("pesanlogpanic");
            c.getColumnIndex("statuslogpanic");
            c.getColumnIndex("oprlogpanic");
            c.getColumnIndex("timelogpanic");

            // For each alert a second query fetches phone data for the same email from the detail
            // table.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

                Qry="select  " +
                        "phonelogpanic" + ",   " +
                        "authcodelogpanic" + " from " + "T_Log_Panic_Button_Detail1" +
                        " where  " + "emaillogpanic2" + " like ?";

                // LIKE with no wildcard matches the email case-insensitively for ASCII letters in
                // SQLite; a % or _ inside an email would act as a wildcard.
                D = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(c.getString(iEmail))});

                int iPhone = D.getColumnIndex("phonelogpanic");
                // When several detail rows match, the phone of the last one read is kept.
                for (D.moveToFirst(); !D.isAfterLast(); D.moveToNext()) {
                    Phonenya=D.getString(iPhone);

                }
                D.close();
                // Builds the multi-line text for the row from the user, account id, date, message
                // and phone.
                N1 ="User : " + c.getString(iEmail) + " ( " + c.getString(iNama) + " )\n" +
                        "ID Account : " +  c.getString(iIDCluster) +  "\n" +
                        "Tanggal : " +  c.getString(iDOM) +  ".\n" +
                        "Pesan : " + c.getString(iPesan) + "\n" +
                  "Phone : " + Phonenya + "."
                ;



                // The key "seq|email" is what onItemClick splits to find the row being answered.
                String N2=c.getString(iSeq)+"|"+c.getString(iEmail);
                list.add(get(N1, N2));

            }

            c.close();
            // N1 stays "" only when no row was read, so the sound plays on every build that finds
            // an open alert, including each seven-second refresh.
            if(!N1.equals(""))
            {
                ringtone();
            }

        }catch (Exception e){

            // A query error shows its message and the items built so far are still returned.
            Toast toast =   Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return list;
    }

    /**
     * Background refresh used by both the swipe and the timer: two server fetches, a short pause,
     * then a redraw on the UI thread.
     */
    public class ambilulangdata extends AsyncTask {
        ProgressDialog dialog ;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(SecurityStatus.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        /**
         * This is a slow process, should be performed in background
         */
        @Override
        protected Object doInBackground(Object... params) {

            // Starts at "0" so the task returns that if the first fetch throws before setting it.
            hasil="0";


            try {

                hasil=Mod.GetLogPanic(Mod.getsavenamaperumahan().toString());
                // The log fetches are sent asynchronously and answer "" once sent. Any other text
                // is shown to the user.
                if(!hasil.equalsIgnoreCase("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });

                }
                // The detail fetch follows the same rule: "" means sent, any other text is shown.
                hasil=Mod.GetLogPanicDetail(Mod.getsavenamaperumahan().toString());
                if(!hasil.equalsIgnoreCase("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });

                }

                // A pause lets the two replies in before the list is drawn.
                Thread.sleep(1000);
                dialog.dismiss();
                // Views may only be touched on the UI thread, so the redraw, stopping the spinner
                // and resetting the flag are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Munculkandata();
                        mSwipeRefreshLayout.setRefreshing(false);
                        func.CP_Proses_Refresh("0");
                    }
                });

            } catch (final Exception e) {
                // On failure the message is logged and shown, and the swipe spinner is stopped so
                // it does not keep turning.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast =   Toast.makeText(SecurityStatus.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
                });
            }
            // Returns the reply of the last call that finished.
            return hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);

        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    /**
     * Plays the default notification sound once; any failure, such as no ringtone being found, is
     * only printed.
     */
    public void ringtone(){
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * TimerTask runs on the Timer's own thread, while AsyncTask must be started from the main
     * thread, so each tick posts to a Handler created here on the main thread.
     */
    public void callAsynchronousTask() {
        final Handler handler = new Handler();
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            ambilulangdata performBackgroundTask = new ambilulangdata();
                            performBackgroundTask.execute();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // First run at zero delay, then every 7000 ms. Each tick starts a new task even if the
        // last one is still running; on the default serial executor they run one after another.
        timer.schedule(doAsynchronousTask, 0, 7000); //execute in every 7 seconds
    }

    /**
     * Responds to the chosen alert: fetches FCM data, finds the token of the alert's sender,
     * notifies that device, updates the log, refetches and redraws.
     */
    public class sendhttppost2server extends AsyncTask {
        ProgressDialog dialog ;
        String Pesan="";
        String Qry="";
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(SecurityStatus.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        /**
         * This is a slow process, should be performed in background
         */
        @Override
        protected Object doInBackground(Object... params) {

            String Hasil = "";

            try {
                String tokentujuan="";
                String Perumahan=Mod.getsavenamaperumahan();
                // Success for this call is the reply "done.." with two dots; any other reply is
                // shown in a toast.
                hasil=Mod.PostGetFcmPerumahan(Mod.getsavenamaperumahan().toString(),"get fcm token",func.URL_POST_SAVE_DATA1);
                if(!hasil.equalsIgnoreCase("done..")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });

                }


                Mod.OpenDB();

                Qry="select " + "tokenidfcm" +
                        "   from " + "T_FCM_Token" +
                        " where " + "emailfcm" + " like ?" ;
                // Looks up tokens for emailasal, the email of the tapped row; the last matching
                // row wins.
                Cursor Cari=Mod.OurDb.rawQuery(Qry, new String[]{emailasal});

                int iToken=Cari.getColumnIndex("tokenidfcm");

                for (Cari.moveToFirst(); !Cari.isAfterLast(); Cari.moveToNext()) {

                    tokentujuan = Cari.getString(iToken);

                };
                Cari.close();



                // With no token found, the notification, log update and refetch are all skipped,
                // yet the confirmation toast below still shows.
                if(!tokentujuan.equals("")) {

                    String isibody=Mod.getsavefirstname().toString() + " (" + Mod.getsaveposisicluster().toString() + ")" +  " sudah mengkonfirmasi.";
                    String headnotif="eCluster - " + Perumahan;



                    // Form fields for the notification: the target token, a body naming the
                    // responder and their position, a header with the saved name, and the kind,
                    // recipient type and sender email.
                    String dataUrlParameters =
                            "tokentujuan="+ tokentujuan +
                                    "&isibody="+ isibody +
                                    "&head="+ headnotif+
                                    "&jenis="+"PANIC_BUTTON"+
                                    "&to="+"personal"+
                                    "&from="+Mod.getsaveemailuser();



                    // The send result is kept in Pesan and Hasil, and Hasil is the task's return
                    // value.
                    Hasil=func.HttpPostToFcm(func.URL_SEND_FCM_FROM_CLIENT,dataUrlParameters);
                    Pesan=Hasil;

                    // Records the response under the current user's email for the tapped sequence;
                    // anything but "done" is shown.
                    hasil=Mod.PostUpdateLogPanic(Mod.getsaveemailuser(),seqkiriman,"update log panic","");
                    if(!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }
                        });

                    }
                    // Fetches the log again so the redraw below uses the server's state after the
                    // update.
                    hasil=Mod.GetLogPanic(Mod.getsavenamaperumahan().toString());
                    if(!hasil.equalsIgnoreCase("")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }
                        });

                    }
                    hasil=Mod.GetLogPanicDetail(Mod.getsavenamaperumahan().toString());
                    if(!hasil.equalsIgnoreCase("")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }
                        });

                    }
                    Thread.sleep(1000);



                }

                // The redraw and the "Sudah dikonfirmasi." toast must run on the UI thread.
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Munculkandata();
                        Toast toast = Toast.makeText(SecurityStatus.this,"Sudah dikonfirmasi.", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            } catch (final Exception e) {

                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast =   Toast.makeText(SecurityStatus.this, "pesan :" + e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });
            }
            return Hasil;
        }

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);

        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    /**
     * Posts the saved FCM token for the current user's email, and again under the security kind
     * when the saved flag allows it.
     */
    public class insertulangdatasecuritytoken extends AsyncTask{
        ProgressDialog dialog ;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(SecurityStatus.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        /**
         * This is a slow process, should be performed in background
         */
        @Override
        protected Object doInBackground(Object... params) {

            hasil="0";

            try {
                String idnya="";
                idnya=Mod.getsaveemailuser().toString();
                String Nilaitoken = Mod.getsavetokenfcm();
                // A null token skips both posts, so nothing is sent until a token exists.
                if(Nilaitoken!= null) {

                    // Any reply other than "done" is shown in a toast.
                    hasil = Mod.PostInsertFcm(idnya,Nilaitoken, "masukkan fcm", "");
                    if(!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                            }
                        });

                    }

                    // The second post is made only when getsaveflagsecurity returns "yes".
                    if (Mod.getsaveflagsecurity().toString().equals("yes")) {
                        hasil = Mod.PostInsertFcm(idnya,Nilaitoken, "masukkan fcm security", "");
                        if(!hasil.equalsIgnoreCase("done")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast toast =   Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();

                                }
                            });

                        }
                    }
                }

                dialog.dismiss();
            } catch (final Exception e) {

                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast =   Toast.makeText(SecurityStatus.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                });
            }
            // Returns the last post's reply, or "0" when no post was made.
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
