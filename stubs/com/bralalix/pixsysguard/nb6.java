// Stands in for the B4X library class NB6 (outside code, a notification builder that B4A compiles
// into the app's package): builds a real Android notification on a channel and posts it through the
// NotificationManager.
package com.bralalix.pixsysguard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 extends B4AClass.ImplB4AClass {
	private Notification.Builder builder;

	/** importance: "MIN", "LOW", "DEFAULT" or "HIGH". */
	public nb6 _initialize(BA ba, String channelId, String channelName, String importance) {
		this.ba = new BA(ba, this, null, "com.bralalix.pixsysguard.nb6");
		int level;
		switch (importance) {
			case "MIN": level = NotificationManager.IMPORTANCE_MIN; break;
			case "LOW": level = NotificationManager.IMPORTANCE_LOW; break;
			case "HIGH": level = NotificationManager.IMPORTANCE_HIGH; break;
			default: level = NotificationManager.IMPORTANCE_DEFAULT;
		}
		// Channels need Android 8 or later; NB6 itself also builds notifications on older
		// versions.
		manager().createNotificationChannel(new NotificationChannel(channelId, channelName, level));
		builder = new Notification.Builder(ba.context, channelId);
		return this;
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public nb6 _autocancel(boolean value) {
		builder.setAutoCancel(value);
		return this;
	}

	public nb6 _largeicon(CanvasWrapper.BitmapWrapper bmp) {
		builder.setLargeIcon(bmp.getObject());
		return this;
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper bmp) {
		builder.setSmallIcon(Icon.createWithBitmap(bmp.getObject()));
		return this;
	}

	public nb6 _color(int color) {
		builder.setColor(color);
		return this;
	}

	/** "NONE", "SMALL" or "LARGE": which icon a launcher badge shows. */
	public nb6 _badgeicontype(String type) {
		builder.setBadgeIconType("SMALL".equals(type) ? Notification.BADGE_ICON_SMALL : "LARGE".equals(type) ? Notification.BADGE_ICON_LARGE : Notification.BADGE_ICON_NONE);
		return this;
	}

	public nb6 _number(int number) {
		builder.setNumber(number);
		return this;
	}

	/** The notification; tapping it starts the activity (a module class) with the tag as an extra. */
	public NotificationWrapper _build(Object title, Object content, String tag, Object activity) {
		Context c = BA.applicationContext;
		Intent open = new Intent(c, (Class<?>) activity).putExtra("Notification_Tag", tag);
		builder.setContentTitle(BA.ObjectToCharSequence(title)).setContentText(BA.ObjectToCharSequence(content))
				.setContentIntent(PendingIntent.getActivity(c, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationWrapper n = new NotificationWrapper();
		n.setObject(builder.build());
		return n;
	}

	public static class NotificationWrapper extends AbsObjectWrapper<Notification> {
		public void Notify(int id) {
			manager().notify(id, getObject());
		}
	}
}
