/*
 * Shows a hybrid map with one blue marker at the latitude and longitude saved in SqlFunction,
 * titled and described by what judulMarker and snippetMarker return. onCreate fills the header
 * text and builds Mod before asking the map fragment for its map, so onMapReady, which runs
 * afterwards, always finds Mod set. A failure in either step is shown in a long toast instead of
 * stopping the screen.
 */
package com.eltavex.herry.clustery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity2 extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    Marker mCurrLocationMarker;
    TextView tperumahan;
    MarkerOptions markerOptions;
    SqlFunction Mod;
    /**
     * These start at a fixed point; onMapReady replaces both with the parsed saved values before
     * they are used.
     */
    Double Latnya = -6.276256;
    Double Longnya = 106.664993;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        // Mod is built before getMapAsync inside the same try, so if SqlFunction or the saved name
        // fails, the map is never requested and onMapReady cannot run with a null Mod.
        try {
            Mod = new SqlFunction(this);
            tperumahan.setText(Mod.getsavenamaperumahan().toString());

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map2);
            mapFragment.getMapAsync(this);


        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            mMap = googleMap;
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

            LatLng posisinya = new LatLng(-6.276256, 106.664993);

            // From API 23 the location layer is switched on only after a runtime check of fine
            // location permission; on older versions that permission is granted at install, so it
            // is enabled directly.
            if (Build.VERSION.SDK_INT >= 23){
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                }
            }else{
                mMap.setMyLocationEnabled(true);
            }

            // Both saved strings must parse as doubles; an empty or non-numeric value throws
            // NumberFormatException, the catch shows the toast below, and no marker is added.
            Latnya = Double.parseDouble(Mod.getsavemylatitude());
            Longnya = Double.parseDouble(Mod.getsavemylongitude());
            posisinya = new LatLng(Latnya, Longnya);

            markerOptions = new MarkerOptions();
            markerOptions.position(posisinya);
            markerOptions.title(judulMarker());
            markerOptions.snippet(snippetMarker());
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
            mCurrLocationMarker = mMap.addMarker(markerOptions);

            // The camera jumps to the marker first, then animates the zoom to level 15 around that
            // centre.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(posisinya));

            mMap.animateCamera(CameraUpdateFactory.zoomTo(15));

        } catch (Exception ex) {
            Toast.makeText(this, "Posisi Geotag Tidak Ditemukan.\n(" + ex.getMessage() + ")", Toast.LENGTH_LONG).show();
        }
    }

    // The marker's text; MapsActivityForKeluargaku shows a family member's instead.
    protected String judulMarker() {
        return Mod.getsavedeokomplainsaran().toString();
    }

    /**
     * Used as the marker's snippet; a subclass can override it along with judulMarker.
     */
    protected String snippetMarker() {
        return Mod.getsaveidpengaduansaran();
    }
}
