/*
 * Sets up a white, flat action bar with a custom view and the saved value from
 * SqlFunction.getsavenamaperumahan. It then places a ListKonfirmasiJasa fragment straight into
 * android.R.id.content, since no layout of its own is set.
 */
package com.eltavex.herry.clustery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * "Jasa Tukang" in MenuBottomMain: hosts the ListKonfirmasiJasa list of AC-service orders.
 */
public class JasaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);
        ((TextView) findViewById(R.id.tnamaperumahan)).setText(SqlFunction.getsavenamaperumahan());

        // The fragment is added only on a fresh start. After a recreation, such as a rotation, the
        // fragment manager restores the existing list, and a replace here would swap it for a new
        // instance and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ListKonfirmasiJasa()).commit();
        }
    }
}
