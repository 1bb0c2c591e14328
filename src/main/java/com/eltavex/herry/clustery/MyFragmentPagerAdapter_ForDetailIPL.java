/*
 * Serves the fragments of the given list to a ViewPager, with page i being fragments.get(i), so
 * the list's order is the tab order.
 */
package com.eltavex.herry.clustery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one per tab.
 */
public class MyFragmentPagerAdapter_ForDetailIPL extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MyFragmentPagerAdapter_ForDetailIPL(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position yet.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
