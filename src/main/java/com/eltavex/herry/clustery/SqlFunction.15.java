package com.eltavex.herry.clustery;
import android.content.Context;
import android.util.Base64;
import java.io.IOException;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlFunction {
    private static Context OurContext;
    static Func1 f;
    static TD td;

    String hasil = "";
    Okhttp1 callOkhttp = new Okhttp1();

    public String GetInsertTransaksiBelanja(String vidtrans)throws IOException {
        String pesan = "";
        hasil = "";
        try {
            String pilihan = "insert idtrans belanja";

            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());
            jsonObject.accumulate("idtrans", vidtrans);

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject2.toString(), pilihan);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultGetInsertTransaksiBelanja(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try  {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");

            if (isi.length() > 0) {

                //OPEN DATABASE
                OpenDB();

                String tempbyte = "";
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String idtrans = c.getString("idtrans");
                        String idcust = c.getString("idcust");
                        String namacust = c.getString("namacust");
                        String namagambar1 = c.getString("namagambar1");
                        String namabarang = c.getString("namabarang");
                        String hargabarang = c.getString("hargabarang");
                        String ket = c.getString("ket");
                        String jenisbarang = c.getString("jenisbarang");
                        String tipebarang = c.getString("tipebarang");
                        String status = c.getString("status");
                        String rateidcust = c.getString("rateidcust");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");
                        String email = c.getString("email");
                        String phone = c.getString("phone");

                        //BLANK
                        byte[] bytesgbr = Base64.decode(tempbyte,Base64.NO_WRAP);

                        //INSERT TABLE BELANJA BARANG
                        InsertTransaksiBelanjaBarang(idtrans, idcust,namacust, namagambar1, bytesgbr,
                                namabarang, hargabarang, ket, jenisbarang, tipebarang, status
                                ,rateidcust, deo, dom,email, phone);

                        pesan = "done";

                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load insert belanja barang." + e.getMessage();
        }
        return pesan;
    }

    public String GetInsertVendor(String Perumahan)throws IOException {
        String pesan = "";
        hasil = "";
        try {
            String pilihan = "insert vendor";

            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON, jsonObject2.toString(), pilihan);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultInsertVendor(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try  {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {
                //OPEN DATABASE
                OpenDB();

                String tempbyte = "";
                //DELETE ALL TABLE
                TruncateVendor();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        c.getString("img1");
                        c.getString("img2");
                        String jenis = c.getString("jenis");
                        String perumahan = c.getString("perumahan");
                        String flagStatus = c.getString("flagStatus");
                        String namavendor = c.getString("namavendor");
                        String alamatvendor = c.getString("alamatvendor");
                        String telpvendor = c.getString("telpvendor");
                        String ketvendor = c.getString("ketvendor");
                        String fld1 = f.URL_DEFAULT_APPS+c.getString("fld1");
                        String fld2 = c.getString("fld2");
                        String dom = c.getString("dom");
                        String deo = c.getString("deo");

                        //BLANK
                        byte[] bytesgbr = Base64.decode(tempbyte,Base64.NO_WRAP);

                        //INSERT TABLE VENDOR
                        InsertTVendor(Integer.parseInt(seq), bytesgbr, bytesgbr,jenis, perumahan, flagStatus,
                                namavendor, alamatvendor, telpvendor, ketvendor, fld1, fld2, deo, dom);

                        pesan = "done";

                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load vendor." + e.getMessage();
        }
        return pesan;
    }

    public String GetTagEPatrol(String namacluster, String qrcodenya)throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT, "0","cek tag epatrol",namacluster, qrcodenya);
        String pesan;
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    c.getString("nama");
                    c.getString("cluster");
                    c.getString("perumahan");
                }

                pesan = "done..";

            } catch (Exception e) {
                pesan = "Failed to load Tag EPatrol." + e.getMessage();
            }
        } else {
            pesan = "Load Tag EPatrol kosong";
        }
        return pesan;
    }

    public String GetTransUrutanEPatrol(String namacust, String qrcodenya)throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT, "0","cek nourut epatrol",namacust, qrcodenya);
        String pesan;
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    c.getString("nama");
                    c.getString("cluster");
                    c.getString("perumahan");
                }

                pesan = "done..";

            } catch (Exception e) {
                pesan = "Failed to load Urutan EPatrol." + e.getMessage();
            }
        } else {
            pesan = "Load Urutan EPatrol kosong";
        }
        return pesan;
    }

    public String GetTransEPatrol(String namacust, String qrcodenya)throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT, "0","cek trans epatrol harian",namacust, qrcodenya);
        String pesan;
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    c.getString("nama");
                    c.getString("cluster");
                    c.getString("perumahan");
                }

                pesan = "done..";

            } catch (Exception e) {
                pesan = "Failed to load Trans EPatrol Harian." + e.getMessage();
            }
        } else {
            pesan = "Load Trans EPatrol Harian kosong";
        }
        return pesan;
    }

    public String PostSaveDataSQL(String pilihan, String jenis, String dataUrl)throws IOException {
        String pesan = "";
        hasil = "";
        String pilihannya;
        pilihannya = jenis;
        try {
            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());
            jsonObject.accumulate("jenis", pilihan);

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject2.toString(), pilihannya);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultPostSaveDataSQL(String jsonResponse, String jenis) throws IOException, JSONException {
        String pesan;
        try  {
            pesan = "";
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        if(jenis.equalsIgnoreCase("belanja barang not aktif")) {
                            //HAPUS DI BARANG NYA
                            String idtrans = c.getString("idtrans");
                            DeleteTransaksiBB(idtrans);

                        } else if(jenis.equalsIgnoreCase("komplain saran not aktif")) {
                            String notiket = c.getString("notiket");
                            DeleteTransaksiKomplainSaranByNoTiket(notiket);

                        } else if(jenis.equalsIgnoreCase("forum not aktif")) {
                            String notiket = c.getString("notiket");
                            DeleteTransaksiForum(notiket);

                        }

                        pesan = "done";

                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load save post data." + e.getMessage();
        }
        return pesan;
    }

    public String PostCekStatusAktifPerumahan(String pilihan, String jenis, String dataUrl)throws IOException {
        hasil = "";
        String pesan;
        try {

            SchemeRegistry schReg = new SchemeRegistry();
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schReg.register(new Scheme("https", new EasySSLSocketFactory(), 443));

            String pilihannya;
            //pilihan = mail
            pilihannya = jenis;

            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", pilihan);
            jsonObject.accumulate("name", this.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultCekStatusAktifPerumahan(jsonResponse);
            }


        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultCekStatusAktifPerumahan(String jsonResponse) throws IOException, JSONException {
        String pesan;
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                Integer cekaktif = 9;
                SqlFunction.setsaveaktifperumahan("0");
                SqlFunction.setsavepesanclosed("");
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String aktif = c.getString("aktif");
                        cekaktif = Integer.parseInt(aktif);
                        String pesanclosed = c.getString("pesan");
                        SqlFunction.setsavepesanclosed(pesanclosed);
                    }
                }

                if(cekaktif ==1) {
                    pesan = "done";
                    SqlFunction.setsaveaktifperumahan("1");
                } else {
                    pesan = "closed ";
                    SqlFunction.setsaveaktifperumahan("0");
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to cek status aktif perumahan." + e.getMessage();
        }
        return pesan;
    }

    public String PostUserNopass(String pilihan, String jenis, String dataUrl)throws IOException {
        hasil = "";
        String pilihannya=jenis;
        String pesan;
        try {
            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", pilihan);
            jsonObject.accumulate("name", this.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultUserNopass(jsonResponse, pilihannya);
            }

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultUserNopass(String jsonResponse, String jenis) throws IOException, JSONException {
        String pesan;
        try  {
            pesan = "";
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                //OPEN DATABASE
                OpenDB();
                setsavecekusernopasswd("");

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        if(jenis.equalsIgnoreCase("cek user1 nopass")) {
                            String username = c.getString("username");
                            String idcluster = c.getString("idcluster");

                            //INSERT TABLE IDCLUSTER & USER
                            f.CP_USER(username, idcluster);

                            pesan = "done";
                            setsavecekusernopasswd("done");

                        } else if(jenis.equalsIgnoreCase("cek user2 nopass")) {
                            String username = c.getString("username");
                            String idcluster = c.getString("idcluster");

                            //INSERT TABLE IDCLUSTER
                            f.CP_USER(username, idcluster);
                            pesan = "done";
                            setsavecekusernopasswd("done");
                        }
                    } else {
                        pesan = "tidak ada data.";
                    }
                }

                TruncateLogLogin();
                InsertTLogLogin(getsaveuser().toString());
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to cek user & idcluster splash." + e.getMessage();
        }
        return pesan;
    }

    public String PostCekFlagSecurity(String pilihan, String jenis, String dataUrl)throws IOException {
        String pesan = "";
        hasil = "";
        String pilihannya;
        pilihannya = jenis;
        try {
            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());
            jsonObject.accumulate("idunit", pilihan);

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject2.toString(), pilihannya);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultCekFlagSecurity(String jsonResponse, String jenis) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {
                //OPEN DATABASE
                OpenDB();
                String idcust = "";
                String firstlogin = "";

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        if(jenis.equalsIgnoreCase("cek flag security")) {
                            idcust = c.getString("idcust");

                        } else if(jenis.equalsIgnoreCase("cek first login")) {
                            firstlogin = c.getString("firstlogin");

                        }
                    } else {
                        pesan = "tidak ada data.";
                    }
                }

                if(jenis.equalsIgnoreCase("cek flag security")) {
                    if(!idcust.equalsIgnoreCase("")) {
                        pesan = "done";
                        setsaveflagsecurity("yes");
                    }
                    TruncateTSecurityStatus();
                    InsertTSecurityStatus(getsaveflagsecurity().toString());

                } else if(jenis.equalsIgnoreCase("cek first login")) {
                    if(!firstlogin.equalsIgnoreCase("")) {
                        pesan = "done";
                        SqlFunction.setsavecekfirstlogin("1");
                    }
                    TruncateTPertamaLogin();
                    InsertTPertamaLogin(getsavecekfirstlogin().toString());
                }

            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to cek user & idcluster splash." + e.getMessage();
        }
        return pesan;
    }

    public String PostCekEmail(String pilihan, String jenis, String dataUrl)throws IOException {
        String pesan = "";
        hasil = "";
        try {
            hasil = f.PostCekEmail(pilihan, jenis, dataUrl);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");

                    //OPEN DATABASE
                    OpenDB();
                    String emailcust1 = "";
                    String emailcust2 = "";
                    String emailcust3 = "";

                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);

                        if (jenis.equalsIgnoreCase("cek email1")) {
                            emailcust1 = c.getString("username");
                        } else if (jenis.equalsIgnoreCase("cek email2")) {
                            emailcust2 = c.getString("username");
                        } else if (jenis.equalsIgnoreCase("cek email3")) {
                            emailcust3 = c.getString("email");
                        }
                    }

                    if (jenis.equalsIgnoreCase("cek email1")) {
                        if (!emailcust1.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    } else if (jenis.equalsIgnoreCase("cek email2")) {
                        if (!emailcust2.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    } else if (jenis.equalsIgnoreCase("cek email3")) {
                        if (!emailcust3.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    }

                } catch (Exception e) {
                    pesan = "Failed to check email 1 or 2." + e.getMessage();
                }
            } else {
                pesan = "data kosong";
            }
        } catch (Exception e) {
            pesan = "Failed to check email 1 or 2." + e.getMessage();
        }
        return pesan;
    }
}
