package com.eltavex.herry.clustery;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up: Robolectric's legacy TabHost shadow keeps tabs in a list of its own and never adds their indicators
 * to the TabWidget, which the app's tab screens colour. These empty shadows put the framework's own TabHost back.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec needs its own empty shadow too, or the legacy TabSpec shadow still stands in for the
     * framework's.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
