/*
 * Starts the process and routes events to the subs here. onCreate builds the process BA only on
 * the first creation and a new activity BA every time. It holds back Activity_Create until the
 * starter service exists, so every module's globals are set before any event. _process_globals
 * creates the shared objects: the store, localizer, MQTT clients, remover and permissions.
 * _activity_create initializes them only on the first creation. Events from the other modules land
 * in the log-only subs. permissiongate is a resumable state machine that
 * onRequestPermissionsResult wakes through activity_permissionresult.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

/**
 * The main activity: the program's start. It waits for the starter service, runs every module's
 * process globals once, opens the stores and the clients, and hosts the subs that the other modules
 * call by name.
 */
public class main extends android.app.Activity {
	/**
	 * Set on every onCreate and onResume, so static subs reach the latest activity's wrapper and
	 * BA through it.
	 */
	public static main mostCurrent;
	/**
	 * Created once per process and kept across activity instances; later instances only replace
	 * its activity reference.
	 */
	public static BA processBA;
	/**
	 * Set before the module calls run, so a module that throws is not run a second time by a later
	 * call.
	 */
	private static boolean processGlobalsInitialized = false;
	/**
	 * True only for the first Activity_Create of the process; afterStarter clears it after raising
	 * that event.
	 */
	public static boolean isFirst = true;
	public BA activityBA;
	public anywheresoftware.b4a.objects.ActivityWrapper _activity;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance creates the process BA and loads the sub table from this class;
		// later ones reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.bralalix.pixsysguard", "com.bralalix.pixsysguard.main");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.activity = this;
		// The activity BA shares the process BA's sub table, so event names resolve to the same
		// static subs either way.
		activityBA = new BA(this, null, processBA.htSubs, "com.bralalix.pixsysguard", "com.bralalix.pixsysguard.main");
		activityBA.activity = this;
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
		// The starter service is created before any activity code runs; until then the creation
		// waits in the starter helper's queue.
		if (starter.processBA == null) {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					afterStarter();
				}
			});
			// The queued runnable calls afterStarter once the starter has been created.
			startService(new android.content.Intent(this, starter.class));
		} else {
			afterStarter();
		}
	}

	/**
	 * Globals come first, so _activity_create finds _kvs, _loc and the clients already
	 * constructed. isFirst is passed before it is cleared, so only the first activity initializes
	 * them.
	 */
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
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		// isFinishing is passed as the UserClosed flag of Activity_Pause.
		processBA.raiseEvent(null, "activity_pause", isFinishing());
	}

	/** The user's answer to a permission request goes to Activity_PermissionResult. */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each permission raises its own event carrying its name and whether it was granted. A
		// permissiongate waiting on activity_permissionresult resumes on the first of them.
		for (int i = 0; i < permissions.length; i++)
			processBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
	}

	/** Runs the process globals of every module once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsInitialized)
			return;
		processGlobalsInitialized = true;
		try {
			// The order is fixed here: main's own globals run first, and the starter's run before
			// those of the code modules.
			main._process_globals();
			starter._process_globals();
			firebasemessaging._process_globals();
			cnv_helper._process_globals();
			wiz._process_globals();
			modbus._process_globals();
			fileworks._process_globals();
			util._process_globals();
			spazza._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _version = "";
public static int _pixsysred = 0;
public static int _pixsysblue = 0;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static com.bralalix.pixsysguard.keyvaluestore _kvs = null;
public static com.bralalix.pixsysguard.localizator _loc = null;
public static com.bralalix.pixsysguard.main._connection _loadedconnection = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public static com.bralalix.pixsysguard.mqttlib _mqttlib = null;
public static com.bralalix.pixsysguard.universalremover _ur = null;
public static anywheresoftware.b4j.objects.MqttAsyncClientWrapper _mqtt = null;
public com.bralalix.pixsysguard.starter _starter = null;
public com.bralalix.pixsysguard.firebasemessaging _firebasemessaging = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded on every creation, while the static stores and clients are set up only on
// the first.
mostCurrent._activity.LoadLayout("master_layout",mostCurrent.activityBA);
if (_firsttime) { 
_kvs._initialize(processBA,_xui.getDefaultFolder(),"kvs.dat");
_loc._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"localization.db");
_mqttlib._initialize(processBA);
// the broker setting (system properties) replaces the library client's own values when given
_mqttlib._uri = System.getProperty("mqtt.uri",_mqttlib._uri);
_mqttlib._user = System.getProperty("mqtt.user",_mqttlib._user);
_mqttlib._pass = System.getProperty("mqtt.password",_mqttlib._pass);
_mqttlib._connectimport_boot();
_ur._initialize(processBA,(int) (7000));
// Runs after the library client's URI, user and password are final, because _mqttconnect reads
// them.
_mqttconnect();
 };
// The layout is localized on every creation, because each load makes new views.
_loc._localizelayout((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject())));
return "";
}
public static String  _addnotification(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107201","Notification stored: "+BA.ObjectToString(_m.Get((Object)("title")))+" / "+BA.ObjectToString(_m.Get((Object)("body")))+" / "+BA.ObjectToString(_m.Get((Object)("timestamp_app"))),0);
return "";
}
public static String  _ble_addlog(String _text) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107202","BLE log: "+_text,0);
return "";
}
public static String  _ble_founddevice(com.bralalix.pixsysguard.starter._bledevice _dev) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107203","BLE found: "+_dev.Name+" "+_dev.ID+" RSSI "+BA.NumberToString(_dev.RSSI),0);
return "";
}
public static String  _ble_incoming(byte[] _data) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107204","BLE incoming: "+mostCurrent._starter._bc.HexFromBytes(_data),0);
return "";
}
public static String  _ble_updatestatus() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107205","BLE status: "+mostCurrent._starter._ble_currentstatetext+", connected: "+BA.ObjectToString(mostCurrent._starter._ble_connected)+" "+mostCurrent._starter._ble_connectedname,0);
return "";
}
public static String  _mqtt_connected(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107206","MQTT connected: "+BA.ObjectToString(_success),0);
return "";
}
public static String  _mqtt_disconnected() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107207","MQTT disconnected",0);
return "";
}
/** While a removal runs every message goes through the remover; an empty payload is a cleared topic. */
public static String  _mqtt_messagearrived(String _topic,byte[] _payload) throws Exception{
// Outside a removal, arriving messages are ignored. The payload is decoded as UTF-8 before it is
// handed on.
if (_ur._working) { 
_ur._urfilter(_topic,anywheresoftware.b4a.keywords.Common.BytesToString(_payload,(int) (0),_payload.length,"UTF-8"));
 };
return "";
}
/** Connects main's client to the broker of the library client. */
public static String  _mqttconnect() throws Exception{
anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper _options = null;
// The client ID is "guard" plus a random number from 1111111 to 9999998, since Rnd excludes its
// upper bound. This makes clashes between two app instances unlikely.
_mqtt.Initialize(processBA,"mqtt",_mqttlib._uri,"guard"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (1111111),(int) (9999999))));
_options = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_options.Initialize(_mqttlib._user,_mqttlib._pass);
_options.setCleanSession(anywheresoftware.b4a.keywords.Common.True);
// The clean session asks the broker to keep no subscriptions from an earlier session. The
// connection result arrives at mqtt_connected through the "mqtt" event prefix.
_mqtt.Connect2((org.eclipse.paho.client.mqttv3.MqttConnectOptions)(_options.getObject()));
return "";
}
public static String  _netstats_populate(com.bralalix.pixsysguard.cnv _c) throws Exception{
anywheresoftware.b4a.objects.collections.List _stats = null;
int _i = 0;
_stats = _c._getnetworkstats();
anywheresoftware.b4a.keywords.Common.LogImpl("013107208","NetStats "+_c._id+": "+BA.NumberToString(_stats.getSize())+" operators",0);
{
final int limit3 = (int) (_stats.getSize()-1);
for (_i = 0; _i <= limit3; _i++) {
// One log line per operator entry, in list order.
anywheresoftware.b4a.keywords.Common.LogImpl("013107209",BA.ObjectToString(_stats.Get(_i)),0);
 }
};
// stats shown: a later operator change asks for them again
_c._network_status = (int) (1);
return "";
}
public static void  _permissiongate() throws Exception{
// Starts at state 0 and runs until the first WaitFor, or to the end when nothing is missing.
ResumableSub_permissiongate rsub = new ResumableSub_permissiongate(null);
rsub.resume(processBA, null);
}
/**
 * Asks for each permission that scanning and the later connection need and that is not held (from
 * API 31 on BLUETOOTH_SCAN and BLUETOOTH_CONNECT, below that the location); once all are granted
 * the starter scans again. A refusal ends the gate; so does nothing missing: the scan then failed
 * for another reason, and scanning again would only fail again.
 */
public static class ResumableSub_permissiongate extends BA.ResumableSub {
public ResumableSub_permissiongate(com.bralalix.pixsysguard.main parent) {
this.parent = parent;
}
com.bralalix.pixsysguard.main parent;
anywheresoftware.b4a.objects.collections.List _perms = null;
boolean _missing = false;
String _per = "";
String _permission = "";
boolean _result = false;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // States: 0 builds the list, 1 walks it, 5 handles one answer, 6 decides whether to
        // rescan, and -1 is finished.
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=31) { 
_perms = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"android.permission.BLUETOOTH_SCAN","android.permission.BLUETOOTH_CONNECT"});
}else {
_perms = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
};
_missing = anywheresoftware.b4a.keywords.Common.False;
index3 = 0;
groupLen3 = _perms.getSize();
break;
case 1:
if (index3 >= groupLen3) { 
this.state = 6;
break;
 };
_per = BA.ObjectToString(_perms.Get(index3));
index3++;
// A permission already held is skipped without asking.
if (parent._runtimepermissions.Check(_per)) { 
break;
 };
_missing = anywheresoftware.b4a.keywords.Common.True;
// After the request the sub registers for activity_permissionresult and returns. The next resume
// enters state 5 with that event's arguments.
parent._runtimepermissions.CheckAndRequest(processBA,_per);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// The arguments come in onRequestPermissionsResult's order: the permission name, then whether it
// was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("013107210","Permission "+_permission+": "+BA.ObjectToString(_result),0);
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("013107211","Permission refused: the scan is not repeated",0);
// Returning here ends the walk. Nothing resumes the sub afterwards, so later permissions are not
// asked and no scan follows.
return;
 };
break;
case 6:
this.state = -1;
if (_missing==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("013107212","Permissions held: the scan is not repeated",0);
return;
 };
// CallSubDelayed queues JustScan on the starter to run after the current event finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._starter.getObject()),"JustScan");
break;
            }
    }
}
}
public static String  _process_globals() throws Exception{
// The version code, kept as text.
_version = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode());
_pixsysred = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (16),(int) (46));
_pixsysblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (84),(int) (147));
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_kvs = new com.bralalix.pixsysguard.keyvaluestore();
_loc = new com.bralalix.pixsysguard.localizator();
// A connection record with an empty ConnName until one is loaded.
_loadedconnection = new com.bralalix.pixsysguard.main._connection();
_loadedconnection.Initialize();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_mqttlib = new com.bralalix.pixsysguard.mqttlib();
_ur = new com.bralalix.pixsysguard.universalremover();
_mqtt = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper();
return "";
}
public static String  _subscribe(String _topic,int _qos) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("013107213","MQTT subscribe: "+_topic+" qos "+BA.NumberToString(_qos),0);
// Needs _mqtt to have been initialized by _mqttconnect first.
_mqtt.Subscribe(_topic,_qos);
return "";
}
public static String  _wizardpopulatespinner() throws Exception{
anywheresoftware.b4a.objects.collections.List _ll = null;
int _i = 0;
_ll = wiz._listwizards(processBA);
{
final int limit2 = (int) (_ll.getSize()-1);
for (_i = 0; _i <= limit2; _i++) {
anywheresoftware.b4a.keywords.Common.LogImpl("013107214","Wizard: "+BA.ObjectToString(_ll.Get(_i)),0);
 }
};
return "";
}
public static class _wizard{
public boolean IsInitialized;
public String Name;
public String Desc;
public String Lang;
public String Path;
public anywheresoftware.b4a.objects.collections.Map DataMap;
public boolean isCustom;
/**
 * Every string starts empty and the flag false.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
Desc = "";
Lang = "";
Path = "";
DataMap = new anywheresoftware.b4a.objects.collections.Map();
isCustom = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _libdevice{
public boolean IsInitialized;
public String NAME;
public String DESC;
public String PATH;
public String ID;
public String R;
public String PAR;
public String SLVMOD;
public String SP;
public int DEFBAUD;
public int DEFID;
public boolean LOCKID;
public boolean STATICPATHS;
public String MINAPP;
public String MINFW;
public anywheresoftware.b4a.objects.collections.List SLAVEFORMS;
public anywheresoftware.b4a.objects.collections.List NOTIFICHE;
public boolean downloaded;
/**
 * Strings start empty, numbers 0 and every flag false.
 */
public void Initialize() {
IsInitialized = true;
NAME = "";
DESC = "";
PATH = "";
ID = "";
R = "";
PAR = "";
SLVMOD = "";
SP = "";
DEFBAUD = 0;
DEFID = 0;
LOCKID = false;
STATICPATHS = false;
MINAPP = "";
MINFW = "";
SLAVEFORMS = new anywheresoftware.b4a.objects.collections.List();
NOTIFICHE = new anywheresoftware.b4a.objects.collections.List();
downloaded = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A connection record holding only its name.
 */
public static class _connection{
public boolean IsInitialized;
public String ConnName;
public void Initialize() {
IsInitialized = true;
ConnName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
