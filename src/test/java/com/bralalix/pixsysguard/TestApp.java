package com.bralalix.pixsysguard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts and restarts the app under Robolectric as Android would, for the tests and the launcher. */
public final class TestApp {
	private TestApp() {
	}

	/**
	 * A fresh process: main is created, asks for the starter service, which Android creates and
	 * starts first; then main goes on to resume and the main looper runs until it is idle.
	 */
	public static ActivityController<main> start() {
		// Statics left by an earlier start would otherwise make this a continuing process rather
		// than a fresh one.
		reset();
		ActivityController<main> c = Robolectric.buildActivity(main.class);
		c.create();
		// Robolectric only records startService. The intent is taken from that record and the
		// service is built by hand; null when main asked for none.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (service != null)
			Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		// The rest of the lifecycle runs in Android's order, after the service.
		c.start().postCreate(null).resume().visible();
		idle();
		return c;
	}

	/** Clears what a process keeps, as when Android ends the app's process; files stay. */
	public static void reset() {
		// the process's broker links end with it
		closeMqtt(main._mqtt);
		// Null until main has first set it up.
		if (main._mqttlib != null)
			closeMqtt(main._mqttlib._mqttlibrary);
		set(main.class, "processBA", null);
		set(main.class, "mostCurrent", null);
		set(main.class, "isFirst", true);
		set(main.class, "processGlobalsInitialized", false);
		set(starter.class, "processBA", null);
		set(starter.class, "mostCurrent", null);
		set(firebasemessaging.class, "processBA", null);
		set(firebasemessaging.class, "mostCurrent", null);
		set(firebasemessaging.class, "firstTime", true);
		set(anywheresoftware.b4a.BA.class, "applicationContext", null);
		try {
			// A static queue in the runtime helper. It is emptied so nothing queued by the last
			// process runs in the next.
			Field f = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("waitForLayouts");
			f.setAccessible(true);
			((ArrayList<?>) f.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void closeMqtt(anywheresoftware.b4j.objects.MqttAsyncClientWrapper c) {
		try {
			if (c != null && c.IsInitialized())
				c.Close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void set(Class<?> c, String field, Object value) {
		try {
			Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs what the main looper has due now. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the given time pass, on the looper's clock and in real time, for network threads too. */
	public static void runFor(long millis) {
		// Steps of 50 ms: real sleep lets Paho's threads deliver while the looper clock moves by
		// the same amount. A time that is not a multiple of 50 rounds up, e.g. 120 gives 150.
		for (long t = 0; t < millis; t += 50) {
			sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Runs the looper as in runFor until the condition holds; false if it did not within the time. */
	public static boolean runUntil(BooleanSupplier condition, long millis) {
		// The condition is checked before each step and once more at the end, so a time of 0 still
		// checks once.
		for (long t = 0; t < millis; t += 50) {
			if (condition.getAsBoolean())
				return true;
			sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		return condition.getAsBoolean();
	}

	/** A B4A list of the items. */
	public static anywheresoftware.b4a.objects.collections.List list(String... items) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.Initialize();
		for (String s : items)
			l.Add(s);
		return l;
	}

	/** The app's log (tag B4A) so far, a line a message. */
	public static String log() {
		StringBuilder sb = new StringBuilder();
		// Only the B4A tag, which BA.LogInfo and the stub's error handling use.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			sb.append(item.msg).append('\n');
		return sb.toString();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt flag is set again so callers can still see it.
			Thread.currentThread().interrupt();
		}
	}
}
