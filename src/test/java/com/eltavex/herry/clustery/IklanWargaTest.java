/*
 * Exercises the residents' ads feature through its screens: the list and the main screen's ads
 * tab, search, pull-to-refresh, ad detail, posting with a photo, comments, interest, and the older
 * local-only form BelanjaBarang2. Most tests reach the list through openList or adsTab, both of
 * which restart as the resident, and locate rows with position, which renders each row through the
 * adapter and matches its label text. serverAd inserts ads straight into the server so that a
 * refresh or a later start has something new to fetch, and ClusteryServer queries confirm what the
 * app sent. pickPhoto answers the form's gallery request with a content Uri backed by the PNG
 * bytes, so saving can proceed with an image.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

/** Residents' ads (Iklan Warga): list, search, refresh, detail, posting, comments and interest. */
@RunWith(RobolectricTestRunner.class)
public class IklanWargaTest extends AppTestBase {
    /**
     * idtrans of the seeded ad listed as "SEPEDA LIPAT"; the detail test checks the screen shows
     * it, and the comment and interest tests look up server rows by it.
     */
    static final String AD = "GA-A02-5e1a";
    /**
     * Image bytes that pickPhoto's content Uri serves to the forms.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mM4UaEBRwzEcQBTUhaB8auhQAAAAABJRU5ErkJggg==");

    @Test
    public void listSearchesRefreshesAndOpensAnAd() throws Exception {
        Activity list = openList();
        GridView grid = list.findViewById(R.id.gridView);
        // List rows show item names in upper case, which is why every lookup here uses upper-case
        // names.
        assertTrue("seeded ad listed", position(grid, "SEPEDA LIPAT") >= 0);

        // find_fab opens the search dialog used below.
        list.findViewById(R.id.find_fab).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.tnamabarang)).setText("kulkas");
        search.findViewById(R.id.btnsubmit).performClick();
        // Searching "kulkas" must hide the seeded ad; no kulkas ad exists yet, so the filter
        // leaves nothing matching.
        assertEquals(-1, position(grid, "SEPEDA LIPAT"));

        // Inserted on the server only after the search, so the grid can show it only after a
        // refresh downloads it.
        serverAd("GA-A02-77aa", "Kulkas mini");
        refresh(grid);
        // Polled for up to 10 seconds because the refresh downloads in the background; "Kulkas
        // mini" appears as "KULKAS MINI".
        assertTrue("refresh brings the server's new ad", Robo.waitUntil(10000, () -> position(grid, "KULKAS MINI") >= 0));

        DetailBarang detail = openAd(grid, "SEPEDA LIPAT");
        assertEquals("Siti Aminah", ((TextView) detail.findViewById(R.id.t2)).getText().toString());
        // The detail shows the price grouped with commas, for example 1250000 as "1,250,000".
        assertEquals("1,250,000", ((TextView) detail.findViewById(R.id.t7)).getText().toString());
        // The seeded comment must be in the detail's comment list.
        assertTrue(position((ListView) detail.findViewById(R.id.listView1), "Masih ada, Bu?") >= 0);
    }

    @Test
    public void mainScreenTabRefreshesAndOpensAnAd() throws Exception {
        View tab = adsTab();
        GridView grid = tab.findViewById(R.id.gridView);
        serverAd("GA-A02-88bb", "Lemari kayu");
        refresh(grid);
        assertTrue(Robo.waitUntil(10000, () -> position(grid, "LEMARI KAYU") >= 0));
        ((TextView) tab.findViewById(R.id.tCari)).setText("sepeda");
        assertTrue(position(grid, "SEPEDA LIPAT") >= 0 && position(grid, "LEMARI KAYU") < 0);
        DetailBarang detail = openAd(grid, "SEPEDA LIPAT");
        assertEquals(AD, ((TextView) detail.findViewById(R.id.tidbarang)).getText().toString());
    }

    @Test
    public void adWithdrawnOnTheServerLeavesTheListAtTheNextStart() throws Exception {
        // The server must be up before serverAd runs, because openList has not booted anything
        // yet.
        Robo.server();
        serverAd("GA-A02-99cc", "Kursi lipat");
        assertTrue(position(openList().findViewById(R.id.gridView), "KURSI LIPAT") >= 0);
        // Withdrawing on the server leaves the ad in the local list until the next start syncs.
        ClusteryServer.exec("update ads set aktif = 0 where idtrans = 'GA-A02-99cc'");
        // The second openList restarts the app; that start must drop the withdrawn ad and keep the
        // seeded one.
        GridView grid = openList().findViewById(R.id.gridView);
        assertTrue(position(grid, "SEPEDA LIPAT") >= 0);
        assertEquals(-1, position(grid, "KURSI LIPAT"));
    }

    @Test
    public void postsAnAdWithAPhotoThatShowsInTheListAndOnTheServer() throws Exception {
        Activity form = openForm();
        pickPhoto(form);
        fill(form, "Meja belajar", "450000");
        form.findViewById(R.id.buttonsimpan).performClick();
        // The form uploads in the background, so the success toast is polled rather than read at
        // once.
        assertTrue(Robo.waitUntil(10000, () -> "Save Image & Data Successfull.".equals(ShadowToast.getTextOfLatestToast())));
        // The ad's server seq is read here because the picture's file name is built from it.
        String seq = ClusteryServer.query("select seq from ads where namabarang = 'Meja belajar' and hargabarang = '450000'"
                + " and idcust = 'GA-A01'").get(0).get("seq");

        // The posted ad must also reach the local T_BelanjaBarang table, which the list reads.
        assertTrue(Robo.waitUntil(10000, () -> DatabaseUtils.queryNumEntries(SqlFunction.OurDb, "T_BelanjaBarang",
                "namabarang = 'Meja belajar'") > 0));

        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back from the form must start the list again, opened here to find the new row.
        GridView grid = Robo.open(Robo.nextStarted(5000)).findViewById(R.id.gridView);
        assertTrue(position(grid, "MEJA BELAJAR") >= 0);
        String url = ((ModelImageListBBPicasso) grid.getAdapter().getItem(position(grid, "MEJA BELAJAR"))).getName2();
        // The row's image URL must end in pict_ followed by the server seq and .jpg, for example
        // seq 12 gives "pict_12.jpg".
        assertTrue(url.endsWith("pict_" + seq + ".jpg"));
        InputStream picture = new URL(url).openStream();
        // The first byte read from that URL must be 0x89, the first byte of the PNG the gallery
        // supplied, so the file there is the uploaded picture.
        assertEquals(0x89, picture.read());
        picture.close();
    }

    @Test
    public void formFromTheTabRefusesAnAdWithoutAName() throws Exception {
        // custom_fab on the main screen's tab opens the same form as the list's button.
        adsTab().findViewById(R.id.custom_fab).performClick();
        Activity form = Robo.open(Robo.nextStarted(5000));
        pickPhoto(form);
        fill(form, "", "300000");
        form.findViewById(R.id.buttonsimpan).performClick();
        // Read without waiting: the empty name is refused by the form's check during the click.
        assertEquals("Nama Barang harap diisi.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsOnAnAdAndNotifiesTheSeller() throws Exception {
        DetailBarang detail = openAd(openList().findViewById(R.id.gridView), "SEPEDA LIPAT");
        // fabButton opens the comment dialog.
        detail.findViewById(R.id.fabButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tnote)).setText("Boleh ditawar?");
        dialog.findViewById(R.id.btnsubmit).performClick();
        ListView comments = (ListView) detail.findViewById(R.id.listView1);
        // The new comment must appear in the detail's comment list once the post finishes.
        assertTrue(Robo.waitUntil(10000, () -> position(comments, "Boleh ditawar?") >= 0));
        assertEquals(1, ClusteryServer.query("select seq from ads_komen where idtrans = ? and isi = 'Boleh ditawar?'", AD).size());
        // The seller's device token must receive a personal push of type Jual-Sewa; polled because
        // the push is sent after the comment is saved.
        assertTrue(Robo.waitUntil(10000, () -> !ClusteryServer.query("select seq from push_log where sent_to = 'personal'"
                + " and tokentujuan = 'token-siti' and jenis = 'Jual-Sewa'").isEmpty()));
    }

    @Test
    public void registersInterestByMailAndPush() throws Exception {
        DetailBarang detail = openAd(openList().findViewById(R.id.gridView), "SEPEDA LIPAT");
        detail.findViewById(R.id.btnminat).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitUntil(15000, () -> "Minat anda sudah disampaikan ke email pengiklan."
                .equals(ShadowToast.getTextOfLatestToast())));
        // The seller's mail log entry must mention the ad's idtrans in its fields.
        assertTrue(ClusteryServer.query("select fields from mail_log where sent_to = 'siti@example.com'"
                + " and jenis = 'detail barang jual beli'").get(0).get("fields").contains(AD));
        assertEquals(1, ClusteryServer.query("select seq from push_log where tokentujuan = 'token-siti'"
                + " and jenis = 'minatbarang'").size());
    }

    @Test
    public void olderFormSavesAnAdLocally() throws Exception {
        // restartAs only logs the resident in; BelanjaBarang2 is built directly because no screen
        // in these tests leads to it.
        Robo.restartAs(Robo.RESIDENT);
        Activity form = Robolectric.buildActivity(BelanjaBarang2.class).setup().get();
        pickPhoto(form);
        fill(form, "Rak buku", "150000");
        form.findViewById(R.id.buttonsimpan).performClick();
        assertTrue(Robo.waitUntil(10000, () -> "Data berhasil disimpan.".equals(ShadowToast.getTextOfLatestToast())));
        // The older form saves only locally; the price must be stored as the number 150000.
        assertEquals(1, SqlFunction.OurDb.rawQuery("select idtrans from T_BelanjaBarang where namabarang = 'Rak buku'"
                + " and hargabarang = 150000", null).getCount());
    }

    @Test
    public void olderFormSavesThePriceAsDigitsWhereTheLocaleGroupsWithDots() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        Locale before = Locale.getDefault();
        // The Indonesian locale groups thousands with dots, which the price field uses as it
        // formats.
        Locale.setDefault(new Locale("in", "ID"));
        try {
            Activity form = Robolectric.buildActivity(BelanjaBarang2.class).setup().get();
            pickPhoto(form);
            fill(form, "Lemari kayu", "1250000");
            // The typed 1250000 is shown as "1.250.000" in this locale.
            assertEquals("1.250.000", ((EditText) form.findViewById(R.id.tHargaBarang)).getText().toString());
            form.findViewById(R.id.buttonsimpan).performClick();
            assertTrue(Robo.waitUntil(10000, () -> "Data berhasil disimpan.".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            // The default locale is put back before anything else runs, even after a failure.
            Locale.setDefault(before);
        }
        // The stored price must be the plain number 1250000, not the dotted text shown in the
        // field.
        assertEquals(1, SqlFunction.OurDb.rawQuery("select idtrans from T_BelanjaBarang where namabarang = 'Lemari kayu'"
                + " and hargabarang = 1250000", null).getCount());
    }

    @Test
    public void sizeButtonWithAnEmptyScaleKeepsThePictureOnBothForms() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // Both the newer and the older form must behave the same way.
        for (Class<? extends Activity> type : Arrays.asList(BelanjaBarang.class, BelanjaBarang2.class)) {
            Activity form = Robolectric.buildActivity(type).setup().get();
            ((EditText) form.findViewById(R.id.tsize)).setText("");
            form.findViewById(R.id.buttonsize).performClick();
            // With an empty scale the picture keeps a horizontal scale of exactly 1.
            assertEquals(1f, form.findViewById(R.id.imageView).getScaleX(), 0f);
        }
    }

    @Test
    public void olderFormClosesOnBackBeforeTheListWasEverShown() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // A null tcari reproduces the state where the list screen was never shown.
        ListBelanjaBarang.tcari = null;
        Activity form = Robolectric.buildActivity(BelanjaBarang2.class).setup().get();
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must still close the form in that state.
        assertTrue(form.isFinishing());
    }

    /** Main screen → "Iklan Warga" → the ads list. */
    static Activity openList() throws Exception {
        Activity home = Robo.open(Robo.restartAs(Robo.RESIDENT));
        GridView menu = home.findViewById(R.id.gridView);
        // The main screen's menu grid is searched for its "Iklan Warga" cell by label.
        click(menu, position(menu, "Iklan Warga"));
        return Robo.open(Robo.nextStarted(5000));
    }

    /** The main screen's ads tab (ListBelanjaBarang), shown. */
    static View adsTab() throws Exception {
        FragmentActivity home = (FragmentActivity) Robo.open(Robo.restartAs(Robo.RESIDENT));
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Idling the main looper lets the fragment transaction for the new tab run, so the
        // fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ListBelanjaBarang) return tab.getView();
        }
        return null;
    }

    static void serverAd(String idtrans, String item) throws Exception {
        // Inserts an active server ad for the second unit's seller with a fixed price of 800000;
        // only idtrans and the item name vary per call.
        ClusteryServer.exec("insert into ads (idtrans, perumahan, idcust, namacust, namagambar1, namabarang, hargabarang,"
                + " ket, jenisbarang, tipebarang, status, email, phone, deo) values (?, 'Griya Asri', 'GA-A02', 'Siti Aminah',"
                + " 'Gbr', ?, '800000', 'Baru.', '', '', 'available', 'siti@example.com', '081200000012', 'siti@example.com')",
                idtrans, item);
    }

    /** The list's button → the ad form. */
    static Activity openForm() throws Exception {
        openList().findViewById(R.id.custom_fab).performClick();
        return Robo.open(Robo.nextStarted(5000));
    }

    static DetailBarang openAd(GridView grid, String item) throws Exception {
        click(grid, position(grid, item));
        return (DetailBarang) Robo.open(Robo.nextStarted(5000));
    }

    /** The gallery answers with a content Uri holding a small PNG. */
    static void pickPhoto(Activity form) {
        // Camera and storage permissions are granted first, so tapping imgalbum goes on to start
        // the picker this method then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.imgalbum).performClick();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The form reads the picked image through its content resolver; this supplier serves the
        // PNG bytes for that Uri.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        // The result is delivered for the very Intent the form started, with RESULT_OK and the Uri
        // as data, as the gallery would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(photo));
    }

    static void fill(Activity form, String name, String price) {
        ((EditText) form.findViewById(R.id.tNamaBarang)).setText(name);
        ((EditText) form.findViewById(R.id.tHargaBarang)).setText(price);
        ((EditText) form.findViewById(R.id.tKetBarang)).setText("Kondisi baik.");
    }

    /** A pull-to-refresh: the listener the screen set on the SwipeRefreshLayout around its grid. */
    static void refresh(View grid) throws Exception {
        // mListener is SwipeRefreshLayout's private listener field; grid.getParent() must be that
        // layout itself for the read below to work.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(grid.getParent())).onRefresh();
    }

    /** The texts of an adapter view's row: label, then label2 where the row has one. */
    static String text(AdapterView<?> view, int position) {
        // A fresh row is built each time (null convertView), so the texts are the adapter's
        // current data.
        View row = view.getAdapter().getView(position, null, view);
        TextView label2 = row.findViewById(R.id.label2);
        // Rows without label2 contribute an empty second line, so a search text only needs to be
        // in one of the labels.
        return ((TextView) row.findViewById(R.id.label)).getText() + "\n" + (label2 == null ? "" : label2.getText());
    }

    /**
     * Returns the first row whose text contains the label, or -1 when none does; substrings match
     * too.
     */
    static int position(AdapterView<?> view, String label) {
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (text(view, i).contains(label)) return i;
        }
        return -1;
    }

    static void click(AdapterView<?> view, int position) {
        // The position doubles as the row id passed to the click listener.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }
}
