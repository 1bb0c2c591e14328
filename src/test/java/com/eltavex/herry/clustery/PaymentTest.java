/*
 * Checks the bill and payment screens after a resident login: the home total, bill detail and
 * history tabs, virtual-account payment steps, the transfer confirmation form, saved accounts, the
 * arrears list, the payment guide and the bill list. login restarts as the resident and waits
 * until the local tables hold the bills and bank accounts the start downloads; every test begins
 * with it. Screens are opened either from the home fragment, found by page, or directly by action
 * name through ACTION. Rows are compared as text through rows, text and tap, and server tables
 * show what the confirmation form sent.
 */
package com.eltavex.herry.clustery;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTestBase {
    /**
     * Screens are started by action name, this prefix plus the class name, and resolved through
     * the manifest.
     */
    private static final String ACTION = "com.eltavex.herry.clustery.";

    @Test
    public void iplTotalOnHomeOpensDetailAndHistoryTabsThenPay() throws Exception {
        View home = page(Robo.open(login()), MenuBottomMain.class);
        // The home fragment shows the total with "Rp. " and comma grouping.
        assertEquals("Rp. 725,000", text(home, R.id.ttotaltagihan));
        home.findViewById(R.id.tdetailtagihan).performClick();
        Activity detail = Robo.open(Robo.nextStarted(2000));
        // Idling lets the pager's fragments attach so their lists can be read below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tagihan IPL GA-A01 :", text(detail.getWindow().getDecorView(), R.id.tdetva));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        MyFragmentPagerAdapter_ForDetailIPL tabs = (MyFragmentPagerAdapter_ForDetailIPL) pager.getAdapter();
        // Tab 0 lists the unpaid bills, one row per month, newest first.
        assertEquals(asList("GA-A01 | April 2025 | 350,000", "GA-A01 | Maret 2025 | 350,000"),
                rows((ListView) tabs.getItem(0).getView()));
        ((TabHost) detail.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // Clicking the second tab must move the pager to page 1, which lists paid bills with their
        // payment dates.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(asList("04-02-2025 | Februari 2025 | 350,000", "05-01-2025 | Januari 2025 | 350,000"),
                rows((ListView) tabs.getItem(1).getView()));
        detail.findViewById(R.id.tbayar).performClick();
        // Only the target class is checked; the VA form is opened from the home screen in the next
        // test.
        assertEquals(Form_VA.class.getName(), Robo.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void menuGridAndBottomBarOpenBillScreens() throws Exception {
        login();
        // login only fills the local tables; the menu screen is then opened by action name.
        View menu = page(Robo.open(new Intent(ACTION + "MainActivity")), Menu.class);
        tap((AdapterView<?>) menu.findViewById(R.id.gridView), "Detail IPL");
        // The menu starts its screens by action, so the package manager's resolution is compared
        // instead of a component.
        assertEquals(TabDetailIPL.class.getName(), resolved(Robo.nextStarted(2000)));
        tap((AdapterView<?>) menu.findViewById(R.id.gridMenubawah), "History");
        // The bottom bar's "History" cell opens the same screen as "Detail IPL".
        assertEquals(TabDetailIPL.class.getName(), resolved(Robo.nextStarted(2000)));
        tap((AdapterView<?>) menu.findViewById(R.id.gridView), "Konfirmasi Pembayaran");
        assertEquals(KonfirmasiPembayaran.class.getName(), resolved(Robo.nextStarted(2000)));
    }

    @Test
    public void payByVirtualAccountShowsOneAccountPerBankAndItsSteps() throws Exception {
        View home = page(Robo.open(login()), MenuBottomMain.class);
        home.findViewById(R.id.tbayar).performClick();
        Activity va = Robo.open(Robo.nextStarted(2000));
        // The VA form shows the same total as home, written "Rp." without a space.
        assertEquals("Rp.725,000", text(va.getWindow().getDecorView(), R.id.tAmount));
        ListView banks = (ListView) va.findViewById(R.id.listView1);
        // One row per bank: its VA name and its account number.
        assertEquals(asList("BCA VA | 8808100000001", "Mandiri VA | 8900100000001", "BRI VA | 2626100000001"),
                rows(banks));
        tap(banks, "Mandiri VA");
        Activity steps = Robo.open(Robo.nextStarted(2000));
        // The steps screen heads with the chosen bank's VA name and number.
        assertEquals("Mandiri VA : 8900100000001", text(steps.getWindow().getDecorView(), R.id.tKet3));
        ExpandableListView groups = (ExpandableListView) steps.findViewById(R.id.lvExp);
        assertEquals("Mobile Banking", groups.getExpandableListAdapter().getGroup(1));
        // The first step of the first group is checked by rendering that child view.
        assertEquals("Pilih Bayar/Beli, Multi Payment, lalu masukkan nomor VA Mandiri Anda.", ((TextView) groups
                .getExpandableListAdapter().getChildView(0, 0, true, null, groups)).getText().toString());
    }

    @Test
    public void confirmTransferWithProofNotifiesManagersAndMails() throws Exception {
        View home = page(Robo.open(login()), MenuBottomMain.class);
        tap((AdapterView<?>) home.findViewById(R.id.gridView), "Konfirmasi Pembayaran");
        Activity form = Robo.open(Robo.nextStarted(2000));
        ((EditText) form.findViewById(R.id.tbankasal)).setText("BCA");
        ((EditText) form.findViewById(R.id.tnorekasal)).setText("0699887766");
        ((EditText) form.findViewById(R.id.tnamapengirim)).setText("Budi Santoso");
        // btntgl opens a date picker; the month argument 3 is zero-based, so the stored month
        // reads 04.
        form.findViewById(R.id.btntgl).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, 3, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the dialog's callback to the form before the next field.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btnjam).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 5 are stored zero-padded as "09:05".
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.tnominal)).setText("725000");
        ((EditText) form.findViewById(R.id.tket)).setText("IPL Maret dan April");
        ((Spinner) form.findViewById(R.id.trektujuan)).setSelection(1);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8 by 8 PNG is encoded at run time for the picture the form uploads.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(photo,
                () -> new ByteArrayInputStream(png.toByteArray()));
        form.findViewById(R.id.imgalbum).performClick();
        // The album tap starts the picker; its Intent is answered with RESULT_OK and the photo's
        // Uri.
        shadowOf(form).receiveResult(Robo.nextStarted(2000), Activity.RESULT_OK, new Intent().setData(photo));

        form.findViewById(R.id.btnsubmit).performClick();
        // The receipt screen the submit starts is captured before the server is checked and opened
        // afterwards.
        Intent done = Robo.nextStarted(20000);
        Map<String, String> sent = ClusteryServer.query("select * from konfirmasi where drinorekening = '0699887766'").get(0);
        // The server row must hold date, time, amount, destination bank name and account, and
        // method as shown; spinner position 1 chose that destination account.
        assertEquals("04/10/2025 09:05 725000 Mandiri 1230002222 Transfer", sent.get("tgltransfer") + " "
                + sent.get("jamtransfer") + " " + sent.get("nominal") + " " + sent.get("ke") + " "
                + sent.get("kenorekening") + " " + sent.get("metodepembayaran"));
        // The confirmation number is prefixed with the customer id, and a non-empty img1 shows the
        // photo was uploaded.
        assertTrue(sent.get("nokonfirmasi").startsWith("CF.GA-A01.") && !sent.get("img1").isEmpty());
        // The sender's account is also saved on the server as a client account.
        assertEquals(1, ClusteryServer.query("select * from rek_client where norek = '0699887766'").size());

        Activity receipt = Robo.open(done);
        assertTrue(text(receipt.getWindow().getDecorView(), R.id.tket).contains("Pembayaran yang telah dikonfirmasi Rp. 725,000"));
        // The managers' group push and the resident's mail are sent after the receipt, so both are
        // polled for up to 10 seconds.
        assertTrue(Robo.waitUntil(10000, () -> !ClusteryServer.query("select * from push_log where jenis = "
                + "'KONFIRMASI_PEMBAYARAN' and sent_to = 'gruppengelola'").isEmpty() && !ClusteryServer.query(
                "select * from mail_log where jenis = 'konfirmasi pembayaran' and sent_to = ?", Robo.RESIDENT).isEmpty()));
    }

    @Test
    public void earlierConfirmationComesBackWithTheSync() throws Exception {
        login();
        // A confirmation that exists only on the server must reach the local table through the
        // sync the login starts.
        assertTrue(Robo.waitUntil(10000, () -> count("T_Konfirmasi_Transfer where nokonfirmasi = 'CF.GA-A01.03-02-2025.19:30:00'"
                + " and nominal = 350000 and kenorek = '5270001111'") == 1));
    }

    @Test
    public void confirmationRefusesEmptySenderBank() throws Exception {
        login();
        Activity form = Robo.open(new Intent(ACTION + "KonfirmasiPembayaran"));
        ((EditText) form.findViewById(R.id.tnorekasal)).setText("0699887766");
        form.findViewById(R.id.btnsubmit).performClick();
        // Read at once: the empty sender bank is refused during the click.
        assertEquals("Bank asal harap diisi.", ShadowToast.getTextOfLatestToast());
        // A null result shows no screen was started after the refusal.
        assertNull(Robo.nextStarted(500));
    }

    @Test
    public void rekeningkuListsSearchesDeletesAndRefreshesSavedAccounts() throws Exception {
        login();
        Activity accounts = Robo.open(new Intent(ACTION + "Rekeningku"));
        ListView list = (ListView) accounts.findViewById(R.id.listView1);
        assertTrue(rows(list).contains("No Rekening : 0611223344 | Bank : BCA.\nPemilik : Budi Santoso"));
        ((EditText) accounts.findViewById(R.id.tCari)).setText("mandiri");
        // The lower-case search matches the upper-case bank name, leaving one account.
        assertEquals(asList("No Rekening : 1370055667 | Bank : MANDIRI.\nPemilik : Budi Santoso"), rows(list));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Tapping a row asks for confirmation; the positive button deletes that account.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list must become empty, since the search still shows only the deleted account.
        assertTrue(Robo.waitUntil(5000, () -> rows(list).isEmpty()));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) accounts.findViewById(R.id.swprefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        SqlFunction saved = new SqlFunction(accounts);
        // Waits until the refresh flag saved locally reads "0" and the list shows one account
        // again.
        assertTrue(Robo.waitUntil(10000, () -> saved.getsaveprosesrefresh().equals("0") && rows(list).size() == 1));
    }

    @Test
    public void penunggakIplDownloadsArrearsAndFiltersById() throws Exception {
        login();
        Activity arrears = Robo.open(new Intent(ACTION + "PenunggakIPL"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) arrears.findViewById(R.id.swprefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        final ListView list = (ListView) arrears.findViewById(R.id.listView1);
        assertTrue(Robo.waitUntil(10000, () -> list.getAdapter().getCount() == 2));
        // Two rows fit on one page, shown as "1 of 1".
        assertEquals("1 of 1", text(arrears.getWindow().getDecorView(), R.id.tpaging));
        ((EditText) arrears.findViewById(R.id.tidpelanggan)).setText("a02");
        // "a02" matches the unit id GA-A02 regardless of case, leaving one row.
        assertEquals(asList("No : 2\nGA-A02 : SITI AMINAH.\nCLUSTER : CLUSTER MELATI. | "
                + "Jumlah Bulan : 2 bulan, Jumlah Tagihan : 625,000."), rows(list));
    }

    @Test
    public void caraBayarShowsVirtualAccountAndManagerAccounts() throws Exception {
        login();
        Activity guide = Robo.open(new Intent(ACTION + "CaraBayar"));
        String text = text(guide.getWindow().getDecorView(), R.id.tbca);
        // The guide combines the resident's VA number with the managers' bank accounts from the
        // local tables.
        assertTrue(text, text.contains("Masukkan Nomor Virtual Account : 8808100000001")
                && text.contains("No Rekening : 5270001111") && text.contains("No Rekening : 1230002222"));
        // With T_Rekening_Bank emptied, the guide must still open and show the VA number.
        SqlFunction.OurDb.execSQL("delete from T_Rekening_Bank");
        text = text(Robo.open(new Intent(ACTION + "CaraBayar")).getWindow().getDecorView(), R.id.tbca);
        assertTrue(text, text.contains("Masukkan Nomor Virtual Account : 8808100000001"));
    }

    @Test
    public void pembayaranListsUnpaidThenPaidBills() throws Exception {
        login();
        Activity bills = Robo.open(new Intent(ACTION + "Pembayaran"));
        ListView list = (ListView) bills.findViewById(R.id.listView1);
        assertEquals(asList("GA-A01 | April 2025 | 350,000", "GA-A01 | Maret 2025 | 350,000"), rows(list));
        // optBayar switches the same list from unpaid to paid bills.
        bills.findViewById(R.id.optBayar).performClick();
        assertEquals(asList("04-02-2025 | Februari 2025 | 350,000", "05-01-2025 | Januari 2025 | 350,000"), rows(list));
    }

    /** Restarts as the resident and waits for the bills and bank accounts the start downloads. */
    private static Intent login() throws Exception {
        Intent main = Robo.restartAs(Robo.RESIDENT);
        // The start downloads in the background, so the tables are polled until they hold 4 bills,
        // 2 manager accounts and at least 2 client accounts.
        assertTrue(Robo.waitUntil(10000, () -> count("T_TRANS_IPL") == 4 && count("T_Rekening_Bank") == 2
                && count("T_Rekening_Bank_Client") >= 2));
        return main;
    }

    private static int count(String table) {
        // The argument is pasted after "from", so a caller can add a where clause, as
        // earlierConfirmationComesBackWithTheSync does.
        Cursor c = SqlFunction.OurDb.rawQuery("select * from " + table, null);
        int n = c.getCount();
        // The cursor is closed once counted so repeated polling does not keep cursors open.
        c.close();
        return n;
    }

    /** The view of the first fragment of that type the activity shows. */
    private static View page(Activity activity, Class<? extends Fragment> type) {
        // Idling first lets pending fragment transactions run, so the fragment list is complete.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Fails the test when no fragment of that type is shown.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String resolved(Intent intent) {
        // Returns the class name of the activity the package manager picks for the Intent.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the cell whose label reads the text, as a finger would. */
    private static void tap(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View cell = list.getAdapter().getView(i, null, list);
            // The label must equal the text exactly, unlike IklanWargaTest's position, which
            // accepts substrings.
            if (text(cell, R.id.label).equals(label)) {
                list.performItemClick(cell, i, i);
                return;
            }
        }
        // Fails when no cell has that label, so a missing menu entry is reported by name.
        fail("no cell " + label);
    }

    /** Each row's label texts, joined by " | ". */
    private static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> parts = new ArrayList<String>();
            for (int id : new int[]{R.id.label, R.id.label2, R.id.label3}) {
                // Only labels present in the row are joined, so a one-label row yields its text
                // alone.
                if (row.findViewById(id) != null) parts.add(text(row, id));
            }
            rows.add(String.join(" | ", parts));
        }
        return rows;
    }
}
