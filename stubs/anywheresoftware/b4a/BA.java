// Replacement for the B4A runtime's BA (outside code, not served by any registry): the per-module
// context that finds subs by lower-case name and raises events and subs on them by reflection.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedList;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static final Handler handler = new Handler(Looper.getMainLooper());

	public final Context context;
	/** The class instance whose subs run, or null for a module of static subs. */
	public final Object eventsTarget;
	public final String className;
	public HashMap<String, Method> htSubs;
	public android.app.Service service;
	public android.app.Activity activity;
	/** The process module's BA for a class instance; null for a module's own BA. */
	public BA processBA;
	private Exception lastException;
	private static boolean handlingError;
	private final HashMap<String, LinkedList<WaitingSub>> waitFor = new HashMap<String, LinkedList<WaitingSub>>();

	public static class SharedProcessBA {
		public enum ModuleType { RECEIVER }
	}

	/** A sub that B4A compiled as a state machine: resume runs it on until it waits again. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	private static class WaitingSub {
		final ResumableSub rs;
		final Object sender;
		WaitingSub(ResumableSub rs, Object sender) { this.rs = rs; this.sender = sender; }
	}

	/** A service or an activity module. */
	public BA(Context context, Object ignored, HashMap<String, Method> subs, String packageName, String className) {
		this(context, null, subs, className, (BA) null);
	}

	/** A receiver module. */
	public BA(Context context, Object ignored, HashMap<String, Method> subs, SharedProcessBA.ModuleType type, String className) {
		this(context, null, subs, className, (BA) null);
	}

	/** A class instance, raising its subs on eventsTarget. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> subs, String className) {
		this(parent.context, eventsTarget, subs, className, parent.processBA == null ? parent : parent.processBA);
	}

	private BA(Context context, Object eventsTarget, HashMap<String, Method> subs, String className, BA processBA) {
		if (applicationContext == null && context != null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.eventsTarget = eventsTarget;
		this.htSubs = subs;
		this.className = className;
		this.processBA = processBA;
	}

	/**
	 * Always false in this stub, whereas B4A answers true when the app runs under its rapid
	 * debugger's shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}

	/**
	 * An empty body here: the stub keeps no paused state, unlike B4A, which marks the activity
	 * paused.
	 */
	public void setActivityPaused(boolean value) {
	}

	public void runHook(String hook, Object target, Object[] args) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException == null && processBA != null ? processBA.getLastException() : lastException;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a sub that waits for this event, else runs the sub of that name; null when there is none. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause is ignored in this stub, so events run even for a paused activity; B4A
		// skips an event raised while the activity is paused unless it is allowed.
		String sub = event.toLowerCase();
		LinkedList<WaitingSub> waiting = waitFor.get(sub);
		if (waiting != null) {
			for (WaitingSub w : waiting) {
				if (w.sender == null || w.sender == sender) {
					waiting.remove(w);
					resumeSub(w.rs, params);
					return null;
				}
			}
		}
		try {
			senderHolder.set(sender);
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(sub);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + sub + " was not found.");
				return null;
			}
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			return rethrow(handleError(e.getCause()));
		} catch (Exception e) {
			return rethrow(handleError(e));
		} finally {
			senderHolder.set(null);
		}
	}

	/**
	 * A sub that failed: the starter service's Application_Error is told, as in B4A; when it answers
	 * true the error counts as handled, else it goes on to the caller.
	 */
	private RuntimeException handleError(Throwable t) {
		Log.e("B4A", "Error in " + className, t);
		RuntimeException error = t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		if (handlingError || applicationContext == null)
			return error;
		try {
			handlingError = true;
			java.lang.reflect.Field f = Class.forName(applicationContext.getPackageName() + ".starter").getDeclaredField("processBA");
			f.setAccessible(true);
			BA starter = (BA) f.get(null);
			if (starter != null && starter.subExists("application_error")) {
				anywheresoftware.b4a.objects.B4AException e = new anywheresoftware.b4a.objects.B4AException();
				e.setObject(t instanceof Exception ? (Exception) t : error);
				if (Boolean.TRUE.equals(starter.raiseEvent(null, "application_error", e, Log.getStackTraceString(t))))
					return null;
			}
		} catch (ReflectiveOperationException e) {
			Log.e("B4A", "No starter service", e);
		} finally {
			handlingError = false;
		}
		return error;
	}

	private static Object rethrow(RuntimeException e) {
		if (e != null)
			throw e;
		return null;
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		String key = event.toLowerCase();
		if (!waitFor.containsKey(key))
			waitFor.put(key, new LinkedList<WaitingSub>());
		waitFor.get(key).add(new WaitingSub(rs, sender));
	}

	public void resumeSub(ResumableSub rs, Object[] result) {
		try {
			rs.resume(this, result);
		} catch (Exception e) {
			rethrow(handleError(e));
		}
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return java.math.BigDecimal.valueOf(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(Number value) {
		return NumberToString(value.doubleValue());
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			throw new NumberFormatException("Boolean is not a number: " + o);
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	/** The index of the first value equal to o (numbers by value, the rest by equals), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (o instanceof Number && v instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (o == null ? v == null : o.equals(v))
				return i;
		}
		return -1;
	}

	/** A custom type's fields as B4A prints them: [Name=value, ...]. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				f.setAccessible(true);
				sb.append(f.getName()).append("=").append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				sb.append(f.getName()).append("=?");
			}
		}
		return sb.append("]").toString();
	}
}
