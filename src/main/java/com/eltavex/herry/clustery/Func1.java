/*
 * Static client for the server: URL constants built from one base address, callbacks that save
 * values through SqlFunction setters, form-post helpers, and picture helpers. Every network method
 * ends in send. Most go through post, which uses form to build the jenis and pilihan fields plus
 * numbered p fields, while HttpPostSelect and HttpPostToFcm build their bodies themselves. send
 * posts synchronously on one shared OkHttpClient, and a non-2xx status or any exception becomes
 * "failed". The public wrappers differ only in argument order and field count, so a wrapper's
 * parameter order is the p1..pN order on the wire.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Func1 {
    // Server addresses (see the wire format); the base comes from the clustery.server setting.
    public static final String BASE = System.getProperty("clustery.server", "http://localhost:8765/");
    public static final String URL_SEND_JSON = BASE + "json/1";
    public static final String URL_SEND_JSON2 = BASE + "json/2";
    public static final String URL_SEND_JSON3 = BASE + "json/3";
    public static final String URL_POST_SELECT = BASE + "select";
    public static final String URL_POST_UPDATE_DATA = BASE + "update";
    public static final String URL_POST_SAVE_DATA1 = BASE + "lookup";
    public static final String URL_SEND_MAIL_VIA_CLOUD = BASE + "mail";
    public static final String URL_SEND_FCM_FROM_CLIENT = BASE + "fcm";
    public static final String URL_GET_IMAGE = BASE + "image";
    /**
     * The picture URLs end in "/" so that a file name can be appended directly.
     */
    public static final String URL_SHOW_PICT_FORUM_VIA_PICASSO = BASE + "pict/forum/";
    public static final String URL_SHOW_PICT_JUALSEWA_VIA_PICASSO = BASE + "pict/jualsewa/";
    public static final String URL_SHOW_PICT_PENGADUAN_SARAN_VIA_PICASSO = BASE + "pict/pengaduansaran/";
    public static final String URL_SHOW_PICT_PENGUMUMAN_VIA_PICASSO = BASE + "pict/pengumuman/";
    public static final String URL_DEFAULT_APPS = BASE + "apps/";
    public static final String URL_OFFLINE_CCTV = BASE + "cctv/offline.html";
    public static final String AppIDAdMob = "ca-app-pub-0000000000000000~0000000000";
    public static final String tempimage = "/capjpgfromclustery.jpeg";

    /**
     * One client serves every request, so OkHttp's connection pool and threads are reused rather
     * than created per call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Saved-state callbacks: each writes the values through the SqlFunction setters.
    public static void CP_Proses_Refresh(String nilai) {
        SqlFunction.setsaveprosesrefresh(nilai);
    }

    /**
     * idunit is saved both as the id pelanggan and as the posisi cluster. CP_DETAIL_USER writes
     * posisi cluster again with idcluster, so whichever of the two runs later decides the stored
     * value.
     */
    public static void CP_USER(String user, String idunit) {
        SqlFunction.setsaveuser(user);
        SqlFunction.setsaveidpelanggan(idunit);
        SqlFunction.setsaveposisicluster(idunit);
    }

    public static void CP_DETAIL_USER(String idcluster, String email, String phone, String alamat, String firstname, String lastname) {
        SqlFunction.setsaveposisicluster(idcluster);
        SqlFunction.setsaveemailuser(email);
        SqlFunction.setsavephoneuser(phone);
        SqlFunction.setsavealamatuser(alamat);
        SqlFunction.setsavefirstname(firstname);
        SqlFunction.setsavelastname(lastname);
    }

    public static void CP_Data_Detail_Pelanggan(String va, String nama, String perumahan) {
        SqlFunction.setsaveva(va);
        SqlFunction.setsavenamapelanggan(nama);
        SqlFunction.setsavenamaperumahan(perumahan);
    }

    /**
     * All six parts are stored as the strings given, with no parsing or checking.
     */
    public static void CP_GET_TGL_JAM_SERVER(String tgl, String bulan, String tahun, String namabulan, String namahari, String jam) {
        SqlFunction.setsavetglsvr(tgl);
        SqlFunction.setsaveblnsvr(bulan);
        SqlFunction.setsavethnsvr(tahun);
        SqlFunction.setsavenamabulansvr(namabulan);
        SqlFunction.setsavenamaharisvr(namahari);
        SqlFunction.setsavejamsvr(jam);
    }

    public static void CP_NOTIF_EDOCS(String nilai) {
        SqlFunction.setsavenotifedocs(nilai);
    }

    public static void CP_NOTIF_KOMPLAIN(String nilai) {
        SqlFunction.setsavenotifkomplain(nilai);
    }

    public static void CP_NOTIF_PENGUMUMAN(String nilai) {
        SqlFunction.setsavenotifpengumuman(nilai);
    }

    /**
     * The server's version is kept under separate setters from the client's
     * (CP_APK_CLIENT_VERSION), so both pairs stay stored side by side.
     */
    public static void CP_APK_SERVER_VERSION(String vname, String vcode) {
        SqlFunction.setsaveapkversionserver(vname);
        SqlFunction.setsaveapkversioncodeserver(vcode);
    }

    public static void CP_APK_CLIENT_VERSION(String vname, String vcode) {
        SqlFunction.setsaveapkversion(vname);
        SqlFunction.setsaveapkversioncode(vcode);
    }

    // Form posts: fields jenis, pilihan, p1..pN; the reply text is returned as is, "failed" when the request fails.
    private static FormBody.Builder form(String jenis, String pilihan, String... p) {
        // jenis and pilihan are always sent, even when empty. The numbering starts at 1: form("x",
        // "", a, b) gives jenis=x, pilihan=, p1=a, p2=b.
        FormBody.Builder b = new FormBody.Builder().add("jenis", jenis).add("pilihan", pilihan);
        // With no extra values the loop adds nothing and only the two fixed fields go out. A null
        // value throws while the form is built, which post turns into "failed" before anything is
        // sent.
        for (int i = 0; i < p.length; i++) {
            b.add("p" + (i + 1), p[i]);
        }
        return b;
    }

    private static String send(String url, RequestBody body) throws IOException {
        // execute() blocks the calling thread until the reply arrives, so callers must run off
        // Android's main thread. The try-with-resources closes the response on every path, which
        // releases its connection.
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // Only a 2xx status returns the body, read fully into one string; a status such as 404
            // or 500 discards the body and returns "failed", the same text a failed send gives.
            return response.isSuccessful() ? response.body().string() : "failed";
        }
    }

    /**
     * post catches every exception, including timeouts and a missing network, so callers never see
     * one, only "failed".
     */
    private static String post(String url, String jenis, String pilihan, String... p) {
        try {
            return send(url, form(jenis, pilihan, p).build());
        } catch (Exception e) {
            return "failed";
        }
    }

    /**
     * Unlike the other helpers, this one sends an empty jenis, puts a and b in p1 and p2, and
     * appends flag after them as a named field.
     */
    public static String HttpPostSelect(String url, String flag, String pilihan, String a, String b) {
        try {
            return send(url, form("", pilihan, a, b).add("flag", flag).build());
        } catch (Exception e) {
            return "failed";
        }
    }

    public static String HttpPostToFcm(String url, String formParams) {
        try {
            // formParams goes out exactly as given, so it must already be URL-encoded key=value
            // pairs joined with "&".
            return send(url, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), formParams));
        } catch (Exception e) {
            return "failed";
        }
    }

    /**
     * key goes out as p1 with an empty pilihan, and url comes last, as in the lookups below.
     */
    public static String GetHttpConnectionImage(String key, String jenis, String url) {
        return post(url, jenis, "", key);
    }

    // Lookups (url last): "kosong" or {"isi":[...]}.
    public static String PostCekIDCust1(String a, String jenis, String url) {
        return post(url, jenis, "", a);
    }

    /**
     * This two-value overload sends p1 and p2, while the one-value form sends only p1; Java picks
     * the overload by how many strings come before jenis and url.
     */
    public static String PostCekIDCust1(String a, String b, String jenis, String url) {
        return post(url, jenis, "", a, b);
    }

    public static String PostCekEmail(String a, String jenis, String url) {
        return post(url, jenis, "", a);
    }

    public static String PostCekKomenBelanjaBarangByNoTiket(String notiket, String jenis, String url) {
        return post(url, jenis, "", notiket);
    }

    public static String PostGetFcmPerumahan(String a, String jenis, String url) {
        return post(url, jenis, "", a);
    }

    public static String PostCekUserHasilVoting(String a, String b, String jenis, String url) {
        return post(url, jenis, "", a, b);
    }

    public static String PostAmbilUnitPerumahan(String a, String b, String jenis, String url) {
        return post(url, jenis, "", a, b);
    }

    public static String PostCekMultiUnit(String a, String b, String jenis, String url) {
        return post(url, jenis, "", a, b);
    }

    public static String PostTampilkanKomentarForum(String a, String b, String jenis, String url) {
        return post(url, jenis, "", a, b);
    }

    // Updates and inserts (url first, jenis and pilihan last): "done" on success.
    public static String HttpPostUpdateMultiUnit(String url, String us, String idunit, String jenis, String pilihan) {
        // Every parameter is a String, so swapping two arguments still compiles but sends the
        // values under each other's p numbers. Here us is p1 and idunit is p2.
        return post(url, jenis, pilihan, us, idunit);
    }

    public static String HttpPostInsertJasaAC(String url, String email, String nama, String idcluster, String pesannya,
                                              String status, String responseopr, String responsetime, String tglpesan,
                                              String jampesan, String tipeservis, String jenisac, String kondisiac,
                                              String masalah, String nokonfirmasi, String jenis, String pilihan) {
        // Fourteen values become p1..p14, from email as p1 to nokonfirmasi as p14.
        return post(url, jenis, pilihan, email, nama, idcluster, pesannya, status, responseopr, responsetime, tglpesan,
                jampesan, tipeservis, jenisac, kondisiac, masalah, nokonfirmasi);
    }

    public static String HttpPostUpdateSetting(String url, String usbr, String pdlama, String pdbaru, String perumahan,
                                               String jenis, String pilihan) {
        return post(url, jenis, pilihan, usbr, pdlama, pdbaru, perumahan);
    }

    public static String HttpUpdateDataRekeningClient(String url, String norek, String namabank, String pemilik, String idcust,
                                                      String jenis, String pilihan) {
        return post(url, jenis, pilihan, norek, namabank, pemilik, idcust);
    }

    public static String HttpUpdateKonfirmasiPembayaran(String url, String metodepembayaran, String drinorekening, String dri,
                                                        String kenorekening, String ke, String nominal, String keterangan,
                                                        String tgltransfer, String jamtransfer, String status, String idcust,
                                                        String username, String dom, String cluster, String nokonfirmasi,
                                                        String namapengirim, String deo, String domclosed, String jenis,
                                                        String pilihan) {
        // Eighteen values become p1..p18. For example, nominal is p6, idcust p11 and domclosed
        // p18.
        return post(url, jenis, pilihan, metodepembayaran, drinorekening, dri, kenorekening, ke, nominal, keterangan,
                tgltransfer, jamtransfer, status, idcust, username, dom, cluster, nokonfirmasi, namapengirim, deo, domclosed);
    }

    public static String HttpUpdateKonfirmasiPembayaranDetailPict(String url, String nokonfirmasi, String img1, String img2,
                                                                  String fld1, String fld2, String jenis, String pilihan) {
        // Five values: nokonfirmasi is p1, the two image values are p2 and p3, and fld1 and fld2
        // are p4 and p5.
        return post(url, jenis, pilihan, nokonfirmasi, img1, img2, fld1, fld2);
    }

    public static String HttpInsertFcm(String url, String id, String nilaitoken, String jenis, String pilihan) {
        return post(url, jenis, pilihan, id, nilaitoken);
    }

    public static String HttpInsertSignup(String url, String varcode, String idcluster, String email, String unikid, String pwd,
                                          String mobile, String firstname, String lastname, String idunit, String jenis,
                                          String pilihan) {
        // Nine values: varcode is p1, pwd p5 and idunit p9.
        return post(url, jenis, pilihan, varcode, idcluster, email, unikid, pwd, mobile, firstname, lastname, idunit);
    }

    public static String HttpInsertOTP(String url, String idcluster, String email, String unikid, String jenis, String pilihan) {
        return post(url, jenis, pilihan, idcluster, email, unikid);
    }

    public static String HttpInsertForgotPwd(String url, String id, String unikid, String jenis, String pilihan) {
        return post(url, jenis, pilihan, id, unikid);
    }

    public static String HttpUpdateForgotPwd(String url, String seq, String jenis, String pilihan) {
        // A single value, so only p1 (seq) is sent besides jenis and pilihan.
        return post(url, jenis, pilihan, seq);
    }

    public static String HttpUpdateLogPanic(String url, String opr, String seq, String jenis, String pilihan) {
        return post(url, jenis, pilihan, opr, seq);
    }

    public static String HttpUpdateMobilePhone(String url, String telp, String us, String jenis, String pilihan) {
        // The phone number is p1 and the user p2. HttpUpdateResetPassword below follows the same
        // pattern, with the new password first.
        return post(url, jenis, pilihan, telp, us);
    }

    public static String HttpUpdateResetPassword(String url, String passbaru, String idpelanggan, String jenis, String pilihan) {
        return post(url, jenis, pilihan, passbaru, idpelanggan);
    }

    public static String HttpInsertKomentarBarang(String url, String notiketkomen, String komentar, String emailuser,
                                                  String namauser, String idtransbb, String jenis, String pilihan) {
        // Five values: notiketkomen is p1 and idtransbb p5.
        return post(url, jenis, pilihan, notiketkomen, komentar, emailuser, namauser, idtransbb);
    }

    public static String HttpUpdateFirstLogin(String url, String seq, String jenis, String pilihan) {
        return post(url, jenis, pilihan, seq);
    }

    public static String HttpInsertLogAuthCode(String url, String unikid, String usernya, String jenis, String pilihan) {
        return post(url, jenis, pilihan, unikid, usernya);
    }

    public static String HttpInsertLogUserVersion(String url, String username, String clientversion, String jenis, String pilihan) {
        return post(url, jenis, pilihan, username, clientversion);
    }

    public static String HttpInsertLogSecurity(String url, String email, String nama, String idcluster, String isipesan,
                                               String jenis, String pilihan) {
        return post(url, jenis, pilihan, email, nama, idcluster, isipesan);
    }

    public static String HttpInsertLogPengumumanPerUser(String url, String id, String jenis, String pilihan) {
        return post(url, jenis, pilihan, id);
    }

    public static String HttpInsertHasilVoting(String url, String namaevents, String namacalon, String idpelanggan,
                                               String jenis, String pilihan) {
        // Three values in the order event, candidate, customer id, as p1 to p3.
        return post(url, jenis, pilihan, namaevents, namacalon, idpelanggan);
    }

    public static String HttpInsertLogKomentarKomplainSaran(String url, String notiket, String id, String jenis, String pilihan) {
        return post(url, jenis, pilihan, notiket, id);
    }

    public static String HttpInsertKomentarKomplainSaran(String url, String notiketkomen, String isikomen, String emailuser,
                                                         String namauser, String notiketkomplain, String jenis, String pilihan) {
        // Five values: notiketkomen is p1 and the complaint ticket, notiketkomplain, is p5.
        return post(url, jenis, pilihan, notiketkomen, isikomen, emailuser, namauser, notiketkomplain);
    }

    public static String HttpInsertForum(String url, String idcluster, String namacust, String isinya, String email,
                                         String idtrans, String notiketkomen, String jenis, String pilihan) {
        // Six values: idcluster is p1 and notiketkomen p6.
        return post(url, jenis, pilihan, idcluster, namacust, isinya, email, idtrans, notiketkomen);
    }

    public static String HttpUpdateSignup(String url, String idcluster, String email, String jenis, String pilihan) {
        return post(url, jenis, pilihan, idcluster, email);
    }

    public static String HttpUpdateKonfirmasiJasa(String url, String nokonfirmasi, String opr, String jenis, String pilihan) {
        return post(url, jenis, pilihan, nokonfirmasi, opr);
    }

    // Mails sent through the server: "done.." on success.
    public static String PostMailViaCloud(String url, String isibody, String to, String unikid, String judul,
                                          String tglvalid, String jamvalid, String jenis, String pilihan) {
        // Six values: isibody is p1, and judul travels as p4 here, while the mail helpers below
        // put it at other positions.
        return post(url, jenis, pilihan, isibody, to, unikid, judul, tglvalid, jamvalid);
    }

    public static String PostMailViaCloudBB(String url, String to, String firstname, String idbelanja, String itembelanja,
                                            String namapeminat, String telppeminat, String emailpeminat, String judul,
                                            String idunitpeminat, String jenis, String pilihan) {
        // Nine values: to is p1, judul p8 and idunitpeminat p9.
        return post(url, jenis, pilihan, to, firstname, idbelanja, itembelanja, namapeminat, telppeminat, emailpeminat,
                judul, idunitpeminat);
    }

    public static String PostMailViaCloudKonfirmasi(String url, String to, String judul, String firstname, String nokonfirmasi,
                                                    String metode, String bankasal, String norekasal, String namapengirim,
                                                    String banktujuan, String norektujuan, String tgltransfer,
                                                    String jamtransfer, String keterangan, String nominal, String cluster,
                                                    String idcluster, String jenis, String pilihan) {
        // Sixteen values: to is p1, judul p2, nominal p14 and idcluster p16.
        return post(url, jenis, pilihan, to, judul, firstname, nokonfirmasi, metode, bankasal, norekasal, namapengirim,
                banktujuan, norektujuan, tgltransfer, jamtransfer, keterangan, nominal, cluster, idcluster);
    }

    public static String PostMailViaCloudKonfirmasiAC(String url, String to, String judul, String firstname, String nokonfirmasi,
                                                      String idcluster, String tglpesan, String jampesan, String tipeservis,
                                                      String jenisac, String kondisiac, String masalah, String jenis,
                                                      String pilihan) {
        // Eleven values: to is p1, judul p2 and masalah p11.
        return post(url, jenis, pilihan, to, judul, firstname, nokonfirmasi, idcluster, tglpesan, jampesan, tipeservis,
                jenisac, kondisiac, masalah);
    }

    // Images: picked/captured picture downsampled to at most about 1024 px, and its EXIF rotation.
    public static Bitmap decodeUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first pass only reads the picture's width and height into o and allocates no pixels.
        // It consumes the stream, so a second stream is opened for the real decode.
        o.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, o);
        in.close();

        int scale = 1;
        // The scale doubles until both sides divided by it fit in 1024. For example, 4000x3000
        // goes 1 → 2 (2000x1500) → 4 (1000x750), giving 4; 2048x1536 stops at 2, giving 1024x768.
        while (o.outWidth / scale > 1024 || o.outHeight / scale > 1024) {
            scale *= 2;
        }
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // scale is always a power of two, a value the decoder's inSampleSize uses as is.
        o2.inSampleSize = scale;
        in = context.getContentResolver().openInputStream(uri);
        // decodeStream returns null instead of throwing when the content is not a decodable image,
        // and decodeUri passes that null on.
        Bitmap b = BitmapFactory.decodeStream(in, null, o2);
        in.close();
        return b;
    }

    public static Matrix getMatrix(File f) {
        Matrix m = new Matrix();
        // A 90° turn is always applied first, and each case adds to it: NORMAL gives 90+270 = 360
        // (no net turn), ROTATE_180 gives 90+90 = 180, and ROTATE_270 gives 90+180 = 270. Any
        // other value, including ROTATE_90 or a missing tag (-1), keeps 90.
        m.postRotate(90);
        try {
            ExifInterface exif = new ExifInterface(f.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    m.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.postRotate(180);
                    break;
            }
        } catch (IOException e) {
            // If the EXIF data cannot be read, the matrix still carries the base 90° turn.
            e.printStackTrace();
        }
        return m;
    }
}
