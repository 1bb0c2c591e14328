package com.eltavex.herry.clustery;

import android.content.Context;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Request and response handling for the server-side lookups (bank accounts, voting, payment
// confirmations, notifications, complaints, comments and IPL arrears) and the storage of their
// results in the local database.
public class SqlFunction {

    String hasil = "";
    private static Context OurContext;
    Okhttp1 callOkhttp = new Okhttp1();
    static Func1 f;
    static TD td;

    public String GetHasilVoting(String idpelanggan) throws IOException{
        hasil = "";
        String pesan = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","hasil voting",
                "", idpelanggan);
        // The server signals no data with the literal "kosong", compared case-insensitively. Any
        // other text is treated as JSON. A reply without an "isi" array ends in the catch with a
        // failure message.
        if (!hasil.equalsIgnoreCase("kosong")){
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");
                OpenDB();
                // The table is cleared as soon as "isi" parses, even when the array is empty. So
                // an empty list from the server empties the local table, unlike the Result*
                // methods, which keep old rows when the array is empty.
                TruncateHasilVoting();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String namaevents = c.getString("namaevents");
                    String namacalon = c.getString("namacalon");
                    String idcust = c.getString("idcust");
                    String namacust = c.getString("namacust");
                    String dom = c.getString("dom");
                    InsertHasilVoting(namaevents, namacalon, idcust, namacust, dom);
                }//end for
                pesan = "done..";  //done
            } catch (Exception e) {
                pesan = "Failed to load hasil voting." + e.getMessage();
            }
        }else{
            pesan = "hasil voting kosong";
        }
        return pesan;
    }//end GetHasilVoting

    public String GetHasilKonfirmasiJasa(String idpelanggan) throws IOException{
        hasil = "";
        String pesan = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","hasil pembayaran jasa",
                "", idpelanggan);
        if (!hasil.equalsIgnoreCase("kosong")){
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");
                OpenDB();
                TruncateTAC();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String seq = c.getString("seq");
                    String email = c.getString("email");
                    String nama = c.getString("nama");
                    String idcluster = c.getString("idcluster");
                    String pesannya = c.getString("pesan");
                    String status = c.getString("status");
                    String responseopr = c.getString("responseopr");
                    String responsetime = c.getString("responsetime");
                    String tglpesan = c.getString("tglpesan");
                    String jampesan = c.getString("jampesan");
                    String tipeservis = c.getString("tipeservis");
                    String jenisac = c.getString("jenisac");
                    String kondisiac = c.getString("kondisiac");
                    String masalah = c.getString("masalah");
                    String nokonfirmasi = c.getString("nokonfirmasi");

                    InsertTAC(email, nama, idcluster, pesannya, status, responseopr,
                            responsetime, tglpesan, jampesan, tipeservis, jenisac, kondisiac,
                            masalah, nokonfirmasi);
                }//end for
                // This runs only when every row was inserted. An exception skips it and goes
                // straight to the catch.
                CloseDB();
                pesan = "done..";  //done
            } catch (Exception e) {
                pesan = "Failed to load konfirmasi jasa." + e.getMessage();
            }
        }else{
            pesan = "konfirmasi jasa kosong";
        }
        return pesan;
    }//end

    public String GetHasilKonfirmasiPemb(String idpelanggan) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "hasil pembayaran";
            JSONObject jsonObject = new JSONObject();
            // accumulate on a fresh object acts like put. Calling it twice with the same key would
            // turn the value into a JSON array.
            jsonObject.accumulate("pilihan", pilihan);
            // Each stored setting is converted with toString, so a null value throws here and the
            // catch returns the "err response" message without sending anything.
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            jsonObject.accumulate("idunit", idpelanggan);
            // The request fields are wrapped in an encrypted string under the single key "d", so
            // the server sees only {"d": "..."} and must decrypt before reading "pilihan".
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            // The reply is not read here. On success this method returns an empty string, and a
            // non-empty return only carries a local error from building, encrypting or sending.
            // The rows are stored by ResultHasilKonfirmasiPemb, which takes the raw response.
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);
        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }

    public static String ResultHasilKonfirmasiPemb(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            // Getting JSON Array node
            JSONArray isi = jsonObj.getJSONArray("isi");
            // The table is cleared only when the array has at least one row. An empty "isi" leaves
            // the rows from the previous load in place.
            if (isi.length()>0){
                OpenDB();
                TruncateTransKonfirmasi();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    // Each row carries its own status, and only "00" (any case) is stored. pesan
                    // is overwritten on every row, so the return value reflects the last row only.
                    // For example, rows with status "00", "00" and "01" insert two rows but return
                    // "tidak ada data.".
                    if (statusjson.equalsIgnoreCase("00")){
                        //ada isi
                        String seq = c.getString("seq");
                        String metodepembayaran = c.getString("metodepembayaran");
                        String drinorekening = c.getString("drinorekening");
                        String dri = c.getString("dri");
                        String kenorekening = c.getString("kenorekening");
                        String ke = c.getString("ke");
                        String nominal = c.getString("nominal");
                        String keterangan = c.getString("keterangan");
                        String tgltransfer = c.getString("tgltransfer");
                        String jamtransfer = c.getString("jamtransfer");
                        String status = c.getString("status");
                        String idcust = c.getString("idcust");
                        String username = c.getString("username");
                        String cluster = c.getString("cluster");
                        String dom = c.getString("dom");
                        String nokonfirmasi = c.getString("nokonfirmasi");
                        String namapengirim = c.getString("namapengirim");

                        // seq and nominal must be plain integer strings. A value like "150000.00"
                        // throws NumberFormatException, which the catch below turns into the
                        // "Failed to load" message. By then the table has been truncated, and the
                        // rows inserted before the bad one stay.
                        InsertTransKonfirmasiTransfer(Integer.parseInt(seq), metodepembayaran,
                                drinorekening, dri, kenorekening, ke, Integer.parseInt(nominal),
                                keterangan, tgltransfer, jamtransfer, status, idcust, username,
                                cluster, dom, nokonfirmasi, namapengirim);

                        pesan = "done";  //done

                    }else{
                        //tidak ada isi
                        pesan = "tidak ada data.";  //done
                    }
                }//end for
            }else{
                //tidak ada data
                pesan = "tidak ada data."; //done
            }

        } catch (Exception e) {
            // Every parse, key or number failure ends here, so this method returns a message
            // instead of throwing, even though its signature declares IOException and
            // JSONException.
            pesan = "Failed to load hasil konfirmasi." + e.getMessage();
        }
        return pesan;
    }

    public String GetRekBankUsr(String idpelanggan) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "rek bank usr";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            jsonObject.accumulate("idunit", idpelanggan);
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);
        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }//end GetRekBankUsr()

    /**
     * This has the same flow as ResultHasilKonfirmasiPemb: the table is cleared only for a
     * non-empty array, only rows with status "00" are stored, and the return reflects the last
     * row.
     */
    public static String ResultBankUser(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");

            if (isi.length()>0){
                OpenDB();
                TruncateRekeningBankClient();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")){
                        String seq = c.getString("seq");
                        String namabank = c.getString("namabank");
                        String norek = c.getString("norek");
                        String pemilik = c.getString("pemilik");
                        String idcust = c.getString("idcust");
                        // A non-numeric seq aborts the loop through the catch, leaving earlier
                        // rows stored.
                        InsertRekeningBankClient(Integer.parseInt(seq), namabank, norek, pemilik, idcust);
                        pesan = "done";  //done
                    }else{
                        //tidak ada isi
                        pesan = "tidak ada data.";  //done
                    }
                }//end for
            }else{
                //tidak ada data
                pesan = "tidak ada data."; //done
            }
        } catch (Exception e) {
            pesan = "Failed to load rek bank client." + e.getMessage();
        }
        return pesan;
    }


    public String GetLogNotifFcm(String usernya) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "show log notif fcm";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);
        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }//end

    /**
     * Rows are stored with no numeric conversion, so only a missing key or a malformed array can
     * make this fail partway.
     */
    public static String ResultLogNotifFcm(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            // Getting JSON Array node
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length()>0){
                OpenDB();
                TruncateTLogNotifFcm();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")){
                        //ada isi
                        String jenis = c.getString("jenis");
                        String tgl = c.getString("tgl");
                        String jam = c.getString("jam");
                        String dari = c.getString("dari");
                        // The row's "isi" field holds the notification text. It is a string inside
                        // each element, separate from the top-level "isi" array.
                        String isinilai = c.getString("isi");
                        InsertTLogNotifFcm(jenis, tgl, jam, dari, isinilai);
                        pesan = "done";  //done

                    }else{
                        //tidak ada isi
                        pesan = "tidak ada data.";  //done
                    }
                }//end for
            }else{
                //tidak ada data
                pesan = "tidak ada data."; //done
            }

        } catch (Exception e) {
            pesan = "Failed to load log notif fcm." + e.getMessage();
        }
        return pesan;
    }

    public String GetGeotagPengaduan(String namaperumahan) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "geotag pengaduan";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            // The housing name comes from the argument, not from the stored setting the other
            // requests use. Cluster, mail and name are still taken from the stored settings.
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);
        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }//end

    public static String ResultGeotagPengaduan(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            // Getting JSON Array node
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length()>0){
                OpenDB();
                TruncateGTPengaduan();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")){
                        //ada isi
                        String seq = c.getString("seq");
                        String seqkomplainsaran = c.getString("seqkomplainsaran");
                        String notiketkomplainsaran = c.getString("notiketkomplainsaran");
                        String latitude = c.getString("latitude");
                        String longitude = c.getString("longitude");
                        String judul = c.getString("judul");
                        String ket = c.getString("ket");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");
                        String idcust = c.getString("idcust");

                        // seq and seqkomplainsaran must parse as integers, and latitude and
                        // longitude as doubles. For example, "-6.2" parses to -6.2, but an empty
                        // string throws and ends the load through the catch.
                        InsertGeotagPengaduan(Integer.parseInt(seq), Integer.parseInt(seqkomplainsaran),
                                notiketkomplainsaran, Double.parseDouble(latitude), Double.parseDouble(longitude),
                                judul, ket, deo, dom);
                        pesan = "done";  //done

                    }else{
                        //tidak ada isi
                        pesan = "tidak ada data.";  //done
                    }
                }//end for
            }else{
                //tidak ada data
                pesan = "tidak ada data."; //done
            }

        } catch (Exception e) {
            pesan = "Failed to load geotag pengaduan." + e.getMessage();
        }
        return pesan;
    }

    public String GetPenunggakIPL(String namaperumahan) throws IOException{
        hasil = "";
        String pesan = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","penunggak ipl",
                namaperumahan, "");
        // Here "kosong" means no members in arrears. The local table is then left untouched,
        // because the truncate below is never reached.
        if (!hasil.equalsIgnoreCase("kosong")){
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");
                OpenDB();
                TruncateUnitPenunggakIPL();

                // Row numbers start at 1 and follow the order of the server array. For example,
                // the third element is stored with nourutnya 3.
                Integer nourutnya = 1;
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String idcust = c.getString("idcust");
                    String namacust = c.getString("namacust");
                    String cluster = c.getString("cluster");
                    String namapaket = c.getString("namapaket");
                    String jmlbulan = c.getString("jmlbulan");
                    String jmlnilai = c.getString("jmlnilai");
                    InsertUnitPenunggakIPL(idcust, namacust, cluster, namapaket, jmlbulan, jmlnilai, nourutnya);
                    nourutnya++;
                }//end for
                pesan = "done..";  //done
            } catch (Exception e) {
                pesan = "Failed to load penunggak ipl." + e.getMessage();
            }
        }else{
            pesan = "penunggak ipl kosong";
        }
        return pesan;
    }//end GetPenunggakIPL()


    public String GetKomenSaran(String namaperumahan) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "komen saran";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);
        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }//end GetKomenSaran

    public static String ResultKomenSaran(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length()>0){
                OpenDB();
                // Both the comment table and its detail table are cleared together, so the header
                // and detail rows are reloaded as one set.
                TruncateKomenPengaduanSaran();
                TruncateKomenPengaduanSaranDet();

                Integer nourutnya = 0;
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")){
                        //ada isi
                        String seq = c.getString("seq");
                        String seqkomplainsaran = c.getString("seqkomplainsaran");
                        String notiketkomplainsaran = c.getString("notiketkomplainsaran");
                        String notiketkomen = c.getString("notiketkomen");
                        String isinya = c.getString("isi");
                        String idcustkomplain = c.getString("idcustkomplain");
                        String namacustkomplain = c.getString("namacustkomplain");
                        String idcustkomen = c.getString("idcustkomen");
                        String namacustkomen = c.getString("namacustkomen");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");
                        String status = c.getString("status");
                        String idunitkomen = c.getString("idunitkomen");

                        InsertKomenPengaduanSaran(seq, seqkomplainsaran, notiketkomplainsaran,
                                notiketkomen, isinya, idcustkomplain, namacustkomplain, idcustkomen,
                                namacustkomen, deo, dom, status);

                        // Every stored comment also gets a detail row linked by seq and notiket
                        // values, with the remaining fields left empty.
                        InsertKomenPengaduanSaranDet(seq, seqkomplainsaran, notiketkomplainsaran,
                                notiketkomen, idunitkomen, "", "", "", "");

                        Integer jumdet = 0;
                        // The second detail row, with null images and empty fields, is added only
                        // when the lookup for this notiketkomen returns 0. A comment that already
                        // has a record there does not get a duplicate.
                        jumdet = CariRecordKomenDetail(notiketkomen);
                        if (jumdet == 0){
                            byte[] gbr1 = null;
                            byte[] gbr2 = null;
                            InsertKomenPengaduanSaranDet2(seq, seqkomplainsaran, notiketkomplainsaran,
                                    notiketkomen, gbr1, gbr2, "", "", "", "");
                        }
                        pesan = "done";  //done

                    }else{
                        //tidak ada isi
                        pesan = "tidak ada data.";  //done
                    }
                }//end for
            }else{
                //tidak ada data
                pesan = "tidak ada data."; //done
            }
        } catch (Exception e) {
            pesan = "Failed to load komen saran." + e.getMessage();
        }
        return pesan;
    }


    public String GetKomenBelanja(String namaperumahan) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "komen belanja";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);
        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }

    /**
     * This follows the same pattern: a non-empty array clears the table, only "00" rows are
     * inserted, and the last row decides the returned message.
     */
    public static String ResultKomenBelanja(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length()>0){
                OpenDB();
                TruncateKomenBelanjaBarang();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if (statusjson.equalsIgnoreCase("00")){
                        //ada isi
                        String seq = c.getString("seq");
                        String seqbelanja = c.getString("seqbelanja");
                        String idtransbelanja = c.getString("idtransbelanja");
                        String notiketkomenbelanja = c.getString("notiketkomenbelanja");
                        String isinya = c.getString("isi");
                        String idcustkomen = c.getString("idcustkomen");
                        String namacustkomen = c.getString("namacustkomen");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");
                        String status = c.getString("status");

                        // All values are passed as strings, so no number parsing can fail for
                        // these rows.
                        InsertKomenBelanjaBarang(seq, seqbelanja, idtransbelanja, notiketkomenbelanja,
                                isinya, idcustkomen, namacustkomen, deo, dom, status);

                        pesan = "done";  //done

                    }else{
                        //tidak ada isi
                        pesan = "tidak ada data.";  //done
                    }
                }//end for
            }else{
                //tidak ada data
                pesan = "tidak ada data."; //done
            }
        } catch (Exception e) {
            pesan = "Failed to load komen belanja." + e.getMessage();
        }
        return pesan;
    }

    /**
     * The jenis argument is sent alongside the usual fields and used again when parsing. It
     * chooses which list the server returns.
     */
    public String GetListNotiketKomplainSaran(String namaperumahan, String jenis) throws IOException{
        hasil = "";
        String pesan = "";
        try {
            String pilihan = "list notiket";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", getsaveposisicluster().toString());
            jsonObject.accumulate("mail", getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            jsonObject.accumulate("jenis", jenis);
            String dataEncJson = TD._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);

            pesan = "failed";
            // Unlike the other lookups, this one posts synchronously to URL_SEND_JSON2 and parses
            // the reply in the same call. pesan is set to "failed" beforehand, so a reply of
            // exactly "failed" (any case) is returned as "failed" and never parsed.
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonObject.toString());
            if (!jsonResponse.equalsIgnoreCase("failed")){
                // The jenis sent in the request is passed again so the result parser gets the same
                // value the server was asked for.
                pesan = ResultListNotiketKomplainSaran(jsonResponse, jenis);
            }

        } catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }
        return pesan;
    }

}//end class
