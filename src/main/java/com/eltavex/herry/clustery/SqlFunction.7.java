package com.eltavex.herry.clustery;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;

public class SqlFunction {
    private static DBHelper OurHelper;
    /**
     * Every method depends on this static handle being set and open before it is called.
     */
    public static SQLiteDatabase OurDb;
    /**
     * Every query method writes this shared static, so concurrent callers overwrite each other's
     * SQL text. Each method reads it back right away, which keeps single-threaded use consistent.
     */
    static String Str;
    static Func1 f;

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

    public void TruncateTLogPanic() throws SQLException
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

}
