/*
 * Shows a customer's IPL bill total and two paged lists, Detail and History, with a tab strip kept
 * in step with the pager. onCreate reads saved values through SqlFunction and formats the total.
 * It builds the tabs only when a customer id is saved and the total query succeeds, then always
 * builds the pager. Tab changes move the pager and page swipes move the tabs, both handled by this
 * activity's own listener methods. The pay button starts Form_VA.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

/**
 * The activity is its own tab, page and click listener, so tabHost and viewPager are linked only
 * through the callbacks below.
 */
public class TabDetailIPL extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    //Initialize values
    boolean activitySwitchFlag=false;

    private MyFragmentPagerAdapter_ForDetailIPL myViewPagerAdapter;
    private TabHost tabHost;
    private ViewPager viewPager;
    SqlFunction Mod;
    TextView tdetva,ttotaltagihan,tperumahan,tusernya;
    Button tbayar;
    ImageView btninbox;
    int i;
    /**
     * Kept as a string and parsed with Double.parseDouble before formatting; the initial "0"
     * formats as "Rp. 0".
     */
    String nilaitagihan="0";
    String tempidPelanggan="";
    String nilaivanya="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabs_viewpager_layout_detail_ipl);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        tbayar = (Button) findViewById(R.id.tbayar);
        tdetva=(TextView) findViewById(R.id.tdetva);
        ttotaltagihan=(TextView) findViewById(R.id.ttotaltagihan);
        this.tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        this.tusernya = (TextView) findViewById(R.id.tusernya);
        this.btninbox=(ImageView) findViewById(R.id.tinbox);

        Mod = new SqlFunction(this);

        tperumahan.setText(SqlFunction.getsavenamaperumahan().toString());
        tusernya.setText(SqlFunction.getsaveemailuser().toString());

        //isi total tagihan
        tempidPelanggan="";
        tempidPelanggan=Mod.getsaveidpelanggan().toString();

        //isi detail va-nya
        nilaivanya="";
        nilaivanya=SqlFunction.getsaveva().toString();

        //Format rupiah
        DecimalFormat formatter = new DecimalFormat("#,##0");
        // With no saved customer id the tab host is never built and the total shows "Rp. 0".
        if (tempidPelanggan.equals(""))
        {
            tdetva.setText("");
            nilaitagihan="0";
            ttotaltagihan.setText("Rp. "+formatter.format(Double.parseDouble(nilaitagihan)));
        }
        else
        {
            if (nilaivanya.equals(""))
            {
                tdetva.setText("Tagihan IPL "+Mod.getsaveidpelanggan().toString().toUpperCase()+" :" );
            }
            else
            {
                tdetva.setText("Tagihan IPL "+Mod.getsaveidpelanggan().toString().toUpperCase()+" :" );
            }

            //total tagihan
            try
            {
                // The database is opened before the total is read; a SQLException from either call
                // skips tab setup and shows its message in a centered toast.
                Mod.OpenDB();
                nilaitagihan=Mod.GetTotalTagihan();
                ttotaltagihan.setText("Rp. "+formatter.format(Double.parseDouble(nilaitagihan)));
                //Initialise TabHost
                i++;
                // The tabs are built only after the total is shown, so a query failure leaves
                // tabHost null.
                this.initializeTabHost(savedInstanceState);
            }catch(SQLException sqlEx) {
                sqlEx.printStackTrace();
                Toast toast = Toast.makeText(this, sqlEx.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // The pager is built whether or not a customer id exists; any exception is shown in a
        // toast prefixed with "View Pager : ".
        try
        {
            this.initializeViewPager();
        }
        catch(Exception sqlEx) {
            Toast toast = Toast.makeText(this, "View Pager : "+sqlEx.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        tbayar.setOnClickListener(this);

        // For ids "p-r1" and "p-ev", compared ignoring case, the total is hidden. INVISIBLE keeps
        // its layout space.
        if (Mod.getsaveidpelanggan().equalsIgnoreCase("p-r1"))
        {
            ttotaltagihan.setVisibility(View.INVISIBLE);
        }
        else if (Mod.getsaveidpelanggan().equalsIgnoreCase("p-ev"))
        {
            ttotaltagihan.setVisibility(View.INVISIBLE);
        }

        //action bar button tengah
        btninbox.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                Intent mulai = new Intent(getApplicationContext(), MenuSetting.class);
                startActivity(mulai);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tbayar:
                // Payment starts only when a customer id is saved. The "tagihan" parameter is
                // stored through SqlFunction before Form_VA is started.
                if (!Mod.getsaveidpelanggan().toString().equals(""))
                {
                    Mod.setsaveparampembayaran("tagihan");
                    Intent mulai = new Intent(getApplicationContext(), Form_VA.class);
                    startActivity(mulai);
                }
                break;
        }
    }

    //Initialise the fragments to be paged


    private void initializeViewPager() {

        // List order sets page positions: 0 is the detail list and 1 the history list. These match
        // tab indices 0 and 1, so positions pass directly between tabs and pager.
        List<Fragment> fragments = new Vector<Fragment>();
        fragments.add(new ListDetailIPL());
        fragments.add(new ListHistoryIPL());
        this.myViewPagerAdapter = new MyFragmentPagerAdapter_ForDetailIPL(super.getSupportFragmentManager(), fragments);
        this.viewPager = (ViewPager)super.findViewById(R.id.viewPager);
        this.viewPager.setAdapter(this.myViewPagerAdapter);
        // Registering the activity lets a swipe reach onPageSelected, which selects the matching
        // tab.
        this.viewPager.setOnPageChangeListener(this);

        onRestart();
    }


    //Initialise the Tab Host


    private void initializeTabHost(Bundle args) {
        tabHost = (TabHost)findViewById(android.R.id.tabhost);
        tabHost.setup();
        // Builds two tabs tagged "Tab 1" and "Tab 2". Selection and coloring run on each pass, so
        // they cover the tabs added so far; tab 0 ends selected.
        for (int j=1; j<=2; j++)
        {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("Tab "+j);
            if (j==1)
            {
                tabSpec.setIndicator("Detail");
            }
            if (j==2)
            {
                tabSpec.setIndicator("History");
            }

            // Each tab gets an empty placeholder view because the ViewPager shows the real
            // content.
            tabSpec.setContent(new FakeContent(TabDetailIPL.this));
            tabHost.addTab(tabSpec);
            tabHost.setCurrentTab(0);
            setTabColor(tabHost);
        }
        // Registered after the tabs are added. This runs before initializeViewPager, so viewPager
        // is still null; an earlier listener would reach onTabChanged during addTab.
        tabHost.setOnTabChangedListener(this);
    }


    @Override
    public void onTabChanged(String tabId) {
        // The current tab index is used directly as the page index.
        int pos = this.tabHost.getCurrentTab();
        this.viewPager.setCurrentItem(pos);
        setTabColor(this.tabHost);

        HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.hScrollView);
        View tabView = tabHost.getCurrentTabView();
        // Centers the selected tab in the scroll view. E.g. tab left 300, scroll width 400, tab
        // width 100 gives 300 - 300/2 = 150, so the tab spans 150 to 250 of the 400-pixel view.
        int scrollPos = tabView.getLeft() - (hScrollView.getWidth() - tabView.getWidth()) / 2;
        hScrollView.smoothScrollTo(scrollPos, 0);
    }

    /* Manage the state of the tabs and pagers w.r.t each other */


    @Override
    public void onPageScrollStateChanged(int position) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    public void onPageChangeListener(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are only built when a customer id is saved.
        if (this.tabHost != null) this.tabHost.setCurrentTab(position);
    }

    /**
     * Selects a fragment in the view pager
     * @param pos Position of the selected fragment
     */

    public void selectFragment(int pos){
        // Animates to the page; onPageSelected then moves the tab to match.
        viewPager.setCurrentItem(pos, true);
    }

    /**
     * Sets the color of currently selected tab in a tabhost
     * @param tabhostnya respective tabhost in which tab color has to be changed
     */

    public static void setTabColor(TabHost tabhostnya)
    {
        // Every tab is first painted with the unselected colors, then only the current tab is
        // repainted. This relies on each indicator holding an android.R.id.title TextView, which
        // the default string indicators set up in initializeTabHost have.
        for(int i=0;i<tabhostnya.getTabWidget().getChildCount();i++)
        {
            tabhostnya.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#eeeeee")); //unselected
            TextView tv = (TextView) tabhostnya.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
            tv.setTextColor(Color.parseColor("#29b6f6"));
        }

        // The selected tab inverts the scheme: blue background with white text.
        tabhostnya.getTabWidget().getChildAt(tabhostnya.getCurrentTab()).setBackgroundColor(Color.parseColor("#29b6f6")); // selected
        TextView tv = (TextView) tabhostnya.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
        tv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Simple implementation of a TabContentFactory.
     */
    class FakeContent implements TabHost.TabContentFactory
    {
        private final Context mContext;

        public FakeContent(Context ctx)
        {
            mContext = ctx;
        }

        @Override
        public View createTabContent(String tag)
        {
            // A zero-size plain view satisfies TabContentFactory without taking space.
            View v = new View(mContext);
            v.setMinimumHeight(0);
            v.setMinimumWidth(0);
            return v;
        }
    }
}
