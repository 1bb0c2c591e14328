package com.eltavex.herry.clustery;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * E-Patrol area screen: cards of the areas in T_Cakupan_Area, and below them the tags of the area
 * last tapped. The cards call Munculkandata on a fresh instance, so the list and context it fills
 * are static, as in ListBelanjaBarang.
 */
public class HeaderPatrol extends AppCompatActivity {

    /**
     * These statics hold whatever the last onCreate set, so Munculkandata called on any instance
     * works on the newest screen.
     */
    private static Context ctx;
    public static ListView listView;
    private static SqlFunction Mod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_patrol);

        ctx = this;
        listView = (ListView) findViewById(R.id.listView1);
        // The application context keeps the static SqlFunction from holding this activity.
        Mod = new SqlFunction(getApplicationContext());

        ArrayList<Model2ForAdsInsternalString> areas = new ArrayList<>();
        try {
            Mod.OpenDB();
            Cursor c = Mod.OurDb.rawQuery("select distinct area from T_Cakupan_Area order by area", null);
            // On an empty cursor moveToFirst fails and isAfterLast is true, so no cards are added.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                Model2ForAdsInsternalString area = new Model2ForAdsInsternalString();
                area.setArea(c.getString(0));
                areas.add(area);
            }
            c.close();
        } catch (Exception ex) {
            // On failure the cards read so far are still shown, along with the message.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        RecyclerView rvarea = (RecyclerView) findViewById(R.id.rvarea);
        rvarea.setLayoutManager(new LinearLayoutManager(this));
        rvarea.setAdapter(new ListviewCustomAdapterForAdsOnBody(this, areas));
    }

    /**
     * Lists the tags of the given area whose name contains kriteria ("" for all).
     */
    public void Munculkandata(String area, String kriteria) {
        ArrayList<Model3Kolom> list = new ArrayList<>();
        try {
            Mod.OpenDB();
            // Both values are bound. An empty kriteria becomes "%%", which matches every tag with
            // a non-null name. A % or _ typed into kriteria acts as a wildcard, and SQLite LIKE
            // ignores ASCII case.
            Cursor c = Mod.OurDb.rawQuery("select namatag, opr, dom from T_Cakupan_Area where area = ? and namatag like ?",
                    new String[]{area, "%" + kriteria + "%"});
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                list.add(new Model3Kolom(c.getString(0), c.getString(1), c.getString(2)));
            }
            c.close();
            // A new adapter each call replaces the list of the area tapped before.
            listView.setAdapter(new ListviewCustomAdapter3KolomForEPatrol(ctx, list));
        } catch (Exception ex) {
            Toast.makeText(ctx, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
