/*
 * Handles broadcasts by reacting only to boot completion. On boot it schedules a repeating alarm
 * that starts BackgroundSvc1 once a minute, beginning immediately. Any other action is ignored,
 * and an exception thrown while handling is shown as a long toast.
 */
package com.eltavex.herry.clustery;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyBReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			String s = "BootDeviceReceiver onReceive, action is " + action;
			if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
				//memanggil tugas agar dijalankan setelah di boot
				startServiceByAlarm(context);
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage().toString(), Toast.LENGTH_LONG) .show();
		}
	}

	private void startServiceByAlarm(Context context) {
		// get the alarm manager service
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// create the object
		Intent i = new Intent(context, BackgroundSvc1.class);
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call. So
		// a later setRepeating replaces the earlier alarm rather than adding a second one.
		PendingIntent pintent = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

		// set alarm to fire every minute (60000 milli second)
		long startTime=System.currentTimeMillis();
		// 1000 ms times 60 gives 60000 ms, one minute between starts.
		long intervalTime=1000*60;
		// RTC_WAKEUP uses wall-clock time and wakes the device. From API 19 onward repeating
		// alarms are inexact, so the system may batch starts rather than keep exact one-minute
		// spacing.
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, startTime,intervalTime,pintent);

	}
}
