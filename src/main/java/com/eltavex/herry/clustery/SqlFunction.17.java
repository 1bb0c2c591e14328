package com.eltavex.herry.clustery;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlFunction {
    /**
     * Shared by every instance and by the static methods, so all callers read and write the same
     * open database.
     */
    public static SQLiteDatabase OurDb;
    /**
     * Created once by DBHelper.getInstance and reused after that; the Context passed on the first
     * call is the one the helper keeps.
     */
    private static DBHelper OurHelper;
    static Func1 f;
    static TD td;

    public static String DB_PATH = "";
    /**
     * Holds the raw server reply of the most recent call on this instance. Each method clears it
     * first so a failed call does not leave the previous reply behind.
     */
    String hasil = "";

    /**
     * Sends one user-version log record through f and returns the server's reply text. On any
     * exception it returns a failure message with the exception text appended instead of throwing.
     */
    public String PostInsertLogUserVersion(String username, String clientversion, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpInsertLogUserVersion(f.URL_POST_UPDATE_DATA, username, clientversion, jenis, pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert log user version." + e.getMessage();
        }

        return pesankeluar;
    }

    public  String PostInsertLogSecurity(String email, String nama, String idcluster, String isipesan, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpInsertLogSecurity(f.URL_POST_UPDATE_DATA, email, nama, idcluster, isipesan, jenis, pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert log security panic button." + e.getMessage();
        }

        return pesankeluar;
    }

    /**
     * Fetches FCM token rows and inserts each one locally. Returns "done.." on success, "data
     * kosong" when the server answers "kosong" (matched ignoring case), or a failure message.
     */
    public String PostGetFcmPerumahan(String pilihan, String jenis, String dataUrl) throws IOException {
        String pesankeluar="";
        hasil="";
        String email="";
        String idcluster="";
        String dom="";
        String tokenid="";
        try{
            hasil =f.PostGetFcmPerumahan(pilihan, jenis, dataUrl);
            // The server signals "no rows" with the literal "kosong" rather than an empty JSON
            // array, so this check has to come before parsing.
            if(!hasil.equalsIgnoreCase("kosong")){
                try {
                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    // Rows already inserted stay in place if a later element is missing a key.
                    // getString throws, and the loop stops partway through.
                    OpenDB();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        email         = c.getString("email");
                        idcluster     = c.getString("idcluster");
                        dom           = c.getString("dom");
                        tokenid       = c.getString("tokenid");

                        // Nothing is cleared before this loop, so each fetch adds rows to whatever
                        // T_FCM_Token already holds.
                        InsertFCMToken(email,idcluster,dom,tokenid);


                    }  pesankeluar = "done..";

                }catch (Exception e) {
                    pesankeluar = "Failed to save token fcm perumahan." + e.getMessage();
                }

            }else{
                pesankeluar = "data kosong";
            }
        }catch (Exception e) {
            pesankeluar = "Failed to save token fcm perumahan." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostLogPengumumanPerUser(String id, String jenis, String pilihan) throws IOException {
        String pesankeluar="";
        hasil="";
        try{
            hasil = f.HttpInsertLogPengumumanPerUser(f.URL_POST_UPDATE_DATA, id, jenis, pilihan);
            pesankeluar = hasil;


        }catch (Exception e) {
            pesankeluar = "Failed to insert log pengumuman - edocs per user." + e.getMessage();
        }
        return pesankeluar;
    }

    public String PostCekUserHasilVoting(String pilihan, String pilihan2, String jenis, String dataUrl) throws IOException {
        String pesankeluar="";
        hasil="";
        try{
            hasil = f.PostCekUserHasilVoting(pilihan, pilihan2, jenis, dataUrl);
            if(!hasil.equalsIgnoreCase("kosong")){
                try {
                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        c.getString("seq");

                    }
                    pesankeluar = "done..";

                }catch (Exception e) {
                    pesankeluar = "Failed to save user hasil voting." + e.getMessage();
                }

            }else{
                pesankeluar = "data kosong";
            }
        }catch (Exception e) {
            pesankeluar = "Failed to save user hasil voting." + e.getMessage();
        }

        return pesankeluar;
}

    /**
     * Loads T_IDUnit_Perumahan from the server only once. If the table already has any row, it
     * returns "done.." without a network call.
     */
    public  String PostAmbilIdUnitPerumahan(String pilihan, String pilihan2, String jenis, String dataUrl) throws IOException {
        String pesankeluar="";
        hasil="";
        String idcust="";
        String namacust="";
        String cluster="";
        String perumahan="";
        try{
            // Only fetch from the server when the local table is still empty
            String Qry="select  idcust  from T_IDUnit_Perumahan";
            Cursor cr = OurDb.rawQuery(Qry, null);
            cr.getColumnIndex("idcust");
            String cekadadata="tidak";
            cr.moveToFirst();
            // A single row is enough to switch the flag to "ada". The loop only tests for
            // existence and reads no values.
            while (!cr.isAfterLast()) {
                cekadadata = "ada";

                cr.moveToNext();
            }
            // Only the exact flag "tidak" (ignoring case) leads to a fetch, so an empty table is
            // the only case that reaches the server.
            if(cekadadata.equalsIgnoreCase("tidak")){
                hasil =f.PostAmbilUnitPerumahan(pilihan, pilihan2, jenis, dataUrl);
               if(!hasil.equalsIgnoreCase("kosong")){
                    try {
                        JSONObject jsonObj = new JSONObject(hasil);
                        JSONArray isi = jsonObj.getJSONArray("isi");

                            OpenDB();
                            // The table is cleared before inserting so the server list replaces
                            // local contents instead of being appended to them.
                            TruncateIdUnitPerumahan();
                        for (int i = 0; i < isi.length(); i++) {
                            JSONObject c = isi.getJSONObject(i);
                            idcust      = c.getString("idcust");
                            namacust    = c.getString("namacust");
                            cluster     = c.getString("cluster");
                            perumahan   = c.getString("perumahan");

                            InsertIDUnitPerumahan(idcust,namacust,cluster,perumahan);


                        }  pesankeluar = "done..";

                    }catch (Exception e) {
                        pesankeluar = "Failed to save idunit perumahan." + e.getMessage();
                    }

                }else{
                    pesankeluar = "data kosong";
                }
            }else{
                pesankeluar = "done..";
            }
        }catch (Exception e) {
            pesankeluar = "Failed to save idunit perumahan." + e.getMessage();
        }

        return pesankeluar;
    }

    /**
     * Builds the request JSON from the given mail and the saved perumahan, cluster and first name,
     * encrypts it, and wraps it as {"d": ...} before posting. The reply is handled asynchronously
     * by ResultCekMultiUnit. This method's own return value is an empty string unless building or
     * sending throws.
     */
    public String PostCekMultiUnit(String pilihan, String pilihan2, String jenis, String dataUrl) throws IOException {
        String pesankeluar = "";
        hasil = "";
        String DATA_JSON = "";
        // The jenis argument becomes the "pilihan" field of the payload and is also passed to
        // SendViaOkhttp. The pilihan argument is sent as "mail".
        String pilihannya=jenis;
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("pilihan",pilihannya);
            jsonObject.accumulate("perumahan",getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster",getsaveposisicluster().toString());
            jsonObject.accumulate("mail",pilihan);
            jsonObject.accumulate("name",getsavefirstname().toString());
            DATA_JSON=td._encrypt2(jsonObject.toString(), "YOUR_ENCRYPTION_KEY");

            JSONObject jsonObject2 = new JSONObject();
            // Only the encrypted string is sent, under the single key "d". The plain fields never
            // leave in clear form in this body.
            jsonObject2.accumulate("d",DATA_JSON);

            final String jsonStr    = jsonObject2.toString();
            SendViaOkhttp(f.URL_SEND_JSON2, jsonStr,pilihannya);


        }catch (Exception e) {
            pesankeluar  = "err response : "+e.getMessage();
        }
        return pesankeluar;
    }

    /**
     * Parses a multi-unit reply and rebuilds T_Multi_Unit from it. An empty "isi" array leaves the
     * table untouched and returns "tidak ada data.".
     */
    public static String ResultCekMultiUnit(String jsonResponse) throws IOException, JSONException
    {
        String pesankeluar="";
        try{
        JSONObject jsonObj = new JSONObject(jsonResponse);
        JSONArray isi = jsonObj.getJSONArray("isi");
        if (isi.length() > 0) {
            OpenDB();
            // Clearing happens only once the reply has at least one element, so an empty reply
            // does not wipe existing units.
            TruncateMultiUnit();
            for (int i = 0; i < isi.length(); i++) {
                JSONObject c = isi.getJSONObject(i);

                String statusjson =c.getString("statusjson");
                c.getString("msgjson");
                // Only elements whose statusjson is "00" are stored. The returned message reflects
                // the last element: with statuses ["00","01"], one row is inserted but the result
                // is "tidak ada data.".
                if(statusjson.equalsIgnoreCase("00")){
                    String   usernya =c.getString("usernya");
                    String   idunit  =c.getString("idunit");
                    String   deo     =c.getString("deo");
                    String   dom     =c.getString("dom");
                    // "aktif" arrives as a string and must parse as an integer. A value like "1"
                    // becomes 1, while a non-numeric value throws, which ends the loop and returns
                    // the failure message.
                    Integer  aktif   =Integer.parseInt(c.getString("aktif"));
                    String   domaktif=c.getString("domaktif");
                    String   fld1    =c.getString("fld1");
                    String   fld2    =c.getString("fld2");
                    String   fld3    =c.getString("fld3");
                    InsertMultiUnit(usernya,idunit,deo,dom,aktif,domaktif,fld1,fld2,fld3);

                      pesankeluar = "done";


                }else{
                   pesankeluar = "tidak ada data.";
                }

            }

        }else{
            pesankeluar = "tidak ada data.";
        }

        }catch (Exception e) {
            pesankeluar = "Failed to save multi unit." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostSearchMultiUnit(String pilihan, String pilihan2, String jenis, String dataUrl) throws IOException {
        String pesankeluar="";
        hasil="";

        try{
            hasil = f.PostCekMultiUnit(pilihan, pilihan2, jenis, dataUrl);
            if(!hasil.equalsIgnoreCase("kosong")){
                try {
                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();
                    TruncateMultiUnit();
                    for (int i = 0; i < isi.length(); i++) {
                        isi.getJSONObject(i);

                        pesankeluar = "done..";


                    }
                    // The message stays empty only when the "isi" array had no elements.
                    if(pesankeluar.equalsIgnoreCase("")){
                        pesankeluar = "tidak ada data.";
                    }

                }catch (Exception e) {
                    pesankeluar = "Failed to save multi unit." + e.getMessage();
                }

            }else{
                pesankeluar = "data kosong";
            }
        }catch (Exception e) {
            pesankeluar = "Failed to save multi unit." + e.getMessage();
        }

        return pesankeluar;
    }

  public String PostInsertHasilVoting(String namaevents, String namacalon, String idpelanggan, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpInsertHasilVoting(f.URL_POST_UPDATE_DATA,namaevents,namacalon,idpelanggan,jenis,pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert hasil voting." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostLogKomentarKomplainSaran(String notiket, String id, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpInsertLogKomentarKomplainSaran(f.URL_POST_UPDATE_DATA,notiket,id,jenis,pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert log komentar pengaduan saran." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostKomentarKomplainSaran(String notiketkomen, String isikomen, String emailuser, String namauser, String notiketkomplain, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpInsertKomentarKomplainSaran(f.URL_POST_UPDATE_DATA, notiketkomen, isikomen, emailuser, namauser, notiketkomplain, jenis, pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert log komentar pengaduan saran." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostKomentarForum(String idcluster, String namacust, String isinya, String email, String idtrans, String notiketkomen, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpInsertForum(f.URL_POST_UPDATE_DATA, idcluster, namacust, isinya, email, idtrans, notiketkomen, jenis, pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert log komentar pengaduan saran." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostUpdateSignup(String idcluster, String email, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpUpdateSignup(f.URL_POST_UPDATE_DATA, idcluster, email, jenis, pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to insert log komentar pengaduan saran." + e.getMessage();
        }

        return pesankeluar;
    }

    public String PostUpdateKonfirmasiJasa(String nokonfirmasi, String opr, String jenis, String pilihan) throws IOException {
        String pesankeluar = "";
        hasil="";
        try {
            hasil = f.HttpUpdateKonfirmasiJasa(f.URL_POST_UPDATE_DATA, nokonfirmasi, opr, jenis, pilihan);
            pesankeluar = hasil;
        } catch (Exception e) {
            pesankeluar = "Failed to update log konfirmasi jasa." + e.getMessage();
        }

        return pesankeluar;
    }

    /**
     * Unlike the other Post methods, this one has no outer try, so an exception from the network
     * call itself propagates to the caller.
     */
    public String GetInsertKomenForum(String pilihan, String pilihan2, String jenisnya, String dataUrl) throws IOException {
        hasil="";
        String pesankeluar="";
        hasil=f.PostTampilkanKomentarForum(pilihan,pilihan2,jenisnya,dataUrl);
        if(!hasil.equalsIgnoreCase("kosong")){
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");
                OpenDB();
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    String  seq=          c.getString("seq");
                    String  jenis=          c.getString("jenis");
                    String  kodekelompok=   c.getString("kodekelompok");
                    String  idcust=         c.getString("idcust");
                    String  namacust=       c.getString("namacust");
                    String  deo=            c.getString("deo");
                    String  doe=            c.getString("doe");
                    String  dom=            c.getString("dom");
                    String  notiket=        c.getString("notiket");
                    String  isinya=         c.getString("isi");
                    String  status=         c.getString("status");
                    String  notiketdetail=  c.getString("notiketdetail");
                    String  header=         c.getString("header");
                    String  parent=         c.getString("parent");
                    String  fld1=           c.getString("fld1");
                    String  fld2=           c.getString("fld2");
                    String  fld3=           c.getString("fld3");
                    String  fld4=           c.getString("fld4");

                    // The two null arguments fill columns that this reply does not carry. The
                    // argument order must match InsertTransForum's parameter list exactly, since
                    // every value is a String.
                    InsertTransForum(seq,jenis,kodekelompok,idcust,namacust,deo,doe,dom,notiket,isinya,status,null,null,notiketdetail,header,parent,fld1,fld2,fld3,fld4);
                }


                pesankeluar = "done..";

            }catch (Exception e) {
                pesankeluar = "Failed to insert komen forum." + e.getMessage();
            }

        }else{
            pesankeluar = "komen forum kosong";
        }
        return pesankeluar;
    }

    /**
     * Opens the local database file "ipms". It also records DB_PATH as a side effect of
     * construction.
     */
    private static class DBHelper extends SQLiteOpenHelper {


        public DBHelper(Context context) {
           // Schema version 3. Raising this number makes Android call onUpgrade on existing
           // installs, which drops every listed table.
           super(context, "ipms", null, 3);
            if(Build.VERSION.SDK_INT>=4.2){
                DB_PATH = context.getApplicationInfo().dataDir + "/databases/";

            }
            else{
                DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
            }

        }

        /**
         * Synchronized so that two threads calling this at the same time cannot both create a
         * helper.
         */
        public static synchronized DBHelper getInstance(Context ctx) {
            if (OurHelper == null) {
                OurHelper = new DBHelper(ctx);
            }
            return OurHelper;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            BuatTabel(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Each DROP uses IF EXISTS so the upgrade does not fail on installs where a given
            // table was never created.
            db.execSQL("DROP TABLE IF EXISTS T_TRANS_IPL");
            db.execSQL("DROP TABLE IF EXISTS T_TRANS_Pengumuman");
            db.execSQL("DROP TABLE IF EXISTS T_TRANS_Saran");
            db.execSQL("DROP TABLE IF EXISTS M_Kelompok_Saran");
            db.execSQL("DROP TABLE IF EXISTS M_Event_Voting");
            db.execSQL("DROP TABLE IF EXISTS M_Calon_Voting");
            db.execSQL("DROP TABLE IF EXISTS T_Hasil_Voting");
            db.execSQL("DROP TABLE IF EXISTS T_Rekap_IPL");
            db.execSQL("DROP TABLE IF EXISTS M_Jenis_Pengumuman");
            db.execSQL("DROP TABLE IF EXISTS T_Unit_Penunggak_IPL");
            db.execSQL("DROP TABLE IF EXISTS M_Cluster");
            db.execSQL("DROP TABLE IF EXISTS M_Pelanggan");
            db.execSQL("DROP TABLE IF EXISTS M_Perumahan");
            db.execSQL("DROP TABLE IF EXISTS T_BelanjaBarang");
            db.execSQL("DROP TABLE IF EXISTS T_Docs");
            db.execSQL("DROP TABLE IF EXISTS T_UserDetail");
            db.execSQL("DROP TABLE IF EXISTS T_UserDetail2");
            db.execSQL("DROP TABLE IF EXISTS T_UserDetail3");
            db.execSQL("DROP TABLE IF EXISTS T_Pets");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Login");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Picture");
            db.execSQL("DROP TABLE IF EXISTS T_Konfirmasi_Transfer");
            db.execSQL("DROP TABLE IF EXISTS T_Rekening_Bank");
            db.execSQL("DROP TABLE IF EXISTS T_Rekening_Bank_Client");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Pengumuman");
            db.execSQL("DROP TABLE IF EXISTS T_Log_EDocs");
            db.execSQL("DROP TABLE IF EXISTS T_Komen_Pengaduan_Saran");
            db.execSQL("DROP TABLE IF EXISTS T_FCM_Token");
            db.execSQL("DROP TABLE IF EXISTS T_Pertama_Login");
            db.execSQL("DROP TABLE IF EXISTS T_Mail_Gateway");
            db.execSQL("DROP TABLE IF EXISTS T_Komen_Belanja_Barang");
            db.execSQL("DROP TABLE IF EXISTS T_FCM_Token_Panic");
            db.execSQL("DROP TABLE IF EXISTS T_Security_Status");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Panic_Button");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Panic_Button_Detail1");
            db.execSQL("DROP TABLE IF EXISTS T_Pengumuman_Detail");
            db.execSQL("DROP TABLE IF EXISTS T_Komen_Pengaduan_Saran_Det");
            db.execSQL("DROP TABLE IF EXISTS T_Komen_Pengaduan_Saran_Det2");
            db.execSQL("DROP TABLE IF EXISTS T_Forum");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Notif_Fcm");
            db.execSQL("DROP TABLE IF EXISTS T_BelanjaBarang2");
            db.execSQL("DROP TABLE IF EXISTS T_Geotag_Pengaduan");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Komplain");
            db.execSQL("DROP TABLE IF EXISTS T_Multi_Unit");
            db.execSQL("DROP TABLE IF EXISTS T_IDUnit_Perumahan");
            db.execSQL("DROP TABLE IF EXISTS T_Tukang_AC");
            db.execSQL("DROP TABLE IF EXISTS T_Vendor");
            db.execSQL("DROP TABLE IF EXISTS T_Konfirmasi_Transfer_Detail");
            db.execSQL("DROP TABLE IF EXISTS T_Detail_Kendaraan");
            db.execSQL("DROP TABLE IF EXISTS T_Log_Kendaraan");
            db.execSQL("DROP TABLE IF EXISTS T_Ads_Internal");
            db.execSQL("DROP TABLE IF EXISTS T_TRANS_DET_METERAN");
            db.execSQL("DROP TABLE IF EXISTS T_Cakupan_Area");
            db.execSQL("DROP TABLE IF EXISTS T_Pos_Patrol");
            db.execSQL("DROP TABLE IF EXISTS T_VA_Cust");
            db.execSQL("DROP TABLE IF EXISTS T_Panduan_Bayar");

            // Recreation reuses onCreate, so the tables after an upgrade are the same as on a
            // fresh install. A table that BuatTabel creates but that is missing from this DROP
            // list would survive an upgrade with its old layout.
            onCreate(db);
        }
    }

}
