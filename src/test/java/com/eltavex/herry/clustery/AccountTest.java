/*
 * Drives the account screens under Robolectric against the in-process ClusteryServer. It covers
 * login by a mailed code, code expiry and resend, refusal of unknown users and wrong codes, the
 * estate-closed and newer-version gates, sign-up, the forgotten-password path and an offline
 * restart. Most scenarios start at Splash through private helpers that build on one another:
 * typeOnLogin boots Splash and fills Login, logIn and enterCode return the next Intent started,
 * and expect checks that Intent's target class before the test opens it. Tests that change server
 * rows put them back in a finally block, so later tests see the usual values.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    @Test
    public void logInWithMailedCodeOpensMainScreen() throws Exception {
        // logIn submits the resident's email on Login; the verification screen must be what Login
        // starts, and it is opened so its code field and button can be used.
        Activity verif = Robo.open(expect(VerifikasiCode_AfterLogin.class, logIn(Robo.RESIDENT)));
        // The mailed code must be exactly eight characters; the later checks on mailed codes use
        // the same length.
        assertEquals(8, ClusteryServer.lastMailTo(Robo.RESIDENT).length());
        Robo.open(expect(BottomMainActivity.class, enterCode(verif, ClusteryServer.lastMailTo(Robo.RESIDENT))));
        // A successful login stores the resident's estate name locally; stringForQuery returns the
        // first column of the first row of T_UserDetail2.
        assertEquals("Griya Asri", DatabaseUtils.stringForQuery(SqlFunction.OurDb, "select perumahan from T_UserDetail2", null));
    }

    @Test
    public void expiredCodeIsRefusedAndResendMailsANewOne() throws Exception {
        Activity verif = Robo.open(expect(VerifikasiCode_AfterLogin.class, logIn(Robo.RESIDENT)));
        // Kept before expiry so the test can submit the code that was valid a moment ago.
        String old = ClusteryServer.lastMailTo(Robo.RESIDENT);
        // Sets the code's batas one minute before the current time, so the server sees it as
        // expired without the test having to wait.
        ClusteryServer.exec("update otp set batas = dateadd(minute, -1, localtimestamp) where email = ?", Robo.RESIDENT);
        ((EditText) verif.findViewById(R.id.tidkodeverifikasi)).setText(old);
        verif.findViewById(R.id.btnlogin2).performClick();
        // toast() polls up to 15 seconds because the answer comes from background work; the expiry
        // message, not the mismatch one, proves the old code still matched.
        assertTrue(toast("Kode verifikasi anda telah expired.\nSilahkan klik 'Resend Email' untuk mendapatkan kode verifikasi yang baru."));
        verif.findViewById(R.id.btnresendemail).performClick();
        assertTrue(toast("Kode verifikasi sudah dikirim ulang via email."));
        // Resend must mail a fresh eight-character code, which the next line submits.
        assertEquals(8, ClusteryServer.lastMailTo(Robo.RESIDENT).length());
        // Only the target is checked; the screen is not opened because reaching it is all this
        // test asserts.
        expect(BottomMainActivity.class, enterCode(verif, ClusteryServer.lastMailTo(Robo.RESIDENT)));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity verif = Robo.open(expect(VerifikasiCode_AfterLogin.class, logIn(Robo.RESIDENT)));
        ((EditText) verif.findViewById(R.id.tidkodeverifikasi)).setText("zzzz");
        verif.findViewById(R.id.btnlogin2).performClick();
        assertTrue(toast("Kode verifikasi tidak cocok."));
    }

    @Test
    public void guardLogsInToSecurityStatus() throws Exception {
        Activity verif = Robo.open(expect(VerifikasiCode_AfterLogin.class, logIn(Robo.GUARD)));
        // The guard account leads to SecurityStatus instead of BottomMainActivity; the screen is
        // opened and closed again right away.
        Robo.close(Robo.open(expect(SecurityStatus.class, enterCode(verif, ClusteryServer.lastMailTo(Robo.GUARD)))));
    }

    @Test
    public void unknownUserIsRefused() throws Exception {
        // typeOnLogin is used instead of logIn because no screen is expected to start, only the
        // toast.
        typeOnLogin("tamu@example.com");
        assertTrue(toast("Email anda belum terdaftar."));
    }

    @Test
    public void inactiveEstateOpensClosedPage() throws Exception {
        // The server is brought up before the row change so the estate is already inactive when
        // login asks about it.
        Robo.server();
        ClusteryServer.exec("update estate set aktif = 0, pesan = 'Layanan ditutup sementara.'");
        try {
            Activity closed = Robo.open(expect(ClosedPage.class, logIn(Robo.RESIDENT)));
            assertEquals("Layanan ditutup sementara.", ((TextView) closed.findViewById(R.id.textView1)).getText().toString());
            // settle() waits for background tasks and HTTP calls to finish and drains the main
            // looper, so a late "not registered" toast would be seen by the check below.
            settle();
            assertFalse(ShadowToast.showedToast("Email anda belum terdaftar."));
        } finally {
            // Runs even if an assertion failed, so other tests log in to an active estate with an
            // empty message.
            ClusteryServer.exec("update estate set aktif = 1, pesan = ''");
        }
    }

    @Test
    public void newerServerVersionOpensUpdatedPage() throws Exception {
        Robo.server();
        // Raises the server's version code above the value the finally block puts back (1);
        // UpdatedPage must show the server's vname in parentheses.
        ClusteryServer.exec("update version set vcode = 2, vname = '2.0'");
        try {
            Activity updated = Robo.open(expect(UpdatedPage.class, logIn(Robo.RESIDENT)));
            assertTrue(((TextView) updated.findViewById(R.id.textView1)).getText().toString().contains("(2.0)"));
        } finally {
            ClusteryServer.exec("update version set vcode = 1, vname = '1.0'");
        }
    }

    @Test
    public void signUpRecordsUserAndMailsConfirmation() throws Exception {
        // clickOnLogin boots Splash, opens Login and taps its sign-up control; the Intent it
        // returns must target Signup.
        Activity signup = Robo.open(expect(Signup.class, clickOnLogin(R.id.btnsignup)));
        fillSignup(signup, "rina@example.com", "Rina", "081200000002", "AUTH-A02");
        signup.findViewById(R.id.btnlogin2).performClick();
        assertTrue(toast("Register berhasil, silakan log in"));
        // The stored idcluster "GA-A02" differs from the typed auth code "AUTH-A02", so sign-up
        // resolves the code to a unit id rather than storing the input as typed.
        assertEquals("GA-A02", ClusteryServer.query("select idcluster from users where email = ?", "rina@example.com")
                .get(0).get("idcluster"));
        // The mailed code must be the unikid the server stored in otp for that address.
        assertEquals(ClusteryServer.query("select unikid from otp where email = ?", "rina@example.com").get(0).get("unikid"),
                ClusteryServer.lastMailTo("rina@example.com"));
        assertEquals(8, ClusteryServer.lastMailTo("rina@example.com").length());
    }

    @Test
    public void signUpWithEmptyFieldIsRefused() throws Exception {
        Activity signup = Robo.open(expect(Signup.class, clickOnLogin(R.id.btnsignup)));
        fillSignup(signup, "dewi@example.com", "Dewi", "", "AUTH-A02");
        signup.findViewById(R.id.btnlogin2).performClick();
        // Read without toast()'s wait: the refusal is expected from the form's own check, during
        // the click itself.
        assertEquals("Mobile Phone harap diisi.", ShadowToast.getTextOfLatestToast());
        // No users row may exist, so the refused form never reached the server.
        assertTrue(ClusteryServer.query("select email from users where email = ?", "dewi@example.com").isEmpty());
    }

    @Test
    public void forgotPasswordSetsNewPasswordOnServer() throws Exception {
        Activity forgot = Robo.open(expect(ForgotPassword.class, clickOnLogin(R.id.tForgotpass)));
        ((EditText) forgot.findViewById(R.id.tid)).setText(Robo.RESIDENT);
        forgot.findViewById(R.id.btnSend).performClick();
        // The reset path uses VerifikasiCode, not the after-login screen; 10 seconds are allowed
        // for the mail and the screen to start.
        Activity verif = Robo.open(expect(VerifikasiCode.class, Robo.nextStarted(10000)));
        assertEquals(8, ClusteryServer.lastMailTo(Robo.RESIDENT).length());
        ((EditText) verif.findViewById(R.id.tidkodeverifikasi)).setText(ClusteryServer.lastMailTo(Robo.RESIDENT));
        verif.findViewById(R.id.btnlogin2).performClick();
        Activity reset = Robo.open(expect(ResetPassword.class, Robo.nextStarted(10000)));
        ((EditText) reset.findViewById(R.id.tpassbaru)).setText("baru1234");
        ((EditText) reset.findViewById(R.id.tpassbaru2)).setText("baru1234");
        reset.findViewById(R.id.btnsubmit).performClick();
        try {
            assertTrue(toast("Reset Password Berhasil, harap login ulang dengan password baru."));
            // Exactly one users row must match the email and the new password.
            assertEquals(1, ClusteryServer.query("select email from users where email = ? and password = 'baru1234'",
                    Robo.RESIDENT).size());
        } finally {
            // Restores the resident's password even when an assertion above failed, so the change
            // does not carry into other tests.
            ClusteryServer.exec("update users set password = 'rahasia1' where email = ?", Robo.RESIDENT);
        }
    }

    @Test
    public void backFromTheVerificationCodeReturnsToForgotPassword() throws Exception {
        // Built directly, without the login chain, since only its back-key handling is under test.
        Activity verif = Robolectric.buildActivity(VerifikasiCode.class).setup().get();
        verif.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The previous screen is started by action name, so the Intent's action is compared rather
        // than its component.
        assertEquals("com.eltavex.herry.clustery.ForgotPassword", Robo.nextStarted(2000).getAction());
        assertTrue(verif.isFinishing());
    }

    @Test
    public void offlineRestartRebuildsFromLocalTablesAndOpensMainActivity() throws Exception {
        // restartAs logs the resident in and fills the local tables; its Intent is only checked to
        // be BottomMainActivity.
        expect(BottomMainActivity.class, Robo.restartAs(Robo.RESIDENT));
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, ConnectivityManager reports the device as offline for the
        // Splash started next.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash.class).setup();
        // Offline, Splash goes to MainActivity instead of BottomMainActivity.
        Intent next = expect(MainActivity.class, Robo.nextStarted(5000));
        // Both the customer id and the estate name must come back from the local tables filled
        // while online.
        assertEquals("GA-A01", new SqlFunction(app).getsaveidpelanggan());
        assertEquals("Griya Asri", SqlFunction.getsavenamaperumahan());
        Robo.open(next);
    }

    /** Splash with no saved user opens Login; clicks the view with this id there. */
    private static Intent clickOnLogin(int id) throws Exception {
        Robo.server();
        Robolectric.buildActivity(Splash.class).setup();
        // Login is opened before the click because the view only exists once the activity is set
        // up.
        Robo.open(expect(Login.class, Robo.nextStarted(5000))).findViewById(id).performClick();
        return Robo.nextStarted(5000);
    }

    /** Splash → Login, logs in with this email; returns the screen Login opens. */
    private static Intent logIn(String email) throws Exception {
        typeOnLogin(email);
        // 20 seconds because the login decision waits on server round trips.
        return Robo.nextStarted(20000);
    }

    /**
     * Shared by logIn and unknownUserIsRefused; it returns after the click without waiting for
     * anything Login starts.
     */
    private static void typeOnLogin(String email) throws Exception {
        Robo.server();
        Robolectric.buildActivity(Splash.class).setup();
        Activity login = Robo.open(expect(Login.class, Robo.nextStarted(5000)));
        ((EditText) login.findViewById(R.id.tid)).setText(email);
        login.findViewById(R.id.btnlogin).performClick();
    }

    private static Intent enterCode(Activity verif, String code) throws Exception {
        ((EditText) verif.findViewById(R.id.tidkodeverifikasi)).setText(code);
        verif.findViewById(R.id.btnlogin2).performClick();
        // Waits up to 20 seconds for whatever screen accepting the code starts; the caller checks
        // its class.
        return Robo.nextStarted(20000);
    }

    private static void fillSignup(Activity signup, String email, String name, String mobile, String unit) {
        ((EditText) signup.findViewById(R.id.temail)).setText(email);
        ((EditText) signup.findViewById(R.id.tfirstname)).setText(name);
        ((EditText) signup.findViewById(R.id.tmobile)).setText(mobile);
        ((EditText) signup.findViewById(R.id.tauthcode)).setText(unit);
    }

    /**
     * Fails with the Intent actually received when it is null, has no explicit component, or names
     * another class; otherwise returns it so the call can be nested in Robo.open.
     */
    private static Intent expect(Class<? extends Activity> screen, Intent started) {
        assertTrue("expected " + screen.getSimpleName() + ", got " + started, started != null
                && started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    private static boolean toast(final String text) throws Exception {
        // Only the latest toast is compared, so a matching toast followed by any other toast does
        // not count; the result is what waitUntil reports after at most 15 seconds.
        return Robo.waitUntil(15000, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
