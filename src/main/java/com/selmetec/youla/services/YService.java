/*
 * Base service that posts notifications under ids taken from a static counter shared by every
 * subclass instance, and builds alert notifications with default sound, orange accent and blue
 * light.
 */
package com.selmetec.youla.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.selmetec.youla.R;

import java.util.concurrent.atomic.AtomicInteger;

abstract public class YService extends Service {
	/**
	 * Holds the id the next postNotification call will use.
	 */
	private static AtomicInteger notificationId = new AtomicInteger(0);
	
	/**
	 * Returns the id the notification was posted under.
	 */
	public synchronized int postNotification(Notification notification) {
		int id = notificationId.get();
		NotificationManager nm = (NotificationManager)
				getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(id, notification);
		//Update
		if (id >= Integer.MAX_VALUE - 50) {
			notificationId.set(0);
		} else {
			notificationId.set(id + 1);
		}
		return id;
	}
	
	public Notification buildAlertNotification(int iconId, CharSequence title, CharSequence description) {
		NotificationCompat.Builder builder =
				new NotificationCompat.Builder(this);
		builder.setSmallIcon(iconId);
		builder.setColor(getResources().getColor(R.color.al_orange));
		builder.setContentTitle(title);
		builder.setContentText(description);
		Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		builder.setSound(sound);
		long[] vibrationPattern = new long[] {
                1000, 
        };
		builder.setVibrate(vibrationPattern);
		// ARGB blue, blinking 3000 ms on and 3000 ms off.
		builder.setLights(0xFF0000FF, 3000, 3000);
		return builder.build();
	}
}
