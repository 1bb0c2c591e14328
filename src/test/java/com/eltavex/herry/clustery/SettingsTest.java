/*
 * Robolectric tests for the account settings screens, run against the test ClusteryServer as
 * Robo.RESIDENT. They cover changing the password and the mobile number, forgot password, adding
 * and switching units, and the family, vehicle and pet lists. Each test restarts as the resident
 * through Robo.restartAs and reaches a screen by intent, tab or button. It then fills fields,
 * clicks, and waits for the expected toast. Server rows are checked through ClusteryServer.query,
 * and local rows through SqlFunction.OurDb. resetServer runs after every test and restores the
 * rows these tests change, so the tests can run in any order.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    private static final String APP = "com.eltavex.herry.clustery.";

    /**
     * Puts back the resident's password 'rahasia1' and phone after each test. Tests such as
     * wrongOldPasswordIsRefused read these values as their starting state.
     */
    @After
    public void resetServer() throws Exception {
        ClusteryServer.exec("update users set password = 'rahasia1', phone = '081200000001' where email = ?", Robo.RESIDENT);
        // Keeps only unit GA-A01, so a GA-A02 added by menuSettingAddsAndSwitchesUnit does not
        // make the next unit list longer than one row.
        ClusteryServer.exec("delete from multiunit where usernya = ? and idunit <> 'GA-A01'", Robo.RESIDENT);
        // Sets the remaining unit back to aktif 1, whatever a switch did to its flag.
        ClusteryServer.exec("update multiunit set aktif = 1 where usernya = ?", Robo.RESIDENT);
    }

    /**
     * Reads one column of the resident's users row on the server. The column name is pasted into
     * the SQL, so only fixed names are passed. It fails if no row matches.
     */
    private static String server(String column) throws Exception {
        return ClusteryServer.query("select " + column + " from users where email = ?", Robo.RESIDENT).get(0).get(column);
    }

    /**
     * Checks only the most recent toast, so earlier toasts are ignored. A null toast gives false
     * because text is the receiver.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Casts to TextView, so it works on EditText fields. The id must exist in the activity's
     * current layout.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logged in, MenuSetting (Menu's "Setting", bottom bar "Akun") opened, its button clicked: the screen it starts. */
    private static Activity fromMenuSetting(int button) throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        Robo.open(new Intent(APP + "MenuSetting")).findViewById(button).performClick();
        return Robo.open(Robo.nextStarted(2000));
    }

    /** The view of the TabDetailSetting tab showing the given fragment. */
    private static View tab(Activity a, Class<?> fragment) throws Exception {
        // Runs pending main-looper work, such as fragment transactions, so the tab fragments are
        // attached and have views before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((TabDetailSetting) a).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        // Gives null when no attached fragment is of the class. Callers then fail on their first
        // findViewById.
        return null;
    }

    /**
     * Counts every row of a local SQLite table and closes the cursor. The table name is pasted
     * into the SQL.
     */
    private static int rows(String table) {
        Cursor c = SqlFunction.OurDb.rawQuery("select * from " + table, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Fills the old, new and repeat fields of the password form in that order, then submits.
     */
    private static void submitPassword(Activity a, String old, String baru, String ulang) {
        type(a, R.id.tpasslama, old);
        type(a, R.id.tpassbaru, baru);
        type(a, R.id.tpassbaru2, ulang);
        a.findViewById(R.id.btnsubmit).performClick();
    }

    @Test
    public void akunTabChangesPassword() throws Exception {
        Activity main = Robo.open(Robo.restartAs(Robo.RESIDENT));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // The fourth tab's button is looked up only after it exists, so the click cannot hit a
        // null view.
        Robo.waitUntil(2000, () -> main.findViewById(R.id.btnubahpassword) != null);
        main.findViewById(R.id.btnubahpassword).performClick();
        Activity ubah = Robo.open(Robo.nextStarted(2000));
        assertTrue(ubah instanceof UbahPwd);
        submitPassword(ubah, "rahasia1", "rahasia9", "rahasia9");
        assertTrue(Robo.waitUntil(10000, () -> toast("Ubah Password berhasil.")));
        // The server keeps the password as given, so the new text is compared directly.
        assertEquals("rahasia9", server("password"));
    }

    @Test
    public void menuSettingChangesMobileNumber() throws Exception {
        Activity ubah = fromMenuSetting(R.id.btnubahnohp);
        // The phone form reuses the tpasslama id for its number field.
        type(ubah, R.id.tpasslama, "081299998888");
        ubah.findViewById(R.id.btnsubmit).performClick();
        assertTrue(Robo.waitUntil(10000, () -> toast("Ubah Mobile Phone berhasil.")));
        // Exactly one toast means no error toast came before the success toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("081299998888", server("phone"));
        // Checks that the number was also saved locally, not only on the server.
        assertEquals("081299998888", ((UbahNoHP) ubah).Mod.getsavephoneuser());
    }

    @Test
    public void menuSettingForgotPasswordMailsCode() throws Exception {
        Activity lupa = fromMenuSetting(R.id.btnforgotpwd);
        type(lupa, R.id.tid, Robo.RESIDENT);
        lupa.findViewById(R.id.btnSend).performClick();
        Intent next = Robo.nextStarted(10000);
        assertNotNull(next);
        assertEquals(VerifikasiCode.class.getName(), next.getComponent().getClassName());
        // The mailed code must equal the newest 'forgot' OTP row, because ordering by seq desc
        // puts the latest row first.
        assertEquals(ClusteryServer.lastMailTo(Robo.RESIDENT),
                ClusteryServer.query("select unikid from otp where email = ? and jenis = 'forgot' order by seq desc", Robo.RESIDENT).get(0).get("unikid"));
    }

    @Test
    public void menuSettingAddsAndSwitchesUnit() throws Exception {
        final TambahUnit tambah = (TambahUnit) fromMenuSetting(R.id.btntambahunit);
        tambah.findViewById(R.id.fabButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tidacc)).setText("GA-A02");
        dialog.findViewById(R.id.btnsubmit).performClick();
        // The list grows from 1 to 2 because resetServer leaves only GA-A01.
        assertTrue(Robo.waitUntil(10000, () -> tambah.lv.getAdapter().getCount() == 2));
        assertEquals(1, ClusteryServer.query("select * from multiunit where usernya = ? and idunit = 'GA-A02'", Robo.RESIDENT).size());

        // Builds the view for position 1 directly from the adapter, without a layout pass.
        View row = tambah.lv.getAdapter().getView(1, null, tambah.lv);
        assertEquals("GA-A02", ((TextView) row.findViewById(R.id.label2)).getText().toString());
        // The row click asks for confirmation, and the positive button accepts it.
        tambah.lv.performItemClick(row, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitUntil(10000, () -> toast("Ubah ID Akun berhasil.\nData akan berubah pada login berikutnya.")));
        assertEquals("1", ClusteryServer.query("select aktif from multiunit where usernya = ? and idunit = 'GA-A02'",
                Robo.RESIDENT).get(0).get("aktif"));
        View shown = tambah.lv.getAdapter().getView(1, null, tambah.lv);
        // A fresh row view must show the new aktif value of 1.
        assertEquals("1", ((TextView) shown.findViewById(R.id.label3)).getText().toString());
    }

    @Test
    public void tabDetailSettingChangesMobileNumber() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        Activity tab = Robo.open(new Intent(APP + "TabDetailSetting"));
        ((TabHost) tab.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        View nohp = tab(tab, SettingMobilePhone.class);
        ((TextView) nohp.findViewById(R.id.tpasslama)).setText("081277776666");
        nohp.findViewById(R.id.btnsubmit).performClick();
        assertTrue(Robo.waitUntil(10000, () -> toast("Ubah Mobile Phone berhasil.")));
        assertEquals("081277776666", server("phone"));
    }

    @Test
    public void keluargakuListsFamilyAndShowsAnotherMembersPlaceOnMap() throws Exception {
        Activity main = Robo.open(Robo.restartAs(Robo.RESIDENT));
        assertTrue(Robo.waitForDetailRow("ani@example.com"));
        // The local T_UserDetail table must hold both family members before the grid is used.
        assertTrue(Robo.waitUntil(10000, () -> rows("T_UserDetail") == 2));
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // Grid position 5 opens Keluargaku.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        Keluargaku keluarga = (Keluargaku) Robo.open(Robo.nextStarted(2000));
        assertEquals(2, keluarga.lv.getAdapter().getCount());
        View row = keluarga.lv.getAdapter().getView(1, null, keluarga.lv);
        assertEquals("ani@example.com", ((TextView) row.findViewById(R.id.label)).getText().toString());
        row.findViewById(R.id.imglocation).performClick();
        MapsActivityForKeluargaku map = (MapsActivityForKeluargaku) Robo.open(Robo.nextStarted(2000));
        assertEquals("ani@example.com", map.mCurrLocationMarker.getTitle());
        // The marker must sit at the member's stored latitude, within 1e-6.
        assertEquals(-6.3001, map.mCurrLocationMarker.getPosition().latitude, 1e-6);
    }

    @Test
    public void kendaraankuListsVehiclesAndGateLog() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        final Kendaraanku kendaraan = (Kendaraanku) Robo.open(new Intent(APP + "Kendaraanku"));
        // The adapter is null until loading ends, so it is checked before its count.
        assertTrue(Robo.waitUntil(10000, () -> kendaraan.lv.getAdapter() != null && kendaraan.lv.getAdapter().getCount() == 2));
        View row = kendaraan.lv.getAdapter().getView(0, null, kendaraan.lv);
        assertEquals("B 1234 ABC", ((TextView) row.findViewById(R.id.label3)).getText().toString());
        row.findViewById(R.id.imglogs).performClick();
        // The gate log opens in a dialog whose list shows that vehicle's entries.
        ListView log = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        assertEquals(2, log.getAdapter().getCount());
        View first = log.getAdapter().getView(0, null, log);
        // The first log entry reads 07:15:00 and "Keluar".
        assertEquals("07:15:00", ((TextView) first.findViewById(R.id.label2)).getText().toString());
        assertEquals("Keluar", ((TextView) first.findViewById(R.id.label3)).getText().toString());
    }

    @Test
    public void petsListsRegisteredPets() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // The pet is inserted locally before Pets opens, so the list reads it on creation.
        new SqlFunction(RuntimeEnvironment.getApplication()).InsertTransHewan("GA-A01", "Kucing", "2");
        Pets pets = (Pets) Robo.open(new Intent(APP + "Pets"));
        View row = pets.lv.getAdapter().getView(0, null, pets.lv);
        assertEquals("Kucing", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.label2)).getText().toString());
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // The default TabDetailSetting tab shows the Setting fragment's password form.
        View pwd = tab(Robo.open(new Intent(APP + "TabDetailSetting")), Setting.class);
        ((TextView) pwd.findViewById(R.id.tpasslama)).setText("salah123");
        ((TextView) pwd.findViewById(R.id.tpassbaru)).setText("rahasia9");
        ((TextView) pwd.findViewById(R.id.tpassbaru2)).setText("rahasia9");
        pwd.findViewById(R.id.btnsubmit).performClick();
        assertTrue(Robo.waitUntil(10000, () -> toast("Password lama anda salah, harap diperbaiki.")));
        assertEquals("rahasia1", server("password"));
    }

    @Test
    public void newPasswordAndConfirmationThatDifferAreRefused() throws Exception {
        Activity ubah = fromMenuSetting(R.id.btnubahpassword);
        submitPassword(ubah, "rahasia1", "rahasia9", "rahasia8");
        // There is no wait here: the mismatch toast must appear during the click itself, before
        // any server work.
        assertTrue(toast("Password baru tidak sama harap diperbaiki."));
        assertEquals("rahasia1", server("password"));
    }

    @Test
    public void unknownUnitIdIsRefused() throws Exception {
        final TambahUnit tambah = (TambahUnit) fromMenuSetting(R.id.btntambahunit);
        tambah.findViewById(R.id.fabButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tidacc)).setText("GA-Z99");
        dialog.findViewById(R.id.btnsubmit).performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing. startsWith allows
        // extra text after the message.
        assertTrue(Robo.waitUntil(10000, () -> String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith("ID Akun yang anda masukkan tidak terdaftar.")));
        // No user may own GA-Z99, not only the resident.
        assertEquals(0, ClusteryServer.query("select * from multiunit where idunit = 'GA-Z99'").size());
    }
}
