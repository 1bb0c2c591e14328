package com.eltavex.herry.clustery;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlFunction {
    private static Context OurContext;
    public static SQLiteDatabase OurDb;
    static Func1 f;
    static TD td;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    String hasil = "";
    Okhttp1 callOkhttp = new Okhttp1();

    /**
     * Sums total plus denda over unpaid rows (paid = 0) of the saved customer; returns "0" when
     * nothing matches or on any error.
     */
    public String GetTotalTagihanFlagPG(){
        String Hasil2 = "0";
        try {
            String Qry = "select  sum( total + denda) jml  from T_TRANS_IPL where idpelanggan like ?  and paid = 0";
            // The saved id is bound as a LIKE pattern, so any % or _ in it acts as a wildcard.
            Cursor c = OurDb.rawQuery(Qry, new String[]{String.valueOf(getsaveidpelanggan())});
            int iTotal = c.getColumnIndex("jml");
            if (c.getCount()>0) {
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    // An aggregate with no matching rows still yields one row whose value is NULL,
                    // so getString returns null and toString throws; the catch then keeps "0".
                    Hasil2 = c.getString(iTotal).toString();
                }
            }else{
                Hasil2 = "0";
            }
            c.close();
        }catch (Exception e){

        }
        return Hasil2;
    }
    public String GetData() {
        // Returns at most the 20 latest periods, newest year and month first.
        String Qry = "select   idpelanggan,namapelanggan,idpaket,namapaket,fee,bulan,namabulan,tahun,tgltrans,tglbayar,paid,carabayar,total,denda,idtrans,cluster,luastanah  from T_TRANS_IPL  where idpelanggan like ? order by tahun desc, bulan desc limit 20 ";
        Cursor c = OurDb.rawQuery(Qry, new String[]{String.valueOf(getsaveidpelanggan())});
        String Hasil = "";
        int iIdpelanggan = c.getColumnIndex("idpelanggan");
        int iNamapelanggan = c.getColumnIndex("namapelanggan");
        // These index names do not match their columns: iIdpaket reads "total" and iFee reads
        // "denda".
        int iIdpaket = c.getColumnIndex("total");
        int iFee = c.getColumnIndex("denda");
        int iNamabulan = c.getColumnIndex("namabulan");
        int iTahun = c.getColumnIndex("tahun");
        int iTgltrans = c.getColumnIndex("tgltrans");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // Rows are concatenated with no separator between records, so one row's tgltrans runs
            // straight into the next row's idpelanggan.
            Hasil = Hasil + c.getString(iIdpelanggan) + " - " + c.getString(iNamapelanggan) + " - " + c.getString(iIdpaket) + "\n  " + c.getString(iFee) + "\n  " + c.getString(iNamabulan) + " - " + c.getString(iTahun) + " - " + c.getString(iTgltrans);
        }
        // The cursor is not closed before returning.
        return Hasil;
    }

    // Posts the JSON asynchronously; the decrypted reply is handed to the Result handler chosen by pilihan.
    public static void SendViaOkhttp(String url, String json, String pilihan) throws IOException {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only cancels the call; no Result handler runs, so local
                // tables keep their previous contents.
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status skips decryption and dispatch entirely and ends in the
                    // rethrow below.
                    if (!response.isSuccessful()) {
                        throw new IOException("err response : " + response);
                    }
                    if (response.body() != null) {
                        String result = response.body().string();
                        // The reply is decrypted before dispatch, so every Result handler below
                        // receives plaintext JSON and never the raw body.
                        result = TD._decrypt2(result, "CRYPTO_KEY_PLACEHOLDER");
                        // Matching is case-insensitive and first-match wins; a pilihan that
                        // matches no branch is decrypted and then silently dropped.
                        if (pilihan.equalsIgnoreCase("detail ads")) {
                            ResultDetailAds(result);
                        } else if (pilihan.equalsIgnoreCase("detail pengumuman")) {
                            ResultDetailPengumuman(result);
                        } else if (pilihan.equalsIgnoreCase("log panic detail")) {
                            ResultLogPanicDetail(result);
                        } else if (pilihan.equalsIgnoreCase("list keluargaku")) {
                            ResultListKeluargaku(result);
                        } else if (pilihan.equalsIgnoreCase("jenis pengumuman")) {
                            ResultJenisPengumuman(result);
                        } else if (pilihan.equalsIgnoreCase("geotag pengaduan")) {
                            ResultGeotagPengaduan(result);
                        } else if (pilihan.equalsIgnoreCase("show log notif fcm")) {
                            ResultLogNotifFcm(result);
                        } else if (pilihan.equalsIgnoreCase("komen saran")) {
                            ResultKomenSaran(result);
                        } else if (pilihan.equalsIgnoreCase("komen belanja")) {
                            ResultKomenBelanja(result);
                        } else if (pilihan.equalsIgnoreCase("trans edoc")) {
                            ResultTransEdoc(result);
                        } else if (pilihan.equalsIgnoreCase("rek bank pengelola")) {
                            ResultRekBankPengelola(result);
                        } else if (pilihan.equalsIgnoreCase("rek bank usr")) {
                            ResultBankUser(result);
                        } else if (pilihan.equalsIgnoreCase("hasil pembayaran")) {
                            ResultHasilKonfirmasiPemb(result);
                        } else if (pilihan.equalsIgnoreCase("insert vendor")) {
                            ResultInsertVendor(result);
                        } else if (pilihan.equalsIgnoreCase("list notiket")) {
                            ResultListNotiketKomplainSaran(result, pilihan);
                        } else if (pilihan.equalsIgnoreCase("insert notiket")) {
                            ResultInsertNotiketKomplainSaran(result);
                        } else if (pilihan.equalsIgnoreCase("komplain saran not aktif")) {
                            ResultPostSaveDataSQL(result, pilihan);
                        } else if (pilihan.equalsIgnoreCase("list notiket forum")) {
                            ResultListNotiketForum(result);
                        } else if (pilihan.equalsIgnoreCase("insert notiket forum")) {
                            ResultInsertNotiketForum(result);
                        } else if (pilihan.equalsIgnoreCase("list notiket forum detail")) {
                            ResultListNotiketForumDetail(result);
                        } else if (pilihan.equalsIgnoreCase("insert notiket forum detail")) {
                            ResultInsertNotiketForumDetail(result);
                        } else if (pilihan.equalsIgnoreCase("get status aktif perumahan")) {
                            ResultCekStatusAktifPerumahan(result);
                        } else if (pilihan.equalsIgnoreCase("cek multiunit")) {
                            ResultCekMultiUnit(result);
                        } else if (pilihan.equalsIgnoreCase("cek user1 nopass")) {
                            ResultUserNopass(result, pilihan);
                        } else if (pilihan.equalsIgnoreCase("cek flag security")
                                || pilihan.equalsIgnoreCase("cek first login")) {
                            ResultCekFlagSecurity(result, pilihan);
                        } else if (pilihan.equalsIgnoreCase("detail vacc user")) {
                            ResultDetailVaccUser(result);
                        } else if (pilihan.equalsIgnoreCase("detail user")) {
                            ResultDetailUser(result);
                        } else if (pilihan.equalsIgnoreCase("fcm token")) {
                            ResultGetFCMToken(result);
                        } else if (pilihan.equalsIgnoreCase("fcm token panic")) {
                            ResultGetFCMTokenPanic(result);
                        } else if (pilihan.equalsIgnoreCase("detail transaksi pelanggan")) {
                            ResultGetDetailTransaksiPelanggan(result);
                        } else if (pilihan.equalsIgnoreCase("tgl jam svr")) {
                            ResultGetTglJamSvr(result);
                        } else if (pilihan.equalsIgnoreCase("kelompok saran")) {
                            ResultGetKelompokSaran(result);
                        } else if (pilihan.equalsIgnoreCase("cluster version")) {
                            ResultGetClusterVersion(result);
                        } else if (pilihan.equalsIgnoreCase("log pengumuman")) {
                            ResultGetLogPengumuman(result);
                        } else if (pilihan.equalsIgnoreCase("log edocs")) {
                            ResultGetLogEdocs(result);
                        } else if (pilihan.equalsIgnoreCase("log komplain saran")) {
                            ResultGetLogKomplainSaran(result);
                        } else if (pilihan.equalsIgnoreCase("detail user 3")) {
                            ResultGetDetailUser3(result);
                        } else if (pilihan.equalsIgnoreCase("insert idtrans belanja")) {
                            ResultGetInsertTransaksiBelanja(result);
                        }
                    }
                } catch (Exception e) {
                    // This rethrow happens on the OkHttp callback thread, so it does not reach the
                    // caller of SendViaOkhttp, which has already returned.
                    throw new IOException("err response : " + e.getMessage());
                }
            }
        });
    }

    public String GetPosPatrol(String namaperumahan) throws IOException, JSONException {
        String pesan;
        try {

            String pilihan = "tag epatrol";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            // toString() on each saved value throws if it is null, and the catch turns that into
            // an "err response" message instead of sending the request.
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            // The plain payload is encrypted and sent wrapped as the single field "d"; every
            // request in this class uses this envelope.
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "CRYPTO_KEY_PLACEHOLDER");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);
            // Stays "failed" when the request reports failure, so the caller sees "failed" instead
            // of a parse message.
            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON, jsonObject2.toString());
            // doPostRequest signals failure with the literal string "failed", compared
            // case-insensitively; anything else is parsed as the JSON reply.
            if (!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultDetailPosPatrol(jsonResponse);
            }

        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }

    public String ResultDetailPosPatrol(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                OpenDB();
                // The table is cleared only once the reply holds at least one row, so an empty
                // "isi" leaves the previous pos patrol data in place.
                TruncateTPosPatrol();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    // The value is discarded, but getString still throws if "msgjson" is absent,
                    // which sends the whole reply to the catch below.
                    c.getString("msgjson");

                    // Each row carries its own status; only "00" rows are stored. pesan reflects
                    // only the last row, e.g. rows with statuses 00, 01 end as "tidak ada data."
                    // although one row was inserted.
                    if (statusjson.equalsIgnoreCase("00")) {
                        String nama = c.getString("nama");
                        String latitude = c.getString("latitude");
                        String longitude = c.getString("longitude");
                        String cluster = c.getString("cluster");
                        String perumahan = c.getString("perumahan");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");
                        String nourut = c.getString("nourut");
                        String qrcode = c.getString("qrcode");
                        InsertTPatrolPos(nama,latitude,longitude,cluster,perumahan,deo,dom,nourut,qrcode);

                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            // Rows inserted before the exception stay in the table, because the truncate and the
            // inserts are not wrapped in one transaction.
            pesan = "Failed to load pos patrol."  + e.getMessage();
        }
        return pesan;
    }

    public  String GetDetailArea(String namaperumahan) throws IOException, JSONException {
        String pesan;
        try {

            String pilihan = "detail area";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "CRYPTO_KEY_PLACEHOLDER");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);
            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON, jsonObject2.toString());
            if (!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultDetailArea(jsonResponse);
            }

        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }

    public String ResultDetailArea(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                OpenDB();
                TruncateTArea();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")) {
                        String area = c.getString("area");
                        String namatag = c.getString("namatag");
                        String opr = c.getString("opr");
                        String dom = c.getString("dom");
                        InsertTTagArea(area,namatag,opr,dom);

                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load area."  + e.getMessage();
        }
        return pesan;
    }

    public String GetDetailAds(String namaperumahan) throws IOException, JSONException {
        String pesan;
        try {

            String pilihan = "detail ads";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "CRYPTO_KEY_PLACEHOLDER");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);
            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON, jsonObject2.toString());
            if (!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultDetailAds(jsonResponse);
            }

        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }

    /**
     * Static because SendViaOkhttp dispatches "detail ads" here from its callback, besides the
     * synchronous call in GetDetailAds.
     */
    public static String ResultDetailAds(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                OpenDB();
                TruncateTAds();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        String judul = c.getString("judul");
                        // The per-row "isi" is a string field, distinct from the top-level "isi"
                        // array read above.
                        String isinilai = c.getString("isi");
                        String aktif = c.getString("aktif");
                        String jenis = c.getString("jenis");
                        String imgurl = c.getString("imgurl");
                        InsertTAds(seq,judul,isinilai,aktif,jenis,imgurl);

                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load ads."  + e.getMessage();
        }
        return pesan;
    }

    public String GetDetailPengumuman(String namaperumahan) throws IOException, JSONException {
        String pesan = "";
        hasil = "";
        try {
            String pilihan = "detail pengumuman";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "CRYPTO_KEY_PLACEHOLDER");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);
            // This is the asynchronous path: pesan stays "" here even on success, and only an
            // exception raised before or during enqueueing changes it.
            SendViaOkhttp(Func1.URL_SEND_JSON, jsonObject2.toString(),pilihan);


        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();

        }
        return pesan;
    }

    public static String ResultDetailPengumuman(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                OpenDB();
                // Both announcement tables are cleared, but this handler inserts only into the
                // trans table, so the detail table stays empty until something else fills it.
                TruncateTransPengumuman();
                TruncateTPengumumanDetail();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        String judul = c.getString("judul");
                        String isinilai = c.getString("isi");
                        // "aktif" is read only so a reply missing it fails the whole parse; its
                        // value is not stored.
                        c.getString("aktif");
                        String jenis = c.getString("jenis");
                        InsertTransPengumuman(seq, judul, isinilai, jenis);

                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load detail pengumuman." + e.getMessage();
        }
        return pesan;
    }

    public String GetPanduanBayar() throws IOException {
        hasil = "";
        String pesan;
        try {
            String pilihan = "get panduan bayar";

            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "CRYPTO_KEY_PLACEHOLDER");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            pesan = "failed";
            // Payment guide and VA requests go to URL_SEND_JSON2, not URL_SEND_JSON used by the
            // area, ads and patrol requests.
            String jsonResponse = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON2, jsonObject2.toString());
            if (!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultPanduanBayar(jsonResponse);
            }

        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();

        }
        return pesan;
    }

    public static String ResultPanduanBayar(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                OpenDB();
                TruncatePanduanBayar();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        String bank = c.getString("bank");
                        String jenis = c.getString("jenis");
                        String ket = c.getString("ket");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");

                        InsertPanduanBayar(seq, bank, jenis, ket, deo, dom);
                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load list panduan bayar." + e.getMessage();
        }
        return pesan;
    }

    public String GetVaCust() throws IOException {
        hasil = "";
        String pesan;
        try {
            String pilihan = "get va cust";

            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "CRYPTO_KEY_PLACEHOLDER");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON2, jsonObject2.toString());
            if (!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultVaCust(jsonResponse);
            }

        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();

        }
        return pesan;
    }

}
