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
