package com.eltavex.herry.clustery;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Change of password (Setting) and of mobile number (SettingMobilePhone) as two tabs over a
 * ViewPager, through TabPengaduanSaran's screen; it always opens on the first tab.
 */
public class TabDetailSetting extends TabPengaduanSaran {

    /**
     * The order of adding sets the tab order: Setting is tab 0 and SettingMobilePhone is tab 1,
     * matching the titles.
     */
    @Override
    String[] isiTab(List<Fragment> fragments) {
        fragments.add(new Setting());
        fragments.add(new SettingMobilePhone());
        return new String[]{"Password", "Mobile Phone"};
    }

    /**
     * This returns "0" and simpanPosisi keeps nothing, so the screen opens on the password tab
     * every time.
     */
    @Override
    String posisiTersimpan() {
        return "0";
    }

    @Override
    void simpanPosisi(int pos) {
    }
}
