-- Stand-in for the clustery backend (not available): schema and seed data of the stand-in server (H2).

create table estate (perumahan varchar primary key, aktif int, pesan varchar);
create table units (idcust varchar primary key, namacust varchar, perumahan varchar, cluster varchar,
    alamat varchar, virtualacc varchar, authcode varchar, luastanah int, idpaket varchar, namapaket varchar,
    latitude varchar, longitude varchar);
create table users (email varchar primary key, username varchar, idcluster varchar, password varchar,
    firstname varchar, lastname varchar, phone varchar, security int default 0, firstlogin varchar default '0');
create table multiunit (usernya varchar, idunit varchar, aktif int, deo varchar default '', dom varchar default '');
create table otp (seq int auto_increment primary key, email varchar, idcluster varchar, unikid varchar,
    jenis varchar, batas timestamp, used int default 0);
create table bills (idtrans varchar primary key, idcust varchar, bulan int, namabulan varchar, tahun varchar,
    fee int, denda int, total int, tgltrans varchar, paid int, tglbayar varchar, carabayar varchar);
create table version (vcode int, vname varchar);
create table fcm (email varchar, idcluster varchar, tokenid varchar, security int, dom timestamp);
create table pengumuman (seq int primary key, perumahan varchar, judul varchar, isi varchar, aktif int, jenis varchar);
create table kelompok_saran (kodekelompok varchar);
create table panduan (seq int primary key, bank varchar, jenis varchar, ket varchar);
create table pict (kind varchar, id varchar, img varbinary);
create table log_version (username varchar, clientversion varchar, waktu timestamp default localtimestamp);
create table mail_log (seq int auto_increment primary key, sent_to varchar, judul varchar, unikid varchar,
    body varchar, jenis varchar, fields varchar, waktu timestamp default localtimestamp);
create table push_log (seq int auto_increment primary key, tokentujuan varchar, isibody varchar, head varchar,
    jenis varchar, sent_to varchar, sent_from varchar, waktu timestamp default localtimestamp);

insert into estate values ('Griya Asri', 1, '');
insert into units values
    ('GA-A01', 'Budi Santoso', 'Griya Asri', 'Cluster Melati', 'Jl. Melati A-01', '8808100000001', 'AUTH-A01', 120,
     'IPL-120', 'IPL Tipe 120', '-6.300100', '106.650200'),
    ('GA-A02', 'Siti Aminah', 'Griya Asri', 'Cluster Melati', 'Jl. Melati A-02', '8808100000002', 'AUTH-A02', 90,
     'IPL-90', 'IPL Tipe 90', '-6.300150', '106.650250'),
    ('GA-SEC1', 'Pos Satpam', 'Griya Asri', 'Cluster Melati', 'Pos Jaga Utama', '', 'AUTH-SEC1', 0,
     '', '', '-6.300000', '106.650000');
insert into users (email, username, idcluster, password, firstname, lastname, phone, security) values
    ('budi@example.com', 'budi@example.com', 'GA-A01', 'rahasia1', 'Budi', 'Santoso', '081200000001', 0),
    ('satpam@example.com', 'satpam@example.com', 'GA-SEC1', 'rahasia2', 'Joko', 'Satpam', '081200000009', 1);
insert into multiunit (usernya, idunit, aktif) values ('budi@example.com', 'GA-A01', 1), ('satpam@example.com', 'GA-SEC1', 1);
insert into bills values
    ('IPL-GA-A01-202501', 'GA-A01', 1, 'Januari', '2025', 350000, 0, 350000, '01-01-2025', 1, '05-01-2025', 'VA BCA'),
    ('IPL-GA-A01-202502', 'GA-A01', 2, 'Februari', '2025', 350000, 0, 350000, '01-02-2025', 1, '04-02-2025', 'VA BCA'),
    ('IPL-GA-A01-202503', 'GA-A01', 3, 'Maret', '2025', 350000, 25000, 350000, '01-03-2025', 0, '', ''),
    ('IPL-GA-A01-202504', 'GA-A01', 4, 'April', '2025', 350000, 0, 350000, '01-04-2025', 0, '', '');
insert into version values (1, '1.0');
insert into fcm values ('satpam@example.com', 'GA-SEC1', 'token-satpam', 1, localtimestamp);
insert into pengumuman values (1, 'Griya Asri', 'Kerja bakti', 'Kerja bakti hari Minggu pukul 07.00 di taman cluster.', 1, 'Umum');
insert into kelompok_saran values ('Kebersihan'), ('Keamanan'), ('Fasilitas');
insert into panduan values (1, 'BCA', 'ATM', 'Pilih Transfer, Virtual Account, lalu masukkan nomor VA Anda.');

-- Voting and the AC-service orders (Jasa Tukang)
create table voting_event (namaevents varchar, perumahan varchar, status varchar);
create table voting_calon (namaevents varchar, perumahan varchar, namacalon varchar, visimisi varchar, ket varchar);
create table voting_hasil (seq int auto_increment primary key, namaevents varchar, namacalon varchar, idcust varchar,
    dom timestamp default localtimestamp);
create table jasa_ac (seq int auto_increment primary key, email varchar, nama varchar, idcluster varchar, pesan varchar,
    status varchar, responseopr varchar, responsetime varchar, tglpesan varchar, jampesan varchar, tipeservis varchar,
    jenisac varchar, kondisiac varchar, masalah varchar, nokonfirmasi varchar);
insert into voting_event values ('Pemilihan Ketua RT 2025', 'Griya Asri', 'aktif');
insert into voting_calon values
    ('Pemilihan Ketua RT 2025', 'Griya Asri', 'Ahmad Fauzi', 'Lingkungan bersih dan aman.', 'Warga Blok A'),
    ('Pemilihan Ketua RT 2025', 'Griya Asri', 'Dewi Lestari', 'Taman bermain dan ronda malam.', 'Warga Blok B');
insert into jasa_ac (email, nama, idcluster, pesan, status, responseopr, responsetime, tglpesan, jampesan, tipeservis,
    jenisac, kondisiac, masalah, nokonfirmasi) values
    ('budi@example.com', 'Budi Santoso', 'GA-A01', '', 'open', '', '', '10-05-2025', '09:00', 'Cuci AC', 'Split 1 PK',
     'Kurang dingin', 'AC kurang dingin dan berisik.', 'AC-0001'),
    ('budi@example.com', 'Budi Santoso', 'GA-A01', '', 'proses', 'Teknisi', '02-04-2025 10:00', '03-04-2025', '13:00',
     'Isi Freon', 'Split 1.5 PK', 'Tidak dingin', 'AC tidak dingin sama sekali.', 'AC-0002');
-- Announcements, documents and the inbox.
create table edoc (seq int primary key, perumahan varchar, judul varchar, ket varchar, link varchar, deo varchar,
    dom varchar);
create table notif_log (seq int auto_increment primary key, email varchar, jenis varchar, tgl varchar, jam varchar,
    dari varchar, isi varchar);
insert into edoc values
    (1, 'Griya Asri', 'Tata tertib warga', 'Aturan lingkungan Griya Asri', 'http://localhost/edoc/tata-tertib.pdf',
     'pengelola', '2025-01-10 09:00:00'),
    (2, 'Griya Asri', 'Jadwal iuran IPL', 'Besaran dan jatuh tempo IPL 2025', 'http://localhost/edoc/iuran-ipl.pdf',
     'pengelola', '2025-01-05 09:00:00');
insert into notif_log (email, jenis, tgl, jam, dari, isi) values
    ('budi@example.com', 'Pengumuman', '2025-03-01', '10:15:00', 'Pengelola', 'Kerja bakti hari Minggu pukul 07.00.');
-- pict_1.jpg of announcement 1: a 4x4 PNG.
insert into pict values ('pengumuman', '1', X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA6390EB780A470CC4710075C218B16A87D5B30000000049454E44AE426082');
-- Settings, units, family, vehicles: a family member of unit GA-A01, its vehicles and their gate log.
create table kendaraan (idcust varchar, namakendaraan varchar, nopol varchar, jenis varchar, nokartu varchar);
create table log_kendaraan (seq int auto_increment primary key, idcust varchar, nopol varchar, nokartu varchar,
    tgl varchar, jam varchar, statusgate varchar, pintu varchar);
insert into users (email, username, idcluster, password, firstname, lastname, phone, security) values
    ('ani@example.com', 'ani@example.com', 'GA-A01', 'rahasia3', 'Ani', 'Santoso', '081200000002', 0);
insert into kendaraan values ('GA-A01', 'Toyota Avanza', 'B 1234 ABC', 'Mobil', 'RFID-0001'),
    ('GA-A01', 'Honda Beat', 'B 5678 XYZ', 'Motor', 'RFID-0002');
insert into log_kendaraan (idcust, nopol, nokartu, tgl, jam, statusgate, pintu) values
    ('GA-A01', 'B 1234 ABC', 'RFID-0001', '10-03-2025', '07:15:00', 'Keluar', 'Gerbang Utama'),
    ('GA-A01', 'B 1234 ABC', 'RFID-0001', '10-03-2025', '18:40:00', 'Masuk', 'Gerbang Utama');
-- Bills and payments: virtual accounts per bank, payment guide, bank accounts, confirmations, arrears.
create table va_cust (idcust varchar primary key, vabca varchar, vabri varchar, vamandiri varchar, vapermata varchar,
    vacimb varchar, vadanamon varchar, vabni varchar, vahana varchar, vamaybank varchar, jenis varchar);
create table rek_pengelola (seq int primary key, perumahan varchar, namabank varchar, cabang varchar, norek varchar,
    atasnama varchar);
create table rek_client (seq int auto_increment primary key, norek varchar unique, namabank varchar, pemilik varchar,
    idcust varchar);
create table konfirmasi (seq int auto_increment primary key, nokonfirmasi varchar, metodepembayaran varchar,
    drinorekening varchar, dri varchar, kenorekening varchar, ke varchar, nominal int, keterangan varchar,
    tgltransfer varchar, jamtransfer varchar, status varchar, idcust varchar, username varchar, unitcluster varchar,
    namapengirim varchar, img1 clob);
insert into va_cust values
    ('GA-A01', '8808100000001', '2626100000001', '8900100000001', '', '', '', '', '', '', 'IPL'),
    ('GA-A02', '8808100000002', '', '', '', '', '', '', '', '', 'IPL');
insert into panduan values
    (2, 'BCA', 'Mobile', 'Buka BCA mobile, pilih m-Transfer, BCA Virtual Account, lalu masukkan nomor VA Anda.'),
    (3, 'BCA', 'Internet', 'Masuk KlikBCA, pilih Transfer Dana, Transfer ke BCA Virtual Account.'),
    (4, 'Mandiri', 'ATM', 'Pilih Bayar/Beli, Multi Payment, lalu masukkan nomor VA Mandiri Anda.'),
    (5, 'Mandiri', 'Mobile', 'Buka Livin by Mandiri, pilih Bayar, lalu masukkan nomor VA Mandiri Anda.'),
    (6, 'Mandiri', 'Internet', 'Masuk Mandiri Online, pilih Pembayaran, Multi Payment.'),
    (7, 'BRI', 'ATM', 'Pilih Transaksi Lain, Pembayaran, BRIVA, lalu masukkan nomor VA BRI Anda.');
insert into rek_pengelola values
    (1, 'Griya Asri', 'BCA', 'Serpong', '5270001111', 'PT Griya Asri Pengelola'),
    (2, 'Griya Asri', 'Mandiri', 'BSD', '1230002222', 'PT Griya Asri Pengelola');
insert into rek_client (norek, namabank, pemilik, idcust) values
    ('0611223344', 'BCA', 'Budi Santoso', 'GA-A01'),
    ('1370055667', 'Mandiri', 'Budi Santoso', 'GA-A01');
insert into bills values
    ('IPL-GA-A02-202503', 'GA-A02', 3, 'Maret', '2025', 300000, 25000, 300000, '01-03-2025', 0, '', ''),
    ('IPL-GA-A02-202504', 'GA-A02', 4, 'April', '2025', 300000, 0, 300000, '01-04-2025', 0, '', '');
-- Residents' ads (Iklan Warga): a seller in unit GA-A02 with a push token, one ad with its picture and a comment.
create table ads (seq int auto_increment primary key, idtrans varchar, perumahan varchar, idcust varchar,
    namacust varchar, namagambar1 varchar, namabarang varchar, hargabarang varchar, ket varchar, jenisbarang varchar,
    tipebarang varchar, status varchar, email varchar, phone varchar, deo varchar,
    dom varchar default formatdatetime(localtimestamp, 'dd-MM-yyyy HH:mm:ss'), aktif int default 1);
create table ads_komen (seq int auto_increment primary key, idtrans varchar, notiket varchar, isi varchar,
    idcust varchar, namacust varchar, deo varchar, dom varchar default formatdatetime(localtimestamp, 'dd-MM-yyyy HH:mm:ss'));
insert into users (email, username, idcluster, password, firstname, lastname, phone, security) values
    ('siti@example.com', 'siti@example.com', 'GA-A02', 'rahasia4', 'Siti', 'Aminah', '081200000012', 0);
insert into fcm values ('siti@example.com', 'GA-A02', 'token-siti', 0, localtimestamp);
insert into ads (idtrans, perumahan, idcust, namacust, namagambar1, namabarang, hargabarang, ket, jenisbarang,
    tipebarang, status, email, phone, deo) values
    ('GA-A02-5e1a', 'Griya Asri', 'GA-A02', 'Siti Aminah', 'Gbr5e1a', 'Sepeda lipat', '1250000',
     'Sepeda lipat 20 inci, jarang dipakai.', '', '', 'available', 'siti@example.com', '081200000012', 'siti@example.com');
insert into ads_komen (idtrans, notiket, isi, idcust, namacust, deo) values
    ('GA-A02-5e1a', 'CSHOP.01-03-2025.09:00:00', 'Masih ada, Bu?', 'GA-A01', 'Budi Santoso', 'budi@example.com');
-- pict_<seq>.jpg of the ad: a 4x4 PNG.
insert into pict select 'jualsewa', cast(seq as varchar), X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA633851A101470CC4710053521681F1ABA1400000000049454E44AE426082' from ads where idtrans = 'GA-A02-5e1a';
-- Panic button, guards' alerts, e-patrol, attendance (issue 9).
create table panic_log (seq int auto_increment primary key, email varchar, nama varchar, idcluster varchar,
    pesan varchar, status varchar default 'open', responseopr varchar, responsetime timestamp,
    dom timestamp default localtimestamp);
create table pos_patrol (nourut int primary key, nama varchar, latitude varchar, longitude varchar, cluster varchar,
    perumahan varchar, qrcode varchar, area varchar, opr varchar);
create table patrol (notiket varchar primary key, namatag varchar, qrcode varchar, idcust varchar, namacust varchar,
    isi varchar, email varchar, latitude varchar, longitude varchar, waktu timestamp default localtimestamp);
create table patrol_log (notiket varchar, jenislog varchar, email varchar);
create table absensi (seq int auto_increment primary key, email varchar, jenis varchar, latitude varchar,
    longitude varchar, waktu timestamp default localtimestamp);
insert into fcm values ('budi@example.com', 'GA-A01', 'token-budi', 0, localtimestamp);
insert into panic_log (email, nama, idcluster, pesan) values
    ('budi@example.com', 'Budi', 'Cluster Melati', 'Budi (Cluster Melati) menekan panic button.');
insert into pos_patrol values (1, 'Pos Gerbang Utama', '-6.300050', '106.650050', 'Cluster Melati', 'Griya Asri',
    'GA-POS-001', 'Area Depan', 'satpam@example.com');

-- Complaints, suggestions and the forum: tickets, comments, geotags, threads and replies; uploads go to pict.
create table saran (seq int auto_increment primary key, perumahan varchar, jenis varchar, kodekelompok varchar,
    idcust varchar, namacust varchar, isi varchar, notiket varchar, status varchar, deo varchar, aktif int default 1);
create table komen_saran (seq int auto_increment primary key, notiket varchar, notiketkomen varchar, isi varchar,
    idcustkomen varchar, namacustkomen varchar, idunitkomen varchar, deo varchar, dom varchar, status varchar default 'open');
create table geotag (seq int auto_increment primary key, notiket varchar, latitude varchar, longitude varchar,
    judul varchar, ket varchar, deo varchar, dom varchar);
create table komplain_dibaca (notiket varchar, idcust varchar, waktu timestamp default localtimestamp);
create table forum (seq int auto_increment primary key, perumahan varchar, idcust varchar, namacust varchar, deo varchar,
    doe varchar, dom varchar, notiket varchar, isi varchar, status varchar default 'open',
    notiketdetail varchar default '', header varchar, aktif int default 1);

insert into saran (perumahan, jenis, kodekelompok, idcust, namacust, isi, notiket, status, deo) values
    ('Griya Asri', 'Komplain', 'Kebersihan', 'GA-A02', 'Siti Aminah ( siti@example.com )',
     'Sampah di depan blok A belum diangkut sejak Senin.', 'PGD.06-01-2025.08:15:00', 'process', 'siti@example.com'),
    ('Griya Asri', 'Saran', 'Fasilitas', 'GA-A02', 'Siti Aminah ( siti@example.com )',
     'Mohon ditambah lampu taman di jalur jogging.', 'SRN.07-01-2025.19:00:00', 'queing', 'siti@example.com');
insert into komen_saran (notiket, notiketkomen, isi, idcustkomen, namacustkomen, idunitkomen, deo, dom) values
    ('PGD.06-01-2025.08:15:00', 'CMT.06-01-2025.10:30:00', 'Petugas kebersihan sudah kami hubungi, foto terlampir.',
     'pengelola@example.com', 'Pengelola', 'KANTOR', 'pengelola@example.com', '06-01-2025 10:30:00');
insert into geotag (notiket, latitude, longitude, judul, ket, deo, dom) values
    ('PGD.06-01-2025.08:15:00', '-6.300150', '106.650250', 'Sampah', 'Depan blok A', 'siti@example.com',
     '06-01-2025 08:15:00');
insert into forum (perumahan, idcust, namacust, deo, doe, dom, notiket, isi, notiketdetail, header) values
    ('Griya Asri', 'GA-A02', 'Siti Aminah ( siti@example.com )', 'siti@example.com', '08-01-2025 07:00:00',
     '08-01-2025 07:00:00', 'FRM.08-01-2025.07:00:00', 'Ada yang mau ikut senam pagi hari Minggu?', '', 'yes'),
    ('Griya Asri', 'GA-A02', 'Siti Aminah ( siti@example.com )', 'siti@example.com', '08-01-2025 07:05:00',
     '08-01-2025 07:05:00', 'FRM.08-01-2025.07:00:00', 'Kumpul di taman jam enam.', 'FRM.08-01-2025.07:05:00', 'no');
insert into pict values
    ('pengaduansaran', '1', X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA633851A101470CC4710053521681F1ABA1400000000049454E44AE426082'),
    ('komen', 'CMT.06-01-2025.10:30:00', X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA633851A101470CC4710053521681F1ABA1400000000049454E44AE426082'),
    ('forum', '1', X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA633851A101470CC4710053521681F1ABA1400000000049454E44AE426082');

-- The estate's internal ads (the main screen's carousel) with their pictures, the announcements and documents each
-- unit has read, an earlier payment confirmation of unit GA-A01. Withdrawn ads, complaints and threads have aktif 0.
create table ads_internal (seq int primary key, perumahan varchar, judul varchar, isi varchar, aktif int, jenis varchar);
create table berita_dibaca (jenis varchar, seq int, idcust varchar, waktu timestamp default localtimestamp);
insert into ads_internal values
    (1, 'Griya Asri', 'Kolam renang', 'Kolam renang cluster buka setiap hari pukul 06.00-18.00.', 1, 'Fasilitas'),
    (2, 'Griya Asri', 'Bazar warga', 'Bazar warga di taman cluster hari Sabtu pukul 08.00.', 1, 'Acara');
insert into pict values
    ('ads', '1', X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA633851A101470CC4710053521681F1ABA1400000000049454E44AE426082'),
    ('ads', '2', X'89504E470D0A1A0A0000000D494844520000000400000004080200000026930929000000104944415478DA633851A101470CC4710053521681F1ABA1400000000049454E44AE426082');
insert into konfirmasi (nokonfirmasi, metodepembayaran, drinorekening, dri, kenorekening, ke, nominal, keterangan,
    tgltransfer, jamtransfer, status, idcust, username, unitcluster, namapengirim, img1) values
    ('CF.GA-A01.03-02-2025.19:30:00', 'Transfer', '0611223344', 'BCA', '5270001111', 'BCA', 350000, 'IPL Februari',
     '02/03/2025', '19:30', 'open', 'GA-A01', 'budi@example.com', 'GA-A01', 'Budi Santoso', '');
