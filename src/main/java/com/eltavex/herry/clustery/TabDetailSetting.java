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
 * Change of password (Setting) and of mobile number (SettingMobilePhone) as two tabs over a
 * ViewPager, like TabPengaduanSaran.
 */
public class TabDetailSetting extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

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
        fragments.add(new Setting());
        fragments.add(new SettingMobilePhone());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyFragmentPagerAdapter_ForDetailIPL(getSupportFragmentManager(), fragments));

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        String[] judul = {"Password", "Mobile Phone"};
        for (int j = 0; j < judul.length; j++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("Tab " + j);
            tabSpec.setIndicator(judul[j]);
            tabSpec.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return new View(TabDetailSetting.this);
                }
            });
            tabHost.addTab(tabSpec);
        }
        tabHost.setCurrentTab(0);
        TabDetailIPL.setTabColor(tabHost);

        tabHost.setOnTabChangedListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        viewPager.setCurrentItem(tabHost.getCurrentTab());
        TabDetailIPL.setTabColor(tabHost);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabHost.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
