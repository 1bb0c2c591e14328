/*
 * Shows the same settings menu as a support-library fragment. onCreateView inflates the
 * menusetting layout, binds five buttons, gives them bold labels and wires each one to start a
 * separate activity. Unlike the activity version, it sets no header text and loads no ad. isOnline
 * reads connectivity through the host activity, so it only works while the fragment is attached.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class MenuSettingFragment extends Fragment {
	String qry="";
	String Jamkebun="0";
	String Luaskebun="0";
	String Catatankebun="";
	Button btnubahpassword,btnubahnohp,btnforgotpwd,btntambahunit,btninbox;
	SqlFunction Mod;
	//ads
	Func1 adConfig;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Attaching it here as well would add the view twice.
		View v = inflater.inflate(R.layout.menusetting, container, false);
		// Views are looked up on the inflated root v, since the fragment has no findViewById of
		// its own before the view is returned.
		btninbox= (Button)  v.findViewById(R.id.btninbox);
		btnubahpassword= (Button)  v.findViewById(R.id.btnubahpassword);
		btnubahnohp= (Button)  v.findViewById(R.id.btnubahnohp);
		btnforgotpwd= (Button)  v.findViewById(R.id.btnforgotpwd);
		btntambahunit= (Button)  v.findViewById(R.id.btntambahunit);
		
		// getActivity is non-null here because onCreateView only runs while the fragment is
		// attached to its host.
		Mod = new SqlFunction(getActivity());

		btninbox.setText(Html.fromHtml("<b>Inbox</b>"));
		btnubahpassword.setText(Html.fromHtml("<b>Ubah Password</b>"));
		btnubahnohp.setText(Html.fromHtml("<b>Ubah No HP</b>"));
		btnforgotpwd.setText(Html.fromHtml("<b>Lupa Password</b>"));
		btntambahunit.setText(Html.fromHtml("<b>Tambah Akun</b>"));
		btninbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The host activity supplies the context, and Fragment.startActivity routes the
				// launch through that host.
				Intent mulai= new Intent(getActivity(),HistoryLogNotif.class);
				startActivity(mulai);

			}
		});

		btnubahpassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getActivity(),UbahPwd.class);
				startActivity(mulai);
			}
		});
		btnubahnohp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getActivity(),UbahNoHP.class);
				startActivity(mulai);
			}
		});
		btnforgotpwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getActivity(),ForgotPassword.class);
				startActivity(mulai);
			}
		});
		btntambahunit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mulai= new Intent(getActivity(),TambahUnit.class);
				startActivity(mulai);
			}
		});
		
		// The returned view becomes the fragment's root and is placed into the container by the
		// fragment manager.
		return v;
	}

	/**
	 * Must be called while the fragment is attached. Otherwise getActivity returns null and the
	 * service lookup throws. Like the activity version, it returns false when there is no active
	 * network.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
