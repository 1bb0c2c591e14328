/*
 * Robolectric tests of Splash: with no saved user it starts Login. After Robo.restartAs, which
 * returns the intent Splash started, a saved resident is sent to BottomMainActivity with GA-A01
 * stored locally as the customer id.
 */
package com.eltavex.herry.clustery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    @Test
    public void splashWithNoSavedUserOpensLogin() throws Exception {
        Robo.server();
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = Robo.nextStarted(5000);
        assertNotNull("Splash started nothing", next);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void restartWithSavedUserSyncsAndOpensMainScreen() throws Exception {
        Intent next = Robo.restartAs(Robo.RESIDENT);
        assertNotNull("Splash started nothing", next);
        assertEquals(BottomMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GA-A01", new SqlFunction(RuntimeEnvironment.getApplication()).getsaveidpelanggan());
        // Opening the main screen checks that it starts after the sync without throwing.
        Robo.open(next);
    }
}
