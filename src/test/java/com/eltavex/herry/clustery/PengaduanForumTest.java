/*
 * Robolectric tests that drive the app's complaint, suggestion and forum screens end to end. They
 * run against a test server whose tables are read and changed through ClusteryServer SQL calls,
 * and against the app's local database reached through SqlFunction.OurDb. Every test first calls
 * restart(), directly or through openThread, so the sync has stored the seeded data. The tests
 * then move through screens with the helpers: tapCell on the main grid, tab for the tab fragments,
 * rowWith and tapRow on list rows, and send for the comment dialog. They check list text with
 * rows() and check server rows, push logs and mail logs with queries. The photo helpers grant
 * permissions, catch the intent started for a result, write a PNG and hand the result back to the
 * screen.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class PengaduanForumTest extends AppTestBase {
    /**
     * Ticket ids of the seeded complaint, suggestion and forum topic. They are matched against row
     * text in rows() and rowWith(), and against the server's notiket column.
     */
    static final String KOMPLAIN = "PGD.06-01-2025.08:15:00";
    static final String SARAN = "SRN.07-01-2025.19:00:00";
    static final String TOPIK = "FRM.08-01-2025.07:00:00";

    /**
     * Walks from the main grid to the suggestion tab, filters by search text, opens the thread,
     * posts a plain comment and then a quote reply, and checks that Back returns to the same tab.
     */
    @Test
    public void suggestionThreadTakesCommentAndQuoteReplyAndBackKeepsTheTab() throws Exception {
        Intent main = restart();
        // A second MainActivity built straight through Robolectric, used only to check the action
        // of the intent its "Pengaduan" cell starts.
        Activity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("com.eltavex.herry.clustery.TabPengaduanSaran", tapCell(offline, "Pengaduan").getAction());
        Activity tabs = Robo.open(tapCell(Robo.open(main), "Pengaduan"));
        ListView komplain = (ListView) tab(tabs, FilterPengaduan_Saran.class).findViewById(R.id.listView1);
        // The first tab shows the complaint but not the suggestion, so each tab lists only its own
        // kind of ticket.
        assertTrue(rows(komplain).contains(KOMPLAIN) && !rows(komplain).contains(SARAN));
        ((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ListView saran = (ListView) tab(tabs, Filter_Saran.class).findViewById(R.id.listView1);
        TextView cari = (TextView) tab(tabs, Filter_Saran.class).findViewById(R.id.tCari);
        // With a search word the suggestion's text lacks, its row drops out of the list.
        cari.setText("sampah");
        assertFalse(rows(saran).contains(SARAN));
        // Searching for a word from the suggestion brings its row back, which rowWith needs, since
        // it throws when no row matches.
        cari.setText("jogging");
        tapRow(saran, rowWith(saran, SARAN));
        Activity thread = Robo.open(Robo.nextStarted(3000));
        assertEquals("Mohon ditambah lampu taman di jalur jogging.", ((TextView) thread.findViewById(R.id.t8)).getText().toString());

        // The button opens the comment dialog that send() fills in and submits.
        thread.findViewById(R.id.fabButton).performClick();
        send("Setuju, jalurnya gelap.");
        final ListView komen = (ListView) thread.findViewById(R.id.listView1);
        assertTrue(Robo.waitUntil(8000, () -> rows(komen).contains("Setuju, jalurnya gelap.")));
        // Exactly one server row must hold the comment under this ticket, marked with the
        // resident's unit 'GA-A01'.
        assertEquals(1, ClusteryServer.query("select seq from komen_saran where notiket = ? and isi = ? and idunitkomen = 'GA-A01'",
                SARAN, "Setuju, jalurnya gelap.").size());
        // A push for this suggestion must be logged to token-siti, with sent_from set to the
        // resident and the ticket joined by "~".
        assertTrue(Robo.waitUntil(5000, () -> !ClusteryServer.query("select seq from push_log where tokentujuan = 'token-siti'"
                + " and jenis = 'Saran' and sent_from = ?", Robo.RESIDENT + "~" + SARAN).isEmpty()));

        // Tapping an existing comment starts a quote reply; send() appends after the quote the
        // dialog already holds.
        tapRow(komen, rowWith(komen, "Setuju, jalurnya gelap."));
        send("Lampu tenaga surya saja.");
        assertTrue(Robo.waitUntil(8000, () -> rows(komen).contains("Lampu tenaga surya saja.")));
        // The stored text starts with "quote:" and uses ">>" to split out the quoted author with
        // unit and the quoted comment, followed by the new reply. The "%" wildcards skip the parts
        // the test does not pin down.
        assertEquals(1, ClusteryServer.query("select seq from komen_saran where isi like ?",
                "quote:>>budi santoso ( ga-a01 )%>>setuju, jalurnya gelap.>>%Lampu tenaga surya saja.").size());

        // Back from the thread starts the tab screen again, and it must open on tab 1, the
        // suggestion tab.
        thread.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity again = Robo.open(Robo.nextStarted(3000));
        assertEquals(1, ((TabHost) again.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    /**
     * Opens the seeded complaint, checks its last comment and photo dialog, then checks the map
     * marker for the complaint's place.
     */
    @Test
    public void complaintShowsCommentPhotoAndPlaceOnMap() throws Exception {
        Activity tabs = Robo.open(tapCell(Robo.open(restart()), "Pengaduan"));
        ListView list = (ListView) tab(tabs, FilterPengaduan_Saran.class).findViewById(R.id.listView1);
        tapRow(list, rowWith(list, KOMPLAIN));
        Komentar thread = (Komentar) Robo.open(Robo.nextStarted(3000));
        final ListView komen = (ListView) thread.findViewById(R.id.listView1);
        // Waits for the comment list to load and for the last comment's image to arrive, since the
        // photo is checked next.
        assertTrue(Robo.waitUntil(8000, () -> komen.getCount() > 0
                && ((Model2forKomenWithImage) komen.getItemAtPosition(komen.getCount() - 1)).getImage() != null));
        // Builds the last row's view through the adapter to read its text and click its image.
        View row = komen.getAdapter().getView(komen.getCount() - 1, null, komen);
        assertTrue(((TextView) row.findViewById(R.id.label2)).getText().toString().startsWith("Petugas kebersihan"));
        row.findViewById(R.id.Img1).performClick();
        // Clicking the image opens a dialog whose image view must hold a drawable.
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageView)).getDrawable());

        // The location button starts MapsActivity2, whose marker is checked against the stored
        // complaint.
        thread.findViewById(R.id.imglocation).performClick();
        MapsActivity2 map = (MapsActivity2) Robo.open(Robo.nextStarted(3000));
        LatLng at = map.mCurrLocationMarker.getPosition();
        // Komentar reads the stored REAL columns as text, which keeps six significant digits.
        assertEquals(-6.30015, at.latitude, 1e-3);
        // The 1e-3 tolerance leaves room for the precision lost when coordinates pass through
        // text.
        assertEquals(106.65025, at.longitude, 1e-3);
        // The marker carries the complainant's email as its title and the ticket as its snippet.
        assertEquals("siti@example.com", map.mCurrLocationMarker.getTitle());
        assertEquals(KOMPLAIN, map.mCurrLocationMarker.getSnippet());
    }

    /**
     * Turns the complaint and topic off on the server and checks that the next start's sync
     * removes them from the local tables and from both lists.
     */
    @Test
    public void complaintAndThreadWithdrawnOnTheServerLeaveTheirListsAtTheNextStart() throws Exception {
        restart();
        // Setting aktif to 0 withdraws each row on the server side.
        ClusteryServer.exec("update saran set aktif = 0 where notiket = ?", KOMPLAIN);
        ClusteryServer.exec("update forum set aktif = 0 where notiket = ?", TOPIK);
        try {
            // A fresh restart triggers the sync that must drop the withdrawn rows.
            Intent main = Robo.restartAs(Robo.RESIDENT);
            // Waits until neither ticket is left locally; both conditions must hold at the same
            // moment.
            assertTrue(Robo.waitUntil(8000, () -> count("select notiket from T_TRANS_Saran where notiket = '" + KOMPLAIN + "'") == 0
                    && count("select notiketforum from T_Forum where notiketforum = '" + TOPIK + "'") == 0));
            Activity tabs = Robo.open(tapCell(Robo.open(main), "Pengaduan"));
            assertFalse(rows((ListView) tab(tabs, FilterPengaduan_Saran.class).findViewById(R.id.listView1)).contains(KOMPLAIN));
            Activity forum = Robo.open(tapCell(Robo.open(main), "Forum"));
            assertFalse(rows((ListView) forum.findViewById(R.id.listView1)).contains(TOPIK));
        } finally {
            // The finally block re-activates both rows even if an assertion failed, so later tests
            // still find the seeded data.
            ClusteryServer.exec("update saran set aktif = 1 where notiket = ?", KOMPLAIN);
            ClusteryServer.exec("update forum set aktif = 1 where notiket = ?", TOPIK);
        }
    }

    /**
     * Submits an empty comment and checks that no comment row reaches the server.
     */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        restart();
        // Saves the complaint's ticket as the selected one, so the directly built Komentar opens
        // that ticket without going through the list.
        new SqlFunction(RuntimeEnvironment.getApplication()).setsaveidpengaduansaran(KOMPLAIN);
        Activity thread = Robolectric.buildActivity(Komentar.class).setup().get();
        // Counts all comment rows on the server before sending, for the comparison below.
        final int before = ClusteryServer.query("select seq from komen_saran").size();
        thread.findViewById(R.id.fabButton).performClick();
        send("");
        // The wait must run out without the count changing.
        assertFalse(Robo.waitUntil(2000, () -> ClusteryServer.query("select seq from komen_saran").size() != before));
    }

    /**
     * Adds a forum thread with a gallery photo and checks the server row, picture, push, mail log
     * and the forum list after Back.
     */
    @Test
    public void forumThreadAddedWithPhotoShowsInForum() throws Exception {
        Activity forum = Robo.open(tapCell(Robo.open(restart()), "Forum"));
        assertTrue(rows((ListView) forum.findViewById(R.id.listView1)).contains("Ada yang mau ikut senam pagi hari Minggu?"));
        forum.findViewById(R.id.fabButton).performClick();
        Activity add = Robo.open(Robo.nextStarted(3000));
        pickPhoto(add);
        ((EditText) add.findViewById(R.id.tKet)).setText("Lampu jalan blok B mati.");
        add.findViewById(R.id.btnsubmit).performClick();
        final SqlFunction mod = new SqlFunction(RuntimeEnvironment.getApplication());
        // Done when the app's refresh flag reads "0" and a Forum push to 'all' is logged.
        assertTrue(Robo.waitUntil(10000, () -> "0".equals(mod.getsaveprosesrefresh())
                && !ClusteryServer.query("select seq from push_log where jenis = 'Forum' and sent_to = 'all'").isEmpty()));
        // The new thread is the server row with this text and header = 'yes'; its seq names the
        // uploaded picture.
        String seq = ClusteryServer.query("select seq from forum where isi = ? and header = 'yes'",
                "Lampu jalan blok B mati.").get(0).get("seq");
        assertTrue(Robo.waitUntil(8000, () -> count("select notiketforum from T_Forum where headerforum = 'no'") >= 1));
        // Loads the picture from the server under pict/forum/pict_<seq>.jpg.
        InputStream pict = new URL(Robo.server() + "pict/forum/pict_" + seq + ".jpg").openStream();
        // 0x89 is the first byte of the PNG signature, so the file holds the PNG that was picked
        // even though the name ends in .jpg.
        assertEquals(0x89, pict.read());
        pict.close();
        // The newest mail log entry must be of kind "forum".
        assertEquals("forum", ClusteryServer.query("select jenis from mail_log order by seq desc limit 1").get(0).get("jenis"));

        // Back from the add screen starts the forum list again, and the new thread must be listed.
        add.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity back = Robo.open(Robo.nextStarted(3000));
        assertTrue(rows((ListView) back.findViewById(R.id.listView1)).contains("Lampu jalan blok B mati."));
    }

    /**
     * Posts a plain reply and a quote reply in the seeded forum thread.
     */
    @Test
    public void forumThreadTakesReplyAndQuoteReply() throws Exception {
        Activity thread = openThread();
        final ListView lv = (ListView) thread.findViewById(R.id.listView1);
        assertTrue(rows(lv).contains("Kumpul di taman jam enam."));

        thread.findViewById(R.id.fabButton).performClick();
        send("Saya ikut.");
        assertTrue(Robo.waitUntil(8000, () -> rows(lv).contains("Saya ikut.")));
        // A reply is stored as a forum row under the topic's ticket with header = 'no' and the
        // resident's id.
        assertEquals(1, ClusteryServer.query("select seq from forum where notiket = ? and header = 'no' and isi = ?"
                + " and idcust = 'GA-A01'", TOPIK, "Saya ikut.").size());
        // A push to the comment group must be logged to token-siti, with sent_from built as the
        // resident and ticket joined by "~".
        assertTrue(Robo.waitUntil(5000, () -> !ClusteryServer.query("select seq from push_log where tokentujuan = 'token-siti'"
                + " and sent_to = 'grupkomentarforum' and sent_from = ?", Robo.RESIDENT + "~" + TOPIK).isEmpty()));

        tapRow(lv, rowWith(lv, "Kumpul di taman jam enam."));
        send("Bawa matras.");
        assertTrue(Robo.waitUntil(8000, () -> rows(lv).contains("Bawa matras.")));
        // Same quote layout as suggestion comments: "quote:", the quoted author, the quoted text,
        // and then the reply.
        assertEquals(1, ClusteryServer.query("select seq from forum where isi like ?",
                "quote:>>siti aminah%>>kumpul di taman jam enam.>>%Bawa matras.").size());
    }

    /**
     * Square brackets in a forum reply must reach the list and the server unchanged.
     */
    @Test
    public void forumReplyWithBracketedWordsIsSentAsTyped() throws Exception {
        Activity thread = openThread();
        final ListView lv = (ListView) thread.findViewById(R.id.listView1);
        thread.findViewById(R.id.fabButton).performClick();
        send("Lampu [blok A] dan [blok B] mati.");
        assertTrue(Robo.waitUntil(8000, () -> rows(lv).contains("Lampu [blok A] dan [blok B] mati.")));
        assertEquals(1, ClusteryServer.query("select seq from forum where notiket = ? and isi = ?", TOPIK,
                "Lampu [blok A] dan [blok B] mati.").size());
    }

    /**
     * Square brackets in a complaint comment must reach the server unchanged.
     */
    @Test
    public void complaintCommentWithBracketedWordsIsSentAsTyped() throws Exception {
        restart();
        new SqlFunction(RuntimeEnvironment.getApplication()).setsaveidpengaduansaran(KOMPLAIN);
        Activity thread = Robolectric.buildActivity(Komentar.class).setup().get();
        thread.findViewById(R.id.fabButton).performClick();
        send("Got [A] dan [B] mampet.");
        assertTrue(Robo.waitUntil(8000, () -> ClusteryServer.query("select seq from komen_saran where notiket = ? and isi = ?",
                KOMPLAIN, "Got [A] dan [B] mampet.").size() == 1));
    }

    /**
     * Submitting a thread with a photo but no description shows a toast and adds no forum row.
     */
    @Test
    public void forumAddRefusesThreadWithoutDescription() throws Exception {
        restart();
        ForumAdd add = Robolectric.buildActivity(ForumAdd.class).setup().get();
        takePhoto(add);
        // bp holds the taken photo, so the refusal below comes only from the empty description.
        assertNotNull(add.bp);
        int before = ClusteryServer.query("select seq from forum").size();
        add.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Keterangan harap diisi.", ShadowToast.getTextOfLatestToast());
        // The server's forum row count is unchanged.
        assertEquals(before, ClusteryServer.query("select seq from forum").size());
    }

    /** Restarts as the resident and waits until the sync has stored the seeded tickets and the thread. */
    private static Intent restart() throws Exception {
        Intent main = Robo.restartAs(Robo.RESIDENT);
        // Waits for at least two local tickets, the complaint and the suggestion, at least one
        // complaint comment, and at least one forum reply row.
        assertTrue(Robo.waitUntil(8000, () -> count("select notiket from T_TRANS_Saran") >= 2
                && count("select notiketkomen from T_Komen_Pengaduan_Saran") >= 1
                && count("select notiketforum from T_Forum where headerforum = 'no'") >= 1));
        return main;
    }

    /**
     * Counts the rows a query returns from the app's local database and closes the cursor.
     */
    private static int count(String sql) {
        Cursor c = SqlFunction.OurDb.rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Taps the main grid's cell with this label and returns the screen it starts. */
    private static Intent tapCell(Activity main, String label) throws Exception {
        // Labels are read from views the adapter builds for each position, so the lookup does not
        // depend on which children the grid currently holds.
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (((TextView) cell.findViewById(R.id.label)).getText().toString().equals(label)) {
                // The position is also passed as the item id.
                grid.performItemClick(cell, i, i);
                return Robo.nextStarted(3000);
            }
        }
        // Fails the test when no cell carries the label.
        throw new AssertionError("no cell " + label);
    }

    /**
     * Returns the view of the first tab fragment of the given type, and fails if there is none.
     */
    private static View tab(Activity tabs, Class<?> type) {
        for (Fragment f : ((AppCompatActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The labels of all rows, one line each. */
    private static String rows(ListView lv) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++) {
            all.append(label(lv, i)).append('\n');
        }
        return all.toString();
    }

    /**
     * Builds the row fresh through the adapter and joins its two text views with " | ".
     */
    private static String label(ListView lv, int i) {
        View row = lv.getAdapter().getView(i, null, lv);
        return ((TextView) row.findViewById(R.id.label)).getText() + " | " + ((TextView) row.findViewById(R.id.label2)).getText();
    }

    /**
     * Returns the index of the first row whose text contains the string. The error message lists
     * every row to help find a mismatch.
     */
    private static int rowWith(ListView lv, String text) {
        for (int i = 0; i < lv.getCount(); i++) {
            if (label(lv, i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + rows(lv));
    }

    /**
     * Clicks the row at index i, passing i as both position and id.
     */
    private static void tapRow(ListView lv, int i) {
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    /** Main screen → "Forum" → the seeded thread. */
    private static Activity openThread() throws Exception {
        Activity forum = Robo.open(tapCell(Robo.open(restart()), "Forum"));
        ListView topics = (ListView) forum.findViewById(R.id.listView1);
        tapRow(topics, rowWith(topics, TOPIK));
        return Robo.open(Robo.nextStarted(3000));
    }

    /** Types after what the comment dialog holds and submits it. */
    private static void send(String text) {
        // Uses the latest dialog, which is the one opened by the button or row tap just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tnote)).append(text);
        dialog.findViewById(R.id.btnsubmit).performClick();
        // The dialog must close after submit, even when the text is empty.
        assertFalse(dialog.isShowing());
    }

    /** Picks a picture in the gallery that ForumAdd opens. */
    private static void pickPhoto(Activity add) throws Exception {
        // Grants the permissions before clicking, since the album button is pressed straight
        // after.
        grantStorageAndCamera();
        add.findViewById(R.id.imgalbum).performClick();
        // Picks out the gallery intent that ForumAdd started for a result.
        Intent pick = startedForResult(add, Intent.ACTION_PICK);
        File photo = File.createTempFile("foto", ".png");
        writePng(photo);
        // Returns RESULT_OK with a file URI to the new PNG, as a gallery would.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Takes a picture with the camera app that ForumAdd opens; the camera writes the file it was given. */
    private static void takePhoto(Activity add) throws Exception {
        // Grants the permissions first, since the camera button is pressed below.
        grantStorageAndCamera();
        // Registers a camera activity so that ACTION_IMAGE_CAPTURE resolves to something and the
        // screen can start it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(add.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // As on a device, the public DCIM folder lies in external storage, which the app's FileProvider shares.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Points external storage at DCIM's parent so that DCIM lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        add.findViewById(R.id.imgcamera).performClick();
        Intent shot = startedForResult(add, MediaStore.ACTION_IMAGE_CAPTURE);
        // Writes the picture where the capture would, under the file name held in Func1.tempimage.
        writePng(new File(dcim, Func1.tempimage));
        // The capture result carries no data intent; the app reads the file it named.
        shadowOf(add).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /**
     * Takes started-for-result intents off the queue until one has the action and discards the
     * others. The error shows the latest toast to help explain why nothing was started.
     */
    private static Intent startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        throw new AssertionError("nothing started for " + action + "; " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Grants camera and external-storage write permissions to the application.
     */
    private static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates parent folders first, then writes a 64x48 ARGB_8888 bitmap as PNG to the file.
     */
    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
