/*
 * Runs as a sticky background service that, on each start, schedules a repeating alarm which sends
 * broadcasts to BReceiver. Unless the silentMode preference is set, it also starts a helper
 * thread. The helper waits twenty seconds, posts an auto-cancelling notification that opens the
 * app's market listing, then sets silentMode to true. That preference in MyPrefsFile is the state
 * shared by onStartCommand and the thread, so starts after the thread finishes skip the
 * notification.
 */
package com.torlatia.greencolor.tree.golocker;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;

public class Ser extends Service {
	public BReceiver receiver;
	LittleHelper helper;
	NotificationManager mNotificationManager;
	int notificationIcon = android.R.drawable.stat_notify_chat;
    private int SIMPLE_NOTFICATION_ID;
	public static final String PREFS_NAME = "MyPrefsFile";
	SharedPreferences settings;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// Schedules BReceiver to fire repeatedly via the alarm manager
	private void scheduleAlarm() {
		AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, BReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,intent, 0);
		// Fires first right away, then every 1000 * 1000 ms = 1,000,000 ms (about 16.7 minutes),
		// waking the device if it is asleep.
		alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 1000 * 1000, pendingIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		scheduleAlarm();
		settings = getSharedPreferences(PREFS_NAME, 0);
		boolean silent = settings.getBoolean("silentMode", false);
		if (!silent) {
			helper = new LittleHelper();
			helper.start();
		}

		// START_STICKY asks the system to recreate the service after it is killed, and the new
		// onStartCommand call schedules the alarm again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public class LittleHelper extends Thread {
		@Override
		public void run() {
			try {
				Thread.sleep(20 * 1000);
				mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				Notification notification = new Notification(notificationIcon, "Green Night HD GoLocker!",System.currentTimeMillis());
				// The vibration pattern alternates off and on durations in ms, starting with a 100
				// ms wait.
				long[] pattern = { 100, 100, 200, 300 };
				notification.vibrate = pattern;
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				Context context = getApplicationContext();
				CharSequence contentTitle = "Green Night HD GoLocker";
				CharSequence contentText = "Kindly rate this application for increase rating";
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ "com.torlatia.greencolor.tree.golocker"));
				PendingIntent contentIntent = PendingIntent.getActivity(Ser.this, 0, i, 0);
				notification.setLatestEventInfo(context, contentTitle,contentText, contentIntent);
				// SIMPLE_NOTFICATION_ID is never assigned, so it keeps the int default 0.
				mNotificationManager.notify(SIMPLE_NOTFICATION_ID,notification);
				settings = getSharedPreferences(PREFS_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				// Setting silentMode makes later onStartCommand calls skip starting a helper.
				editor.putBoolean("silentMode", true);
				editor.commit();
			} catch (Exception e) {
			}
		}
	}
}
