/*
 * Robolectric tests of the security features, each starting from Robo.restartAs as the resident or
 * the guard. They cover the panic button and its acknowledgement, the patrol scan with a QR code
 * fed to CaptureActivity as a camera frame, lookup of a typed post code, and check-in and
 * check-out from a set GPS position. They also cover the CCTV page and its offline fallback, the
 * gate button, and the alarm that boot schedules. Results are checked in ClusteryServer's tables,
 * in toasts and in view state. Helpers set up the guard's position, tap menu cells, build camera
 * frames and pull one column from query rows.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import info.quararel.android.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

/**
 * Extends AppTestBase, so background tasks and network calls started by a test end before the next
 * test begins.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityPatrolTest extends AppTestBase {


    @Test
    public void panicButtonIsLoggedPushedToTheGuardsAndMailed() throws Exception {
        Activity main = Robo.open(Robo.restartAs(Robo.RESIDENT));
        // The floating button opens the panic dialog.
        main.findViewById(R.id.custom_fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();
        // The latest dialog is looked up again before the second press, so the press reaches
        // whichever dialog the first press left showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast(
                "Panic Button sudah di klik.\nSecurity akan segera mengkonfirmasi.")));
        // Exactly one panic_log row is expected for the resident with seq above 1.
        assertEquals(1, ClusteryServer.query("select seq from panic_log where email = ? and seq > 1",
                Robo.RESIDENT).size());
        // One push of kind PANIC_BUTTON to the security group is expected, addressed to a token
        // registered to the guard with security = 1.
        assertEquals(1, ClusteryServer.query("select seq from push_log where jenis = 'PANIC_BUTTON' and sent_to ="
                + " 'grupsecurity' and tokentujuan in (select tokenid from fcm where email = ? and security = 1)",
                Robo.GUARD).size());
        assertEquals(1, ClusteryServer.query("select seq from mail_log where jenis = 'tombol panik'").size());
    }

    @Test
    public void guardSeesTheOpenAlertAndAcknowledgesIt() throws Exception {
        Robo.restartAs(Robo.GUARD);
        // The count is taken before the screen opens, so the list is compared with every open
        // alert, whoever raised it.
        final int open = ClusteryServer.query("select seq from panic_log where status = 'open'").size();
        Activity status = Robo.open(new Intent("com.eltavex.herry.clustery.SecurityStatus"));
        final ListView list = (ListView) status.findViewById(R.id.listView1);
        // The first refresh (one each 7 seconds) shows each open alert once, with no empty toast.
        assertTrue(Robo.waitUntil(5000, () -> list.getAdapter() != null && list.getAdapter().getCount() == open));
        // No toast with empty text may appear during the refresh.
        assertFalse(ShadowToast.showedToast(""));
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.label)).getText().toString()
                .startsWith("User : budi@example.com ( Budi )"));
        // label2 holds fields separated by '|'; the first is the alert's seq, used below to find
        // its row on the server.
        String seq = ((TextView) row.findViewById(R.id.label2)).getText().toString().split("\\|")[0];

        // Tapping the row asks for confirmation, and the positive button acknowledges the alert.
        list.performItemClick(row, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast("Sudah dikonfirmasi.")));
        // The acknowledged row is closed and names the guard as responseopr.
        assertEquals(Robo.GUARD, ClusteryServer.query("select responseopr from panic_log where seq = ?"
                + " and status = 'closed'", Integer.valueOf(seq)).get(0).get("responseopr"));
        // The reply push goes only to the resident's tokens, personally from the guard: both token
        // lists must match in full and in order.
        assertEquals(column(ClusteryServer.query("select tokenid from fcm where email = ?", Robo.RESIDENT), "tokenid"),
                column(ClusteryServer.query("select tokentujuan from push_log where sent_to = 'personal' and sent_from = ?"
                + " and jenis = 'PANIC_BUTTON'", Robo.GUARD), "tokentujuan"));
        // A later refresh drops the closed alert, and 15 seconds leaves room for more than one
        // refresh.
        assertTrue(Robo.waitUntil(15000, () -> list.getAdapter().getCount() == open - 1));
        // Closing runs onPause through onDestroy, which ends the screen's refresh timer before the
        // next test.
        Robo.close(status);
    }

    @Test
    public void patrolScansThePostsCodeAndSubmitsTheReport() throws Exception {
        Robo.restartAs(Robo.GUARD);
        // Waits for the guard's T_UserDetail3 row before the E-Patrol screen is used.
        assertTrue(Robo.waitForDetailRow(Robo.GUARD));
        // Both permissions are granted before any screen checks for them.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        clickCell(Robo.open(new Intent("com.eltavex.herry.clustery.MainActivity")), "E-Patrol");
        // Tapping E-Patrol starts the scan screen, and Robo.open creates it from the started
        // intent.
        Activity scan = Robo.open(Robo.nextStarted(2000));

        scan.findViewById(R.id.btnscan).performClick();
        Intent toCapture = Robo.nextStarted(2000);
        // CaptureActivity is built directly from the intent the scan button started; setup runs
        // onResume, which opens the camera.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, toCapture).setup().get();
        // camera is private, so reflection reads it to get the same preview size the activity
        // read.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame has the preview's exact size, as onPreviewFrame assumes. It is delivered
        // synchronously, so the decode and finish() have already happened when this call returns.
        shadowOf(camera).invokePreviewCallback(frameWithQrCode("GA-POS-001", size.width, size.height));
        assertTrue(capture.isFinishing());
        // The capture's result intent is handed to the scan screen as the result of the request
        // that started the capture.
        shadowOf(scan).receiveResult(toCapture, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // The decoded code was looked up, and the post's name is shown.
        assertEquals("Nama Tag : Pos Gerbang Utama", ((TextView) scan.findViewById(R.id.tdet2)).getText().toString());

        scan.findViewById(R.id.btnlokasitagpatrol).performClick();
        // The location button opens MapsActivity, whose content fragment is the E-Patrol map.
        MapsActivity maps = (MapsActivity) Robo.open(Robo.nextStarted(2000));
        MapsActivityForEpatrol map = (MapsActivityForEpatrol) maps.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The tag's marker is expected at latitude -6.30005 and the current-position marker at
        // -6.3, each within 1e-6.
        assertEquals("Pos Gerbang Utama", map.mCurrLocationMarkerObject.getTitle());
        assertEquals(-6.30005, map.mCurrLocationMarkerObject.getPosition().latitude, 1e-6);
        assertEquals(-6.3, map.mCurrLocationMarker.getPosition().latitude, 1e-6);

        ((CheckBox) scan.findViewById(R.id.chk1)).setChecked(true);
        ((CheckBox) scan.findViewById(R.id.chk3)).setChecked(true);
        ((EditText) scan.findViewById(R.id.tKet)).setText("Gerbang dikunci.");
        // Submits with two boxes ticked and a note.
        scan.findViewById(R.id.btnsubmit).performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast("Data berhasil disimpan.")));
        // One patrol row for this post, note and guard is expected, joined by notiket to two
        // patrol_log rows; sorting by jenislog gives a fixed order to compare.
        assertEquals(Arrays.asList("Aman", "Pagar Terbuka"), column(ClusteryServer.query("select l.jenislog"
                + " from patrol p join patrol_log l on l.notiket = p.notiket where p.qrcode = 'GA-POS-001'"
                + " and p.isi = 'Gerbang dikunci.' and p.email = ? order by l.jenislog", Robo.GUARD), "jenislog"));
    }

    @Test
    public void typedCodeMatchesOnlyAWholePostCodeAndASecondSubmitRepeatsNoPost() throws Exception {
        Robo.restartAs(Robo.GUARD);
        Activity scan = Robo.open(new Intent("com.eltavex.herry.clustery.BarcodeScan"));
        EditText code = (EditText) scan.findViewById(R.id.tinputnometer);
        // A prefix of a real post code must not match.
        code.setText("POS-00");
        scan.findViewById(R.id.btnsubmit2).performClick();
        assertEquals("Tidak ada data.", ShadowToast.getTextOfLatestToast());
        code.setText("GA-POS-001");
        // The whole code loads the post, which the submit below needs.
        scan.findViewById(R.id.btnsubmit2).performClick();
        // Counted after the lookup and before the first submit, so the final check measures only
        // what the submits add.
        int before = ClusteryServer.query("select notiket from patrol where qrcode = 'GA-POS-001'").size();
        scan.findViewById(R.id.btnsubmit).performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast("Data berhasil disimpan.")));
        // The toast count marks where the reply to the second submit begins.
        int toasts = ShadowToast.shownToastCount();
        scan.findViewById(R.id.btnsubmit).performClick();
        // Any new toast means the second submit has been answered, whatever the toast says.
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.shownToastCount() > toasts));
        // Two submits must add only one patrol row.
        assertEquals(before + 1, ClusteryServer.query("select notiket from patrol where qrcode = 'GA-POS-001'").size());
    }

    @Test
    public void typedCodeThatMatchesNoPostSaysSo() throws Exception {
        Robo.restartAs(Robo.GUARD);
        Activity scan = Robo.open(new Intent("com.eltavex.herry.clustery.BarcodeScan"));
        scan.findViewById(R.id.btnlokasitagpatrol).performClick();
        // No post has been found yet, so the map button only reports that the position is unknown.
        assertEquals("Posisi belum diketahui.", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.tinputnometer)).setText("TIDAK-ADA");
        scan.findViewById(R.id.btnsubmit2).performClick();
        assertEquals("Tidak ada data.", ShadowToast.getTextOfLatestToast());
        // A code with no match leaves the post's name field empty.
        assertEquals("", ((TextView) scan.findViewById(R.id.tdet2)).getText().toString());
    }

    @Test
    public void guardChecksInAndOutAtTheTrackedPosition() throws Exception {
        guardStartsTheDayAtThePost();

        // Built directly rather than through Robo.open, so it is not in Robo's controller map and
        // is finished by hand at the end.
        Activity absensi = Robolectric.buildActivity(Absensi.class).setup().get();
        final TextView in = (TextView) absensi.findViewById(R.id.btnin);
        final TextView out = (TextView) absensi.findViewById(R.id.btnout);
        final TextView date = (TextView) absensi.findViewById(R.id.tgl1);
        // Today's date, formatted by the server's database in the 'dd MMMM yyyy' pattern with the
        // 'id' locale, to compare with the date the screen shows.
        final String today = ClusteryServer.query("select formatdatetime(localtimestamp, 'dd MMMM yyyy', 'id') d").get(0).get("d");
        // The check-in button must be usable and the date loaded before the first tap.
        assertTrue(Robo.waitUntil(10000, () -> in.isEnabled() && today.equals(date.getText().toString())));
        in.performClick();
        // After a check-in, the out button becomes enabled and the in button disabled.
        assertTrue(Robo.waitUntil(10000, () -> out.isEnabled() && !in.isEnabled()));
        out.performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast(
                "Absen pulang berhasil.\nTerima kasih atas partisipasi anda.")));
        // After the check-out, the out button is disabled as well.
        assertFalse(out.isEnabled());
        // Both records carry the latitude that the helper gave as the last known position, in the
        // order they were made.
        assertEquals(Arrays.asList("IN", "OUT"), column(ClusteryServer.query("select jenis from absensi where email = ?"
                + " and latitude = '-6.3001' order by seq", Robo.GUARD), "jenis"));
        absensi.finish();
    }

    @Test
    public void guardWhoCheckedInChecksOutAfterReopeningAttendance() throws Exception {
        guardStartsTheDayAtThePost();
        Activity absensi = Robo.open(new Intent(app(), Absensi.class));
        final TextView in = (TextView) absensi.findViewById(R.id.btnin);
        assertTrue(Robo.waitUntil(10000, () -> in.isEnabled()));
        in.performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast("Absen masuk berhasil.\nSelamat bekerja.")));
        // Fully closed, so the next open has to read its state back.
        Robo.close(absensi);

        absensi = Robo.open(new Intent(app(), Absensi.class));
        final TextView out = (TextView) absensi.findViewById(R.id.btnout);
        // When reopened, the screen must find the earlier check-in: out enabled and in disabled.
        assertTrue(Robo.waitUntil(10000, () -> out.isEnabled()));
        assertFalse(absensi.findViewById(R.id.btnin).isEnabled());
        out.performClick();
        assertTrue(Robo.waitUntil(10000, () -> ShadowToast.showedToast(
                "Absen pulang berhasil.\nTerima kasih atas partisipasi anda.")));
        Robo.close(absensi);
        assertEquals(Arrays.asList("IN", "OUT"), column(ClusteryServer.query(
                "select jenis from absensi where email = ? order by seq", Robo.GUARD), "jenis"));

        absensi = Robo.open(new Intent(app(), Absensi.class));
        // Third open, after both records exist: waits until the saved check-out value is set, then
        // runs the looper once more before the buttons are checked.
        assertTrue(Robo.waitUntil(10000, () -> !SqlFunction.getsaveabsenout().isEmpty()));
        shadowOf(Looper.getMainLooper()).idle();
        // A day with both a check-in and a check-out leaves both buttons disabled.
        assertFalse(absensi.findViewById(R.id.btnin).isEnabled());
        assertFalse(absensi.findViewById(R.id.btnout).isEnabled());
        Robo.close(absensi);
    }

    @Test
    public void cctvShowsEachCameraAndTheOfflinePageWhenOneFails() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        clickCell(Robo.open(new Intent("com.eltavex.herry.clustery.MainActivity")), "Cctv");
        Activity cctv = Robo.open(Robo.nextStarted(2000));
        WebView web = (WebView) cctv.findViewById(R.id.webView1);
        // The R7 button loads the seventh camera's page.
        cctv.findViewById(R.id.R7).performClick();
        assertEquals("http://cctv.estate.example:3333/cctv7.html", shadowOf(web).getLastLoadedUrl());
        // Reporting a host-lookup error, code -2, through the web view's client makes it load the
        // offline page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED",
                shadowOf(web).getLastLoadedUrl());
        assertEquals(Func1.URL_OFFLINE_CCTV, shadowOf(web).getLastLoadedUrl());
        // The \A delimiter reads the offline page as a single token, so its whole text is checked.
        assertTrue(new Scanner(new URL(Func1.URL_OFFLINE_CCTV).openStream(), "UTF-8").useDelimiter("\\A").next()
                .contains("Kamera sedang offline."));
    }

    @Test
    public void openGateTellsTheGateIsOpen() throws Exception {
        Robo.restartAs(Robo.GUARD);
        Activity gate = Robo.open(new Intent("com.eltavex.herry.clustery.OpenGate"));
        gate.findViewById(R.id.ImgOpen).performClick();
        assertEquals("Gate is open.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bootSchedulesTheBackgroundServiceThatLogsTheUser() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // The boot receiver runs only once the main looper is idled.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Boot sets a repeating alarm every 60000 ms, that is, every minute.
        assertEquals(60000, alarm.interval);
        // Sending the alarm's PendingIntent records a service start, which the application shadow
        // then reports.
        alarm.operation.send();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(BackgroundSvc1.class.getName(), started.getComponent().getClassName());
        // The service is created and given one start command by hand, after which its log_version
        // row for the resident must exist.
        Robolectric.buildService(BackgroundSvc1.class, started).create().startCommand(0, 1);
        assertEquals(1, ClusteryServer.query("select username from log_version where username = ?"
                + " and clientversion = 'Background svc'", Robo.RESIDENT).size());
    }

    /** The guard logs in with the tracker at the post, on a day with no attendance yet. */
    private static void guardStartsTheDayAtThePost() throws Exception {
        Robo.restartAs(Robo.GUARD);
        // Grants the fine-location permission before GPSTracking starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The last known GPS position is set before GPSTracking starts, at latitude -6.3001 and
        // longitude 106.6502.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.3001);
        here.setLongitude(106.6502);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Robolectric.buildService(GPSTracking.class).create().startCommand(0, 1);
        // Deleting the guard's attendance rows makes the day start with no check-in.
        ClusteryServer.exec("delete from absensi where email = ?", Robo.GUARD);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the cell of the Menu grid that carries this label. */
    private static void clickCell(Activity main, String label) {
        // Labels are matched exactly, and the method only taps; the caller collects the started
        // intent.
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (((TextView) cell.findViewById(R.id.label)).getText().toString().equals(label)) {
                grid.performItemClick(cell, i, i);
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    /** An NV21 camera frame (luminance plane, then grey chroma) holding a QR code of this text. */
    private static byte[] frameWithQrCode(String text, int width, int height) throws Exception {
        // Encoded at the frame's own width and height, so each matrix cell maps to one pixel.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 holds width*height luminance bytes followed by half as many chroma bytes: for 640
        // by 480 that is 307200 plus 153600, 460800 bytes in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is the neutral chroma value; the luminance part is overwritten below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become black (0) and the others white (255), row by row;
                // BitMatrix.get takes x before y.
                frame[y * width + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private static java.util.List<String> column(java.util.List<java.util.Map<String, String>> rows, String name) {
        java.util.List<String> values = new java.util.ArrayList<String>();
        for (java.util.Map<String, String> row : rows) {
            // Values keep the rows' order, and a row without the column adds null.
            values.add(row.get(name));
        }
        return values;
    }
}
