package com.eltavex.herry.clustery;

import android.content.Context;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends user submissions to the server as JSON and reports the outcome as a string. Every method
 * returns "failed" when the transport reports failure, "done" when the last reply element has
 * statusjson "00", and "tidak ada data." otherwise or when the reply array is empty. Any exception
 * is returned as "err response : " plus its message rather than thrown.
 */
public class SqlFunction {
    /**
     * Static fields are shared by every SqlFunction instance. They must be assigned before any
     * request method runs, because each method dereferences f (and td where encryption is used).
     */
    private static Context OurContext;
    static Func1 f;
    static TD td;
    /**
     * Reset at the start of each request method. No method shown here reads it.
     */
    String hasil = "";
    Okhttp1 callOkhttp = new Okhttp1();

    /**
     * Posts a payment confirmation. The four saved user values (housing, cluster position, email,
     * first name) are sent first, followed by the caller's fields unchanged. Note that the cluster
     * argument is sent under "unitcluster", because "cluster" already carries the saved position.
     */
    public String PostKonfirmasiPembayaran(String metodepembayaran, String drinorekening, String dri, String kenorekening, String ke, String nominal, String keterangan, String tgltransfer,
                                           String jamtransfer, String status, String idcust, String username, String dom,
                                           String cluster, String nokonfirmasi, String namapengirim, String deo, String domclosed, String img1) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post konfirmasi pembayaran";

            JSONObject jsonObject= new JSONObject();
            // accumulate on a fresh object behaves like put, because each key is added once here.
            // Adding the same key twice would turn its value into a JSONArray on the server side.
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name", getsavefirstname().toString());
            jsonObject.accumulate("metodepembayaran", metodepembayaran);
            jsonObject.accumulate("drinorekening", drinorekening);
            jsonObject.accumulate("dri", dri);
            jsonObject.accumulate("kenorekening", kenorekening);
            jsonObject.accumulate("ke", ke);
            jsonObject.accumulate("nominal", nominal);
            jsonObject.accumulate("keterangan", keterangan);
            jsonObject.accumulate("tgltransfer", tgltransfer);
            jsonObject.accumulate("jamtransfer", jamtransfer);
            jsonObject.accumulate("status", status);
            jsonObject.accumulate("idcust", idcust);
            jsonObject.accumulate("username", username);
            jsonObject.accumulate("dom", dom);
            jsonObject.accumulate("unitcluster", cluster);
            jsonObject.accumulate("nokonfirmasi", nokonfirmasi);
            jsonObject.accumulate("namapengirim", namapengirim);
            jsonObject.accumulate("deo", deo);
            jsonObject.accumulate("domclosed", domclosed);
            jsonObject.accumulate("img1", img1);

            // payload is sent unencrypted, wrapped under key "d"
            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            // pesan stays "failed" only when doPostRequest returns the literal string "failed",
            // compared case-insensitively. A null reply throws on equalsIgnoreCase and ends up in
            // the catch.
            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                // getJSONArray throws JSONException when "isi" is missing or is not an array. That
                // exception is reported through the catch as "err response : ...".
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        // A status of "00" counts as success. Because the loop keeps going, a
                        // later non-"00" element overrides an earlier "done".
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Posts a forum entry. The field names Fld1 to Fld4 are sent as "fld1" to "fld4" in lowercase.
     * The reply is interpreted exactly as in PostKonfirmasiPembayaran.
     */
    public String PostForum(String Jenis, String Kelompok, String IdCust, String NamaCust, String Isi, String DEO, String Notiket, String Filegbr
            , String Header, String NoTiketDet, String Parent, String Filegbr2, String Fld1,
                            String Fld2, String Fld3, String Fld4) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post forum";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());
            jsonObject.accumulate("jenis",Jenis);
            jsonObject.accumulate("kelompok",Kelompok);
            jsonObject.accumulate("idcust",IdCust);
            jsonObject.accumulate("namacust",NamaCust);
            jsonObject.accumulate("isi",Isi);
            jsonObject.accumulate("deo",DEO);
            jsonObject.accumulate("notiket",Notiket);
            jsonObject.accumulate("filegbr",Filegbr);
            jsonObject.accumulate("header",Header);
            jsonObject.accumulate("notiketdet",NoTiketDet);
            jsonObject.accumulate("parent",Parent);
            jsonObject.accumulate("filegbr2",Filegbr2);
            jsonObject.accumulate("fld1",Fld1);
            jsonObject.accumulate("fld2",Fld2);
            jsonObject.accumulate("fld3",Fld3);
            jsonObject.accumulate("fld4",Fld4);

            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Posts a shop item. The bitmap argument is sent under the key "isi", so the server receives
     * the image data in that field. The reply is read as in the other Post methods.
     */
    public String PostBelanjaBarang(String IDnya, String bitmap, String IdCust, String NamaCust, String NamaGbr, String NamaBrg
            , String HargaBrg, String Ket, String JenisBrg, String TipeBrg, String Status, String Email, String Phone) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post belanja";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            jsonObject.accumulate("id",IDnya);
            jsonObject.accumulate("isi",bitmap);
            jsonObject.accumulate("idcust",IdCust);
            jsonObject.accumulate("namacust",NamaCust);
            jsonObject.accumulate("namagbr",NamaGbr);

            jsonObject.accumulate("namabrg",NamaBrg);
            jsonObject.accumulate("hargabrg",HargaBrg);
            jsonObject.accumulate("ket",Ket);
            jsonObject.accumulate("jenisbrg",JenisBrg);
            jsonObject.accumulate("tipebrg",TipeBrg);

            jsonObject.accumulate("status",Status);
            jsonObject.accumulate("email",Email);
            jsonObject.accumulate("phone",Phone);

            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Posts an attendance record. Latitude and longitude go out as the strings the caller passes,
     * with no numeric check.
     */
    public String PostAbsensi(String jenis, String latitude, String longitude) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post absensi";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            jsonObject.accumulate("jenis",jenis);
            jsonObject.accumulate("latitude",latitude);
            jsonObject.accumulate("longitude",longitude);

            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

/**
 * Posts a patrol log entry linked to Notiket. Only the two caller fields are added to the saved
 * user values.
 */
public String PostPatrolLog(String Notiket, String jenislog) throws IOException {
    hasil="";
    String pesan;
    try{
        String pilihan = "post patrol log";

        JSONObject jsonObject= new JSONObject();
        jsonObject.accumulate("pilihan",pilihan);
        jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
        jsonObject.accumulate("cluster",getsaveposisicluster().toString());
        jsonObject.accumulate("mail",getsaveemailuser().toString());
        jsonObject.accumulate("name",getsavefirstname().toString());

        jsonObject.accumulate("notiket",Notiket);
        jsonObject.accumulate("jenislog",jenislog);

        String dataEncJson=jsonObject.toString();
        JSONObject jsonSend= new JSONObject();
        jsonSend.accumulate("d",dataEncJson);

        pesan="failed";
        String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
        if(!jsonResponse.equalsIgnoreCase("failed")){
            pesan="";
            String statusjson; String msgjson;
            JSONObject json = new JSONObject(jsonResponse);
            JSONArray jis = json.getJSONArray("isi");
            if(jis.length()>0){
                for(int i=0;i<jis.length();i++){
                    JSONObject c = jis.getJSONObject(i);
                    statusjson       = c.getString("statusjson");
                    msgjson          = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")){
                        pesan="done";
                    }else{
                        pesan="tidak ada data.";
                    }
                }
            }else{
                pesan="tidak ada data.";
            }
        }

    }catch (Exception e){
        pesan="err response : "+e.getMessage();
    }
    return pesan;
}

    /**
     * Posts a patrol report that combines tag name, QR code and location. The reply handling
     * matches the other Post methods.
     */
    public String PostPatrol(String namatagpatrol, String qrcodetagpatrol, String IdCust, String NamaCust, String Isi, String DEO,
                             String Notiket, String latitude, String longitude, String judul, String ket) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post patrol";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            jsonObject.accumulate("namatagpatrol",namatagpatrol);
            jsonObject.accumulate("qrcodetagpatrol",qrcodetagpatrol);
            jsonObject.accumulate("idcust",IdCust);
            jsonObject.accumulate("namacust",NamaCust);
            jsonObject.accumulate("isi",Isi);
            jsonObject.accumulate("deo",DEO);
            jsonObject.accumulate("notiket",Notiket);
            jsonObject.accumulate("latitude",latitude);
            jsonObject.accumulate("longitude",longitude);

            jsonObject.accumulate("judul",judul);
            jsonObject.accumulate("ket",ket);

            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Posts a complaint with an optional image. lebargbr and panjanggbr are forwarded as given,
     * without checking them against the image.
     */
    public String PostPengaduan(String Jenis, String Kelompok, String IdCust, String NamaCust, String Isi, String DEO,
                                String Notiket, String Filegbr,String lebargbr,String panjanggbr) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post pengaduan";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());
            jsonObject.accumulate("jenis",Jenis);
            jsonObject.accumulate("kelompok",Kelompok);
            jsonObject.accumulate("idcust",IdCust);
            jsonObject.accumulate("namacust",NamaCust);
            jsonObject.accumulate("isi",Isi);
            jsonObject.accumulate("deo",DEO);
            jsonObject.accumulate("notiket",Notiket);
            jsonObject.accumulate("filegbr",Filegbr);
            jsonObject.accumulate("lebargbr",lebargbr);
            jsonObject.accumulate("panjanggbr",panjanggbr);

            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Uploads a patrol image with its dimensions. Aside from the saved user values, nothing else
     * identifies which patrol the image belongs to.
     */
    public String PostImgPatrol(String Filegbr,String lebargbr,String panjanggbr) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "post img patrol";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());
            jsonObject.accumulate("filegbr",Filegbr);
            jsonObject.accumulate("lebargbr",lebargbr);
            jsonObject.accumulate("panjanggbr",panjanggbr);

            String dataEncJson=jsonObject.toString();
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON3, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan="";
                String statusjson; String msgjson;
                JSONObject json = new JSONObject(jsonResponse);
                JSONArray jis = json.getJSONArray("isi");
                if(jis.length()>0){
                    for(int i=0;i<jis.length();i++){
                        JSONObject c = jis.getJSONObject(i);
                        statusjson       = c.getString("statusjson");
                        msgjson          = c.getString("msgjson");
                        if(statusjson.equalsIgnoreCase("00")){
                            pesan="done";
                        }else{
                            pesan="tidak ada data.";
                        }
                    }
                }else{
                    pesan="tidak ada data.";
                }
            }

        }catch (Exception e){
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Fetches the shopping transaction ids for the given housing name. Unlike the Post methods,
     * perumahan comes from the argument rather than the saved value. The request also goes to
     * URL_SEND_JSON2, not URL_SEND_JSON3.
     */
    public String GetListIdtransBelanja(String namaperumahan) throws IOException {
        hasil="";
        String pesan;
        try{
            String pilihan = "list idtrans belanja";

            JSONObject jsonObject= new JSONObject();
            jsonObject.accumulate("pilihan",pilihan);
            jsonObject.accumulate("perumahan",namaperumahan);
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",getsaveemailuser().toString());
            jsonObject.accumulate("name",getsavefirstname().toString());

            // this request is encrypted before being wrapped under key "d"
            String dataEncJson=td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            JSONObject jsonSend= new JSONObject();
            jsonSend.accumulate("d",dataEncJson);

            pesan="failed";
            // A literal "failed" reply leaves pesan as "failed" and the local tables untouched.
            // Any other reply is handed to ResultGetListIdtransBelanja, which does its own error
            // handling.
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonSend.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")){
                pesan=ResultGetListIdtransBelanja(jsonResponse);
            }

        }catch (Exception e){
            // Exceptions thrown while building or encrypting the request land here.
            // ResultGetListIdtransBelanja catches its own errors, so those never reach this
            // handler.
            pesan="err response : "+e.getMessage();
        }
        return pesan;
    }

    /**
     * Rebuilds the local shopping-transaction list from a server reply. The result is "done" or
     * "tidak ada data." depending on the last element's statusjson. On any parse or database error
     * it returns "Failed to load list belanja barang." followed by the exception message.
     */
    public String ResultGetListIdtransBelanja(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try{
            String statusjson; String msgjson;
            JSONObject json = new JSONObject(jsonResponse);
            JSONArray jis = json.getJSONArray("isi");
            if(jis.length()>0){
                // The database is opened, the saved id list is cleared and both tables are
                // truncated only when the reply has at least one element. An empty "isi" array
                // leaves the tables and the saved id list exactly as they were.
                OpenDB();
                String vidtrans="";
                setsaveidtransbelanja(""); Integer seqq=0;
                // Truncation runs before any insert, so the tables hold only rows from this reply.
                // If every element has a non-"00" status, the tables end up empty.
                TruncateBB2();
                TruncateTBB();
                for(int i=0;i<jis.length();i++){
                    JSONObject c = jis.getJSONObject(i);
                    statusjson       = c.getString("statusjson");
                    msgjson          = c.getString("msgjson");

                    if(statusjson.equalsIgnoreCase("00")){
                        String idtrans = c.getString("idtrans");
                        String namabarang = c.getString("namabarang");
                        String seqnya = c.getString("seq");
                        // collects the ids as a comma-separated list of doubly quoted values
                        if(vidtrans.equalsIgnoreCase("")){ vidtrans="''"+idtrans+"''"; }else{  vidtrans=vidtrans+", ''"+idtrans+"''"; }

                        // Integer.parseInt throws NumberFormatException on a non-numeric seq. The
                        // catch below then ends the loop, and rows inserted so far stay in the
                        // table. setsaveidtransbelanja(vidtrans) is then skipped, so the saved
                        // list keeps the empty value set above.
                        InsertTransaksiBelanjaBarang2(idtrans, Integer.parseInt(seqnya));

                        // Each element overwrites pesan, so the final result reflects only the
                        // last element's statusjson, not the whole array.
                        pesan="done";
                    }else{
                        pesan="tidak ada data.";
                    }
                }

                // The saved list is written once, after the loop. It contains only the ids whose
                // status was "00".
                setsaveidtransbelanja(vidtrans);
            }else{
                pesan="tidak ada data.";
            }

        }catch (Exception e){
            pesan="Failed to load list belanja barang."+e.getMessage();
        }
        return pesan;
    }

}
