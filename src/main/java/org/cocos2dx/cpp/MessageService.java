/*
 * Runs a started background service that keeps posting one reminder notification. onCreate builds
 * the notification and starts a worker thread, which loops: it sleeps for a delay read from shared
 * preferences, then posts the notification. Tapping the notification opens AppActivity, and the
 * auto-cancel flag removes it.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.vvvnet.game.mayatotem.R;

public class MessageService extends Service{

	private MessageThread messageThread = null;
	private Intent messageIntent = null;
	private PendingIntent messagePendingIntent = null;
	private int messageNotificationID = 1000;
	private Notification notification = null;
	private NotificationManager notificationManager = null;
	final String TAG = "MessageService";
	String NOTIFICATION_PREF_NAME = "notification_interval";

	public MessageService() {
		super();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service runs only when started.
		return null;
	}
	@Override
	public void onCreate() {

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.icon,
				getString(R.string.app_name), System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		CharSequence contentTitle = getString(R.string.app_name);
		CharSequence contentText = getString(R.string.notificationBody);


		Intent notificationIntent = new Intent(this, AppActivity.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(this, contentTitle, contentText,
				contentIntent);

		messageThread = new MessageThread();
		messageThread.isRunning = true;
		messageThread.start();

		Log.d(TAG, "onCreate() ");

		super.onCreate();
	}
	
	public long getNotificationDelayTime() {
		SharedPreferences sharedPref = getSharedPreferences("MICUBE_PREF" , MODE_PRIVATE);

		long delaySec = 178888L;
		if (sharedPref != null) {
			// The delay is in seconds; the default of 178888 is used when the key is absent.
			delaySec = sharedPref.getLong(NOTIFICATION_PREF_NAME, 178888L);
		} else {			
			Log.w(TAG, "getNotificationDelayTime ERROR!!! SharedPreferences == null");
		}			
		return delaySec;
	}

	@Override
	public void onDestroy() {

		// Ends the whole process, which also stops the worker thread.
		System.exit(0);
	}

	class MessageThread extends Thread {
		public boolean isRunning = true;

		@Override
		public void run() {
			while (isRunning) {
				try {
					// The delay is read on each pass, so a changed preference applies from the
					// next wait.
					long delaySec = getNotificationDelayTime();
					Log.d(TAG, "delaySec: " + delaySec);
					// The long literal keeps the product in long arithmetic, so 178888 seconds
					// becomes 178888000 milliseconds.
					Thread.sleep(1000l*delaySec);
					// The fixed id 0 makes each post replace the previous notification rather than
					// stack a new one.
					notificationManager.notify(0, notification);

				} catch (InterruptedException e) {
					// An interrupt skips the notify for that pass, and the loop then waits again.
					e.printStackTrace();
				}
			}
		}
	}
}
