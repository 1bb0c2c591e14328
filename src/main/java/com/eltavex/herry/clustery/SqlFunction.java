package com.eltavex.herry.clustery;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the table and column names for the local database as shared constants, so every query that
 * uses them names the same identifiers. It also holds the static database handle and helper slots
 * and the DOKU settings.
 */
public class SqlFunction {

    // create database and table variables
    private static final int DbVersion = 3; //versi db
    /**
     * The file name of the local database. Changing it points the app at a different database, and
     * rows stored under the old name are no longer read.
     */
    public static final String DbName = "ipms"; //name database
    /**
     * Table names are passed into SQL text as they are, so each must stay a valid SQLite
     * identifier with no spaces or quotes.
     */
    public static final String DbTable = "T_TRANS_IPL"; //Trans IPL users
    public static final String DbTable2 = "T_TRANS_Pengumuman"; //Pengumuman users
    public static final String DbTable3 = "T_TRANS_Saran"; //Saran users
    public static final String DbTable4 = "M_Kelompok_Saran"; //Saran Kelompok users
    public static final String DbTable5 = "M_Event_Voting"; //Voting Event
    public static final String DbTable6 = "M_Calon_Voting"; //Voting calon
    public static final String DbTable7 = "T_Hasil_Voting"; //Hasil voting
    public static final String DbTableMG = "T_Mail_Gateway"; //Mail gateway
    public static final String DbTableMGroupCust = "M_Pelanggan"; //Tabel Group IDPelanggan
    public static final String DbTableRpt = "T_Rekap_IPL"; //Tabel Rekap IPL
    public static final String DbTableTPenunggakIPL = "T_Unit_Penunggak_IPL"; //penunggak ipl
    public static final String DbTableTDetTagihanMeteran = "T_TRANS_DET_METERAN"; //tabel detail tagihan meteran
    public static final String DbTableTUserDetail = "T_UserDetail"; //T User Detail
    /**
     * T_UserDetail, T_UserDetail2 and T_UserDetail3 are three separate tables. The number suffix
     * is part of the name and must be kept exactly.
     */
    public static final String DbTableTUserDetail2 = "T_UserDetail2"; //T User Detail
    public static final String DbTableTUserDetail3 = "T_UserDetail3"; //T User Detail
    public static final String DbTableTPertamaLogin = "T_Pertama_Login"; //T Pertama Login
    public static final String DbTableTUnitPerumahan = "T_IDUnit_Perumahan"; //T IdPerumahan
    public static final String DbTableTLogEdocs = "T_Log_EDocs"; //T Log Detdocs
    public static final String DbTableTLogPengumuman = "T_Log_Pengumuman"; //T Log Pengumuman
    public static final String DbTableTLogKomplain = "T_Log_Komplain"; //T Log Komplain
    public static final String DbTableTLogLogin = "T_Log_Login"; //T Log Login
    public static final String DbTableTLogKendaraan = "T_Log_Kendaraan"; //T Log Kendaraan
    public static final String DbTableTLogPict = "T_Log_Picture"; //T Log Picture
    public static final String DbTableTKomen = "T_Komen_Pengaduan_Saran"; //T Komen Pengaduan dan Saran
    public static final String DbTableTKomenBB = "T_Komen_Belanja_Barang"; //T Komen Barang
    public static final String DbTableTPets = "T_Pets"; //T Pets
    public static final String DbTableTKomenDet = "T_Komen_Pengaduan_Saran_Det"; //T Komen P/S Det
    public static final String DbTableTKomenDet2 = "T_Komen_Pengaduan_Saran_Det2"; //T Komen PengaduanSaranDet2
    public static final String DbTableTLogNotifFCM = "T_Log_Notif_Fcm"; //T Log Notif FCM
    public static final String DbTableTLogPanicButton = "T_Log_Panic_Button"; //T Log Panic
    /**
     * This table name differs from DbTableTLogPanicButton only by its "_Detail1" suffix, so the
     * two constants must not be swapped.
     */
    public static final String DbTableTLogPanicButton2 = "T_Log_Panic_Button_Detail1"; //T Log Panic
    public static final String DbTableTDetailKendaraan = "T_Detail_Kendaraan"; //T DetailKendaraan
    public static final String DbTableTPanduanBayar = "T_Panduan_Bayar"; //T Panduan bayar
    public static final String DbTableTKonfirmasiTransfer = "T_Konfirmasi_Transfer"; //T Konfirmasi Transfer
    public static final String DbTableTKonfirmasiTransferDetail = "T_Konfirmasi_Transfer_Detail"; //T KonfirmasiTransferDetail
    public static final String DbTableTDocs = "T_Docs"; //T Docs
    public static final String DbTableTPengumumanDetail = "T_Pengumuman_Detail"; //T Pengumuman Detail
    public static final String DbTableTAds = "T_Ads_Internal"; //T Ads Internal
    public static final String DbTableTBelanjaBarang = "T_BelanjaBarang"; //T Belanja Barang
    public static final String DbTableTBelanjaBarang2 = "T_BelanjaBarang2"; //T Belanja Barang
    public static final String DbTableMJenisPengumuman = "M_Jenis_Pengumuman"; //M Jenis Pengumuman
    public static final String DbTableTVaCust = "T_VA_Cust"; // T VA Cust
    public static final String DbTableMPerumahan = "M_Perumahan"; //M Perumahan
    public static final String DbTableMCluster = "M_Cluster"; //M Cluster
    public static final String DbTableTPosPatrol = "T_Pos_Patrol"; //Security
    public static final String DbTableTSecStatus = "T_Security_Status"; //Security
    public static final String DbTableTForum = "T_Forum"; //FORUM
    public static final String DbTableTFCMToken = "T_FCM_Token"; //T FCM Token
    public static final String DbTableTFCMTokenPanic = "T_FCM_Token_Panic"; //T FCM Token
    public static final String DbTableTMultiUnit = "T_Multi_Unit"; //T Multi Unit
    public static final String DbTableTArea = "T_Cakupan_Area"; //cakupan area
    public static final String DbTableTVendor = "T_Vendor"; //vendor
    public static final String DbTableTAC = "T_Tukang_AC"; //T AC Booking
    public static final String DbTableTRekeningBank = "T_Rekening_Bank"; //T Rekening Bank IPMS
    public static final String DbTableTRekeningBankClient = "T_Rekening_Bank_Client"; //T Rekening Bank client
    public static final String DbTableGTPengaduan = "T_Geotag_Pengaduan"; //T Geotag Pengaduan


    // entry table nama user
    public static final String RowIdpelanggan = "idpelanggan";
    public static final String RowNamapelanggan = "namapelanggan";
    public static final String RowCluster = "cluster";
    public static final String RowMTagCode = "tagcode";
    /**
     * This has the same value as RowIdpelanggan. A column built from either constant is the same
     * column.
     */
    public static final String RowTBBIdCust = "idpelanggan";
    public static final String RowTBBNamaCust = "namapelanggan";
    public static final String RowMasterJenisPengumuman = "masterjenispengumuman";

    //entrity master customer
    public static final String RowGroupMIDPelanggan = "idpelanggan";
    public static final String RowGroupMCluster = "cluster";
    /**
     * RowCluster, RowGroupMCluster, RowMCLuster and RowTDetMeteranCluster all hold "cluster".
     */
    public static final String RowMCLuster = "cluster";
    public static final String RowMPerumahan = "perumahan";

    //entrity penunggak IPL
    public static final String RowIdCustPenunggakIPL = "idcustpenunggak";
    public static final String RowNamaCustPenunggakIPL = "namacustpenunggak";
    public static final String RowClusterPenunggakIPL = "clusterpenunggak";
    public static final String RowNourutPenunggakIPL = "nourutpenunggak";
    public static final String RowJmlNilaiPenunggakIPL = "jmlnilaipenunggak";
    public static final String RowNamaPaketPenunggakIPL = "namapaketpenunggak";
    public static final String RowJmlBulanPenunggakIPL = "jmlbulanpenunggak";


    //entry detail tagihan meteran
    public static final String RowTDetMeteranIdpelanggan = "idcust";
    public static final String RowTDetMeteranNamapelanggan = "namacust";
    public static final String RowTDetMeteranPerumahan = "perumahan";
    public static final String RowTDetMeteranCluster = "cluster";
    public static final String RowTDetMeteranFee = "fee";
    public static final String RowTDetMeteranCarabayar = "carabayar";
    public static final String RowTDetMeteranIdtrans = "idtrans";
    public static final String RowTDetMeteranJenisTrans = "jenistrans";
    public static final String RowTDetMeteranTgltrans = "tgltrans";
    public static final String RowTDetMeteranDeo = "deo";
    public static final String RowTDetMeteranDOM = "dom";
    public static final String RowTDetMeteranPaid = "paid";
    public static final String RowTDetMeteranTglbayar = "tglbayar";
    public static final String RowTDetMeteranDenda = "denda";

    /**
     * "totaltagihan", "total" and "totalpayment" are three distinct columns in the same table.
     * Code reading a sum must pick the one it means.
     */
    public static final String RowTDetMeteranTotaltagihan = "totaltagihan";
    public static final String RowTDetMeteranBulan = "bulan";
    public static final String RowTDetMeteranNamabulan = "namabulan";
    public static final String RowTDetMeteranTahun = "tahun";
    public static final String RowTDetMeteranFld1 = "fld1";
    public static final String RowTDetMeteranNoMeter = "nometer";
    public static final String RowTDetMeteranStandAwal = "standawal";
    public static final String RowTDetMeteranStandAkhir = "standakhir";
    public static final String RowTDetMeteranFld5 = "fld5";
    public static final String RowTDetMeteranFld6 = "fld6";
    public static final String RowTDetMeteranFld7 = "fld7";

    public static final String RowTDetMeteranFld8 = "fld8";
    public static final String RowTDetMeteranRangedenda = "rangedenda";
    public static final String RowTDetMeteranJmlharidenda = "jmlharidenda";
    public static final String RowTDetMeteranTotal = "total";
    public static final String RowTDetMeteranPk = "pk";
    public static final String RowTDetMeteranTotalpayment = "totalpayment";
    public static final String RowTDetMeteranReconcile = "reconcile";
    public static final String RowTDetMeteranAbodemen = "abodemen";
    public static final String RowTDetMeteranPpn = "ppn";

    //entry rpt
    public static final String RowRptTagCode = "tagcode";
    public static final String RowRptTahun = "tahun";
    public static final String RowRptCluster = "cluster";
    public static final String RowRptUnit_1 = "unit_1";
    public static final String RowRptUnit_2 = "unit_2";
    public static final String RowRptUnit_3 = "unit_3";
    public static final String RowRptUnit_4 = "unit_4";
    public static final String RowRptUnit_5 = "unit_5";
    public static final String RowRptUnit_6 = "unit_6";
    public static final String RowRptUnit_7 = "unit_7";
    public static final String RowRptUnit_8 = "unit_8";
    public static final String RowRptUnit_9 = "unit_9";
    public static final String RowRptUnit_10 = "unit_10";
    public static final String RowRptUnit_11 = "unit_11";
    public static final String RowRptUnit_12 = "unit_12";
    public static final String RowRptJmlBLunas_1 = "blunas_1";
    public static final String RowRptJmlBLunas_2 = "blunas_2";
    public static final String RowRptJmlBLunas_3 = "blunas_3";
    public static final String RowRptJmlBLunas_4 = "blunas_4";
    public static final String RowRptJmlBLunas_5 = "blunas_5";
    public static final String RowRptJmlBLunas_6 = "blunas_6";
    public static final String RowRptJmlBLunas_7 = "blunas_7";
    public static final String RowRptJmlBLunas_8 = "blunas_8";
    public static final String RowRptJmlBLunas_9 = "blunas_9";
    public static final String RowRptJmlBLunas_10 = "blunas_10";
    public static final String RowRptJmlBLunas_11 = "blunas_11";
    public static final String RowRptJmlBLunas_12 = "blunas_12";
    public static final String RowRptJmlLunas_1 = "lunas_1";
    public static final String RowRptJmlLunas_2 = "lunas_2";
    public static final String RowRptJmlLunas_3 = "lunas_3";
    public static final String RowRptJmlLunas_4 = "lunas_4";
    public static final String RowRptJmlLunas_5 = "lunas_5";
    public static final String RowRptJmlLunas_6 = "lunas_6";
    public static final String RowRptJmlLunas_7 = "lunas_7";
    public static final String RowRptJmlLunas_8 = "lunas_8";
    public static final String RowRptJmlLunas_9 = "lunas_9";
    public static final String RowRptJmlLunas_10 = "lunas_10";
    public static final String RowRptJmlLunas_11 = "lunas_11";
    public static final String RowRptJmlLunas_12 = "lunas_12";
    public static final String RowRptBln_1 = "bln_1";
    public static final String RowRptBln_2 = "bln_2";
    public static final String RowRptBln_3 = "bln_3";
    public static final String RowRptBln_4 = "bln_4";
    public static final String RowRptBln_5 = "bln_5";
    public static final String RowRptBln_6 = "bln_6";
    public static final String RowRptBln_7 = "bln_7";
    public static final String RowRptBln_8 = "bln_8";
    public static final String RowRptBln_9 = "bln_9";
    public static final String RowRptBln_10 = "bln_10";
    public static final String RowRptBln_11 = "bln_11";
    public static final String RowRptBln_12 = "bln_12";
    public static final String RowRptTotal_1 = "total_1";
    public static final String RowRptTotal_2 = "total_2";
    public static final String RowRptTotal_3 = "total_3";
    public static final String RowRptTotal_4 = "total_4";
    public static final String RowRptTotal_5 = "total_5";
    public static final String RowRptTotal_6 = "total_6";
    public static final String RowRptTotal_7 = "total_7";
    public static final String RowRptTotal_8 = "total_8";
    public static final String RowRptTotal_9 = "total_9";
    public static final String RowRptTotal_10 = "total_10";
    public static final String RowRptTotal_11 = "total_11";
    public static final String RowRptTotal_12 = "total_12";


    //entry GroupTrans IPL
    public static final String RowTJSSeq = "seqjualsewa";
    public static final String RowTJSIdTrans = "idtrans2";
    public static final String RowIdtrans = "idtrans";
    public static final String RowIdpaket = "idpaket";
    public static final String RowNamapaket = "namapaket";
    public static final String RowFee = "fee";
    public static final String RowCarabayar = "carabayar";
    public static final String RowPaid = "paid";
    public static final String RowDenda = "denda";

    //entry GroupUserDet
    public static final String RowLuastanah = "luastanah";
    /**
     * This constant sits under the user-detail group, but its value carries the voting result
     * naming. It is the same column text that voting-result tables use.
     */
    public static final String RowNamaPelangganVoting = "namapelangganhasilvoting";

    //entry hasil voting
    public static final String RowIdPelangganVoting = "idpelangganhasilvoting";
    /**
     * The names here are used as they stand. RowIdHasilVoting stores "namaeventhasil", and
     * RowIdEventVoting stores "namaevent". Callers use the value, not the constant's name, as the
     * column.
     */
    public static final String RowIdHasilVoting = "namaeventhasil";
    public static final String RowNamaCalonHasil = "namacalonhasil";

    //entry Mail Gateway
    public static final String RowMGUser = "usermail";
    /**
     * These columns hold mail gateway settings. The password column is kept as a plain column in
     * the local database.
     */
    public static final String RowMGPwd = "pwdmail";
    public static final String RowMGMailhost = "mailhost";
    public static final String RowMGPort = "portmail";

    //entry GroupTrans Pengumuman
    public static final String RowIdPengumuman = "idpengumuman";
    public static final String RowNamabulan = "namabulan";
    public static final String RowJudulPengumuman = "judulpengumuman";
    public static final String RowIsiPengumuman = "isipengumuman";
    public static final String RowLogIsiPengumuman = "logisipengumuman";
    public static final String RowLogJudulPengumuman = "logjudulpengumuman";
    public static final String RowJenisPengumuman = "jenispengumuman";
    public static final String RowTIdPengumumanDet = "idpengumumandetail";
    public static final String RowTJudulPengumumanDet = "judulpengumumandetail";

    //entry GroupTrans Saran
    public static final String RowIdSaran = "idsaran";
    public static final String RowNoTiketSaran = "notiket";
    public static final String RowIdPelangganSaran = "idpelanggansaran";
    public static final String RowNamaPelangganSaran = "namapelanggansaran";
    public static final String RowIsiSaran = "isisaran";
    public static final String RowJenisSaran = "jenissaran";
    public static final String RowFileGambarSaran = "filegambar";
    public static final String RowStatusSaran = "statussaran";
    /**
     * This is the only column value in the class that starts with a capital letter. SQLite matches
     * column names without regard to case, so "Kelompok" and "kelompok" would clash in one table.
     */
    public static final String RowIdKelompokSaran = "Kelompok";
    public static final String RowKelompokSaran = "kelompoksaran";
    public static final String RowSECStatus = "securitystatus";

    //entry GroupTrans ForumSaran
    public static final String RowJenisForum = "jenisforum";
    public static final String RowIdForum = "idforum";
    public static final String RowParentForum = "parentforum";
    public static final String RowHeaderForum = "headerforum";
    public static final String RowNoTiketForum = "notiketforum";
    public static final String RowNoTiketDetailForum = "notiketdetailforum";
    public static final String RowIdPelangganForum = "idpelangganforum";
    public static final String RowNamaPelangganForum = "namapelangganforum";
    public static final String RowIsiForum = "isiforum";
    public static final String RowKelompokForum = "kelompokforum";
    public static final String RowFileGambarForum = "filegambarforum";
    public static final String RowFileGambar2Forum = "filegambar2forum";
    public static final String RowStatusForum = "statusforum";
    public static final String RowFld1Forum = "fld1forum";
    public static final String RowFld2Forum = "fld2forum";
    public static final String RowFld3Forum = "fld3forum";
    public static final String RowFld4Forum = "fld4forum";
    public static final String RowDomForum = "domforum";
    public static final String RowDeoForum = "deoforum";
    public static final String RowDoeForum = "doeforum";

    //entry EventVoting
    public static final String RowIdEventVoting = "namaevent";
    public static final String RowKelompokEventVoting = "kelompokevent";
    public static final String RowStatusKelompokEventVoting = "statuskelompokevent";

    //entry CalonVoting
    public static final String RowNamaCalon = "namacalon";
    public static final String RowKetCalon = "ketcalon";


    //entry log EDocs
    public static final String RowLogEDocsJudul = "logjuduledocs";
    public static final String RowLogEDocsIsi = "logisiedocs";

    //entry voting
    public static final String RowDOMVoting = "domvoting";

    //komen det gambar
    public static final String RowCGbr1komenDet2 = "gbr1komendet";
    /**
     * Both image columns for comment detail share the "komendet" ending with the det tables below.
     * Keep the numeric prefix to tell them apart.
     */
    public static final String RowCGbr2komenDet2 = "gbr2komendet";

    //komen
    public static final String RowCdom = "domkomen";
    public static final String RowCdeo = "deokomen";
    public static final String RowCdomBB = "domkomenbb";
    public static final String RowCdeoBB = "deokomenbb";
    public static final String RowCidcustkomen = "idcustkomen";
    public static final String RowCidcustkomplain = "idcustkomplain";
    public static final String RowCnamacustkomplain = "namacustkomplain";
    public static final String RowCnamacustkomen = "namacustkomen";
    public static final String RowCNotiketkomen= "notiketkomen";
    public static final String RowCNotiketkomenbelanja= "notiketkomenbelanja";
    public static final String RowCNotiketkomplain= "notiketkomplain";
    public static final String RowCstatuskomen = "statuskomen";
    public static final String RowCSeq = "seqkomen";
    public static final String RowCSeqKomplain = "seqkomplain";
    public static final String RowCIDTransBelanja = "idtransbelanja";
    public static final String RowCisikomen = "isikomen";
    public static final String RowCSeqBelanja = "seqbelanja";

    //komen det
    public static final String RowCIDcustkomenDet = "idcustkomendet";
    /**
     * The first comment-detail group uses the "f1komendet" form. The second group, starting at
     * RowCField1komenDet2, uses "fld1komendet". These are different columns.
     */
    public static final String RowCField1komenDet = "f1komendet";
    public static final String RowCField2komenDet = "f2komendet";
    public static final String RowCField3komenDet = "f3komendet";
    public static final String RowCField4komenDet = "f4komendet";
    /**
     * This has the same value as RowCNotiketkomenDet2, and RowCSeqDet matches RowCSeqDet2. The
     * same holds for the complaint pair. Both groups refer to identical column names.
     */
    public static final String RowCNotiketkomenDet = "notiketkomendet";
    public static final String RowCSeqDet = "seqkomendet";
    public static final String RowCSeqKomplainDet = "seqkomplaindet";
    public static final String RowCNotiketkomplainDet = "notiketkomplaindet";

    //komen belanja barang
    public static final String RowCSeqBB = "seqkomenbb";
    public static final String RowCstatuskomenBB = "statuskomenbb";
    public static final String RowCidcustkomenBB = "idcustkomenbb";
    public static final String RowCnamacustkomenBB = "namacustkomenbb";
    public static final String RowCisikomenBB = "isikomenbb";

    //komen det2
    public static final String RowCField1komenDet2 = "fld1komendet";
    public static final String RowCField2komenDet2 = "fld2komendet";
    public static final String RowCField3komenDet2 = "fld3komendet";
    public static final String RowCField4komenDet2 = "fld4komendet";
    public static final String RowCNotiketkomenDet2 = "notiketkomendet";
    public static final String RowCSeqDet2 = "seqkomendet";
    public static final String RowCSeqKomplainDet2 = "seqkomplaindet";
    public static final String RowCNotiketkomplainDet2 = "notiketkomplaindet";


    //T_Ads_Internal
    public static final String RowTAdsSeq = "seq";
    public static final String RowTAdsJudul = "judul";
    public static final String RowTAdsIsi= "isi";
    public static final String RowTAdsJenis = "jenis";
    public static final String RowTAdsImgUrl = "imgurl";
    public static final String RowTAdsAktif = "aktif";


    //T_BelanjaBarang
    public static final String RowTBBNamaBarang = "namabarang";
    public static final String RowTBBHargaBarang = "hargabarang";
    public static final String RowTBBPhone = "phone";
    public static final String RowTBBEmail = "email";
    public static final String RowTBBKet = "ketbarang";
    public static final String RowTBBFileGambar1 = "filegambar1";
    public static final String RowTBBFileGambar2= "filegambar2";
    public static final String RowTBBjenisbarang = "jenisbarang";
    public static final String RowTBBstatus = "statusbarang";
    public static final String RowTBBrateidcust = "ratepelanggan";
    public static final String RowTBBtipebarang = "tipebarang";
    public static final String RowTBBIdTrans= "idtrans";
    public static final String RowTBBNamaGambar1 = "namagambar1";
    public static final String RowTBBNamaGambar2 = "namagambar2";

    //T_BelanjaBarang2
    public static final String RowTBDEO = "deo";
    public static final String RowTBDOM = "dom";

    //T_Docs
    public static final String RowTDOCSKet = "ket";
    public static final String RowTDOCSJudul = "judul";
    public static final String RowTDOCSLink = "link";
    public static final String RowTDOCSdeo = "deo";
    public static final String RowTDOCSdom = "dom";

    //T_Pets
    public static final String RowTJmlhewan = "jmlhewan";

    /**
     * These generic fld/img columns are grouped right after T_Pets. Their values also collide with
     * RowTDetMeteranFld1 ("fld1").
     */
    public static final String RowTKF2fld1 = "fld1";
    public static final String RowTKF2fld2 = "fld2";
    public static final String RowTKF2img1 = "img1";

    //fcm token
    public static final String RowTFCMTokenID = "tokenidfcm";
    public static final String RowTFCMEmail = "emailfcm";
    public static final String RowTFCMDom = "domfcm";
    public static final String RowTFCMIDCluster = "idclusterfcm";

    //fcm token panic
    public static final String RowTFCMTokenIDPanic = "tokenidfcmpanic";
    public static final String RowTFCMEmailPanic = "emailfcmpanic";
    public static final String RowTFCMDomPanic = "domfcmpanic";
    public static final String RowTFCMIDClusterPanic = "idclusterfcmpanic";

    //T_Geotag_Pengaduan
    public static final String RowGTSeq = "seqgt";
    /**
     * "seqkomplain" and "notiketkomplain" match RowCSeqKomplain and RowCNotiketkomplain. This lets
     * a geotag row be matched to a complaint by equal column names.
     */
    public static final String RowGTSeqKomplain = "seqkomplain";
    public static final String RowGTNotiketkomplain = "notiketkomplain";
    public static final String RowGTJudul = "judul";
    public static final String RowGTKet = "ket";
    /**
     * Latitude and longitude have separate columns. Code that stores a location must write both
     * together, or the position is incomplete.
     */
    public static final String RowGTLat = "latitude";
    public static final String RowGTLong = "longitude";
    public static final String RowGTDeo = "deo";
    public static final String RowGTDOM = "dom";

    //T_Tukang_AC
    public static final String RowTACidcluster = "idcluster";
    public static final String RowTACnokonfirmasi = "nokonfirmasi";
    public static final String RowTACnama = "nama";
    /**
     * This has the same value as RowTBBEmail ("email").
     */
    public static final String RowTACmail = "email";
    public static final String RowTACtglpesan = "tglpesan";
    public static final String RowTACjampesan = "jampesan";
    public static final String RowTACpesan = "pesan";
    public static final String RowTACjenisac = "jenisac";
    public static final String RowTACkondisiac = "kondisiac";
    public static final String RowTACmasalah = "masalah";
    public static final String RowTACtipeservis = "tipeservis";
    public static final String RowTACstatus = "status";
    public static final String RowTACresponseopr = "responseopr";
    public static final String RowTACresponsetime = "responsetime";


    // other variable
    public static SQLiteDatabase OurDb; //membuat db
    /**
     * This helper is held statically with the context below. Whatever context is stored here stays
     * reachable for as long as the class is loaded.
     */
    private static DBHelper OurHelper; //create db helper
    private static Context OurContext;

    /**
     * "id" and "bulan" are generic names used across tables. RowBulan has the same value as
     * RowTDetMeteranBulan.
     */
    public static final String RowId = "id";
    public static final String RowBulan = "bulan";


    //DOKU
    public static final String DokuPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt79C9xqu9iKdSLq9g01ZS+3+PAwR/Y8+MblxoJ5B4Chw8f+NoMum1wu3RhSCgk7PLtcMMHmozdz8T3tMuOF+ZreBoRjJE5ELgf7ziObYoiiSg5vAEVeCAc+3ANBDAyGJE45aHHpC53PDNzIm3ajfhKaxaama7F3DGyqhzZw7zXXLrHP4Jipk0sOoCZHoIM+lvlSw6wO0J6kbLnPWdxX7fB2ZMI81bGe+vTUeHmmtZD2/hrqlk1TC+1YdmC7EhbSVW4ftEt8Hon1URb3H16u1hyW0+Kq0/o/8vld/ha68VrCFh2Lc8ruRYRPCKrCexPfHITPUnOUwxlWTg2mti1gBzwIDAQAB";
    /**
     * The DOKU mall id and shared key are read as plain strings from this class. Any value placed
     * here is compiled into the app and can be read from it.
     */
    public static final String DokuMallID = "YOUR_DOKU_MALL_ID";
    public static final String DokuSharedKey = "YOUR_DOKU_SHARED_KEY";

/*
 * Holds column-name constants, JSON media type and process-wide static state. Every field except
 * hasil, okhttp and callOkhttp is static, so all instances and callers share one copy.
 */

    /* OurContext:
     * Set only by the constructor. Each new SqlFunction replaces the Context seen by all code that
     * reads this field, and it stays null until the first instance is built.
     */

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

    /* OurContext:
     * Must be set before any preference method runs. Every getter and setter calls
     * getSharedPreferences on it directly.
     */
    /* Str:
     * Holds the last DDL statement built by BuatTabel. It is shared by all callers because it is
     * static.
     */

	/**
	 * Creates every local table the app uses, in this fixed order. IF NOT EXISTS makes repeat
	 * calls harmless: an existing table is left exactly as it is, so adding or changing a column
	 * here never reaches a database that already holds that table. Returns an empty string when
	 * every statement succeeds, or the message of the first exception. The statements are not
	 * wrapped in a transaction, so on failure the tables made before it remain and the ones after
	 * it are not created.
	 */
	public static String BuatTabel(SQLiteDatabase db){
		String Pesan ="";
		try{
            // None of these tables declare a key or a UNIQUE constraint, except T_TRANS_IPL.
            // Duplicate rows are therefore accepted, and callers must clear or check before
            // re-inserting.
            Str = "create table IF NOT EXISTS T_Panduan_Bayar " +
                    "(seq TEXT not null, " +
                    "bank TEXT not null, " +
                    "jenis TEXT not null, " +
                    "ket TEXT not null, " +
                    "deo TEXT not null, " +
                    "dom TEXT not null " + " ) ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_VA_Cust " +
                    "(idcust TEXT not null, " +
                    "vabca TEXT not null, " +
                    "vabri TEXT not null, " +
                    "vamandiri TEXT not null, " +
                    "vapermata TEXT not null, " +
                    "vacimb TEXT not null, " +
                    "vadanamon TEXT not null, " +
                    "vabni TEXT not null, " +
                    "vahana TEXT not null, " +
                    "vamaybank TEXT not null, " +
                    "jenis TEXT not null " + " ) ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_Pos_Patrol " +
                    "(nama TEXT not  null, " +
                    "latitude TEXT not  null, " +
                    "longitude TEXT not  null, " +
                    "cluster TEXT not  null, " +
                    "perumahan TEXT not  null, " +
                    "deo TEXT not  null, " +
                    "dom TEXT not  null, " +
                    "nourut TEXT not  null, " +
                    "qrcode TEXT " +
                    " not null " +" ) ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_Cakupan_Area " +
                    "(area TEXT not  null, " +
                    "namatag TEXT not  null, " +
                    "opr TEXT not  null, " +
                    "dom TEXT " +
                    " not null " +" ) ";
            db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Ads_Internal " +
					"(seq TEXT not  null, " +
					"judul TEXT not  null, " +
					"isi TEXT not  null, " +
					"aktif TEXT " +
					" not null, " +
					"jenis TEXT not  null, " +
					" imgurl TEXT not  null " +
					"  ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Kendaraan " +
					"(idcust TEXT not  null, " +
					"nopol TEXT not  null, " +
					"nokartukend TEXT not  null, " +
					"tglkend BLOB " +
					" not null, " +
					"jamkend TEXT not  null, " +
					" status TEXT not  null, " +
					" pintu TEXT not  null " +
					"  ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Detail_Kendaraan " +
					"(idcust TEXT not  null, " +
					"namakend TEXT not  null, " +
					"nopol TEXT not  null, " +
					"jeniskend BLOB " +
					" not null, " +
					"nokartukend TEXT not  null " +
					" ) ";
			db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_Konfirmasi_Transfer_Detail " +
                    "(seq integer not  null, " +
                    "nokonfirmasi TEXT not  null, " +
                    "img1 BLOB not  null, " +
                    "img2 BLOB " +
                    " not null, " +
                    "fld1 TEXT not  null, " +
                    "fld2 TEXT not  null " +
                    " ) ";
            db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Vendor " +
					"(seqvendor integer not  null, " +
					"img1 BLOB not  null, " +
					"img2 BLOB " +
					" not null, " +
					"jenis TEXT not  null, " +
					"perumahan TEXT not  null, " +
					"status TEXT not  null, " +
					"namavendor TEXT not  null, " +
					"alamatvendor TEXT not  null, " +
					"telpvendor TEXT not  null, " +
					"ketvendor TEXT not  null, " +
					"fld1 TEXT not  null, " +
					"fld2 TEXT not  null, " +
					"deo TEXT not  null, " +
					"dom TEXT not  null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Tukang_AC " +
					"(email TEXT not  null, " +
					"nama TEXT not  null, " +
					"idcluster TEXT " +
					" not null, " +
					"pesan TEXT not  null, " +
					"status TEXT not  null, " +
					"responseopr TEXT not  null, " +
					"responsetime TEXT not  null, " +
					"tglpesan TEXT not  null, " +
					"jampesan TEXT not  null, " +
					"tipeservis TEXT not  null, " +
					"jenisac TEXT not  null, " +
					"kondisiac TEXT not  null, " +
					"masalah TEXT not  null, " +
					"nokonfirmasi TEXT not  null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_IDUnit_Perumahan " +
					"(idcust TEXT not  null, " +
					"namacust TEXT not  null, " +
					"cluster TEXT " +
					" not null, " +
					"perumahan TEXT not  null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Multi_Unit " +
					"(usernya TEXT not  null, " +
					"idunit TEXT not  null, " +
					"deo TEXT " +
					" not null, " +
					"dom TEXT not  null, " +
					"aktif integer not  null, " +
					"domaktif TEXT not  null, " +
					"fld1 TEXT not  null, " +
					"fld2 TEXT not  null, " +
					"fld3 TEXT not  null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Komplain " +
					"(notiket TEXT not  null, " +
					"idcust TEXT not  null, " +
					"jenis TEXT " +
					" not null, " +
					"kelompok TEXT not  null, " +
					"deo TEXT not  null " +
					") ";
			db.execSQL(Str);
			// seqgt is the only nullable column in this table. Every other column must be supplied
			// on insert.
			Str = "create table IF NOT EXISTS T_Geotag_Pengaduan " +
					"(seqgt integer " +
					"  null, " +
					"seqkomplain integer not  null, " +
					"notiketkomplain TEXT " +
					" not null, " +
					"latitude REAL not  null, " +
					"longitude REAL not  null, " +
					"judul TEXT " +
					" not null, " +
					"ket TEXT not  null, " +
					"deo TEXT " +
					" not null, " +
					"dom TEXT not  null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_BelanjaBarang2 " +
					"(idtrans2 TEXT not null, " +
					"seqjualsewa integer not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Notif_Fcm " +
					"(lognotifjenisfcm TEXT not null, " +
					"lognotiftglfcm TEXT not null, " +
					"lognotifjamfcm TEXT not null, " +
					" lognotifdarifcm TEXT not null, " +
					" lognotifisifcm TEXT not null " +
					" ) ";
			db.execSQL(Str);
			// The two image columns are nullable, so a post can be stored without pictures. Every
			// text column is still required.
			Str = "create table IF NOT EXISTS T_Forum " +
					"(idforum integer not null, " +
					" jenisforum TEXT not null, " +
					"kelompokforum TEXT not null, " +
					"idpelangganforum TEXT not null, " +
					"namapelangganforum TEXT not null, " +
					"deoforum TEXT not null, " +
					"doeforum TEXT not null, " +
					"domforum TEXT not null, " +
					"notiketforum TEXT not null, " +
					"isiforum TEXT not null, " +
					"statusforum TEXT not null, " +
					"filegambarforum BLOB " +
					"  null, " +
					"filegambar2forum BLOB " +
					"  null, " +
					"notiketdetailforum TEXT not null, " +
					"headerforum TEXT not null, " +
					"parentforum TEXT not null, " +
					"fld1forum TEXT not null, " +
					"fld2forum TEXT not null, " +
					"fld3forum TEXT not null, " +
					"fld4forum TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Security_Status " +
					"(securitystatus TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Pertama_Login " +
					"(pertamalogin TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Komen_Pengaduan_Saran_Det " +
					"(seqkomendet TEXT not null, " +
					"seqkomplaindet TEXT not null, " +
					"notiketkomplaindet TEXT not null, " +
					" notiketkomendet TEXT not null, " +
					" idcustkomendet TEXT not null, " +
					" f1komendet TEXT not null, " +
					" f2komendet TEXT not null, " +
					" f3komendet TEXT not null, " +
					" f4komendet TEXT not null " +
					" ) ";
			db.execSQL(Str);
			// Like T_Forum, both picture columns may be null. The text fields must be non-null,
			// even if empty.
			Str = "create table IF NOT EXISTS T_Komen_Pengaduan_Saran_Det2 " +
					"(seqkomendet TEXT not null, " +
					"seqkomplaindet TEXT not null, " +
					"notiketkomplaindet TEXT not null, " +
					" notiketkomendet TEXT not null, " +
					" gbr1komendet BLOB " +
					"  null, " +
					" gbr2komendet BLOB " +
					"  null, " +
					" fld1komendet TEXT not null, " +
					" fld2komendet TEXT not null, " +
					" fld3komendet TEXT not null, " +
					" fld4komendet TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Pengumuman_Detail " +
					"(idpengumumandetail TEXT not null, " +
					"judulpengumumandetail TEXT not null, " +
					"pathpictdetail TEXT not null, " +
					"  pictdetail BLOB not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_FCM_Token " +
					"(emailfcm TEXT not null, " +
					" idclusterfcm TEXT not null, " +
					"domfcm TEXT not null, " +
					"tokenidfcm TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Panic_Button_Detail1 " +
					"(emaillogpanic2 TEXT not null, " +
					" namalogpanic2 TEXT not null, " +
					"idclusterlogpanic2 TEXT not null, " +
					"phonelogpanic TEXT not null, " +
					"authcodelogpanic TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Panic_Button " +
					"(seqlogpanic integer not null, " +
					" emaillogpanic TEXT not null, " +
					" namalogpanic TEXT not null, " +
					"idclusterlogpanic TEXT not null, " +
					"domlogpanic TEXT not null, " +
					"pesanlogpanic TEXT not null, " +
					"statuslogpanic TEXT not null, " +
					"oprlogpanic TEXT not null, " +
					"timelogpanic TEXT not null, " +
					"fd1logpanic TEXT not null, " +
					"fd2logpanic TEXT not null, " +
					"fd3logpanic TEXT not null, " +
					"fd4logpanic TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_FCM_Token_Panic " +
					"(emailfcmpanic TEXT not null, " +
					" idclusterfcmpanic TEXT not null, " +
					"domfcmpanic TEXT not null, " +
					"tokenidfcmpanic TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_TRANS_Pengumuman " +
					"(idpengumuman TEXT not null, " +
					" judulpengumuman TEXT not null, " +
					"isipengumuman TEXT not null, " +
					"jenispengumuman TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Mail_Gateway " +
					"(mailhost TEXT not null, " +
					" usermail TEXT not null, " +
					"pwdmail TEXT not null, " +
					"portmail TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Komen_Pengaduan_Saran " +
					"(seqkomen TEXT not null, " +
					" seqkomplain TEXT not null, " +
					"notiketkomplain TEXT not null, " +
					"notiketkomen TEXT not null, " +
					"isikomen TEXT not null, " +
					"idcustkomplain TEXT not null, " +
					"namacustkomplain TEXT not null, " +
					"idcustkomen TEXT not null, " +
					"namacustkomen TEXT not null, " +
					"deokomen TEXT not null, " +
					"domkomen TEXT not null, " +
					"statuskomen TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Komen_Belanja_Barang " +
					"(seqkomenbb TEXT not null, " +
					" seqbelanja TEXT not null, " +
					"idtransbelanja TEXT not null, " +
					"notiketkomenbelanja TEXT not null, " +
					"isikomenbb TEXT not null, " +
					"idcustkomenbb TEXT not null, " +
					"namacustkomenbb TEXT not null, " +
					"deokomenbb TEXT not null, " +
					"domkomenbb TEXT not null, " +
					"statuskomenbb TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_UserDetail2 " +
					"(virtualacc TEXT not null, " +
					" perumahan TEXT not null, " +
					"alamatuser TEXT not null, " +
					"firstname TEXT not null, " +
					"lastname TEXT not null, " +
					"username TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_UserDetail3 " +
					"(username TEXT not null, " +
					" fld1 TEXT not null, " +
					"fld2 TEXT not null, " +
					"fld3 TEXT not null, " +
					"fld4 TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Pengumuman " +
					"(logjudulpengumuman TEXT not null, " +
					" logisipengumuman TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_EDocs " +
					"(logjuduledocs TEXT not null, " +
					" logisiedocs TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Rekening_Bank_Client " +
					"(seq integer not null, " +
					" namabank TEXT not null, " +
					"norek TEXT not null, " +
					"pemilik TEXT not null, " +
					"idaccount TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Rekening_Bank " +
					"(seq integer not null, " +
					" namabank TEXT not null, " +
					"cabang TEXT not null, " +
					"norek TEXT not null, " +
					"atasnama TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Konfirmasi_Transfer " +
					"(seq integer not null, " +
					" metodepembayaran TEXT not null, " +
					"darinorek TEXT not null, " +
					"dari TEXT not null, " +
					"kenorek TEXT not null, " +
					"ke TEXT not null, " +
					"nominal integer not null, " +
					"keterangan TEXT not null, " +
					"tgltransfer TEXT not null, " +
					"jamtransfer TEXT not null, " +
					"status TEXT not null, " +
					"idcust TEXT not null, " +
					"username TEXT not null, " +
					"cluster TEXT not null, " +
					"dom TEXT not null, " +
					"nokonfirmasi TEXT not null, " +
					"namapengirim TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Picture " +
					"(tempgbr BLOB not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Log_Login " +
					"(userlogin TEXT not null " +
					" ) ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Pets " +
					"(idcustpets TEXT not null, " +
					" hewan TEXT not null, " +
					"jmlhewan TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_UserDetail " +
					"(username TEXT not null, " +
					" email TEXT not null, " +
					"idcluster TEXT not null, " +
					"statusvalid TEXT not null, " +
					"phone TEXT not null, " +
					"authcode TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_Unit_Penunggak_IPL " +
					"(idcustpenunggak TEXT not null, " +
					" namacustpenunggak TEXT not null, " +
					"clusterpenunggak TEXT not null, " +
					"namapaketpenunggak TEXT not null, " +
					"jmlbulanpenunggak TEXT not null, " +
					"jmlnilaipenunggak TEXT not null, " +
					"nourutpenunggak integer not null " +
					") ";
			db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_Docs " +
                    "(judul TEXT not null, " +
                    " ket TEXT not null, " +
                    "link TEXT not null, " +
                    "deo TEXT not null, " +
                    "dom TEXT not null " +
                    " ) ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS M_Pelanggan " +
                    "(idpelanggan TEXT not null, " +
                    "cluster TEXT not null " +
                    ") ";
            db.execSQL(Str);
			Str = "create table IF NOT EXISTS M_Cluster " +
					"(cluster TEXT not null, " +
					"tagcode TEXT not null " +
					") ";
			db.execSQL(Str);
			Str = "create table IF NOT EXISTS T_BelanjaBarang " +
					"(idtrans TEXT not null, " +
					"idpelanggan TEXT not null, " +
					"namapelanggan TEXT not null, " +
					"namagambar1 TEXT not null, " +
					"filegambar1 BLOB not null, " +
					"namabarang TEXT not null, " +
					"hargabarang integer not null, " +
					"ketbarang TEXT not null, " +
					"jenisbarang TEXT not null, " +
					"tipebarang TEXT not null, " +
					"statusbarang TEXT not null, " +
					"ratepelanggan integer not null, " +
					"deo TEXT not null, " +
					"dom TEXT not null, " +
					" email TEXT not null, " +
					" phone TEXT not null " +
					" ) ";
			db.execSQL(Str);
            Str = "create table IF NOT EXISTS M_Kelompok_Saran " +
                    "(Kelompok TEXT not null " +
                    ") ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS M_Perumahan " +
                    "(perumahan TEXT not null " +
                    ") ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS M_Jenis_Pengumuman " +
                    "(masterjenispengumuman TEXT not null " +
                    ") ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS M_Event_Voting " +
                    "(kelompokevent TEXT not null, " +
                    "statuskelompokevent TEXT not null " +
                    ") ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS  M_Calon_Voting " +
                    "(namaevent TEXT not null, " +
                    " namacalon TEXT not null, " +
                    "visimisi TEXT not null, " +
                    "ketcalon TEXT not null " +
                    ") ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_Hasil_Voting " +
                    "(namaeventhasil TEXT not null, " +
                    " namacalonhasil TEXT not null, " +
                    "idpelangganhasilvoting TEXT not null, " +
                    "namapelangganhasilvoting TEXT not null, " +
                    "domvoting TEXT not null " +
                    ") ";
            db.execSQL(Str);
            Str = "create table IF NOT EXISTS T_TRANS_Saran " +
                    "(idsaran integer not null, " +
                    " jenissaran TEXT not null, " +
                    "kelompoksaran TEXT not null, " +
                    "idpelanggansaran TEXT not null, " +
                    "namapelanggansaran TEXT not null, " +
                    "isisaran TEXT not null, " +
                    "notiket TEXT not null, " +
                    "statussaran TEXT not null, " +
                    "filegambar BLOB not null " +
                    ") ";
            db.execSQL(Str);
            // This is the only table with an autoincrement key, so id is filled in by SQLite and
            // must be left out of inserts. The trailing numbers count columns from 1 (id = 1,
            // bulan = 7, paid = 12, luastanah = 18). A zero-based Cursor index is one less, so
            // paid is read at index 11.
            Str = "create table IF NOT EXISTS T_TRANS_IPL " +
                    "(id integer primary key autoincrement, " +
                    " idpelanggan TEXT not null, " +
                    "namapelanggan TEXT not null, " +
                    "idpaket TEXT not null, " +
                    "namapaket TEXT not null, " +
                    "fee REAL not null, " +
                    "bulan integer not null, " + //7
                    " namabulan TEXT not null, " +
                    " tahun TEXT not null, " +
                    " tgltrans TEXT not null, " +
                    " tglbayar TEXT not null, " +
                    " paid integer not null, " +    //12
                    " carabayar TEXT not null, " +
                    " total REAL not null, " +
                    " denda REAL not null, " +
                    " idtrans TEXT not null, " +
                    " cluster TEXT not null, " +
                    " luastanah integer not null " + //18
                    " ) ";
            db.execSQL(Str);
            // The trailing numbers count columns from 1, as in T_TRANS_IPL: dom = 7, totalpayment
            // = 21. The matching zero-based cursor index for totalpayment is 20. Amounts here are
            // stored as TEXT, unlike T_TRANS_IPL, so they must be parsed before doing arithmetic.
            Str = "create table IF NOT EXISTS T_TRANS_DET_METERAN " +
                    "(idcust TEXT not null, " +
                    "namacust TEXT not null, " +
                    "bulan TEXT not null, " +
                    "namabulan TEXT not null, " +
                    "tahun TEXT not null, " +
                    "deo TEXT not null, " +
                    " dom TEXT not null, " + //7
                    " tgltrans TEXT not null, " + //8
                    " standawal TEXT not null, " +
                    " standakhir TEXT not null, " +
                    " jenistrans TEXT not null, " +
                    " perumahan TEXT not null, " + //12
                    " nometer TEXT not null, " + //13
                    " pk TEXT not null, " +
                    " fee TEXT not null, " +
                    " paid TEXT not null, " + //16
                    " tglbayar TEXT not null, " + //17
                    " carabayar TEXT not null, " +
                    " total TEXT not null, " + //19
                    " ppn TEXT not null, " + //20
                    " totalpayment TEXT not null, " + //21
                    " idtrans TEXT not null, " +
                    " cluster TEXT not null, " +
                    " denda TEXT not null, " +
                    " totaltagihan TEXT not null, " +
                    " reconcile TEXT not null, " +
                    " fld1 TEXT not null, " +
                    " abodemen TEXT not null, " +
                    " rangedenda TEXT not null, " +
                    " jmlharidenda TEXT not null, " +
                    " fld5 TEXT not null, " +
                    " fld6 TEXT not null, " +
                    " fld7 TEXT not null, " +
                    " fld8 TEXT not null " +
                    " ) ";
            db.execSQL(Str);
            // One row per year and cluster. Each of the four numeric groups (total, unit, lunas,
            // blunas) and the bln labels has one column per month, with suffixes 1 to 12. Any code
            // that builds these names must stay within that range.
            Str = "create table IF NOT EXISTS T_Rekap_IPL " +
                    "(tahun TEXT not null, " +
                    " cluster TEXT not null, " +
                    "tagcode TEXT not null, " +
                    "total_1 integer not null, " +
                    "total_2 integer not null, " +
                    "total_3 integer not null, " +
                    "total_4 integer not null, " +
                    "total_5 integer not null, " +
                    "total_6 integer not null, " +
                    "total_7 integer not null, " +
                    "total_8 integer not null, " +
                    "total_9 integer not null, " +
                    "total_10 integer not null, " +
                    "total_11 integer not null, " +
                    "total_12 integer not null, " +
                    "unit_1 integer not null, " +
                    "unit_2 integer not null, " +
                    "unit_3 integer not null, " +
                    "unit_4 integer not null, " +
                    "unit_5 integer not null, " +
                    "unit_6 integer not null, " +
                    "unit_7 integer not null, " +
                    "unit_8 integer not null, " +
                    "unit_9 integer not null, " +
                    "unit_10 integer not null, " +
                    "unit_11 integer not null, " +
                    "unit_12 integer not null, " +
                    "lunas_1 integer not null, " +
                    "lunas_2 integer not null, " +
                    "lunas_3 integer not null, " +
                    "lunas_4 integer not null, " +
                    "lunas_5 integer not null, " +
                    "lunas_6 integer not null, " +
                    "lunas_7 integer not null, " +
                    "lunas_8 integer not null, " +
                    "lunas_9 integer not null, " +
                    "lunas_10 integer not null, " +
                    "lunas_11 integer not null, " +
                    "lunas_12 integer not null, " +
                    "blunas_1 integer not null, " +
                    "blunas_2 integer not null, " +
                    "blunas_3 integer not null, " +
                    "blunas_4 integer not null, " +
                    "blunas_5 integer not null, " +
                    "blunas_6 integer not null, " +
                    "blunas_7 integer not null, " +
                    "blunas_8 integer not null, " +
                    "blunas_9 integer not null, " +
                    "blunas_10 integer not null, " +
                    "blunas_11 integer not null, " +
                    "blunas_12 integer not null, " +
                    " bln_1 TEXT not null, " +
                    " bln_2 TEXT not null, " +
                    " bln_3 TEXT not null, " +
                    " bln_4 TEXT not null, " +
                    " bln_5 TEXT not null, " +
                    " bln_6 TEXT not null, " +
                    " bln_7 TEXT not null, " +
                    " bln_8 TEXT not null, " +
                    " bln_9 TEXT not null, " +
                    " bln_10 TEXT not null, " +
                    " bln_11 TEXT not null, " +
                    " bln_12 TEXT not null " +
                    ") ";
            db.execSQL(Str);
		}
		catch(Exception e){
			// Only the message is kept, and it can itself be null for some exceptions. Callers
			// should treat any non-empty result as a failure.
			Pesan= e.getMessage();
		}
		return Pesan;
	}
    /**
     * Stores the value encoded through td in its own private preferences file (mode 0). td must be
     * set before the call. apply() writes asynchronously, but the in-memory value is visible to
     * the getter immediately.
     */
    public static void setsaveselectedvaamount(String nilai) {
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselectedamount", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaivaselectedamount", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    /**
     * Reads back what setsaveselectedvaamount stored, using the same key string; the two must stay
     * identical or decoding will not match. If nothing was saved yet, getString returns null and
     * the toString() call throws NullPointerException, so the setter must run first.
     */
    public static String getsaveselectedvaamount() {
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselectedamount", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaivaselectedamount", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * Same pattern as setsaveselectedvaamount, but with a separate file and entry name
     * ("vaselected" / "nilaivaselected").
     */
    public static void setsaveselectedva(String nilai) {
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselected", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaivaselected", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    /**
     * Same precondition as the other getters: the matching setter must have stored a value, or the
     * null default makes toString() throw.
     */
    public static String getsaveselectedva() {
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselected", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaivaselected", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * The payment method is kept in its own "carabayar" file. The key string passed to td must
     * match the one in getsaveselectedcarabayar.
     */
    public static void setsaveselectedcarabayar(String nilai) {
        SharedPreferences prefs = OurContext.getSharedPreferences("carabayar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaicarabayar", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    /**
     * Throws NullPointerException if setsaveselectedcarabayar has never been called on this
     * install.
     */
    public static String getsaveselectedcarabayar() {
        SharedPreferences prefs = OurContext.getSharedPreferences("carabayar", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaicarabayar", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * Stored in the "myfamdom" file. The reader is getsavedomkeluargaku, which uses the same key
     * string.
     */
    public static void setsavedomkeluargaku(String nilai) {
        SharedPreferences varnya = OurContext.getSharedPreferences("myfamdom", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isimyfamdom", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    /**
     * Unlike the other getters, this one is an instance method, so it needs an SqlFunction object
     * even though it only touches static state. It throws if the setter has not stored a value
     * yet.
     */
    public String getsavedomkeluargaku() {
        SharedPreferences varnya = OurContext.getSharedPreferences("myfamdom", Context.MODE_PRIVATE);
        return td._decrypt2(varnya.getString("isimyfamdom", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * Encoded value kept in its own "myobjekname" file. Any reader must use the same file name,
     * entry name and key string.
     */
    public static void setsavenamaobjek(String nilai) {
        SharedPreferences varnya = OurContext.getSharedPreferences("myobjekname", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isimyobjekname", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }

/*
 * All state lives in static fields, so every instance of this class reads and writes the same
 * values. Each persisted value sits in its own preferences file with a single key. Each in-memory
 * value is lost when the process ends.
 */
    /* OurContext:
     * Every preferences accessor dereferences this, so it must be assigned before any get or set
     * method that touches SharedPreferences runs.
     */

    /* saveonforeground:
     * Left at the default false until setsaveonforeground is called. The getter boxes it into a
     * Boolean and never returns null.
     */

    /* td:
     * Each encoded setter passes its value through _encrypt2, and the matching getter passes it
     * back through _decrypt2, both with the same key string. Changing the key on one side only
     * makes values that were stored earlier unreadable.
     */

    public String getsavenamaobjek()
    {
        // Mode 0 is Context.MODE_PRIVATE. The file name and key here must match those used by
        // whatever writes this value.
        SharedPreferences varnya = OurContext.getSharedPreferences("myobjekname", Context.MODE_PRIVATE);
        String isinya="";
        // getString returns null when the key was never written, so calling toString on it throws
        // a NullPointerException. The value must be set before this is read. The same holds for
        // every getter below that reads preferences.
        isinya=td._decrypt2(varnya.getString("isimyobjekname", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavenamakeluargaku(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("myfam", Context.MODE_PRIVATE);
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
        SharedPreferences varnya = OurContext.getSharedPreferences("myfam", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isimyfam", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavepenentuanjenispengaduan(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jenispengaduan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isijenispengaduan",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavepenentuanjenispengaduan()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jenispengaduan", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isijenispengaduan", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavejamexpiredotp(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jamexpiredotp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isijamexpiredotp",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavejamexpiredotp()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("jamexpiredotp", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isijamexpiredotp", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavetglexpiredotp(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("tglexpiredotp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isitglexpiredotp",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavetglexpiredotp()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("tglexpiredotp", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isitglexpiredotp", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavestatusotp(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("statusotp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isistatusotp",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavestatusotp()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("statusotp", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isistatusotp", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsaveposisikodeverif(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("posisikodeverif", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isiposisikodeverif",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveposisikodeverif()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("posisikodeverif", Context.MODE_PRIVATE);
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
        SharedPreferences valuenya = OurContext.getSharedPreferences("firstlogin", Context.MODE_PRIVATE);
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
        SharedPreferences valuenya = OurContext.getSharedPreferences("firstlogin", Context.MODE_PRIVATE);
        return valuenya.getString("isifirstlogin", null).toString();
    }

    public static void setsavecekusernopasswd(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("usernopwd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isiusernopwd",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavecekusernopasswd()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("usernopwd", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isiusernopwd", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    public static void setsavepesanclosed(String nilai)
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("msgclosed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isimsgclosed",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavepesanclosed()
    {
        SharedPreferences varnya = OurContext.getSharedPreferences("msgclosed", Context.MODE_PRIVATE);
        String isinya="";
        isinya=td._decrypt2(varnya.getString("isimsgclosed", null).toString(), "PLACEHOLDER_ENCRYPTION_KEY");
        return isinya;
    }

    /**
     * Plain text, like firstlogin. Keep set and get symmetric if encoding is ever added to one
     * side.
     */
    public static void setsaveaktifperumahan(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("statusactiveapps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isistatusactiveapps",nilai);
        editor.apply();
    }
    /**
     * Throws if setsaveaktifperumahan has not run since install, because the missing key yields
     * null.
     */
    public String getsaveaktifperumahan(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("statusactiveapps", Context.MODE_PRIVATE);
        return valuenya.getString("isistatusactiveapps", null).toString();
    }

    public static void setsavetotaltagihancust(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("totaltagihancust", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isitotaltagihancust",nilai);
        editor.apply();
    }
    public String getsavetotaltagihancust(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("totaltagihancust", Context.MODE_PRIVATE);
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
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylongobject", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylongobject",nilai);
        editor.apply();
    }
    public String getsavemylongitudeobject(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylongobject", Context.MODE_PRIVATE);
        return valuenya.getString("isimylongobject", "").toString();
    }

    public static void setsavemylatitudeobject(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylatobject", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylatobject",nilai);
        editor.apply();
    }
    public String getsavemylatitudeobject(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylatobject", Context.MODE_PRIVATE);
        return valuenya.getString("isimylatobject", "").toString();
    }

    public static void setsavemylongitude(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylong",nilai);
        editor.apply();
    }
    /**
     * Static getter for the same preferences file as setsavemylongitude. It throws if that value
     * was never stored.
     */
    public static String getsavemylongitude(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylong", Context.MODE_PRIVATE);
        return valuenya.getString("isimylong", null).toString();
    }

    public static void setsavemylatitude(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimylat",nilai);
        editor.apply();
    }
    public static  String getsavemylatitude(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mylat", Context.MODE_PRIVATE);
        return valuenya.getString("isimylat", null).toString();
    }

    public static void setsaveparampembayaran(String nilai){
        SharedPreferences valuenya = OurContext.getSharedPreferences("parampembayaran", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isiparampembayaran",td._encrypt2(nilai,"PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    /**
     * Static and encoded. It throws NullPointerException before decoding if no payment parameter
     * was ever saved.
     */
    public static String getsaveparampembayaran(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("parampembayaran", Context.MODE_PRIVATE);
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
        SharedPreferences valuenya = OurContext.getSharedPreferences("idforum", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("nilaiidforum", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveidforum(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("idforum", Context.MODE_PRIVATE);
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
        SharedPreferences valuenya = OurContext.getSharedPreferences("usmailgateway", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isiusmailgateway", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveusermailgateway(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("usmailgateway", Context.MODE_PRIVATE);
        return td._decrypt2(valuenya.getString("isiusmailgateway",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public void setsavemailhost(String nilai) {
        SharedPreferences valuenya = OurContext.getSharedPreferences("mailhost", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = valuenya.edit();
        editor.putString("isimailhost", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavemailhost(){
        SharedPreferences valuenya = OurContext.getSharedPreferences("mailhost", Context.MODE_PRIVATE);
        return td._decrypt2(valuenya.getString("isimailhost",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }


    /**
     * The token is stored without encoding. The getter throws if no token has been saved yet.
     */
    public void setsavetokenfcm(String nilai){
        SharedPreferences nilaitoken = OurContext.getSharedPreferences("tokenfcm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = nilaitoken.edit();
        editor.putString("nilaitoken", nilai);
        editor.apply();
    }
    public String getsavetokenfcm(){
        SharedPreferences nilaitoken = OurContext.getSharedPreferences("tokenfcm", Context.MODE_PRIVATE);
        return nilaitoken.getString("nilaitoken",null).toString();
    }

    /**
     * The stored response is kept as given, without encoding, and each call overwrites the
     * previous one.
     */
    public static void setsaveokhttprsp(String nilai){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("rsp1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = rsp1.edit();
        editor.putString("nilairsp1", nilai);
        editor.apply();
    }
    public String getsaveokhttprsp(){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("rsp1", Context.MODE_PRIVATE);
        return rsp1.getString("nilairsp1",null).toString();
    }

    /**
     * Each call replaces the whole previous entry rather than appending to it.
     */
    public static void setsavelogpanic(String nilai){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("logpanic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = rsp1.edit();
        editor.putString("nilailogpanic", td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsavelogpanic(){
        SharedPreferences rsp1 = OurContext.getSharedPreferences("logpanic", Context.MODE_PRIVATE);
        return td._decrypt2(rsp1.getString("nilailogpanic",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public void setsaveidpengaduansaran(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("idpengaduansaran", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiidpengaduansaran",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveidpengaduansaran(){
        SharedPreferences prefs = OurContext.getSharedPreferences("idpengaduansaran", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaiidpengaduansaran",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    /**
     * The server and local version name and code are each kept in separate files. They are all
     * strings, so comparing them as numbers is left to the caller.
     */
    public static void setsaveapkversioncodeserver(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncodesvr", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversioncodesvr",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversioncodeserver(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncodesvr", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaiapkversioncodesvr",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveapkversionserver(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversionsvr", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversionsvr",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversionserver(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversionsvr", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaiapkversionsvr",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveapkversioncode(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversioncode",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversioncode(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversioncode", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaiapkversioncode",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    public static void setsaveapkversion(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaiapkversion",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public String getsaveapkversion(){
        SharedPreferences prefs = OurContext.getSharedPreferences("apkversion", Context.MODE_PRIVATE);
        return td._decrypt2(prefs.getString("nilaiapkversion",null).toString(),"PLACEHOLDER_ENCRYPTION_KEY");
    }

    /**
     * Uses the file name "site" and key "nilaisite" even though the method name says otherwise.
     * Readers must use these exact names.
     */
    public static void setsavenamaperumahan(String nilai){
        SharedPreferences prefs = OurContext.getSharedPreferences("site", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaisite",td._encrypt2(nilai, "PLACEHOLDER_ENCRYPTION_KEY"));
        editor.apply();
    }
    public static String getsavenamaperumahan(){
        SharedPreferences prefs = OurContext.getSharedPreferences("site", Context.MODE_PRIVATE);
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

/*
 * All state lives in static fields, SharedPreferences files or the shared OurDb handle. Instance
 * getters and setters therefore read and write the same values for every SqlFunction object, and
 * static methods see them too.
 */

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

    /* saveTglsvr:
     * These server date and time fields start as null, not "", so getters return null until the
     * matching static setter runs.
     */

    // encrypts the values kept in SharedPreferences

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

    /* saveKr:
     * saveKr and saveQry default to null as well.
     */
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

/*
 * Each method maps its arguments one-to-one onto the columns of one table and runs one insert or
 * update on the shared static handle. Static and instance methods both use that same handle.
 */

    /* OurDb:
     * Must be assigned an open database before any method here runs; every method dereferences it
     * directly and would throw NullPointerException while it is null. All callers share this one
     * handle.
     */

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails, for example on
     * a constraint violation; the failure is not thrown. The same return rule holds for every
     * Insert method below.
     */
    public static long InsertTLogPanic(String seq, String EMail, String Nama, String IDCluster, String DOM, String PEsan, String STatus ,String Opr, String ReponseTime, String Fd1, String Fd2, String Fd3, String Fd4){
        // A null argument is still put under its key and stored as SQL NULL, so the values set is
        // never empty. That is why passing null as the nullColumnHack to insert is enough here.
        ContentValues cv=new ContentValues();
        // Keys must match the column names of the table exactly; the order of the puts does not
        // matter.
        cv.put("seqlogpanic", seq);
        cv.put("emaillogpanic", EMail);
        cv.put("namalogpanic", Nama);
        cv.put("idclusterlogpanic", IDCluster);
        cv.put("domlogpanic",DOM);
        cv.put("pesanlogpanic", PEsan);
        cv.put("statuslogpanic",STatus);
        cv.put("oprlogpanic", Opr);
        cv.put("timelogpanic", ReponseTime);
        cv.put("fd1logpanic", Fd1);
        cv.put("fd2logpanic", Fd2);
        cv.put("fd3logpanic", Fd3);
        cv.put("fd4logpanic", Fd4);
        return OurDb.insert("T_Log_Panic_Button",null,cv);
    }

    /**
     * The detail table stores the comment's own ticket next to the parent complaint's seq and
     * ticket, so a row can be joined back either way.
     */
    public static long InsertKomenPengaduanSaranDet(String seq, String SeqKomplain, String Notiketkomplain, String Notiketkomen, String IdcustKomen, String F1, String F2, String F3, String F4){
        ContentValues cv=new ContentValues();
        cv.put("seqkomendet", seq);
        cv.put("seqkomplaindet", SeqKomplain);
        cv.put("notiketkomplaindet", Notiketkomplain);
        cv.put("notiketkomendet", Notiketkomen);
        cv.put("idcustkomendet", IdcustKomen);
        cv.put("f1komendet", F1);
        cv.put("f2komendet", F2);
        cv.put("f3komendet", F3);
        cv.put("f4komendet", F4);
        return OurDb.insert("T_Komen_Pengaduan_Saran_Det",null,cv);
    }

    /**
     * This variant writes to a different table, whose extra columns are named fld1..fld4 rather
     * than f1..f4. The names differ between the two tables, so they are not interchangeable.
     */
    public static long InsertKomenPengaduanSaranDet2(String seq, String SeqKomplain, String Notiketkomplain, String Notiketkomen, byte[] gbr1,byte[] gbr2, String F1, String F2, String F3, String F4){
        ContentValues cv=new ContentValues();
        cv.put("seqkomendet", seq);
        cv.put("seqkomplaindet", SeqKomplain);
        cv.put("notiketkomplaindet", Notiketkomplain);
        cv.put("notiketkomendet", Notiketkomen);
        // Byte arrays are stored as BLOBs. A null array stores NULL, and UpdatePictKomenPengaduan
        // can fill it in later.
        cv.put("gbr1komendet", gbr1);
        cv.put("gbr2komendet", gbr2);
        cv.put("fld1komendet", F1);
        cv.put("fld2komendet", F2);
        cv.put("fld3komendet", F3);
        cv.put("fld4komendet", F4);
        return OurDb.insert("T_Komen_Pengaduan_Saran_Det2",null,cv);
    }

    public static long InsertKomenPengaduanSaran(String seq, String SeqKomplain, String Notiketkomplain, String Notiketkomen, String Isikomen, String IDCustkomplain, String NamaCustkomplain, String Idcustkomen, String Namacustkomen, String deo, String dom, String Status){
        ContentValues cv=new ContentValues();
        cv.put("seqkomen", seq);
        cv.put("seqkomplain", SeqKomplain);
        cv.put("notiketkomplain", Notiketkomplain);
        cv.put("notiketkomen", Notiketkomen);
        cv.put("isikomen", Isikomen);
        cv.put("idcustkomplain", IDCustkomplain);
        cv.put("namacustkomplain", NamaCustkomplain);
        cv.put("idcustkomen", Idcustkomen);
        cv.put("namacustkomen", Namacustkomen);
        cv.put("deokomen", deo);
        cv.put("domkomen", dom);
        cv.put("statuskomen", Status);
        return OurDb.insert("T_Komen_Pengaduan_Saran",null,cv);
    }

    public static long InsertTransIPL(String Idpelanggan, String Namapelanggan, String Idpaket, String Namapaket, String Fee, String Bulan, String Namabulan, String Tahun, String Tgltrans, String Tglbayar, String Paid, String Carabayar, String Total, String Denda, String Idtrans, String Cluster, String Luastanah){
        ContentValues cv=new ContentValues();
        cv.put("idpelanggan", Idpelanggan);
        cv.put("namapelanggan", Namapelanggan);
        cv.put("idpaket", Idpaket);
        cv.put("namapaket", Namapaket);
        cv.put("fee", Fee);
        cv.put("bulan", Bulan);
        cv.put("namabulan", Namabulan);
        cv.put("tahun", Tahun);
        cv.put("tgltrans", Tgltrans);
        cv.put("tglbayar", Tglbayar);
        cv.put("paid", Paid);
        cv.put("carabayar", Carabayar);
        cv.put("total", Total);
        cv.put("denda", Denda);
        cv.put("idtrans", Idtrans);
        cv.put("cluster",Cluster);
        cv.put("luastanah", Luastanah);
        return OurDb.insert("T_TRANS_IPL",null,cv);
    }

    public static long InsertFCMToken(String emailfcm, String idclusterfcm, String domfcm, String tokenidfcm){
        ContentValues cv=new ContentValues();
        cv.put("emailfcm", emailfcm);
        cv.put("idclusterfcm", idclusterfcm);
        cv.put("domfcm", domfcm);
        cv.put("tokenidfcm",tokenidfcm);
        return OurDb.insert("T_FCM_Token",null,cv);
    }

    public static long InsertFCMTokenPanic(String emailfcm, String idclusterfcm, String domfcm, String tokenidfcm){
        ContentValues cv=new ContentValues();
        cv.put("emailfcmpanic", emailfcm);
        cv.put("idclusterfcmpanic", idclusterfcm);
        cv.put("domfcmpanic", domfcm);
        cv.put("tokenidfcmpanic",tokenidfcm);
        return OurDb.insert("T_FCM_Token_Panic",null,cv);
    }

    /**
     * A null Integer seq is stored as NULL, not 0.
     */
    public static long InsertRekeningBankClient(Integer seq, String namabank, String norek,String atasnama, String idaccount){
        ContentValues cv=new ContentValues();
        cv.put("seq", seq);
        cv.put("namabank", namabank);
        cv.put("norek", norek);
        // The argument is named atasnama, but it goes into the column "pemilik". The other bank
        // table uses "atasnama".
        cv.put("pemilik",atasnama);
        cv.put("idaccount",idaccount);
        return OurDb.insert("T_Rekening_Bank_Client",null,cv);
    }

    public static long InsertRekeningBank(Integer seq, String namabank, String cabang, String norek,String atasnama){
        ContentValues cv=new ContentValues();
        cv.put("seq", seq);
        cv.put("namabank", namabank);
        cv.put("cabang", cabang);
        cv.put("norek", norek);
        cv.put("atasnama",atasnama);
        return OurDb.insert("T_Rekening_Bank",null,cv);
    }

    public long InsertPengumumanDetail2(String seq, String Judul, String Path, byte[] pict){
        ContentValues cv=new ContentValues();
        cv.put("idpengumumandetail", seq);
        cv.put("judulpengumumandetail", Judul);
        cv.put("pathpictdetail", Path);
        cv.put(" pictdetail", pict);
        return OurDb.insert("T_Pengumuman_Detail",null,cv);
    }



    public static long InsertTLogEDocs(String Judul, String Isi){
        ContentValues cv=new ContentValues();
        cv.put("logjuduledocs", Judul);
        cv.put("logisiedocs", Isi);
        return OurDb.insert("T_Log_EDocs",null,cv);
    }

    public static long InsertTUserDEtail3(String Udetail, String fld1, String fld2, String fld3, String fld4){
        ContentValues cv=new ContentValues();
        cv.put("username", Udetail);
        cv.put("fld1", fld1);
        cv.put("fld2", fld2);
        cv.put("fld3", fld3);
        cv.put("fld4",fld4);
        return OurDb.insert("T_UserDetail3",null,cv);
    }

    public static long InsertTUserDEtail2(String Vacc, String Perumahan, String AlamatUser, String FirstName, String LastName, String Username){
        ContentValues cv=new ContentValues();
        cv.put("virtualacc", Vacc);
        cv.put("perumahan", Perumahan);
        cv.put("alamatuser", AlamatUser);
        cv.put("firstname", FirstName);
        cv.put("lastname",LastName);
        cv.put("username", Username);
        return OurDb.insert("T_UserDetail2",null,cv);
    }

    public static long InsertTSecurityStatus(String status){
        ContentValues cv=new ContentValues();
        cv.put("securitystatus", status);
        return OurDb.insert("T_Security_Status",null,cv);
    }

    public static long InsertTPertamaLogin(String Login){
        ContentValues cv=new ContentValues();
        cv.put("pertamalogin", Login);
        return OurDb.insert("T_Pertama_Login",null,cv);
    }

    public long InsertTMailGateway(String MailHost, String Usermail, String PwdMail, String Portmail){
        ContentValues cv=new ContentValues();
        cv.put("mailhost", MailHost);
        cv.put("usermail", Usermail);
        cv.put("pwdmail", PwdMail);
        cv.put("portmail", Portmail);
        return OurDb.insert("T_Mail_Gateway",null,cv);
    }

    public static long InsertTLogPengumuman(String Judul, String Isi){
        ContentValues cv=new ContentValues();
        cv.put("logjudulpengumuman", Judul);
        cv.put("logisipengumuman", Isi);
        return OurDb.insert("T_Log_Pengumuman",null,cv);
    }

    public static long InsertTLogKomplainSaran(String notiket, String idcust, String jenis, String kodekelompok, String deo){
        ContentValues cv=new ContentValues();
        cv.put("notiket", notiket);
        cv.put("idcust", idcust);
        cv.put("jenis", jenis);
        cv.put("kelompok",kodekelompok);
        cv.put("deo", deo);
        return OurDb.insert("T_Log_Komplain",null,cv);
    }

    public static long InsertTransPengumuman(String IdPengumuman, String Judul, String Isi, String Jenis){
        ContentValues cv=new ContentValues();
        cv.put("idpengumuman", IdPengumuman);
        cv.put("judulpengumuman", Judul);
        cv.put("isipengumuman", Isi);
        cv.put("jenispengumuman", Jenis);
        return OurDb.insert("T_TRANS_Pengumuman",null,cv);
    }

    /**
     * seq and nominal are stored as integers, and every other field as text. A nominal of null
     * stores NULL.
     */
    public static long InsertTransKonfirmasiTransfer(Integer seq, String metodepembayaran, String darinorek,String dari, String kenorek, String ke,  Integer nominal,  String ket,  String tgltransfer, String jamtransfer, String status, String idcust, String username, String cluster, String dom, String NoKonfirmasi, String NamaPengirim){
        ContentValues cv=new ContentValues();
        cv.put("seq", seq);
        cv.put("metodepembayaran", metodepembayaran);
        cv.put("darinorek", darinorek);
        cv.put("dari", dari);
        cv.put("kenorek",kenorek);
        cv.put("ke", ke);
        cv.put("nominal", nominal);
        cv.put("keterangan", ket);
        cv.put("tgltransfer", tgltransfer);
        cv.put("jamtransfer",jamtransfer);
        cv.put("status", status);
        cv.put("idcust", idcust);
        cv.put("username", username);
        cv.put("cluster", cluster);
        cv.put("dom",dom);
        cv.put("nokonfirmasi", NoKonfirmasi);
        cv.put("namapengirim", NamaPengirim);
        return OurDb.insert("T_Konfirmasi_Transfer",null,cv);
    }

    public long InsertTransHewan(String Idcustpets, String hewan, String jmlhewan){
        ContentValues cv=new ContentValues();
        cv.put("idcustpets", Idcustpets);
        cv.put("hewan", hewan);
        cv.put("jmlhewan", jmlhewan);
        return OurDb.insert("T_Pets",null,cv);
    }

    public static long InsertTransUserDetail(String User, String Email, String IDCluster, String StatusValid, String authcode, String Phone){
        ContentValues cv=new ContentValues();
        cv.put("username", User);
        cv.put("email", Email);
        cv.put("idcluster", IDCluster);
        cv.put("statusvalid", StatusValid);
        cv.put("authcode", authcode);
        cv.put("phone", Phone);
        return OurDb.insert("T_UserDetail",null,cv);
    }

    public static long InsertTransEDOCS(String Judul, String Ket, String Link, String DEO, String DOM){
        ContentValues cv=new ContentValues();
        cv.put("judul", Judul);
        cv.put("ket", Ket);
        cv.put("link", Link);
        cv.put("deo", DEO);
        cv.put("dom", DOM);
        return OurDb.insert("T_Docs",null,cv);
    }

    public static long InsertMasterJenisPengumuman(String Jenis){
        ContentValues cv=new ContentValues();
        cv.put("masterjenispengumuman", Jenis);
        return OurDb.insert("M_Jenis_Pengumuman",null,cv);
    }

    public static long InsertKelompokSaran(String Kelompok){
        ContentValues cv=new ContentValues();
        cv.put("Kelompok", Kelompok);
        return OurDb.insert("M_Kelompok_Saran",null,cv);
    }

    public long InsertMPerumahan(String Perumahan){
        ContentValues cv=new ContentValues();
        cv.put("perumahan", Perumahan);
        return OurDb.insert("M_Perumahan",null,cv);
    }

    /**
     * Only the picture column is set; all other columns of the row take their table defaults.
     */
    public long InsertTLogGbr( byte[] FileGambar){
        ContentValues cv=new ContentValues();
        cv.put("tempgbr", FileGambar);

        return OurDb.insert("T_Log_Picture",null,cv);
    }

    public static long InsertTLogLogin(String user){
        ContentValues cv=new ContentValues();
        cv.put("userlogin", user);

        return OurDb.insert("T_Log_Login",null,cv);
    }

    public long InsertMGrupCust(String idpelanggan, String cluster){
        ContentValues cv=new ContentValues();
        cv.put("idpelanggan", idpelanggan);
        cv.put("cluster", cluster);

        return OurDb.insert("M_Pelanggan",null,cv);
    }

    public long InsertMCluster(String cluster, String tagcode){
        ContentValues cv=new ContentValues();
        cv.put("cluster", cluster);
        cv.put("tagcode", tagcode);

        return OurDb.insert("M_Cluster",null,cv);
    }

    public long InsertKelompokVoting(String Kelompok, String Status){
        ContentValues cv=new ContentValues();
        cv.put("kelompokevent", Kelompok);
        cv.put("statuskelompokevent", Status);
        return OurDb.insert("M_Event_Voting",null,cv);
    }

    /**
     * Nourut is stored as an integer, while JmlBulan and JmlNilai stay text, so sorting on those
     * two compares strings. For example, "10" sorts before "9".
     */
    public long InsertUnitPenunggakIPL(String IDCust, String NamaCust, String Cluster, String NamaPaket, String JmlBulan, String JmlNilai, Integer Nourut){
        ContentValues cv=new ContentValues();
        cv.put("idcustpenunggak", IDCust);
        cv.put("namacustpenunggak",NamaCust);
        cv.put("clusterpenunggak", Cluster);
        cv.put("namapaketpenunggak", NamaPaket);
        cv.put("jmlbulanpenunggak", JmlBulan);
        cv.put("jmlnilaipenunggak", JmlNilai);
        cv.put("nourutpenunggak", Nourut);
        return OurDb.insert("T_Unit_Penunggak_IPL",null,cv);
    }

    public long InsertCalonVoting(String Event, String Calon, String VisiMisi, String Ket){
        ContentValues cv=new ContentValues();
        cv.put("namaevent", Event);
        cv.put("namacalon", Calon);
        cv.put("visimisi", VisiMisi);
        cv.put("ketcalon", Ket);
        return OurDb.insert("M_Calon_Voting",null,cv);
    }

    public long InsertHasilVoting(String Event, String Calon, String IdPelanggan, String NamaPelanggan, String DOM){
        ContentValues cv=new ContentValues();
        cv.put("namaeventhasil", Event);
        cv.put("namacalonhasil", Calon);
        cv.put("idpelangganhasilvoting", IdPelanggan);
        cv.put("namapelangganhasilvoting", NamaPelanggan);
        cv.put("domvoting", DOM);
        return OurDb.insert("T_Hasil_Voting",null,cv);
    }

    /**
     * The image bytes go in with the row here, so a large picture makes this single insert large.
     * UpdatePictBelanjaBarang can replace the bytes later by idtrans.
     */
    public static long InsertTransaksiBelanjaBarang(String IDTrans, String IDCust, String NamaCust, String NamaGambar1, byte[] FileGambar1, String NamaBarang, String HargaBarang, String Ket, String JenisBarang, String TipeBarang, String Status, String Rateidcust, String Deo, String Dom, String Email,String Phone){
        ContentValues cv=new ContentValues();
        cv.put("idtrans", IDTrans);
        cv.put("idpelanggan", IDCust);
        cv.put("namapelanggan", NamaCust);
        cv.put("namagambar1", NamaGambar1);
        cv.put("filegambar1", FileGambar1);
        cv.put("namabarang", NamaBarang);
        cv.put("hargabarang", HargaBarang);
        cv.put("ketbarang", Ket);
        cv.put("jenisbarang", JenisBarang);
        cv.put("tipebarang", TipeBarang);
        cv.put("statusbarang", Status);
        cv.put("ratepelanggan", Rateidcust);
        cv.put("deo", Deo);
        cv.put("dom", Dom);
        cv.put("email", Email);
        cv.put("phone", Phone);
        return OurDb.insert("T_BelanjaBarang",null,cv);
    }

    /**
     * Returns the number of rows changed, widened from int to long. It is 0 when no row has this
     * idtrans, and every matching row is changed if idtrans repeats.
     */
    public long UpdatePictBelanjaBarang( String idtrans, byte[] FileGambar){
        ContentValues cv=new ContentValues();
        cv.put("filegambar1", FileGambar);
        // Matching is a bound parameter, so the id is never spliced into the SQL text.
        // String.valueOf turns a null id into the text "null", which then matches only rows whose
        // key is that text.
        return OurDb.update("T_BelanjaBarang",  cv,"idtrans=?", new String[]{String.valueOf(idtrans)});
    }

    /**
     * Only gbr1komendet is replaced; gbr2komendet is left as it was. Every row carrying this
     * comment ticket is updated.
     */
    public long UpdatePictKomenPengaduan( String NoTiketKomen, byte[] FileGambar1){
        ContentValues cv=new ContentValues();
        cv.put("gbr1komendet", FileGambar1);
        return OurDb.update("T_Komen_Pengaduan_Saran_Det2",  cv,"notiketkomendet=?", new String[]{String.valueOf(NoTiketKomen)});
    }

    /**
     * Links a shopping transaction id to a seq in a separate table. Nothing here checks that the
     * idtrans exists in T_BelanjaBarang.
     */
    public long InsertTransaksiBelanjaBarang2( String idtrans, Integer seq){
        ContentValues cv=new ContentValues();
        cv.put("idtrans2", idtrans);
        cv.put("seqjualsewa", seq);
        return OurDb.insert("T_BelanjaBarang2",null,cv);
    }

    /**
     * The image is written in the same insert as the saran row. UpdatePictTransSaran can swap it
     * later, keyed on the ticket rather than on idsaran.
     */
    public static long InsertTransSaran(String IdSaran, String JenisSaran, String KelompokSaran, String IdPelangganSaran, String NamaPelangganSaran, String IsiSaran, String NoTiketSaran, String StatusSaran, byte[] FileGambar1){
        ContentValues cv=new ContentValues();
        cv.put("idsaran", IdSaran);
        cv.put("jenissaran", JenisSaran);
        cv.put("kelompoksaran", KelompokSaran);
        cv.put("idpelanggansaran", IdPelangganSaran);
        cv.put("namapelanggansaran", NamaPelangganSaran);
        cv.put("isisaran", IsiSaran);
        cv.put("notiket", NoTiketSaran);
        cv.put("statussaran", StatusSaran);
        cv.put("filegambar", FileGambar1);

        return OurDb.insert("T_TRANS_Saran",null,cv);
    }

    /**
     * Keyed on notiket, so every saran row with the same ticket gets the new picture. Returns the
     * count of rows changed, and 0 means no row matched.
     */
    public long UpdatePictTransSaran( String NoTiketSaran, byte[] FileGambar1){
        ContentValues cv=new ContentValues();
        cv.put("filegambar", FileGambar1);
        return OurDb.update("T_TRANS_Saran",  cv,"notiket=?", new String[]{String.valueOf(NoTiketSaran)});
    }

    /**
     * Keyed on seqvendor as a string argument. SQLite's column affinity decides whether a numeric
     * seqvendor still matches it.
     */
    public long UpdatePictVendor( String seq, byte[] FileGambar1){
        ContentValues cv=new ContentValues();
        cv.put("img1", FileGambar1);
        return OurDb.update("T_Vendor",  cv,"seqvendor=?", new String[]{String.valueOf(seq)});
    }

    /**
     * Both forum images are written with the row. A null array stores NULL in that column.
     */
    public static long InsertTransForum(String IdForum, String JenisForum, String KelompokForum, String IdPelangganForum, String NamaPelangganForum, String DeoForum, String DoeForum, String DomForum, String NoTiketForum, String IsiForum, String StatusForum, byte[] FileGambarForum, byte[] FileGambar2Forum, String NoTiketDetailForum, String HeaderForum, String ParentForum, String Fld1Forum, String Fld2Forum, String Fld3Forum, String Fld4Forum){
        ContentValues cv=new ContentValues();
        cv.put("idforum", IdForum);
        cv.put("jenisforum", JenisForum);
        cv.put("kelompokforum", KelompokForum);
        cv.put("idpelangganforum", IdPelangganForum);
        cv.put("namapelangganforum", NamaPelangganForum);
        cv.put("deoforum", DeoForum);
        cv.put("doeforum", DoeForum);
        cv.put("domforum", DomForum);
        cv.put("notiketforum", NoTiketForum);
        cv.put("isiforum", IsiForum);
        cv.put("statusforum", StatusForum);
        cv.put("filegambarforum", FileGambarForum);
        cv.put("filegambar2forum", FileGambar2Forum);
        cv.put("notiketdetailforum", NoTiketDetailForum);
        cv.put("headerforum", HeaderForum);
        cv.put("parentforum", ParentForum);
        cv.put("fld1forum", Fld1Forum);
        cv.put("fld2forum", Fld2Forum);
        cv.put("fld3forum", Fld3Forum);
        cv.put("fld4forum", Fld4Forum);
        return OurDb.insert("T_Forum",null,cv);
    }

    /**
     * Only the first forum image column is replaced; filegambar2forum is kept. Every row sharing
     * this ticket is changed, which can include detail rows if they reuse the ticket.
     */
    public long UpdatePictTransForum( String NoTiketForum, byte[] FileGambarForum){
        ContentValues cv=new ContentValues();
        cv.put("filegambarforum", FileGambarForum);
        return OurDb.update("T_Forum",  cv,"notiketforum=?", new String[]{String.valueOf(NoTiketForum)});
    }

    /* OurDb:
     * Every method depends on this static handle being set and open before it is called.
     */
    /* Str:
     * Every query method writes this shared static, so concurrent callers overwrite each other's
     * SQL text. Each method reads it back right away, which keeps single-threaded use consistent.
     */

    /**
     * Stores one yearly recap row with twelve monthly values for each of total, unit, lunas,
     * blunas and bln; parameter N maps to column suffix _N. Returns the new row id, or -1 if the
     * insert fails, since insert reports failure by return value rather than by throwing.
     */
    public long InsertRptRekapIPL (String RowRptTahun1,
                                  String RowRptCluster1,
                                  String RowRptTagCode1,
                                  String RowRptTotal_1a, String RowRptTotal_2a, String RowRptTotal_3a,String RowRptTotal_4a,String RowRptTotal_5a,String RowRptTotal_6a,
                                   String RowRptTotal_7a,String RowRptTotal_8a,String RowRptTotal_9a, String RowRptTotal_10a, String RowRptTotal_11a,String RowRptTotal_12a,

                                  String RowRptUnit_1z, String RowRptUnit_2z, String RowRptUnit_3z,String RowRptUnit_4z,String RowRptUnit_5z,String RowRptUnit_6z,String RowRptUnit_7z,
                                  String RowRptUnit_8z,String RowRptUnit_9z,String RowRptUnit_10z,String RowRptUnit_11z,String RowRptUnit_12z,

                                  String RowRptJmlLunas_1z,
                                  String RowRptJmlLunas_2z,
                                  String RowRptJmlLunas_3z,
                                  String RowRptJmlLunas_4z,
                                  String RowRptJmlLunas_5z,
                                  String RowRptJmlLunas_6z,
                                  String RowRptJmlLunas_7z,
                                  String RowRptJmlLunas_8z,
                                  String RowRptJmlLunas_9z,
                             String RowRptJmlLunas_10z,
                                  String RowRptJmlLunas_11z,
                                  String RowRptJmlLunas_12z,

                                  String RowRptJmlBLunas_1z, String RowRptJmlBLunas_2z, String RowRptJmlBLunas_3z, String RowRptJmlBLunas_4z, String RowRptJmlBLunas_5z, String RowRptJmlBLunas_6z,
                                  String RowRptJmlBLunas_7z,String RowRptJmlBLunas_8z,String RowRptJmlBLunas_9z, String RowRptJmlBLunas_10z, String RowRptJmlBLunas_11z, String RowRptJmlBLunas_12z,

                                  String RowRptBln_1z, String RowRptBln_2z, String RowRptBln_3z,String RowRptBln_4z,String RowRptBln_5z,String RowRptBln_6z,String RowRptBln_7z,String RowRptBln_8z,
                                  String RowRptBln_9z,String RowRptBln_10z,String RowRptBln_11z,String RowRptBln_12z
)
    {
        ContentValues cv = new ContentValues();
        cv.put("tahun",RowRptTahun1); cv.put("cluster",RowRptCluster1); cv.put("tagcode",RowRptTagCode1);
        cv.put("total_1",RowRptTotal_1a);cv.put("total_2",RowRptTotal_2a);cv.put("total_3",RowRptTotal_3a);cv.put("total_4",RowRptTotal_4a);cv.put("total_5",RowRptTotal_5a);cv.put("total_6",RowRptTotal_6a);
        cv.put("total_7",RowRptTotal_7a);cv.put("total_8",RowRptTotal_8a);cv.put("total_9",RowRptTotal_9a);cv.put("total_10",RowRptTotal_10a);cv.put("total_11",RowRptTotal_11a);
        cv.put("total_12",RowRptTotal_12a);

        cv.put("unit_1",RowRptUnit_1z);cv.put("unit_2",RowRptUnit_2z);cv.put("unit_3",RowRptUnit_3z);cv.put("unit_4",RowRptUnit_4z);cv.put("unit_5",RowRptUnit_5z);cv.put("unit_6",RowRptUnit_6z);
        cv.put("unit_7",RowRptUnit_7z);cv.put("unit_8",RowRptUnit_8z);cv.put("unit_9",RowRptUnit_9z);cv.put("unit_10",RowRptUnit_10z);cv.put("unit_11",RowRptUnit_11z);
        cv.put("unit_12",RowRptUnit_12z);

        cv.put("lunas_1",RowRptJmlLunas_1z);cv.put("lunas_2",RowRptJmlLunas_2z);cv.put("lunas_3",RowRptJmlLunas_3z);cv.put("lunas_4",RowRptJmlLunas_4z);cv.put("lunas_5",RowRptJmlLunas_5z);cv.put("lunas_6",RowRptJmlLunas_6z);
        cv.put("lunas_7",RowRptJmlLunas_7z);cv.put("lunas_8",RowRptJmlLunas_8z);cv.put("lunas_9",RowRptJmlLunas_9z);cv.put("lunas_10",RowRptJmlLunas_10z);cv.put("lunas_11",RowRptJmlLunas_11z);cv.put("lunas_12",RowRptJmlLunas_12z);

        cv.put("blunas_1",RowRptJmlBLunas_1z);cv.put("blunas_2",RowRptJmlBLunas_2z);cv.put("blunas_3",RowRptJmlBLunas_3z);cv.put("blunas_4",RowRptJmlBLunas_4z);cv.put("blunas_5",RowRptJmlBLunas_5z);cv.put("blunas_6",RowRptJmlBLunas_6z);
        cv.put("blunas_7",RowRptJmlBLunas_7z); cv.put("blunas_8",RowRptJmlBLunas_8z); cv.put("blunas_9",RowRptJmlBLunas_9z); cv.put("blunas_10",RowRptJmlBLunas_10z); cv.put("blunas_11",RowRptJmlBLunas_11z); cv.put("blunas_12",RowRptJmlBLunas_12z);

        cv.put("bln_1",RowRptBln_1z);cv.put("bln_2",RowRptBln_2z);cv.put("bln_3",RowRptBln_3z);cv.put("bln_4",RowRptBln_4z);cv.put("bln_5",RowRptBln_5z);cv.put("bln_6",RowRptBln_6z);
        cv.put("bln_7",RowRptBln_7z); cv.put("bln_8",RowRptBln_8z); cv.put("bln_9",RowRptBln_9z); cv.put("bln_10",RowRptBln_10z); cv.put("bln_11",RowRptBln_11z); cv.put("bln_12",RowRptBln_12z);


        return OurDb.insert("T_Rekap_IPL",null,cv);

    }

    /**
     * Returns 1 if any row matches and 0 otherwise; the loop only tests for presence. The
     * arguments go through LIKE, so '%' or '_' in them act as wildcards, and SQLite LIKE ignores
     * ASCII case.
     */
    public int CariRecordIDTransBB(String IdTrans, String NamaBarang)
    {
        Integer nilai=0;
        Str = "select  idtrans from T_BelanjaBarang where idtrans like ? and namabarang like ?";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(IdTrans), String.valueOf(NamaBarang)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    /**
     * Same presence check as above, on suggestion tickets, returning 1 or 0.
     */
    public static int CariRecordTransSaran(String NoTiket)
    {
        Integer nilai=0;
        Str = "select  notiket from T_TRANS_Saran where notiket like ?";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(NoTiket)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    /**
     * Matches only header rows (headerforum = 'yes'); CariRecordTransForumDetail below checks the
     * 'no' rows for the same ticket.
     */
    public static int CariRecordTransForum(String NoTiket)
    {
        Integer nilai=0;
        Str = "select  notiketforum from T_Forum where notiketforum like ? and headerforum = 'yes'";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(NoTiket)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    public static int CariRecordTransForumDetail(String NoTiket)
    {
        Integer nilai=0;
        Str = "select  notiketforum from T_Forum where notiketforum like ? and headerforum = 'no'";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(NoTiket)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    public static int CariRecordKomenDetail(String NoTiket)
    {
        Integer nilai=0;
        Str = "select  notiketkomendet from T_Komen_Pengaduan_Saran_Det2 where notiketkomendet like ?";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(NoTiket)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    public String CariUserMultiUnit(String usernya)
    {
        // Returns an empty string when the user has no active units.
        String nilai="";   // "user - idunit" for each active unit
        Str = "select  usernya, idunit from T_Multi_Unit where usernya like ? and aktif = 1";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(usernya)});
        // Column indexes are read before the loop. getColumnIndex returns -1 for a missing column,
        // so these names must match the select list.
        int user = c.getColumnIndex("usernya");
        int unitaktif = c.getColumnIndex("idunit");
        // Each active unit row is passed to f.CP_USER before it is appended. The pieces are joined
        // with no separator between rows, e.g. "a - 1" and "a - 2" become "a - 1a - 2".
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            f.CP_USER(c.getString(user).toString(), c.getString(unitaktif).toString());
            nilai = nilai+ c.getString(user).toString() + " - "+c.getString(unitaktif).toString() ; }
        c.close();
        return nilai;
    }

    public int CariRecordTransKonfirmasiTransfer(String NoKonfirmasi)
    {
        Integer nilai=0;
        Str = "select  nokonfirmasi from T_Konfirmasi_Transfer where nokonfirmasi like ?";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(NoKonfirmasi)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    public int CariRecordRekeningClient(String Norekclient)
    {
        Integer nilai=0;
        Str = "select  norek from T_Rekening_Bank_Client where norek like ?";
        Cursor c = OurDb.rawQuery(Str, new String[]{String.valueOf(Norekclient)});
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            nilai = 1; }
        c.close();
        return nilai;
    }

    /**
     * The Truncate methods remove every row with DELETE, since SQLite has no TRUNCATE statement.
     * The declared java.sql.SQLException is never thrown; failures surface as
     * android.database.SQLException, which is unchecked.
     */
    public static void TruncatePanduanBayar() throws SQLException
    {
        Str ="delete from  T_Panduan_Bayar";
        OurDb.execSQL(Str);
    }

    public static void TruncateVaCust() throws SQLException
    {
        Str ="delete from  T_VA_Cust";
        OurDb.execSQL(Str);
    }

    public void TruncateTPosPatrol() throws SQLException {
        Str ="delete from  T_Pos_Patrol";
        OurDb.execSQL(Str);
    }

    public void TruncateTArea() throws SQLException {
        Str ="delete from  T_Cakupan_Area";
        OurDb.execSQL(Str);
    }

    public void TruncateLogKendaraan() throws SQLException {
        Str ="delete from  T_Log_Kendaraan";
        OurDb.execSQL(Str);
    }

    public void TruncateDetailKendaraan() throws SQLException {
        Str ="delete from  T_Detail_Kendaraan";
        OurDb.execSQL(Str);
    }

    public void TruncateKonfirmasiDetail() throws SQLException {
        Str ="delete from  T_Konfirmasi_Transfer_Detail";
        OurDb.execSQL(Str);
    }

    public static void TruncateVendor() throws SQLException
    {
        Str ="delete from  T_Vendor";
        OurDb.execSQL(Str);
    }

    public void TruncateTAC() throws SQLException
    {
        Str ="delete from  T_Tukang_AC";
        OurDb.execSQL(Str);
    }

    /**
     * Returns the number of rows deleted. The id is matched with LIKE, so wildcard characters in
     * it widen the delete.
     */
    public long DeleteTransIPL(String Idpelanggan)
    {
        return OurDb.delete("T_TRANS_IPL","idpelanggan like ?",new String[]{String.valueOf(Idpelanggan)} );
    }

    public void TruncateKomenPengaduanSaranDet2() throws SQLException
    {
        Str ="delete from  T_Komen_Pengaduan_Saran_Det2";
        OurDb.execSQL(Str);
    }

    public void TruncateIdUnitPerumahan() throws SQLException
    {
        Str ="delete from  T_IDUnit_Perumahan";
        OurDb.execSQL(Str);
    }

    public static void TruncateMultiUnit() throws SQLException
    {
        Str ="delete from  T_Multi_Unit";
        OurDb.execSQL(Str);
    }

    public static void TruncateGTPengaduan() throws SQLException
    {
        Str ="delete from  T_Geotag_Pengaduan";
        OurDb.execSQL(Str);
    }

    public static void TruncateTLogNotifFcm() throws SQLException
    {
        Str ="delete from  T_Log_Notif_Fcm";
        OurDb.execSQL(Str);
    }

    public static void TruncateTPengumumanDetail() throws SQLException
    {
        Str ="delete from  T_Pengumuman_Detail";
        OurDb.execSQL(Str);
    }

    public static void TruncateTLogPanicDetail() throws SQLException
    {
        Str ="delete from  T_Log_Panic_Button_Detail1";
        OurDb.execSQL(Str);
    }

    public static void TruncateTLogPanic() throws SQLException
    {
        Str ="delete from  T_Log_Panic_Button";
        OurDb.execSQL(Str);
    }

    public static void TruncateTSecurityStatus() throws SQLException
    {
        Str ="delete from  T_Security_Status";
        OurDb.execSQL(Str);
    }

    public static void TruncateTPertamaLogin() throws SQLException
    {
        Str ="delete from  T_Pertama_Login";
        OurDb.execSQL(Str);
    }

    public static void TruncateFCMToken() throws SQLException
    {
        Str ="delete from  T_FCM_Token";
        OurDb.execSQL(Str);
    }

    public static void TruncateFCMTokenPanic() throws SQLException
    {
        Str ="delete from  T_FCM_Token_Panic";
        OurDb.execSQL(Str);
    }

    public static void TruncateKomenBelanjaBarang() throws SQLException
    {
        Str ="delete from  T_Komen_Belanja_Barang";
        OurDb.execSQL(Str);
    }

    public static void TruncateKomenPengaduanSaran() throws SQLException
    {
        Str ="delete from  T_Komen_Pengaduan_Saran";
        OurDb.execSQL(Str);
    }

    public static void TruncateKomenPengaduanSaranDet() throws SQLException
    {
        Str ="delete from  T_Komen_Pengaduan_Saran_Det";
        OurDb.execSQL(Str);
    }

    public static void TruncateUserDetail3() throws SQLException
    {
        Str ="delete from  T_UserDetail3";
        OurDb.execSQL(Str);
    }
    /**
     * This overload deletes only the given user's rows; the no-argument version above clears the
     * whole table.
     */
    public  void  TruncateUserDetail3(String usernya) throws SQLException {
        Str ="delete from  T_UserDetail3 where username like ?";
        OurDb.execSQL(Str, new Object[]{String.valueOf(usernya)});
    }


    public static void TruncateUserDetail2() throws SQLException
    {
        Str ="delete from  T_UserDetail2";
        OurDb.execSQL(Str);
    }

    public void TruncateTMailGateway() throws SQLException
    {
        Str ="delete from  T_Mail_Gateway";
        OurDb.execSQL(Str);
    }

    public static void TruncateTLogEDocs() throws SQLException
    {
        Str ="delete from  T_Log_EDocs";
        OurDb.execSQL(Str);
    }

    public static void TruncateTLogPengumuman() throws SQLException
    {
        Str ="delete from  T_Log_Pengumuman";
        OurDb.execSQL(Str);
    }

    public static void TruncateTAds() throws SQLException
    {
        Str ="delete from  T_Ads_Internal";
        OurDb.execSQL(Str);
    }

    public static void TruncateTLogKomplain() throws SQLException
    {
        Str ="delete from  T_Log_Komplain";
        OurDb.execSQL(Str);
    }


    public void DeleteTLogKomplainByNoTiket(String notiket) throws SQLException
    {
        Str ="delete from  T_Log_Komplain where notiket like ?";
        OurDb.execSQL(Str, new Object[]{String.valueOf(notiket)});
    }

    /**
     * Despite the name, this removes only rows whose norek matches; the no-argument overload
     * clears the table.
     */
    public void TruncateRekeningBankClient(String NoRek) throws SQLException
    {
        Str ="delete from  T_Rekening_Bank_Client where norek like ?";
        OurDb.execSQL(Str, new Object[]{String.valueOf(NoRek)});
    }

    public static void TruncateRekeningBankClient() throws SQLException
    {
        Str ="delete from  T_Rekening_Bank_Client";
        OurDb.execSQL(Str);
    }

    public static void TruncateRekeningBank() throws SQLException
    {
        Str ="delete from  T_Rekening_Bank";
        OurDb.execSQL(Str);
    }

    public static void TruncateTransKonfirmasi() throws SQLException
    {
        Str ="delete from  T_Konfirmasi_Transfer";
        OurDb.execSQL(Str);
    }

    public void TruncateLogGbr() throws SQLException
    {
        Str ="delete from  T_Log_Picture";
        OurDb.execSQL(Str);
    }

    public static void TruncateTransIPL() throws SQLException
    {
        Str ="delete from  T_TRANS_IPL";
        OurDb.execSQL(Str);
    }

    public static void TruncateTransPengumuman() throws SQLException
    {
        Str ="delete from  T_TRANS_Pengumuman";
        OurDb.execSQL(Str);
    }

    public void TruncateTransHewan() throws SQLException
    {
        Str ="delete from  T_Pets";
        OurDb.execSQL(Str);
    }

    public static void TruncateLogLogin() throws SQLException
    {
        Str ="delete from  T_Log_Login";
        OurDb.execSQL(Str);
    }

    public static void TruncateTransUserDetail() throws SQLException
    {
        Str ="delete from  T_UserDetail";
        OurDb.execSQL(Str);
    }

    public static void DeleteTransaksiBB(String IDTrans) throws SQLException
    {
        Str = "delete from  T_BelanjaBarang where idtrans like ?";
        OurDb.execSQL(Str, new Object[]{String.valueOf(IDTrans)});
    }

    public static void DeleteTransaksiForum(String Notiket) throws SQLException
    {
        Str = "delete from  T_Forum where notiketforum like ?";
        OurDb.execSQL(Str, new Object[]{String.valueOf(Notiket)});
    }

    /**
     * Removes only detail rows and keeps the header; DeleteTransaksiForum above removes both.
     */
    public static void DeleteTransaksiDetailForum(String Notiket) throws SQLException
    {
        Str = "delete from  T_Forum where notiketforum like ? and headerforum = 'no' ";
        OurDb.execSQL(Str, new Object[]{String.valueOf(Notiket)});
    }

    public void TruncateTransaksiForum() throws SQLException
    {
        Str = "delete from  T_Forum";
        OurDb.execSQL(Str);
    }

    public static void DeleteTransaksiKomplainSaranByNoTiket(String Notiket) throws SQLException
    {
        Str ="delete from  T_TRANS_Saran where notiket like ?";
        OurDb.execSQL(Str, new Object[]{String.valueOf(Notiket)});
    }

    /**
     * Saran and Komplain rows share T_TRANS_Saran and are split by jenissaran. Each method clears
     * one kind and leaves the other in place.
     */
    public void TruncateTransaksiSaran() throws SQLException
    {
        Str ="delete from  T_TRANS_Saran where jenissaran like 'Saran'";
        OurDb.execSQL(Str);
    }

    public void TruncateTransaksiKomplain() throws SQLException
    {
        Str ="delete from  T_TRANS_Saran where jenissaran like 'Komplain'";
        OurDb.execSQL(Str);
    }

    public static void TruncateMasterJenisPengumuman() throws SQLException
    {
        Str ="delete from  M_Jenis_Pengumuman";
        OurDb.execSQL(Str);
    }

    public static void TruncateKelompokSaran() throws SQLException
    {
        Str ="delete from  M_Kelompok_Saran";
        OurDb.execSQL(Str);
    }

    public void TruncateKelompokEventVoting() throws SQLException
    {
        Str ="delete from  M_Event_Voting";
        OurDb.execSQL(Str);
    }

    public void TruncateCalonVoting() throws SQLException
    {
        Str ="delete from  M_Calon_Voting";
        OurDb.execSQL(Str);
    }

    public void TruncateHasilVoting() throws SQLException
    {
        Str ="delete from  T_Hasil_Voting";
        OurDb.execSQL(Str);
    }

    public static void TruncateTDOCS() throws SQLException
    {
        Str ="delete from  T_Docs";
        OurDb.execSQL(Str);
    }

    public void TruncateRptRekapIPL() throws SQLException
    {
        Str ="delete from  T_Rekap_IPL";
        OurDb.execSQL(Str);
    }

    public void TruncateUnitPenunggakIPL() throws SQLException
    {
        Str ="delete from  T_Unit_Penunggak_IPL";
        OurDb.execSQL(Str);
    }

    public void TruncateMCluster() throws SQLException
    {
        Str ="delete from  M_Cluster";
        OurDb.execSQL(Str);
    }

    public void TruncateMGrupCust() throws SQLException
    {
        Str = "delete from  M_Pelanggan";
        OurDb.execSQL(Str);
    }
    public void TruncateMPerumahan() throws SQLException
    {
        Str = "delete from  M_Perumahan";
        OurDb.execSQL(Str);
    }

    public void TruncateTBB() throws SQLException
    {
        Str = "delete from  T_BelanjaBarang";
        OurDb.execSQL(Str);
    }

    public void TruncateBB2() throws SQLException
    {
        Str = "delete from  T_BelanjaBarang2";
        OurDb.execSQL(Str);
    }

    //===================
    // UPDATE TABEL
    //===================

    public static void UpdateTable(String qry)
            throws SQLException {
        OurDb.execSQL(qry);
    }

    //===================
    // Cek Bila Table ada
    //===================

    public boolean isTableExisting(String tableName, boolean openDb) {

        // With openDb set, the shared OurDb handle is replaced by a readable one. A writable
        // handle is closed and reopened, so any other code holding that handle sees it closed.
        if(openDb) {
            if(OurDb== null || !OurDb.isOpen())
            {
                OurDb =OurHelper.getReadableDatabase();
            }

            if(!OurDb.isReadOnly())
            {
                OurDb.close();
                OurDb = OurHelper.getReadableDatabase();
            }
        }

        // The name is bound as a parameter and compared with = against sqlite_master, so the match
        // is exact and not a LIKE pattern. This counts tables, views, indexes and triggers whose
        // tbl_name matches.
        Cursor cursor = OurDb.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tableName)});

        // A null cursor or zero rows both mean the table is reported as missing.
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    public byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 70 has no effect on the output bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
        return stream.toByteArray();
    }

    public Bitmap getImage(byte[] image) {
        // Throws on a null array. Returns null when the bytes do not decode to an image, so
        // callers must check the result.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Returns the unpaid bill total as text, defaulting to "0". SUM over zero matching rows still
     * yields one row with a NULL value, so getString gives null and the toString call throws; the
     * empty catch then keeps "0". Any other failure also returns "0" silently.
     */
    public String GetTotalTagihan() {
        String Hasil2 = "0";
        try {
            // Only rows with paid = 0 are summed, and each row adds its fine to its total, e.g.
            // total 150000 plus denda 5000 contributes 155000.
            String Qry = "select  sum( total + denda) jml  from T_TRANS_IPL where idpelanggan like ?  and paid = 0";
            Cursor c = OurDb.rawQuery(Qry, new String[]{String.valueOf(getsaveidpelanggan())});
            int iTotal = c.getColumnIndex("jml");

            // An aggregate query always returns exactly one row, so in practice this branch is
            // always taken and the loop runs once.
            if(c.getCount()>0)
            {
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
                {
                    Hasil2 = c.getString(iTotal).toString();
                }
            }
            else
            {
                Hasil2 = "0";
            }

            c.close();
        } catch (Exception e) {}

        return Hasil2;
    }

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
                        } else if (pilihan.equalsIgnoreCase("log panic")) {
                            ResultLogPanic(result);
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
                        } else if (pilihan.equalsIgnoreCase("komplain saran not aktif")
                                || pilihan.equalsIgnoreCase("forum not aktif")
                                || pilihan.equalsIgnoreCase("belanja barang not aktif")) {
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
     * Rows from the "log panic" reply replace the contents of T_Log_Panic_Button through
     * InsertTLogPanic.
     */
    public static String ResultLogPanic(String jsonResponse) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            if(isi.length()>0) {
                OpenDB();
                TruncateTLogPanic();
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

/*
 * Each Get* method builds a request and each static Result* method parses a reply of the form
 * {"isi":[...]} into the local tables. Every method returns a status string instead of throwing,
 * even though the signatures declare exceptions.
 */

	//  GLOBAL
	/* f:
	 * f and td are static and never assigned in this class, so every method here depends on them
	 * being set elsewhere before the first call.
	 */

	/* hasil:
	 * Instance field shared by all Get* methods and reset at the start of each one, so concurrent
	 * calls on the same instance overwrite each other's value.
	 */

	public static String ResultJenisPengumuman(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				// The table is opened and emptied only when the reply has at least one element. An
				// empty array leaves the old rows in place.
				OpenDB();
				TruncateMasterJenisPengumuman();

				// The returned status comes from the last element alone. With ["00","01"] the
				// first row is inserted but the result is "tidak ada data.", so an earlier success
				// can be hidden.
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					// msgjson is read but unused. getString still throws if the key is absent, so
					// the whole element, and the rest of the loop, fails on a missing msgjson.
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String jenis = c.getString("jenis");
						InsertMasterJenisPengumuman(jenis);
						pesan ="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			// A parse error partway through the loop leaves the table emptied and only partly
			// refilled, because the truncate has already run.
			pesan ="Failed to load jenis pengumuman."+e.getMessage();
		}

		return pesan;
	}



	/**
	 * Returns "" once the request is handed to SendViaOkhttp. The reply is not parsed here, so the
	 * caller has to route it to ResultGetFCMToken by the pilihannya tag.
	 */
	public String GetFCMToken(final String namaperumahan) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "fcm token";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", namaperumahan);
			// getsave* results are converted with toString(), so a null stored value throws. The
			// catch then turns that into an "err response : " message.
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());

			// The plain request JSON is encrypted and sent wrapped as {"d": <ciphertext>}, the
			// same envelope used by every Get* method in this class.
			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			// The pilihannya string is passed as the third argument, so it must match whatever
			// dispatches the asynchronous reply.
			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetFCMToken(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateFCMToken();

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String email = c.getString("email");
						String idcluster = c.getString("idcluster");
						String dom = c.getString("dom");
						String tokenid = c.getString("tokenid");

						InsertFCMToken(email,idcluster,dom,tokenid);
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}

		}
		catch (Exception e)
		{
			pesan ="Failed to load fcm token."+e.getMessage();
		}
		return pesan;
	}

	/**
	 * Identical to GetFCMToken except for the "fcm token panic" tag, which sends its reply to
	 * ResultGetFCMTokenPanic and the separate panic token table.
	 */
	public String GetFCMTokenPanic(final String namaperumahan) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "fcm token panic";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", namaperumahan);
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());

			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetFCMTokenPanic(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateFCMTokenPanic();
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String email = c.getString("email");
						String idcluster = c.getString("idcluster");
						String dom = c.getString("dom");
						String tokenid = c.getString("tokenid");

						InsertFCMTokenPanic(email,idcluster,dom,tokenid);
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}

		}
		catch (Exception e)
		{
			pesan ="Failed to load fcm token panic."+e.getMessage();
		}
		return pesan;
	}


	/**
	 * Unlike most Get* methods, this one posts synchronously and parses the reply inline, so it
	 * must not run on the UI thread. "failed" is the status left when doPostRequest returns the
	 * literal "failed".
	 */
	public String GetDetailUser(final String mail) throws IOException
	{
		hasil="";
		String pesan ="";
		try
		{
			String pilihannya = "detail user";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", mail);
			jsonObject.accumulate("name", getsavefirstname().toString());

			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);
			pesan = "failed";
			String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON2 ,jsonObject2.toString());
			// The reply is compared to "failed" case-insensitively. A null response throws here
			// and is reported as "err response : null".
			if(!jsonResponse.equalsIgnoreCase("failed"))
			{
				pesan = ResultDetailUser(jsonResponse);
			}

		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}

		return pesan;
	}

	public static String ResultDetailUser(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateUserDetail2();

				for (int i = 0; i < isi.length(); i++)
				{

					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String idCluster = c.getString("idcluster");
						String email = c.getString("email");
						String Phone = c.getString("phone");
						String AlamatByID = c.getString("alamatbyid");
						String Firstname = c.getString("firstname");
						String Lastname = c.getString("lastname");
						String username = c.getString("username");

						// Each "00" row is written to f through CP_DETAIL_USER and also inserted
						// locally. With several rows, the last one is the value kept in f.
						f.CP_DETAIL_USER(idCluster,email,Phone,AlamatByID,Firstname,Lastname);

						// The local row mixes the saved VA and housing name with server fields.
						// The server's email and phone are not stored in this table.
						InsertTUserDEtail2(getsaveva().toString(),getsavenamaperumahan().toString(),AlamatByID,Firstname,Lastname,username);

						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to cek detail user."+e.getMessage();
		}

		return pesan;
	}

	/**
	 * Static, unlike its siblings, so it does not touch the instance fields hasil or callOkhttp.
	 */
	public static String GetDetailUser3(final String usernya) throws IOException
	{
		String pesan ="";
		try
		{
			String pilihannya = "detail user 3";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetDetailUser3(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateUserDetail3();

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");

					if(statusjson.equalsIgnoreCase("00"))
					{
						String fld1 = c.getString("fld1");
						String fld2 = c.getString("fld2");
						String fld3 = c.getString("fld3");
						String fld4 = c.getString("fld4");
						String username = c.getString("username");

						InsertTUserDEtail3(username,fld1,fld2,fld3,fld4);

						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get detail user."+e.getMessage();
		}
		return pesan;
	}

	/**
	 * Uses the older plain HttpPostSelect path with no encryption. The literal reply "kosong"
	 * means no data, and in that case the local table is left untouched.
	 */
	public String GetDetailKendaraan(final String idusernya) throws IOException
	{
		hasil="";
		hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","detail kendaraan", "",idusernya );
		String pesan ="";
		if(!hasil.equalsIgnoreCase("kosong"))
		{
			try
			{

				JSONObject jsonObj = new JSONObject(hasil);
				JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node


				// Here the truncate runs even for an empty "isi" array, so an empty reply clears
				// the vehicle table. This differs from the Result* methods, which keep their old
				// rows.
				OpenDB();
				TruncateDetailKendaraan();

				// Rows have no "statusjson" check. Every element must carry all five keys, or the
				// loop stops with the table only partly filled.
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String idcust = c.getString("idcust");
					String namakendaraan = c.getString("namakendaraan");
					String nopol = c.getString("nopol");
					String jenis = c.getString("jenis");
					String nokartu = c.getString("nokartu");

					InsertTDetailKendaraan(idcust,namakendaraan,nopol,jenis,nokartu);
				}
				// "done.." is returned for zero rows as well.
				pesan ="done..";
			}
			catch (Exception e)
			{
				pesan ="Failed to load detail kendaraan."+e.getMessage();
			}
		}
		else
		{
			pesan= "detail kendaraan kosong";
		}



		return pesan;
	}

	public String GetLogDetailKendaraan(final String idusernya) throws IOException
	{
		hasil="";
		hasil = f.HttpPostSelect(f.URL_POST_SELECT,"0","log detail kendaraan", "",idusernya );
		String pesan ="";
		if(!hasil.equalsIgnoreCase("kosong"))
		{
			try
			{
				JSONObject jsonObj = new JSONObject(hasil);
				JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
				OpenDB();
				TruncateLogKendaraan();

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String idcust = c.getString("idcust");
					String nopol = c.getString("nopol");
					String nokartu = c.getString("nokartu");
					String tgl = c.getString("tgl");
					String jam = c.getString("jam");
					String statusgate = c.getString("statusgate");
					String pintu = c.getString("pintu");
					InsertTLogKendaraan(idcust,nopol,nokartu,tgl,jam,statusgate,pintu);
				}
				pesan ="done..";
			}
			catch (Exception e)
			{
				// This message and the "kosong" message reuse the detail kendaraan wording even
				// though the table here is the vehicle log.
				pesan ="Failed to load detail kendaraan."+e.getMessage();
			}
		}
		else
		{
			pesan= "detail kendaraan kosong";
		}

		return pesan;
	}

	public String GetLogEdocs(final String usernya) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "log edocs";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetLogEdocs(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node

			if(isi.length()>0)
			{
				OpenDB();
				TruncateTLogEDocs();
				// The notification flag is reset to "tidak" first and set to "ada" only when at
				// least one "00" row is inserted. It therefore reflects only this reply.
				f.CP_NOTIF_EDOCS("tidak");

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String judul = c.getString("judul");
						String ket = c.getString("ket");


						InsertTLogEDocs(judul,ket);
						f.CP_NOTIF_EDOCS("ada");
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get log edocs."+e.getMessage();
		}
		return pesan;
	}


	public String GetLogKomplainSaran(final String usernya) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "log komplain saran";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetLogKomplainSaran(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{

			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{
				OpenDB();
				TruncateTLogKomplain();
				f.CP_NOTIF_KOMPLAIN("tidak");

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String notiket = c.getString("notiket");
						String idcust = c.getString("idcust");
						String jenis = c.getString("jenis");
						String kodekelompok = c.getString("kodekelompok");
						String deo = c.getString("deo");

						InsertTLogKomplainSaran(notiket,idcust,jenis,kodekelompok,deo);
						f.CP_NOTIF_KOMPLAIN("ada");
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get log komplain."+e.getMessage();
		}
		return pesan;
	}

	public String GetLogPengumuman(final String usernya) throws IOException
	{
		String pesan ="";
		hasil="";
		try
		{
			String pilihannya = "log pengumuman";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());
			jsonObject.accumulate("idunit", usernya);


			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);

			SendViaOkhttp(f.URL_SEND_JSON2,jsonObject2.toString(), pilihannya);
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetLogPengumuman(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{

				OpenDB();
				TruncateTLogPengumuman();
				f.CP_NOTIF_PENGUMUMAN("tidak");

				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String judul = c.getString("judul");
						// The announcement body uses the key "isi", the same name as the outer
						// array. It is read from the element c, not from jsonObj.
						String isinya = c.getString("isi");


						InsertTLogPengumuman(judul,isinya);
						f.CP_NOTIF_PENGUMUMAN("ada");
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get log pengumuman."+e.getMessage();
		}
		return pesan;
	}


	public String GetClusterVersion() throws IOException
	{
		hasil="";
		String pesan="";
		try
		{
			String pilihannya = "cluster version";
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("pilihan", pilihannya);
			jsonObject.accumulate("perumahan", getsavenamaperumahan().toString());
			jsonObject.accumulate("cluster", getsaveposisicluster().toString());
			jsonObject.accumulate("mail", getsaveemailuser().toString());
			jsonObject.accumulate("name", getsavefirstname().toString());

			String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.accumulate("d", dataEncJson);
			pesan = "failed";
			String jsonResponse = callOkhttp.doPostRequest(OurContext,f.URL_SEND_JSON2 ,jsonObject2.toString());
			if(!jsonResponse.equalsIgnoreCase("failed"))
			{
				pesan = ResultGetClusterVersion(jsonResponse);
			}
		}
		catch (Exception e)
		{
			pesan ="err response : "+e.getMessage();
		}
		return pesan;
	}

	public static String ResultGetClusterVersion(String jsonResponse) throws IOException, JSONException
	{
		String pesan ="";
		try
		{
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray isi = jsonObj.getJSONArray("isi");// Getting JSON Array node
			if(isi.length()>0)
			{

				// No local table is touched. Each "00" row overwrites the stored server version,
				// so the last such row wins.
				for (int i = 0; i < isi.length(); i++)
				{
					JSONObject c = isi.getJSONObject(i);
					String statusjson = c.getString("statusjson");
					String msgjson = c.getString("msgjson");
					if(statusjson.equalsIgnoreCase("00"))
					{
						String vcode = c.getString("vcode");
						String vname = c.getString("vname");
						f.CP_APK_SERVER_VERSION(vname,vcode);
						pesan="done";
					}
					else
					{
						pesan ="tidak ada data.";
					}
				}
			}
			else
			{
				pesan ="tidak ada data.";
			}
		}
		catch (Exception e)
		{
			pesan ="Failed to get cluster version."+e.getMessage();
		}
		// Returns "" only if the loop never ran, which cannot happen here, because an empty array
		// takes the else branch.
		return  pesan;
	}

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

// Request and response handling for the server-side lookups (bank accounts, voting, payment
// confirmations, notifications, complaints, comments and IPL arrears) and the storage of their
// results in the local database.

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

/*
 * Local mirror of complaint/suggestion tickets and forum tickets: Get* methods call the server,
 * Result* methods parse its "isi" array and write to the shared static OurDb.
 */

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

/*
 * Sends user submissions to the server as JSON and reports the outcome as a string. Every method
 * returns "failed" when the transport reports failure, "done" when the last reply element has
 * statusjson "00", and "tidak ada data." otherwise or when the reply array is empty. Any exception
 * is returned as "err response : " plus its message rather than thrown.
 */
    /* OurContext:
     * Static fields are shared by every SqlFunction instance. They must be assigned before any
     * request method runs, because each method dereferences f (and td where encryption is used).
     */
    /* hasil:
     * Reset at the start of each request method. No method shown here reads it.
     */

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

    public String GetInsertTransaksiBelanja(String vidtrans)throws IOException {
        String pesan = "";
        hasil = "";
        try {
            String pilihan = "insert idtrans belanja";

            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());
            jsonObject.accumulate("idtrans", vidtrans);

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject2.toString(), pilihan);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultGetInsertTransaksiBelanja(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try  {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");

            if (isi.length() > 0) {

                //OPEN DATABASE
                OpenDB();

                String tempbyte = "";
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String idtrans = c.getString("idtrans");
                        String idcust = c.getString("idcust");
                        String namacust = c.getString("namacust");
                        String namagambar1 = c.getString("namagambar1");
                        String namabarang = c.getString("namabarang");
                        String hargabarang = c.getString("hargabarang");
                        String ket = c.getString("ket");
                        String jenisbarang = c.getString("jenisbarang");
                        String tipebarang = c.getString("tipebarang");
                        String status = c.getString("status");
                        String rateidcust = c.getString("rateidcust");
                        String deo = c.getString("deo");
                        String dom = c.getString("dom");
                        String email = c.getString("email");
                        String phone = c.getString("phone");

                        //BLANK
                        byte[] bytesgbr = Base64.decode(tempbyte,Base64.NO_WRAP);

                        //INSERT TABLE BELANJA BARANG
                        InsertTransaksiBelanjaBarang(idtrans, idcust,namacust, namagambar1, bytesgbr,
                                namabarang, hargabarang, ket, jenisbarang, tipebarang, status
                                ,rateidcust, deo, dom,email, phone);

                        pesan = "done";

                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load insert belanja barang." + e.getMessage();
        }
        return pesan;
    }

    public String GetInsertVendor(String Perumahan)throws IOException {
        String pesan = "";
        hasil = "";
        try {
            String pilihan = "insert vendor";

            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihan);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON, jsonObject2.toString(), pilihan);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultInsertVendor(String jsonResponse) throws IOException, JSONException {
        String pesan = "";
        try  {
            JSONObject jsonObj = new JSONObject(jsonResponse);

            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {
                //OPEN DATABASE
                OpenDB();

                String tempbyte = "";
                //DELETE ALL TABLE
                TruncateVendor();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String seq = c.getString("seq");
                        c.getString("img1");
                        c.getString("img2");
                        String jenis = c.getString("jenis");
                        String perumahan = c.getString("perumahan");
                        String flagStatus = c.getString("flagStatus");
                        String namavendor = c.getString("namavendor");
                        String alamatvendor = c.getString("alamatvendor");
                        String telpvendor = c.getString("telpvendor");
                        String ketvendor = c.getString("ketvendor");
                        String fld1 = f.URL_DEFAULT_APPS+c.getString("fld1");
                        String fld2 = c.getString("fld2");
                        String dom = c.getString("dom");
                        String deo = c.getString("deo");

                        //BLANK
                        byte[] bytesgbr = Base64.decode(tempbyte,Base64.NO_WRAP);

                        //INSERT TABLE VENDOR
                        InsertTVendor(Integer.parseInt(seq), bytesgbr, bytesgbr,jenis, perumahan, flagStatus,
                                namavendor, alamatvendor, telpvendor, ketvendor, fld1, fld2, deo, dom);

                        pesan = "done";

                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load vendor." + e.getMessage();
        }
        return pesan;
    }

    public String GetTagEPatrol(String namacluster, String qrcodenya)throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT, "0","cek tag epatrol",namacluster, qrcodenya);
        String pesan;
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    c.getString("nama");
                    c.getString("cluster");
                    c.getString("perumahan");
                }

                pesan = "done..";

            } catch (Exception e) {
                pesan = "Failed to load Tag EPatrol." + e.getMessage();
            }
        } else {
            pesan = "Load Tag EPatrol kosong";
        }
        return pesan;
    }

    public String GetTransUrutanEPatrol(String namacust, String qrcodenya)throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT, "0","cek nourut epatrol",namacust, qrcodenya);
        String pesan;
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    c.getString("nama");
                    c.getString("cluster");
                    c.getString("perumahan");
                }

                pesan = "done..";

            } catch (Exception e) {
                pesan = "Failed to load Urutan EPatrol." + e.getMessage();
            }
        } else {
            pesan = "Load Urutan EPatrol kosong";
        }
        return pesan;
    }

    public String GetTransEPatrol(String namacust, String qrcodenya)throws IOException {
        hasil = "";
        hasil = f.HttpPostSelect(f.URL_POST_SELECT, "0","cek trans epatrol harian",namacust, qrcodenya);
        String pesan;
        if (!hasil.equalsIgnoreCase("kosong")) {
            try {
                JSONObject jsonObj = new JSONObject(hasil);
                JSONArray isi = jsonObj.getJSONArray("isi");

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    c.getString("nama");
                    c.getString("cluster");
                    c.getString("perumahan");
                }

                pesan = "done..";

            } catch (Exception e) {
                pesan = "Failed to load Trans EPatrol Harian." + e.getMessage();
            }
        } else {
            pesan = "Load Trans EPatrol Harian kosong";
        }
        return pesan;
    }

    public String PostSaveDataSQL(String pilihan, String jenis, String dataUrl)throws IOException {
        String pesan = "";
        hasil = "";
        String pilihannya;
        pilihannya = jenis;
        try {
            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());
            jsonObject.accumulate("jenis", pilihan);

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject2.toString(), pilihannya);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultPostSaveDataSQL(String jsonResponse, String jenis) throws IOException, JSONException {
        String pesan;
        try  {
            pesan = "";
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                //OPEN DATABASE
                OpenDB();

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        if(jenis.equalsIgnoreCase("belanja barang not aktif")) {
                            //HAPUS DI BARANG NYA
                            String idtrans = c.getString("idtrans");
                            DeleteTransaksiBB(idtrans);

                        } else if(jenis.equalsIgnoreCase("komplain saran not aktif")) {
                            String notiket = c.getString("notiket");
                            DeleteTransaksiKomplainSaranByNoTiket(notiket);

                        } else if(jenis.equalsIgnoreCase("forum not aktif")) {
                            String notiket = c.getString("notiket");
                            DeleteTransaksiForum(notiket);

                        }

                        pesan = "done";

                    } else {
                        pesan = "tidak ada data.";
                    }
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to load save post data." + e.getMessage();
        }
        return pesan;
    }

    public String PostCekStatusAktifPerumahan(String pilihan, String jenis, String dataUrl)throws IOException {
        hasil = "";
        String pesan;
        try {

            SchemeRegistry schReg = new SchemeRegistry();
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schReg.register(new Scheme("https", new EasySSLSocketFactory(), 443));

            String pilihannya;
            //pilihan = mail
            pilihannya = jenis;

            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", pilihan);
            jsonObject.accumulate("name", this.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultCekStatusAktifPerumahan(jsonResponse);
            }


        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultCekStatusAktifPerumahan(String jsonResponse) throws IOException, JSONException {
        String pesan;
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                Integer cekaktif = 9;
                SqlFunction.setsaveaktifperumahan("0");
                SqlFunction.setsavepesanclosed("");
                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        String aktif = c.getString("aktif");
                        cekaktif = Integer.parseInt(aktif);
                        String pesanclosed = c.getString("pesan");
                        SqlFunction.setsavepesanclosed(pesanclosed);
                    }
                }

                if(cekaktif ==1) {
                    pesan = "done";
                    SqlFunction.setsaveaktifperumahan("1");
                } else {
                    pesan = "closed ";
                    SqlFunction.setsaveaktifperumahan("0");
                }
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to cek status aktif perumahan." + e.getMessage();
        }
        return pesan;
    }

    public String PostUserNopass(String pilihan, String jenis, String dataUrl)throws IOException {
        hasil = "";
        String pilihannya=jenis;
        String pesan;
        try {
            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", pilihan);
            jsonObject.accumulate("name", this.getsavefirstname().toString());

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            pesan = "failed";
            String jsonResponse = callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonObject2.toString());
            if(!jsonResponse.equalsIgnoreCase("failed")) {
                pesan = ResultUserNopass(jsonResponse, pilihannya);
            }

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultUserNopass(String jsonResponse, String jenis) throws IOException, JSONException {
        String pesan;
        try  {
            pesan = "";
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {

                //OPEN DATABASE
                OpenDB();
                setsavecekusernopasswd("");

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);
                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        if(jenis.equalsIgnoreCase("cek user1 nopass")) {
                            String username = c.getString("username");
                            String idcluster = c.getString("idcluster");

                            //INSERT TABLE IDCLUSTER & USER
                            f.CP_USER(username, idcluster);

                            pesan = "done";
                            setsavecekusernopasswd("done");

                        } else if(jenis.equalsIgnoreCase("cek user2 nopass")) {
                            String username = c.getString("username");
                            String idcluster = c.getString("idcluster");

                            //INSERT TABLE IDCLUSTER
                            f.CP_USER(username, idcluster);
                            pesan = "done";
                            setsavecekusernopasswd("done");
                        }
                    } else {
                        pesan = "tidak ada data.";
                    }
                }

                TruncateLogLogin();
                InsertTLogLogin(getsaveuser().toString());
            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to cek user & idcluster splash." + e.getMessage();
        }
        return pesan;
    }

    public String PostCekFlagSecurity(String pilihan, String jenis, String dataUrl)throws IOException {
        String pesan = "";
        hasil = "";
        String pilihannya;
        pilihannya = jenis;
        try {
            JSONObject jsonObject = new JSONObject();
            // Add key/value pairs
            jsonObject.accumulate("pilihan", pilihannya);
            jsonObject.accumulate("perumahan", this.getsavenamaperumahan().toString());
            jsonObject.accumulate("cluster", this.getsaveposisicluster().toString());
            jsonObject.accumulate("mail", this.getsaveemailuser().toString());
            jsonObject.accumulate("name", this.getsavefirstname().toString());
            jsonObject.accumulate("idunit", pilihan);

            String dataEncJson = td._encrypt2(jsonObject.toString(), "ENCRYPTION_KEY_PLACEHOLDER");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.accumulate("d", dataEncJson);

            SendViaOkhttp(f.URL_SEND_JSON2, jsonObject2.toString(), pilihannya);

        } catch (Exception e) {
            pesan = "err response : "+e.getMessage();
        }
        return pesan;
    }

    public static String ResultCekFlagSecurity(String jsonResponse, String jenis) throws IOException, JSONException {
        String pesan="";
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            JSONArray isi = jsonObj.getJSONArray("isi");
            if (isi.length() > 0) {
                //OPEN DATABASE
                OpenDB();
                String idcust = "";
                String firstlogin = "";

                for (int i = 0; i < isi.length(); i++) {
                    JSONObject c = isi.getJSONObject(i);

                    // Get data from json file
                    String statusjson = c.getString("statusjson");
                    c.getString("msgjson");
                    if(statusjson.equalsIgnoreCase("00")) {
                        if(jenis.equalsIgnoreCase("cek flag security")) {
                            idcust = c.getString("idcust");

                        } else if(jenis.equalsIgnoreCase("cek first login")) {
                            firstlogin = c.getString("firstlogin");

                        }
                    } else {
                        pesan = "tidak ada data.";
                    }
                }

                if(jenis.equalsIgnoreCase("cek flag security")) {
                    if(!idcust.equalsIgnoreCase("")) {
                        pesan = "done";
                        setsaveflagsecurity("yes");
                    }
                    TruncateTSecurityStatus();
                    InsertTSecurityStatus(getsaveflagsecurity().toString());

                } else if(jenis.equalsIgnoreCase("cek first login")) {
                    if(!firstlogin.equalsIgnoreCase("")) {
                        pesan = "done";
                        SqlFunction.setsavecekfirstlogin("1");
                    }
                    TruncateTPertamaLogin();
                    InsertTPertamaLogin(getsavecekfirstlogin().toString());
                }

            } else {
                pesan = "tidak ada data.";
            }
        } catch (Exception e) {
            pesan = "Failed to cek user & idcluster splash." + e.getMessage();
        }
        return pesan;
    }

    public String PostCekEmail(String pilihan, String jenis, String dataUrl)throws IOException {
        String pesan = "";
        hasil = "";
        try {
            hasil = f.PostCekEmail(pilihan, jenis, dataUrl);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");

                    //OPEN DATABASE
                    OpenDB();
                    String emailcust1 = "";
                    String emailcust2 = "";
                    String emailcust3 = "";

                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);

                        if (jenis.equalsIgnoreCase("cek email1")) {
                            emailcust1 = c.getString("username");
                        } else if (jenis.equalsIgnoreCase("cek email2")) {
                            emailcust2 = c.getString("username");
                        } else if (jenis.equalsIgnoreCase("cek email3")) {
                            emailcust3 = c.getString("email");
                        }
                    }

                    if (jenis.equalsIgnoreCase("cek email1")) {
                        if (!emailcust1.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    } else if (jenis.equalsIgnoreCase("cek email2")) {
                        if (!emailcust2.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    } else if (jenis.equalsIgnoreCase("cek email3")) {
                        if (!emailcust3.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    }

                } catch (Exception e) {
                    pesan = "Failed to check email 1 or 2." + e.getMessage();
                }
            } else {
                pesan = "data kosong";
            }
        } catch (Exception e) {
            pesan = "Failed to check email 1 or 2." + e.getMessage();
        }
        return pesan;
    }


    public String PostCekIDCust1(String idcust, String jenis, String urlnya) throws IOException {
        hasil = "";
        String pesan ="";
        try {
            hasil = f.PostCekIDCust1(idcust, jenis, urlnya);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    String idPelanggan, nPerumahan;

                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        idPelanggan = c.getString("idcust");
                        nPerumahan = c.getString("perumahan");

                        setsavenamaperumahan(nPerumahan);
                        setsaveidpelanggan(idPelanggan);

                        pesan = "done..";
                    }
//terakhir bila masih kosong
                    if (!pesan.equalsIgnoreCase("done..")) {
                        pesan = "Data tidak ditemukan.";
                    }
                } catch (Exception e) {
                    pesan = "Failed to check idcust 1.";
                    pesan += e.getMessage();
                }
            } else {
                pesan = "data kosong";
            }

        } catch (Exception e) {
            pesan = "Failed to check idcust 1.";
            pesan += e.getMessage();
        }
        return pesan;
    }
    public String PostCekSeqForgotPwd(String seq,String unikid, String jenis, String urlnya) throws IOException {
        hasil = "";
        String pesan ="";
        try {
            hasil = f.PostCekIDCust1(seq,unikid, jenis, urlnya);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    String _seq;

                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        _seq = c.getString("seq");
                        setsaveseqforgotpwd(_seq);
                    }
                    pesan = "done..";
                } catch (Exception e) {
                    pesan = "Failed to check seq forgot password.";
                    pesan += e.getMessage();
                }
            } else {
                pesan = "data kosong";
            }

        } catch (Exception e) {
            pesan = "Failed to check seq forgot password.";
            pesan += e.getMessage();
        }
        return pesan;
    }
    public String PostCekEmailTujuan(String email,String jenis, String urlnya) throws IOException {
        hasil = "";
        String pesan ="";
        try {
            hasil = f.PostCekIDCust1(email,jenis, urlnya);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    String _email="",_namatujuan="",_namapeminat="",_telppeminat="";

                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        if(jenis.equalsIgnoreCase("cek email tujuan")) {
                            _email = c.getString("email");
                            setsaveemailtujuan(_email);
                        } else if(jenis.equalsIgnoreCase("cek nama tujuan")) {
                            _namatujuan = c.getString("firstname");
                            setsavenamaemailtujuan(_namatujuan);
                        }else if(jenis.equalsIgnoreCase("cek nama peminat")) {
                            _namapeminat = c.getString("firstname");
                            _telppeminat = c.getString("mobilephone");
                            setsavenamapeminat(_namapeminat);
                            setsavetelppeminat(_telppeminat);
                        }


                    }
                    if(jenis.equalsIgnoreCase("cek email tujuan")) {
                        if(!_email.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    }else if(jenis.equalsIgnoreCase("cek nama tujuan")){
                        if(!_namatujuan.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    }else if(jenis.equalsIgnoreCase("cek nama peminat")){
                        if(!_namapeminat.equalsIgnoreCase("")) {
                            pesan = "done..";
                        }
                    }
                } catch (Exception e) {
                    pesan = "Failed to check seq forgot password.";
                    pesan += e.getMessage();
                }
            } else {
                pesan = "data kosong";
            }

        } catch (Exception e) {
            pesan = "Failed to check seq forgot password.";
            pesan += e.getMessage();
        }
        return pesan;
    }
    public String PostCekSeqFirstLogin(String seq,String jenis, String urlnya) throws IOException {
        hasil = "";
        String pesan ="";
        try {
            hasil = f.PostCekIDCust1(seq,jenis, urlnya);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    String _seq,_verifcodefirstlogin,_statusotp,_tglexpiredotp,_jamexpiredotp;

                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        _seq = c.getString("seq");
                        _verifcodefirstlogin = c.getString("verifcode");
                        _statusotp = c.getString("statusotp");
                        _tglexpiredotp = c.getString("tglbataswaktu");
                        _jamexpiredotp = c.getString("jambataswaktu");

                        setsaveseqfirstlogin(_seq);
                        setsaveverifcodefirstlogin(_verifcodefirstlogin);
                        setsavestatusotp(_statusotp);
                        setsavetglexpiredotp(_tglexpiredotp);
                        setsavejamexpiredotp(_jamexpiredotp);
                    }
                    pesan = "done..";
                } catch (Exception e) {
                    pesan = "Failed to check seq forgot password.";
                    pesan += e.getMessage();
                }
            } else {
                pesan = "data kosong";
            }

        } catch (Exception e) {
            pesan = "Failed to check seq forgot password.";
            pesan += e.getMessage();
        }
        return pesan;
    }
    public String PostGetKomenBelanjaBarangByNoTiket(String notiket, String jenis, String urlnya) throws IOException {

        hasil = "";
        String pesan ="";
        try {
            hasil = f.PostCekKomenBelanjaBarangByNoTiket(notiket,jenis, urlnya);
            if (!hasil.equalsIgnoreCase("kosong")) {
                try {
                    String _seq,_seqbelanja,_idtransbelanja,_notiketkomenbelanja,
                            _isi,_idcustkomen,_nmcustkomen,_deo,_dom,_statuskomen;
                    JSONObject jsonObj = new JSONObject(hasil);
                    JSONArray isi = jsonObj.getJSONArray("isi");
                    OpenDB();

                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        _seq = c.getString("seq");
                        _seqbelanja = c.getString("seqbelanja");
                        _idtransbelanja = c.getString("idtransbelanja");
                        _notiketkomenbelanja = c.getString("notiketkomenbelanja");
                        _isi = c.getString("isi");
                        _idcustkomen = c.getString("idcustkomen");
                        _nmcustkomen = c.getString("namacustkomen");
                        _deo = c.getString("deo");
                        _dom = c.getString("dom");
                        _statuskomen = c.getString("status");

                        InsertKomenBelanjaBarang(_seq, _seqbelanja, _idtransbelanja,_notiketkomenbelanja,
                                _isi,_idcustkomen,_nmcustkomen,
                                _deo,_dom,_statuskomen);
                    }
                    pesan = "done..";

                } catch (Exception e) {
                    pesan = "Failed to insert komen belanja barang by notiket komen.";
                    pesan += e.getMessage();
                }

            } else {
                pesan = "data kosong";
            }
        } catch (Exception e) {
            pesan = "Failed to insert komen belanja barang by notiket komen.";
            pesan += e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateMultiUnit(String us, String idunit, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpPostUpdateMultiUnit(Func1.URL_POST_UPDATE_DATA
                    , us, idunit, jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update multi unit.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertJasaAC(String email, String nama, String idcluster, String pesannya,
                                   String status, String responseopr, String responsetime, String tglpesan,
                                   String jampesan, String tipeservis, String jenisac, String kondisiac,
                                   String masalah, String nokonfirmasi, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpPostInsertJasaAC(Func1.URL_POST_UPDATE_DATA
                    , email, nama, idcluster, pesannya,status, responseopr, responsetime, tglpesan,
                    jampesan, tipeservis, jenisac, kondisiac, masalah, nokonfirmasi, jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update jasa ac.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostSendMailViaCloudPengaduan(String isibody, String to,String unikid,
                                     String judul,String tglvalid,String jamvalid,
                                     String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.PostMailViaCloud(Func1.URL_SEND_MAIL_VIA_CLOUD
                    , isibody, to, unikid, judul,tglvalid,jamvalid,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to send mail via cloud.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostSendMailViaCloud(String isibody, String to,String unikid,
                                     String judul,String tglvalid,String jamvalid,
                                     String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.PostMailViaCloud(Func1.URL_SEND_MAIL_VIA_CLOUD
                    , isibody, to, unikid, judul,tglvalid,jamvalid,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to send mail via cloud.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostSendMailViaCloudBB(String to, String firstname,String idbelanja,
                                     String itembelanja,String namapeminat,String telppeminat,
                                     String emailpeminat,String judul,String idunitpeminat,
                                     String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.PostMailViaCloudBB(Func1.URL_SEND_MAIL_VIA_CLOUD
                    , to, firstname, idbelanja, itembelanja, namapeminat,telppeminat,emailpeminat,judul,
                    idunitpeminat,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to send mail via cloud.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostSendMailViaCloudKonfirmasi(String to, String judul,String firstname,
                                      String nokonfirmasi,String metode,String bankasal,
                                      String norekasal,String namapengirim, String banktujuan, String norektujuan,
                                      String tgltransfer,String jamtransfer,String keterangan,String nominal,
                                      String cluster,String idcluster, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.PostMailViaCloudKonfirmasi(Func1.URL_SEND_MAIL_VIA_CLOUD
                    , to, judul, firstname, nokonfirmasi,metode,bankasal,
                    norekasal, namapengirim, banktujuan, norektujuan, tgltransfer,jamtransfer,
                    keterangan,nominal,cluster,idcluster,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to send mail via cloud.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostSendMailViaCloudKonfirmasiAC(String to, String judul,String firstname,
                                                 String nokonfirmasi,String idcluster,
                                                 String tglpesan, String jampesan,String tipeservis,String jenisac,
                                                 String kondisiac,String masalah,String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.PostMailViaCloudKonfirmasiAC(Func1.URL_SEND_MAIL_VIA_CLOUD
                    , to, judul, firstname, nokonfirmasi,idcluster,tglpesan,jampesan,
                    tipeservis,jenisac,kondisiac,masalah,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to send mail via cloud ac.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateSetting(String usbr, String pdlama, String pdbaru, String perumahan, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpPostUpdateSetting(Func1.URL_POST_UPDATE_DATA
                    , usbr, pdlama, pdbaru, perumahan, jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update setting.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateDataRekeningClient(String norek, String namabank, String pemilik, String idcust,  String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateDataRekeningClient(Func1.URL_POST_UPDATE_DATA
                    , norek, namabank, pemilik, idcust,  jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update rek client.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateKonfirmasiPembayaran(String metodepembayaran, String drinorekening, String dri,
                                                 String kenorekening, String ke, String nominal,
                                                 String keterangan, String tgltransfer, String jamtransfer,
                                                 String status, String idcust, String username,
                                                 String dom, String cluster,String nokonfirmasi,
                                                 String namapengirim, String deo,String domclosed,
                                                 String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateKonfirmasiPembayaran(Func1.URL_POST_UPDATE_DATA
                    , metodepembayaran, drinorekening, dri, kenorekening, ke, nominal, keterangan, tgltransfer,
                    jamtransfer,status, idcust,username,dom,cluster,nokonfirmasi,namapengirim,
                    deo,domclosed,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update konfirmasi pembayaran.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateKonfirmasiPembayaranDetailPict(String nokonfirmasi, String img1,
                                                            String img2, String fld1, String fld2,
                                                            String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateKonfirmasiPembayaranDetailPict(Func1.URL_POST_UPDATE_DATA
                    , nokonfirmasi,img1,img2,fld1,fld2,jenis,pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update konfirmasi pembayaran detail pict.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertFcm(String id, String nilaitoken, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpInsertFcm(Func1.URL_POST_UPDATE_DATA
                    , id, nilaitoken, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to insert fcm token.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertSignup(String varcode, String idcluster, String email,
                                   String unikid, String pwd, String mobile,
                                   String firstname, String lastname, String idunit,
                                   String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpInsertSignup(Func1.URL_POST_UPDATE_DATA
                    , varcode, idcluster, email,unikid, pwd, mobile, firstname, lastname,idunit, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to insert signup.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertOTP(String idcluster, String email, String unikid,  String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpInsertOTP(Func1.URL_POST_UPDATE_DATA
                    , idcluster, email, unikid,  jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to insert signup.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertForgotPwd(String id, String unikid,
                                      String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpInsertForgotPwd(Func1.URL_POST_UPDATE_DATA
                    , id, unikid, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to insert forgot pwd.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateForgotPwd(String seq, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateForgotPwd(Func1.URL_POST_UPDATE_DATA
                    , seq, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update forgot pwd.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateLogPanic(String opr, String seq, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateLogPanic(Func1.URL_POST_UPDATE_DATA
                    , opr, seq, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update log panic.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateMobilePhone(String telp, String us, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateMobilePhone(Func1.URL_POST_UPDATE_DATA
                    , telp, us, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update mobile phone.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateResetPassword(String passbaru, String idpelanggan, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateResetPassword(Func1.URL_POST_UPDATE_DATA
                    , passbaru, idpelanggan, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update reset password.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertKomentarBarang(String notiketkomen, String komentar, String emailuser,
                                     String namauser,String idtransbb,
                                     String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpInsertKomentarBarang(Func1.URL_POST_UPDATE_DATA
                    , notiketkomen, komentar, emailuser, namauser,idtransbb,
                    jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update forgot pwd.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostUpdateFirstLogin(String seq, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpUpdateFirstLogin(Func1.URL_POST_UPDATE_DATA
                    , seq, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to update first login.";
            pesan +=e.getMessage();
        }
        return pesan;
    }
    public String PostInsertLogAuthCode(String unikid, String usernya, String jenis, String pilihan) throws IOException {
        hasil ="";
        String pesan ="";
        try {
            hasil = f.HttpInsertLogAuthCode(Func1.URL_POST_UPDATE_DATA
                    , unikid, usernya, jenis, pilihan);
            pesan =hasil;
        } catch (Exception e) {
            pesan ="Failed to insert log authcode.";
            pesan +=e.getMessage();
        }
        return pesan;
    }

    /* OurDb:
     * Shared by every instance and by the static methods, so all callers read and write the same
     * open database.
     */
    /* OurHelper:
     * Created once by DBHelper.getInstance and reused after that; the Context passed on the first
     * call is the one the helper keeps.
     */

    /* hasil:
     * Holds the raw server reply of the most recent call on this instance. Each method clears it
     * first so a failed call does not leave the previous reply behind.
     */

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
                    TruncateFCMToken();
                    for (int i = 0; i < isi.length(); i++) {
                        JSONObject c = isi.getJSONObject(i);
                        email         = c.getString("email");
                        idcluster     = c.getString("idcluster");
                        dom           = c.getString("dom");
                        tokenid       = c.getString("tokenid");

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
     * encrypts it, and wraps it as {"d": ...} before posting. The reply is parsed by
     * ResultCekMultiUnit, whose message ("done" once T_Multi_Unit is rebuilt) is returned.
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
            pesankeluar = ResultCekMultiUnit(callOkhttp.doPostRequest(OurContext, f.URL_SEND_JSON2, jsonStr));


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
