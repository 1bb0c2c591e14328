/*
 * Lists arrears records from T_Unit_Penunggak_IPL 20 rows per page, filtered by a cluster picked
 * in a spinner and by a customer-id substring typed into a text field. onCreate fills the spinner
 * from T_Rekap_IPL and wires the listeners. Each listener changes the shared fields increment,
 * Nilaicluster or Nilaiidpelanggan and then calls Munculkandata, which rebuilds the list through
 * getModel. A swipe-down starts ambilulangdata, which fetches data through Mod.GetPenunggakIPL off
 * the UI thread and reloads the current page. The back key finishes the screen only while
 * Mod.getsaveprosesrefresh() reads "0"; the refresh path passes "1" to func1.CP_Proses_Refresh
 * when it starts and "0" when it ends.
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PenunggakIPL extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
	ListView lv;
	
	Spinner tcluster;
	Func1 func1;
	TextView tperumahan;
    TextView tpaging;
    TextView tmidpaging;
    ImageView prev1;
    ImageView next1;
    ImageView firstpg;
    ImageView lastpg;

    SqlFunction Mod;

    AdView mAdView;
	SwipeRefreshLayout mSwipeRefreshLayout;


    String connString = "";
    String qry = "";
    String Nilaicluster="";
    String Nilaiidpelanggan="";

    
    boolean activitySwitchFlag=false;

    
    int maxRecords   = 500;
    int bootCounter  = 0;
    /**
     * Zero-based page index shared by the paging buttons, the filters and getModel; getModel
     * clamps it at 0 and may lower it when a page is empty.
     */
    int increment    = 0;
    /**
     * After getModel runs, this holds the number of full 20-row pages rather than the row count;
     * the last-page button jumps to that index.
     */
    int Jmlrecord=0;
    int Pgakhir=0;

    String hasil="";
    

    EditText tfilteridpelanggan;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.penunggakipl);
        
       ActionBar actionBar = getSupportActionBar();

		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
 		actionBar.setCustomView(R.drawable.customactionbar);
 		actionBar.setElevation(0);

        Mod = new SqlFunction(this);
		lv = (ListView) findViewById(R.id.listView1);
        tcluster = (Spinner) findViewById(R.id.tJenisPengumuman);
        tfilteridpelanggan = (EditText) findViewById(R.id.tidpelanggan);
        mSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swprefresh);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tpaging   = (TextView) findViewById(R.id.tpaging);
        tmidpaging   = (TextView) findViewById(R.id.tmidpaging);
        prev1    = (ImageView)findViewById(R.id.prev1);
        next1    = (ImageView)findViewById(R.id.next1);
        firstpg    = (ImageView)findViewById(R.id.firstpg);
        lastpg    = (ImageView)findViewById(R.id.lastpg);

        
    	tperumahan.setText(Mod.getsavenamaperumahan().toString());

        MobileAds.initialize(getApplicationContext(), func1.AppIDAdMob);
        mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
          .build();
        mAdView.loadAd(adRequest);


        
        // Passes "0" before any swipe, the same value the refresh path passes when it finishes.
        func1.CP_Proses_Refresh("0");

        try
        {
        	// The first spinner entry "All" is the value getModel treats as no cluster filter; the
        	// other entries are the distinct cluster values in sorted order.
        	List<String> list2 = new ArrayList<String>();
        	list2.add("All");	
        	
           // open
            Mod.OpenDB();

           String N1 = "";

           Cursor c;
           String Qry="select  cluster   from T_Rekap_IPL group by cluster order by cluster";
           c = Mod.OurDb.rawQuery(Qry, null);
           int iId = c.getColumnIndex("cluster");
            if (c.getCount()>0) {
                for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            	   N1 = c.getString(iId);
            	   list2.add(N1);
               }
            }
            c.close();
            ArrayAdapter<String> adaptersingle = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list2);
            adaptersingle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tcluster.setAdapter(adaptersingle);
        }
        catch (Exception e) {e.printStackTrace();Toast error = Toast.makeText(PenunggakIPL.this, e.getMessage(), Toast.LENGTH_SHORT);error.setGravity(Gravity.CENTER, 0, 0);error.show();}

        
    	// Swipe Refresh
    	mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        	@Override
        	public void onRefresh() {
        		try
        		{
                    // "1" is passed before the network check; the offline branch passes "0" again
                    // at once, so the value is not left at "1" when no task starts.
                    func1.CP_Proses_Refresh("1");
                    if(isOnline()) {
                    	// The download runs off the UI thread; the list reload and the stop of the
                    	// swipe indicator happen inside the task.
                    	new ambilulangdata().execute("");
                    }
                    else
                    {
                        func1.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing (false);
                        Toast error = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                        error.setGravity(Gravity.CENTER, 0, 0);
                        error.show();
                    }
        		}
        		catch (Exception e) {Toast error = Toast.makeText(PenunggakIPL.this, e.getMessage(), Toast.LENGTH_SHORT);error.setGravity(Gravity.CENTER, 0, 0);error.show();}
        	}
    	});

    	mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
    	
    	tcluster.setOnItemSelectedListener(this);
    	
        tfilteridpelanggan.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void afterTextChanged(Editable s) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the id filter returns to page 0, because the old page index may lie
                // past the end of the narrower result.
                increment=0;
                Pgakhir=0;
                Nilaiidpelanggan="";
                if (! (s.length()==0))
                {
                	Nilaiidpelanggan=s.toString();
                	Munculkandata( Nilaicluster,Nilaiidpelanggan);
                }
                else
                {
                	Munculkandata( Nilaicluster,"");
                }
				
			}
		});

        prev1.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
            // May reach -1; getModel clamps it back to 0 before building the offset.
            increment--;
            	Munculkandata( Nilaicluster,Nilaiidpelanggan);
           }
        });

           next1.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
              // Can pass the last page; getModel then finds no rows there and steps back one page.
              increment++;
            	Munculkandata( Nilaicluster,Nilaiidpelanggan);
           }
        });
           
          firstpg.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
              increment=0;
            	Munculkandata( Nilaicluster,Nilaiidpelanggan);
           }
        });
          
           lastpg.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
              // Jmlrecord holds full pages. With 45 rows it is 2, giving offset 40 and rows 41 to
              // 45. With 40 rows, offset 40 is empty and getModel steps back to page index 1.
              increment=Jmlrecord;
            	Munculkandata( Nilaicluster,Nilaiidpelanggan);
           }
        });

    		    
    }
    
	public boolean isOnline() {
	    ConnectivityManager cm = 
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // Returns false when there is no active network, which getActiveNetworkInfo reports as
	    // null.
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
	   boolean handled = false;
	   // The back key is always consumed, so default back handling never runs. The screen closes
	   // only through BacktoMain when the saved flag is "0"; otherwise the press is ignored.
	   if (keyCode == KeyEvent.KEYCODE_BACK) { //Back key pressed
		   activitySwitchFlag = true;
		   // ensure refresh already done
		   try
		   {
			   if ( Mod.getsaveprosesrefresh().toString().equals("0") )
			   {
				   BacktoMain();
			   }
		   }
		   catch (Exception e) {Toast error = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);error.setGravity(Gravity.CENTER, 0, 0);error.show();}
		   handled = true;
	   }
	   return handled;
   }

   private void BacktoMain()
   {
	   //Pindah kehalaman utama
	   this.finish();
   }

   private void Munculkandata(String pilihan,String kriteria)
   {
      // Any exception here is dropped, and the previous adapter stays on the list.
      try {
        ArrayAdapter<Model2forEdocs> adapter = new ListviewCustomAdapter2forEDocs(this,
                getModel(pilihan,kriteria));
    
        lv.setAdapter(adapter);
      }
      catch (Exception e) {}
   }
   
   private Model2forEdocs get(String s1,String s2)
   {
      return new Model2forEdocs(s1,s2);
   }

   private ArrayList<Model2forEdocs> getModel(String pilihan,String kriteria) {

	   Integer jmlpage=20;

       if (increment<0)
       {
      	 increment=0;
       }
       
       // Offset of the first row on the page; for example, page index 2 gives offset 40.
       bootCounter = increment*jmlpage;
	
      Integer ix   = bootCounter;

      String LastQry;
      
      // Page 0 uses a plain limit; later pages add an offset.
      if (bootCounter <=0)
      {
         LastQry = " limit "+jmlpage;
      }
      else
      {
         LastQry = " limit "+jmlpage+" offset "+bootCounter;
      }
	   
      Cursor c;

      ArrayList<Model2forEdocs> list = new ArrayList<Model2forEdocs>();

      String Qry = "";

      String N1="",N2="";
      
      String IsiKriteria="";
      
      try {
        // open
        Mod.OpenDB();

        IsiKriteria="";
        
        // Both filters are substring LIKE matches, so a cluster value of A also matches any
        // cluster containing A. Single quotes are doubled to keep the value inside the SQL
        // literal.
        if ( !pilihan.equals("All"))
        {
        	IsiKriteria=" where clusterpenunggak like '%"+pilihan.replace("'", "''")+"%' ";
        }

        if ( !kriteria.equals("") )
        {
        	if ( !IsiKriteria.equals("") )
        	{
        		IsiKriteria=IsiKriteria+ " and idcustpenunggak like '%"+kriteria.replace("'", "''")+"%' ";
        	}
        	else
        	{
        		IsiKriteria= " where idcustpenunggak like '%"+kriteria.replace("'", "''")+"%' ";
        	}
        }
        
        // This first query only checks whether the requested page has any rows.
        Qry="select  idcustpenunggak  from T_Unit_Penunggak_IPL"+ IsiKriteria +" order by  nourutpenunggak  asc  "+LastQry;
        
        c = Mod.OurDb.rawQuery(Qry, null);

        // An empty page means the index ran past the end, so it steps back one page and rebuilds
        // the limit clause. With 45 rows, index 3 (offset 60) becomes index 2 (offset 40). With no
        // matching rows at all the index drops to -1, the plain limit is used, and the next call
        // clamps it to 0.
        if (c.getCount()==0)
        {
          increment--;
          Pgakhir=increment;
          bootCounter = increment*jmlpage;
          ix = bootCounter;
          
          if (bootCounter <=0)
          {
           LastQry = " limit "+jmlpage;
          }
          else
          {
           LastQry = " limit "+jmlpage+" offset "+bootCounter;
          }
        }
        
        c.close();
        
        // Counts every matching row, ignoring the page limit.
        Jmlrecord=0;
        Qry ="select idcustpenunggak as idcust from T_Unit_Penunggak_IPL"+IsiKriteria;

        c = Mod.OurDb.rawQuery(Qry, null);
        if (c.getCount()>0)
        {
          Jmlrecord = c.getCount();
        }
        c.close();
        
        tpaging.setText("");
        tmidpaging.setText("");
        if(Jmlrecord>0)
        {
            // Turns the row count into pages. 45 rows give Sisa 5 and Jmlrecord 2, shown as "x of
            // 3"; 40 rows give exactly 2. With no rows, both paging labels stay empty.
            Integer Sisa = Jmlrecord%jmlpage;
            Jmlrecord = Jmlrecord/jmlpage;
            tmidpaging.setText(" "+(increment+1)+" ");
            
            if (Sisa>0)
            {
                tpaging.setText((increment+1)+" of "+(Jmlrecord+1));
            }
            else
            {
                tpaging.setText((increment+1)+" of "+Jmlrecord);
            }
        }

        
   	    
        // Amounts get grouping separators and no decimals; for example, 1500000 shows as 1,500,000
        // in a locale that groups with commas.
        DecimalFormat formatter = new DecimalFormat("#,##0");
        
        Qry="select  idcustpenunggak, namacustpenunggak, clusterpenunggak , jmlbulanpenunggak, jmlnilaipenunggak, nourutpenunggak from T_Unit_Penunggak_IPL"+ IsiKriteria +" order by  nourutpenunggak  asc  "+LastQry;
        c = Mod.OurDb.rawQuery(Qry, null);
        int iIDCUst =    c.getColumnIndex("idcustpenunggak");
        int iNamaCust =    c.getColumnIndex("namacustpenunggak");
        int iCluster =    c.getColumnIndex("clusterpenunggak");
        int iJmlBulan =    c.getColumnIndex("jmlbulanpenunggak");
        int iJmlNilai = c.getColumnIndex("jmlnilaipenunggak");
        int iNoUrut = c.getColumnIndex("nourutpenunggak");
        if (c.getCount()>0) {
            	for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            		ix++;
            		
            		// Each row has two text parts: the number, upper-cased id, name and cluster,
            		// then the months overdue and the total amount.
            		N1 = "No : "+c.getString(iNoUrut)+"\n"+c.getString(iIDCUst).toUpperCase()+" : "+c.getString(iNamaCust).toUpperCase()+".\nCLUSTER : "+c.getString(iCluster).toUpperCase()+".";
            		// A null or non-numeric amount makes parseDouble throw; the catch below shows
            		// a toast, and the rows built so far are still returned.
            		N2 = "Jumlah Bulan : "+c.getString(iJmlBulan)+" bulan, Jumlah Tagihan : "+formatter.format(Double.parseDouble(c.getString(iJmlNilai)))+".";
            		list.add(get( N1,N2));
            	}
          	   }
          	 c.close();
            	
             } catch (Exception e) {
            	 Toast error = Toast.makeText(PenunggakIPL.this, e.getMessage(), Toast.LENGTH_SHORT);error.setGravity(Gravity.CENTER, 0, 0);error.show();
              }
          	 
          	 return list;
  }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    	// The cluster filter comes from the spinner and the id filter is re-read from the text
    	// field; paging then restarts at page 0.
    	Nilaicluster=parent.getItemAtPosition(pos).toString();
    	Nilaiidpelanggan=tfilteridpelanggan.getText().toString();
        increment=0;
        Pgakhir=0;
        Munculkandata(Nilaicluster,Nilaiidpelanggan);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    
    /**
     * Swipe-refresh worker: it downloads data for Mod.getsavenamaperumahan() and shows any result
     * other than done.. as a toast. It then rebuilds the current page and stops the swipe
     * indicator on the UI thread.
     */
    public class ambilulangdata extends AsyncTask{
    	 ProgressDialog dialog;

    	 @Override
    	 protected void onPreExecute() {
    	  dialog = new ProgressDialog(PenunggakIPL.this);
    	  dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	  dialog.setTitle("Loading...");
    	  dialog.setMessage("Mohon Tunggu...");
    	  dialog.setCanceledOnTouchOutside(false);
    	 }

    	 @Override
    	 protected Object doInBackground(final Object... args) {
             // Starts as "0", so the returned value is set even when GetPenunggakIPL throws.
             hasil="0";
    	  try {

              hasil=Mod.GetPenunggakIPL(Mod.getsavenamaperumahan().toString());
              if( !hasil.equalsIgnoreCase("done..") )
              {
                  // Toasts have to be shown from the UI thread, so this background method posts
                  // them through runOnUiThread.
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          Toast error = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);error.setGravity(Gravity.CENTER, 0, 0);error.show();
                      }
                  });
              }

            dialog.dismiss();

            runOnUiThread(new Runnable() {
             public void run() {
            	// The reload uses whatever filters and page index are current when the download
            	// ends.
            	Munculkandata(Nilaicluster,Nilaiidpelanggan);
              	mSwipeRefreshLayout.setRefreshing (false);
                  func1.CP_Proses_Refresh("0");
             }});
    	   } catch (final Exception e) {
    		   dialog.dismiss();
    		   Log.w("Error connection", ""+e.getMessage());

    		   // On failure the refresh flag is still reset to "0" so the back key works again,
    		   // and the swipe indicator is stopped.
    		   runOnUiThread(new Runnable() {
    			   public void run() {
    				   Toast error = Toast.makeText(PenunggakIPL.this, e.getMessage(), Toast.LENGTH_SHORT);error.setGravity(Gravity.CENTER, 0, 0);error.show();
    				   mSwipeRefreshLayout.setRefreshing (false);
    				   func1.CP_Proses_Refresh("0");
    			   }});
    	  }
    	  return hasil;
    	 }

     protected void onProgressUpdate(Integer... progress) {
      dialog.incrementProgressBy(progress[0]);
     }

     protected void onPostExecute(String results) {
       dialog.dismiss();
          func1.CP_Proses_Refresh("0");
     }
    }


    
}
