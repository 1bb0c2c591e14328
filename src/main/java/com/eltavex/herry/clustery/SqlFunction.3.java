package com.eltavex.herry.clustery;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

public class SqlFunction  {
    /**
     * Must be set before any preference method runs. Every getter and setter calls
     * getSharedPreferences on it directly.
     */
    private static Context OurContext;
    /**
     * Holds the last DDL statement built by BuatTabel. It is shared by all callers because it is
     * static.
     */
    static String Str;
    static TD td;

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
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselectedamount", 0);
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
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselectedamount", 0);
        return td._decrypt2(prefs.getString("nilaivaselectedamount", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * Same pattern as setsaveselectedvaamount, but with a separate file and entry name
     * ("vaselected" / "nilaivaselected").
     */
    public static void setsaveselectedva(String nilai) {
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselected", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaivaselected", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    /**
     * Same precondition as the other getters: the matching setter must have stored a value, or the
     * null default makes toString() throw.
     */
    public static String getsaveselectedva() {
        SharedPreferences prefs = OurContext.getSharedPreferences("vaselected", 0);
        return td._decrypt2(prefs.getString("nilaivaselected", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * The payment method is kept in its own "carabayar" file. The key string passed to td must
     * match the one in getsaveselectedcarabayar.
     */
    public static void setsaveselectedcarabayar(String nilai) {
        SharedPreferences prefs = OurContext.getSharedPreferences("carabayar", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nilaicarabayar", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
    /**
     * Throws NullPointerException if setsaveselectedcarabayar has never been called on this
     * install.
     */
    public static String getsaveselectedcarabayar() {
        SharedPreferences prefs = OurContext.getSharedPreferences("carabayar", 0);
        return td._decrypt2(prefs.getString("nilaicarabayar", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * Stored in the "myfamdom" file. The reader is getsavedomkeluargaku, which uses the same key
     * string.
     */
    public static void setsavedomkeluargaku(String nilai) {
        SharedPreferences varnya = OurContext.getSharedPreferences("myfamdom", 0);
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
        SharedPreferences varnya = OurContext.getSharedPreferences("myfamdom", 0);
        return td._decrypt2(varnya.getString("isimyfamdom", null).toString(),"ENCRYPTION_KEY_PLACEHOLDER");
    }
    /**
     * Encoded value kept in its own "myobjekname" file. Any reader must use the same file name,
     * entry name and key string.
     */
    public static void setsavenamaobjek(String nilai) {
        SharedPreferences varnya = OurContext.getSharedPreferences("myobjekname", 0);
        SharedPreferences.Editor editor = varnya.edit();
        editor.putString("isimyobjekname", td._encrypt2(nilai, "ENCRYPTION_KEY_PLACEHOLDER"));
        editor.apply();
    }
}
