/*
 * Lets a user who came through the forgot-password flow set a new password. onClick checks that
 * both fields are filled and equal and that a network is present, stores the new password in
 * passbarunya, then starts konek. konek first sends the email saved for the forgotten password to
 * the server, and only when the reply is "done.." posts the new password for that email, closing
 * the screen when that reply is "done". Every outcome is reported with a toast posted to the UI
 * thread.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ResetPassword extends Activity implements View.OnClickListener  {
	
	 SqlFunction Mod;
	
	 EditText tpassbaru,tpassbaru2;
	 Button tbtnsubmit;
	 String connString = "";
	 String hasil="",qry="";
	 String passbarunya="";
	 String TempIDforgot="";
	boolean activitySwitchFlag=false;

	Func1 functions;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpassword);
		tpassbaru = (EditText) findViewById(R.id.tpassbaru);
		tpassbaru2 = (EditText) findViewById(R.id.tpassbaru2);
		tbtnsubmit = (Button) findViewById(R.id.btnsubmit);
		Mod = new SqlFunction(this);
		tbtnsubmit.setOnClickListener(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is swallowed, so this screen cannot be left with the back key.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        activitySwitchFlag = true;
	        return true;
	    }
	    return false;
	}
    private void BacktoForgotPwd() {
        // Opens the forgot-password screen by an intent action string, which must match an intent
        // filter declared for that screen.
        Intent mulai = new Intent("com.eltavex.herry.clustery.ForgotPassword");
        startActivity(mulai);
    }
	@Override
	public void onClick(View v) {
		switch  (v.getId()) {
		  case R.id.btnsubmit: // jika tombol submit ditekan
            if (isOnline()) {
                Boolean cek = true;
				String pass1 = tpassbaru.getText().toString();
				String pass2 = tpassbaru2.getText().toString();

				// The checks run in this order: empty new password, empty confirmation, mismatch.
				// The first failure shows a toast, focuses a field, and break leaves the switch,
				// so the later checks and the task are skipped.
				if (tpassbaru.getText().toString().isEmpty()) {
                    final Toast toast = Toast.makeText(getApplicationContext(), "Password Baru harap diisi.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    cek = false;
                    tpassbaru.requestFocus();
                    break;
                } else if (tpassbaru2.getText().toString().isEmpty()) {
                    final Toast toast = Toast.makeText(getApplicationContext(), "Confirm Password harap diisi.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    cek = false;
                    tpassbaru2.requestFocus();
                    break;
                } else if (!pass1.equals(pass2)) {
                    final Toast toast = Toast.makeText(getApplicationContext(), "Password baru tidak sama harap diperbaiki.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    cek = false;
                    tpassbaru2.requestFocus();
                    break;
                }

                if (cek) {
                    // Either field would do, since they are equal at this point. The value is
                    // stored in a field because the background task reads it later.
                    passbarunya = tpassbaru2.getText().toString();
					new konek().execute("");
                }
            }else{
                final Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
			break;
		}
	}
	public boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	public class konek extends AsyncTask {
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(ResetPassword.this);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setTitle("Loading...");
			dialog.setMessage("Mohon Tunggu...");
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		@Override
		protected Object doInBackground(Object... params) {
			// hasil is a field, so the toast at 457 shows whatever value it holds when that
			// runnable runs on the UI thread.
			hasil="0";
			String idpelanggantemp = "";
			try {
				Boolean cekdata = false;
				// The saved user and va are cleared before the server check, so a failed check
				// leaves both empty.
				Mod.setsaveva("");
				Mod.setsaveuser("");
				//koneksi ke server.
				hasil= Mod.PostCekEmail(Mod.getsaveemailforgotpwd().toString(), "cek email2",functions.URL_POST_SAVE_DATA1);
				// Only the reply "done.." counts, with case ignored; any other reply goes to the
				// "Username incorrect." branch.
				if (hasil.equalsIgnoreCase("done..")) {
					cekdata = true;
					// masukkan nilai id pelanggan ke dalam variable
					idpelanggantemp = Mod.getsaveemailforgotpwd().toString();
				}
				if (cekdata){
					hasil="1";
					// Buat untuk reset password
					Mod.setsaveuser(idpelanggantemp);
					// The reset call's success reply is compared against "done", without the dots
					// that the email check expects.
					hasil= Mod.PostUpdateResetPassword(passbarunya,idpelanggantemp, "update reset password", "");
					// On any other reply the server's own text is shown and the task returns
					// early, leaving the screen open for another try.
					if (!hasil.equalsIgnoreCase("done")){
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								final Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
						});
						dialog.dismiss();
						return hasil;
					}
					dialog.dismiss();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							final Toast toast = Toast.makeText(getApplicationContext(), "Reset Password Berhasil, harap login ulang dengan password baru.", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					});
					// Closes the screen after a successful reset; the toast queued just before
					// still shows after the activity finishes.
					finish();
				}else{
					dialog.dismiss();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							final Toast toast = Toast.makeText(getApplicationContext(), "Username incorrect.", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					});
				}
				
			} catch (final Exception e) {
				// Connection or server errors show the exception message, and hasil keeps whatever
				// value it was last given.
				dialog.dismiss();
				Log.w("Error connection", "" + e.getMessage());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						final Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				});
			}
			return hasil;
		}
		protected void onProgressUpdate(Integer... progress) {
			dialog.incrementProgressBy(progress[0]);
		}
		protected void onPostExecute(String results) {
			dialog.dismiss();
		}
	}
}
