/*
 * Checks the verification code a user got by email after login, then syncs local data from the
 * server and opens the next screen. The login button passes the typed code to the konek task.
 * konek asks the server, through the SqlFunction instance Mod, for the stored first-login sequence
 * and code, compares them and rejects an expired code. It then marks the first login done, pulls
 * complaint, suggestion, forum, shopping and bank data, and opens the update, main or security
 * screen. The resend button runs proses, which makes a new eight-character code, stores it as an
 * OTP and mails it, and each task writes its step results into the shared hasil field.
 */
package com.eltavex.herry.clustery;

import android.app.Activity;
import android.app.ProgressDialog;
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

import java.util.UUID;

public class VerifikasiCode_AfterLogin extends Activity implements View.OnClickListener{
	Button tbtnlogin,btnresendemail;
    EditText tid;
    /**
     * Typed verification code, copied from the input in onClick and read by konek on its
     * background thread.
     */
    String connString = "";
    String qry="";
    String kodeverif="";
	/**
	 * Shared result of the latest server call, written by every task; toasts read it when they run
	 * on the UI thread, not when they are posted, so they show whatever value it holds at that
	 * moment.
	 */
	String hasil ="";
	/**
	 * Customer id cached by subproses before its fetches, so the last two calls reuse one read.
	 */
	String tempidpelanggan = "";
	/**
	 * Local and server app version codes, parsed in konek to decide whether the update screen is
	 * shown.
	 */
	Integer vcodelokal=0,vcodesvr=0;
	/**
	 * Created in onCreate; every task goes through it for server calls and saved values, so no
	 * task may start before onCreate.
	 */
	SqlFunction Mod;
    Func1 serverApi;
    /**
     * Set to true when the back key is pressed.
     */
    boolean activitySwitchFlag=false;
    
    /**
     * Binds the code field and both buttons and creates Mod before any click can reach onClick.
     */
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.verifikasicode_afterlogin);
	    
	    tid = (EditText) findViewById(R.id.tidkodeverifikasi);
        tbtnlogin = (Button) findViewById(R.id.btnlogin2);
        btnresendemail = (Button) findViewById(R.id.btnresendemail);
        
        Mod = new SqlFunction(this);
        
        tbtnlogin.setOnClickListener(this);
        btnresendemail.setOnClickListener(this);
	}
	
	/**
	 * Consumes only the back key, closing this screen and returning true; every other key returns
	 * false.
	 */
	public boolean onKeyDown( int keyCode, KeyEvent event){
		boolean result=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
			activitySwitchFlag=true;
			try {
				BacktoLogin();
	        } catch (Exception ex) {
	        	Toast toast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
	        }
		}
		return result;
	}
	
    private void BacktoLogin() {
    	this.finish();
    }
	
	/**
	 * Neither branch blocks the UI: the network work runs inside AsyncTasks started here.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnlogin2:
			// The offline check runs first, so an empty field while offline shows only the
			// connection message.
			if (isOnline()==true) {
				Boolean cek=true;
				if (tid.getText().toString().isEmpty()) {
					Toast toast = Toast.makeText(getApplicationContext(), "Kode Verifikasi harap diisi.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					cek=false;
					tid.requestFocus();
				}
				// Only a non-empty code reaches konek, so konek never compares against an empty
				// input.
				if (cek==true) {
					kodeverif=tid.getText().toString();
					konek KonekNyaUpdate = new konek();
					KonekNyaUpdate.execute("");
				}
				
			}
			else {
				Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		break;
		case R.id.btnresendemail:
			// Resending while offline does nothing, because this branch has no else.
			if (isOnline()==true) {
				try {
					proses KonekNyaUp = new proses();
					// Runs on the shared thread pool instead of the default serial executor, so a
					// resend is not queued behind another task started with execute.
					KonekNyaUp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"");
			    } catch (Exception ex) {
			    	Toast toast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
			    }
			}
		break;
		}
	} 
	
	/**
	 * Resend flow: checks server time, stores a fresh OTP for the saved customer and user,
	 * refreshes the first-login sequence, then mails the code.
	 */
	public class proses extends AsyncTask{
        ProgressDialog dialog = new ProgressDialog(VerifikasiCode_AfterLogin.this);
        String uniqueIDNya = "";
        String IsiMail="",SubjectMail="";
        @Override
        protected void onPreExecute() {
            this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.dialog.setTitle("Loading...");
            this.dialog.setMessage("Mohon Tunggu...");
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.show();        
        }
        @Override
        protected Object doInBackground(Object... params) {
        	// Reset so a failure before the first call still returns "0".
        	hasil = "0";
        	try {        		
        		hasil = Mod.GetTglJamSvr();
	    		// A server-time reply other than "done.." is only shown; the resend continues
	    		// anyway.
	    		if (hasil.equalsIgnoreCase("done..") == false) {
	    			runOnUiThread(new Runnable() {
			     		@Override
			     		public void run() {
			     			Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();	
			    		}
	    			});
	    		}    		
        		// The first eight characters of a random UUID string are its first hex group,
        		// giving a code such as eight hex digits that konek later compares with exact
        		// case.
        		uniqueIDNya = UUID.randomUUID().toString(); 		
        		uniqueIDNya = uniqueIDNya.substring(0, 8);        		
        		hasil=Mod.PostInsertOTP(Mod.getsaveidpelanggan().toString(),Mod.getsaveuser().toString(),uniqueIDNya,"masukkan otp","");
	    		// The OTP insert reports success as "done", while the other calls here use
	    		// "done..".
	    		if (hasil.equalsIgnoreCase("done")==false) {
	    			runOnUiThread(new Runnable() {
			     		@Override
			     		public void run() {
			     			Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();	
			    		}
	    			});
	    		} else {
		        	// Reloads the first-login sequence so the saved OTP position and expiry date
		        	// and time used below are current.
		        	hasil = Mod.PostCekSeqFirstLogin( Mod.getsaveuser().toString(),"cek seq first login",serverApi.URL_POST_SAVE_DATA1);
	    			if (hasil.equalsIgnoreCase("done..")) {  				
	    				// Chooses the mail subject: "register" gets the registration subject, and
	    				// any other position gets the verification subject.
	    				if (Mod.getsaveposisikodeverif().toString().equalsIgnoreCase("register")) {
	    					SubjectMail = "Konfirmasi Registrasi Etower";
	    				} else if (Mod.getsaveposisikodeverif().toString().equalsIgnoreCase("login")) {
	    					SubjectMail = "Kode Verifikasi Etower";
	    				} else {
	    					SubjectMail = "Kode Verifikasi Etower";
	    				}
	    				hasil=Mod.PostSendMailViaCloud("",Mod.getsaveuser().toString(),uniqueIDNya,SubjectMail,Mod.getsavetglexpiredotp().toString(),Mod.getsavejamexpiredotp().toString(),"kode verifikasi","");
		    			if (hasil.equalsIgnoreCase("done..")) {	
		    				runOnUiThread(new Runnable() {
    				     		@Override
    				     		public void run() {
    				     			Toast toast = Toast.makeText(getApplicationContext(), "Kode verifikasi sudah dikirim ulang via email.", Toast.LENGTH_SHORT);
    								toast.setGravity(Gravity.CENTER, 0, 0);
    								toast.show();	
    				    		}
    		    			});
		    			} else {
		    				runOnUiThread(new Runnable() {
    				     		@Override
    				     		public void run() {
    				     			Toast toast = Toast.makeText(getApplicationContext(), "From mail via cloud : "+hasil, Toast.LENGTH_SHORT);
    								toast.setGravity(Gravity.CENTER, 0, 0);
    								toast.show();	
    				    		}
    		    			});
		    	        }
		    		} else {
		    			runOnUiThread(new Runnable() {
    			     		@Override
    			     		public void run() {
    			     			Toast toast = Toast.makeText(getApplicationContext(), "Resend Email Verifikasi :  "+hasil, Toast.LENGTH_SHORT);
    							toast.setGravity(Gravity.CENTER, 0, 0);
    							toast.show();	
    			    		}
    	    			});
		        	}
	    		}
	    		// Dismissed here as well as in the catch, so the spinner closes on both paths.
	    		dialog.dismiss();
	        }
	        catch (final Exception e) {
	            dialog.dismiss();
	            Log.w("Error connection",""+e.getMessage());
	            runOnUiThread(new Runnable() {

		     		@Override

		     		public void run() {
		     			Toast toast = Toast.makeText(VerifikasiCode_AfterLogin.this, e.getMessage(), Toast.LENGTH_SHORT);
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
	
	/**
	 * Pulls complaint, suggestion, forum, forum-detail and shopping ticket lists for the saved
	 * housing name, inserts rows when a saved id is non-empty, posts four deactivation records and
	 * refreshes with "0".
	 */
	public class subproses2 extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog = new ProgressDialog(VerifikasiCode_AfterLogin.this);
        @Override
        protected void onPreExecute() {
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }
        @Override
        protected String doInBackground(final String... params) {
        	try {
				hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(),"komplain");
				String Notiket_kosong = Mod.getsavenotiketkosongkomplain();
				// An empty saved ticket id means nothing to insert, so the insert is skipped.
				if (Notiket_kosong.equalsIgnoreCase("")==false) {
					hasil = Mod.GetInsertNotiketKomplainSaran("komplain",Notiket_kosong);
				}
				hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(),"saran");
				Notiket_kosong = Mod.getsavenotiketkosongsaran();
				if (Notiket_kosong.equalsIgnoreCase("")==false) {
					hasil = Mod.GetInsertNotiketKomplainSaran("saran",Notiket_kosong);
				}
				dialog.setProgress(90);
				hasil = Mod.GetListNotiketForum(Mod.getsavenamaperumahan().toString());
				Notiket_kosong = Mod.getsavenotiketkosongforum();
				if (Notiket_kosong.equalsIgnoreCase("")==false) {
					hasil = Mod.GetInsertNotiketForum(Notiket_kosong);
				}
				hasil = Mod.GetListNotiketForumDetail(Mod.getsavenamaperumahan().toString());
				Notiket_kosong = Mod.getsavenotiketkosongforumdetail();
				if (Notiket_kosong.equalsIgnoreCase("")==false) {
					hasil = Mod.GetInsertNotiketForumDetail(Notiket_kosong);
				}
				hasil = Mod.GetListIdtransBelanja(Mod.getsavenamaperumahan().toString());
				String IDTrans = Mod.getsaveidtransbelanja();				
				if (IDTrans.equalsIgnoreCase("")==false) {
					hasil = Mod.GetInsertTransaksiBelanja(IDTrans);
				}
				// The same four posts run at the end of konek's sync, each with a fixed label and
				// action text.
				hasil=Mod.PostSaveDataSQL("Komplain","komplain saran not aktif",serverApi.URL_POST_SAVE_DATA1);
				hasil=Mod.PostSaveDataSQL("Saran","komplain saran not aktif",serverApi.URL_POST_SAVE_DATA1);
				hasil=Mod.PostSaveDataSQL("","forum not aktif",serverApi.URL_POST_SAVE_DATA1);
				hasil=Mod.PostSaveDataSQL("","belanja barang not aktif",serverApi.URL_POST_SAVE_DATA1);
				serverApi.CP_Proses_Refresh("0");
			} catch (final Exception e) {
				runOnUiThread(new Runnable() {

		     		@Override

		     		public void run() {
		     			Toast toast = Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();	
		    		}
	    		});	
			}               
            return hasil;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }
        
        @Override
        protected void onPostExecute(String results) {
        	// Runs on the UI thread after doInBackground returns, even when the catch was taken.
        	dialog.dismiss();   	
        }
    }
	
	/**
	 * Fetches geotag, notification log, comment, e-document, bank account and payment confirmation
	 * data for the saved housing name, user or customer, then refreshes with "0".
	 */
	public class subproses extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog = new ProgressDialog(VerifikasiCode_AfterLogin.this);
        
        @Override
        protected void onPreExecute() {
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMax(100);
        }
        @Override
        protected String doInBackground(final String... params) {
        	try {
        		// Reads the customer id once so both bank and payment calls below use the same
        		// value.
        		tempidpelanggan = Mod.getsaveidpelanggan().toString();
				hasil = Mod.GetGeotagPengaduan(Mod.getsavenamaperumahan().toString());				
				hasil = Mod.GetLogNotifFcm(Mod.getsaveuser().toString());
				hasil = Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());
				hasil = Mod.GetKomenBelanja(Mod.getsavenamaperumahan().toString());				
				hasil = Mod.GetTransEdoc(Mod.getsavenamaperumahan().toString());
				hasil = Mod.GetRekBankPengelola(Mod.getsavenamaperumahan().toString());
				hasil = Mod.GetRekBankUsr(tempidpelanggan);
				hasil = Mod.GetHasilKonfirmasiPemb(tempidpelanggan);
				serverApi.CP_Proses_Refresh("0");
			} catch (final Exception e) {
				runOnUiThread(new Runnable() {

		     		@Override

		     		public void run() {
		     			Toast toast = Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();	
		    		}
	    		});	
			}                
            return hasil;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }
        
        @Override
        protected void onPostExecute(String results) {
        	dialog.dismiss();   	
        }
    }
	
	/**
	 * Login flow: checks the typed code against the server's stored code, rejects expired codes,
	 * marks the first login done, runs a full data sync with progress steps, then routes to the
	 * next screen.
	 */
	public class konek extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog = new ProgressDialog(VerifikasiCode_AfterLogin.this);
        
        @Override
        protected void onPreExecute() {
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setTitle("Loading...");
            dialog.setMessage("Sinkronisasi data ...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMax(100);
            dialog.show();
        }
        @Override
        protected String doInBackground(final String... params) {
        	// "0" is returned when the code check fails or is rejected before any update.
        	hasil="0";
        	try {
        		String seq="";
        		String VCodenya="";
        		Boolean cekdata = false;
				// If this check does not return "done..", VCodenya stays empty; kodeverif is never
				// empty here, so the code counts as a mismatch.
				hasil = Mod.PostCekSeqFirstLogin( Mod.getsaveuser().toString(),"cek seq first login",serverApi.URL_POST_SAVE_DATA1);
	    		if (hasil.equalsIgnoreCase("done..")) {
	    				seq = Mod.getsaveseqfirstlogin();
	    				VCodenya = Mod.getsaveverifcodefirstlogin();
	    		}
	    		// Exact, case-sensitive match: "ab12cd34" and "AB12CD34" do not match.
	    		if (VCodenya.equals(kodeverif)==true) { cekdata = true; }
				if (cekdata == false) {
					dialog.dismiss();
					runOnUiThread(new Runnable() {
			     		@Override
			     		public void run() {
			     			Toast toast = Toast.makeText(getApplicationContext(), "Kode verifikasi tidak cocok.", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();	
			    		}
	    			});
				} else {
					// The saved OTP status "lewat", in any case, marks the code as expired, and
					// the user is pointed to Resend Email.
					if (Mod.getsavestatusotp().toString().equalsIgnoreCase("lewat") == true) {
						dialog.dismiss();
						runOnUiThread(new Runnable() {
				     		@Override
				     		public void run() {
				     			Toast toast = Toast.makeText(getApplicationContext(), "Kode verifikasi anda telah expired.\nSilahkan klik 'Resend Email' untuk mendapatkan kode verifikasi yang baru.", Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();	
				    		}
		    			});
						
					} else {
						hasil="1";
						// Uses the sequence read above to mark the first login as done; anything
						// but "done" stops the sync and shows the reply.
						hasil=Mod.PostUpdateFirstLogin(seq,"update first login","");
						if (hasil.equalsIgnoreCase("done")==false) {
							runOnUiThread(new Runnable() {
					     		@Override
					     		public void run() {
					     			Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();	
					    		}
			    			});
						} else {
							// Progress runs from 10 to 100 in steps of 10 as each group of fetches
							// finishes.
							dialog.setProgress(10);	
							hasil = Mod.GetGeotagPengaduan(Mod.getsavenamaperumahan().toString());				
							hasil = Mod.GetLogNotifFcm(Mod.getsaveuser().toString());
							hasil = Mod.GetKomenSaran(Mod.getsavenamaperumahan().toString());
							hasil = Mod.GetKomenBelanja(Mod.getsavenamaperumahan().toString());	
							dialog.setProgress(20);	
							hasil = Mod.GetTransEdoc(Mod.getsavenamaperumahan().toString());
							hasil = Mod.GetRekBankPengelola(Mod.getsavenamaperumahan().toString());
							hasil = Mod.GetRekBankUsr(Mod.getsaveidpelanggan().toString());
							hasil = Mod.GetHasilKonfirmasiPemb(Mod.getsaveidpelanggan().toString());
							dialog.setProgress(30);	
							hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(),"komplain");
							String Notiket_kosong = Mod.getsavenotiketkosongkomplain();
							if (Notiket_kosong.equalsIgnoreCase("")==false) {
								hasil = Mod.GetInsertNotiketKomplainSaran("komplain",Notiket_kosong);
							}
							// Seven one-second pauses in this branch add at least seven seconds to
							// a successful login.
							Thread.sleep(1000);
							dialog.setProgress(40);	
							hasil = Mod.GetListNotiketKomplainSaran(Mod.getsavenamaperumahan().toString(),"saran");
							Notiket_kosong = Mod.getsavenotiketkosongsaran();
							if (Notiket_kosong.equalsIgnoreCase("")==false) {
								hasil = Mod.GetInsertNotiketKomplainSaran("saran",Notiket_kosong);
							}
							Thread.sleep(1000);
							dialog.setProgress(50);	
							hasil = Mod.GetListNotiketForum(Mod.getsavenamaperumahan().toString());
							Notiket_kosong = Mod.getsavenotiketkosongforum();
							if (Notiket_kosong.equalsIgnoreCase("")==false) {
								hasil = Mod.GetInsertNotiketForum(Notiket_kosong);
							}
							Thread.sleep(1000);
							dialog.setProgress(60);	
							hasil = Mod.GetListNotiketForumDetail(Mod.getsavenamaperumahan().toString());
							Notiket_kosong = Mod.getsavenotiketkosongforumdetail();
							if (Notiket_kosong.equalsIgnoreCase("")==false) {
								hasil = Mod.GetInsertNotiketForumDetail(Notiket_kosong);
							}
							Thread.sleep(1000);
							dialog.setProgress(70);	
							hasil = Mod.GetListIdtransBelanja(Mod.getsavenamaperumahan().toString());
							String IDTrans = Mod.getsaveidtransbelanja();				
							if (IDTrans.equalsIgnoreCase("")==false) {
								hasil = Mod.GetInsertTransaksiBelanja(IDTrans);
							}
							Thread.sleep(1000);
							dialog.setProgress(80);	
							hasil=Mod.PostSaveDataSQL("Komplain","komplain saran not aktif",serverApi.URL_POST_SAVE_DATA1);
							hasil=Mod.PostSaveDataSQL("Saran","komplain saran not aktif",serverApi.URL_POST_SAVE_DATA1);
							hasil=Mod.PostSaveDataSQL("","forum not aktif",serverApi.URL_POST_SAVE_DATA1);
							hasil=Mod.PostSaveDataSQL("","belanja barang not aktif",serverApi.URL_POST_SAVE_DATA1);
							Thread.sleep(1000);
							dialog.setProgress(90);	
							// Saves the first-login flag locally before routing, after all syncs
							// have finished.
							Mod.InsertTPertamaLogin("1");
							String SecStatus = Mod.getsaveflagsecurity().toString();
							// Both version codes must be numeric; a non-numeric value throws, is
							// caught below, and no screen is opened.
							vcodelokal = Integer.parseInt(Mod.getsaveapkversioncode());
							vcodesvr = Integer.parseInt(Mod.getsaveapkversioncodeserver());
							String updateanbaru="";
							// Only a strictly higher server code counts as an update: local 12
							// with server 13 sets "yes", while 13 with 13 does not.
							if (vcodesvr>vcodelokal) {
								updateanbaru = "yes";//telah ada apk update baru
							}
							dialog.setProgress(100);	
							Thread.sleep(1000);
							// Only the exact lowercase "no" security flag allows the update or
							// main screen; any other value opens the security status screen.
							if (SecStatus.equals("no")==true) {
								if (updateanbaru.equalsIgnoreCase("yes")==true) {
									Intent mulai = new Intent(getApplicationContext(),UpdatedPage.class);
						    		startActivity(mulai);	
								} else {
									Intent mulai = new Intent(getApplicationContext(),BottomMainActivity.class);
							    	startActivity(mulai);
								}
						    } else {
						    	Intent mulai = new Intent(getApplicationContext(),SecurityStatus.class);
						    	startActivity(mulai);
						    }
							// Closes this screen after the next activity starts, so back does not
							// return to code entry.
							VerifikasiCode_AfterLogin.this.finish();
						}
						dialog.dismiss();
					}
				}
			} catch (final Exception e) {
				dialog.dismiss();
				Log.w("Error connection",""+e.getMessage());
		           
				runOnUiThread(new Runnable() {

		     		@Override

		     		public void run() {
		     			Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();	
		    		}
	    		});	           
	        }                
            return hasil;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
        	dialog.setMessage("Progress ("+progress[0].toString()+" %)");
        	Integer pbnya=Integer.valueOf(progress[0].toString());
        	if (pbnya==10) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==20) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==30) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==40) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==50) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==60) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==70) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==80) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==90) {
        		dialog.incrementProgressBy(pbnya);
        	}
        	if (pbnya==100) {
        		dialog.incrementProgressBy(pbnya);
        	}
        }
        
        @Override
        protected void onPostExecute(String results) {
        	dialog.dismiss();   	
        }
    }

	/**
	 * True when an active network exists and is connected or connecting, even if it has no working
	 * internet access.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
}
