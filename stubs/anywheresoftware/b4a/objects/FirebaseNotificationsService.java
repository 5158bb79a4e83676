// Stands in for the push-messaging service and its B4A library wrapper (outside code, a device
// service that is not rebuilt): the intents that reach the app's receiver become events, and topic
// subscriptions are kept for the app installation, as the service keeps them on its side.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Set;
import java.util.TreeSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	/** The action of an intent that carries a push message: its string extras are the message's data. */
	public static final String ACTION_MESSAGE = "anywheresoftware.b4a.objects.PUSH_MESSAGE";
	/** The action of an intent that hands the app a new registration token (extra "token"). */
	public static final String ACTION_TOKEN_REFRESH = "anywheresoftware.b4a.objects.PUSH_TOKEN_REFRESH";

	public static class FirebaseMessageWrapper {
		/** Topic names the service accepts. */
		private static final java.util.regex.Pattern TOPIC = java.util.regex.Pattern.compile("[a-zA-Z0-9_.~%-]{1,900}");
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase();
		}

		/**
		 * An intent of ACTION_MESSAGE raises <event>_MessageArrived, one of ACTION_TOKEN_REFRESH raises
		 * <event>_TokenRefresh with its "token" extra; any other intent is not the service's: false.
		 */
		public boolean HandleIntent(Intent intent) {
			if (ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
				ba.raiseEvent(this, eventName + "_tokenrefresh", intent.getStringExtra("token"));
				return true;
			}
			if (!ACTION_MESSAGE.equals(intent.getAction()))
				return false;
			RemoteMessageWrapper message = new RemoteMessageWrapper();
			message.setObject(intent);
			ba.raiseEvent(this, eventName + "_messagearrived", message);
			return true;
		}

		public void SubscribeToTopic(String topic) {
			check(topic);
			Set<String> t = getTopics();
			t.add(topic);
			save(t);
		}

		public void UnsubscribeFromTopic(String topic) {
			check(topic);
			Set<String> t = getTopics();
			t.remove(topic);
			save(t);
		}

		private static void check(String topic) {
			if (!TOPIC.matcher(topic).matches())
				throw new IllegalArgumentException("Invalid topic name: \"" + topic + "\"");
		}

		private static SharedPreferences store() {
			return BA.applicationContext.getSharedPreferences("push_service_topics", Context.MODE_PRIVATE);
		}

		private static void save(Set<String> topics) {
			store().edit().putStringSet("topics", topics).commit();
		}

		/** The topics this app installation is subscribed to, as the service records them. */
		public static Set<String> getTopics() {
			return new TreeSet<String>(store().getStringSet("topics", new TreeSet<String>()));
		}
	}

	/** A push message: the intent that carried it. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<Intent> {
		/** The message's data: every string extra of the intent, by name. */
		public Map GetData() {
			Map data = new Map();
			data.Initialize();
			Bundle extras = getObject().getExtras();
			if (extras != null) {
				for (String key : extras.keySet()) {
					Object v = extras.get(key);
					if (v instanceof String)
						data.Put(key, v);
				}
			}
			return data;
		}
	}
}
