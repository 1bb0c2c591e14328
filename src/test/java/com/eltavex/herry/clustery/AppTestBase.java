package com.eltavex.herry.clustery;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.junit.After;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * After each test the app's background tasks and the OkHttp calls in flight (whose threads carry the call's URL in
 * their name while they run) end and what they post runs, so none of it reaches the next test.
 */
public abstract class AppTestBase {

    @After
    public void settle() throws Exception {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Robo.waitUntil(15000, () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
