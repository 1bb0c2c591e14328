package com.eltavex.herry.clustery;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each method maps its arguments one-to-one onto the columns of one table and runs one insert or
 * update on the shared static handle. Static and instance methods both use that same handle.
 */
public class SqlFunction {

    /**
     * Must be assigned an open database before any method here runs; every method dereferences it
     * directly and would throw NullPointerException while it is null. All callers share this one
     * handle.
     */
    public static SQLiteDatabase OurDb;

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails, for example on
     * a constraint violation; the failure is not thrown. The same return rule holds for every
     * Insert method below.
     */
    public long InsertTLogPanic(String seq, String EMail, String Nama, String IDCluster, String DOM, String PEsan, String STatus ,String Opr, String ReponseTime, String Fd1, String Fd2, String Fd3, String Fd4){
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
}
