/*
 * Robolectric tests for the Voting screen, the JasaTukang order list and KonfirmasiJasaTukang
 * against the test ClusteryServer. voteFor clears the resident's GA-A01 votes, can seed an earlier
 * vote, then taps a candidate and confirms. The tests wait for a toast and then read voting_hasil.
 * The order tests reach their screens through the home grid or a locally saved order number, and
 * check list rows, mail_log and push_log.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VotingJasaTest extends AppTestBase {
    /**
     * The same event name seeds earlier votes and filters VOTES, so it must match the event the
     * server's candidates belong to.
     */
    private static final String EVENT = "Pemilihan Ketua RT 2025";
    /**
     * Gives one row per vote GA-A01 cast in the event.
     */
    private static final String VOTES = "select namacalon from voting_hasil where idcust = 'GA-A01' and namaevents = ?";

    /** After a restart (and an earlier vote, if given), opens Voting, taps the candidate in the row and answers Yes. */
    private static void voteFor(int row, String earlierVote) throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // Removes every vote by GA-A01 first, so a vote left by another test cannot trigger the
        // two-vote refusal.
        ClusteryServer.exec("delete from voting_hasil where idcust = 'GA-A01'");
        if (earlierVote != null) {
            ClusteryServer.exec("insert into voting_hasil (namaevents, namacalon, idcust) values (?, ?, 'GA-A01')",
                    EVENT, earlierVote);
        }
        Activity voting = Robo.open(new Intent("com.eltavex.herry.clustery.Voting"));
        final ListView lv = (ListView) voting.findViewById(R.id.listView1);
        // Candidates arrive asynchronously, so this waits until the adapter exists and holds both
        // of them.
        assertTrue("no candidates", Robo.waitUntil(5000, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter() != null && lv.getAdapter().getCount() == 2;
            }
        }));
        // Creates the row views so the position-based click below has a view to click.
        shadowOf(lv).populateItems();
        shadowOf(lv).performItemClick(row);
        // The latest dialog is the confirmation opened by the tap.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Matches by substring and gives false while no toast has been shown.
     */
    private static Callable<Boolean> toastContains(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                return toast != null && toast.contains(text);
            }
        };
    }

    @Test
    public void voteForCandidateIsRecordedOnServer() throws Exception {
        voteFor(1, null);
        assertTrue(Robo.waitUntil(10000, toastContains("Terima kasih atas partisipasi anda.")));
        // Row 1 is Dewi Lestari, so her name must be the one stored.
        assertEquals("Dewi Lestari", ClusteryServer.query(VOTES, EVENT).get(0).get("namacalon"));
    }

    @Test
    public void secondVoteInSameEventIsRefused() throws Exception {
        // Seeds a vote for Ahmad Fauzi, then tries to vote for row 1 in the same event.
        voteFor(1, "Ahmad Fauzi");
        assertTrue(Robo.waitUntil(10000, toastContains("Anda tidak bisa memilih 2x pada event : " + EVENT)));
        assertEquals(1, ClusteryServer.query(VOTES, EVENT).size());
        // The refused vote leaves exactly one row, still naming Ahmad Fauzi.
        assertEquals("Ahmad Fauzi", ClusteryServer.query(VOTES, EVENT).get(0).get("namacalon"));
    }

    @Test
    public void jasaTukangListsOrdersByStatus() throws Exception {
        final Activity home = Robo.open(Robo.restartAs(Robo.RESIDENT));
        GridView grid = (GridView) home.findViewById(R.id.gridView);
        // Grid position 7 opens the order list.
        grid.performItemClick(grid.getAdapter().getView(7, null, grid), 7, 7);
        final Activity jasa = Robo.open(Robo.nextStarted(5000));
        final ListView lv = (ListView) jasa.findViewById(R.id.listView1);
        assertEquals(1, lv.getAdapter().getCount());
        // The default filter shows only the OPEN order AC-0001.
        assertTrue(rowText(lv).startsWith("No Konfirmasi : AC-0001 (OPEN)"));

        RadioGroup rdhead = (RadioGroup) jasa.findViewById(R.id.rdhead);
        // The second radio button switches the filter to PROSES, which leaves only AC-0002.
        rdhead.getChildAt(1).performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(rowText(lv).startsWith("No Konfirmasi : AC-0002 (PROSES)"));
    }

    private static String rowText(ListView lv) {
        // Reads the label of the first row, built straight from the adapter.
        return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void konfirmasiJasaTukangShowsSavedOrderAndNotifies() throws Exception {
        Robo.restartAs(Robo.RESIDENT);
        // Clears earlier log rows so that the later count of one push is exact.
        ClusteryServer.exec("delete from mail_log where jenis = 'konfirmasi ac'");
        ClusteryServer.exec("delete from push_log where jenis = 'KONFIRMASI_AC'");
        // The confirmation screen reads this locally saved order number to choose the order it
        // shows.
        new SqlFunction(RuntimeEnvironment.getApplication()).setsavenokonfirmasiac("AC-0001");
        Activity konfirmasi = Robo.open(new Intent(RuntimeEnvironment.getApplication(), KonfirmasiJasaTukang.class));
        String ket = ((TextView) konfirmasi.findViewById(R.id.tket)).getText().toString();
        assertTrue(ket, ket.contains("No Konfirmasi : AC-0001") && ket.contains("Tipe Servis : Cuci AC"));
        assertTrue("no mail", Robo.waitUntil(10000, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !ClusteryServer.query("select seq from mail_log where jenis = 'konfirmasi ac'"
                        + " and sent_to = ? and fields like '%AC-0001%'", Robo.RESIDENT).isEmpty();
            }
        }));
        // The push goes out before the mail.
        assertEquals(1, ClusteryServer.query("select seq from push_log where jenis = 'KONFIRMASI_AC'"
                + " and sent_to = 'gruppengelola'").size());
    }
}
