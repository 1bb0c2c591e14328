// Stand-in for Google Maps BitmapDescriptor (not served here): a marker icon that is never drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
