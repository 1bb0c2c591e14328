/*
 * Shows a settings screen as an activity. onCreate styles the action bar, binds five buttons and a
 * header text view from the menusetting layout, and fills the header from an SqlFunction built on
 * this activity. It then initializes the Mobile Ads SDK with the app ID held in Func1 and loads a
 * banner into adView1. Each button's listener starts one other activity with an explicit intent,
 * so the screen keeps no state between taps. isOnline is a standalone helper that onCreate does
 * not call.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MenuSetting extends AppCompatActivity {
	String qry="";
	String Jamkebun="0";
	String Luaskebun="0";
	String Catatankebun="";
	Button btnubahpassword,btnubahnohp,btnforgotpwd,btntambahunit,btninbox;
	TextView tperumahan;
	SqlFunction Mod;
	//ads
	Func1 adConfig;
	AdView mAdView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menusetting);
		// getSupportActionBar returns null when the activity's theme has no action bar, so the
		// four calls below need a theme that provides one.
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
		// DISPLAY_SHOW_CUSTOM on its own replaces every other display flag, so the bar shows only
		// the custom view, with no title or home icon.
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.drawable.customactionbar);
		// An elevation of 0 removes the bar's drop shadow.
		actionBar.setElevation(0);
		btninbox= (Button) findViewById(R.id.btninbox);
		btnubahpassword= (Button) findViewById(R.id.btnubahpassword);
		btnubahnohp= (Button) findViewById(R.id.btnubahnohp);
		btnforgotpwd= (Button) findViewById(R.id.btnforgotpwd);
		btntambahunit= (Button) findViewById(R.id.btntambahunit);
		tperumahan= (TextView) findViewById(R.id.tnamaperumahan);
		Mod = new SqlFunction(this);
		// The header is filled once per creation, so it does not refresh when the user returns
		// from another screen. The explicit toString means getsavenamaperumahan must return
		// non-null, or onCreate throws a NullPointerException.
		tperumahan.setText(Mod.getsavenamaperumahan().toString());

		// Html.fromHtml turns the b tags into bold spans, so each label renders bold without a
		// styled string resource.
		btninbox.setText(Html.fromHtml("<b>Inbox</b>"));
		btnubahpassword.setText(Html.fromHtml("<b>Ubah Password</b>"));
		btnubahnohp.setText(Html.fromHtml("<b>Ubah No HP</b>"));
		btnforgotpwd.setText(Html.fromHtml("<b>Lupa Password</b>"));
		btntambahunit.setText(Html.fromHtml("<b>Tambah Akun</b>"));

		// The SDK is initialized before the first request is built. It receives the application
		// context rather than the activity.
		MobileAds.initialize(getApplicationContext(),Func1.AppIDAdMob);
		mAdView = (AdView) findViewById(R.id.adView1);
		// A default request with no targeting; loadAd fetches the ad asynchronously and the view
		// fills in when it arrives.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		btninbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is built from the application context, but startActivity runs on this
				// activity, so the new screen joins the current task without extra flags.
				Intent mulai= new Intent(getApplicationContext(),HistoryLogNotif.class);
				startActivity(mulai);
			}
		});

		btnubahpassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getApplicationContext(),UbahPwd.class);
				startActivity(mulai);
			}
		});
		btnubahnohp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getApplicationContext(),UbahNoHP.class);
				startActivity(mulai);
			}
		});
		btnforgotpwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getApplicationContext(),ForgotPassword.class);
				startActivity(mulai);
			}
		});
		btntambahunit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getApplicationContext(),TambahUnit.class);
				startActivity(mulai);
			}
		});

	}



	/**
	 * Returns true when an active network exists and is connected or connecting. It returns false
	 * when getActiveNetworkInfo gives null, meaning no active network. The call needs the
	 * ACCESS_NETWORK_STATE permission.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}



}
