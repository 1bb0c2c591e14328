/*
 * Signs a user in by email. On start it prefills the last user from the local login table and
 * stores the Firebase messaging token; the login button hands the entered email to the background
 * task konek. konek runs server checks (PostCekStatusAktifPerumahan, then the user lookups),
 * caches server data into the local database and registers the push token. It then compares the
 * app's version codes and routes to the closed, update or verification screen, inserting and
 * mailing a one-time code where needed. Steps pass results through SqlFunction's saved values and
 * the shared hasil field.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

/**
 * Acts as its own click listener for the login, sign-up and forgot-password views, and onClick
 * dispatches on the view id.
 */
public class Login extends Activity implements View.OnClickListener
{
	EditText tid,tpass;
	Button tbtnlogin,tbtnsignup;
	TextView tforgot;
	SqlFunction Mod;
	String connString="";
	String qry="";

	Func1 f;

	/**
	 * Reset to "0" at the start of every login attempt and compared with "1" to choose the
	 * direct-to-verification route.
	 */
	String PertamaLogin =  "0";
	String paramemailnya = "";
	/**
	 * Holds the latest server reply. The background task overwrites it after each call, and toasts
	 * posted to the UI thread read it when they run.
	 */
	String hasil = "";
	String paramidunit;
	String pesanerror = "";
	String ambilidunit = "";
	String IdPerumahan = "";
	byte[] bytesgbr;
	String tempbyte = "";
	Boolean cekdata = false;
	/**
	 * Static, so the entered email and password outlive this activity instance; idnya is the key
	 * passed to every server lookup in konek.
	 */
	private static String idnya = "" ;
	private static String passnya = "" ;
	/**
	 * Compared after login: a server code greater than the local one sends the user to UpdatedPage
	 * instead of the OTP steps.
	 */
	Integer vcodelokal = 0;
	Integer vcodesvr = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		tid = (EditText) findViewById(R.id.tid);
		tpass = (EditText) findViewById(R.id.tpass);
		tbtnlogin = (Button) findViewById(R.id.btnlogin);
		tbtnsignup = (Button) findViewById(R.id.btnsignup);
		tforgot = (TextView) findViewById(R.id.tForgotpass);
		// Created before any other call uses it; the saved forgot-password id is cleared so a new
		// login starts without it.
		Mod = new SqlFunction(Login.this);
		Mod.setsaveidforgotpwd("");

		try {

			Mod.OpenDB();
			String tempusernya = "";
			qry = "select  " + Mod.RowTloguserlogin + " user from " + Mod.DbTableTLogLogin;

			// The loop walks every row and keeps the last user value, so the last row returned
			// wins. An empty table leaves tempusernya empty and puts focus on the email field.
			Cursor c = Mod.OurDb.rawQuery(qry, null);
			int iuser = c.getColumnIndex("user");

			c.moveToFirst();
			while (c.isAfterLast() == false) {
				tempusernya = c.getString(iuser);
				c.moveToNext();
			}

			c.close();
			// Stores the token before any login so konek can read it back through getsavetokenfcm.
			onTokenRefresh();
			if (!tempusernya.equalsIgnoreCase("")) {
				tid.setText(tempusernya);
				tpass.requestFocus();
			} else {
				tid.requestFocus();
			}

			if (!paramemailnya.equalsIgnoreCase("")) {
				tid.setText(paramemailnya);
			}

			// Reports the installed versionName and versionCode. Any failure in this block,
			// including the database read, is swallowed, so the listeners below are still
			// attached.
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;
			int verCode = pInfo.versionCode;
			f.CP_APK_CLIENT_VERSION(version,Integer.toString(verCode));
		}
		catch (Exception e)
		{

		}

		tbtnlogin.setOnClickListener(this);
		tbtnsignup.setOnClickListener(this);
		tforgot.setOnClickListener(this);

	}


	/**
	 * getToken can return null when no token has been issued yet; konek null-checks the stored
	 * value before registering it.
	 */
	public  void onTokenRefresh()
	{
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		Log.d("kokokok", "Refreshed tokennya nih");
		Mod.setsavetokenfcm(refreshedToken);

	}


	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnlogin:
				// Only the email field is required; an empty password is still passed on.
				if(this.isOnline())
				{
					cekdata = false;
					Boolean  cek = true;
					if  ( tid.getText().toString().isEmpty() )
					{
						Toast toast = Toast.makeText(getApplicationContext(),"Email harap diisi.", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0,0);
						toast.show();
						cek = false;
						tid.requestFocus();
					}
					if  ( cek == true) {
						onTokenRefresh();
						// Stored in static fields because konek reads them on its background
						// thread instead of taking them as execute parameters; the empty string
						// given to execute is never read.
						idnya = tid.getText().toString() ;
						passnya = tpass.getText().toString() ;
						cekdata = false;
						paramemailnya = tid.getText().toString();
						new konek().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"");
					}
				}
				else
				{
					Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				break;
			case R.id.tForgotpass :
				Intent mulai  = new Intent(getApplicationContext(), ForgotPassword.class);
				startActivity(mulai);
				break;

			case R.id.btnsignup:
				// Clears the saved cluster id so Signup starts without one.
				Mod.setsaveidcluster("");
				mulai  = new Intent(getApplicationContext(), Signup.class);
				startActivity(mulai);
				break;
		}
	}
	/**
	 * getActiveNetworkInfo returns null when there is no active network, which counts as offline;
	 * a network that is still connecting counts as online.
	 */
	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting())
		{
			return true;
		}
		return false;
	}


	/**
	 * Runs the whole login on a background thread behind a horizontal progress dialog with a
	 * maximum of 100. onPreExecute, doInBackground and onPostExecute run in that order.
	 */
	public class konek extends AsyncTask<String,Integer,String>
	{
		ProgressDialog dialog;
		String SubjectMail = "";

		@Override
		protected void onPreExecute()
		{
			dialog = new ProgressDialog(Login.this);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setTitle("Loading...");
			dialog.setMessage("Mohon Tunggu...");
			dialog.setCanceledOnTouchOutside(false);
			dialog.setMax(100);
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params)
		{

			// Starts at "0", so an exception before any server reply makes the task return "0".
			hasil = "0";
			pesanerror = "";
			try
			{

				// Clears the session values from an earlier login so they are not carried into
				// this attempt.
				Mod.setsaveva("");
				Mod.setsaveidpelanggan("");
				Mod.setsavenamapelanggan("");
				Mod.setsaveuser("");
				Mod.setsavenamaperumahan("");


				Mod.setsaveposisicluster("");
				PertamaLogin = "0";
				// This local shadows the field of the same name and carries the check result
				// through the rest of this method; the field keeps the value set in onClick.
				Boolean cekdata;

				// Any reply other than "done" ends the attempt at ClosedPage and returns that
				// reply.
				hasil = Mod.PostCekStatusAktifPerumahan(idnya,"get status aktif perumahan",f.URL_POST_SAVE_DATA1);
				if (!hasil.equalsIgnoreCase("done")) {
					Intent mulai = new Intent(getApplicationContext(), ClosedPage.class);
					startActivity(mulai);
					cekdata = false;
					finish();
					return hasil;
				} else {
					cekdata = true;
					// This reply stays in hasil only until the next call overwrites it, and it
					// does not affect the route.
					hasil = Mod.PostCekMultiUnit(idnya, "", "cek multiunit", f.URL_POST_SAVE_DATA1);
				}


				if (cekdata == true )
				{
					cekdata = false;
					// The email counts as registered if either label returns "done"; the second
					// label is tried only when the first fails.
					hasil = Mod.PostUserNopass(idnya, "cek user1 nopass", f.URL_POST_SAVE_DATA1);
					if (hasil.equalsIgnoreCase("done")) {
						cekdata = true;
					}

					if (cekdata == false) {
						hasil = Mod.PostUserNopass(idnya, "cek user2 nopass", f.URL_POST_SAVE_DATA1);
						if (hasil.equalsIgnoreCase("done")) {
							cekdata = true;
						}
					}
				}



				if  (cekdata == true )
				{
					hasil = "1";

					hasil = Mod.CariUserMultiUnit(idnya);

					// SecStatus below reads this saved flag, which is set to "no" before the
					// server checks run.
					Mod.setsaveflagsecurity("no");



					Mod.setsavecekfirstlogin("0");
					hasil = Mod.PostCekFlagSecurity(Mod.getsaveuser().toString(),"cek first login",f.URL_POST_SAVE_DATA1);

					Mod.setsaveposisitabmain("0");

					String tempidpelanggan = Mod.getsaveidpelanggan().toString();

					// With no saved id pelanggan, all syncing and token registration are skipped,
					// but the flow still continues to the version and OTP steps.
					if  (!tempidpelanggan.equals(""))
					{
						Mod.setsaveemailuser(idnya);
						hasil = Mod.GetDetailVaccUser(Mod.getsaveidpelanggan().toString());

						Thread.sleep(500);

						hasil  = Mod.GetDetailUser(idnya);

						hasil = Mod.PostCekFlagSecurity(Mod.getsaveidpelanggan().toString(),"cek flag security",f.URL_POST_SAVE_DATA1);

						String Nilaitoken = Mod.getsavetokenfcm();
						// Registration is skipped when the stored token is null. A failed
						// registration only shows a toast and does not stop the login.
						if (Nilaitoken != null)
						{
							hasil = Mod.PostInsertFcm(idnya, Nilaitoken,"masukkan fcm", "");
							if (!hasil.equalsIgnoreCase("done"))
							{
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
									}
								});
							}


							// When the saved security flag is "yes", the same token is registered
							// a second time under the security label.
							if  (Mod.getsaveflagsecurity().toString().equals("yes"))
							{
								hasil = Mod.PostInsertFcm(idnya, Nilaitoken,"masukkan fcm security", "");
								if (!hasil.equalsIgnoreCase("done"))
								{
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
										}
									});
								}

							}

						}

						// The database is opened and BuatTabel is run before the Get calls below;
						// CloseDB runs after this block whether or not the block ran.
						Mod.OpenDB();
						Mod.BuatTabel(Mod.OurDb);

						// Progress is set in steps of 5, 10, 20, 30, 40 and 50, then jumps to 100
						// before routing. Each reply in between is overwritten, so a failed fetch
						// stops the sequence only if it throws.
						dialog.setProgress(5);


						hasil = Mod.GetTotalTagihanCust();

						hasil = Mod.GetVaCust();

						hasil = Mod.GetPanduanBayar();

						dialog.setProgress(10);

						hasil = Mod.GetDetailTransaksiPelanggan(tempidpelanggan);

						hasil = Mod.GetTglJamSvr();

						hasil = Mod.GetKelompokSaran();

						dialog.setProgress(20);


						hasil = Mod.GetClusterVersion();

						hasil = Mod.GetLogPengumuman(Mod.getsaveidpelanggan().toString());


						hasil = Mod.GetLogEdocs(Mod.getsaveidpelanggan().toString());

						hasil = Mod.GetLogKomplainSaran(Mod.getsaveidpelanggan().toString());

						dialog.setProgress(30);

						hasil = Mod. GetDetailUser3(idnya);
						hasil = Mod.GetListKeluargaku(tempidpelanggan);

						hasil = Mod.GetJenisPengumuman();

						hasil = Mod.GetDetailPengumuman(Mod.getsavenamaperumahan().toString());

						hasil =  Mod.GetLogPanic(Mod.getsavenamaperumahan().toString());

						hasil =  Mod.GetLogPanicDetail(Mod.getsavenamaperumahan().toString());

						dialog.setProgress(40);

						hasil =  Mod.GetFCMToken(Mod.getsavenamaperumahan().toString());

						hasil =  Mod.GetFCMTokenPanic(Mod.getsavenamaperumahan().toString());

						hasil = Mod.GetHasilKonfirmasiJasa(Mod.getsavenamaperumahan().toString());

						dialog.setProgress(50);
						hasil =  Mod.GetInsertVendor(Mod.getsavenamaperumahan());

						hasil = Mod.GetDetailAds(Mod.getsavenamaperumahan().toString());

						hasil =  Mod.PostInsertLogUserVersion(Mod.getsaveuser().toString(),
								Mod.getsaveapkversion().toString(),"masukkan log user version", "");


					}

					Mod.CloseDB();

					Mod.setsavesetelahlogin("0");
					Mod.setsavesetelahloginforbb("0");

					String SecStatus = Mod.getsaveflagsecurity().toString();

					// parseInt throws on an empty or non-numeric saved code, which lands in the
					// catch below. Example: a local code of 12 and a server code of 14 set
					// updateanbaru to "yes"; equal codes leave it empty.
					vcodelokal = Integer.parseInt(Mod.getsaveapkversioncode());

					vcodesvr = Integer.parseInt(Mod.getsaveapkversioncodeserver());

					String updateanbaru ="";
					if (vcodesvr > vcodelokal)
					{
						updateanbaru = "yes";
					}


					dialog.setProgress(100);

					SubjectMail = "Kode Verifikasi ECluster";

					// With PertamaLogin "1", the user goes to verification without a new code
					// being inserted or mailed.
					if  (PertamaLogin.equalsIgnoreCase("1"))
					{
						Intent mulai  = new Intent(getApplicationContext(), VerifikasiCode_AfterLogin.class);
						startActivity(mulai);
						finish();
					}
					else
					{
						// short one-time verification code sent by mail
						String uniqueIDNya = UUID.randomUUID().toString().substring(0, 8);
						// A flag of "no" checks for an update first; any other flag skips the
						// version check and goes straight to the OTP steps.
						if (SecStatus.equalsIgnoreCase("no"))
						{
							if  (updateanbaru.equalsIgnoreCase("yes"))
							{
								Intent mulai  = new Intent(getApplicationContext(), UpdatedPage.class);
								startActivity(mulai);
							}
							else {
								Mod.setsaveposisikodeverif("login");

								// The code is inserted on the server first; only a "done" reply
								// leads to the sequence check and the mail.
								hasil = Mod.PostInsertOTP(Mod.getsaveidpelanggan().toString(), idnya, uniqueIDNya,"masukkan otp", "");

								if (!hasil.equalsIgnoreCase("done")) {
									runOnUiThread(new Runnable() {
										@Override public void run() { Toast toast = Toast.makeText(getApplicationContext(),hasil , Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0,0);toast.show();  }
									});
								}
								else {
									hasil = Mod.PostCekSeqFirstLogin(Mod.getsaveuser().toString(), "cek seq first login", f.URL_POST_SAVE_DATA1);
									// These two calls signal success with "done.." rather than
									// "done". If the sequence check replies otherwise, no mail is
									// sent and no toast is shown.
									if (hasil.equalsIgnoreCase("done..")) {
										hasil = Mod.PostSendMailViaCloud("", idnya, uniqueIDNya, SubjectMail,
												Mod.getsavetglexpiredotp().toString(), Mod.getsavejamexpiredotp().toString(), "kode verifikasi", "");

										if (hasil.equalsIgnoreCase("done..")) {
											Intent mulai = new Intent(getApplicationContext(), VerifikasiCode_AfterLogin.class);
											startActivity(mulai);

										} else {

											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast toast = Toast.makeText(getApplicationContext(), "From mail via cloud : " + hasil, Toast.LENGTH_SHORT);
													toast.setGravity(Gravity.CENTER, 0, 0);
													toast.show();
												}
											});

										}
									}

								}
							}
						}
						else
						{

							// The same OTP insert, sequence check and mail as the no-update branch
							// above.
							Mod.setsaveposisikodeverif("login");
							hasil = Mod.PostInsertOTP(Mod.getsaveidpelanggan().toString(), idnya, uniqueIDNya,"masukkan otp", "");

							if (!hasil.equalsIgnoreCase("done")) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
									}
								});
							} else {

								hasil = Mod.PostCekSeqFirstLogin(Mod.getsaveuser().toString(), "cek seq first login", f.URL_POST_SAVE_DATA1);
								if (hasil.equalsIgnoreCase("done..")) {

									hasil = Mod.PostSendMailViaCloud("", idnya, uniqueIDNya, SubjectMail,Mod.getsavetglexpiredotp().toString(),Mod.getsavejamexpiredotp().toString(),"kode verifikasi","");

									if  (hasil.equalsIgnoreCase("done.."))
									{
										Intent mulai  = new Intent(getApplicationContext(), VerifikasiCode_AfterLogin.class);
										startActivity(mulai);
									}
									else
									{
										runOnUiThread(new Runnable() {
											@Override public void run()
											{ Toast toast = Toast.makeText(getApplicationContext(),"From mail via cloud : " + hasil, Toast.LENGTH_SHORT);toast.setGravity(Gravity.CENTER, 0,0);toast.show(); }
										});
									}
								}

							}
						}
						// Every route from this else branch finishes the activity, including a
						// failed OTP insert or a failed mail, whose toasts are already posted.
						finish();
					}
				}
				else
				{
					// For an unregistered email, the dialog is closed here, a message is shown and
					// the email field is refilled from paramemailnya.
					dialog.dismiss();

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							Toast toast = Toast.makeText(getApplicationContext(), "Email anda belum terdaftar.", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();

							if (!paramemailnya.equalsIgnoreCase("")) {
								tid.setText(paramemailnya);
							}
						}
					});
				}

			}
			catch (final Exception e)
			{
				// Errors from any step land here. A message containing "failed to connect" gets a
				// fixed connection-trouble toast, and any other error shows its raw message.
				dialog.dismiss();


				Log.w("Error connection",""+e.getMessage());

				runOnUiThread(new Runnable() {
					public void run() {
						Integer indexkey = 0;

						indexkey = e.getMessage().indexOf("failed to connect") ;

						if (indexkey >= 0) {
							Toast toast = Toast.makeText(getApplicationContext(),"Koneksi ke server sedang gangguan, harap bisa dicoba beberapa saat lagi. Terima kasih.", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}

					}
				});

			}


			return hasil;
		}
		@Override
		protected void onProgressUpdate(Integer... progress)
		{
			// Adds to the bar rather than setting it: an update of 10 while the bar shows 20 moves
			// it to 30.
			dialog.setMessage("Progress (" + progress[0].toString() + " %)");
			dialog.incrementProgressBy(progress[0]);

		}

		@Override
		protected void onPostExecute(String results)
		{
			// Dismisses the dialog on every outcome, including the paths that have already
			// dismissed it.
			dialog.dismiss();
		}
	}}
