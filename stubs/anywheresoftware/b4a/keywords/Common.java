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

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	/** The number with at least minInt integer digits and minFrac to maxFrac decimals, as the device's locale writes it. */
	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		nf.setMinimumFractionDigits(minFrac);
		nf.setGroupingUsed(grouping);
		return nf.format(number);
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

	/** Loads an image file scaled to width x height; keepAspectRatio fits it inside them instead. */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
		File.InputStreamWrapper in = File.OpenInput(dir, fileName);
		android.graphics.Bitmap b;
		try {
			b = android.graphics.BitmapFactory.decodeStream(in.getObject());
		} finally {
			in.Close();
		}
		if (b == null)
			throw new java.io.IOException("Not an image: " + fileName);
		if (keepAspectRatio) {
			float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
			width = Math.max(1, Math.round(b.getWidth() * scale));
			height = Math.max(1, Math.round(b.getHeight() * scale));
		}
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		bw.setObject(android.graphics.Bitmap.createScaledBitmap(b, width, height, true));
		return bw;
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
		// The format is ignored in this stub, unlike B4A, whose smart strings apply number formats
		// such as $1.2{...}$.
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

	/** Starts the activity of the intent; from a service or receiver as a new task. */
	public static void StartActivity(BA ba, Object intent) {
		Intent i = (Intent) intent;
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(ba.activity != null ? ba.activity : BA.applicationContext).startActivity(i);
	}

	/** The activity a module or class instance runs in (its process module's), or null. */
	private static android.app.Activity activityOf(BA ba) {
		return ba.activity != null ? ba.activity : ba.processBA != null ? ba.processBA.activity : null;
	}

	/** Shows the message in a dialog with an OK button over the module's activity. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// This returns at once in this stub, unlike B4A's Msgbox, which waits until the dialog is
		// closed.
		new android.app.AlertDialog.Builder(activityOf(ba)).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	private static android.app.ProgressDialog progressDialog;

	/** Shows a spinning progress dialog with the text over the module's activity (one at a time). */
	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = android.app.ProgressDialog.show(activityOf(ba), "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Ends the app as Android does when it goes: every running activity of the manifest is finished
	 * (a module keeps its running one in mostCurrent) and its services are stopped. The process (here
	 * the test runner's) goes on.
	 */
	public static void ExitApplication() throws Exception {
		Context c = BA.applicationContext;
		android.content.pm.PackageInfo p = c.getPackageManager().getPackageInfo(c.getPackageName(),
				android.content.pm.PackageManager.GET_ACTIVITIES | android.content.pm.PackageManager.GET_SERVICES);
		if (p.activities != null)
			for (android.content.pm.ActivityInfo a : p.activities) {
				android.app.Activity running = (android.app.Activity) Class.forName(a.name).getField("mostCurrent").get(null);
				if (running != null)
					running.finish();
			}
		if (p.services != null)
			for (android.content.pm.ServiceInfo s : p.services)
				c.stopService(new Intent().setClassName(c, s.name));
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
