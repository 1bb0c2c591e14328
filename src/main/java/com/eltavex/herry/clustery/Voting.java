/*
 * Lets the user pick an event group from a spinner filled from the local M_Event_Voting table,
 * lists the candidates from M_Calon_Voting that match it, and submits a vote in the background
 * after a confirmation dialog. The spinner text is kept in NilaiSpinner and the tapped candidate's
 * name in NamaCalon. The dialog and the konek task read these fields when they run, so a vote goes
 * to whatever was selected last. Submission checks for an earlier vote by the stored customer id
 * for that event. It inserts only when the check does not reply "done..", and then requests the
 * voting results.
 */
package com.eltavex.herry.clustery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Voting extends AppCompatActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener{
    Spinner tEvents;
    TextView tperumahan;
    ListView lv;
    SqlFunction Mod;
    /**
     * NilaiSpinner holds the current spinner text, NamaCalon the name from the last tapped row,
     * and hasil the latest server reply, which the background task overwrites and its toasts
     * display.
     */
    String connString = "", qry="", NilaiSpinner = "", NamaCalon="", hasil = "";
    Func1 config;

    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voting);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        lv = (ListView) findViewById(R.id.listView1);
        tEvents = (Spinner) findViewById(R.id.tJenisevents);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        Mod = new SqlFunction(this);
        // The header shows the name returned by SqlFunction's static getter.
        tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());

        // The AdMob SDK is initialised with the app id before the banner's request is built and
        // loaded.
        MobileAds.initialize(getApplicationContext(), Func1.AppIDAdMob);
        // Initiate a generic request to load it with an ad
        mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {
            final List<String> customer_name = new ArrayList<String>();
            SqlFunction.OpenDB();
            // Reads the kelompokevent value of every M_Event_Voting row, sorted by that value;
            // with no DISTINCT, repeated values appear as separate spinner entries.
            String Qry = "select  " + "kelompokevent" + "   from "
                    + "M_Event_Voting"
                    + "  order by " + "kelompokevent" + "" ;
            Cursor c = SqlFunction.OurDb.rawQuery(Qry,null);
            int iId = c.getColumnIndex("kelompokevent");
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // adds nothing and the spinner stays empty.
            for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {
                String N1 = c.getString(iId);
                customer_name.add(N1);
            }
            c.close();
            ArrayAdapter<String> adaptersingle = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, customer_name);
            adaptersingle
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tEvents.setAdapter(adaptersingle);
        } catch (Exception e) {
            // Any failure while opening or reading the database is shown as a centred toast of the
            // exception message; the listeners below are still registered.
            e.printStackTrace();
            Toast t = Toast.makeText(this,
                    e.getMessage(), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            t.show();
        }

        // A Spinner reports its initial selection once it is laid out, so the first event's
        // candidates load without a tap.
        tEvents.setOnItemSelectedListener(this);
        lv.setOnItemClickListener(this);
    }

    /**
     * Builds a fresh adapter from getModel for the chosen event and replaces the list's adapter on
     * every call.
     */
    private void Munculkandata(String pilihan){
        try
        {
            ArrayAdapter<Model2WithImage> adapter = new ListviewCustomAdapter2WithImage(this, getModel(pilihan));
            lv.setAdapter(adapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast t = Toast.makeText(this,
                    e.getMessage(), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            t.show();
        }
    }

    /**
     * Pairs a candidate name with its description text for one list row.
     */
    private Model2WithImage get(String s, String x) {return new Model2WithImage(s,x);}

    /**
     * Returns one row model per M_Calon_Voting record whose namaevent matches pilihan.
     */
    private ArrayList<Model2WithImage> getModel(String pilihan){
        ArrayList<Model2WithImage> list = new ArrayList<Model2WithImage>();
        try
        {
            SqlFunction.OpenDB();
            String Qry = "select  " + "namaevent" +", "
                                    + "namacalon" +", "
                                    + "ketcalon" +", "
                                    + "visimisi" +
                         "  from "
                    + "M_Calon_Voting"
                    + " where "
                    + "namaevent" +" like ?" ;
            // pilihan is bound as a parameter to LIKE, so any % or _ in it acts as a wildcard;
            // without them, SQLite's LIKE matches ASCII letters regardless of case.
            Cursor c = SqlFunction.OurDb.rawQuery(Qry, new String[]{pilihan});
            int iid = c.getColumnIndex("namaevent");
            int iNama = c.getColumnIndex("namacalon");
            int iIsi = c.getColumnIndex("visimisi");
            int iKet = c.getColumnIndex("ketcalon");

            // The description puts visimisi first and ketcalon after a newline: visimisi "A" and
            // ketcalon "B" give "A\nB". The namaevent column is selected but not read.
            for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {
                String N1 = c.getString(iNama);
                String N2 = c.getString(iIsi) + "\n" + c.getString(iKet);
                list.add(get(N1,N2));
            }
            c.close();
        }
        catch(Exception e)
        {
        }
        // If the query or a read throws, the rows added before the failure are returned, which may
        // be none.
        return list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // The selected item's text becomes the event for both the list and any later vote.
        NilaiSpinner = parent.getItemAtPosition(position).toString();
        Munculkandata(NilaiSpinner);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The casts assume the row view is a LinearLayout whose second child is a LinearLayout
        // with the name TextView first; any other row layout throws ClassCastException here.
        LinearLayout vwParentRow = (LinearLayout)view;
        LinearLayout child = (LinearLayout)vwParentRow.getChildAt(1);
        TextView tvnamacalon = (TextView)child.getChildAt(0);

        NamaCalon = tvnamacalon.getText().toString();

        openAlert(tvnamacalon.getText().toString());
    }

    /**
     * Calon only fills the message. On "Yes" a new konek task is started, and it reads NamaCalon
     * and NilaiSpinner itself.
     */
    private void openAlert(String Calon) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Informasi");
        alertDialogBuilder.setMessage("Apakah anda ingin memilih\nBapak/Ibu "+Calon+"\nPada Events : "+NilaiSpinner+" ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        new konek().execute("");
                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows a non-dismissable spinner dialog, then makes the check, insert and results calls
     * through Mod off the UI thread. Every message is posted with runOnUiThread because toasts
     * must be shown from the UI thread.
     */
    public class konek extends AsyncTask {
        ProgressDialog dialog;
        protected void onPreExecute() {
            dialog = new ProgressDialog(Voting.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // hasil starts as "0" so the task still returns a value if the first call throws.
            hasil="0";
            Boolean cekdata = false;
            try {
                // The check sends the stored customer id, the selected event, a fixed action label
                // and the configured URL.
                hasil = Mod.PostCekUserHasilVoting(Mod.getsaveidpelanggan(), NilaiSpinner, "cek user hasil voting", Func1.URL_POST_SAVE_DATA1);
                // A "done.." reply (any case) sets cekdata and skips the insert. Any other reply
                // is shown as a toast, and the insert goes ahead.
                if (!hasil.equalsIgnoreCase("done..")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast t = Toast.makeText(getApplicationContext(),
                                    hasil,
                                    Toast.LENGTH_SHORT);

                            t.setGravity(Gravity.CENTER_VERTICAL
                                    | Gravity.CENTER_HORIZONTAL, 0, 0);
                            t.show();
                        }
                    });
                }
                else
                {
                    cekdata = true;
                }


                if (!cekdata) {
                    //simpan data
                    hasil = Mod.PostInsertHasilVoting(NilaiSpinner, NamaCalon, Mod.getsaveidpelanggan().toString(), "masukkan hasil voting", "");
                    // The insert is judged against "done" without dots. Any other reply is
                    // toasted, but the results request still runs.
                    if (!hasil.equalsIgnoreCase("done")) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast t = Toast.makeText(getApplicationContext(),
                                        hasil,
                                        Toast.LENGTH_SHORT);

                                t.setGravity(Gravity.CENTER_VERTICAL
                                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                                t.show();
                            }
                        });
                    }

                    // The results are fetched for the same customer id whatever the insert
                    // returned; a reply other than "done.." is shown as a toast.
                    hasil = Mod.GetHasilVoting(Mod.getsaveidpelanggan());
                    if (!hasil.equalsIgnoreCase("done..")) {
                        runOnUiThread(new Runnable() {
                            public void run() { // These are just toasts
                                Toast t = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                t.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                                t.show();
                            }
                        });
                    }
                        // After the insert path the progress dialog closes and a closing message
                        // is shown.
                        dialog.dismiss();
                        runOnUiThread(new Runnable() {
                            public void run() { // These are just toasts

                                Toast t = Toast.makeText(Voting.this,
                                        "Terima kasih atas partisipasi anda.",
                                        Toast.LENGTH_SHORT);
                                t.setGravity(Gravity.CENTER_VERTICAL
                                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                                t.show();
                            }
                        });
                } else {
                    // When the check replied "done..", nothing is inserted, and a longer toast
                    // naming the selected event is shown.
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() { // These are just toasts

                            Toast t = Toast.makeText(Voting.this,
                                    "Anda tidak bisa memilih 2x pada event : "+NilaiSpinner+".\nSilakan pilih event yg lain.",
                                    Toast.LENGTH_LONG);
                            t.setGravity(Gravity.CENTER_VERTICAL
                                    | Gravity.CENTER_HORIZONTAL, 0, 0);
                            t.show();
                        }
                    });
                }

            }catch (Exception ex) {
                // Any exception from the three calls closes the dialog, logs its message and shows
                // it as a toast.
                dialog.dismiss();
                Log.w("Error connection", ""+ex.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        // These are just toasts
                        Toast t = Toast.makeText(Voting.this,
                                ex.getMessage(), Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.CENTER_VERTICAL
                                | Gravity.CENTER_HORIZONTAL, 0, 0);
                        t.show();


                    }
                });
            }
            // The result is the last server reply, or "0" if the first call failed.
            return hasil;
        }
        protected void onProgressUpdate(Integer...progress) {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }

}
