package com.eltavex.herry.clustery;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

/**
 * Service that keeps the device's own position in setsavemylatitude/setsavemylongitude while it
 * runs (started and stopped by BarcodeScan).
 */
public class GPSTracking extends Service implements LocationListener {

    private LocationManager locationManager;

    public GPSTracking() {
    }

    /**
     * BarcodeScan builds one only to take its class for the start intent; the running service is
     * made by the system through the no-arg constructor.
     */
    public GPSTracking(Context context) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The static setters write through the context a SqlFunction instance sets.
        new SqlFunction(getApplicationContext());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without the permission nothing is registered, and the saved position keeps its previous
        // value.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // GPS comes last so its last known fix, the finer one, is the one kept.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                // A provider absent from the device is skipped, since requesting updates from it
                // throws IllegalArgumentException.
                if (locationManager.getAllProviders().contains(provider)) {
                    // Fixes come at most every 10 s and 10 m. Both providers feed the same
                    // listener, so the latest fix from either one is what gets saved.
                    locationManager.requestLocationUpdates(provider, 10000, 10, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            }
        }
        // After being killed, the service is restarted and onStartCommand registers again. The
        // intent is not read, so a null intent on restart does no harm.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored as String.valueOf(double) text, for example "-6.2".
        SqlFunction.setsavemylatitude(String.valueOf(location.getLatitude()));
        SqlFunction.setsavemylongitude(String.valueOf(location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Null when onStartCommand never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only; it cannot be bound.
        return null;
    }
}
