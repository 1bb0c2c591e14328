package com.eltavex.herry.clustery;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONObject;

public class SqlFunction {

    static Func1 f;
    String hasil = "";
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

}
