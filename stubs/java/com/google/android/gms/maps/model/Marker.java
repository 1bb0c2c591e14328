// Stand-in for Google Maps Marker (not served here): holds position, title and snippet, draws nothing.
package com.google.android.gms.maps.model;

/**
 * Setters only store values; in Google Maps they also change the drawn marker.
 */
public final class Marker {

    private LatLng position;
    private String title;
    private String snippet;

    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
