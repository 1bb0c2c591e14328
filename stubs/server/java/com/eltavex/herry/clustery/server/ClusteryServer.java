// Stand-in for the clustery backend (not available): a small HTTP server on this machine, H2 in memory, answering the
// requests as the app's SqlFunction and Func1 send them and replying as their Result* parsers read.
package com.eltavex.herry.clustery.server;

import com.eltavex.herry.clustery.TD;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Answers the app's requests from an H2 database seeded by /clustery-seed.sql. Every action is one
 * entry: family ("json", "select", "lookup", "update") and action name, then SQL and the request
 * fields bound to its parameters ("p1,p2" or "mail"). Updates may list several SQL/fields pairs.
 * An entry without SQL answers "no data". Tests read and change the data with query and exec.
 */
public class ClusteryServer {
    private static final String[] KEYS = {"ENCRYPTION_KEY_PLACEHOLDER", "CRYPTO_KEY_PLACEHOLDER", "YOUR_ENCRYPTION_KEY"};
    private static final String REPLY_KEY = "CRYPTO_KEY_PLACEHOLDER";
    private static final String NO_DATA = "{\"isi\":[{\"statusjson\":\"01\",\"msgjson\":\"tidak ada data\"}]}";
    private static final String OTP_END = "dateadd(minute, 10, localtimestamp)";
    private static final Map<String, String[]> ACTIONS = new HashMap<String, String[]>();
    private static Connection db;

    static {
        // An unknown email still gets aktif 1, so the login goes on to "Email anda belum terdaftar".
        on("json", "get status aktif perumahan", "select coalesce(max(e.aktif), 1) aktif, coalesce(max(e.pesan), '') pesan"
                + " from users u join units n on n.idcust = u.idcluster join estate e on e.perumahan = n.perumahan"
                + " where u.email = ?", "mail");
        on("json", "cek user1 nopass", "select username, idcluster from users where email = ?", "mail");
        on("json", "cek user2 nopass", "select username, idcluster from users where email = ?", "mail");
        on("json", "cek multiunit", "select usernya, idunit, deo, dom, aktif, '' domaktif, '' fld1, '' fld2, '' fld3"
                + " from multiunit where usernya = ?", "mail");
        on("json", "cek flag security", "select idcluster idcust from users where security = 1"
                + " and idcluster in (select idcust from units where idcust = ? or authcode = ?)", "idunit,idunit");
        on("json", "cek first login", "select firstlogin from users where (email = ? or username = ?) and firstlogin = '1'",
                "idunit,idunit");
        on("json", "detail user", "select u.idcluster, u.email, u.phone, n.alamat alamatbyid, u.firstname, u.lastname,"
                + " u.username from users u join units n on n.idcust = u.idcluster where u.email = ?", "mail");
        on("json", "detail user 3", "select n.latitude fld1, n.longitude fld2, '' fld3, '' fld4, u.username"
                + " from users u join units n on n.idcust = u.idcluster"
                + " where u.idcluster = (select idcluster from users where email = ?)", "idunit");
        on("json", "detail vacc user", "select virtualacc, namacust, perumahan from units where idcust = ?", "idunit");
        on("json", "cluster version", "select vcode, vname from version");
        on("json", "tgl jam svr", "select formatdatetime(localtimestamp, 'dd-MM-yyyy') tgl,"
                + " formatdatetime(localtimestamp, 'HH:mm:ss') jam, formatdatetime(localtimestamp, 'MM') bulan,"
                + " formatdatetime(localtimestamp, 'yyyy') tahun, formatdatetime(localtimestamp, 'MMMM', 'id') namabulan,"
                + " formatdatetime(localtimestamp, 'EEEE', 'id') namahari");
        on("json", "get total bayar", "select coalesce(sum(b.total + b.denda), 0) total from bills b"
                + " join users u on u.idcluster = b.idcust where u.email = ? and b.paid = 0", "mail");
        on("json", "get va cust", "select v.idcust, v.vabca, v.vabri, v.vamandiri, v.vapermata, v.vacimb, v.vadanamon,"
                + " v.vabni, v.vahana, v.vamaybank, v.jenis from va_cust v join users u on u.idcluster = v.idcust"
                + " where u.email = ?", "mail");
        on("json", "detail transaksi pelanggan", "select b.idcust, n.namacust, n.idpaket, n.namapaket, b.fee, b.bulan,"
                + " b.namabulan, b.tahun, b.tgltrans, b.paid, b.tglbayar, b.carabayar, b.total, b.denda, b.idtrans,"
                + " n.cluster, n.luastanah, n.virtualacc, n.perumahan from bills b join units n on n.idcust = b.idcust"
                + " where b.idcust = ? order by b.tahun, b.bulan", "idunit");
        on("json", "get panduan bayar", "select seq, bank, jenis, ket, '' deo, '' dom from panduan");
        on("json", "detail pengumuman", "select seq, judul, isi, aktif, jenis from pengumuman where perumahan = ?", "perumahan");
        on("json", "jenis pengumuman", "select distinct jenis from pengumuman where perumahan = ?", "perumahan");
        on("json", "kelompok saran", "select kodekelompok from kelompok_saran");
        on("json", "fcm token", "select f.email, f.idcluster, f.dom, f.tokenid from fcm f"
                + " join units n on n.idcust = f.idcluster where n.perumahan = ? and f.security = 0", "perumahan");
        on("json", "fcm token panic", "select f.email, f.idcluster, f.dom, f.tokenid from fcm f"
                + " join units n on n.idcust = f.idcluster where n.perumahan = ? and f.security = 1", "perumahan");
        // statusvalid is the constant '1' in every row listed, whatever the member's account
        // holds.
        on("json", "list keluargaku", "select u.username, u.email, u.idcluster, '1' statusvalid, u.phone, n.authcode"
                + " from users u join units n on n.idcust = u.idcluster where u.idcluster = ?", "idunit");
        // imgurl is used as it stands: "server" is this server's base address (see serve).
        on("json", "detail ads", "select seq, judul, isi, aktif, jenis, concat(?, 'pict/ads/pict_', seq, '.jpg') imgurl"
                + " from ads_internal where perumahan = ? order by seq", "server,perumahan");
        // insert vendor has no SQL, so rows() finds nothing and always answers the NO_DATA text;
        // the vendor is not stored anywhere.
        none("json", "insert vendor");

        on("lookup", "cek email1", "select username from users where email = ?", "p1");
        on("lookup", "cek email2", "select username from users where email = ?", "p1");
        on("lookup", "cek email3", "select email from users where email = ?", "p1");
        on("lookup", "cek idcust1", "select idcust, perumahan from units where authcode = ?", "p1");
        on("lookup", "cek seq forgot pwd", "select seq from otp where unikid = ? and email = ? and jenis = 'forgot'"
                + " and used = 0", "p1,p2");
        on("lookup", "cek seq first login", "select seq, unikid verifcode,"
                + " case when batas < localtimestamp then 'lewat' else 'aktif' end statusotp,"
                + " formatdatetime(batas, 'dd-MM-yyyy') tglbataswaktu, formatdatetime(batas, 'HH:mm:ss') jambataswaktu"
                + " from otp where email = ? or email in (select email from users where username = ?)"
                + " order by seq desc limit 1", "p1,p1");

        on("update", "masukkan fcm", "merge into fcm (email, security, idcluster, tokenid, dom) key (email, security)"
                + " values (?, 0, (select idcluster from users where email = ?), ?, localtimestamp)", "p1,p1,p2");
        on("update", "masukkan fcm security", "merge into fcm (email, security, idcluster, tokenid, dom) key (email, security)"
                + " values (?, 1, (select idcluster from users where email = ?), ?, localtimestamp)", "p1,p1,p2");
        on("update", "masukkan signup", "insert into users (email, username, idcluster, password, firstname, lastname, phone,"
                + " firstlogin) values (?, ?, ?, ?, ?, ?, ?, '1')", "p3,p3,p2,p5,p7,p8,p6",
                "insert into multiunit (usernya, idunit, aktif) values (?, ?, 1)", "p3,p2",
                "insert into otp (email, idcluster, unikid, jenis, batas) values (?, ?, ?, 'signup', " + OTP_END + ")",
                "p3,p2,p4");
        on("update", "masukkan otp", "insert into otp (email, idcluster, unikid, jenis, batas)"
                + " values (?, ?, ?, 'otp', " + OTP_END + ")", "p2,p1,p3");
        on("update", "masukkan forgot pwd", "insert into otp (email, unikid, jenis, batas)"
                + " values (?, ?, 'forgot', " + OTP_END + ")", "p1,p2");
        on("update", "update forgot pwd", "update otp set used = 1 where seq = ?", "p1");
        on("update", "update reset password", "update users set password = ? where email = ?", "p1,p2");
        on("update", "update first login", "update users set firstlogin = '0' where email = (select email from otp"
                + " where seq = ?)", "p1", "update otp set used = 1 where seq = ?", "p1");
        on("update", "masukkan log user version", "insert into log_version (username, clientversion) values (?, ?)", "p1,p2");

        // Voting and the AC-service orders (Jasa Tukang)
        on("select", "kelompok voting", "select namaevents, status from voting_event where perumahan = ?", "p1");
        on("select", "calon voting", "select namaevents, namacalon, visimisi, ket from voting_calon where perumahan = ?", "p1");
        on("select", "hasil voting", "select h.namaevents, h.namacalon, h.idcust, n.namacust, h.dom from voting_hasil h"
                + " join units n on n.idcust = h.idcust where h.idcust = ?", "p2");
        on("lookup", "cek user hasil voting", "select seq from voting_hasil where idcust = ? and namaevents = ?", "p1,p2");
        on("update", "masukkan hasil voting", "insert into voting_hasil (namaevents, namacalon, idcust) values (?, ?, ?)",
                "p1,p2,p3");
        on("select", "hasil pembayaran jasa", "select j.seq, j.email, j.nama, j.idcluster, j.pesan, j.status, j.responseopr,"
                + " j.responsetime, j.tglpesan, j.jampesan, j.tipeservis, j.jenisac, j.kondisiac, j.masalah, j.nokonfirmasi"
                + " from jasa_ac j join units n on n.idcust = j.idcluster where n.perumahan = ?", "p2");
        // Announcements, documents and the inbox.
        on("json", "trans edoc", "select judul, ket, link, deo, dom from edoc where perumahan = ?", "perumahan");
        // What the unit has not read yet; Pengumuman, PengumumanFragment ("berita") and EDocs ("edoc") record the read.
        on("json", "log pengumuman", "select p.judul, p.isi from pengumuman p join units n on n.perumahan = p.perumahan"
                + " where n.idcust = ? and not exists (select 1 from berita_dibaca d where d.jenis = 'berita'"
                + " and d.seq = p.seq and d.idcust = n.idcust)", "idunit");
        on("json", "log edocs", "select e.judul, e.ket from edoc e join units n on n.perumahan = e.perumahan"
                + " where n.idcust = ? and not exists (select 1 from berita_dibaca d where d.jenis = 'edoc'"
                + " and d.seq = e.seq and d.idcust = n.idcust)", "idunit");
        on("update", "masukkan log berita user", "merge into berita_dibaca (jenis, seq, idcust) key (jenis, seq, idcust)"
                + " select 'berita', p.seq, n.idcust from pengumuman p join units n on n.perumahan = p.perumahan"
                + " where ? = 'berita' and n.idcust = ?", "pilihan,p1",
                "merge into berita_dibaca (jenis, seq, idcust) key (jenis, seq, idcust)"
                + " select 'edoc', e.seq, n.idcust from edoc e join units n on n.perumahan = e.perumahan"
                + " where ? = 'edoc' and n.idcust = ?", "pilihan,p1");
        on("json", "show log notif fcm", "select jenis, tgl, jam, dari, isi from notif_log where email = ?"
                + " order by seq desc", "mail");
        // Settings, units, family, vehicles: password, mobile number, add or switch a unit, vehicles and their gate log.
        on("update", "udt pwd", "update users set password = ? where email = ? and password = ?", "p3,p1,p2");
        on("update", "update user detail mobile phone", "update users set phone = ? where email = ?", "p1,p2");
        on("lookup", "cek idunit perumahan", "select idcust from units where idcust = ? and perumahan = ?", "p1,p2");
        on("update", "insert multiunit", "insert into multiunit (usernya, idunit, aktif) values (?, ?, 0)", "p1,p2");
        on("update", "update multiunit", "update multiunit set aktif = case when idunit = ? then 1 else 0 end"
                + " where usernya = ?", "p2,p1");
        on("select", "detail kendaraan", "select idcust, namakendaraan, nopol, jenis, nokartu from kendaraan"
                + " where idcust = ?", "p2");
        on("select", "log detail kendaraan", "select idcust, nopol, nokartu, tgl, jam, statusgate, pintu"
                + " from log_kendaraan where idcust = ? order by seq", "p2");
        // Bills and payments: the estate's and the resident's bank accounts, payment confirmations, arrears.
        on("json", "rek bank pengelola", "select seq, namabank, cabang, norek, atasnama from rek_pengelola"
                + " where perumahan = ? order by seq", "perumahan");
        on("json", "rek bank usr", "select seq, namabank, norek, pemilik, idcust from rek_client where idcust = ?", "idunit");
        on("update", "masukkan rek client", "merge into rek_client (norek, namabank, pemilik, idcust) key (norek)"
                + " values (?, ?, ?, ?)", "p1,p2,p3,p4");
        on("json", "post konfirmasi pembayaran", "insert into konfirmasi (nokonfirmasi, metodepembayaran, drinorekening, dri,"
                + " kenorekening, ke, nominal, keterangan, tgltransfer, jamtransfer, status, idcust, username, unitcluster,"
                + " namapengirim, img1) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "nokonfirmasi,metodepembayaran,drinorekening,dri,kenorekening,ke,nominal,keterangan,tgltransfer,"
                + "jamtransfer,status,idcust,username,unitcluster,namapengirim,img1");
        on("json", "hasil pembayaran", "select seq, metodepembayaran, drinorekening, dri, kenorekening, ke, nominal, keterangan,"
                + " tgltransfer, jamtransfer, status, idcust, username, unitcluster cluster, '' dom, nokonfirmasi, namapengirim"
                + " from konfirmasi where idcust = ? order by seq", "idunit");
        on("select", "penunggak ipl", "select n.idcust, n.namacust, n.cluster, n.namapaket, count(*) jmlbulan,"
                + " sum(b.total + b.denda) jmlnilai from bills b join units n on n.idcust = b.idcust"
                + " where n.perumahan = ? and b.paid = 0 group by n.idcust, n.namacust, n.cluster, n.namapaket"
                + " order by n.idcust", "p1");
        // Residents' ads (Iklan Warga): the list, a new ad with its picture (isi, Base64), comments, the seller's name and mail.
        String komen = "select k.seq, a.seq seqbelanja, k.idtrans idtransbelanja, k.notiket notiketkomenbelanja, k.isi,"
                + " k.idcust idcustkomen, k.namacust namacustkomen, k.deo, k.dom, 'aktif' status"
                + " from ads_komen k join ads a on a.idtrans = k.idtrans";
        // Withdrawn (aktif 0) ads, complaints and threads are no longer listed; the "not aktif" actions answer them.
        on("json", "list idtrans belanja", "select idtrans, namabarang, seq from ads where perumahan = ? and aktif = 1"
                + " order by seq", "perumahan");
        on("json", "belanja barang not aktif", "select idtrans from ads where perumahan = ? and aktif = 0", "perumahan");
        // rateidcust is the constant 8 in every row; it is not derived from any stored rating.
        on("json", "insert idtrans belanja", "select idtrans, idcust, namacust, namagambar1, namabarang, hargabarang, ket,"
                + " jenisbarang, tipebarang, status, 8 rateidcust, deo, dom, email, phone from ads"
                + " where locate('''''' || idtrans || '''''', ?) > 0 order by seq", "idtrans"); // list ''id1'', ''id2''
        on("json", "post belanja", "insert into ads (idtrans, perumahan, idcust, namacust, namagambar1, namabarang,"
                + " hargabarang, ket, jenisbarang, tipebarang, status, email, phone, deo)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "id,perumahan,idcust,namacust,namagbr,namabrg,hargabrg,ket,jenisbrg,tipebrg,status,email,phone,mail",
                "insert into pict (kind, id, img) select 'jualsewa', cast(seq as varchar), cast(? as varbinary) from ads"
                + " where idtrans = ?", "64:isi,id");
        on("json", "komen belanja", komen + " where a.perumahan = ? order by k.seq", "perumahan");
        on("update", "masukkan komentar belanja barang", "insert into ads_komen (idtrans, notiket, isi, idcust, namacust,"
                + " deo) values (?, ?, ?, (select idcluster from users where email = ?), ?, ?)", "p5,p1,p2,p3,p4,p3");
        on("lookup", "cek komen belanja barang by notiket", komen + " where k.notiket = ?", "p1");
        on("lookup", "cek email tujuan", "select email from ads where idtrans = ?", "p1");
        on("lookup", "cek nama tujuan", "select u.firstname from ads a join users u on u.email = a.email"
                + " where a.idtrans = ?", "p1");
        on("lookup", "cek nama peminat", "select firstname, phone mobilephone from users where username = ?", "p1");
        // Panic button, guards' alerts, e-patrol, attendance.
        String ofEstate = " join users u on u.email = p.email join units n on n.idcust = u.idcluster where n.perumahan = ?";
        on("update", "masukkan log security", "insert into panic_log (email, nama, idcluster, pesan) values (?, ?, ?, ?)",
                "p1,p2,p3,p4");
        on("json", "log panic", "select p.seq, p.email, p.nama, p.idcluster, formatdatetime(p.dom, 'dd-MM-yyyy HH:mm:ss') dom,"
                + " p.pesan, p.status, p.responseopr, p.responsetime, '' fd1, '' fd2, '' fd3, '' fd4 from panic_log p"
                + ofEstate, "perumahan");
        on("json", "log panic detail", "select distinct u.email, u.firstname nama, u.idcluster, u.phone mobilephone,"
                + " n.authcode from panic_log p" + ofEstate + " and p.status = 'open'", "perumahan");
        on("update", "update log panic", "update panic_log set status = 'closed', responseopr = ?,"
                + " responsetime = localtimestamp where seq = ?", "p1,p2");
        on("lookup", "get fcm token", "select f.email, f.idcluster, f.dom, f.tokenid from fcm f"
                + " join units n on n.idcust = f.idcluster where n.perumahan = ?", "p1");
        on("json", "tag epatrol", "select nama, latitude, longitude, cluster, perumahan, '' deo, '' dom, nourut, qrcode"
                + " from pos_patrol where perumahan = ?", "perumahan");
        on("json", "detail area", "select area, nama namatag, opr, '' dom from pos_patrol where perumahan = ?", "perumahan");
        on("json", "post patrol", "insert into patrol (notiket, namatag, qrcode, idcust, namacust, isi, email, latitude,"
                + " longitude) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "notiket,namatagpatrol,qrcodetagpatrol,idcust,namacust,isi,deo,latitude,longitude");
        on("json", "post patrol log", "insert into patrol_log (notiket, jenislog, email) values (?, ?, ?)",
                "notiket,jenislog,mail");
        on("json", "cek absensi", "select seq seqabsen, jenis from absensi where email = ? and jenis = ?"
                + " and cast(waktu as date) = current_date", "mail,jenis");
        on("json", "post absensi", "insert into absensi (email, jenis, latitude, longitude) values (?, ?, ?, ?)",
                "mail,jenis,latitude,longitude");

        // Complaints, suggestions and the forum. Ticket lists come as ''A'', ''B'' (quotes doubled).
        String inList = "locate(concat('''''', notiket, ''''''), ?) > 0";
        String forumRow = "select seq, '' jenis, '' kodekelompok, idcust, namacust, deo, doe, dom, notiket, isi, status,"
                + " notiketdetail, header, '' parent, '' fld1, '' fld2, '' fld3, '' fld4 from forum";
        String now = "formatdatetime(localtimestamp, 'dd-MM-yyyy HH:mm:ss')";
        on("json", "list notiket", "select notiket, status from saran where perumahan = ? and lower(jenis) = lower(?)"
                + " and aktif = 1", "perumahan,jenis");
        on("json", "komplain saran not aktif", "select notiket from saran where perumahan = ? and lower(jenis) = lower(?)"
                + " and aktif = 0", "perumahan,jenis");
        on("json", "insert notiket", "select seq, jenis, kodekelompok, idcust, namacust, isi, notiket, status from saran"
                + " where " + inList, "notiket");
        on("json", "komen saran", "select k.seq, s.seq seqkomplainsaran, s.notiket notiketkomplainsaran, k.notiketkomen,"
                + " k.isi, s.idcust idcustkomplain, s.namacust namacustkomplain, k.idcustkomen, k.namacustkomen, k.deo,"
                + " k.dom, k.status, k.idunitkomen from komen_saran k join saran s on s.notiket = k.notiket"
                + " where s.perumahan = ? order by k.seq", "perumahan");
        on("json", "geotag pengaduan", "select g.seq, s.seq seqkomplainsaran, s.notiket notiketkomplainsaran, g.latitude,"
                + " g.longitude, g.judul, g.ket, g.deo, g.dom, s.idcust from geotag g join saran s on s.notiket = g.notiket"
                + " where s.perumahan = ?", "perumahan");
        on("json", "log komplain saran", "select s.notiket, s.idcust, s.jenis, s.kodekelompok, s.deo from saran s"
                + " join units n on n.perumahan = s.perumahan where n.idcust = ? and not exists"
                + " (select 1 from komplain_dibaca d where d.notiket = s.notiket and d.idcust = n.idcust)", "idunit");
        on("json", "list notiket forum", "select notiket from forum where perumahan = ? and header = 'yes' and aktif = 1",
                "perumahan");
        on("json", "forum not aktif", "select notiket from forum where perumahan = ? and header = 'yes' and aktif = 0",
                "perumahan");
        on("json", "insert notiket forum", forumRow + " where header = 'yes' and " + inList, "notiket");
        on("json", "list notiket forum detail", "select distinct notiket from forum where perumahan = ? and header = 'no'",
                "perumahan");
        on("json", "insert notiket forum detail", forumRow + " where header = 'no' and " + inList + " order by seq",
                "notiket");
        on("json", "post forum", "insert into forum (perumahan, idcust, namacust, deo, doe, dom, notiket, isi, header)"
                + " values (?, ?, ?, ?, " + now + ", " + now + ", ?, ?, 'yes')", "perumahan,idcust,namacust,deo,notiket,isi",
                "insert into pict (kind, id, img) select 'forum', cast(seq as varchar), cast(? as varbinary) from forum"
                + " where notiket = ? and header = 'yes'", "64:filegbr,notiket");
        on("lookup", "get komen forum", forumRow + " where perumahan = ? and notiket = ? and header = 'no' order by seq",
                "p1,p2");
        on("update", "masukkan log komplain saran", "insert into komplain_dibaca (notiket, idcust) values (?, ?)", "p1,p2");
        on("update", "masukkan komentar komplain saran", "insert into komen_saran (notiket, notiketkomen, isi, idcustkomen,"
                + " namacustkomen, idunitkomen, deo, dom) values (?, ?, ?, ?, ?, (select idcluster from users where email = ?),"
                + " ?, " + now + ")", "p5,p1,p2,p3,p4,p3,p3");
        on("update", "masukkan komentar forum", "insert into forum (perumahan, idcust, namacust, deo, doe, dom, notiket, isi,"
                + " notiketdetail, header) values ((select perumahan from units where idcust = ?), ?, ?, ?, " + now + ", "
                + now + ", ?, ?, ?, 'no')", "p1,p1,p2,p4,p5,p3,p6");
    }

    private static void on(String family, String action, String... sqlAndFields) {
        ACTIONS.put(family + ":" + action, sqlAndFields);
    }

    private static void none(String family, String... actions) {
        for (String action : actions) {
            on(family, action);
        }
    }

    /** Starts the server once per JVM and returns its base address (also in System property "clustery.server"). */
    public static synchronized String start() {
        String base = System.getProperty("clustery.server");
        if (base != null) {
            return base;
        }
        try {
            // All data sits in an in-memory H2 database filled from clustery-seed.sql when start
            // first runs; DB_CLOSE_DELAY=-1 keeps it while the JVM lives, and every change is lost
            // when the JVM ends.
            db = DriverManager.getConnection("jdbc:h2:mem:clustery;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
            exec("runscript from 'classpath:/clustery-seed.sql'");
            // Listens only on the loopback address, on a port the system picks (port 0), so only
            // this machine reaches it; the chosen port goes into the base address below.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                public void handle(HttpExchange ex) throws IOException {
                    serve(ex);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "clustery-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("clustery.server", base);
            return base;
        } catch (Exception e) {
            throw new IllegalStateException("clustery server did not start", e);
        }
    }

    /** Rows of a select, each column label (lower case) to its text ("" for NULL). */
    public static synchronized List<Map<String, String>> query(String sql, Object... params) throws SQLException {
        PreparedStatement st = db.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            ResultSet rs = st.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    String value = rs.getString(c);
                    row.put(md.getColumnLabel(c), value == null ? "" : value);
                }
                rows.add(row);
            }
            return rows;
        } finally {
            st.close();
        }
    }

    /** Runs an insert, update or other statement and returns its update count. */
    public static synchronized int exec(String sql, Object... params) throws SQLException {
        PreparedStatement st = db.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            st.execute();
            return st.getUpdateCount();
        } finally {
            st.close();
        }
    }

    /** The code (unikid) of the last mail recorded for this address, or null. */
    public static String lastMailTo(String email) throws SQLException {
        List<Map<String, String>> rows = query("select unikid from mail_log where sent_to = ? order by seq desc limit 1", email);
        return rows.isEmpty() ? null : rows.get(0).get("unikid");
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.startsWith("json/")) {
                JSONObject outer = new JSONObject(body);
                String inner = outer.getString("d");
                if (!path.equals("json/3")) {
                    inner = null;
                    for (int i = 0; i < KEYS.length && inner == null; i++) {
                        inner = TD._decrypt2(outer.getString("d"), KEYS[i]);
                    }
                }
                JSONObject req = new JSONObject(inner);
                Map<String, String> in = new HashMap<String, String>();
                for (Iterator<String> keys = req.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    in.put(key, req.optString(key));
                }
                in.put("server", System.getProperty("clustery.server"));
                send(ex, 200, "text/plain; charset=utf-8", TD._encrypt2(rows("json", in.get("pilihan"), in), REPLY_KEY).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("select") || path.equals("lookup")) {
                Map<String, String> in = form(body, true);
                String action = path.equals("select") ? in.get("pilihan") : in.get("jenis");
                send(ex, 200, "text/plain; charset=utf-8", rows(path, action, in).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("update")) {
                send(ex, 200, "text/plain; charset=utf-8", update(form(body, true)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("mail")) {
                Map<String, String> in = form(body, true);
                // PostMailViaCloud sends isibody, to, unikid, judul, tglvalid, jamvalid; the other mail kinds start with to.
                boolean plain = in.containsKey("p6") && !in.containsKey("p7");
                // No mail is sent: the request is only written to mail_log, where lastMailTo finds
                // the newest unikid for an address; only a plain body keeps its title, code and
                // text, other kinds keep just the recipient p1 and the raw field map.
                exec("insert into mail_log (sent_to, judul, unikid, body, jenis, fields) values (?, ?, ?, ?, ?, ?)",
                        in.get(plain ? "p2" : "p1"), plain ? in.get("p4") : "", plain ? in.get("p3") : "",
                        plain ? in.get("p1") : "", in.get("jenis"), in.toString());
                send(ex, 200, "text/plain; charset=utf-8", "done..".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("fcm")) {
                Map<String, String> in = form(body, false);
                // No push notification is delivered; the form fields, left undecoded, are only
                // stored in push_log and the reply is always "done".
                exec("insert into push_log (tokentujuan, isibody, head, jenis, sent_to, sent_from) values (?, ?, ?, ?, ?, ?)",
                        in.get("tokentujuan"), in.get("isibody"), in.get("head"), in.get("jenis"), in.get("to"), in.get("from"));
                send(ex, 200, "text/plain; charset=utf-8", "done".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("image")) {
                Map<String, String> in = form(body, true);
                byte[] img = picture(in.get("jenis"), in.get("p1"));
                // Only pictures in the pict table (from post belanja, post forum or the seed) are
                // found; any other kind or id gets the text "tidak ada gbr".
                String reply = img == null ? "tidak ada gbr" : Base64.getEncoder().encodeToString(img);
                send(ex, 200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("pict/") && path.split("/").length == 3) {
                String[] part = path.split("/");
                byte[] img = picture(part[1], part[2].replaceAll("^pict_|\\.jpg$", ""));
                // A path like pict/ads/pict_3.jpg, as detail ads builds it, looks up kind "ads"
                // and id "3"; with no stored picture the answer is 404 with an empty body.
                send(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
            } else if (path.equals("cctv/offline.html")) {
                // Every camera request to this path gets the same fixed offline page; no stream is
                // served.
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><p>Kamera sedang offline.</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                System.err.println("ClusteryServer: no such path /" + path);
                // Any path this server does not imitate gets an empty 404 and a line on stderr.
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            System.err.println("ClusteryServer: /" + path + " failed: " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Reply of a json/select/lookup action: rows as {"isi":[...]}, or "no data" (json) / "kosong". */
    private static String rows(String family, String action, Map<String, String> in) throws Exception {
        String[] q = ACTIONS.get(family + ":" + action);
        boolean json = family.equals("json");
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        if (q == null) {
            System.err.println("ClusteryServer: unknown " + family + " action '" + action + "'");
        } else if (q.length > 0 && q[0].startsWith("select")) {
            rows = query(q[0], fields(q, 1, in));
        } else if (q.length > 0 && run(q, in) > 0) {
            rows = Collections.<Map<String, String>>singletonList(new HashMap<String, String>());
        }
        if (rows.isEmpty()) {
            return json ? NO_DATA : "kosong";
        }
        JSONArray isi = new JSONArray();
        for (Map<String, String> row : rows) {
            JSONObject o = new JSONObject(row);
            if (json) {
                o.put("statusjson", "00").put("msgjson", "ok");
            }
            isi.put(o);
        }
        return new JSONObject().put("isi", isi).toString();
    }

    /** Reply of an update action: "done" when its statements changed rows, else the error text. */
    private static String update(Map<String, String> in) {
        String[] q = ACTIONS.get("update:" + in.get("jenis"));
        if (q == null) {
            System.err.println("ClusteryServer: unknown update action '" + in.get("jenis") + "'");
            return "aksi tidak dikenal: " + in.get("jenis");
        }
        int changed = 0;
        try {
            for (int i = 0; i < q.length; i += 2) {
                changed += exec(q[i], fields(q, i + 1, in));
            }
        } catch (SQLException e) {
            return e.getMessage();
        }
        if (changed == 0 && in.get("jenis").equals("udt pwd")) {
            return "pd salah";
        }
        return changed > 0 ? "done" : "data tidak ditemukan";
    }

    /** Runs each SQL/fields pair of an action and returns the rows they changed. */
    private static int run(String[] q, Map<String, String> in) throws SQLException {
        int changed = 0;
        for (int i = 0; i < q.length; i += 2) {
            changed += exec(q[i], fields(q, i + 1, in));
        }
        return changed;
    }

    private static Object[] fields(String[] q, int at, Map<String, String> in) {
        if (at >= q.length || q[at].isEmpty()) {
            return new Object[0];
        }
        String[] names = q[at].split(",");
        Object[] values = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            // "64:name" binds the bytes of a Base64 field (a picture).
            String value = in.get(names[i].replaceFirst("^64:", ""));
            values[i] = value == null ? "" : names[i].startsWith("64:") ? Base64.getDecoder().decode(value) : value;
        }
        return values;
    }

    private static byte[] picture(String kind, String id) throws SQLException {
        synchronized (ClusteryServer.class) {
            PreparedStatement st = db.prepareStatement("select img from pict where kind = ? and id = ?");
            try {
                st.setString(1, kind);
                st.setString(2, id);
                ResultSet rs = st.executeQuery();
                return rs.next() ? rs.getBytes(1) : null;
            } finally {
                st.close();
            }
        }
    }

    private static Map<String, String> form(String body, boolean encoded) throws IOException {
        Map<String, String> in = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                in.put(encoded ? URLDecoder.decode(key, "UTF-8") : key, encoded ? URLDecoder.decode(value, "UTF-8") : value);
            }
        }
        return in;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }
}
