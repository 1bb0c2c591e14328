package com.eltavex.herry.clustery;
import android.content.Context;
import okhttp3.MediaType;

/**
 * Holds column-name constants, JSON media type and process-wide static state. Every field except
 * hasil, okhttp and callOkhttp is static, so all instances and callers share one copy.
 */
public class SqlFunction {

    /**
     * Set only by the constructor. Each new SqlFunction replaces the Context seen by all code that
     * reads this field, and it stays null until the first instance is built.
     */
    private static Context OurContext;

    /**
     * Content type for JSON request bodies sent through OkHttp. It is built once when the class
     * loads, and the charset is fixed to UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Public and mutable, and it starts as an empty string. Code that reads it has to handle the
     * case where nothing has assigned a path yet.
     */
    public static String DB_PATH = "";

    /**
     * Column names are grouped by the prefix after Row. Names repeat across groups, for example
     * "seq", "dom", "deo" and "idcust". Two constants with the same value are different only by
     * the group they belong to.
     */
    public static final String RowTREKnorek = "norek";
    public static final String RowTREKseq = "seq";
    public static final String RowTREKatasnama = "atasnama";
    public static final String RowTREKnamabank = "namabank";
    public static final String RowTREKcabang = "cabang";

    /**
     * Same value as RowTREKseq and RowTREKnorek below it. Changing the text in one group does not
     * change the other.
     */
    public static final String RowTREKclientseq = "seq";
    public static final String RowTREKclientnorek = "norek";
    public static final String RowTREKclientnamabank = "namabank";
    public static final String RowTREKclientpemilik = "pemilik";
    public static final String RowTREKclientidcust = "idaccount";

    public static final String RowTMUUser = "usernya";
    public static final String RowTMUIdunit = "idunit";
    public static final String RowTMUDom = "dom";
    public static final String RowTMUDomAktif = "domaktif";
    public static final String RowTMUFld1 = "fld1";
    public static final String RowTMUFld2 = "fld2";
    public static final String RowTMUFld3 = "fld3";
    public static final String RowTMUDeo = "deo";
    public static final String RowTMUAktif = "aktif";


    public static final String RowTLogIdcustKomplain = "idcust";
    public static final String RowTLogKelompokKomplain = "kelompok";
    public static final String RowTLogJenisKomplain = "jenis";
    public static final String RowTLogDeoKomplain = "deo";
    public static final String RowTLogNotiketKomplain = "notiket";
    public static final String RowTLogFirstLogin = "pertamalogin";
    public static final String RowTLogPanicStatus = "statuslogpanic";
    public static final String RowTLogPanicDOM = "domlogpanic";
    public static final String RowTLogPanicNama = "namalogpanic";
    public static final String RowTLogPanicPhone = "phonelogpanic";
    public static final String RowTLogPanicPesan = "pesanlogpanic";
    public static final String RowTLogPanicResponseTime = "timelogpanic";
    public static final String RowTLogPanicResponseOPR = "oprlogpanic";
    public static final String RowTLogPanicIDCluster = "idclusterlogpanic";
    public static final String RowTLogPanicNama2 = "namalogpanic2";
    public static final String RowTLogPanicIDCluster2 = "idclusterlogpanic2";
    public static final String RowTLogPanicEmail = "emaillogpanic";
    public static final String RowTLogPanicEmail2 = "emaillogpanic2";
    public static final String RowTLogPanicAuthCode = "authcodelogpanic";
    public static final String RowTLogPanicFd1 = "fd1logpanic";
    public static final String RowTLogPanicFd2 = "fd2logpanic";
    public static final String RowTLogPanicFd3 = "fd3logpanic";
    public static final String RowTLogPanicFd4 = "fd4logpanic";
    public static final String RowTLogPanicSeq = "seqlogpanic";
    /**
     * This group shares "idcust", "nopol" and "nokartukend" with the RowT...kendaraan constants
     * further down. They are separate constants, so a rename has to be made in both places.
     */
    public static final String RowTLogidcustkendaraan = "idcust";
    public static final String RowTLogpintukendaraan = "pintu";
    public static final String RowTLognopolkendaraan = "nopol";
    public static final String RowTLognokartukendaraan = "nokartukend";
    public static final String RowTLogtglkendaraan = "tglkend";
    public static final String RowTLogjamkendaraan = "jamkend";
    public static final String RowTLogstatuskendaraan = "status";

    public static final String RowTLogDariNotifFCM = "lognotifdarifcm";
    public static final String RowTLogIsiNotifFCM = "lognotifisifcm";
    public static final String RowTLogJenisNotifFCM = "lognotifjenisfcm";
    public static final String RowTLogJamNotifFCM = "lognotifjamfcm";
    public static final String RowTLogTglNotifFCM = "lognotiftglfcm";

    public static final String RowTKF2seq2 = "seq";
    public static final String RowTKF2img2 = "img2";
    public static final String RowTKF2nokonfirmasi = "nokonfirmasi";

    public static final String RowTKFseq = "seq";
    public static final String RowTKFnominal = "nominal";
    public static final String RowTKFidcust = "idcust";
    public static final String RowTKFtgltransfer = "tgltransfer";
    public static final String RowTKFjamtransfer = "jamtransfer";
    public static final String RowTKFdari = "dari";
    public static final String RowTKFke = "ke";
    public static final String RowTKFNoKonfirmasi = "nokonfirmasi";
    public static final String RowTKFstatus = "status";
    public static final String RowTKFket = "keterangan";
    public static final String RowTKFusername = "username";
    public static final String RowTKFcluster = "cluster";
    public static final String RowTKFdom = "dom";
    public static final String RowTKFmetodepembayaran = "metodepembayaran";
    public static final String RowTKFNamaPengirim = "namapengirim";
    public static final String RowTKFdarinorek = "darinorek";
    public static final String RowTKFkenorek = "kenorek";

    public static final String RowTTagArea = "area";
    public static final String RowTTagAreaDom = "dom";
    public static final String RowTTagAreaOpr = "opr";
    public static final String RowTTagAreaNamaTag = "namatag";

    public static final String RowTPatrolDom = "dom";
    public static final String RowTPatrolDeo = "deo";
    public static final String RowTPatrolNourut = "nourut";
    public static final String RowTPatrolQrcode = "qrcode";
    public static final String RowTPatrolCluster = "cluster";
    public static final String RowTPatrolPerumahan = "perumahan";
    public static final String RowTPatrolLat = "latitude";
    public static final String RowTPatrolLong = "longitude";
    public static final String RowTPatrolNama = "nama";

    public static final String RowTVseq = "seqvendor";
    public static final String RowTVdom = "dom";
    public static final String RowTVdeo = "deo";
    public static final String RowTVperumahan = "perumahan";
    public static final String RowTVjenis = "jenis";
    public static final String RowTVketvendor = "ketvendor";
    public static final String RowTVnamavendor = "namavendor";
    public static final String RowTVtelpvendor = "telpvendor";
    public static final String RowTValamatvendor = "alamatvendor";
    public static final String RowTVimg1 = "img1";
    public static final String RowTVimg2 = "img2";
    public static final String RowTVflagstatus = "status";
    public static final String RowTVfld1 = "fld1";
    public static final String RowTVfld2 = "fld2";

    public static final String RowTUPPerumahan = "perumahan";
    public static final String RowTUPCluster = "cluster";
    public static final String RowTUPIdcust = "idcust";
    public static final String RowTUPNamacust = "namacust";

    public static final String RowUDuser = "username";
    /**
     * These three constants and RowUDuser all resolve to "username". Code that looks columns up by
     * value cannot tell them apart.
     */
    public static final String RowUDuserDetail2 = "username";
    public static final String RowUDuserDetail3 = "username";
    public static final String RowUDemail = "email";
    public static final String RowUDPerumahan = "perumahan";
    public static final String RowUDidcluster = "idcluster";
    public static final String RowUDphone = "phone";
    public static final String RowUDauthcode = "authcode";
    public static final String RowUDstatusvalid = "statusvalid";
    public static final String RowUDVirtualAcc = "virtualacc";
    public static final String RowUDAlamatuser = "alamatuser";
    public static final String RowUDfirstname = "firstname";
    public static final String RowUDlastname = "lastname";
    public static final String RowUDfld1 = "fld1";
    public static final String RowUDfld2 = "fld2";
    public static final String RowUDfld3 = "fld3";
    public static final String RowUDfld4 = "fld4";

    public static final String RowVisiMisiCalon = "visimisi";

    public static final String RowTPathPictDet = "pathpictdetail";
    /**
     * The value starts with a space, and it is used exactly as written.
     */
    public static final String RowTPictDet = " pictdetail";

    public static final String RowTVAidcust = "idcust";
    public static final String RowTVAjenis = "jenis";
    public static final String RowTVApermata = "vapermata";
    public static final String RowTVAmaybank = "vamaybank";
    public static final String RowTVAbni = "vabni";
    public static final String RowTVAbri = "vabri";
    public static final String RowTVAdanamon = "vadanamon";
    public static final String RowTVAbca = "vabca";
    public static final String RowTVAmandiri = "vamandiri";
    public static final String RowTVAhana = "vahana";
    public static final String RowTVAcimb = "vacimb";

    public static final String RowThewan = "hewan";
    public static final String RowTidcustpets = "idcustpets";

    public static final String RowTPanduandom = "dom";
    public static final String RowTPanduandeo = "deo";
    public static final String RowTPanduanjenis = "jenis";
    public static final String RowTPanduanket = "ket";
    public static final String RowTPanduanbank = "bank";
    public static final String RowTPanduanseq = "seq";

    public static final String RowTidcustkendaraan = "idcust";
    public static final String RowTnokartukendaraan = "nokartukend";
    public static final String RowTnopolkendaraan = "nopol";
    public static final String RowTnamakendaraan = "namakend";
    public static final String RowTjeniskendaraan = "jeniskend";

    public static final String RowTloguserlogin = "userlogin";
    public static final String RowTahun = "tahun";
    public static final String RowTotal = "total";
    public static final String RowTempgbr = "tempgbr";
    /**
     * Width and height are 200 each, so images sized with these constants come out as 200 x 200.
     * They are boxed Integer constants, and unboxing them is needed wherever an int is expected.
     */
    public static final Integer PictSizeWidth = 200;
    public static final Integer PictSizeHeight = 200;

    /**
     * Shared static holder. It is null until something assigns it.
     */
    private static Object object = null;

    /**
     * The save... fields start as empty strings, so a read before any write returns "" and not
     * null.
     */
    private static String saveIDForgotPwd = "";
    private static String saveEmailForgotPwd = "";
    private static String saveIdCluster = "";
    private static String saveJenisPengumuman = "";
    private static String savesetelahlogin = "";
    private static String savesetelahloginforbb = "";
    private static String saveposisitabpengaduansaran = "";
    private static String saveposisitabmain = "";
    private static String saveposisilogobca = "";
    private static String saveposisilogomandiri = "";
    private static String saveidtransBB = "";
    private static String savebarangBB = "";
    private static String saveposisiformdeskripsi = "";
    private static String saveabsenin = "";
    private static String saveabsenout = "";
    private static String saveemailuser = "";
    private static String savephoneuser = "";
    private static String savealamatuser = "";
    private static String saveposisicluster = "";
    private static String saveprosesrefresh = "";
    private static String savenokonfirmasipembayaran = "";
    private static String savenotifpengumuman = "";
    private static String savenotifedocs = "";
    private static String savefirstname = "";
    private static String savelastname = "";
    private static String saveidforum = "";

    private static String savenotiketkosongkomplain = "";
    private static String savenotiketkosongsaran = "";
    private static String savenotiketkosongforum = "";
    private static String savenotiketkosongforumdetail = "";
    private static String saveidtransbelanja = "";

    private static String savedeokomplainsaran = "";

    private static String savenotifkomplain = "";
    private static String savenotifforum = "";

    /**
     * These fields have no initializer. The String ones start as null, unlike the "" defaults
     * above, so callers must check for null before calling methods on them.
     */
    private static String saveportmailgateway;
    private static String savepwdmailgateway;

    /**
     * A static boolean defaults to false until it is set.
     */
    private static boolean saveonforeground;
    private static String saveflagsecurity;

    private static String savetempidpengumuman;

    /**
     * The server date and time parts are stored as separate strings. All of them are null until
     * assigned, so a caller that combines them must make sure every part has been set.
     */
    private static String saveTglsvr;
    private static String saveBlnsvr;
    private static String saveThnsvr;
    private static String saveJamsvr;
    private static String saveNamaBulansvr;
    private static String saveNamaHarisvr;

    /**
     * Initialized to "" like the first group, so empty and unset look the same.
     */
    private static String saveseqforgotpwd = "";
    private static String saveseqfirstlogin = "";

    private static String saveverifcodefirstlogin = "";
    private static String saveemailtujuan = "";
    private static String savenamaemailtujuan = "";
    private static String savenamapeminat = "";
    private static String savetelppeminat = "";
    private static String saveposisikodeverif = "";
    private static String savestatusotp = "";
    private static String savetglexpiredotp = "";
    private static String savejamexpiredotp = "";
    private static String savepenentuanjenispengaduan = "";
    private static String savenokonfirmasiac = "";
    private static String savedomkeluargaku = "";
    private static String saveuserselected = "";

    public static final String RowTgltrans = "tgltrans";
    public static final String RowTglbayar = "tglbayar";

    /**
     * Instance state. Unlike the static fields, each SqlFunction gets its own copy.
     */
    String hasil = "";
    static String Str;
    /**
     * Declared but not initialized here, so it is null until assigned. The field below,
     * callOkhttp, gets a new Okhttp1 for every SqlFunction that is constructed.
     */
    Okhttp1 okhttp;
    Okhttp1 callOkhttp = new Okhttp1();
    /**
     * Static and not initialized, so it is null until some code assigns it.
     */
    static TD td;
    public static final String us = "dF+U/Qt9KmCtOc/Vt3Tkng==";
    public static final String svr = "QvckeDRn3d2deZO80+DVHetxbm5QeCAJ";
    public static final String pwd = "QUQH7Zdztn10X5T9C30qYBATZruA1YZ7";
    public static final String instance = "W2ns8/wdmsXaM88YfJ+t1Q==";

    /**
     * Static, with the same null start as td.
     */
    static Func1 f;
    /**
     * saveQry and saveKr have no initializer, so they are null until set.
     */
    private static String saveQry;
    private static String saveKr;

    /**
     * Building any instance replaces the shared static Context. Keeping a long-lived Context here
     * holds on to whatever object is passed in for as long as the class stays loaded.
     */
    public SqlFunction(Context c) {
        OurContext = c;
    }

}
