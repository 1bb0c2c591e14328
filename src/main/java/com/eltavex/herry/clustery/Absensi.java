/*
 * Runs an attendance screen with check-in and check-out buttons, doing its server work in three
 * AsyncTask subclasses through one SqlFunction. On creation it clears the saved in/out values,
 * disables both buttons and runs cekabsen, which asks for the current status and enables a button.
 * A click stores IN or OUT in jenisabsen and runs postabsen, which posts it and updates the
 * buttons. A Timer runs konek about every four seconds to show the server date and time. The tasks
 * share the activity fields hasil, jenisabsen and cekstatusabsen, reading each as it stands when
 * their code runs.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class Absensi extends AppCompatActivity {
    String connString = "";
    /**
     * Last server reply, overwritten by every task's doInBackground, including the repeating
     * konek; postabsen's error toast reads it later, on the main thread.
     */
    String hasil = "";
    /**
     * Set to IN or OUT by the button listeners just before postabsen starts; postabsen reads it
     * both for the post and for choosing the success message.
     */
    String jenisabsen = "";
    /**
     * Status that cekabsen asks about; it starts as IN and cekabsen switches it to OUT when the
     * saved in value is non-empty.
     */
    String cekstatusabsen = "";
    String qry = "";
    String where = "";

    boolean activitySwitchFlag = false;
    SqlFunction Mod;

    Button btnin, btnout;
    TextView tperumahan, tjam1, dateText;

    Timer timer;
    Func1 processRefresher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.absensi);

        ActionBar actionBar = getSupportActionBar();
        //set background actionbar
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        // One SqlFunction bound to this activity serves all three tasks and the back-key check.
        Mod = new SqlFunction(this);

        btnin = (Button) findViewById(R.id.btnin);
        btnout = (Button) findViewById(R.id.btnout);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tjam1 = (TextView) findViewById(R.id.tjam1);
        dateText = (TextView) findViewById(R.id.tgl1);
        tperumahan.setText("SENTOSA HUNIAN ABADI");

        try {
            // Both saved values start empty here, so cekabsen treats them as empty unless
            // something sets them during the check; an empty in value enables IN, a non-empty one
            // moves the check on to OUT.
            SqlFunction.setsaveabsenin("");
            SqlFunction.setsaveabsenout("");

            Func1.CP_Proses_Refresh("0");

            //disable 1st
            btnin.setEnabled(false);
            btnout.setEnabled(false);

            //cek status absen
            cekstatusabsen="IN";
            // Both buttons were just disabled, so no post can start before this check has chosen
            // which one to enable.
            new cekabsen().execute();

            btnin.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    jenisabsen="IN";

                    // A new task object is made for each click because an AsyncTask instance can
                    // be executed only once.
                    new postabsen().execute();
                }
            });

            btnout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    jenisabsen="OUT";

                    new postabsen().execute();
                }
            });

            // Started after the listeners are set; an exception earlier in this block skips this
            // call, so the timer is not created.
            callAsynchronousTask();
        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }

    public void callAsynchronousTask() {
        // The Handler is created here on the main thread, so posted runnables run there;
        // TimerTask.run executes on the Timer's own thread, and the post moves the execute call
        // onto the main thread.
        final Handler handler = new Handler();
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            konek performBackgroundTask = new konek();
                            // A fresh konek is made on each tick; any exception from creating or
                            // starting it is dropped, so later ticks still run.
                            performBackgroundTask.execute();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // First run right away (delay 0), then every 4000 ms measured from the previous run, e.g.
        // at about 0 s, 4 s, 8 s, until onDestroy cancels the timer.
        timer.schedule(doAsynchronousTask, 0, 4000); //execute in every 4000 ms
    }

    void stopRepeatingTask() {
    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so no new konek starts after the activity is gone; a
        // task already running is not stopped.
        timer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // The back key is always consumed here; the screen closes only when getsaveprosesrefresh
        // reports "0", otherwise the press does nothing. Other keys return false, marking them
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;

            activitySwitchFlag = true;

            try {
                // toString() is called on the returned value, so a null from getsaveprosesrefresh
                // lands in the catch and shows its message instead of closing.
                if (Mod.getsaveprosesrefresh().toString().equals("0")) {
                    //kalau ga lagi di proses

                    BacktoMain();
                }
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        }

        return handled;
    }

    private void BacktoMain() {
        finish();
    }

    //background post absen
    public class postabsen extends AsyncTask {
        /**
         * Spinner dialog shown in onPreExecute and dismissed at the end of doInBackground, on a
         * reply or on an exception.
         */
        ProgressDialog dialog;
        String pesannya = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Absensi.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        ;

        /**
         * Posts jenisabsen with the saved latitude and longitude and compares the reply
         * case-insensitively with "done". On success an IN post leaves only btnout enabled and an
         * OUT post disables both; any other reply keeps the buttons as they were and is shown
         * after "Pesan : ". Button and toast changes go through runOnUiThread because this method
         * runs on a worker thread.
         */
        @Override
        protected Object doInBackground(final Object... arg0) {
            hasil = "";

            try {
                hasil = Mod.PostAbsensi(jenisabsen, SqlFunction.getsavemylatitude().toString(), SqlFunction.getsavemylongitude().toString());

                if (hasil.equalsIgnoreCase("done")) {
                    //sukses
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jenisabsen.equalsIgnoreCase("IN")) {
                                btnin.setEnabled(false);
                                btnout.setEnabled(true);
                                pesannya = "Absen masuk berhasil.\nSelamat bekerja.";
                            }

                            if (jenisabsen.equalsIgnoreCase("OUT")) {
                                btnin.setEnabled(false);
                                btnout.setEnabled(false);

                                pesannya = "Absen pulang berhasil.\nTerima kasih atas partisipasi anda.";
                            }

                            Func1.CP_Proses_Refresh("0");
                            Toast toast = Toast.makeText(getApplicationContext(), pesannya, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                        }
                    });
                } else {
                    //error
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Func1.CP_Proses_Refresh("0");
                            Toast toast = Toast.makeText(getApplicationContext(), "Pesan : " + hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER,0,0);
                            toast.show();
                        }
                    });
                }

                dialog.dismiss();
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(Absensi.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                });
            }

            return hasil;
        }

        ;

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);

        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    //background cekabsen
    public class cekabsen extends AsyncTask {
        /**
         * Built in onPreExecute but never shown, so the status check runs without a visible
         * spinner.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Absensi.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        ;

        /**
         * Example: the first run asks with IN; if the reply is "done" and the saved in value is
         * non-empty, a second cekabsen starts with OUT, and if that reply also qualifies and the
         * saved out value is empty, btnout is enabled. An empty saved in value instead enables
         * btnin.
         */
        @Override
        protected Object doInBackground(final Object... arg0) {
            hasil = "";

            try {
                hasil = Mod.GetCekAbsensi(cekstatusabsen);

                // The replies "tidak ada data." and "done" change the buttons; any other reply
                // leaves both disabled.
                if (hasil.equalsIgnoreCase("tidak ada data.") || hasil.equalsIgnoreCase("done")) {
                    if (cekstatusabsen.equalsIgnoreCase("IN")) {
                        if (SqlFunction.getsaveabsenin().equalsIgnoreCase("")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Func1.CP_Proses_Refresh("0");
                                    btnin.setEnabled(true);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Func1.CP_Proses_Refresh("0");
                                    cekstatusabsen = "OUT";
                                    // The follow-up check is started on the main thread, where
                                    // execute must be called, and only after cekstatusabsen is
                                    // switched, so the new task asks about OUT.
                                    new cekabsen().execute();
                                }
                            });
                        }
                    }

                    if (cekstatusabsen.equalsIgnoreCase("OUT")) {
                        if (SqlFunction.getsaveabsenout().equalsIgnoreCase("")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Func1.CP_Proses_Refresh("0");
                                    btnout.setEnabled(true);
                                }
                            });
                        }
                    }
                }


                dialog.dismiss();

            } catch (final Exception e) {
                // Failures leave both buttons disabled, since the enabling runnables are never
                // posted, and the message is logged and toasted.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(Absensi.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                });
            }

            return hasil;
        }

        ;

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);

        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

    //background get tanggal dan jam server
    public class konek extends AsyncTask {
        /**
         * Built but never shown, so the repeating refresh shows no spinner.
         */
        ProgressDialog dialog;
        /**
         * Copies of the stored server date and time read right after GetTglJamSvr; the label
         * update below reads the stored values again rather than these fields.
         */
        String Tglsvr = "";
        String Jamsvr = "";

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Absensi.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }

        ;

        /**
         * Runs once per timer tick: calls GetTglJamSvr, then sets the date and time labels from
         * Mod's stored values on the main thread.
         */
        @Override
        protected Object doInBackground(final Object... arg0) {
            hasil = "";

            try {
                hasil = Mod.GetTglJamSvr();
                Tglsvr = Mod.getsavetglsvr().toString();
                Jamsvr = Mod.getsavejamsvr().toString();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The date line joins three stored parts in the order day (the first two
                        // characters of tglsvr), namabulansvr, thnsvr, separated by spaces.
                        dateText.setText(Mod.getsavetglsvr().toString().substring(0, 2) + " " + Mod.getsavenamabulansvr().toString() + " " + Mod.getsavethnsvr().toString());
                        tjam1.setText(Mod.getsavejamsvr().toString());
                    }
                });

                dialog.dismiss();

            } catch (final Exception e) {
                // With the 4 s timer, a lasting failure logs and toasts again on each tick.
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(Absensi.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                });
            }

            return hasil;
        }

        ;

        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);

        }

        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }
}
