/*
 * Shows a person marker and an object marker on a map, each placed from coordinates read from the
 * local T_UserDetail3 table and copied into SqlFunction's saved values. onCreateView wires the
 * floating buttons and requests the map; onMapReady stores the map only when a network is
 * connected, then places the person marker and then the object marker, so the camera ends on the
 * object. The buttons re-run either placement or toggle traffic, and each does nothing until mMap
 * is set. Each placement resets to a fixed default position, reads the matching rows, creates its
 * marker on the first call and moves it on later calls.
 */
package com.eltavex.herry.clustery;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivityForEpatrol extends Fragment implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener {

    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    Marker mCurrLocationMarker;
    Marker mCurrLocationMarkerObject;

    Button BtnGo;
    TextView tperumahan;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton objectfab;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton trafficfab;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton newfabpeople;
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton personfab;

    MarkerOptions markerOptions;
    SqlFunction Mod;

    /**
     * Fixed fallback position; both placement methods reset to it before reading the table, so a
     * blank saved coordinate puts the marker here.
     */
    Double Latnya = -6.276256;
    Double Longnya = 106.664993;

    String Hasil = "";
    Integer KlikBtnGo = 0;
    /**
     * Tracks whether traffic is shown, 1 meaning on; it starts at 1, matching posisikan_marker,
     * which turns traffic on and sets the flag back to 1 each time it runs.
     */
    Integer flagtraffic = 1;
    Func1 func1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_maps_for_patrol, container, false);

        try {
            BtnGo = (Button) v.findViewById(R.id.BtnGo);
            objectfab = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) v.findViewById(R.id.objectfab);
            trafficfab = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) v.findViewById(R.id.trafficfab);
            newfabpeople = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) v.findViewById(R.id.newfabpeople);
            personfab = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) v.findViewById(R.id.personfab);
            Mod = new SqlFunction(getActivity());

            // The map fragment is looked up among the child fragments; if it is absent, a new
            // SupportMapFragment is committed into R.id.map through getFragmentManager, and the
            // map is requested from whichever instance was found or made.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mappatrol);
            if (mapFragment == null) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                mapFragment = SupportMapFragment.newInstance();
                ft.replace(R.id.map, mapFragment).commit();
            }

            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }

            // The name button shows the saved first name; a null value throws here and the catch
            // below reports it, leaving the click listeners after this line unset.
            newfabpeople.setFabText(Mod.getsavefirstname().toString());
            objectfab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMap != null) {
                        posisikan_marker_object();
                    }
                }
            });

            personfab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMap != null) {
                        posisikan_marker();
                    }
                }
            });

            trafficfab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMap != null) {
                        // After the map loads the flag is 1, so the first tap turns traffic off
                        // and sets 0, and the next tap turns it on again and sets 1.
                        if (flagtraffic == 0){
                            mMap.setTrafficEnabled(true);
                            flagtraffic = 1;
                        }else{
                            mMap.setTrafficEnabled(false);
                            flagtraffic = 0;
                        }
                    }
                }
            });


        } catch (Exception ex) {
            Toast.makeText(getActivity(), "OnCreate : " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        return v;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            if (googleMap != null) {
                // Without an active or connecting network mMap stays null, so neither marker is
                // placed and every button tap is ignored.
                if (isOnline() == true) {
                    mMap = googleMap;

                    // Person first, then object: the object call moves the camera last and zooms
                    // to 17, so that is the view left on screen.
                    posisikan_marker();

                    posisikan_marker_object();

                }
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "OnMapReady.\n(" + ex.getMessage() + ")", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Finds rows whose username matches the saved email and copies their position and fld4 into
     * SqlFunction; with several rows the last one read wins, and with none whatever
     * getsavemylatitude already returns is used. It then places or moves the person marker,
     * centres on it at zoom 16 and turns traffic back on.
     */
    protected void posisikan_marker() {
        try {

            Latnya = -6.276256;
            Longnya = 106.664993;

            Mod.OpenDB();
            String Qry = "select   fld1, fld2, fld4, username from T_UserDetail3 where username like ?";
            // The value is bound as a LIKE pattern, so a % or _ in it acts as a wildcard rather
            // than a literal character.
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{Mod.getsaveemailuser().toString()});
            int iLat = c.getColumnIndex("fld1");
            int iLong = c.getColumnIndex("fld2");
            int iDom = c.getColumnIndex("fld4");
            int iUserDetail = c.getColumnIndex("username");

            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

                // A long toast lists each matched row's fields next to the saved email.
                Toast.makeText(getActivity(), "Lat : " + c.getString(iLat) +
                        ".Long : " + c.getString(iLong) + ".dom : " + c.getString(iDom) +
                        ".userdetail : " + c.getString(iUserDetail) +
                        ".mailuser : " + Mod.getsaveemailuser().toString(), Toast.LENGTH_LONG).show();

                Mod.setsavemylatitude(c.getString(iLat));
                Mod.setsavemylongitude(c.getString(iLong));
                Mod.setsavedomkeluargaku(c.getString(iDom));
            }

            // A blank saved value keeps the default set above; any other value that is not a
            // number throws and ends the method in the catch before the marker is touched.
            if (!Mod.getsavemylatitude().equalsIgnoreCase("")) {
                Latnya = Double.parseDouble(Mod.getsavemylatitude());
            }

            if (!Mod.getsavemylongitude().equalsIgnoreCase("")) {
                Longnya = Double.parseDouble(Mod.getsavemylongitude());
            }

            LatLng posisinya = new LatLng(Latnya, Longnya);

            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // The marker is created once, with the saved name as title and the ic_people icon,
            // which replaces the blue default set just before it; later calls keep that marker,
            // retitle it "Person" and move it.
            if (mCurrLocationMarker == null) {
                if (Build.VERSION.SDK_INT >= 23){
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mMap.setMyLocationEnabled(true);
                    }
                }else{
                    mMap.setMyLocationEnabled(true);
                }

                markerOptions = new MarkerOptions();
                markerOptions.position(posisinya);
                markerOptions.title(Mod.getsavenamakeluargaku().toString());
                markerOptions.snippet("");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_people));
                mCurrLocationMarker = mMap.addMarker(markerOptions);
            }else{
                mCurrLocationMarker.setTitle("Person");
                mCurrLocationMarker.setSnippet("");
                mCurrLocationMarker.setPosition(posisinya);
            }

            if (mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(posisinya));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(16));
                // Each placement turns traffic on and sets the flag to 1, so the traffic button's
                // next tap turns it off.
                mMap.setTrafficEnabled(true);
                flagtraffic = 1;
                KlikBtnGo = 0;
            }
        } catch (Exception ex) {
            Toast toast = Toast.makeText(getActivity(), "Posisikan Marker : " + ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Same steps as posisikan_marker, but for the object: the query matches username against
     * getsavenamakeluargaku, results go to the separate object latitude and longitude keys, and
     * the marker uses the ic_gmaps icon and the saved object name. Unlike the person marker, it
     * keeps the saved name as title on later calls, zooms to 17 and leaves traffic as it is.
     */
    protected void posisikan_marker_object() {
        try {
            Latnya = -6.276256;
            Longnya = 106.664993;

            Mod.OpenDB();
            String Qry = "select   fld1, fld2, fld4 from T_UserDetail3 where username like ?";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{Mod.getsavenamakeluargaku().toString()});
            int iLat = c.getColumnIndex("fld1");
            int iLong = c.getColumnIndex("fld2");
            int iDom = c.getColumnIndex("fld4");

            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

                // These rows write the object keys that the position below reads.
                Mod.setsavemylatitudeobject(c.getString(iLat));
                Mod.setsavemylongitudeobject(c.getString(iLong));
                // fld4 goes to the same key that posisikan_marker writes, so whichever method ran
                // last decides that saved value.
                Mod.setsavedomkeluargaku(c.getString(iDom));
            }

            if (!Mod.getsavemylatitudeobject().equalsIgnoreCase("")) {
                Latnya = Double.parseDouble(Mod.getsavemylatitudeobject());
            }

            if (!Mod.getsavemylongitudeobject().equalsIgnoreCase("")) {
                Longnya = Double.parseDouble(Mod.getsavemylongitudeobject());
            }

            LatLng posisinya = new LatLng(Latnya, Longnya);

            if (Build.VERSION.SDK_INT >= 23){
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                }
            }else{
                mMap.setMyLocationEnabled(true);
            }

            if (mCurrLocationMarkerObject == null) {
                markerOptions = new MarkerOptions();
                markerOptions.position(posisinya);
                markerOptions.title(Mod.getsavenamaobjek().toString());
                markerOptions.snippet("");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gmaps));
                if (mMap != null) {
                    mCurrLocationMarkerObject = mMap.addMarker(markerOptions);
                }
            }else{
                mCurrLocationMarkerObject.setTitle(Mod.getsavenamaobjek().toString());
                mCurrLocationMarkerObject.setSnippet("");
                mCurrLocationMarkerObject.setPosition(posisinya);
            }

            if (mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(posisinya));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(17));
                KlikBtnGo = 0;
            }

        } catch (Exception ex) {
            Toast toast = Toast.makeText(getActivity(), "Posisikan Marker Objek : " + ex.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Returns true when the active network is connected or still connecting; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Reports a failed Google API connection in a short centred toast; nothing else reacts to it.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast toast = Toast.makeText(getActivity(), "onConnectionFailed : " + connectionResult.toString(), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
