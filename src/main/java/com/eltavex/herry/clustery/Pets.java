/*
 * Shows the pets recorded in T_Pets for the customer id returned by Mod.getsaveidpelanggan(), one
 * row per animal with its count. onCreate sets up the action bar and the heading text from
 * Mod.getsavenamaperumahan(). MunculkanData then fills the list from getModel, and a failure while
 * loading shows a toast instead of closing the screen.
 */
package com.eltavex.herry.clustery;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.util.ArrayList;

public class Pets extends AppCompatActivity {
    ListView lv;

    SqlFunction Mod;
    TextView tperumahan;

    Connection conn;

    String connString = "";
    String qry = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pets);

        lv = (ListView) findViewById(R.id.listView1);

        Mod = new SqlFunction(getApplicationContext());

        ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);

        tperumahan.setText(Mod.getsavenamaperumahan().toString());

        try {
            MunculkanData();
        } catch (Exception e) {
            e.printStackTrace();
            Toast error = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            error.setGravity(Gravity.CENTER, 0, 0);
            error.show();
        }

    }

    public void MunculkanData() {
        ArrayAdapter<Model2Kolom> adapter = new ListviewCustomAdapter2Kolom(this,
                getModel());

        lv.setAdapter(adapter);
    }

    private Model2Kolom get(String s1, String s2) {
        return new Model2Kolom(s1, s2);
    }

    private ArrayList<Model2Kolom> getModel() {
        ArrayList<Model2Kolom> list = new ArrayList<Model2Kolom>();

        String N1 = "", N2 = "";

        String Qry = "";

        try {
            // open
            Mod.OpenDB();

            Cursor c;

            // LIKE without wildcards compares the whole id, case-insensitively for ASCII in
            // SQLite. Quotes are doubled so the id stays inside the string literal.
            Qry = "select  idcustpets, hewan, jmlhewan from T_Pets where idcustpets like '"
                    + String.valueOf(Mod.getsaveidpelanggan()).replace("'", "''") + "'";

            c = Mod.OurDb.rawQuery(Qry, null);
            int iHewan = c.getColumnIndex("hewan");
            int iJmlHewan = c.getColumnIndex("jmlhewan");
            if (c.getCount() > 0) {
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    N1 = c.getString(iHewan);
                    N2 = c.getString(iJmlHewan);
                    list.add(get(N1, N2));
                }
            }else{
                // With no pets, a single row with an empty name and count 0 is shown, so a
                // successful query never yields an empty list.
                list.add(get("","0"));
            }
            c.close();

        } catch (Exception e) {
            // A failure leaves the list with only the rows added before it.
            Toast error = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            error.setGravity(Gravity.CENTER, 0, 0);
            error.show();
        }

        return list;
    }

}
