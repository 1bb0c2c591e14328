package com.eltavex.herry.clustery;

/**
 * The map of MapsActivity2, with the marker titled by the family member's name and the dom value
 * saved with that member's position.
 */
public class MapsActivityForKeluargaku extends MapsActivity2 {

    /**
     * Read from the saved preferences each time the marker is built, so the marker shows the last
     * member that was picked.
     */
    @Override
    protected String judulMarker() {
        return Mod.getsavenamakeluargaku();
    }

    @Override
    protected String snippetMarker() {
        return Mod.getsavedomkeluargaku();
    }
}
