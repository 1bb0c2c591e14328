package com.eltavex.herry.clustery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Host of the patrol map: MapsActivityForEpatrol is a Fragment, so the screens that open the
 * patrol map start this activity.
 */
public class MapsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not R.id.map: the fragment's own layout holds that id for its map fallback.
        if (savedInstanceState == null) {
            // The null check stops a recreated activity from adding a second fragment; the
            // restored fragment is kept.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MapsActivityForEpatrol()).commit();
        }
    }
}
