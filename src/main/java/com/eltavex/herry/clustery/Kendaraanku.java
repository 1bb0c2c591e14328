/*
 * Shows the unit's vehicles. onCreate sets up the action bar and starts konek, which downloads the
 * vehicle details and then the gate log for the saved customer id off the main thread. When both
 * steps end, or either one fails, onPostExecute shows any result other than "done.." as a toast
 * and then fills the list from T_Detail_Kendaraan through getModel. The field hasil carries the
 * status between the background steps.
 */
package com.eltavex.herry.clustery;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * My vehicles: loads the unit's vehicles and their gate log from the server into T_Detail_Kendaraan
 * and T_Log_Kendaraan, then lists type, brand and plate; a row's icons open its block and log
 * dialogs.
 */
public class Kendaraanku extends AppCompatActivity {

    SqlFunction Mod;
    ListView lv;
    TextView tperumahan;
    /**
     * Holds the status text from the last SqlFunction call, where "done.." means success. It is
     * written on the background thread and returned to onPostExecute.
     */
    String hasil = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pets);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        Mod = new SqlFunction(this);
        lv = (ListView) findViewById(R.id.listView1);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());

        new konek().execute("");
    }

    public class konek extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                hasil = Mod.GetDetailKendaraan(Mod.getsaveidpelanggan());
                // The log download runs only after the detail download reported "done..", so a
                // failed first step leaves its own message as the result.
                if (hasil.equalsIgnoreCase("done..")) {
                    hasil = Mod.GetLogDetailKendaraan(Mod.getsaveidpelanggan());
                }
            } catch (Exception e) {
                // An exception without a message falls back to its toString, so the toast still
                // has text, such as "java.lang.NullPointerException".
                hasil = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            return hasil;
        }

        @Override
        protected void onPostExecute(String result) {
            // Any status other than "done.." is shown, but the list is still built below. After a
            // failed download it therefore shows whatever rows the local table already held.
            if (!result.equalsIgnoreCase("done..")) {
                Toast toast = Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // This runs on the main thread after the downloads have written the table, so getModel
            // reads the fresh rows.
            lv.setAdapter(new ListviewCustomAdapter3KolomForKendaraanku(Kendaraanku.this, getModel()));
        }
    }

    /**
     * Builds one row per vehicle, in table order, from jeniskend, namakend and nopol. An empty
     * table gives an empty list, and a read error gives a toast plus the rows read so far.
     */
    private ArrayList<Model3Kolom> getModel() {
        ArrayList<Model3Kolom> list = new ArrayList<Model3Kolom>();
        try {
            Mod.OpenDB();
            Cursor c = Mod.OurDb.rawQuery("select jeniskend, namakend, nopol from T_Detail_Kendaraan", null);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                list.add(new Model3Kolom(c.getString(0), c.getString(1), c.getString(2)));
            }
            c.close();
        } catch (Exception e) {
            Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return list;
    }
}
