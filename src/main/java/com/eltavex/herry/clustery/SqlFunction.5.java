package com.eltavex.herry.clustery;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import java.sql.SQLException;

/**
 * All state lives in static fields, SharedPreferences files or the shared OurDb handle. Instance
 * getters and setters therefore read and write the same values for every SqlFunction object, and
 * static methods see them too.
 */
public class SqlFunction{

    private static String saveidtransBB="";
    private static String savebarangBB="";

    private static String saveQry;

    /**
     * The attendance values below are kept only in memory, so they are lost when the process ends,
     * unlike the SharedPreferences entries.
     */
    public static void setsaveabsenin(String hasol){
        saveabsenin=hasol;
    }
    public static String getsaveabsenin(){
        return saveabsenin;
    }

    public static void setsaveabsenout(String hasol){
        saveabsenout=hasol;
    }
    public static String getsaveabsenout(){
        return saveabsenout;
    }

    public void setsaveposisiformdeskripsi(String hasol){
        saveposisiformdeskripsi=hasol;
    }
    public String getsaveposisiformdeskripsi(){
        return saveposisiformdeskripsi;
    }

    public static void setsaveprosesrefresh(String hasol){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("prosesrefresh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaiprosesrefresh", hasol);
        // apply queues the write and returns at once. A get in the same process still sees the new
        // value through the in-memory SharedPreferences copy.
        editor.apply();
    }
    public String getsaveprosesrefresh(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("prosesrefresh", Context.MODE_PRIVATE);
        // getString returns null when "nilaiprosesrefresh" was never written, and toString on it
        // then throws NullPointerException. setsaveprosesrefresh must run before this getter.
        return sharedpreferences.getString("nilaiprosesrefresh",null).toString();
    }

    public void setsaveidtransBB(String hasol){
        saveidtransBB=hasol;
    }
    public String getsaveidtransBB(){
        return saveidtransBB;
    }

    public void setsavebarangBB(String hasol){
        savebarangBB=hasol;
    }
    public String getsavebarangBB(){
        return savebarangBB;
    }

    public void setsavenokonfirmasipembayaran(String hasol){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("nokonfirmasipembayaran", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The value is stored only in its _encrypt2 form. It must be read back through _decrypt2
        // with the same key string, as getsavenokonfirmasipembayaran does; a plain getString
        // returns the encrypted text.
        editor.putString("nilainokonfirmasipembayaran", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    public String getsavenokonfirmasipembayaran(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("nokonfirmasipembayaran", Context.MODE_PRIVATE);
        // Throws NullPointerException if nothing was saved under this key yet, because the null
        // default reaches toString before _decrypt2 runs.
        return td._decrypt2(sharedpreferences.getString("nilainokonfirmasipembayaran",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }

    public String getsavenokonfirmasiac(){
        return savenokonfirmasiac;
    }

    private static String saveabsenin = "";
    private static String saveabsenout = "";
    private static String savenokonfirmasiac = "";

    private static String saveIDForgotPwd = "";
    private static String saveEmailForgotPwd = "";
    private static String saveIdCluster = "";
    private static String saveJenisPengumuman = "";
    private static String savesetelahlogin = "";
    private static String savesetelahloginforbb = "";
    private static String saveposisitabpengaduansaran ="";
    private static String saveposisitabmain ="";
    private static String saveposisilogobca ="";
    private static String saveposisilogomandiri ="";
    private static String saveposisiformdeskripsi ="";

    /**
     * These server date and time fields start as null, not "", so getters return null until the
     * matching static setter runs.
     */
    private static String saveTglsvr;
    private static String saveJamsvr;
    private static String saveThnsvr;
    private static String saveBlnsvr;
    private static String saveNamaBulansvr;
    private static String saveNamaHarisvr;

    // encrypts the values kept in SharedPreferences
    static TD td;

    public String getsavealamatuser(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("alamat", Context.MODE_PRIVATE);
        // Same rule as the other encrypted entries: setsavealamatuser must have run first, or the
        // null default throws on toString.
        return td._decrypt2(sharedpreferences.getString("nilaialamat",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    public static void setsavealamatuser(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("alamat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaialamat", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }

    public String getsavephoneuser(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("phnuser", Context.MODE_PRIVATE);
        return td._decrypt2(sharedpreferences.getString("nilaiphnuser",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    public static void setsavephoneuser(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("phnuser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaiphnuser", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }

    public static String getsaveemailuser(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("mailnya", Context.MODE_PRIVATE);
        // Static, unlike most getters here. It still depends on OurContext and td being set before
        // the first call.
        return td._decrypt2(sharedpreferences.getString("nilaimailnya",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    public static void setsaveemailuser(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("mailnya", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaimailnya", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }

    public String getsaveposisilogobca(){
        return saveposisilogobca;
    }
    public void setsaveposisilogobca(String hasol) {
        saveposisilogobca = hasol;
    }

    public String getsaveposisilogomandiri(){
        return saveposisilogomandiri;
    }
    public void setsaveposisilogomandiri(String hasol) {
        saveposisilogomandiri = hasol;
    }

    public String getsaveposisitabmain(){
        return saveposisitabmain;
    }
    public void setsaveposisitabmain(String hasol) {
        saveposisitabmain = hasol;
    }

    public String getsaveposisitabpengaduansaran(){
        return saveposisitabpengaduansaran;
    }
    public void setsaveposisitabpengaduansaran(String hasol) {
        saveposisitabpengaduansaran = hasol;
    }

    public static String getsaveposisicluster(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("posisicluster", Context.MODE_PRIVATE);
        return td._decrypt2(sharedpreferences.getString("nilaiposisicluster",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * The cluster position is saved encrypted in its own file "posisicluster". The in-memory
     * saveIdCluster is a separate value and is not updated by this call.
     */
    public static void setsaveposisicluster(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("posisicluster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaiposisicluster", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }


    public void setsavesetelahloginforbb(String hasol){
        savesetelahloginforbb=hasol;
    }
    public String getsavesetelahloginforbb(){
        return savesetelahloginforbb;
    }

    public void setsavesetelahlogin(String hasol){
        savesetelahlogin=hasol;
    }
    public String getsavesetelahlogin(){
        return savesetelahlogin;
    }

    public void setsaveJenisPengumuman(String hasol){
        saveJenisPengumuman=hasol;
    }
    public String getsaveJenisPengumuman(){
        return saveJenisPengumuman;
    }

    public static void setsavenamapelanggan(String hasol){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("pelanggan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaipelanggan", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    public String getsavenamapelanggan(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("pelanggan", Context.MODE_PRIVATE);
        return td._decrypt2(sharedpreferences.getString("nilaipelanggan",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }

    public void setsaveidcluster(String hasol){
        saveIdCluster=hasol;
    }
    public String getsaveidcluster(){
        return saveIdCluster;
    }


    public static void setsaveuser(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("myuser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaimyuser", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    public static String getsaveuser(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("myuser", Context.MODE_PRIVATE);
        // Every encrypted pair uses its own preferences file and key name. Renaming either one
        // makes values saved under the old name unreadable.
        return td._decrypt2(sharedpreferences.getString("nilaimyuser",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }

    public static void setsaveflagout(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("flagout", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaiflagout", hasol);
        editor.apply();
    }
    public String getsaveflagout(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("flagout", Context.MODE_PRIVATE);
        // Stored in plain text, unlike the encrypted user entries. It throws when "nilaiflagout"
        // was never written.
        return sharedpreferences.getString("nilaiflagout",null).toString();
    }

    public void setsaveemailforgotpwd(String hasol){
        saveEmailForgotPwd=hasol;
    }
    public String getsaveemailforgotpwd(){
        return saveEmailForgotPwd;
    }

    public void setsaveidforgotpwd(String hasol){
        saveIDForgotPwd=hasol;
    }
    public String getsaveidforgotpwd(){
        return saveIDForgotPwd;
    }

    public static void setsaveidpelanggan(String hasol){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("idpel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaiidpel", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    public String getsaveidpelanggan(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("idpel", Context.MODE_PRIVATE);
        return td._decrypt2(sharedpreferences.getString("nilaiidpel",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }

    public static void setsaveva(String hasol) {
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("idva", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("nilaiidva", td._encrypt2(hasol,"ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    public static String getsaveva(){
        SharedPreferences sharedpreferences = OurContext.getSharedPreferences("idva", Context.MODE_PRIVATE);
        return td._decrypt2(sharedpreferences.getString("nilaiidva",null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }

    public static void setsavenamaharisvr(String hasol){
        saveNamaHarisvr=hasol;
    }
    public String getsavenamaharisvr(){
        return saveNamaHarisvr;
    }
    public static void setsavenamabulansvr(String hasol){
        saveNamaBulansvr=hasol;
    }
    public String getsavenamabulansvr(){
        return saveNamaBulansvr;
    }

    public static void setsaveblnsvr(String hasol){
        saveBlnsvr=hasol;
    }
    public String getsaveblnsvr(){
        return saveBlnsvr;
    }

    public static void setsavethnsvr(String hasol){
        saveThnsvr=hasol;
    }
    public String getsavethnsvr(){
        return saveThnsvr;
    }

    public static void setsavejamsvr(String hasol){
        saveJamsvr=hasol;
    }
    public String getsavejamsvr(){
        return saveJamsvr;
    }

    public static void setsavetglsvr(String hasol){
        saveTglsvr=hasol;
    }
    public String getsavetglsvr(){
        return saveTglsvr;
    }

    /**
     * saveKr and saveQry default to null as well.
     */
    private static String saveKr;
    public String getsaveKR(){
        return saveKr;
    }
    public void setsaveKR(String isi){
        saveKr=isi;
    }

    public String getsaveQry(){
        return saveQry;
    }
    public void setsaveQry(String isi){
        saveQry=isi;
    }


    private static Context OurContext;
    public static SQLiteDatabase OurDb;
    private static DBHelper OurHelper;

    /**
     * Creates a new DBHelper on each call and replaces OurDb. Every Insert method dereferences
     * OurDb, so OpenDB must run before any of them.
     */
    public static void OpenDB() throws SQLException {
        OurHelper = new DBHelper(OurContext);
        OurDb = OurHelper.getWritableDatabase();
    }

    /**
     * Only checks isOpen, so OurDb must already be non-null, which means OpenDB ran at least once.
     * Calling it again after closing does nothing.
     */
    public void CloseDB(){
        if(OurDb.isOpen()) {
            OurDb.close();
        }
    }

    /**
     * All Insert methods return the value of SQLiteDatabase.insert: the new row id, or -1 when the
     * insert fails, for example on a constraint violation. Callers must test for -1 themselves,
     * since no exception reaches them.
     */
    public static long InsertPanduanBayar(String seq,String bank,String jenis,String ket,String deo,String dom){
        ContentValues cv = new ContentValues();
        cv.put("seq", seq);
        cv.put("bank", bank);
        cv.put("jenis", jenis);
        cv.put("ket", ket);
        cv.put("deo", deo);
        cv.put("dom", dom);
        // ContentValues keys must match the column names of T_Panduan_Bayar exactly. An unknown
        // key makes the insert fail and return -1.
        return OurDb.insert("T_Panduan_Bayar", null, cv);
    }

    public static long InsertVACust(String idcust,String vabca,String vabri,String vamandiri,String vapermata,String vacimb,String vadanamon,String vabni,String vahana,String vamaybank,String jenis){
        ContentValues cv = new ContentValues();
        cv.put("idcust", idcust);
        cv.put("vabca", vabca);
        cv.put("vabri", vabri);
        cv.put("vamandiri", vamandiri);
        cv.put("vapermata", vapermata);
        cv.put("vacimb", vacimb);
        cv.put("vadanamon", vadanamon);
        cv.put("vabni", vabni);
        cv.put("vahana", vahana);
        cv.put("vamaybank", vamaybank);
        cv.put("jenis", jenis);
        return OurDb.insert("T_VA_Cust", null, cv);
    }

    public static long InsertTPatrolPos(String nama,String latitude,String longitude,String cluster,String perumahan,String deo,String dom,String nourut,String qrcode){
        ContentValues cv = new ContentValues();
        cv.put("nama", nama);
        cv.put("latitude", latitude);
        cv.put("longitude", longitude);
        cv.put("cluster", cluster);
        cv.put("perumahan", perumahan);
        cv.put("deo", deo);
        cv.put("dom", dom);
        cv.put("nourut", nourut);
        cv.put("qrcode", qrcode);
        return OurDb.insert("T_Pos_Patrol", null, cv);
    }

    public static long InsertTTagArea(String area,String namatag,String opr,String dom){
        ContentValues cv = new ContentValues();
        cv.put("area", area);
        cv.put("namatag", namatag);
        cv.put("opr", opr);
        cv.put("dom", dom);
        return OurDb.insert("T_Cakupan_Area", null, cv);
    }

    public static long InsertTAds(String seq,String judul,String isi,String aktif,String jenis,String imgurl){
        ContentValues cv = new ContentValues();
        cv.put("seq", seq);
        cv.put("judul", judul);
        cv.put("isi", isi);
        cv.put("aktif", aktif);
        cv.put("jenis", jenis);
        cv.put("imgurl", imgurl);
        return OurDb.insert("T_Ads_Internal", null, cv);
    }

    public long InsertTLogKendaraan(String idcust,String nopol,String nokartu,String tgl,String jam,String status,String pintu){
        ContentValues cv = new ContentValues();
        cv.put("idcust",idcust);
        cv.put("nopol",nopol);
        // Parameter names differ from column names here: nokartu goes to nokartukend, tgl to
        // tglkend and jam to jamkend.
        cv.put("nokartukend",nokartu);
        cv.put("tglkend",tgl);
        cv.put("jamkend",jam);
        cv.put("status",status);
        cv.put("pintu",pintu);
        return OurDb.insert("T_Log_Kendaraan", null, cv);
    }

    public long InsertTDetailKendaraan(String idcust,String namakend,String nopol,String jeniskend,String nokartu){
        ContentValues cv = new ContentValues();
        cv.put("idcust",idcust);
        cv.put("namakend",namakend);
        cv.put("nopol",nopol);
        cv.put("jeniskend",jeniskend);
        cv.put("nokartukend",nokartu);
        return OurDb.insert("T_Detail_Kendaraan", null, cv);
    }

    public long InsertTKonfirmasiDetail(Integer seq,String nokonfirmasi,byte[] img1,byte[] img2,String fld1,String fld2){
        ContentValues cv = new ContentValues();
        // A null Integer or byte[] is stored as SQL NULL. The two images go in as BLOB columns.
        cv.put("seq",seq);
        cv.put("nokonfirmasi",nokonfirmasi);
        cv.put("img1",img1);
        cv.put("img2",img2);
        cv.put("fld1",fld1);
        cv.put("fld2",fld2);
        return OurDb.insert("T_Konfirmasi_Transfer_Detail", null, cv);
    }

    public static long InsertTVendor(Integer seq,byte[] img1,byte[] img2,String jenis,String perumahan,String flagstatus,String namavendor,String alamatvendor,String telpvendor,String ketvendor,String fld1,String fld2,String deo,String dom){
        ContentValues cv = new ContentValues();
        cv.put("seqvendor",seq);
        cv.put("img1",img1);
        cv.put("img2",img2);
        cv.put("jenis",jenis);
        cv.put("perumahan",perumahan);
        // The flagstatus argument fills the "status" column, and seq fills "seqvendor".
        cv.put("status",flagstatus);
        cv.put("namavendor",namavendor);
        cv.put("alamatvendor",alamatvendor);
        cv.put("telpvendor",telpvendor);
        cv.put("ketvendor",ketvendor);
        cv.put("fld1",fld1);
        cv.put("fld2",fld2);
        cv.put("deo",deo);
        cv.put("dom",dom);
        return OurDb.insert("T_Vendor", null, cv);
    }

    public long InsertTAC(String email,String nama,String idcluster,String pesannya,String status,String responseopr,String responsetime,String tglpesan,String jampesan,String tipeservis,String jenisac,String kondisiac,String masalah,String nokonfirmasi){
        ContentValues cv = new ContentValues();
        cv.put("email",email);
        cv.put("nama", nama);
        cv.put("idcluster",idcluster);
        // The argument pesannya is written to the column "pesan".
        cv.put("pesan",pesannya);
        cv.put("status", status);
        cv.put("responseopr", responseopr);
        cv.put("responsetime", responsetime);
        cv.put("tglpesan", tglpesan);
        cv.put("jampesan", jampesan);
        cv.put("tipeservis",tipeservis);
        cv.put("jenisac", jenisac);
        cv.put("kondisiac", kondisiac);
        cv.put("masalah", masalah);
        cv.put("nokonfirmasi", nokonfirmasi);
        return OurDb.insert("T_Tukang_AC", null, cv);
    }

    public long InsertIDUnitPerumahan(String idcust,String namacust,String cluster,String perumahan){
        ContentValues cv = new ContentValues();
        cv.put("idcust", idcust);
        cv.put("namacust", namacust);
        cv.put("cluster", cluster);
        cv.put("perumahan", perumahan);
        return OurDb.insert("T_IDUnit_Perumahan", null, cv);
    }

    public static long InsertMultiUnit(String usernya,String idunit,String deo,String dom,Integer aktif,String domaktif,String fld1,String fld2,String fld3){
        ContentValues cv = new ContentValues();
        cv.put("usernya", usernya);
        cv.put("idunit", idunit);
        cv.put("deo", deo);
        cv.put("dom", dom);
        // aktif is an Integer here, so the column gets a numeric value rather than text as in the
        // other tables.
        cv.put("aktif", aktif);
        cv.put("domaktif", domaktif);
        cv.put("fld1", fld1);
        cv.put("fld2", fld2);
        cv.put("fld3", fld3);
        return OurDb.insert("T_Multi_Unit", null, cv);
    }

    public static long InsertGeotagPengaduan(Integer seq,Integer SeqKomplain,String Notiket,Double Latitude,Double Longitude,String Judul,String Ket,String Deo,String Dom){
        ContentValues cv = new ContentValues();
        cv.put("seqgt", seq);
        cv.put("seqkomplain", SeqKomplain);
        cv.put("notiketkomplain", Notiket);
        // Latitude and Longitude are stored as Doubles, while InsertTPatrolPos stores them as
        // Strings.
        cv.put("latitude", Latitude);
        cv.put("longitude", Longitude);
        cv.put("judul", Judul);
        cv.put("ket", Ket);
        cv.put("deo", Deo);
        cv.put("dom", Dom);
        return OurDb.insert("T_Geotag_Pengaduan", null, cv);
    }

    public static long InsertKomenBelanjaBarang(String seq,String SeqBelanja,String IDTransBelanja,String Notiketkomenbelanja,String IsikomenBB,String IdcustkomenBB,String NamacustkomenBB,String deoBB,String domBB,String StatusBB){
        ContentValues cv = new ContentValues();
        cv.put("seqkomenbb", seq);
        cv.put("seqbelanja", SeqBelanja);
        cv.put("idtransbelanja", IDTransBelanja);
        cv.put("notiketkomenbelanja", Notiketkomenbelanja);
        cv.put("isikomenbb", IsikomenBB);
        cv.put("idcustkomenbb", IdcustkomenBB);
        cv.put("namacustkomenbb", NamacustkomenBB);
        cv.put("deokomenbb", deoBB);
        cv.put("domkomenbb", domBB);
        cv.put("statuskomenbb", StatusBB);
        return OurDb.insert("T_Komen_Belanja_Barang", null, cv);
    }

    public static long InsertTLogNotifFcm(String jenis,String tgl,String jam,String dari,String isi){
        ContentValues cv = new ContentValues();
        cv.put("lognotifjenisfcm", jenis);
        cv.put("lognotiftglfcm", tgl);
        cv.put("lognotifjamfcm", jam);
        cv.put("lognotifdarifcm", dari);
        cv.put("lognotifisifcm", isi);
        return OurDb.insert("T_Log_Notif_Fcm", null, cv);
    }

    public static long InsertTLogPanicDetail(String EMail, String Nama, String IDCluster, String Phone, String AuthCode){
        ContentValues cv = new ContentValues();
        cv.put("emaillogpanic2", EMail);
        cv.put("namalogpanic2", Nama);
        cv.put("idclusterlogpanic2", IDCluster);
        cv.put("phonelogpanic", Phone);
        cv.put("authcodelogpanic", AuthCode);
        // The table name ends in "Detail1" and the column names mix the suffix "2" with none. They
        // must match the schema exactly as written.
        return OurDb.insert("T_Log_Panic_Button_Detail1", null, cv);
    }
}
