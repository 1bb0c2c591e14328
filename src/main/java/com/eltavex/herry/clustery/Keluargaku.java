/*
 * Shows the family list. onCreate sets up the white custom action bar and the saved value from
 * SqlFunction.getsavenamaperumahan. getModel then reads every T_UserDetail row synchronously on
 * the main thread and hands the rows to ListviewCustomAdapter3KolomForKeluargaku. Nothing is
 * fetched from the network here, so the list shows whatever the local table holds.
 */
package com.eltavex.herry.clustery;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * My family: the users of the unit that GetListKeluargaku stored in T_UserDetail, each with its
 * unit; the row's icon opens the member's place on the map.
 */
public class Keluargaku extends AppCompatActivity {

    SqlFunction Mod;
    ListView lv;
    TextView tperumahan;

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

        lv.setAdapter(new ListviewCustomAdapter3KolomForKeluargaku(this, getModel()));
    }

    /**
     * Builds one Model3Kolom per row, in table order: username, idcluster in upper case, then
     * phone. An empty table gives an empty list, because moveToFirst fails, isAfterLast is then
     * true and the loop never runs.
     */
    private ArrayList<Model3Kolom> getModel() {
        ArrayList<Model3Kolom> list = new ArrayList<Model3Kolom>();
        try {
            Mod.OpenDB();
            Cursor c = Mod.OurDb.rawQuery("select username, idcluster, phone from T_UserDetail", null);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                // toUpperCase on a null idcluster throws. The catch shows the message as a toast
                // and the rows read so far are still returned, so the list stops at that row.
                list.add(new Model3Kolom(c.getString(0), c.getString(1).toUpperCase(), c.getString(2)));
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
