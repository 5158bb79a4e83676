/*
 * Feeds push messages to the app's firebasemessaging receiver as broadcasts of the notifications
 * service's message action. It then checks what follows: a posted Android notification, an entry
 * stored under notifications_listmaps and a log line. push sends the broadcast and idles the
 * looper so the receiver has run before the assertions, posted reads the notifications from the
 * shadow NotificationManager, and stored reads back the stored list. The tests cover plain and
 * JSON bodies, a blacklisted channel, a push before main has run, and topic subscription with
 * token refresh. Native graphics mode lets the icon bitmap's pixels be read.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;

/** Push messages reach the receiver as broadcasts, are stored, notified and logged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
	/**
	 * Every broadcast and every files-directory lookup goes through this one application.
	 */
	private static final Application app = RuntimeEnvironment.getApplication();

	/** What the push service does when a message arrives: a broadcast to the app's receiver. */
	private static void push(String title, String body) {
		// setClass makes the intent explicit for firebasemessaging, so only the app's receiver
		// gets it, with title and body as extras.
		app.sendBroadcast(new Intent(FirebaseNotificationsService.ACTION_MESSAGE).setClass(app, firebasemessaging.class)
				.putExtra("title", title).putExtra("body", body));
		// Idling runs the queued broadcast, so the receiver has finished before push returns.
		TestApp.idle();
	}

	private static List<Notification> posted() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<Object, Object>> stored() throws Exception {
		// Read straight from main._kvs, so it works only after the store has been opened, either
		// by a start or by the receiver.
		return (List<Map<Object, Object>>) main._kvs._get("notifications_listmaps");
	}

	private static CharSequence extra(Notification n, String key) {
		// Read as a CharSequence so that the spans survive for spanColor and bold.
		return n.extras.getCharSequence(key);
	}

	@Test
	public void plainPushIsNotifiedStoredLoggedAndKeptAcrossRestart() throws Exception {
		TestApp.start();
		// Taken before the push, so the stored timestamp_ticks must not be earlier.
		long before = System.currentTimeMillis();
		push("Tank 3", "Level high");
		List<Notification> ns = posted();
		assertEquals(1, ns.size());
		Notification n = ns.get(0);
		assertEquals("Tank 3", extra(n, Notification.EXTRA_TITLE).toString());
		assertEquals("Level high", extra(n, Notification.EXTRA_TEXT).toString());
		// A plain push goes to channel "1", in red, with a bitmap small icon, and is cancelled
		// when tapped.
		assertEquals("1", n.getChannelId());
		assertEquals(Color.RED, n.color);
		assertEquals(Icon.TYPE_BITMAP, n.getSmallIcon().getType());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		List<Map<Object, Object>> l = stored();
		assertEquals(1, l.size());
		Map<Object, Object> e = l.get(0);
		assertEquals("Tank 3", e.get("title"));
		assertEquals("Level high", e.get("body"));
		assertTrue((Long) e.get("timestamp_ticks") >= before);
		// The timestamp format is the time, two tabs and two spaces, then the date with a
		// four-digit year.
		assertTrue(e.get("timestamp_app").toString().matches("\\d\\d:\\d\\d:\\d\\d\t\t  \\d\\d/\\d\\d/\\d{4}"));
		assertTrue(TestApp.log(), TestApp.log().contains("Notification stored: Tank 3 / Level high / " + e.get("timestamp_app")));

		push("Tank 4", "Level low");
		assertEquals(2, posted().size());
		assertEquals(2, stored().size());

		// After the restart the list comes back from the store in arrival order.
		TestApp.start();
		l = stored();
		assertEquals(Arrays.asList("Level high", "Level low"), Arrays.asList(l.get(0).get("body"), l.get(1).get("body")));
		assertEquals("Tank 4", l.get(1).get("title"));
	}

	/**
	 * Fields shared by the JSON pushes: channel 2, an icon code, and colours 224 for the active
	 * title, 3 for the active body and 28 for both deactivated parts. The active title is expected
	 * to be bold.
	 */
	private static final String DEFINITION = "\"gen03_chan\":\"2\",\"gen04_icon\":\"61683\","
			+ "\"act07_titlefontsize\":\"18\",\"act08_bodyfontsize\":\"14\",\"act09_titlecolor\":\"224\",\"act10_bodycolor\":\"3\",\"act11_titlestyle\":\"3\",\"act12_bodystyle\":\"0\","
			+ "\"dea14_titlefontsize\":\"16\",\"dea15_bodyfontsize\":\"12\",\"dea16_titlecolor\":\"28\",\"dea17_bodycolor\":\"28\",\"dea18_titlestyle\":\"0\",\"dea19_bodystyle\":\"0\"";

	private static int spanColor(CharSequence cs) {
		ForegroundColorSpan[] c = ((Spanned) cs).getSpans(0, cs.length(), ForegroundColorSpan.class);
		// Exactly one colour span is required.
		assertEquals(1, c.length);
		return c[0].getForegroundColor();
	}

	private static boolean bold(CharSequence cs) {
		// Only a span whose style is exactly Typeface.BOLD counts.
		for (StyleSpan s : ((Spanned) cs).getSpans(0, cs.length(), StyleSpan.class))
			if (s.getStyle() == Typeface.BOLD)
				return true;
		return false;
	}

	@Test
	public void jsonPushIsFormattedWithItsIconAndABlacklistedChannelIsOnlyStored() throws Exception {
		TestApp.start();
		push("Tank 3", "{" + DEFINITION + ",\"active\":\"1\",\"body_value\":\"Level 80 %\"}");
		Notification n = posted().get(0);
		CharSequence title = extra(n, Notification.EXTRA_TITLE), text = extra(n, Notification.EXTRA_TEXT);
		assertEquals("Tank 3", title.toString());
		assertEquals("Level 80 %", text.toString());
		assertEquals(Color.RED, spanColor(title));
		assertTrue(bold(title));
		assertEquals(Color.BLUE, spanColor(text));
		assertFalse(bold(text));
		// the icon font's glyph drawn white, where the app icon has no white at all
		Bitmap icon = ((android.graphics.drawable.BitmapDrawable) n.getSmallIcon().loadDrawable(app)).getBitmap();
		// The icon is drawn 24 dip wide at the current density.
		assertEquals(anywheresoftware.b4a.keywords.Common.DipToCurrent(24), icon.getWidth());
		assertTrue(hasWhite(icon));
		assertEquals("Level 80 %", stored().get(0).get("body"));
		assertEquals("61683", stored().get(0).get("gen04_icon"));

		// deactivated: the "dea" styles (28 = green)
		push("Tank 3", "{" + DEFINITION + ",\"active\":\"0\",\"body_value\":\"Level normal\"}");
		// The two notifications may be listed in either order, so the one whose text is "Level
		// normal" is picked.
		n = posted().get(extra(posted().get(0), Notification.EXTRA_TEXT).toString().equals("Level normal") ? 0 : 1);
		assertEquals(Color.GREEN, spanColor(extra(n, Notification.EXTRA_TITLE)));
		assertFalse(bold(extra(n, Notification.EXTRA_TITLE)));
		assertEquals("Level normal", extra(n, Notification.EXTRA_TEXT).toString());

		anywheresoftware.b4a.objects.collections.List off = new anywheresoftware.b4a.objects.collections.List();
		off.Initialize();
		off.Add("2");
		// Channel "2" is blacklisted through the store. The next push on it is stored (3 entries)
		// but not posted (still 2).
		main._kvs._put("notifications_blacklist", off.getObject());
		push("Tank 3", "{" + DEFINITION + ",\"active\":\"1\",\"body_value\":\"Level 90 %\"}");
		assertEquals(2, posted().size());
		assertEquals(3, stored().size());
		assertEquals("Level 90 %", stored().get(2).get("body"));
	}

	private static boolean hasWhite(Bitmap b) {
		// Scans every pixel for an exact opaque white.
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) == Color.WHITE)
					return true;
		return false;
	}

	@Test
	public void pushBeforeMainRanOpensTheStoreInTheReceiver() throws Exception {
		// After the reset main has not run, so the receiver opens the store itself, as shown by
		// the log line and the kvs.dat file.
		TestApp.reset();
		push("Tank 3", "Level high");
		assertTrue(TestApp.log().contains("!!! Init KVS in FirebaseMessaging !!!"));
		assertTrue(new java.io.File(app.getFilesDir(), "kvs.dat").exists());
		assertEquals(1, posted().size());
		assertEquals("Level high", stored().get(0).get("body"));

		// The later start sees the entry the receiver stored and appends the next one to it.
		TestApp.start();
		assertEquals("Level high", stored().get(0).get("body"));
		push("Tank 3", "Level low");
		assertEquals(2, stored().size());
	}

	@Test
	public void topicsAreSubscribedByCleanNameAndTokenRefreshIsLogged() throws Exception {
		TestApp.start();
		// After start the app is subscribed to "general" only.
		assertEquals("[general]", FirebaseMessageWrapper.getTopics().toString());
		// The space and the hyphen are removed, so "Plant A-1" is subscribed as PlantA1, and an
		// empty name adds nothing.
		firebasemessaging._subscribetotopic("Plant A-1");
		assertTrue(FirebaseMessageWrapper.getTopics().contains("PlantA1"));
		firebasemessaging._subscribetotopic("");
		assertEquals(2, FirebaseMessageWrapper.getTopics().size());
		// a name the service refuses is only logged
		firebasemessaging._subscribetotopic("Plant/B");
		assertEquals(2, FirebaseMessageWrapper.getTopics().size());
		assertTrue(TestApp.log().contains("Invalid topic name: \"Plant/B\""));
		// Unsubscribing takes the same raw name and cleans it the same way.
		firebasemessaging._unsubscribe("Plant A-1");
		assertEquals("[general]", FirebaseMessageWrapper.getTopics().toString());

		// A token refresh is only logged and posts no notification.
		app.sendBroadcast(new Intent(FirebaseNotificationsService.ACTION_TOKEN_REFRESH).setClass(app, firebasemessaging.class).putExtra("token", "tok-42"));
		TestApp.idle();
		assertTrue(TestApp.log().contains("TokenRefresh: tok-42"));
		assertEquals(0, posted().size());
	}
}
