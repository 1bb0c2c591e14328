/*
 * Tells the user that a newer version is available and shows the version string that SqlFunction
 * saved. When a network is present, the button opens the app's store listing through a view
 * intent. The back key closes the screen through BacktoLogin. Other keys are not consumed, so the
 * system handles them.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class UpdatedPage extends Activity implements OnClickListener{
    SqlFunction Mod;
    Func1 f;
    TextView textView1;
    Button tbtnlogin;
    String connString = "";String qry = "";
    String IDNya="";
    String tempEmail="";
    boolean activitySwitchFlag=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedpage);
        textView1=(TextView) findViewById(R.id.textView1);
        tbtnlogin=(Button)findViewById(R.id.btnSend);


        Mod = new SqlFunction(this);
        // The version comes from Mod.getsaveapkversionserver(), which must already be stored when
        // this screen opens.
        textView1.setText("Versi terbaru ecluster (" + Mod.getsaveapkversionserver() + ") sudah tersedia.\nSilahkan lakukan update.");

        tbtnlogin.setOnClickListener(this);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True only for the back key, which marks it as handled; every other key returns false.
        boolean retVal=true;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            activitySwitchFlag=true;
            try {
                // Closing the screen is wrapped so any exception becomes a toast instead of a
                // crash.
                BacktoLogin();
            }catch (Exception e){
                Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }else{
            retVal=false;
        }
        return retVal;
    }
    private void BacktoLogin() {
        finish();
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btnSend:
                if (isOnline()== true)
                {
                    String Link = "https://play.google.com/store/apps/details?id=com.eltavex.ecluster";
                    // ACTION_VIEW with a web URI lets the system pick the app that opens the
                    // listing.
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                    myWebLink.setData(Uri.parse(Link));
                    startActivity(myWebLink);
                }
                else{
                    // Offline presses only show this toast and open nothing.
                    Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Same rule as elsewhere: connected or connecting counts as online, and a null active network
     * counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
