package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

/**
 * The main activity: the program's start. It waits for the starter service, runs every module's
 * process globals once, opens the stores and the clients, and hosts the subs that the other modules
 * call by name.
 */
public class main extends android.app.Activity {
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsInitialized = false;
	public static boolean isFirst = true;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.bralalix.pixsysguard", "com.bralalix.pixsysguard.main");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.activity = this;
		// The starter service is created before any activity code runs; until then the creation
		// waits in the starter helper's queue.
		if (starter.processBA == null) {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					afterStarter();
				}
			});
			startService(new android.content.Intent(this, starter.class));
		} else {
			afterStarter();
		}
	}

	private void afterStarter() {
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent(null, "activity_pause", isFinishing());
	}

	/** Runs the process globals of every module once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsInitialized)
			return;
		processGlobalsInitialized = true;
		try {
			main._process_globals();
			starter._process_globals();
			firebasemessaging._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _version = "";
public static int _pixsysred = 0;
public static int _pixsysblue = 0;
public com.bralalix.pixsysguard.starter _starter = null;
public com.bralalix.pixsysguard.firebasemessaging _firebasemessaging = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_version = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode());
_pixsysred = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (16),(int) (46));
_pixsysblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (84),(int) (147));
return "";
}
}
