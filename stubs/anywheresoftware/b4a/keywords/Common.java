// Replacement for the B4A runtime's Common keywords (outside code, not served by any registry):
// the built-in subs and constants that generated code calls as anywheresoftware.b4a.keywords.Common.
package anywheresoftware.b4a.keywords;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final String TAB = "\t";
	public static final String QUOTE = "\"";
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final File File = new File();
	public static final Bit Bit = new Bit();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static final Colors Colors = new Colors();
	public static final ApplicationWrapper Application = new ApplicationWrapper();
	private static final Random random = new Random();

	public static class ApplicationWrapper {
		public String getLabelName() {
			Context c = BA.applicationContext;
			return String.valueOf(c.getPackageManager().getApplicationLabel(c.getApplicationInfo()));
		}

		public int getVersionCode() throws android.content.pm.PackageManager.NameNotFoundException {
			Context c = BA.applicationContext;
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
		}
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text.trim());
			return !text.trim().isEmpty() && !text.trim().endsWith("d") && !text.trim().endsWith("f") && !text.trim().endsWith("D") && !text.trim().endsWith("F");
		} catch (Exception e) {
			return false;
		}
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Pauses the resumable sub: it goes on from where it stopped after the given milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.resumeSub(rs, null);
			}
		}, Math.max(0, milliseconds));
	}

	/** Pauses the resumable sub until the event is raised on the same module (by sender, when given). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	/** The BA of a module (its class) or of a class instance; null while the module has not started. */
	static BA targetBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		if (component instanceof Class) {
			try {
				Field f = ((Class<?>) component).getDeclaredField("processBA");
				f.setAccessible(true);
				return (BA) f.get(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(component, sub, arg1, arg2);
	}

	private static Object callSub(Object component, String sub, Object... args) {
		BA target = targetBA(component);
		if (target == null) {
			Log.w("B4A", "CallSub: " + component + " is not running, " + sub + " skipped");
			return "";
		}
		return target.raiseEvent(component instanceof Class ? null : component, sub, args);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(component, sub, arg1, arg2);
	}

	/**
	 * Posts the call to the main looper. A receiver or service that has not started yet is started
	 * first, as B4A does, and the sub runs once it has.
	 */
	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		if (component instanceof Class && targetBA(component) == null) {
			Class<?> cls = (Class<?>) component;
			Context c = BA.applicationContext;
			if (BroadcastReceiver.class.isAssignableFrom(cls))
				c.sendBroadcast(new Intent(c, cls));
			else if (android.app.Service.class.isAssignableFrom(cls))
				c.startService(new Intent(c, cls));
		}
		BA.handler.post(new Runnable() {
			public void run() {
				callSub(component, sub, args);
			}
		});
	}
}
