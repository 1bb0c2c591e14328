/*
 * Shows a stored closed-state message from SqlFunction, or sends the user to Login when that
 * message is empty. onCreate calls getsavepesanclosed up to three times and branches on the
 * result. A null result shows a fixed connection-failure text. Both the send button and the back
 * key simply finish the activity, and any exception during setup appears as a centered toast.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class ClosedPage extends Activity 
{		

	SqlFunction Mod;
	TextView textView1;
	String connString = "";
	String qry = "";
	String IDNya = "";
	Button tbtnlogin; 
	boolean activitySwitchFlag = false;
	String tempEmail = "";
	Func1 refreshProcess;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.closedpage);
	    textView1 = (TextView) findViewById(R.id.textView1);  
	    tbtnlogin = (Button) findViewById(R.id.btnSend);
	    Mod = new SqlFunction(this);
	    
	    try{
	    	// There are three outcomes: null shows the failure text, an empty string (compared
	    	// case-insensitively with "") opens Login, and any other value is displayed.
	    	if(Mod.getsavepesanclosed()!=null ){
	    		if(!Mod.getsavepesanclosed().toString().equalsIgnoreCase("")){
		    		textView1.setText(Mod.getsavepesanclosed().toString());	 
	    		}
	    		else{
	    			// Finishing right after starting Login removes this screen from the back
	    			// stack, so pressing back in Login does not return here.
	    			Intent mulai = new Intent(getApplicationContext(), Login.class);
	    	    	startActivity(mulai);
	    	    	this.finish();
	    		}
	    			
	    	}
	    	else {
	    		textView1.setText("Koneksi gagal, harap coba kembali.");
	    	}
	    	
	    	// The listener is attached even on the Login branch; the button only closes this
	    	// activity.
	    	tbtnlogin.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {
					ClosedPage.this.finish();						
				} 							
			});
 	    	
	    }catch(Exception ex){
	    	Toast toast=Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);  toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
	    }
	    
	}	
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{	
		
	    // Back is consumed by returning true, and the only action is finishing through
	    // BacktoLogin.
	    if ( keyCode == KeyEvent.KEYCODE_BACK )
	    {
	    	activitySwitchFlag = true;
	    	try
	    	{
	    		BacktoLogin();
	    	}catch(Exception ex){
	    		Toast toast=Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);  toast.setGravity(Gravity.CENTER, 0, 0); toast.show();
	    	}
	        return true;
	    }
	    // Returning false for every other key lets default handling continue.
	    return false;
	}
	
	private void BacktoLogin()
	{
    	this.finish();
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // Returns true only when there is an active network that is connected or connecting; a
	    // missing network gives false.
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}

}
