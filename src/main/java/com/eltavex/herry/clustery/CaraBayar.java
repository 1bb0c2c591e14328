/*
 * Builds payment instructions in HTML from the first two bank accounts stored locally, the saved
 * virtual account and the customer ID, then shows them in a TextView. onCreate sets up the action
 * bar, the saved name and an ad. It then opens the database through SqlFunction and reads
 * T_Rekening_Bank in seq order into the bank 1 and bank 2 fields. Finally it picks one of two text
 * templates depending on whether a virtual account is saved.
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
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.sql.Connection;

public class CaraBayar extends AppCompatActivity implements View.OnClickListener {

	
	Connection conn;
	SqlFunction Mod;
	Button btnbca, btnmandiri;
	LinearLayout.LayoutParams layoutparamstbca;
	LinearLayout.LayoutParams layoutparamstmandiri;
	AdView mAdView;
	Func1 f;
	
	String connString="";
	String qry="";
	String varpasslama="";
	String varpassbaru="";
	Integer tinggi=0;
	TextView tbca, tmandiri, tperumahan;
	/**
	 * Details of the first two accounts in seq order. They stay empty strings when there are fewer
	 * rows or the query fails, and the text then shows blank fields.
	 */
	String NamaBank1="";
	String NamaBank2="";
	String NoRek1="";
	String NoRek2="";
	String Cabang1="";
	String Cabang2="";
	String AtasNama1="";
	String AtasNama2="";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carabayar);
		
		    ActionBar mActionBar = getSupportActionBar();
	        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
	        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	        mActionBar.setCustomView(R.drawable.customactionbar);
	        getSupportActionBar().setElevation(0);
				
		  tbca=(TextView)findViewById(R.id.tbca);
		  this.tperumahan=(TextView)findViewById(R.id.tnamaperumahan);
		  // Built with this activity as context before the saved name is shown and before OpenDB
		  // is called below.
		  Mod=new SqlFunction(CaraBayar.this);
		  this.tperumahan.setText(Mod.getsavenamaperumahan().toString());
		
		  // Unlike in CCTV, the ad setup here is not inside a try, so an exception stops onCreate.
		  MobileAds.initialize(getApplicationContext(), f.AppIDAdMob);
		  mAdView = (AdView) findViewById(R.id.adView1);
          AdRequest adRequest = new AdRequest.Builder()
                  .build();
          mAdView.loadAd(adRequest);
		  
      		  
		String IsiText;
		try
		{
			// OpenDB must run before OurDb is used. Any failure from here up to close is only
			// printed, which leaves the bank fields empty.
			Mod.OpenDB();
			
			String query="select  namabank, cabang, norek, atasnama from T_Rekening_Bank"+
				" order by seq";
          
			int iNamabank,iCabang,iNorek,iAn;
			// Row counter starting at 1; only rows 1 and 2 are kept, and later rows are read and
			// skipped. Example: with three rows at seq 5, 7 and 9, bank 1 comes from seq 5 and
			// bank 2 from seq 7.
			Integer Nourut=1;
			Cursor c1=Mod.OurDb.rawQuery(query,null); 
			// Column indexes are looked up once by name before the loop reads each row.
			iNamabank=(int)c1.getColumnIndex("namabank");
			iCabang=(int)c1.getColumnIndex("cabang");
			iNorek=(int)c1.getColumnIndex("norek");
			iAn=(int)c1.getColumnIndex("atasnama");
			
			// the first two accounts fill bank 1 and bank 2
			if(c1.getCount()>0){
				c1.moveToFirst();			
				  while(!c1.isAfterLast()){	
					  if (Nourut.equals(1))
					  {
						  NamaBank1=c1.getString(iNamabank);
						  NoRek1=c1.getString(iNorek);
						  Cabang1=c1.getString(iCabang);
						  AtasNama1=c1.getString(iAn);
					  }
					  else if (Nourut.equals(2))
					  {
						  NamaBank2=c1.getString(iNamabank);
						  NoRek2=c1.getString(iNorek);
						  Cabang2=c1.getString(iCabang);
						  AtasNama2=c1.getString(iAn);
					  }
		                 // Counter and cursor advance together, so Nourut always matches the row
		                 // being read.
		                 Nourut++;
		                 c1.moveToNext();
				  }
			}
			c1.close();	
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
			// When no virtual account is saved, the text lists the two bank transfers. Otherwise it
			// adds the virtual account option first and numbers the banks 2 and 3.
			if (Mod.getsaveva().toString().equals(""))
			{
				// Without a virtual account there are two numbered bank transfers. Each asks the
				// payer to put the saved customer ID in the transfer note and then confirm the
				// payment in the app.
				IsiText="<b>CARA PEMBAYARAN IPL</b><br/><br/>"+
						"<b>1. Transfer Bank "+ NamaBank1+"</b><br/>"+
						"&nbsp;&nbsp;* Lakukan Transfer ke rekening sbb :<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;<b>No Rekening : "+ NoRek1+"</b><br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;Bank        : "+ NamaBank1+"<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;Cabang      : "+ Cabang1+"<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;Atas nama   : "+ AtasNama1+"<br/>"+
						"&nbsp;&nbsp;* Dibagian Keterangan Cantumkan ‘IDAccount’ <br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;contoh:"+ Mod.getsaveidpelanggan().toString() +";<br/>"+
						"&nbsp;&nbsp;* Lakukan Konfirmasi Pembayaran melalui aplikasi ini.<br/><br/>"+
						"<b>2. Transfer Bank "+ NamaBank2+"</b><br/>"+
						"&nbsp;&nbsp;* Lakukan Transfer ke rekening sbb :<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;<b>No Rekening : "+ NoRek2+"</b><br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;Bank        : "+ NamaBank2+"<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;Cabang      : "+ Cabang2+"<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;Atas nama   : "+ AtasNama2+"<br/>"+
						"&nbsp;&nbsp;* Dibagian Keterangan Cantumkan ‘IDAccount’<br/>"+
						"&nbsp;&nbsp;&nbsp;&nbsp;contoh:"+ Mod.getsaveidpelanggan().toString() +";<br/>"+
						"&nbsp;&nbsp;* Lakukan Konfirmasi Pembayaran melalui aplikasi ini.<br/><br/> <font color='gray'></font>"; 
			}
			else
			{
			// With a virtual account, option 1 gives ATM steps using the saved number, and the two
			// banks become options 2 and 3.
			IsiText="<b>CARA PEMBAYARAN IPL</b><br/><br/>"+				   
					"<b>1. Virtual Account BCA</b><br/>"+
					"Cara membayar via ATM BCA:<br/>"+
					"&nbsp;&nbsp;* Di menu utama, pilih \"TransaksiLainnya\".<br/>"+
					"&nbsp;&nbsp;* Pilih menu \"Transfer\".<br/>"+
					"&nbsp;&nbsp;* Pilih menu \"ke Rek BCA Virtual Account\".<br/>"+
					"&nbsp;&nbsp;* Masukkan Nomor Virtual Account : "+ Mod.getsaveva().toString() +"<br/>"+
					"&nbsp;&nbsp;* Konfirmasi pembayaran dengan menekan pilihan Ya.<br/><br/>"+
					
					"<b>2. Transfer Bank "+ NamaBank1+"</b><br/>"+
					"&nbsp;&nbsp;* Lakukan Transfer ke rekening sbb :<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;<b>No Rekening : "+ NoRek1+"</b><br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;Bank        : "+ NamaBank1+"<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;Cabang      : "+ Cabang1+"<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;Atas nama   : "+ AtasNama1+"<br/>"+
					"&nbsp;&nbsp;* Dibagian Keterangan Cantumkan ‘IDAccount’ <br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;contoh:"+ Mod.getsaveidpelanggan().toString() +";<br/>"+
					"&nbsp;&nbsp;* Lakukan Konfirmasi Pembayaran melalui aplikasi ini.<br/><br/>"+
					"<b>3. Transfer Bank "+ NamaBank2+"</b><br/>"+
					"&nbsp;&nbsp;* Lakukan Transfer ke rekening sbb :<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;<b>No Rekening : "+ NoRek2+"</b><br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;Bank        : "+ NamaBank2+"<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;Cabang      : "+ Cabang2+"<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;Atas nama   : "+ AtasNama2+"<br/>"+
					"&nbsp;&nbsp;* Dibagian Keterangan Cantumkan ‘IDAccount’<br/>"+
					"&nbsp;&nbsp;&nbsp;&nbsp;contoh:"+ Mod.getsaveidpelanggan().toString() +";<br/>"+
					"&nbsp;&nbsp;* Lakukan Konfirmasi Pembayaran melalui aplikasi ini.<br/><br/> <font color='gray'></font>"; 
			}
			// Html.fromHtml turns the tags and &nbsp; entities into styled text for the TextView.
			tbca.setText(Html.fromHtml(IsiText));
		
	}
 	
 	@Override
 	public void onClick(View arg0) {
 		
 	}
 	
 	/**
 	 * True when an active network exists and is connected or connecting; false when there is no
 	 * active network.
 	 */
 	public boolean isOnline() 
 	{
 	    ConnectivityManager cm = (ConnectivityManager) 
 	      getSystemService(Context.CONNECTIVITY_SERVICE);
 	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
 	    return netInfo != null && netInfo.isConnectedOrConnecting();
 	}


}
