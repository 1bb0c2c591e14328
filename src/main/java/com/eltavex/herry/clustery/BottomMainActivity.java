/*
 * Hosts four fragments as tabs. A TabHost draws only the tab labels, a ViewPager shows the
 * fragments, and each one moves the other. onCreate fills parallel lists of fragments and titles,
 * adds one tab per fragment, picks the start position from the saved posisitabmain value, and only
 * then wires both listeners.
 */
package com.eltavex.herry.clustery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TabHost;

import java.util.List;
import java.util.Vector;

/**
 * Main screen after login: MenuBottomMain and the fragments nothing else hosts, as tabs over a
 * ViewPager like TabDetailIPL. It opens on the ListBelanjaBarang tab when posisitabmain is "1".
 */
public class BottomMainActivity extends AppCompatActivity implements TabHost.OnTabChangeListener {

    private TabHost tabHost;
    private ViewPager viewPager;
    SqlFunction Mod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tabs);
        Mod = new SqlFunction(this);

        List<Fragment> fragments = new Vector<Fragment>();
        List<String> judul = new Vector<String>();
        // isiTab fills both lists in step, so fragments.get(j) and judul.get(j) describe the same
        // tab; adding to one list without the other breaks the indexing below.
        isiTab(fragments, judul);

        int posisi = 0;
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        for (int j = 0; j < fragments.size(); j++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("Tab " + j);
            tabSpec.setIndicator(judul.get(j));
            // Each tab's content is an empty placeholder View; what the user sees comes from the
            // ViewPager.
            tabSpec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return new View(BottomMainActivity.this);
                }
            });
            tabHost.addTab(tabSpec);
            // The start tab moves only when the saved value is "1", and then to the
            // ListBelanjaBarang tab (index 2 in isiTab's order); any other value keeps posisi at
            // 0, the Home tab.
            if (Mod.getsaveposisitabmain().equals("1") && fragments.get(j) instanceof ListBelanjaBarang) {
                posisi = j;
            }
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyFragmentPagerAdapter_ForDetailIPL(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager selects the tab with the same index, so tabs and pages must
                // stay one to one.
                tabHost.setCurrentTab(position);
            }
        });
        tabHost.setCurrentTab(posisi);
        viewPager.setCurrentItem(posisi);
        TabDetailIPL.setTabColor(tabHost);
        // The tab listener is attached last because TabHost calls it when the first tab is added
        // and on setCurrentTab, and onTabChanged needs viewPager, which is null until it is set up
        // above.
        tabHost.setOnTabChangedListener(this);
    }

    void isiTab(List<Fragment> fragments, List<String> judul) {
        fragments.add(new MenuBottomMain());
        judul.add("Home");
        fragments.add(new PengumumanFragment());
        judul.add("Info");
        fragments.add(new ListBelanjaBarang());
        judul.add("Order");
        fragments.add(new MenuSettingFragment());
        judul.add("Akun");
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tapping a tab moves the pager. The pager's listener then calls setCurrentTab with the
        // same index, which TabHost ignores as unchanged, so the two listeners do not loop.
        viewPager.setCurrentItem(tabHost.getCurrentTab());
        TabDetailIPL.setTabColor(tabHost);
    }
}
