/*
 * Shows stored notifications as a list. onCreate styles the action bar, shows the saved housing
 * name, and gives the ListView an adapter over the rows that getModel reads. getModel opens the
 * database through SqlFunction, reads every row of the notification table, and turns each row into
 * a title line and a message body.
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
 * Inbox: lists the notifications that GetLogNotifFcm stored in T_Log_Notif_Fcm.
 */
public class HistoryLogNotif extends AppCompatActivity {

    SqlFunction Mod;
    ListView lv;
    TextView tperumahan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pets);

        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        Mod = new SqlFunction(this);
        lv = (ListView) findViewById(R.id.listView1);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());

        lv.setAdapter(new ListviewCustomAdapter2forEDocs(this, getModel()));
    }

    private ArrayList<Model2forEdocs> getModel() {
        ArrayList<Model2forEdocs> list = new ArrayList<Model2forEdocs>();
        try {
            Mod.OpenDB();
            // The query has no ORDER BY, so rows come in whatever order SQLite returns them.
            Cursor c = Mod.OurDb.rawQuery("select * from " + SqlFunction.DbTableTLogNotifFCM, null);

            // Column indexes are looked up once by name. A missing column gives -1, getString(-1)
            // then throws, and the catch below reports it.
            int iJenis = c.getColumnIndex(SqlFunction.RowTLogJenisNotifFCM);
            int iTgl = c.getColumnIndex(SqlFunction.RowTLogTglNotifFCM);
            int iJam = c.getColumnIndex(SqlFunction.RowTLogJamNotifFCM);
            int iDari = c.getColumnIndex(SqlFunction.RowTLogDariNotifFCM);
            int iIsi = c.getColumnIndex(SqlFunction.RowTLogIsiNotifFCM);

            // For example "Pengumuman - Pengelola\n2018-03-01 10:15" over the message text.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                String judul = c.getString(iJenis) + " - " + c.getString(iDari)
                        + "\n" + c.getString(iTgl) + " " + c.getString(iJam);
                // The message text goes in unchanged as the second value, under the combined
                // title.
                list.add(new Model2forEdocs(judul, c.getString(iIsi)));
            }
            c.close();
        } catch (Exception e) {
            // On any failure the message appears in a centered toast and the rows read so far are
            // still returned, so the screen shows a partial or empty list.
            Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return list;
    }
}
