package com.eltavex.herry.clustery;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import java.io.IOException;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local mirror of complaint/suggestion tickets and forum tickets: Get* methods call the server,
 * Result* methods parse its "isi" array and write to the shared static OurDb.
 */
public class SqlFunction {

    private static Context OurContext;
    public static SQLiteDatabase OurDb;
    static Func1 f;
    static TD td;
    String hasil = "";
    Okhttp1 callOkhttp = new Okhttp1();

    public static String ResultListNotiketKomplainSaran(String jsonResponse,String jenis) throws IOException, JSONException {

        String pesan="";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("isi");
            // An empty "isi" array skips the database and leaves the saved missing-ticket list
            // untouched. Only a non-empty array replaces it, which can be with an empty string.
            if (jsonArray.length()>0) {
                OpenDB();

                // tickets without a local record, as a quoted list
                String notiketkosong="";
                Integer NilaiCek=0;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    // Only rows with statusjson "00" are applied. pesan keeps the outcome of the
                    // last row, so a failing row at the end reports "tidak ada data." even after
                    // earlier updates.
                    if(statusjson.equalsIgnoreCase("00")) {

                        String notiket = c.getString("notiket");
                        String status = c.getString("status");

                        NilaiCek = CariRecordTransSaran(notiket);
                        if (NilaiCek==0){
                            // Each ticket is wrapped in doubled quotes, so three tickets give
                            // ''A'', ''B'', ''C''; the list is stored as text with the quotes
                            // already doubled for a later SQL string.
                            if(notiketkosong.equalsIgnoreCase(""))
                                notiketkosong="''" + notiket + "''";
                            else
                                notiketkosong=notiketkosong + ", ''" + notiket + "''";
                        }

                        // Quotes in status and notiket are doubled before being put into the SQL.
                        // Because "like" is used, a ticket holding % or _ matches other rows as
                        // well.
                        String sql = "update T_TRANS_Saran set " +
                                "statussaran = '" + status.replace("'", "''") + "' " +
                                "  where notiket like '" + notiket.replace("'", "''") + "'";
                        UpdateTable(sql);

                        pesan="done";
                    }
                    else
                        pesan="tidak ada data.";
                }

                // Any jenis other than "komplain", null excepted, saves to the saran list.
                if (jenis.equalsIgnoreCase("komplain"))
                    setsavenotiketkosongkomplain(notiketkosong);
                else
                    setsavenotiketkosongsaran(notiketkosong);

            }
            else
                pesan="tidak ada data.";
        }
        catch (Exception e){
            // Every failure, including a missing key or bad JSON, comes back as a message string
            // rather than an exception, despite the throws clause.
            pesan="Failed to load list notiket komplain saran." + e.getMessage();
        }

        return pesan;
    }

    /**
     * Same update pass as ResultListNotiketKomplainSaran, but it fetches the list itself and has
     * no statusjson check. The reply "kosong" means the server has nothing.
     */
    public String GetListNotiketKomplainSaranUpdate(String namaperumahan, String jenis) throws IOException{

        String pesan="";
        hasil = "";
        hasil = Func1.HttpPostSelect(Func1.URL_POST_SELECT, "0", "list notiket update", namaperumahan, jenis);
        boolean qry_statement = hasil.equalsIgnoreCase("kosong");
        if( !qry_statement){
            try {
                JSONObject jsonObject = new JSONObject(hasil);
                JSONArray jsonArray = jsonObject.getJSONArray("isi");
                OpenDB();

                String notiketkosong="";
                Integer NilaiCek=0;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String notiket = c.getString("notiket");
                    String status = c.getString("status");

                    // NilaiCek is never looked up here and stays 0, so every ticket received goes
                    // into the missing list.
                    if (NilaiCek==0){
                        if(notiketkosong.equalsIgnoreCase(""))
                            notiketkosong="''" + notiket + "''";
                        else
                            notiketkosong=notiketkosong + ", ''" + notiket + "''";
                    }

                    String sql = "update T_TRANS_Saran set " +
                            "statussaran = '" + status.replace("'", "''") + "' " +
                            "  where notiket like '" + notiket.replace("'", "''") + "'";
                    UpdateTable(sql);
                }

                if (jenis.equalsIgnoreCase("komplain"))
                    setsavenotiketkosongkomplain(notiketkosong);
                else
                    setsavenotiketkosongsaran(notiketkosong);

                // "done.." is set only after all rows and the list save succeed; any exception in
                // between gives the failure message instead.
                pesan="done..";
            }
            catch (Exception e){
                pesan="Failed to load list notiket komplain saran." + e.getMessage();
            }

        }
        else
            pesan="list notiket komplain saran kosong";

        return pesan;
    }

    /**
     * The request body is the JSON encrypted with TD._encrypt2 and wrapped under key "d". The
     * reply goes through SendViaOkhttp, so the return is empty unless building the request throws.
     */
    public String GetInsertNotiketKomplainSaran(String jenisnya, String notiketnya)
            throws IOException {
        String pesan = "";
        hasil = "";
        try {

            String pilihan = "insert notiket";
            JSONObject jsonobj = new JSONObject();
            jsonobj.accumulate("pilihan", pilihan);
            jsonobj.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonobj.accumulate("cluster", getsaveposisicluster().toString());
            jsonobj.accumulate("mail", getsaveemailuser().toString());
            jsonobj.accumulate("name", getsavefirstname().toString());
            jsonobj.accumulate("jenis", jenisnya);
            jsonobj.accumulate("notiket", notiketnya);

            String dataEnc = TD._encrypt2(jsonobj.toString(), "CRYPTO_KEY_PLACEHOLDER"); //okhttp
            JSONObject post_dict2nd = new JSONObject();
            post_dict2nd.accumulate("d", dataEnc); //okhttp

            SendViaOkhttp(Func1.URL_SEND_JSON2,post_dict2nd.toString(),pilihan);

        }
        catch(Exception e){
            pesan="err response : " + e.getMessage();
        }
        return pesan;
    }

    /**
     * A matching local ticket is deleted before it is inserted again, so repeating the same reply
     * leaves one row per ticket.
     */
    public static String ResultInsertNotiketKomplainSaran(String jsonResponse) throws IOException, JSONException {

        String pesan="";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("isi");
            if (jsonArray.length()>0) {
                OpenDB();

                String tempbyte="";

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if(statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        String jenis = c.getString("jenis");
                        String kodekelompok = c.getString("kodekelompok");
                        String idcust = c.getString("idcust");
                        String namacust = c.getString("namacust");
                        String isi = c.getString("isi");
                        String notiket = c.getString("notiket");
                        String status = c.getString("status");
                        DeleteTransaksiKomplainSaranByNoTiket(notiket);
                        // tempbyte is always empty here, so every inserted ticket gets an empty
                        // picture. GetPictNullPadaKomplainSaran later finds these rows by that
                        // empty value.
                        byte[]bytesgbr= Base64.decode(tempbyte,Base64.NO_WRAP);
                        InsertTransSaran(seq, jenis, kodekelompok, idcust, namacust, isi, notiket, status, bytesgbr);

                        pesan="done";
                    }
                    else
                        pesan="tidak ada data.";
                }
            }
            else
                pesan="tidak ada data.";
        }
        catch (Exception e){
            pesan="Failed to load insert notiket komplain saran." + e.getMessage();
        }

        return pesan;
    }

    /**
     * For each ticket in the reply, its picture is fetched and decoded from Base64 and stored. A
     * bad Base64 string throws and stops the remaining tickets.
     */
    public String GetUpdateNotiketKomplainSaran(String jenisnya, String notiketnya) throws IOException{

        String pesan="";

        hasil = "";
        hasil = Func1.HttpPostSelect(Func1.URL_POST_SELECT, "0", "insert notiket", jenisnya, notiketnya);
        boolean qry_statement = hasil.equalsIgnoreCase("kosong");
        if( !qry_statement){
            try {
                JSONObject jsonObject = new JSONObject(hasil);
                JSONArray jsonArray = jsonObject.getJSONArray("isi");
                OpenDB();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String notiket = c.getString("notiket");
                    String tempbyte=Func1.GetHttpConnectionImage(notiket, "pengaduan", Func1.URL_GET_IMAGE);
                    byte[]bytesgbr= Base64.decode(tempbyte,Base64.NO_WRAP);
                    UpdatePictTransSaran(notiket,bytesgbr);

                }

                pesan="done..";
            }
            catch (Exception e){
                pesan="Failed to update pict komplain saran." + e.getMessage();
            }

        }
        else
            pesan="pict komplain saran kosong";

        return pesan;
    }

    public String GetPictNullPadaKomplainSaran(String jenisnya) throws IOException {
        hasil = "";
        String pesan="";

        String notiketkosong="";
        // Reference value for "no picture": the decode of an empty string, which matches what the
        // insert path stores.
        byte[]bytesgbr= Base64.decode("",Base64.NO_WRAP);

        try {
            OpenDB();
            String Qry = "select  notiket,filegambar  from T_TRANS_Saran where jenissaran like ?";
            // jenisnya is matched as a substring through a bound parameter, so the value needs no
            // quote escaping.
            Cursor c = OurDb.rawQuery(Qry, new String[]{"%" + jenisnya + "%"});
            int iNotiket = c.getColumnIndex("notiket");
            int iFileGbr = c.getColumnIndex("filegambar");
            // On an empty result the cursor is already after the last row, so the loop body never
            // runs and an empty list is saved.
            c.moveToFirst();

            while (!c.isAfterLast()) {

                // getBlob can return null for a NULL column, which would throw below and end in
                // the failure message.
                byte[] imagenya = c.getBlob(iFileGbr);

                // collect tickets whose stored picture is empty
                if(imagenya.length!=1) {
                    if (Arrays.equals(imagenya,bytesgbr)) {
                        if (notiketkosong.equalsIgnoreCase(""))
                            notiketkosong = "''" + c.getString(iNotiket) + "''";
                        else
                            notiketkosong = notiketkosong + ", ''" + c.getString(iNotiket) + "''";
                    }
                }

                c.moveToNext();
            }

            // The cursor is closed only on success; an exception in the loop skips this line.
            c.close();

            if (jenisnya.equalsIgnoreCase("komplain"))
                setsavenotiketkosongkomplain(notiketkosong);
            else
                setsavenotiketkosongsaran(notiketkosong);

            pesan="done..";
        }
        catch (Exception e){
            pesan="Failed to cek pict komplain dan saran." + e.getMessage();
        }

        return pesan;
    }

    public String GetUpdatePictKomenKomplainSaran() throws IOException {
        hasil = "";
        String pesan="";

        try {
            OpenDB();
            // Only comment rows whose first picture is still NULL are fetched, so rows that
            // already got a picture are not downloaded again.
            String Qry = "select  notiketkomendet  from T_Komen_Pengaduan_Saran_Det2 where gbr1komendet is null";
            Cursor c = OurDb.rawQuery(Qry, null);
            int iNotiket = c.getColumnIndex("notiketkomendet");
            c.moveToFirst();

            while (!c.isAfterLast()) {

                String tempbyte=Func1.GetHttpConnectionImage(c.getString(iNotiket), "komen", Func1.URL_GET_IMAGE);
                // "tidak ada gbr" is the server's reply for no picture. That row stays NULL and is
                // asked for again on the next run.
                if (!tempbyte.equalsIgnoreCase("tidak ada gbr")) {
                    byte[]bytesgbr= Base64.decode(tempbyte,Base64.NO_WRAP);
                    UpdatePictKomenPengaduan(c.getString(iNotiket),bytesgbr);
                }

                c.moveToNext();
            }

            c.close();
            pesan="done..";
        }
        catch (Exception e){
            pesan="Failed to update pict komen komplain saran." + e.getMessage();
        }

        return pesan;
    }

    public String GetListNotiketForum(String namaperumahan) throws IOException {

        hasil = "";
        String pesan="";

        try {
            String pilihannya = "list notiket forum";

            JSONObject jsonobj = new JSONObject();
            jsonobj.accumulate("pilihan", pilihannya);
            jsonobj.accumulate("perumahan", namaperumahan);
            jsonobj.accumulate("cluster", getsaveposisicluster().toString());
            jsonobj.accumulate("mail", getsaveemailuser().toString());
            jsonobj.accumulate("name", getsavefirstname().toString());

            String dataEnc = TD._encrypt2(jsonobj.toString(), "CRYPTO_KEY_PLACEHOLDER"); //okhttp
            JSONObject post_dict2nd = new JSONObject();
            post_dict2nd.accumulate("d", dataEnc); //okhttp
            // "failed" is the default result and is kept when doPostRequest itself answers
            // "failed"; any other reply is parsed synchronously.
            pesan = "failed";
            String hasilnya = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON2, post_dict2nd.toString()); //OKHTTP
            if(!hasilnya.equalsIgnoreCase("failed")) {
                pesan = ResultListNotiketForum(hasilnya);
            }
        }
        catch(Exception e){
            pesan="err response : " + e.getMessage();
        }
        return pesan;
    }

    public static String ResultListNotiketForum(String jsonResponse) throws IOException, JSONException {

        String pesan="";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("isi");
            if (jsonArray.length()>0) {
                OpenDB();

                String notiketkosong="";
                // The saved forum list is cleared before the loop. If parsing throws partway, it
                // stays empty rather than keeping the old value.
                setsavenotiketkosongforum("");
                Integer NilaiCek=0;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {

                        String notiket = c.getString("notiket");

                        // A ticket is listed as missing when CariRecordTransForum returns 0.
                        NilaiCek = CariRecordTransForum(notiket);
                        if (NilaiCek==0){
                            if(notiketkosong.equalsIgnoreCase(""))
                                notiketkosong="''" + notiket + "''";
                            else
                                notiketkosong=notiketkosong + ", ''" + notiket + "''";
                        }

                        // Detail rows are deleted for every received ticket, whether or not the
                        // header exists locally.
                        DeleteTransaksiDetailForum(notiket);
                        pesan="done";
                    }
                    else
                        pesan="tidak ada data.";
                }

                // Saved only after the whole array is processed; an exception leaves the list
                // cleared.
                setsavenotiketkosongforum(notiketkosong);

            }
            else
                pesan="tidak ada data.";
        }
        catch (Exception e){
            pesan="Failed to load list tiket forum." + e.getMessage();
        }

        return pesan;
    }

    public String GetInsertNotiketForum(String notiketnya)
            throws IOException {
        String pesan = "";
        hasil = "";
        try {

            String pilihannya = "insert notiket forum";

            JSONObject jsonobj = new JSONObject();
            jsonobj.accumulate("pilihan", pilihannya);
            jsonobj.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonobj.accumulate("cluster", getsaveposisicluster().toString());
            jsonobj.accumulate("mail", getsaveemailuser().toString());
            jsonobj.accumulate("name", getsavefirstname().toString());
            jsonobj.accumulate("notiket", notiketnya);

            String dataEnc = TD._encrypt2(jsonobj.toString(), "CRYPTO_KEY_PLACEHOLDER"); //okhttp
            JSONObject post_dict2nd = new JSONObject();
            post_dict2nd.accumulate("d", dataEnc); //okhttp

            SendViaOkhttp(Func1.URL_SEND_JSON2,post_dict2nd.toString(),pilihannya);

        }
        catch(Exception e){
            pesan="err response : " + e.getMessage();
        }
        return pesan;
    }

    public static String ResultInsertNotiketForum(String jsonResponse) throws IOException, JSONException {

        String pesan="";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("isi");
            if (jsonArray.length()>0) {

                // Fields are declared outside the loop, so each row overwrites the previous
                // values; all keys are required, and a missing one aborts the remaining rows.
                String tempbyte="";
                String seq="";
                String jenis="";
                String kodekelompok="";
                String idcust="";
                String namacust="";
                String deo="";
                String doe="";
                String dom="";
                String notiket="";
                String isi="";
                String status="";
                byte[] bytesgbr=null;
                byte[] bytesgbr2=null;
                String notiketdetail="";
                String header="";
                String parent="";
                String fld1="";
                String fld2="";
                String fld3="";
                String fld4="";

                OpenDB();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if(statusjson.equalsIgnoreCase("00")) {
                        seq = c.getString("seq");
                        jenis = c.getString("jenis");
                        kodekelompok = c.getString("kodekelompok");
                        idcust = c.getString("idcust");
                        namacust = c.getString("namacust");
                        deo = c.getString("deo");
                        doe = c.getString("doe");
                        dom = c.getString("dom");
                        notiket = c.getString("notiket");
                        isi = c.getString("isi");
                        status = c.getString("status");

                        notiketdetail = c.getString("notiketdetail");
                        header = c.getString("header");
                        parent = c.getString("parent");
                        fld1 = c.getString("fld1");
                        fld2 = c.getString("fld2");
                        fld3 = c.getString("fld3");
                        fld4 = c.getString("fld4");

                        // With tempbyte empty, the first picture is an empty array while the
                        // second stays null, so the two picture columns are stored differently.
                        bytesgbr= Base64.decode(tempbyte,Base64.NO_WRAP);

                        InsertTransForum(seq ,jenis ,kodekelompok,idcust ,namacust ,deo ,doe ,dom ,notiket ,isi ,status
                                ,bytesgbr,bytesgbr2
                                ,notiketdetail,header,parent,fld1 ,fld2 ,fld3 ,fld4);

                        pesan="done";
                    }
                    else
                        pesan="tidak ada data.";
                }
            }
            else
                pesan="tidak ada data.";
        }
        catch (Exception e){
            pesan="Failed to load insert tiket forum." + e.getMessage();
        }

        return pesan;
    }

    public String GetListNotiketForumDetail(String namaperumahan) throws IOException {

        hasil = "";
        String pesan="";

        try {
            String pilihannya = "list notiket forum detail";

            JSONObject jsonobj = new JSONObject();
            jsonobj.accumulate("pilihan", pilihannya);
            jsonobj.accumulate("perumahan", namaperumahan);
            jsonobj.accumulate("cluster", getsaveposisicluster().toString());
            jsonobj.accumulate("mail", getsaveemailuser().toString());
            jsonobj.accumulate("name", getsavefirstname().toString());

            String dataEnc = TD._encrypt2(jsonobj.toString(), "CRYPTO_KEY_PLACEHOLDER"); //okhttp
            JSONObject post_dict2nd = new JSONObject();
            post_dict2nd.accumulate("d", dataEnc); //okhttp
            pesan = "failed";
            String hasilnya = callOkhttp.doPostRequest(OurContext, Func1.URL_SEND_JSON2, post_dict2nd.toString()); //OKHTTP
            if(!hasilnya.equalsIgnoreCase("failed")) {
                pesan = ResultListNotiketForumDetail(hasilnya);
            }
        }
        catch(Exception e){
            pesan="err response : " + e.getMessage();
        }
        return pesan;
    }

    public static String ResultListNotiketForumDetail(String jsonResponse) throws IOException, JSONException {

        String pesan="";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("isi");
            if (jsonArray.length()>0) {
                OpenDB();

                String notiketkosong="";
                // Same reset-then-fill pattern as the forum header list, checked with
                // CariRecordTransForumDetail; nothing is deleted here.
                setsavenotiketkosongforumdetail("");
                Integer NilaiCek=0;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {

                        String notiket = c.getString("notiket");

                        NilaiCek = CariRecordTransForumDetail(notiket);
                        if (NilaiCek==0){
                            if(notiketkosong.equalsIgnoreCase(""))
                                notiketkosong="''" + notiket + "''";
                            else
                                notiketkosong=notiketkosong + ", ''" + notiket + "''";
                        }
                        pesan="done";
                    }
                    else
                        pesan="tidak ada data.";
                }

                setsavenotiketkosongforumdetail(notiketkosong);

            }
            else
                pesan="tidak ada data.";
        }
        catch (Exception e){
            pesan="Failed to load list tiket forum detail." + e.getMessage();
        }

        return pesan;
    }

    public String GetInsertNotiketForumDetail(String notiketnya)
            throws IOException {
        String pesan = "";
        hasil = "";
        try {

            String pilihannya = "insert notiket forum detail";

            JSONObject jsonobj = new JSONObject();
            jsonobj.accumulate("pilihan", pilihannya);
            jsonobj.accumulate("perumahan", getsavenamaperumahan().toString());
            jsonobj.accumulate("cluster", getsaveposisicluster().toString());
            jsonobj.accumulate("mail", getsaveemailuser().toString());
            jsonobj.accumulate("name", getsavefirstname().toString());
            jsonobj.accumulate("notiket", notiketnya);

            String dataEnc = TD._encrypt2(jsonobj.toString(), "CRYPTO_KEY_PLACEHOLDER"); //okhttp
            JSONObject post_dict2nd = new JSONObject();
            post_dict2nd.accumulate("d", dataEnc); //okhttp

            SendViaOkhttp(Func1.URL_SEND_JSON2,post_dict2nd.toString(),pilihannya);

        }
        catch(Exception e){
            pesan="err response : " + e.getMessage();
        }
        return pesan;
    }

    public static String ResultInsertNotiketForumDetail(String jsonResponse) throws IOException, JSONException {

        String pesan="";
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("isi");
            if (jsonArray.length()>0) {
                OpenDB();

                String tempbyte="";
                String seq="";
                String jenis="";
                String kodekelompok="";
                String idcust="";
                String namacust="";
                String deo="";
                String doe="";
                String dom="";
                String notiket="";
                String isi="";
                String status="";
                byte[] bytesgbr=null;
                String notiketdetail="";
                String header="";
                String parent="";
                String fld1="";
                String fld2="";
                String fld3="";
                String fld4="";

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String statusjson = c.getString("statusjson");
                    String msgjson = c.getString("msgjson");

                    if(statusjson.equalsIgnoreCase("00")) {
                        seq = c.getString("seq");
                        jenis = c.getString("jenis");
                        kodekelompok = c.getString("kodekelompok");
                        idcust = c.getString("idcust");
                        namacust = c.getString("namacust");
                        deo = c.getString("deo");
                        doe = c.getString("doe");
                        dom = c.getString("dom");
                        notiket = c.getString("notiket");
                        isi = c.getString("isi");
                        status = c.getString("status");
                        notiketdetail = c.getString("notiketdetail");
                        header = c.getString("header");
                        parent = c.getString("parent");
                        fld1 = c.getString("fld1");
                        fld2 = c.getString("fld2");
                        fld3 = c.getString("fld3");
                        fld4 = c.getString("fld4");

                        // Here both picture arguments get the same empty array, unlike the header
                        // insert, which passes null for the second.
                        bytesgbr= Base64.decode(tempbyte,Base64.NO_WRAP);

                        // Detail rows go through InsertTransForum with no delete beforehand, so
                        // repeating the same reply may insert duplicates unless that method
                        // prevents them.
                        InsertTransForum(seq ,jenis ,kodekelompok,idcust ,namacust ,deo ,doe ,dom ,notiket ,isi ,status
                                ,bytesgbr,bytesgbr
                                ,notiketdetail,header,parent,fld1 ,fld2 ,fld3 ,fld4);

                        pesan="done";
                    }
                    else
                        pesan="tidak ada data.";
                }
            }
            else
                pesan="tidak ada data.";
        }
        catch (Exception e){
            pesan="Failed to load insert tiket forum detail." + e.getMessage();
        }

        return pesan;
    }
}
