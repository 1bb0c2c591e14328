package com.eltavex.herry.clustery;

import android.content.Context;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlFunction {
    private static Context OurContext;
    String hasil = "";

    static TD td;
    static Func1 f;
    Okhttp1 callOkhttp = new Okhttp1();

    /**
     * Builds an encrypted "tgl jam svr" request and sends it through SendViaOkhttp. The reply is
     * handled elsewhere, keyed by pilihannya, so this method returns "" on a successful send and
     * an error text only when building or sending throws.
     */
    public String GetTglJamSvr() throws IOException {
        String pesan = "";
        hasil = "";

        JSONObject jsonObject;
        String dataEncJson;

        try {
            String pilihannya = "tgl jam svr";
            jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihannya);
            // Every stored value must be non-null. A null here throws NullPointerException on
            // toString, which the catch turns into the returned error text.
            jsonObject.accumulate("perumahan", SqlFunction.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            // The plain JSON is encrypted and wrapped as the single field "d", so the server
            // receives only {"d": <ciphertext>}.
            dataEncJson = td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson); //security encrypted json string
            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject.toString(), pilihannya);
        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Parses the server date and time reply and hands each "00" row to f.CP_GET_TGL_JAM_SERVER.
     * The returned status reflects only the last row: if it is not "00", the result is "tidak ada
     * data." even when earlier rows succeeded.
     */
    public static String ResultGetTglJamSvr(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jObj = new JSONObject(jsonResponse);
            JSONArray isi = jObj.getJSONArray("isi");
            if (isi.length() > 0 ){
                String tgl, bulan, jam, namahari, tahun,namabulan;
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    // Only statusjson "00", compared case-insensitively, counts as success.
                    // msgjson is read but unused, yet getString still throws if the key is
                    // missing, so the key must be present.
                    if (statusjson.equalsIgnoreCase("00")){
                        tgl = c.getString("tgl");
                        jam = c.getString("jam");
                        bulan = c.getString("bulan");
                        tahun = c.getString("tahun");
                        namabulan = c.getString("namabulan");
                        namahari = c.getString("namahari");
                        pesan = "done";
                        f.CP_GET_TGL_JAM_SERVER(tgl,bulan,tahun,namabulan,namahari,jam);
                    }else {
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to get tgl svr."+e.getMessage();
        }
        return pesan;
    }

    /**
     * This sends the same "tgl jam svr" request as GetTglJamSvr, so the reply for it is
     * indistinguishable from a date and time request.
     */
    public String GetAbsensi() throws IOException {
        String pesan = "";
        hasil = "";

        JSONObject jsonObject;
        String dataEncJson;

        try {
            String pilihannya = "tgl jam svr";
            jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", SqlFunction.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            dataEncJson = td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson); //security encrypted json string
            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject.toString(), pilihannya);
        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * This is identical to ResultGetTglJamSvr. It reads date and time fields and passes them to
     * f.CP_GET_TGL_JAM_SERVER, not to any attendance-specific callback.
     */
    public static String ResultGetAbsensi(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jObj = new JSONObject(jsonResponse);
            JSONArray isi = jObj.getJSONArray("isi");
            if (isi.length() > 0 ){
                String tgl, bulan, jam, namahari, tahun,namabulan;
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")){
                        tgl = c.getString("tgl");
                        jam = c.getString("jam");
                        bulan = c.getString("bulan");
                        tahun = c.getString("tahun");
                        namabulan = c.getString("namabulan");
                        namahari = c.getString("namahari");
                        pesan = "done";
                        f.CP_GET_TGL_JAM_SERVER(tgl,bulan,tahun,namabulan,namahari,jam);
                    }else {
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to get tgl svr."+e.getMessage();
        }
        return pesan;
    }

    /**
     * Unlike the other Get methods, this one posts synchronously and parses the reply itself, so
     * the returned value is the result of ResultDetailVaccUser.
     */
    public String GetDetailVaccUser(String idpelanggan) throws IOException {
        String pesan;
        hasil = "";
        JSONObject jsonObject;
        String dataEncJson;

        try {
            String pilihannya = "detail vacc user";
            jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", SqlFunction.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            jsonObject.accumulate("idunit", idpelanggan);
            dataEncJson = td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson); //security encrypted json string
            // The default is "failed", so that if doPostRequest returns its "failed" marker, the
            // method reports failure without trying to parse it.
            pesan = "failed";

            String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON2, jsonObject.toString());
            if (!jsonResponse.equalsIgnoreCase("failed")){
                pesan = ResultDetailVaccUser(jsonResponse);
            }
        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Each "00" row is passed to f.CP_Data_Detail_Pelanggan. Nothing is written to the local
     * database here.
     */
    public static String ResultDetailVaccUser(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jObj = new JSONObject(jsonResponse);
            JSONArray isi = jObj.getJSONArray("isi");
            if (isi.length() > 0 ){
                String virtualacc,nama,perumahan;
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")){
                        virtualacc = c.getString("virtualacc");
                        nama = c.getString("namacust");
                        perumahan = c.getString("perumahan");
                        pesan = "done";
                        f.CP_Data_Detail_Pelanggan(virtualacc, nama,perumahan);
                    }else {
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to cek detail vacc user."+e.getMessage();
        }
        return pesan;
    }

    public String GetDetailTransaksiPelanggan(String idpelanggan) throws IOException {
        String pesan = "";
        hasil = "";

        JSONObject jsonObject;
        String dataEncJson;

        try {
            String pilihannya = "detail transaksi pelanggan";
            jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", SqlFunction.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            jsonObject.accumulate("idunit", idpelanggan);
            dataEncJson = td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject.toString(), pilihannya);
        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Handles the reply to a "detail transaksi pelanggan" request. A non-empty "isi" replaces
     * every row in the local IPL transaction table.
     */
    public static String ResultGetDetailTransaksiPelanggan(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0 ) {
                String idtrans, idcust, fee, namabulan, tahun, tgltrans, bulan;
                String namacust, idpaket, namapaket, total, carabayar, statusbayar;
                String tglbayar,denda,cluster,luastanah,virtualacc,perumahan;
                OpenDB();
                // The truncate runs before any row is validated. If a later row fails to parse,
                // the table keeps only the rows inserted so far.
                TruncateTransIPL();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")) {
                        idcust = c.getString("idcust");
                        namacust = c.getString("namacust");
                        idpaket = c.getString("idpaket");
                        namapaket = c.getString("namapaket");
                        fee = c.getString("fee");
                        bulan = c.getString("bulan");
                        namabulan = c.getString("namabulan");
                        tahun = c.getString("tahun");
                        tgltrans = c.getString("tgltrans");
                        statusbayar = c.getString("paid");
                        tglbayar = c.getString("tglbayar");
                        carabayar = c.getString("carabayar");
                        total = c.getString("total");
                        denda = c.getString("denda");
                        idtrans = c.getString("idtrans");
                        cluster = c.getString("cluster");
                        luastanah = c.getString("luastanah");
                        virtualacc = c.getString("virtualacc");
                        perumahan = c.getString("perumahan");
                        //perform data database proses disini
                        InsertTransIPL(idcust, namacust, idpaket, namapaket, fee, bulan, namabulan, tahun, tgltrans, tglbayar, statusbayar, carabayar, total, denda, idtrans,cluster,luastanah);
                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            }else{
                pesan = "tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to cek detail transaksi."+e.getMessage();
        }
        return pesan;
    }

    public String GetDetailTransaksiMeteranPelanggan(String idpelanggan) throws IOException {
        String pesan = "";
        hasil = "";

        JSONObject jsonObject;
        String dataEncJson;

        try {
            String pilihannya = "detail transaksi meteran";
            jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", SqlFunction.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            jsonObject.accumulate("idunit", idpelanggan);
            dataEncJson = td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject.toString(), pilihannya);
        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Parses the reply to a "detail transaksi meteran" request. Unlike the other handlers it is an
     * instance method, and it stores none of the fields it reads.
     */
    public String ResultGetDetailTransaksiMeteranPelanggan(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0 ) {
                String idtrans, idcust, fee, namabulan, tahun, tgltrans, bulan;
                String namacust, total,totaltagihan,totalpayment, carabayar, statusbayar;

                String tglbayar,denda,dom,deo,ppn,reconcile,rangedenda,jmlharidenda2,nopel,pk,abodemen,jenistrans;
                String standawal,standaakhir,fld1,fld5,fld6,fld7,fld8;
                String perumahan,cluster;

                // The local IPL transaction table is cleared even though no rows are inserted
                // afterwards, so a non-empty reply leaves that table empty.
                OpenDB();
                TruncateTransIPL();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")) {

                        // Each getString throws JSONException if its key is absent. One missing
                        // field aborts the whole loop, and the message comes from the catch.
                        idcust = c.getString("idcust");
                        namacust = c.getString("namacust");
                        bulan = c.getString("bulan");
                        namabulan = c.getString("namabulan");
                        tahun = c.getString("tahun");
                        deo = c.getString("deo");
                        dom = c.getString("dom");
                        tgltrans = c.getString("tgltrans");
                        standawal = c.getString("standawal");
                        // The JSON key here is "standakhir", while the local variable is named
                        // standaakhir.
                        standaakhir = c.getString("standakhir");
                        jenistrans = c.getString("jenistrans");
                        perumahan = c.getString("perumahan");
                        nopel = c.getString("nometer");
                        pk = c.getString("pk");
                        fee = c.getString("fee");
                        statusbayar = c.getString("paid");
                        tglbayar = c.getString("tglbayar");
                        carabayar = c.getString("carabayar");
                        total = c.getString("total");
                        ppn = c.getString("ppn");
                        totalpayment = c.getString("totalpayment");
                        idtrans = c.getString("idtrans");
                        cluster = c.getString("cluster");
                        denda = c.getString("denda");
                        totaltagihan = c.getString("totaltagihan");
                        reconcile = c.getString("reconcile");
                        fld1 = c.getString("fld1");
                        abodemen = c.getString("abodemen");
                        rangedenda = c.getString("rangedenda");
                        jmlharidenda2 = c.getString("jmlharidenda");
                        fld5 = c.getString("fld5");
                        fld6 = c.getString("fld6");
                        fld7 = c.getString("fld7");
                        fld8 = c.getString("fld8");

                        pesan = "done";
                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            }else{
                pesan = "tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to cek detail transaksi."+e.getMessage();
        }
        return pesan;
    }

    /**
     * The housing name comes from the argument rather than the saved value. The request also goes
     * to f.URL_SEND_JSON instead of URL_SEND_JSON2.
     */
    public String GetTransEdoc(String namaperumahan) throws IOException {
        String pesan = "";
        hasil = "";

        try {
            String pilihan = "trans edoc";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(),pilihan);

        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Handles the reply to a "trans edoc" request. A non-empty "isi" replaces the local document
     * table with the rows whose "statusjson" is "00".
     */
    public static String ResultTransEdoc(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jObj = new JSONObject(jsonResponse);
            JSONArray isi = jObj.getJSONArray("isi");
            if (isi.length() > 0 ) {
                String judul,ket,link,deo,dom;
                OpenDB();
                TruncateTDOCS();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")) {
                        judul = c.getString("judul");
                        ket = c.getString("ket");
                        link = c.getString("link");
                        deo = c.getString("deo");
                        dom = c.getString("dom");
                        InsertTransEDOCS(judul, ket, link, deo, dom);
                        pesan="done";
                    }else{
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to load edocs."+e.getMessage();
        }
        return pesan;
    }

    /**
     * This uses the older HttpPostSelect call with no encryption and parses the result in place.
     * The reply "kosong" means there is no data.
     */
    public String GetKelompokVoting(String namaperumahan) throws IOException {
        hasil="";
        hasil = Func1.HttpPostSelect(f.URL_POST_SELECT,"0","kelompok voting",namaperumahan,"");
        String pesan = "";
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObject = new JSONObject(hasil);
                JSONArray isi = jsonObject.getJSONArray("isi");
                String namaevents, status;
                OpenDB();
                // The truncate happens only after the reply parsed as JSON with an "isi" array. An
                // empty array still clears the table and reports "done..".
                TruncateKelompokEventVoting();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    namaevents = c.getString("namaevents");
                    status = c.getString("status");
                    InsertKelompokVoting(namaevents, status);
                }
                pesan = "done..";
            }catch (Exception e) {
                pesan = "Failed to load kelompok voting."+e.getMessage();
            }
        }else{
            pesan = "kelompok voting kosong";
        }
        return pesan;
    }
    public String GetCalonVoting(String namaperumahan) throws IOException {
        hasil="";
        hasil = Func1.HttpPostSelect(f.URL_POST_SELECT,"0","calon voting",namaperumahan,"");
        String pesan = "";
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObject = new JSONObject(hasil);
                JSONArray isi = jsonObject.getJSONArray("isi");
                String namaevents, namacalon, visimisi, ket;
                OpenDB();
                TruncateCalonVoting();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    namaevents = c.getString("namaevents");
                    namacalon = c.getString("namacalon");
                    visimisi = c.getString("visimisi");
                    ket = c.getString("ket");
                    InsertCalonVoting(namaevents, namacalon, visimisi, ket);
                }
                pesan = "done..";
            }catch (Exception e) {
                pesan = "Failed to load calon voting."+e.getMessage();
            }
        }else{
            pesan = "calon voting kosong";
        }
        return pesan;
    }

    public String GetKelompokSaran() throws IOException {
        String pesan = "";
        hasil = "";

        try {
            String pilihannya = "kelompok saran";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", SqlFunction.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            String dataEncJson = td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson); //security encrypted json string
            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject.toString(), pilihannya);

        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Handles the reply to a "kelompok saran" request. It follows the same pattern: a non-empty
     * "isi" clears the local kelompok saran table before rows are inserted.
     */
    public static String ResultGetKelompokSaran(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jObj = new JSONObject(jsonResponse);
            JSONArray isi = jObj.getJSONArray("isi");
            if (isi.length() > 0 ) {
                String kodekelompok;
                OpenDB();
                TruncateKelompokSaran();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")) {
                        kodekelompok = c.getString("kodekelompok");
                        InsertKelompokSaran(kodekelompok);
                        pesan="done";
                    }else{
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to get kelompok saran."+e.getMessage();
        }
        return pesan;
    }

    /**
     * Like GetTransEdoc, this takes the housing name as an argument and posts to f.URL_SEND_JSON.
     */
    public String GetRekBankPengelola(String namaperumahan) throws IOException {
        String pesan = "";
        hasil = "";

        try {
            String pilihan = "rek bank pengelola";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster", SqlFunction.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", SqlFunction.getsaveemailuser().toString());
            jsonObject.accumulate("name", SqlFunction.getsavefirstname().toString());
            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            jsonObject = new JSONObject();
            jsonObject.accumulate("d", dataEncJson);
            SendViaOkhttp(f.URL_SEND_JSON, jsonObject.toString(), pilihan);

        }catch (Exception e) {
            pesan = "err response : " + e.getMessage();
        }

        return pesan;
    }
    /**
     * Handles the reply to a "rek bank pengelola" request. A non-empty "isi" replaces the whole
     * local bank account table with the rows whose "statusjson" is "00".
     */
    public static String ResultRekBankPengelola(String jsonResponse) throws IOException,JSONException {
        String pesan="";
        try {
            JSONObject jObj = new JSONObject(jsonResponse);
            JSONArray isi = jObj.getJSONArray("isi");
            if (isi.length() > 0 ) {
                String namabank,cabang,norek,atasnama,seq;

                OpenDB();
                TruncateRekeningBank();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if (statusjson.equalsIgnoreCase("00")) {
                        seq = c.getString("seq");
                        namabank = c.getString("namabank");
                        cabang = c.getString("cabang");
                        norek = c.getString("norek");
                        atasnama = c.getString("atasnama");
                        // "seq" comes as a string and is parsed here. If it is not numeric,
                        // NumberFormatException lands in the catch after the table was already
                        // truncated, leaving only the rows inserted before it.
                        InsertRekeningBank(Integer.parseInt(seq),namabank, cabang, norek, atasnama);
                        pesan="done";
                    }else{
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }catch (Exception e) {
            pesan = "Failed to load rek bank."+e.getMessage();
        }
        return pesan;
    }

}
