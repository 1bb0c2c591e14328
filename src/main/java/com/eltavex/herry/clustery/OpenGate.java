/*
 * Shows a gate screen. onCreate styles the action bar the same way as the settings screen, fills
 * the header from SqlFunction's getsavenamaperumahan and makes the ImgOpen image respond to taps.
 * A tap only shows a short centered toast saying the gate is open. This code makes no network,
 * database or camera call, and the scan button and result text fields are never bound.
 */
package com.eltavex.herry.clustery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;

public class OpenGate extends AppCompatActivity {
	ImageView ImgOpen;
	TextView tperumahan;
	SqlFunction Mod ;
	Connection conn;
	String connString = "";
	String  qry="";
	private static final int MY_PERMISSIONS_REQUEST_CAMERA = 99;
	Button btnscan;
	TextView thasilscan;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opengate);
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.drawable.customactionbar);
		actionBar.setElevation(0);
		ImgOpen= (ImageView) findViewById(R.id.ImgOpen);
		tperumahan= (TextView) findViewById(R.id.tnamaperumahan);
		// SqlFunction receives the application context here rather than the activity.
		Mod = new SqlFunction(getApplicationContext());
		// The explicit toString means a null from getsavenamaperumahan makes onCreate throw a
		// NullPointerException.
		tperumahan.setText(Mod.getsavenamaperumahan().toString());
		ImgOpen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast toast = Toast.makeText(OpenGate.this, "Gate is open.", Toast.LENGTH_SHORT);
				// Gravity.CENTER with zero x and y offsets moves the toast from its default bottom
				// position to the middle of the screen.
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}




}
