/*
 * Shows how to pay a bill into a bank virtual account: the saved housing name, the amount due, the
 * chosen bank and the account number are read through SqlFunction, and one instruction text per
 * channel is shown in an expandable list. onCreate opens the database, fills the amount and
 * labels, then calls prepareListData. prepareListData builds three groups (ATM, Mobile Banking,
 * Internet Banking) and fills each one through GetPanduanBayar, which queries T_Panduan_Bayar on
 * Mod.OurDb. Because that query runs inside prepareListData, it happens only after Mod.OpenDB() in
 * onCreate.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Form_VA_Cara_Bayar extends AppCompatActivity {

	Button btnclosed;
	ExpandableListView lvExp;
	List<String> listDataHeader;
	HashMap<String,List<String>> listDataChild;
	ExpandableListAdapter_CaraBayar listAdapter;

	/**
	 * Starts at "0", but onCreate clears it and then replaces it with the saved amount before it
	 * is ever read.
	 */
	String nilaitagihan ="0";
	String hasil="";

	SqlFunction Mod;
	TextView tperumahan, tKet, tKet2, tKet3, tAmount;

	Func1 f;
	/**
	 * Set to true only by the back-key handler; nothing else in this class reads it.
	 */
	boolean activitySwitchFlag = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_va_cara_bayar);

		ActionBar action = getSupportActionBar();
		action.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
		action.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		action.setCustomView(R.drawable.customactionbar);
		action.setElevation(0);

		btnclosed = (Button) findViewById(R.id.btnclosed);

		// get the listview
		lvExp = (ExpandableListView) findViewById(R.id.lvExp);
		tperumahan = (TextView) findViewById(R.id.tnamaperumahan);

		tKet = (TextView) findViewById(R.id.tKet);
		tKet2 = (TextView) findViewById(R.id.tKet2);
		tKet3 = (TextView) findViewById(R.id.tKet3);
		tAmount = (TextView) findViewById(R.id.tAmount);

		Mod = new SqlFunction(Form_VA_Cara_Bayar.this);

		tperumahan.setText(Mod.getsavenamaperumahan().toString());

		// Everything from opening the database to wiring the close button is in one try block. A
		// failure at any step skips the steps after it and shows only a centred toast with the
		// exception message.
		try {

			// The pattern groups thousands and drops the fraction. For example, "1500000" becomes
			// "1,500,000" where the default locale groups with commas, and "150000.6" rounds to
			// "150,001".
			DecimalFormat formatter = new DecimalFormat("#,##0");

			Mod.OpenDB();nilaitagihan="";
			nilaitagihan=Mod.getsaveselectedvaamount();
			tKet.setText("JUMLAH YANG HARUS DIBAYAR : ");
			// Only an empty string takes the fixed "Rp. 0" branch. A non-numeric value makes
			// parseDouble throw, so the catch block runs and the list and close button are never
			// set up.
			if (!nilaitagihan.equalsIgnoreCase("")){
				tAmount.setText("Rp."+formatter.format(Double.parseDouble(nilaitagihan)));
			}
			else{
				tAmount.setText("Rp. 0");
			}

			// preparing list data
			prepareListData();

			listAdapter = new ExpandableListAdapter_CaraBayar(Form_VA_Cara_Bayar.this, listDataHeader, listDataChild);

			// setting list adapter
			lvExp.setAdapter(listAdapter);

			btnclosed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Form_VA_Cara_Bayar.this.finish();
				}
			});
		}
		catch (Exception e){
			e.printStackTrace();
			Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}


	/**
	 * The back key sets the flag, closes the screen and returns true, which marks the event as
	 * consumed. Every other key returns false without further handling here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// writing the Flag to true
			activitySwitchFlag = true;

			finish();

			return true;
		}
		return false;
	}

	/**
	 * Reports true while the active network is connected or still connecting. It returns false
	 * when the system has no active network.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	/**
	 * Returns the ket text of the first T_Panduan_Bayar row whose bank and jenis columns contain
	 * the given words anywhere. SQLite's LIKE ignores ASCII case, so "bca" also matches "BCA".
	 */
	private String GetPanduanBayar(String bank, String jenis){

		String nilai="";

		Cursor cpengaduan=Mod.OurDb.rawQuery("select seq, bank, jenis, ket, deo, dom from T_Panduan_Bayar where bank like '%"+bank+"%'  and jenis like '%"+jenis+"%' limit 1",null);

		int iseq=cpengaduan.getColumnIndex("seq");
		int ibank=cpengaduan.getColumnIndex("bank");
		int ijenis=cpengaduan.getColumnIndex("jenis");
		int iKet=cpengaduan.getColumnIndex("ket");

		// Because of LIMIT 1 the loop runs at most once, so nilai holds that one row's ket. If no
		// row matches, nilai stays "".
		for(cpengaduan.moveToFirst();!cpengaduan.isAfterLast();cpengaduan.moveToNext()){

			nilai = cpengaduan.getString(iKet);

		}
		cpengaduan.close();


		return nilai;
	}


	/*
	 * Preparing the list data
	 */
	private void prepareListData() {
		// Both collections are rebuilt on each call, and the adapter receives these new instances
		// in onCreate.
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("ATM");
		listDataHeader.add("Mobile Banking");
		listDataHeader.add("Internet Banking");



		// Adding child data
		String jenisnya="atm";
		List<String> Listatm = new ArrayList<String>();

		// The saved method name is compared without regard to case, so "bca va" takes the same
		// branch as "BCA VA". Each branch passes a lowercase bank word to GetPanduanBayar with
		// jenis "atm". Only this ATM chain also fills tKet2 and tKet3 with the transfer prompt and
		// "<method> : <account number>".
		if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("BCA VA")){
			Listatm.add(GetPanduanBayar("bca", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Mandiri VA")){
			Listatm.add(GetPanduanBayar("mandiri", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("BRI VA")){
			Listatm.add(GetPanduanBayar("bri", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("CIMB VA")){
			Listatm.add(GetPanduanBayar("cimb", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Permata VA")){
			Listatm.add(GetPanduanBayar("permata", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Maybank VA")){
			Listatm.add(GetPanduanBayar("maybank", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Danamon VA")){
			Listatm.add(GetPanduanBayar("danamon", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Hana VA")){
			Listatm.add(GetPanduanBayar("hana", jenisnya));
			tKet2.setText("Transfer ke nomor Virtual Account berikut :");
			tKet3.setText(Mod.getsaveselectedcarabayar() +" : "+ Mod.getsaveselectedva().toString());
		}



		// Adding child data
		jenisnya="mobile";
		List<String> Listmobile = new ArrayList<String>();

		if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("BCA VA")){
			Listmobile.add(GetPanduanBayar("bca", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Mandiri VA")){
			Listmobile.add(GetPanduanBayar("mandiri", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("BRI VA")){
			Listmobile.add(GetPanduanBayar("bri", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("CIMB VA")){
			Listmobile.add(GetPanduanBayar("cimb", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Permata VA")){
			Listmobile.add(GetPanduanBayar("permata", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Maybank VA")){
			Listmobile.add(GetPanduanBayar("maybank", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Danamon VA")){
			Listmobile.add(GetPanduanBayar("danamon", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Hana VA")){
			Listmobile.add(GetPanduanBayar("hana", jenisnya));
		}





		// Adding child data
		jenisnya="internet";
		List<String> Listinternet = new ArrayList<String>();

		if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("BCA VA")){
			Listinternet.add(GetPanduanBayar("bca", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Mandiri VA")){
			Listinternet.add(GetPanduanBayar("mandiri", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("BRI VA")){
			Listinternet.add(GetPanduanBayar("bri", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("CIMB VA")){
			Listinternet.add(GetPanduanBayar("cimb", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Permata VA")){
			Listinternet.add(GetPanduanBayar("permata", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Maybank VA")){
			Listinternet.add(GetPanduanBayar("maybank", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Danamon VA")){
			Listinternet.add(GetPanduanBayar("danamon", jenisnya));
		}else if (Mod.getsaveselectedcarabayar().equalsIgnoreCase("Hana VA")){
			Listinternet.add(GetPanduanBayar("hana", jenisnya));
		}

		// Children are keyed by the header string at the same index, so the header order above
		// must stay in step with these three puts.
		listDataChild.put(listDataHeader.get(0), Listatm); // Header, Child data
		listDataChild.put(listDataHeader.get(1), Listmobile);
		listDataChild.put(listDataHeader.get(2), Listinternet);

	}
}
