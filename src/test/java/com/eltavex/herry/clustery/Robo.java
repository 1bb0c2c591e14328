package com.eltavex.herry.clustery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.os.Looper;

import com.eltavex.herry.clustery.server.ClusteryServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/** Test helpers: the stand-in server, the activities the app starts, and waiting for the app's threads. */
final class Robo {
    /**
     * The resident and guard accounts the tests log in as and look up in the server tables.
     */
    static final String RESIDENT = "budi@example.com";
    static final String GUARD = "satpam@example.com";
    /**
     * close() can only end activities that open() put here.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    static String server() {
        return ClusteryServer.start();
    }

    /** Runs the main looper until the app starts another activity, or the time is up (then null). */
    static Intent nextStarted(long millis) throws InterruptedException {
        // The started-activity check runs before the deadline check, so a start already queued is
        // returned even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            // Idling runs main-thread work the app has posted; the sleep gives its background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return next;
    }

    /** Runs the main looper until the condition holds; false when the time is up first. */
    static boolean waitUntil(long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so results that background threads hand to the main thread are
            // already applied.
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper until the user's T_UserDetail3 row, written by the sync's "detail user 3" reply after the main screen opens, is saved; false when the time is up first. */
    static boolean waitForDetailRow(String email) throws Exception {
        // Counts rows in the app's local database, not on the server, for at most 10 seconds.
        return waitUntil(10000, () -> DatabaseUtils.queryNumEntries(SqlFunction.OurDb, "T_UserDetail3",
                "username = ?", new String[]{email}) > 0);
    }

    /** Creates and shows the activity an intent names, by class or by action, as the system would. */
    static Activity open(Intent intent) throws Exception {
        // Resolves against the manifest; an intent that matches no activity fails on the next
        // line.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so it is on screen when
        // returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Leaves a screen for good, as Back does: onPause, onStop and onDestroy run (ending its timers). */
    static void close(Activity activity) {
        // An activity not opened through open() has no entry here and fails.
        CONTROLLERS.remove(activity).pause().stop().destroy();
    }

    /** Restarts the app with a saved user, as after a login: Splash syncs from the server and opens the main screen. */
    static Intent restartAs(String email) throws Exception {
        // The server must be up before Splash syncs against it.
        server();
        SqlFunction mod = new SqlFunction(RuntimeEnvironment.getApplication());
        SqlFunction.OpenDB();
        // The tables must exist before the login row is inserted.
        SqlFunction.BuatTabel(SqlFunction.OurDb);
        ContentValues row = new ContentValues();
        row.put("userlogin", email);
        SqlFunction.OurDb.insert("T_Log_Login", null, row);
        Robolectric.buildActivity(Splash.class).setup();
        // 20 seconds covers Splash's sync; null if Splash starts nothing in that time.
        return nextStarted(20000);
    }
}
