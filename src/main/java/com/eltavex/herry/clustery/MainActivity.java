package com.eltavex.herry.clustery;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Offline main screen: the Menu grid as tab 0 and ListBelanjaBarang as tab 1, in the same tab
 * host as BottomMainActivity.
 */
public class MainActivity extends BottomMainActivity {

    @Override
    void isiTab(List<Fragment> fragments, List<String> judul) {
        fragments.add(new Menu());
        judul.add("Home");
        fragments.add(new ListBelanjaBarang());
        judul.add("Order");
    }
}
