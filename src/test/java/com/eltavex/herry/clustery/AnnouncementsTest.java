/*
 * Robolectric tests that log in as the resident through Robo.restartAs, open the app's screens
 * with Robo.open and check what they show against the rows ClusteryServer serves. They cover
 * announcements with their pictures, the main screen's ad carousel, the new-item markers on the
 * menu, E-Doc search and links, and the inbox. Screens are reached by clicking list or grid cells
 * through click, which returns the intent the app starts so that Robo.open can create that
 * activity. Results that arrive from background threads are awaited with Robo.waitUntil, and
 * AppTestBase lets all such work end after each test.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Announcements, documents and the inbox, from the main screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest extends AppTestBase {

    @Test
    public void infoPengelolaListsAnnouncementsAndOpensOneWithItsPicture() throws Exception {
        Activity main = openMenu();
        Activity list = Robo.open(click((AdapterView<?>) main.findViewById(R.id.gridView), "Info Pengelola"));
        final ListView lv = (ListView) list.findViewById(R.id.listView1);
        // Both the adapter and the count are polled, because the list may have no adapter until
        // its rows have loaded; the server's data is expected to hold one announcement.
        assertTrue("no announcements", Robo.waitUntil(5000, () -> lv.getAdapter() != null && lv.getCount() == 1));

        Activity detail = Robo.open(click(lv, "Kerja bakti"));
        assertEquals("Kerja bakti", ((TextView) detail.findViewById(R.id.tjudul)).getText().toString());
        assertEquals("Umum", ((TextView) detail.findViewById(R.id.tjenis)).getText().toString());
        final ImageView img = (ImageView) detail.findViewById(R.id.Img1);
        // Picasso hands its results over in delayed batches, which run only as Robolectric's clock moves on.
        assertTrue("no picture", Robo.waitUntil(5000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return img.getDrawable() != null;
        }));
    }

    @Test
    public void infoTabOfMainScreenOpensAnAnnouncement() throws Exception {
        // restartAs returns the intent that Splash starts once the sync is done, so opening it
        // gives the main screen.
        AppCompatActivity main = (AppCompatActivity) Robo.open(Robo.restartAs(Robo.RESIDENT));
        ListView lv = null;
        // This announcement list lives in the PengumumanFragment hosted by the main screen, so it
        // is found among the support fragments rather than by id on the activity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PengumumanFragment) lv = (ListView) f.getView().findViewById(R.id.listView1);
        }
        // A final copy lets the lambda below read the list, since lv is reassigned inside the
        // loop.
        final ListView rows = lv;
        assertTrue("no announcements", Robo.waitUntil(5000, () -> rows.getAdapter() != null && rows.getCount() == 1));

        Activity detail = Robo.open(click(rows, "Kerja bakti"));
        // From this tab the row opens KomentarForPengumuman, whose body text begins with the
        // announcement's text.
        assertEquals(KomentarForPengumuman.class, detail.getClass());
        assertTrue(((TextView) detail.findViewById(R.id.tisi)).getText().toString().startsWith("Kerja bakti hari Minggu"));
    }

    @Test
    public void mainScreenCarouselShowsTheEstatesAdsWithPictures() throws Exception {
        Activity main = Robo.open(Robo.restartAs(Robo.RESIDENT));
        ViewPager ads = (ViewPager) main.findViewById(R.id.pagerads);
        // The carousel has one page per ad, and the server's data is expected to hold two ads.
        assertEquals(2, ads.getAdapter().getCount());
        // The first page's view is an ImageView. Its drawable appears only after the picture
        // loader delivers, which needs the clock advanced as in the first test.
        final ImageView page = (ImageView) ads.getChildAt(0);
        assertTrue("no picture", Robo.waitUntil(5000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.getDrawable() != null;
        }));
    }

    @Test
    public void unreadAnnouncementAndDocumentAreMarkedNewUntilRead() throws Exception {
        // The server must be running before exec can change its rows.
        Robo.server();
        // Removing every read record of customer GA-A01 makes both the announcement and the
        // document unread for the sync that follows.
        ClusteryServer.exec("delete from berita_dibaca where idcust = 'GA-A01'");
        GridView grid = (GridView) openMenuOnceNotified("ada").findViewById(R.id.gridView);
        // With an unread document, the E-Doc cell shows the ic_edocnew icon.
        assertEquals(R.drawable.ic_edocnew, icon(grid, "E-Doc"));
        // Opening both lists from the menu is what records them as read; the wait checks for read
        // records of two distinct kinds.
        Robo.open(click(grid, "Info Pengelola"));
        Robo.open(click(grid, "E-Doc"));
        assertTrue(Robo.waitUntil(5000, () -> ClusteryServer.query(
                "select distinct jenis from berita_dibaca where idcust = 'GA-A01'").size() == 2));

        // After a fresh sync, both flags are expected to hold the other value and the plain
        // ic_edoc icon returns.
        grid = (GridView) openMenuOnceNotified("tidak").findViewById(R.id.gridView);
        assertEquals(R.drawable.ic_edoc, icon(grid, "E-Doc"));
    }

    @Test
    public void eDocListsSearchesAndOpensADocumentLink() throws Exception {
        Activity main = openMenu();
        Activity docs = Robo.open(click((AdapterView<?>) main.findViewById(R.id.gridView), "E-Doc"));
        ListView lv = (ListView) docs.findViewById(R.id.listView1);
        // Two documents are listed before any search.
        assertEquals(2, lv.getCount());

        ((EditText) docs.findViewById(R.id.tCari)).setText("iuran");
        // Typing filters the list at once, without waiting, and one document's title matches the
        // word.
        assertEquals(1, lv.getCount());
        // Tapping a document starts a view intent for the document's address, not another screen
        // of the app.
        Intent view = click(lv, "JUDUL : JADWAL IURAN IPL");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/edoc/iuran-ipl.pdf", view.getDataString());
    }

    @Test
    public void eDocSearchWithNoMatchShowsNothing() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // The activity is opened by its action name, which Robo.open resolves through the package
        // manager as the system would.
        Activity docs = Robo.open(new Intent("com.eltavex.herry.clustery.EDocs"));
        ((EditText) docs.findViewById(R.id.tCari)).setText("kolam renang");
        // A search word that no title contains leaves zero rows.
        assertEquals(0, ((ListView) docs.findViewById(R.id.listView1)).getCount());
    }

    @Test
    public void inboxFromMenuAndSettingsListsNotifications() throws Exception {
        Activity main = openMenu();
        // Inbox is a cell of the bottom menu grid, not of the main grid.
        Activity inbox = Robo.open(click((AdapterView<?>) main.findViewById(R.id.gridMenubawah), "Inbox"));
        ListView lv = (ListView) inbox.findViewById(R.id.listView1);
        assertEquals(1, lv.getCount());
        // The server's data is expected to hold one notification, whose label starts with the
        // announcement prefix.
        assertTrue(label(lv, 0).startsWith("Pengumuman - Pengelola"));

        Activity setting = Robo.open(new Intent("com.eltavex.herry.clustery.MenuSetting"));
        // The settings screen's inbox button reaches the same HistoryLogNotif screen.
        setting.findViewById(R.id.btninbox).performClick();
        Intent next = Robo.nextStarted(2000);
        assertEquals(HistoryLogNotif.class.getName(), next.getComponent().getClassName());
    }

    /** Logged in and synced, then the Menu grid of MainActivity. */
    private static Activity openMenu() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // MainActivity is opened directly by class, rather than through the intent that restartAs
        // returned.
        return Robo.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Restarts, waits until the sync has set both "new" flags (announcements, documents) to flag, then opens the Menu. */
    private static Activity openMenuOnceNotified(String flag) throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // A separate SqlFunction reads the same saved flags that the sync writes.
        final SqlFunction mod = new SqlFunction(RuntimeEnvironment.getApplication());
        // flag is compared with both saved values on each poll, so the wait ends only when the
        // announcement flag and the document flag both hold it.
        assertTrue(Robo.waitUntil(5000, () -> flag.equals(mod.getsavenotifpengumuman()) && flag.equals(mod.getsavenotifedocs())));
        return Robo.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The drawable resource of the cell labelled text. */
    private static int icon(AdapterView<?> grid, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter, so cells not yet laid out on screen are
            // also found.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (((TextView) cell.findViewById(R.id.label)).getText().toString().equals(text)) {
                // Robolectric's drawable shadow reports the resource id the drawable was loaded
                // from, which callers compare with R.drawable constants.
                return shadowOf(((ImageView) cell.findViewById(R.id.Img1)).getDrawable()).getCreatedFromResId();
            }
        }
        // Throwing instead of returning a default makes a missing label fail the test with its
        // name.
        throw new AssertionError("no cell " + text);
    }

    private static String label(AdapterView<?> list, int position) {
        // position must be within the adapter's count.
        View cell = list.getAdapter().getView(position, null, list);
        return ((TextView) cell.findViewById(R.id.label)).getText().toString();
    }

    /** Clicks the first row or cell whose label starts with text; returns the intent it starts. */
    private static Intent click(AdapterView<?> list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View cell = list.getAdapter().getView(i, null, list);
            // Matches on a prefix, so a short text picks the first row that begins with it, such
            // as a title followed by more detail.
            if (((TextView) cell.findViewById(R.id.label)).getText().toString().startsWith(text)) {
                // The position doubles as the item id passed to the click listener.
                list.performItemClick(cell, i, i);
                // Runs the main looper for up to two seconds until the click has started an
                // activity.
                Intent next = Robo.nextStarted(2000);
                assertNotNull("nothing started from " + text, next);
                return next;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
