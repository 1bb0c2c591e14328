package com.eltavex.herry.clustery;

import android.content.Context;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlFunction {
    String hasil = "";

    Okhttp1 callOkhttp = new Okhttp1();

    static TD td;

    private static Context OurContext;

    static Func1 f;

    /**
     * Parses a response whose "isi" array holds one object per virtual-account row. Each element
     * needs "statusjson" and "msgjson", or getString throws and the catch turns the failure into a
     * "Failed to load" message. The method never throws in practice, whatever its signature
     * declares.
     */
    public static String ResultVaCust(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            // The local table is cleared only when the array is non-empty. An empty "isi" keeps
            // the old rows and returns "tidak ada data.".
            if(isi.length()>0) {
                OpenDB();
                // The truncate runs before any row is inserted. If a later element is missing a
                // key, the table is left holding only the rows inserted up to that point, with no
                // rollback.
                TruncateVaCust();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    // The result reflects only the last element. For example, a "00" row followed
                    // by a "01" row inserts one record but returns "tidak ada data.".
                    if(statusjson.equalsIgnoreCase("00")) {
                        String idcust = c.getString("idcust");
                        String vabca = c.getString("vabca");
                        String vabri = c.getString("vabri");
                        String vamandiri = c.getString("vamandiri");
                        String vapermata = c.getString("vapermata");
                        String vacimb = c.getString("vacimb");
                        String vadanamon = c.getString("vadanamon");
                        String vabni = c.getString("vabni");
                        String vahana = c.getString("vahana");
                        String vamaybank = c.getString("vamaybank");
                        String jenis = c.getString("jenis");


                        InsertVACust(idcust, vabca, vabri, vamandiri, vapermata, vacimb, vadanamon, vabni, vahana, vamaybank, jenis);

                        pesan="done";
                    }else{
                        pesan= "tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            pesan="Failed to load list va cust."+e.getMessage();
        }
        return pesan;
    }
    /**
     * Sends an encrypted "get total bayar" request and stores the total locally through
     * ResultTotalTagihanCust. It returns "failed" when the HTTP helper reports failure, and
     * returns the error text when an exception occurs.
     */
    public String GetTotalTagihanCust() throws IOException {
        hasil = "";
        String pesan="";
        try{
            String pilihan = "get total bayar";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            // The saved values are read and then toString() is called on them. A null saved value
            // therefore throws here, and the request is never sent.
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            String dataEnc="";
            // The payload is encrypted as one JSON string and wrapped under the single key "d"
            // before posting.
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            // This value is preset so that a "failed" reply from doPostRequest leaves it as the
            // return value.
            pesan="failed";
            // This call posts to URL_SEND_JSON2, while the other requests in this class post to
            // URL_SEND_JSON.
            String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON2,jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultTotalTagihanCust(jsonResponse);
            }

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
    public static String ResultTotalTagihanCust(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {

            // The stored total is blanked first. Any non-"00" reply or parse error therefore
            // leaves it empty rather than holding a stale value.
            setsavetotaltagihancust("");
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String total = c.getString("total");

                        // When several "00" rows arrive, each one overwrites the stored total, so
                        // the last one wins.
                        setsavetotaltagihancust(total);
                        pesan="done";
                    }else{
                        pesan= "tidak ada data.";
                    }

                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            // This message reuses the "va cust" wording even though the method handles totals.
            pesan="Failed to load list va cust."+e.getMessage();
        }
        return pesan;
    }

    /**
     * Fetches dashboard rows through HttpPostSelect instead of the encrypted OkHttp path. The
     * literal reply "kosong" means no data, compared without regard to case.
     */
    public String GetDataDashboard(String namaperumahan ) throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","data dashboard",namaperumahan,"");

        String pesan="";
        if(!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);

                JSONArray isi = jsonObj.getJSONArray("isi");
                // Unlike the other parsers, this one clears the table even when "isi" is empty, so
                // an empty array wipes the dashboard and still returns "done..".
                OpenDB();
                TruncateRptRekapIPL();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    // Every row must carry all 63 keys: year, cluster, tag code and twelve values
                    // each of Total, Unit, Jml L, Jml BL and NamaBulan. A single missing key
                    // aborts the loop after the rows already inserted.
                    String Tahun = c.getString("Tahun");
                    String Cluster = c.getString("Cluster");
                    String TagCode = c.getString("TagCode");
                    String Total1 = c.getString("Total1");
                    String Total2 = c.getString("Total2");
                    String Total3 = c.getString("Total3");
                    String Total4 = c.getString("Total4");
                    String Total5 = c.getString("Total5");
                    String Total6 = c.getString("Total6");
                    String Total7 = c.getString("Total7");
                    String Total8 = c.getString("Total8");
                    String Total9 = c.getString("Total9");
                    String Total10 = c.getString("Total10");
                    String Total11 = c.getString("Total11");
                    String Total12 = c.getString("Total12");
                    String Unit1 = c.getString("Unit1");
                    String Unit2 = c.getString("Unit2");
                    String Unit3 = c.getString("Unit3");
                    String Unit4 = c.getString("Unit4");
                    String Unit5 = c.getString("Unit5");
                    String Unit6 = c.getString("Unit6");
                    String Unit7 = c.getString("Unit7");
                    String Unit8 = c.getString("Unit8");
                    String Unit9 = c.getString("Unit9");
                    String Unit10 = c.getString("Unit10");
                    String Unit11 = c.getString("Unit11");
                    String Unit12 = c.getString("Unit12");
                    String Jml1L = c.getString("Jml1L");
                    String Jml2L = c.getString("Jml2L");
                    String Jml3L = c.getString("Jml3L");
                    String Jml4L = c.getString("Jml4L");
                    String Jml5L = c.getString("Jml5L");
                    String Jml6L = c.getString("Jml6L");
                    String Jml7L = c.getString("Jml7L");
                    String Jml8L = c.getString("Jml8L");
                    String Jml9L = c.getString("Jml9L");
                    String Jml10L = c.getString("Jml10L");
                    String Jml11L = c.getString("Jml11L");
                    String Jml12L = c.getString("Jml12L");
                    String Jml1BL = c.getString("Jml1BL");
                    String Jml2BL = c.getString("Jml2BL");
                    String Jml3BL = c.getString("Jml3BL");
                    String Jml4BL = c.getString("Jml4BL");
                    String Jml5BL = c.getString("Jml5BL");
                    String Jml6BL = c.getString("Jml6BL");
                    String Jml7BL = c.getString("Jml7BL");
                    String Jml8BL = c.getString("Jml8BL");
                    String Jml9BL = c.getString("Jml9BL");
                    String Jml10BL = c.getString("Jml10BL");
                    String Jml11BL = c.getString("Jml11BL");
                    String Jml12BL = c.getString("Jml12BL");
                    String NamaBulan1 = c.getString("NamaBulan1");
                    String NamaBulan2 = c.getString("NamaBulan2");
                    String NamaBulan3 = c.getString("NamaBulan3");
                    String NamaBulan4 = c.getString("NamaBulan4");
                    String NamaBulan5 = c.getString("NamaBulan5");
                    String NamaBulan6 = c.getString("NamaBulan6");
                    String NamaBulan7 = c.getString("NamaBulan7");
                    String NamaBulan8 = c.getString("NamaBulan8");
                    String NamaBulan9 = c.getString("NamaBulan9");
                    String NamaBulan10 = c.getString("NamaBulan10");
                    String NamaBulan11 = c.getString("NamaBulan11");
                    String NamaBulan12 = c.getString("NamaBulan12");

                    // The argument order must match InsertRptRekapIPL's parameter list exactly.
                    // Every column is a String, so a swap within a group compiles without any
                    // error.
                    InsertRptRekapIPL(Tahun, Cluster, TagCode,
                            Total1, Total2, Total3, Total4, Total5, Total6, Total7, Total8, Total9, Total10, Total11, Total12,
                            Unit1, Unit2, Unit3, Unit4, Unit5, Unit6, Unit7, Unit8, Unit9, Unit10, Unit11, Unit12,
                            Jml1L, Jml2L, Jml3L, Jml4L, Jml5L, Jml6L, Jml7L, Jml8L, Jml9L, Jml10L, Jml11L, Jml12L,
                            Jml1BL, Jml2BL, Jml3BL, Jml4BL, Jml5BL, Jml6BL, Jml7BL, Jml8BL, Jml9BL, Jml10BL, Jml11BL, Jml12BL,
                            NamaBulan1, NamaBulan2, NamaBulan3, NamaBulan4, NamaBulan5, NamaBulan6, NamaBulan7, NamaBulan8, NamaBulan9, NamaBulan10, NamaBulan11, NamaBulan12

                    );
                }
                pesan = "done..";
            } catch (Exception e) {
                pesan = "Failed to load data dashboard." + e.getMessage();
            }
        }else{
            pesan = "dashboard kosong";
        }
        return pesan;
    }
    /**
     * Fires an asynchronous request tagged "log panic". The reply is handled elsewhere via the
     * pilihan tag, so this method returns "" on success and only reports failures from building or
     * sending the request.
     */
    public String GetLogPanic(String namaperumahan) throws IOException {
        String pesan="";
        hasil="";
        try{
            String pilihan = "log panic";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            String dataEnc="";
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            // The pilihan string is passed along so the response handler can route the reply to
            // the matching Result method.
            SendViaOkhttp(f.URL_SEND_JSON,jsonObject2.toString(),pilihan);

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
    /**
     * Rows from the "log panic" reply are written through InsertTLogPanic. However, the table
     * cleared beforehand is the detail table, via TruncateTLogPanicDetail, so the table receiving
     * these inserts is not cleared here.
     */
    public String ResultLogPanic(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                OpenDB();
                TruncateTLogPanicDetail();
                // The flag is reset to "false" before the loop and set to "true" only after at
                // least one "00" row has been inserted. A reply with no "00" rows therefore leaves
                // the flag "false".
                setsavelogpanic("false");
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        String email = c.getString("email");
                        String nama =  c.getString("nama");
                        String idcluster = c.getString("idcluster");
                        String dom =  c.getString("dom");
                        String pesannya =  c.getString("pesan");
                        String status =  c.getString("status");
                        String responseopr =  c.getString("responseopr");
                        String responsetime =  c.getString("responsetime");
                        String fd1 =  c.getString("fd1");
                        String fd2 =  c.getString("fd2");
                        String fd3 =  c.getString("fd3");
                        String fd4 =  c.getString("fd4");


                        InsertTLogPanic(seq,email,nama, idcluster, dom, pesannya, status, responseopr, responsetime,
                                fd1, fd2, fd3, fd4);

                        setsavelogpanic("true");
                        pesan="done";
                    }else{
                        pesan= "tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            pesan="Failed to load log panic."+e.getMessage();
        }
        return pesan;
    }
    /**
     * This works the same way as GetLogPanic but uses the tag "log panic detail". The reply is
     * parsed by ResultLogPanicDetail.
     */
    public String GetLogPanicDetail(String namaperumahan) throws IOException {
        String pesan="";
        hasil="";
        try{
            String pilihan = "log panic detail";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", namaperumahan);
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            String dataEnc="";
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            SendViaOkhttp(f.URL_SEND_JSON,jsonObject2.toString(),pilihan);

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
    /**
     * This method clears the detail table and refills it from the "00" rows. The logpanic flag
     * reads "true" only when at least one such row was inserted.
     */
    public static String ResultLogPanicDetail(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                OpenDB();
                TruncateTLogPanicDetail();
                setsavelogpanic("false");
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String email = c.getString("email");
                        String nama =  c.getString("nama");
                        String idcluster = c.getString("idcluster");
                        // The JSON keys here are lowercase ("mobilephone", "authcode"), unlike the
                        // local variable names.
                        String MobilePhone =  c.getString("mobilephone");
                        String AuthCode =  c.getString("authcode");


                        InsertTLogPanicDetail(email,nama, idcluster, MobilePhone, AuthCode);
                        pesan="done";
                        setsavelogpanic("true");
                    }else{
                        pesan= "tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            pesan="Failed to load log panic detail."+e.getMessage();
        }
        return pesan;
    }
    /**
     * Synchronously asks whether an attendance record of type jenis exists and stores the returned
     * sequence number. jenis is expected to be "IN" or "OUT", case-insensitive.
     */
    public String GetCekAbsensi(String jenis) throws IOException {
        hasil = "";
        String pesan="";
        try{
            String pilihan = "cek absensi";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());
            jsonObject.accumulate("jenis",jenis);

            String dataEnc="";
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON,jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultCekAbsensi(jsonResponse);
            }

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
    public static String ResultCekAbsensi(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {

            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        // The result is set to "done" before the fields are read. If "seqabsen" or
                        // "jenis" is missing, the catch still replaces it with an error message.
                        pesan="done";
                        String seqabsen =  c.getString("seqabsen");
                        String jenis =  c.getString("jenis");
                        // Any jenis value other than IN or OUT is ignored, though the result stays
                        // "done".
                        if(jenis.equalsIgnoreCase("IN")){
                            setsaveabsenin(seqabsen);
                        }
                        if(jenis.equalsIgnoreCase("OUT")){
                            setsaveabsenout(seqabsen);
                        }

                    }else{
                        pesan= "tidak ada data.";
                    }

                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            // The failure text mentions "keluargaku", and this wording is shared across several
            // parsers.
            pesan="Failed to load list keluargaku."+e.getMessage();
        }
        return pesan;
    }
    /**
     * Only checks status. A "00" reply yields "done", and no data from the reply is stored.
     */
    public String GetCekFotoOpr() throws IOException {
        hasil = "";
        String pesan="";
        try{
            String pilihan = "cek foto opr";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            String dataEnc="";
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON,jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultCekFotoOpr(jsonResponse);
            }

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
    public static String ResultCekFotoOpr(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {

            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        pesan="done";
                    }else{
                        pesan= "tidak ada data.";
                    }

                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            pesan="Failed to load list keluargaku."+e.getMessage();
        }
        return pesan;
    }
    /**
     * idpelanggan is sent under the key "idunit". The reply arrives asynchronously and is parsed
     * by ResultListKeluargaku.
     */
    public String GetListKeluargaku(String idpelanggan) throws IOException {
        String pesan="";
        hasil="";
        try{
            String pilihan = "list keluargaku";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());
            jsonObject.accumulate("idunit",idpelanggan);

            String dataEnc="";
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            SendViaOkhttp(f.URL_SEND_JSON,jsonObject2.toString(),pilihan);

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
    /**
     * This parser replaces the local user-detail table with the "00" rows from the reply, and an
     * empty array leaves the table unchanged.
     */
    public static String ResultListKeluargaku(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                OpenDB();
                TruncateTransUserDetail();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if(statusjson.equalsIgnoreCase("00")) {
                        String username = c.getString("username");
                        String email = c.getString("email");
                        String idcluster =  c.getString("idcluster");
                        String statusvalid = c.getString("statusvalid");
                        String phone =  c.getString("phone");
                        String AuthCode =  c.getString("authcode");

                        // The argument order puts AuthCode before phone, which differs from the
                        // order the fields are read above.
                        InsertTransUserDetail(username, email, idcluster, statusvalid, AuthCode,phone);
                        pesan="done";
                    }else{
                        pesan= "tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        } catch (Exception e) {
            pesan="Failed to load list keluargaku."+e.getMessage();
        }
        return pesan;
    }
    /**
     * Requests announcement types asynchronously under the tag "jenis pengumuman". The method
     * returns "" unless building or sending the request throws.
     */
    public String GetJenisPengumuman() throws IOException {
        String pesan="";
        hasil="";
        try{
            String pilihan = "jenis pengumuman";
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            String dataEnc="";
            dataEnc=td._encrypt2(jsonObject.toString(),"ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEnc);

            SendViaOkhttp(f.URL_SEND_JSON,jsonObject2.toString(),pilihan);

        }catch (Exception ex){
            pesan= "err response : " + ex.getMessage();
        }
        return pesan;
    }
}
