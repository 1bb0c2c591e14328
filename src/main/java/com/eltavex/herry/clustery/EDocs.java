/*
 * Lists documents cached in the local T_Docs table, filters them as the user types, and opens a
 * tapped row's link in another app when the device is online. onCreate builds the list from the
 * database and, if online, runs konek, which posts a per-user log entry when getsavenotifedocs
 * equals "ada". Pull-to-refresh runs ambilulangdata, which calls GetTransEdoc and then rebuilds
 * the list using the current filter text in where. refreshProcess.CP_Proses_Refresh receives "1"
 * before a refresh and "0" once it ends or fails, and the back key finishes the screen only when
 * getsaveprosesrefresh reads "0".
 */
package com.eltavex.herry.clustery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class EDocs extends AppCompatActivity implements AdapterView.OnItemClickListener
{
	
	SqlFunction Mod;
	String connString = "";
	ListView lv;
	TextView tperumahan;
	/**
	 * Shared by both background tasks; it is written on the worker thread and read inside the
	 * konek toast Runnable.
	 */
	String hasil = "";
	EditText tcari;
	String qry = "";
	/**
	 * Holds the current search text so that ambilulangdata can rebuild the list with the same
	 * filter after a refresh.
	 */
	String where = ""; 
	String NilaiJenisPengumuman ="";
	String Nilaiidpelanggan ="";
	SwipeRefreshLayout mSwipeRefreshLayout;
	boolean activitySwitchFlag = false;	
	Func1 refreshProcess;

	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);  
        
        setContentView(R.layout.edocs);  
        
        //actionBar 
        ActionBar actionBar = this.getSupportActionBar();
        // Gives the action bar a white background with only the custom view shown and no elevation
        // shadow.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);
         
        Mod = new SqlFunction(this);
        
        lv = (ListView)findViewById(R.id.listView1); 	
    	tcari = (EditText) findViewById(R.id.tCari);  
    	mSwipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swprefresh);  
    	tperumahan=(TextView) findViewById( R.id.tnamaperumahan);   
    	tperumahan.setText(Mod.getsavenamaperumahan().toString());		 
    	
    	//mencegah refresh
    	refreshProcess.CP_Proses_Refresh("0");    	
    	
    	// An empty criterion becomes the pattern "%%", which matches every row whose judul or ket
    	// is non-null, so the full list appears first.
    	Munculkandata("");	      
    	lv.setOnItemClickListener(this);   	
    	
    	//tampilkan sync
    	if (isOnline())
        {
        	// The sync runs only when online; offline, the screen shows only rows already stored
        	// locally.
        	new konek().execute("");   
        }        	
    			
    	 // Setup refresh listener which triggers new data loading
    	mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() 
    	{
      	
			@Override
			public void onRefresh()
			{				
				try
		    	{		    		
		    		// When offline, the spinner is stopped at once and a toast asks the user to
		    		// check the connection, so no task starts.
		    		if (isOnline())
		            {       	
						// Set before the task starts; ambilulangdata sets it back to "0" on both
						// its success and failure paths.
						refreshProcess.CP_Proses_Refresh("1");    	
						new ambilulangdata().execute("");		 
                    }
		    		else
		    		{
		    			//mencegah refresh
		    			refreshProcess.CP_Proses_Refresh("0");    	
		    			mSwipeRefreshLayout.setRefreshing(false);
		    			
		    			Toast toast=Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);  toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
		    		}		    	
		    	 }catch(Exception ex){Toast toast=Toast.makeText(EDocs.this, ex.getMessage(), Toast.LENGTH_SHORT);  toast.setGravity(Gravity.CENTER, 0, 0); toast.show();}
			}       
    	});
    	
    	mSwipeRefreshLayout.setColorSchemeResources( android.R.color.holo_blue_dark,
				                                     android.R.color.holo_green_light, 
				                                     android.R.color.holo_orange_light, 
				                                     android.R.color.holo_red_light);
	                              
    	//mencari
    	 tcari.addTextChangedListener(new TextWatcher()
         {
          	  @Override
          	  public void afterTextChanged(Editable s) {}
          	  
          	  @Override
          	  public void beforeTextChanged(CharSequence s, int start,  int count, int after) {}
  
          	  @Override
          	  public void onTextChanged(CharSequence s, int start,   int before, int count)
          	  {
          		  where = "";
          		  // Each keystroke queries the database again and replaces the adapter; clearing
          		  // the field returns to the full list.
          		  if (s.length()!=0)
                   {
          			  where = s.toString();
             	      Munculkandata(where); 
                   }else{ Munculkandata(""); }
          	  }   
         });
	}	
	  	
	public boolean isOnline()
	{
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{		
	    if ( keyCode == KeyEvent.KEYCODE_BACK )
	    {
	    	activitySwitchFlag = true;
	    	try
	    	{ 
	    		// While getsaveprosesrefresh is anything other than "0", back does nothing, yet
	    		// the key is still consumed, so the user stays on the screen during a refresh.
	    		if(Mod.getsaveprosesrefresh().toString().equals("0"))
	    		{
	    			BacktoMain();
	    		}
	    		
	    	}catch(Exception ex){
	    		Toast toast=Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);  toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
	    	}
	        return true;
	    }
	    return false;
	}
	
	private void BacktoMain()
	{
		this.finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
		try
		    {
			   // The text of the tapped row's label2 view is used directly as the URL.
			   TextView tlink = (TextView) view.findViewById(R.id.label2); 
			   String Link = tlink.getText().toString();	
			   
			   if (isOnline())
			   {
				   // ACTION_VIEW lets the system choose an app for the URI; if none can handle it,
				   // the exception from startActivity is caught and shown as a toast.
				   Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				   myWebLink.setData(Uri.parse(Link));
				   startActivity(myWebLink);
			   }
			   else
			   {
				   Toast toast=Toast.makeText(EDocs.this, "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
		    	}				  	    	
		    }catch(Exception ex){Toast toast=Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);  toast.setGravity(Gravity.CENTER, 0, 0); toast.show();}		  
			
	}
	
	
    private void Munculkandata(String kriteria)
    {
    	   try
    	   {   
    		    // Each call replaces the whole adapter; if an exception occurs, it is swallowed
    		    // and the previous adapter stays in place.
    		    ArrayAdapter<Model2forEdocs> adapter2forEDocsOnly= new ListviewCustomAdapter2forEDocs(this,getModel(kriteria),false);
    	        lv.setAdapter(adapter2forEDocsOnly); 
    	       
    	   }catch(Exception ex){}
    }
    
    private Model2forEdocs get(String s,String x)
    {
        // Builds one list item from the text and link strings that getModel assembles for each
        // row.
        return new Model2forEdocs(s,x); 
    }
    

    // Prepare
    private ArrayList<Model2forEdocs> getModel(String kriteria)
    {
    	   
    	ArrayList<Model2forEdocs> list = new ArrayList<Model2forEdocs>();
    	   
    	   try
    	   {
    		   
    		    Mod.OpenDB();
    		    String N1="",N2="";   	
    		    
    		    String Qry =  "select "        						
	        				  +" judul head , " 
        					 +" ket isi ," 
        					 +" link link , "
        					 +" deo opr,"            					 
        					 +"dom dom "              	
				             +" from T_Docs where "
				             +" (judul like ? or ket like ? ) "		                     
		                     +" order by dom desc ";
    		    
    		    // The criterion is bound as a parameter, so quotes in the search text cannot alter
    		    // the SQL, but % and _ typed by the user still act as LIKE wildcards; for example,
    		    // "ab" becomes "%ab%" and matches ab anywhere in judul or ket.
    		    String pola = "%" + kriteria + "%";
    			Cursor c = Mod.OurDb.rawQuery(Qry, new String[] { pola, pola });
               
                int iJudul = c.getColumnIndex("head"); 
                int iIsi = c.getColumnIndex("isi"); 
                int iLink = c.getColumnIndex("link");
                int iOpr = c.getColumnIndex("opr");  
                int iDom = c.getColumnIndex("dom"); 
                
                // On an empty result, moveToFirst leaves isAfterLast true, the loop body never
                // runs, and an empty list is returned.
                c.moveToFirst();
                while (c.isAfterLast() == false)
                {
                		// A null judul throws here; the catch below swallows it, and the method
                		// returns whatever rows were added before that point.
                		String Judul = "JUDUL : "+c.getString(iJudul).toUpperCase();                   	
                	  	String Deskripsi = "\nDESKRIPSI : "+c.getString(iIsi);	
                	  	// For example, judul "rapat" and ket "jam 7" give "JUDUL :
                	  	// RAPAT.\nDESKRIPSI : jam 7" as the row text, with link as the second
                	  	// value.
                	  	N1  = Judul + "."+ Deskripsi ;
                	  	N2  = c.getString(iLink);    	
                	   	list.add(get(N1,N2)); 
                	c.moveToNext(); 
                }
                
                c.close();
    		    
    	   }catch(Exception ex){}
    	   return list;
    }
    
    
    /**
     * Background task that sends the per-user log entry; its result goes into hasil.
     */
    public class konek extends AsyncTask
    {    
   	    ProgressDialog dialog;
   	    
        @Override
        protected void onPreExecute()
        {   
        	dialog = new ProgressDialog(EDocs.this);  
        	dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
        	dialog.setTitle("Loading..."); 
        	dialog.setMessage("Mohon Tunggu...");
        	dialog.setCanceledOnTouchOutside(false);  
        }
        
        @Override
        protected Object doInBackground(Object... params)
        {        	
        	hasil = "";      
        	try
        	{  
        		
        		 Mod.OpenDB(); 
        		 // The entry is posted only when the stored flag equals "ada", ignoring case;
        		 // otherwise hasil stays "" and nothing is shown.
        		 if (Mod.getsavenotifedocs().equalsIgnoreCase("ada"))
        		 {
        			    hasil = Mod.PostLogPengumumanPerUser(Mod.getsaveidpelanggan().toString(),
  		 		                                         "masukkan log berita user",
  		 		                                         "edoc");
  	        		    // Any reply other than "done" is shown as a toast; toasts must be created
  	        		    // on the UI thread, hence runOnUiThread.
  	        		    if (!hasil.equalsIgnoreCase("done"))
  	        		    {	   
  	       	              	runOnUiThread(new Runnable() 
  	    	     		    {    	 			    
  									@Override
  	        	     					public void run()
  	        	     					{   		               		 
  	        	     						   Toast toast=Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);  
  	        	     						   toast.setGravity(Gravity.CENTER, 0, 0); 
  	        	     						   toast.show();
  	        	     					}	               
  	        	     		});    				                				                								
  	        		    }    
        		 } 
        		
        		 dialog.dismiss();
	        	
        	}catch(final Exception ex){
        		dialog.dismiss();
        		Log.w("Error connection","" +
       			                ex.getMessage());	
       	       // On failure, the message is logged and also shown to the user on the UI thread.
       	       runOnUiThread(new Runnable() {
 			    
						@Override
         					public void run() {			               		 
         						   Toast toast=Toast.makeText(EDocs.this, ex.getMessage(), Toast.LENGTH_SHORT);    	    						  
           						   toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
         					}               
         		});
        		}
        	
        	return hasil;        	       
        			      
    }
        
    protected void onProgressUpdate(Integer... progress)
    {
       dialog.incrementProgressBy(progress[0]);
    }

    protected void onPostExecute(String results)
    {
         dialog.dismiss(); 
    }
	  }
    
    /**
     * Background task for pull-to-refresh; on both success and failure it stops the spinner and
     * sets the refresh state back to "0".
     */
    public class ambilulangdata extends AsyncTask
    {    
   	    ProgressDialog dialog;
   	    
        @Override
        protected void onPreExecute()
        {   
        	dialog = new ProgressDialog(EDocs.this);  
        	dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
        	dialog.setTitle("Loading..."); 
        	dialog.setMessage("Mohon Tunggu...");
        	dialog.setCanceledOnTouchOutside(false);  
        }
        
        @Override
        protected Object doInBackground(Object... params)
        {
        	
        	// Preset to "0" so that hasil holds "0" if GetTransEdoc throws before assigning it.
        	hasil = "0";    
        	try
        	{      
        		// The value returned by GetTransEdoc is kept in hasil, but the list that follows
        		// is rebuilt from T_Docs, not from hasil.
        		hasil = Mod.GetTransEdoc(Mod.getsavenamaperumahan().toString());
	        	// Holds the worker thread for one second before the UI update is posted.
	        	Thread.sleep(1000);
	        	dialog.dismiss();
	        	runOnUiThread(new Runnable()
		     		    {
		      	   			
						@Override
			     					public void run()
			     					{	                		 
			     						
			     						   // Rebuilding with where keeps the user's filter;
			     						   // stopping the spinner and resetting the state to "0"
			     						   // lets the back key work again.
			     						   Munculkandata(where);
			     						   mSwipeRefreshLayout.setRefreshing(false);	
			     						   
						    		       refreshProcess.CP_Proses_Refresh("0");    	
			     					}	               
			     });    				                				                	
	        	
        	}catch(final Exception ex){
        		dialog.dismiss();
        		Log.w("Error connection","" +
       			                ex.getMessage());	
       	       runOnUiThread(new Runnable() {
 			    
						@Override
         					public void run() {			               		 
         						   // The failure path performs the same reset, so neither the
         						   // spinner nor the back key stays blocked after an error.
         						   mSwipeRefreshLayout.setRefreshing(false);
         						   refreshProcess.CP_Proses_Refresh("0");
         						   Toast toast=Toast.makeText(EDocs.this, ex.getMessage(), Toast.LENGTH_SHORT);    	    						  
           						   toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
         					}               
         		});
        		}
        	
        	return hasil;        	       
        			      
    }
        
    protected void onProgressUpdate(Integer... progress)
    {
       dialog.incrementProgressBy(progress[0]);
    }

    protected void onPostExecute(String results)
    {
         dialog.dismiss(); 
    }
	  }
}
