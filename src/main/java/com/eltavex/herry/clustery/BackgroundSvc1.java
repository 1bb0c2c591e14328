/*
 * Started service that, for each start with a non-null intent, reads the login user from the local
 * T_Log_Login table and, when a network is available, sends a log entry for that user labelled
 * "Background svc" through SqlFunction. Binding is not supported.
 */
package com.eltavex.herry.clustery;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

public class BackgroundSvc1 extends Service {
    @Nullable
    private static final String TAG_BOOT_EXECUTE_SERVICE = "BOOT_BROADCAST_SERVICE";
    SqlFunction Mod;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so this service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG_BOOT_EXECUTE_SERVICE, "RunAfterBootService onCreate() method.");

    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent, which the system may pass when it restarts the service, skips the log
        // step.
        if (intent != null) {

            try {
                //ambil username
                Mod = new SqlFunction(this);
                Mod.OpenDB();

                Cursor c = null;
                int iuser = 0;
                String tempusernya = "";
                String qry = "select  " + "userlogin" + " user from " + "T_Log_Login";
                c = Mod.OurDb.rawQuery(qry, null);
                iuser = c.getColumnIndex("user");
                c.moveToFirst();

                // Every row is read and each one overwrites tempusernya, so the last row's user is
                // sent; with no rows it stays empty.
                while (!c.isAfterLast()) {
                    tempusernya = c.getString(iuser);
                    c.moveToNext();
                }
                c.close();

                String version = "";
                version = "Background svc";

                // Without an active connected or connecting network the post is skipped, and
                // nothing is kept for a later try.
                if (isOnline()){
                    Mod.PostInsertLogUserVersion(tempusernya, version, "masukkan log user version", "");
                }
            } catch (Exception e) {
                // A failure in the read or the post is only printed; the start still completes
                // normally.
                e.printStackTrace();
            }

            Log.d(TAG_BOOT_EXECUTE_SERVICE, "RunAfterBootService onStartCommand() method.");
        }
        // Returns Service's default start mode.
        return super.onStartCommand(intent,flags,startId);
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
