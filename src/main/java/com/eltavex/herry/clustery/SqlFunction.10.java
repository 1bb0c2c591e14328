package com.eltavex.herry.clustery;

import android.content.Context;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each Get* method builds a request and each static Result* method parses a reply of the form
 * {"isi":[...]} into the local tables. Every method returns a status string instead of throwing,
 * even though the signatures declare exceptions.
 */
public class SqlFunction
{

	//  GLOBAL
	private static Context OurContext;
	/**
	 * f and td are static and never assigned in this class, so every method here depends on them
	 * being set elsewhere before the first call.
	 */
	static Func1 f;
	static TD td;

	/**
	 * Instance field shared by all Get* methods and reset at the start of each one, so concurrent
	 * calls on the same instance overwrite each other's value.
	 */
	String hasil = "";

	Okhttp1 callOkhttp = new Okhttp1();




	public static String ResultJenisPengumuman(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				// The table is opened and emptied only when the reply has at least one element. An
				// empty array leaves the old rows in place.
				OpenDB();
				TruncateMasterJenisPengumuman();

				// The returned status comes from the last element alone. With ["00","01"] the
				// first row is inserted but the result is "tidak ada data.", so an earlier success
				// can be hidden.
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					// msgjson is read but unused. getString still throws if the key is absent, so
					// the whole element, and the rest of the loop, fails on a missing msgjson.
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String jenis = c.getString("jenis");
						InsertMasterJenisPengumuman(jenis);
						pesan ="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			// A parse error partway through the loop leaves the table emptied and only partly
			// refilled, because the truncate has already run.
			pesan ="Failed to load jenis pengumuman."+e.getMessage();
		}

		return pesan;
	}



	/**
	 * Returns "" once the request is handed to SendViaOkhttp. The reply is not parsed here, so the
	 * caller has to route it to ResultGetFCMToken by the pilihannya tag.
	 */
	public String GetFCMToken(final String namaperumahan) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "fcm token";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", namaperumahan);
			// getsave* results are converted with toString(), so a null stored value throws. The
			// catch then turns that into an "err response : " message.
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());

			// The plain request JSON is encrypted and sent wrapped as {"d": <ciphertext>}, the
			// same envelope used by every Get* method in this class.
			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			// The pilihannya string is passed as the third argument, so it must match whatever
			// dispatches the asynchronous reply.
			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetFCMToken(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateFCMToken();

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String email = c.getString("email");
						String idcluster = c.getString("idcluster");
						String dom = c.getString("dom");
						String tokenid = c.getString("tokenid");

						InsertFCMToken(email,idcluster,dom,tokenid);
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}

		}
		catch (Exception e)
		{
			pesan ="Failed to load fcm token."+e.getMessage();
		}
		return pesan;
	}

	/**
	 * Identical to GetFCMToken except for the "fcm token panic" tag, which sends its reply to
	 * ResultGetFCMTokenPanic and the separate panic token table.
	 */
	public String GetFCMTokenPanic(final String namaperumahan) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "fcm token panic";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", namaperumahan);
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());

			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetFCMTokenPanic(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateFCMTokenPanic();
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String email = c.getString("email");
						String idcluster = c.getString("idcluster");
						String dom = c.getString("dom");
						String tokenid = c.getString("tokenid");

						InsertFCMTokenPanic(email,idcluster,dom,tokenid);
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}

		}
		catch (Exception e)
		{
			pesan ="Failed to load fcm token panic."+e.getMessage();
		}
		return pesan;
	}


	/**
	 * Unlike most Get* methods, this one posts synchronously and parses the reply inline, so it
	 * must not run on the UI thread. "failed" is the status left when doPostRequest returns the
	 * literal "failed".
	 */
	public String GetDetailUser(final String mail) throws IOException
	{
		hasil="";
		String pesan ="";
		try
		{
			String pilihannya = "detail user";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", mail);
			jsonObject.accumulate("name", getsavefirstname().toString());

			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);
			pesan = "failed";
			String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON2 ,jsonObject2.toString());
			// The reply is compared to "failed" case-insensitively. A null response throws here
			// and is reported as "err response : null".
			if(!jsonResponse.equalsIgnoreCase("failed"))
			{
				pesan = ResultDetailUser(jsonResponse);
			}

		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}

		return pesan;
	}

	public static String ResultDetailUser(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateUserDetail2();

				for (int i = 0; i < isi.length(); i++)
				{

					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String idCluster = c.getString("idcluster");
						String email = c.getString("email");
						String Phone = c.getString("phone");
						String AlamatByID = c.getString("alamatbyid");
						String Firstname = c.getString("firstname");
						String Lastname = c.getString("lastname");
						String username = c.getString("username");

						// Each "00" row is written to f through CP_DETAIL_USER and also inserted
						// locally. With several rows, the last one is the value kept in f.
						f.CP_DETAIL_USER(idCluster,email,Phone,AlamatByID,Firstname,Lastname);

						// The local row mixes the saved VA and housing name with server fields.
						// The server's email and phone are not stored in this table.
						InsertTUserDEtail2(getsaveva().toString(),getsavenamaperumahan().toString(),AlamatByID,Firstname,Lastname,username);

						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to cek detail user."+e.getMessage();
		}

		return pesan;
	}

	/**
	 * Static, unlike its siblings, so it does not touch the instance fields hasil or callOkhttp.
	 */
	public static String GetDetailUser3(final String usernya) throws IOException
	{
		String pesan ="";
		try
		{
			String pilihannya = "detail user 3";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetDetailUser3(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateUserDetail3();

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");

					if(statusjson.equalsIgnoreCase("00"))
					{
						String fld1 = c.getString("fld1");
						String fld2 = c.getString("fld2");
						String fld3 = c.getString("fld3");
						String fld4 = c.getString("fld4");
						String username = c.getString("username");

						InsertTUserDEtail3(username,fld1,fld2,fld3,fld4);

						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get detail user."+e.getMessage();
		}
		return pesan;
	}

	/**
	 * Uses the older plain HttpPostSelect path with no encryption. The literal reply "kosong"
	 * means no data, and in that case the local table is left untouched.
	 */
	public String GetDetailKendaraan(final String idusernya) throws IOException
	{
		hasil="";
		hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","detail kendaraan", "",idusernya );
		String pesan ="";
		if(!hasil.equalsIgnoreCase("kosong"))
		{
			try
			{

				JSONObject jsonObj = new JSONObject(hasil);
				JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node


				// Here the truncate runs even for an empty "isi" array, so an empty reply clears
				// the vehicle table. This differs from the Result* methods, which keep their old
				// rows.
				OpenDB();
				TruncateDetailKendaraan();

				// Rows have no "statusjson" check. Every element must carry all five keys, or the
				// loop stops with the table only partly filled.
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String idcust = c.getString("idcust");
					String namakendaraan = c.getString("namakendaraan");
					String nopol = c.getString("nopol");
					String jenis = c.getString("jenis");
					String nokartu = c.getString("nokartu");

					InsertTDetailKendaraan(idcust,namakendaraan,nopol,jenis,nokartu);
				}
				// "done.." is returned for zero rows as well.
				pesan ="done..";
			}
			catch (Exception e)
			{
				pesan ="Failed to load detail kendaraan."+e.getMessage();
			}
		}
		else
		{
			pesan= "detail kendaraan kosong";
		}



		return pesan;
	}

	public String GetLogDetailKendaraan(final String idusernya) throws IOException
	{
		hasil="";
		hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","log detail kendaraan", "",idusernya );
		String pesan ="";
		if(!hasil.equalsIgnoreCase("kosong"))
		{
			try
			{
				JSONObject jsonObj = new JSONObject(hasil);
				JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
				OpenDB();
				TruncateLogKendaraan();

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String idcust = c.getString("idcust");
					String nopol = c.getString("nopol");
					String nokartu = c.getString("nokartu");
					String tgl = c.getString("tgl");
					String jam = c.getString("jam");
					String statusgate = c.getString("statusgate");
					String pintu = c.getString("pintu");
					InsertTLogKendaraan(idcust,nopol,nokartu,tgl,jam,statusgate,pintu);
				}
				pesan ="done..";
			}
			catch (Exception e)
			{
				// This message and the "kosong" message reuse the detail kendaraan wording even
				// though the table here is the vehicle log.
				pesan ="Failed to load detail kendaraan."+e.getMessage();
			}
		}
		else
		{
			pesan= "detail kendaraan kosong";
		}

		return pesan;
	}

	public String GetLogEdocs(final String usernya) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "log edocs";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetLogEdocs(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node

			if(isi.length()>0)
			{
				OpenDB();
				TruncateTLogEDocs();
				// The notification flag is reset to "tidak" first and set to "ada" only when at
				// least one "00" row is inserted. It therefore reflects only this reply.
				f.CP_NOTIF_EDOCS("tidak");

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String judul = c.getString("judul");
						String ket = c.getString("ket");


						InsertTLogEDocs(judul,ket);
						f.CP_NOTIF_EDOCS("ada");
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get log edocs."+e.getMessage();
		}
		return pesan;
	}


	public String GetLogKomplainSaran(final String usernya) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "log komplain saran";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetLogKomplainSaran(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateTLogKomplain();
				f.CP_NOTIF_KOMPLAIN("tidak");

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String notiket = c.getString("notiket");
						String idcust = c.getString("idcust");
						String jenis = c.getString("jenis");
						String kodekelompok = c.getString("kodekelompok");
						String deo = c.getString("deo");

						InsertTLogKomplainSaran(notiket,idcust,jenis,kodekelompok,deo);
						f.CP_NOTIF_KOMPLAIN("ada");
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get log komplain."+e.getMessage();
		}
		return pesan;
	}

	public String GetLogPengumuman(final String usernya) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "log pengumuman";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetLogPengumuman(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{

				OpenDB();
				TruncateTLogPengumuman();
				f.CP_NOTIF_PENGUMUMAN("tidak");

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String judul = c.getString("judul");
						// The announcement body uses the key "isi", the same name as the outer
						// array. It is read from the element c, not from jsonObj.
						String isinya = c.getString("isi");


						InsertTLogPengumuman(judul,isinya);
						f.CP_NOTIF_PENGUMUMAN("ada");
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get log pengumuman."+e.getMessage();
		}
		return pesan;
	}


	public String GetClusterVersion() throws IOException
	{
		hasil="";
		String pesan="";
		try
		{
			String pilihannya = "cluster version";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());

			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);
			pesan = "failed";
			String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON2 ,jsonObject2.toString());
			if(!jsonResponse.equalsIgnoreCase("failed"))
			{
				pesan = ResultGetClusterVersion(jsonResponse);
			}
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetClusterVersion(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{

				// No local table is touched. Each "00" row overwrites the stored server version,
				// so the last such row wins.
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String vcode = c.getString("vcode");
						String vname = c.getString("vname");
						f.CP_APK_SERVER_VERSION(vname,vcode);
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get cluster version."+e.getMessage();
		}
		// Returns "" only if the loop never ran, which cannot happen here, because an empty array
		// takes the else branch.
		return  pesan;
	}
}
