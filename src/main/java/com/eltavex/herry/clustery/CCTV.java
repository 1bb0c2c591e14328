/*
 * Shows one of nine camera pages in an embedded WebView, chosen with nine radio buttons, plus an
 * ad view. onCreate finds the views and shows the value of getsavenamaperumahan from SqlFunction.
 * It then starts the ad, sets up the WebView and loads the fourth camera page. Each button's
 * listener loads its own page and sets the checked state of all nine buttons by hand, so only the
 * pressed one stays checked. A WebViewClient installed last sends any load error to an offline
 * page taken from Func1, and the lifecycle methods pause, resume and destroy the ad view.
 */
package com.eltavex.herry.clustery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CCTV extends AppCompatActivity {

	
	/**
	 * Stays null if the try block in onCreate throws before the view is found, which is why every
	 * lifecycle method tests it first.
	 */
	AdView mAdView;
	
	WebView wv;
	/**
	 * Camera selectors: button n loads cctvn.html, and the listeners keep exactly one of them
	 * checked.
	 */
	RadioButton rb1,rb2,rb3,rb4,rb5,rb6,rb7,rb8,rb9;
	/**
	 * Gives the saved values shown on screen; created in onCreate before it is first read.
	 */
	SqlFunction Mod;
	/**
	 * Read for the ad app ID and the offline page URL; it is not assigned in this class.
	 */
	Func1 f;
	
	String connString="";
	String qry="";
	TextView tperumahan;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cctv);
		
		// Replaces the default title with a custom view on a white background; elevation 0 removes
		// the bar's shadow.
		ActionBar mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.drawable.customactionbar);
        getSupportActionBar().setElevation(0);
        
        tperumahan=(TextView)findViewById(R.id.tnamaperumahan);
	    
	    wv=(WebView)findViewById(R.id.webView1);
	    
	    rb1=(RadioButton)findViewById(R.id.R1);
	    rb2=(RadioButton)findViewById(R.id.R2);
	    rb3=(RadioButton)findViewById(R.id.R3);
	    rb4=(RadioButton)findViewById(R.id.R4);
	    rb5=(RadioButton)findViewById(R.id.R5);
	    rb6=(RadioButton)findViewById(R.id.R6);
	    rb7=(RadioButton)findViewById(R.id.R7);
	    rb8=(RadioButton)findViewById(R.id.R8);
	    rb9=(RadioButton)findViewById(R.id.R9);
	    
	    Mod=new SqlFunction(getApplicationContext()); 
	    // Runs before the try block, so the saved name is shown even when the ad or page setup
	    // below throws.
	    tperumahan.setText(Mod.getsavenamaperumahan().toString());
	    
	    // Ad setup and WebView setup share one try block, so an ad failure also skips the WebView
	    // settings and the first page load. The error message is then shown in a short toast
	    // centred on screen.
	    try{
	    	MobileAds.initialize(getApplicationContext(), f.AppIDAdMob);
	    	mAdView = (AdView) findViewById(R.id.adView1);
	        AdRequest adRequest = new AdRequest.Builder()
	            .build();
	        mAdView.loadAd(adRequest);
	    	
	        // JavaScript is turned on for the camera pages. Overview mode together with a wide
	        // viewport fits a wide page to the screen width, and built-in zoom lets the user
	        // enlarge it.
	        wv.getSettings().setJavaScriptEnabled(true);
		    wv.getSettings().setLoadWithOverviewMode(true);  
		    wv.getSettings().setBuiltInZoomControls(true); 
		    wv.getSettings().setUseWideViewPort(true); 
		    // A plain client keeps navigation inside this WebView rather than handing it to a
		    // browser. It is replaced by the error-handling client set at the end of onCreate.
		    wv.setWebViewClient(new WebViewClient());
		    // Starts on the same page that rb4 loads, although no button is checked in this code.
		    wv.loadUrl("http://cctv.estate.example:3333/cctv4.html"); }
	    catch(Exception ex){
	    	ex.printStackTrace();
			Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
	        mytoast.setGravity(Gravity.CENTER, 0, 0);
	        mytoast.show(); }
	    
	    // Every listener follows the same pattern: load the button's page, then check that button
	    // and clear the other eight. Because loading comes first, an exception from loadUrl leaves
	    // the checked state unchanged and shows a centred toast instead.
	    rb1.setOnClickListener( new View.OnClickListener(){
	    	public void onClick(View v) {
	    		
	    		   try{
	    			   wv.loadUrl("http://cctv.estate.example:3333/cctv1.html");
	    			   rb1.setChecked(true);
	    			   rb2.setChecked(false);
	    			   rb3.setChecked(false);
	    			   rb4.setChecked(false);
	    			   rb5.setChecked(false);
	    			   rb6.setChecked(false);
	    			   rb7.setChecked(false);
	    			   rb8.setChecked(false);
	    			   rb9.setChecked(false);
	    			   
	    			 }catch(Exception ex){
	    					ex.printStackTrace();
	    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
	    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
	    			        mytoast.show(); }
	    		   
	    	}
	    });
	    
	    // Second camera; same steps as rb1, with cctv2.html and rb2 checked.
	    rb2.setOnClickListener( new View.OnClickListener(){
	    	public void onClick(View v) {
	    		
	    		   try{
	    			   wv.loadUrl("http://cctv.estate.example:3333/cctv2.html");
	    			   rb1.setChecked(false);
	    			   rb2.setChecked(true);
	    			   rb3.setChecked(false);
	    			   rb4.setChecked(false);
	    			   rb5.setChecked(false);
	    			   rb6.setChecked(false);
	    			   rb7.setChecked(false);
	    			   rb8.setChecked(false);
	    			   rb9.setChecked(false);
	    			   
	    			 }catch(Exception ex){
	    					ex.printStackTrace();
	    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
	    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
	    			        mytoast.show(); }
	    		   
	    		
	    	}
	    });
	    
	    rb3.setOnClickListener( new View.OnClickListener(){
	    	public void onClick(View v) {
	    		
	    		   try{
	    			   wv.loadUrl("http://cctv.estate.example:3333/cctv3.html");
	    			   rb1.setChecked(false);
	    			   rb2.setChecked(false);
	    			   rb3.setChecked(true);
	    			   rb4.setChecked(false);
	    			   rb5.setChecked(false);
	    			   rb6.setChecked(false);
	    			   rb7.setChecked(false);
	    			   rb8.setChecked(false);
	    			   rb9.setChecked(false);
	    			   
	    			 }catch(Exception ex){
	    					ex.printStackTrace();
	    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
	    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
	    			        mytoast.show(); }
	    		   
	    		
	    	}
	    });
	    
		    // Fourth camera, the page also loaded when the activity starts.
		    rb4.setOnClickListener( new View.OnClickListener(){
		    	public void onClick(View v) {
		    		
		    		   try{
		    			   wv.loadUrl("http://cctv.estate.example:3333/cctv4.html");
		    			   rb1.setChecked(false);
		    			   rb2.setChecked(false);
		    			   rb3.setChecked(false);
		    			   rb4.setChecked(true);
		    			   rb5.setChecked(false);
		    			   rb6.setChecked(false);
		    			   rb7.setChecked(false);
		    			   rb8.setChecked(false);
		    			   rb9.setChecked(false);
		    			   
		    			 }catch(Exception ex){
		    					ex.printStackTrace();
		    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
		    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
		    			        mytoast.show(); }
		    		   
		    		
		    	}
		    });
		    
		    rb5.setOnClickListener( new View.OnClickListener(){
		    	public void onClick(View v) {
		    		
		    		   try{
		    			   wv.loadUrl("http://cctv.estate.example:3333/cctv5.html");
		    			   rb1.setChecked(false);
		    			   rb2.setChecked(false);
		    			   rb3.setChecked(false);
		    			   rb4.setChecked(false);
		    			   rb5.setChecked(true);
		    			   rb6.setChecked(false);
		    			   rb7.setChecked(false);
		    			   rb8.setChecked(false);
		    			   rb9.setChecked(false);
		    			   
		    			 }catch(Exception ex){
		    					ex.printStackTrace();
		    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
		    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
		    			        mytoast.show(); }
		    		   
		    		
		    	}
		    });
		    
		    rb6.setOnClickListener( new View.OnClickListener(){
		    	public void onClick(View v) {
		    		
		    		   try{
		    			   wv.loadUrl("http://cctv.estate.example:3333/cctv6.html");
		    			   rb1.setChecked(false);
		    			   rb2.setChecked(false);
		    			   rb3.setChecked(false);
		    			   rb4.setChecked(false);
		    			   rb5.setChecked(false);
		    			   rb6.setChecked(true);
		    			   rb7.setChecked(false);
		    			   rb8.setChecked(false);
		    			   rb9.setChecked(false);
		    			   
		    			 }catch(Exception ex){
		    					ex.printStackTrace();
		    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
		    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
		    			        mytoast.show(); }
		    		   
		    		
		    	}
		    });
		    
		    rb7.setOnClickListener( new View.OnClickListener(){
		    	public void onClick(View v) {
		    		
		    		   try{
		    			   wv.loadUrl("http://cctv.estate.example:3333/cctv7.html");
		    			   rb1.setChecked(false);
		    			   rb2.setChecked(false);
		    			   rb3.setChecked(false);
		    			   rb4.setChecked(false);
		    			   rb5.setChecked(false);
		    			   rb6.setChecked(false);
		    			   rb7.setChecked(true);
		    			   rb8.setChecked(false);
		    			   rb9.setChecked(false);
		    			   
		    			 }catch(Exception ex){
		    					ex.printStackTrace();
		    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
		    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
		    			        mytoast.show(); }
		    		   
		    		
		    	}
		    });
		    
		    rb8.setOnClickListener( new View.OnClickListener(){
		    	public void onClick(View v) {
		    		
		    		   try{
		    			   wv.loadUrl("http://cctv.estate.example:3333/cctv8.html");
		    			   rb1.setChecked(false);
		    			   rb2.setChecked(false);
		    			   rb3.setChecked(false);
		    			   rb4.setChecked(false);
		    			   rb5.setChecked(false);
		    			   rb6.setChecked(false);
		    			   rb7.setChecked(false);
		    			   rb8.setChecked(true);
		    			   rb9.setChecked(false);
		    			   
		    			 }catch(Exception ex){
		    					ex.printStackTrace();
		    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
		    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
		    			        mytoast.show(); }
		    		   
		    		
		    	}
		    });
		    
		    // Last camera. Adding a tenth would need another listener and an extra
		    // setChecked(false) call in each of these nine.
		    rb9.setOnClickListener( new View.OnClickListener(){
		    	public void onClick(View v) {
		    		
		    		   try{
		    			   wv.loadUrl("http://cctv.estate.example:3333/cctv9.html");
		    			   rb1.setChecked(false);
		    			   rb2.setChecked(false);
		    			   rb3.setChecked(false);
		    			   rb4.setChecked(false);
		    			   rb5.setChecked(false);
		    			   rb6.setChecked(false);
		    			   rb7.setChecked(false);
		    			   rb8.setChecked(false);
		    			   rb9.setChecked(true);
		    			   
		    			 }catch(Exception ex){
		    					ex.printStackTrace();
		    					Toast mytoast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
		    			        mytoast.setGravity(Gravity.CENTER, 0, 0);
		    			        mytoast.show(); }
		    		   
		    		
		    	}
		    });
	    
	    //url offline
        wv.setWebViewClient(new WebViewClient(){
            // Any error reported while loading, whether for the first page or a button's page,
            // reloads the view with the offline page from Func1. This client replaces the plain
            // one set earlier, so it also keeps links inside the WebView.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            	super.onReceivedError(view, errorCode, description, failingUrl);
            	view.loadUrl(f.URL_OFFLINE_CCTV);
            	
            }
        });

	}
	
	/**
	 * The ad is paused before the activity's own pause and resumed after its resume, so it runs
	 * only while the activity is in the foreground.
	 */
	@Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy tears down the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
	
}
