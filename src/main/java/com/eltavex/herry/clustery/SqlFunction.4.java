package com.eltavex.herry.clustery;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * All state lives in static fields, so every instance of this class reads and writes the same
 * values. Each persisted value sits in its own preferences file with a single key. Each in-memory
 * value is lost when the process ends.
 */
public class SqlFunction {
    /**
     * Every preferences accessor dereferences this, so it must be assigned before any get or set
     * method that touches SharedPreferences runs.
     */
    private static Context OurContext;

    private static String savefirstname="";
    private static String savelastname="";
    private static String savenotifpengumuman="";
    private static String savenotifedocs="";
    private static String savenotifkomplain="";
    private static String savenotifforum="";
    private static String savenokonfirmasiac="";
    private static String savetempidpengumuman;
    private static String savenotiketkosongkomplain="";
    private static String savenotiketkosongsaran="";
    private static String savenotiketkosongforum="";
    private static String savenotiketkosongforumdetail="";
    private static String saveidtransbelanja="";
    private static String savedeokomplainsaran="";
    private static String saveseqforgotpwd="";
    private static String saveseqfirstlogin="";
    private static String saveverifcodefirstlogin="";
    private static String saveemailtujuan="";
    private static String savenamaemailtujuan="";
    private static String savenamapeminat="";
    private static String savetelppeminat="";
    /**
     * Left at the default false until setsaveonforeground is called. The getter boxes it into a
     * Boolean and never returns null.
     */
    private static boolean saveonforeground;
    private static String saveportmailgateway;
    private static String savepwdmailgateway;
    private static String saveflagsecurity;

    /**
     * Each encoded setter passes its value through _encrypt2, and the matching getter passes it
     * back through _decrypt2, both with the same key string. Changing the key on one side only
     * makes values that were stored earlier unreadable.
     */
    static TD td;

    public String getsavenamaobjek()
    {
        // Mode 0 is Context.MODE_PRIVATE. The file name and key here must match those used by
        // whatever writes this value.
        SharedPreferences varnya = OurContext.getSharedPreferences("myobjekname", 0);
        String isinya="";
        // getString returns null when the key was never written, so calling toString on it throws
        // a NullPointerException. The value must be set before this is read. The same holds for
        // every getter below that reads preferences.
        isinya=td._decrypt2(varnya.getString("isimyobjekname", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavenamakeluargaku(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("myfam", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isimyfam",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        // apply commits to memory at once and writes to disk in the background. A read right after
        // this sees the new value, but a process kill just after may lose it.
        editor.apply();
    }
    public String getsavenamakeluargaku()
    {
        // Reads the value written by setsavenamakeluargaku. The file name "myfam" and key
        // "isimyfam" must stay identical in both methods.
        SharedPreferences varnya = OurContext.getSharedPreferences("myfam", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isimyfam", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavepenentuanjenispengaduan(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jenispengaduan", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isijenispengaduan",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavepenentuanjenispengaduan()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jenispengaduan", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isijenispengaduan", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavejamexpiredotp(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jamexpiredotp", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isijamexpiredotp",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavejamexpiredotp()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jamexpiredotp", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isijamexpiredotp", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavetglexpiredotp(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("tglexpiredotp", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isitglexpiredotp",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavetglexpiredotp()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("tglexpiredotp", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isitglexpiredotp", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavestatusotp(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("statusotp", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isistatusotp",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavestatusotp()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("statusotp", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isistatusotp", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsaveposisikodeverif(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("posisikodeverif", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isiposisikodeverif",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveposisikodeverif()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("posisikodeverif", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isiposisikodeverif", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }
    /**
     * Stored as given, without _encrypt2. The getter must therefore not pass it through _decrypt2,
     * or the two sides would no longer match.
     */
    public static void setsavecekfirstlogin(String nilai)
    {
        SharedPreferences valuenya = OurContext.getSharedPreferences("firstlogin", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isifirstlogin",nilai);
        editor.apply();
    }
    /**
     * Static, so it can be called without an instance. It still needs OurContext assigned and the
     * value written first, or it throws.
     */
    public static String getsavecekfirstlogin()
    {
        SharedPreferences valuenya = OurContext.getSharedPreferences("firstlogin", 0);
        return valuenya.getString("isifirstlogin", null).toString();
    }

    public static void setsavecekusernopasswd(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("usernopwd", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isiusernopwd",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavecekusernopasswd()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("usernopwd", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isiusernopwd", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavepesanclosed(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("msgclosed", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isimsgclosed",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavepesanclosed()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("msgclosed", 0);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isimsgclosed", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    /**
     * Plain text, like firstlogin. Keep set and get symmetric if encoding is ever added to one
     * side.
     */
    public static void setsaveaktifperumahan(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("statusactiveapps", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isistatusactiveapps",nilai);
        editor.apply();
    }
    /**
     * Throws if setsaveaktifperumahan has not run since install, because the missing key yields
     * null.
     */
    public String getsaveaktifperumahan(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("statusactiveapps", 0);
        return valuenya.getString("isistatusactiveapps", null).toString();
    }

    public static void setsavetotaltagihancust(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("totaltagihancust", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isitotaltagihancust",nilai);
        editor.apply();
    }
    public String getsavetotaltagihancust(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("totaltagihancust", 0);
        return valuenya.getString("isitotaltagihancust", null).toString();
    }

    /**
     * The values from here down to setsavedeokomplainsaran are held only in static fields and are
     * not persisted. They reset to the empty string when the process restarts.
     */
    public static void setsavetelppeminat(String nilai){
        savetelppeminat=nilai;
    }
    public String getsavetelppeminat(){
        return savetelppeminat;
    }

    public static void setsavenamapeminat(String nilai){
        savenamapeminat=nilai;
    }
    public String getsavenamapeminat(){
        return savenamapeminat;
    }

    public static void setsavenamaemailtujuan(String nilai){
        savenamaemailtujuan=nilai;
    }
    public String getsavenamaemailtujuan(){
        return savenamaemailtujuan;
    }

    public static void setsaveemailtujuan(String nilai){
        saveemailtujuan=nilai;
    }
    public String getsaveemailtujuan(){
        return saveemailtujuan;
    }

    public static void setsaveverifcodefirstlogin(String nilai){
        saveverifcodefirstlogin=nilai;
    }
    public String getsaveverifcodefirstlogin(){
        return saveverifcodefirstlogin;
    }

    public static void setsaveseqfirstlogin(String nilai){
        saveseqfirstlogin=nilai;
    }
    public String getsaveseqfirstlogin(){
        return saveseqfirstlogin;
    }

    public static void setsaveseqforgotpwd(String nilai){
        saveseqforgotpwd=nilai;
    }
    public String getsaveseqforgotpwd(){
        return saveseqforgotpwd;
    }

    public static void setsavedeokomplainsaran(String nilai){
        savedeokomplainsaran=nilai;
    }
    public String getsavedeokomplainsaran(){
        return savedeokomplainsaran;
    }

    /**
     * Coordinates are kept as strings without encoding. Callers parse them themselves, and an
     * empty or non-numeric value passes through unchanged.
     */
    public static void setsavemylongitudeobject(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylongobject", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylongobject",nilai);
        editor.apply();
    }
    public String getsavemylongitudeobject(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylongobject", 0);
        return valuenya.getString("isimylongobject", null).toString();
    }

    public static void setsavemylatitudeobject(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylatobject", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylatobject",nilai);
        editor.apply();
    }
    public String getsavemylatitudeobject(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylatobject", 0);
        return valuenya.getString("isimylatobject", null).toString();
    }

    public static void setsavemylongitude(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylong", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylong",nilai);
        editor.apply();
    }
    /**
     * Static getter for the same preferences file as setsavemylongitude. It throws if that value
     * was never stored.
     */
    public static String getsavemylongitude(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylong", 0);
        return valuenya.getString("isimylong", null).toString();
    }

    public static void setsavemylatitude(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylat", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylat",nilai);
        editor.apply();
    }
    public static  String getsavemylatitude(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylat", 0);
        return valuenya.getString("isimylat", null).toString();
    }

    public static void setsaveparampembayaran(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("parampembayaran", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isiparampembayaran",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    /**
     * Static and encoded. It throws NullPointerException before decoding if no payment parameter
     * was ever saved.
     */
    public static String getsaveparampembayaran(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("parampembayaran", 0);
        return td._decrypt2(valuenya.getString("isiparampembayaran", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveidtransbelanja(String nilai){
        saveidtransbelanja=nilai;
    }
    public String getsaveidtransbelanja(){
        return saveidtransbelanja;
    }

    public static void setsavenotiketkosongforumdetail(String nilai){
        savenotiketkosongforumdetail=nilai;
    }
    public String getsavenotiketkosongforumdetail(){
        return savenotiketkosongforumdetail;
    }

    public static void setsavenotiketkosongforum(String nilai){
        savenotiketkosongforum=nilai;
    }
    public String getsavenotiketkosongforum(){
        return savenotiketkosongforum;
    }

    public static void setsavenotiketkosongkomplain(String nilai){
        savenotiketkosongkomplain=nilai;
    }
    public String getsavenotiketkosongkomplain(){
        return savenotiketkosongkomplain;
    }

    public static void setsavenotiketkosongsaran(String nilai){
        savenotiketkosongsaran=nilai;
    }
    public String getsavenotiketkosongsaran(){
        return savenotiketkosongsaran;
    }

    /**
     * A primitive boolean, so null cannot be stored. The getter reports false until this is first
     * called.
     */
    public static void setsaveonforeground(boolean nilai){
        saveonforeground=nilai;
    }
    public Boolean getsaveonforeground(){
        return saveonforeground;
    }

    /**
     * The key here is "nilaiidforum", not the "isi" prefix used elsewhere. Any other code reading
     * this file must use the same key.
     */
    public static void setsaveidforum(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("idforum", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("nilaiidforum", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveidforum(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("idforum", 0);
        return td._decrypt2(valuenya.getString("nilaiidforum",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    /**
     * An instance method that writes a static field, so the value is shared by all instances. This
     * field starts as null, not as an empty string, so the getter can return null.
     */
    public void setsavetempidpengumuman(String nilai){
        savetempidpengumuman=nilai;
    }
    public String getsavetempidpengumuman(){
        return savetempidpengumuman;
    }
    /**
     * Held in memory only and starts as null. Its static getter returns null until this has been
     * called in the current process.
     */
    public static void setsaveflagsecurity(String nilai){saveflagsecurity=nilai;}
    public static String getsaveflagsecurity(){ return saveflagsecurity; }

    /**
     * The port and password are kept in memory only and start as null. Host and user, by contrast,
     * are persisted in encoded form below, so after a restart only host and user survive.
     */
    public static void setsaveportmailgateway(String nilai){saveportmailgateway=nilai;}
    public String getsaveportmailgateway(){ return saveportmailgateway; }

    public static void setsavepwdmailgateway(String nilai){ savepwdmailgateway=nilai; }
    public String getsavepwdmailgateway(){ return savepwdmailgateway; }

    /**
     * An instance method, unlike most setters here. It needs an object of this class but still
     * writes the shared preferences file.
     */
    public void setsaveusermailgateway(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("usmailgateway", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isiusmailgateway", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveusermailgateway(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("usmailgateway", 0);
        return td._decrypt2(valuenya.getString("isiusmailgateway",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public void setsavemailhost(String nilai) {
        SharedPreferences valuenya = OurContext.getSharedPreferences("mailhost", 0);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimailhost", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavemailhost(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mailhost", 0);
        return td._decrypt2(valuenya.getString("isimailhost",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }


    /**
     * The token is stored without encoding. The getter throws if no token has been saved yet.
     */
    public void setsavetokenfcm(String nilai){
        SharedPreferences nilaitoken = OurContext.getSharedPreferences("tokenfcm", 0);
        SharedPreferences.Editor editor = nilaitoken.edit();
        editor.putString("nilaitoken", nilai);
        editor.apply();
    }
    public String getsavetokenfcm(){
        SharedPreferences nilaitoken = OurContext.getSharedPreferences("tokenfcm", 0);
        return nilaitoken.getString("nilaitoken",null).toString();
    }

    /**
     * The stored response is kept as given, without encoding, and each call overwrites the
     * previous one.
     */
    public static void setsaveokhttprsp(String nilai){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("rsp1", 0);
        SharedPreferences.Editor editor = rsp1.edit();
        editor.putString("nilairsp1", nilai);
        editor.apply();
    }
    public String getsaveokhttprsp(){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("rsp1", 0);
        return rsp1.getString("nilairsp1",null).toString();
    }

    /**
     * Each call replaces the whole previous entry rather than appending to it.
     */
    public static void setsavelogpanic(String nilai){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("logpanic", 0);
        SharedPreferences.Editor editor = rsp1.edit();
        editor.putString("nilailogpanic", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavelogpanic(){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("logpanic", 0);
        return td._decrypt2(rsp1.getString("nilailogpanic",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public void setsaveidpengaduansaran(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("idpengaduansaran", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiidpengaduansaran",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveidpengaduansaran(){
        SharedPreferences prefs = OurContext.getSharedPreferences("idpengaduansaran", 0);
        return td._decrypt2(prefs.getString("nilaiidpengaduansaran",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    /**
     * The server and local version name and code are each kept in separate files. They are all
     * strings, so comparing them as numbers is left to the caller.
     */
    public static void setsaveapkversioncodeserver(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncodesvr", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversioncodesvr",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversioncodeserver(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncodesvr", 0);
        return td._decrypt2(prefs.getString("nilaiapkversioncodesvr",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveapkversionserver(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversionsvr", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversionsvr",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversionserver(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversionsvr", 0);
        return td._decrypt2(prefs.getString("nilaiapkversionsvr",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveapkversioncode(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncode", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversioncode",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversioncode(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncode", 0);
        return td._decrypt2(prefs.getString("nilaiapkversioncode",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveapkversion(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversion", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversion",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversion(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversion", 0);
        return td._decrypt2(prefs.getString("nilaiapkversion",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    /**
     * Uses the file name "site" and key "nilaisite" even though the method name says otherwise.
     * Readers must use these exact names.
     */
    public static void setsavenamaperumahan(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("site", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaisite",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public static String getsavenamaperumahan(){
        SharedPreferences prefs = OurContext.getSharedPreferences("site", 0);
        return td._decrypt2(prefs.getString("nilaisite",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsavelastname(String nilai){
        savelastname=nilai;
    }
    public String getsavelastname(){
        return savelastname;
    }

    /**
     * Both the getter and the setter are static, so this value can be read without an instance. It
     * starts as the empty string.
     */
    public static void setsavefirstname(String nilai){
        savefirstname=nilai;
    }
    public static String getsavefirstname(){
        return savefirstname;
    }

    public static void setsavenotifedocs(String nilai){
        savenotifedocs=nilai;
    }
    public String getsavenotifedocs(){
        return savenotifedocs;
    }

    public static void setsavenotifpengumuman(String nilai){
        savenotifpengumuman=nilai;
    }
    public String getsavenotifpengumuman(){
        return savenotifpengumuman;
    }

    public static void setsavenotifkomplain(String nilai){
        savenotifkomplain=nilai;
    }
    public String getsavenotifkomplain(){
        return savenotifkomplain;
    }

    public static void setsavenotifforum(String nilai){
        savenotifforum=nilai;
    }
    public String getsavenotifforum(){
        return savenotifforum;
    }

    /**
     * Write-only here, because no getter for this field exists in the class. It is an instance
     * method writing a static field.
     */
    public void setsavenokonfirmasiac(String nilai){
        savenokonfirmasiac=nilai;
    }

}
