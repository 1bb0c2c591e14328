/*
 * Fills the detail screen of one announcement. onCreate reads the id saved in SqlFunction, and
 * MasukkanData looks that id up in the local table, writes three columns into the TextViews and
 * asks Picasso for the matching picture. The lookup runs on the main thread, while Picasso fetches
 * the picture in the background.
 */
package com.eltavex.herry.clustery;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * Shows one announcement, the one whose id Pengumuman saved before opening this screen: its
 * picture, title, type and text.
 */
public class KomentarForPengumuman extends AppCompatActivity {

    ImageView imageView;
    TextView tjudul, tjenis, tisi, tperumahan;
    SqlFunction Mod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.komentar_for_pengumuman);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        imageView = (ImageView) findViewById(R.id.Img1);
        tjudul = (TextView) findViewById(R.id.tjudul);
        tjenis = (TextView) findViewById(R.id.tjenis);
        tisi = (TextView) findViewById(R.id.tisi);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);

        Mod = new SqlFunction(this);
        tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());

        // The id comes from SqlFunction's saved value, so that value must be set before this
        // screen starts.
        MasukkanData(Mod.getsavetempidpengumuman());
    }

    private void MasukkanData(String idpengumuman) {
        try {
            Mod.OpenDB();

            // The columns are aliased to judul, jenis and isi, so the getColumnIndex calls below
            // do not depend on the real column names held in SqlFunction.
            String Qry = "select " + SqlFunction.RowJudulPengumuman + " judul, "
                    + SqlFunction.RowJenisPengumuman + " jenis, "
                    + SqlFunction.RowIsiPengumuman + " isi from " + SqlFunction.DbTable2
                    + " where " + SqlFunction.RowIdPengumuman + " = ?";
            // The id is bound as a parameter rather than joined into the SQL text. A null id
            // becomes the text "null" through String.valueOf.
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[] { String.valueOf(idpengumuman) });

            // Only the first matching row is used. With no match, the TextViews keep their layout
            // text and no picture is requested.
            if (c.moveToFirst()) {
                tjudul.setText(c.getString(c.getColumnIndex("judul")));
                tjenis.setText(c.getString(c.getColumnIndex("jenis")));
                tisi.setText(c.getString(c.getColumnIndex("isi")));

                // The same picture name as the announcement list, for example id 12 gives
                // "pict_12.jpg".
                String urlnya = Func1.URL_SHOW_PICT_PENGUMUMAN_VIA_PICASSO
                        + "pict_" + idpengumuman + ".jpg";
                // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, and noFade skips
                // the fade-in. NO_CACHE neither reads nor stores the bitmap in Picasso's memory
                // cache, so reopening the screen loads the picture again.
                Picasso.with(getApplicationContext()).load(urlnya)
                        .config(Bitmap.Config.RGB_565).noFade()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(imageView);
            }
            c.close();

        } catch (Exception e) {
            Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }
}
