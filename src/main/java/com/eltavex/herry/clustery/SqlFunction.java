package com.eltavex.herry.clustery;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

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

}
