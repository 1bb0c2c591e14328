/*
 * Builds a two-page screen whose TabHost and ViewPager stay in step. onCreate asks isiTab for the
 * fragments and titles, backs the pager with the fragments, adds one tab per title and restores
 * the position from posisiTersimpan. A tab tap moves the pager and saves the position through
 * simpanPosisi. A swipe selects the matching tab, which in turn runs onTabChanged. Subclasses
 * override these three hooks to change the pages and whether the position is remembered.
 */
package com.eltavex.herry.clustery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;
import java.util.Vector;

/**
 * Complaints (FilterPengaduan_Saran) and suggestions (Filter_Saran) as two tabs over a ViewPager.
 * The tab last shown is kept in SqlFunction and shown again, for example when Komentar's back key
 * restarts this screen. TabDetailSetting shows its own two tabs through the same screen.
 */
public class TabPengaduanSaran extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    private TabHost tabHost;
    private ViewPager viewPager;
    SqlFunction Mod;
    TextView tperumahan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabs_pengaduan_saran);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        Mod = new SqlFunction(this);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());

        List<Fragment> fragments = new Vector<Fragment>();
        // isiTab must add one fragment per title it returns, in the same order: the pager's pages
        // come from the list and the tabs come from the titles.
        String[] judul = isiTab(fragments);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyFragmentPagerAdapter_ForDetailIPL(getSupportFragmentManager(), fragments));

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        for (int j = 0; j < judul.length; j++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("Tab " + j);
            tabSpec.setIndicator(judul[j]);
            tabSpec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    // Each tab's content is an empty view. The visible page belongs to the
                    // ViewPager, so the TabHost only supplies the row of tab indicators.
                    return new View(TabPengaduanSaran.this);
                }
            });
            tabHost.addTab(tabSpec);
        }

        // Nothing saved yet ("") opens the first tab.
        int posisi = posisiTersimpan().equals("1") ? 1 : 0;
        // Only a saved "1" selects the second page; any other saved value gives position 0.
        tabHost.setCurrentTab(posisi);
        viewPager.setCurrentItem(posisi);
        TabDetailIPL.setTabColor(tabHost);

        // Listeners are attached after the restore, so setting the starting tab does not call
        // simpanPosisi and rewrite the saved value.
        tabHost.setOnTabChangedListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        int pos = tabHost.getCurrentTab();
        viewPager.setCurrentItem(pos);
        // Saving on every change is what lets a restart of this screen reopen on the tab last
        // shown.
        simpanPosisi(pos);
        TabDetailIPL.setTabColor(tabHost);
    }

    /** Fills the tabs' fragments and returns their titles. */
    String[] isiTab(List<Fragment> fragments) {
        fragments.add(new FilterPengaduan_Saran());
        fragments.add(new Filter_Saran());
        return new String[]{"Pengaduan", "Saran"};
    }

    String posisiTersimpan() {
        return Mod.getsaveposisitabpengaduansaran();
    }

    void simpanPosisi(int pos) {
        Mod.setsaveposisitabpengaduansaran(String.valueOf(pos));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Setting the tab fires onTabChanged, which saves the position; its setCurrentItem call
        // then targets the page already shown.
        tabHost.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
