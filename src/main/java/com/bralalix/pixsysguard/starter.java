/*
 * Runs an Android background service that owns all Bluetooth Low Energy work for the app process
 * and reports results to the main module through named callback subs. Start requests arrive
 * through the nested receiver or onStartCommand and become service_create and service_start events
 * on the shared processBA, which dispatches them to the underscore-prefixed static subs. _justscan
 * fills _bledevices through _ble_manager_devicefound, and _justconnect connects with retries. The
 * Connected event then enables notify on the echo characteristic and requests the MTU. Every field
 * is static and shared, and _service_create initializes objects that only _process_globals
 * creates, so _process_globals must run first.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

public class starter extends  android.app.Service{
	/**
	 * Forwards any broadcast to the starter service: the received intent rides along as the
	 * "b4a_internal_intent" extra of a new intent aimed at starter, and StarterHelper starts the
	 * service from receiver context.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // A null broadcast intent still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate; the static subs reach the main and firebasemessaging modules through
     * it, so they need the service to have been created first.
     */
    static starter mostCurrent;
	/**
	 * One BA per process, built on the first onCreate only; it holds the sub table and raises
	 * every event in this class.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	/**
	 * The first creation in a process builds processBA, runs main's process-global initializer
	 * through reflection and loads the sub table; later creations only attach a new ServiceHelper
	 * and raise service_create again.
	 */
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.bralalix.pixsysguard", "com.bralalix.pixsysguard.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Needs a class named <package>.main with a static initializeProcessGlobals; any
                // reflection failure is rethrown unchecked, so creation aborts.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart reads to find service_start and its
            // parameter count.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.bralalix.pixsysguard.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When StarterHelper reports false the service was created without a real start request,
        // so it stops itself right after service_create has run.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts()) {
		    BA.LogInfo("stopping spontaneous created service");
		    stopSelf();
        }
    }
		/**
		 * The legacy start callback forwards to onStartCommand with zero flags and start id.
		 */
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    /**
     * If StarterHelper cannot run the start now, a deferred runnable is queued that raises
     * service_create again, then runs the start and clears the wait; the hook runs in both cases.
     */
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }})) {
            final Runnable dr = new Runnable() {
            @Override
            public void run() {
                processBA.setActivityPaused(false);
			    BA.LogInfo("** Service (starter) Create **");
			    processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
            }};
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(dr);
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: Android does not recreate the service after killing it unless a new
		// start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    /**
     * Raises service_taskremoved, which maps to _service_taskremoved and drops the BLE link when
     * the user removes the app task.
     */
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * Raises service_start only if such a sub exists. A sub with parameters receives the start
     * intent wrapped by StarterHelper; one without parameters gets no arguments.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	/**
	 * Passes the start id to a service_timeout handler as a Map with the single key "StartId", for
	 * example {StartId: 3}.
	 */
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (starter) Timeout **");
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", m);
	}
	/**
	 * Only logs and calls the superclass; no event is raised here, so _service_destroy is not
	 * reached from this path.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

	/**
	 * Returning null means clients cannot bind to this service.
	 */
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bleadmin = null;
public static anywheresoftware.b4a.objects.BleManager2 _ble_manager = null;
/**
 * Set by the connect routine once Connect2 returns without throwing; _ble_manager_connected reads
 * its Name for logs and the toast.
 */
public static _bledevice _ble_currentdevice = null;
/**
 * Devices found during the current scan; _justscan clears it before each scan.
 */
public static anywheresoftware.b4a.objects.collections.List _bledevices = null;
public static String _ble_currentstatetext = "";
public static int _ble_currentstate = 0;
/**
 * Names of subs in main that receive status, log text, incoming bytes and write results;
 * _process_globals assigns them.
 */
public static String _callback_statuschange = "";
public static String _callback_echo = "";
public static String _callback_dataavailable = "";
public static String _callback_writecomplete = "";
public static boolean _ble_connected = false;
public static String _ble_connectedname = "";
/**
 * When non-empty, _callhome sends to this sub instead of the one it is given, then clears it, so
 * it works as a one-shot override.
 */
public static String _callback_dynamic = "";
public static anywheresoftware.b4a.objects.collections.List _ble_connectedservices = null;
/**
 * Retry counter for the connect routine, which retries while it is below 3; reset on connect,
 * disconnect and when the limit is hit.
 */
public static int _connectionretries = 0;
/**
 * Characteristic and service UUIDs used by _writecommand, _setnotifyechochar and
 * _ble_manager_dataavailable to route data.
 */
public static String _chara_pwd = "";
public static String _chara_cmd = "";
public static String _chara_echo = "";
public static String _service_bralalix = "";
public static int _passwordstatus = 0;
public static String _passwordble = "";
/**
 * MTU requested after notify is enabled; _process_globals sets it to 110.
 */
public static int _mtu = 0;
public static com.bralalix.pixsysguard.fileprovider _provider = null;
public b4a.example.dateutils _dateutils = null;
public com.bralalix.pixsysguard.main _main = null;
public com.bralalix.pixsysguard.cnv_helper _cnv_helper = null;
public com.bralalix.pixsysguard.firebasemessaging _firebasemessaging = null;
public com.bralalix.pixsysguard.util _util = null;
public com.bralalix.pixsysguard.fileworks _fileworks = null;
public com.bralalix.pixsysguard.modbus _modbus = null;
public com.bralalix.pixsysguard.spazza _spazza = null;
public com.bralalix.pixsysguard.wiz _wiz = null;
public com.bralalix.pixsysguard.b4xcollections _b4xcollections = null;
public com.bralalix.pixsysguard.xuiviewsutils _xuiviewsutils = null;
/**
 * Initializes the adapter wrapper lazily, then asks to switch Bluetooth on only if it is off; a
 * refused Enable is logged, not thrown.
 */
public static String  _activatebluetooth() throws Exception{
if (_bleadmin.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_bleadmin.Initialize(processBA,"bleadmin");};
if (_bleadmin.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (_bleadmin.Enable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("085065736","BLEADMIN : Error enabling Bluetooth",0);};
 };
return "";
}
/**
 * Drops the BLE link before returning True on any uncaught application error.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("085655553","Application error: "+_error.getMessage(),0);
_ble_disconnect();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Resets the retry counter, then closes the link. If the manager wrapper reports initialized, it
 * closes the manager's private gatt field by reflection and updates state itself; otherwise it
 * calls the library Disconnect.
 */
public static String  _ble_disconnect() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_connectionretries = (int) (0);
try {
// Wraps _ble_manager so its internal gatt field can be read through JavaObject.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_ble_manager));
if (_jo.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("085852166","Special Disco",0);
// close the underlying GATT connection directly
_jo.GetFieldJO("gatt").RunMethod("close",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_ble_connected = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),_callback_statuschange);
 }else {
// Normal path: the library Disconnect, whose Disconnected event updates state in
// _ble_manager_disconnected.
anywheresoftware.b4a.keywords.Common.LogImpl("085852171","Normal disco",0);
_ble_manager.Disconnect();
 };
 } 
       catch (Exception e6) {
			// Any failure is stored as the last exception and logged; the caller never sees it.
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("085852175","ERROR DISCONNECTING: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Handles the Connected event by recording name, state and the service list, logging each service
 * and showing a toast. It then starts notify setup and calls the status callback synchronously.
 */
public static String  _ble_manager_connected(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
int _i = 0;
_ble_connectedname = _ble_currentdevice.Name;
_ble_connected = anywheresoftware.b4a.keywords.Common.True;
_ble_connectedservices = _services;
_connectionretries = (int) (0);
{
final int step6 = 1;
// With an empty service list the limit is -1, so the logging loop is skipped.
final int limit6 = (int) (_services.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("086179847",BA.ObjectToString(_services.Get(_i)),0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("086179850","======================++======================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("086179851","Connected to "+_ble_currentdevice.Name,0);
anywheresoftware.b4a.keywords.Common.LogImpl("086179852","======================++======================",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connected to "+_ble_currentdevice.Name),anywheresoftware.b4a.keywords.Common.False);
// Notify setup runs before the status callback. It continues asynchronously and ends with the MTU
// request.
_setnotifyechochar();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),_callback_statuschange);
return "";
}
/**
 * Handles the DataAvailable event, whose map goes from characteristic UUID to the bytes read or
 * notified. Only the echo and password characteristics are handled; other keys are ignored.
 */
public static String  _ble_manager_dataavailable(String _serviceid,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
String _key = "";
byte[] _databyte = null;
String _datastring = "";
group1 = _data.Keys();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_key = BA.ObjectToString(group1.Get(index1));
// Echo data is hex-encoded for the log callback, and the raw bytes go to the data callback.
if ((_key).equals(_chara_echo)) { 
_databyte = (byte[])(_data.Get((Object)(_key)));
_datastring = _bc.HexFromBytes(_databyte);
// This fixed reply triggers one fixed message and an immediate return, so keys later in the map
// are not processed.
if ((_datastring).equals("504153533DFD")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),_callback_echo,(Object)("No bluetooth password set"));
anywheresoftware.b4a.keywords.Common.LogImpl("085327881","No bluetooth password set",0);
return "";
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),_callback_echo,(Object)("-->"+_datastring));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),_callback_dataavailable,(Object)(_databyte));
 };
 }else if((_key).equals(_chara_pwd)) { 
// Password characteristic data only goes to the log callback, prefixed and hex-encoded.
_databyte = (byte[])(_data.Get((Object)(_key)));
_datastring = _bc.HexFromBytes(_databyte);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),_callback_echo,(Object)("---CHARA PASSWORD-->"+_datastring));
 };
 }
return "";
}
/**
 * Handles DeviceFound for names starting with "CNV": it builds a _bledevice, appends it to
 * _bledevices and posts it to main's BLE_FoundDevice. Other names are dropped.
 */
public static String  _ble_manager_devicefound(String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisement,double _rssi) throws Exception{
_bledevice _bledev = null;
if (_name.startsWith("CNV")) { 
_bledev = new _bledevice();
_bledev.Initialize();
_bledev.Name = _name;
_bledev.ID = _id;
// RSSI arrives as a double and is truncated, for example -67.0 becomes -67.
_bledev.RSSI = (int) (_rssi);
_bledev.Advertisement = _advertisement;
// Guards against a DeviceFound event arriving before the list was initialized.
if (_bledevices.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_bledevices.Initialize();};
_bledevices.Add((Object)(_bledev));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),"BLE_FoundDevice",(Object)(_bledev));
 };
return "";
}
/**
 * Disconnected event: clears the connected flag and retry counter, then queues the status
 * callback.
 */
public static String  _ble_manager_disconnected() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("086114305","======================//======================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("086114306","BLE Disconnected: ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("086114307","======================//======================",0);
_connectionretries = (int) (0);
_ble_connected = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),_callback_statuschange);
return "";
}
/**
 * MTU result, success or not, is only logged, followed by a queued status callback through
 * _callhome with no parameters.
 */
public static String  _ble_manager_mtuchanged(boolean _success,int _mtu) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("086507521","MTU: "+BA.ObjectToString(_success)+", "+BA.NumberToString(_mtu),0);
_callhome(_callback_statuschange,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _ble_manager_statechanged(int _state) throws Exception{
// switchObjectToInt gives the index of the matching constant (off, unsupported, on); any other
// state leaves the previous text unchanged.
switch (BA.switchObjectToInt(_state,anywheresoftware.b4a.objects.BleManager2.STATE_POWERED_OFF,anywheresoftware.b4a.objects.BleManager2.STATE_UNSUPPORTED,anywheresoftware.b4a.objects.BleManager2.STATE_POWERED_ON)) {
case 0:
_ble_currentstatetext = "BLE POWERED OFF";
 break;
case 1:
_ble_currentstatetext = "BLE NOT SUPPORTED";
 break;
case 2:
_ble_currentstatetext = "BLE POWERED ON";
 break;
}
// The numeric state is stored for every value, even one without a matching text.
_ble_currentstate = _state;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),_callback_statuschange);
return "";
}
/**
 * WriteComplete event: turns the status into text and only logs it.
 */
public static String  _ble_manager_writecomplete(String _charaid,int _status) throws Exception{
String _statusstring = "";
// Status 0 gives index 0, 1 gives 1 and -1 gives 2; anything else, for example 5, falls to
// default.
switch (BA.switchObjectToInt(_status,0,1,-1)) {
case 0:
_statusstring = "->Write ok";
 break;
case 1:
_statusstring = "->BAD WRITE";
 break;
case 2:
_statusstring = "->flag reset";
 break;
default:
_statusstring = "->????????";
 break;
}
String _logmessage = "BLE Write on: "+_charaid+" result:"+_statusstring;
anywheresoftware.b4a.keywords.Common.LogImpl("085393421",_logmessage,0);
return "";
}
/**
 * Adapter StateChanged event: maps both states to text and logs them. An unlisted state leaves its
 * string empty.
 */
public static String  _bleadmin_statechanged(int _oldstate,int _newstate) throws Exception{
String _oldstatestring = "";
String _newstatestring = "";
// 10 = off, 12 = on, 13 = turning off, 11 = turning on
switch (BA.switchObjectToInt(_oldstate,10,12,13,11)) {
case 0:
_oldstatestring = "ble OFFline";
 break;
case 1:
_oldstatestring = "ble ONline";
 break;
case 2:
_oldstatestring = "ble turning OFF";
 break;
case 3:
_oldstatestring = "ble turning ON";
 break;
}
switch (BA.switchObjectToInt(_newstate,10,12,13,11)) {
case 0:
_newstatestring = "ble OFFline";
 break;
case 1:
_newstatestring = "ble ONline";
 break;
case 2:
_newstatestring = "ble turning OFF";
 break;
case 3:
_newstatestring = "ble turning ON";
 break;
}
anywheresoftware.b4a.keywords.Common.LogImpl("085196826","BLEADMIN : "+_newstatestring+"->"+_oldstatestring,0);
return "";
}
/**
 * Calls a sub in main, either queued (CallSubDelayed*) or immediately (CallSubNew*), with 0, 1 or
 * 2 arguments chosen by which parameters are null. A set _callback_dynamic replaces the given
 * name.
 */
public static String  _callhome(String _callback,Object _param1,Object _param2,boolean _delayed) throws Exception{
if ((_callback_dynamic).equals("")) { 
if (_delayed==anywheresoftware.b4a.keywords.Common.True) { 
// A null param1 means no arguments even if param2 is set; param1 alone means one; both mean two.
// For example _callhome("BLE_UpdateStatus", Null, Null, True) queues a call with no arguments.
if (_param1== null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),_callback);
 }else if(_param1!= null && _param2== null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),_callback,_param1);
 }else if(_param1!= null && _param2!= null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._main.getObject()),_callback,_param1,_param2);
 };
 }else {
if (_param1== null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),_callback);
 }else if(_param1!= null && _param2== null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),_callback,_param1);
 }else if(_param1!= null && _param2!= null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),_callback,_param1,_param2);
 };
 };
 }else {
// Same dispatch, but aimed at the dynamic name, which is cleared afterward.
if (_delayed==anywheresoftware.b4a.keywords.Common.True) { 
if (_param1== null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),_callback_dynamic);
 }else if(_param1!= null && _param2== null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),_callback_dynamic,_param1);
 }else if(_param1!= null && _param2!= null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._main.getObject()),_callback_dynamic,_param1,_param2);
 };
 }else {
if (_param1== null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),_callback_dynamic);
 }else if(_param1!= null && _param2== null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),_callback_dynamic,_param1);
 }else if(_param1!= null && _param2!= null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),_callback_dynamic,_param1,_param2);
 };
 };
// the dynamic callback is used only once
_callback_dynamic = "";
 };
return "";
}
/**
 * Starts a connect attempt as a resumable sub. It runs synchronously up to its first Sleep, so the
 * caller gets control back before any retry delay.
 */
public static void  _justconnect(final _bledevice _bledev) throws Exception{
ResumableSub_JustConnect rsub = new ResumableSub_JustConnect(null,_bledev);
rsub.resume(processBA, null);
}
/**
 * State machine for one connect attempt. state picks the next step, catchState is where an
 * exception jumps, and a return after Sleep suspends until the timer resumes it.
 */
public static class ResumableSub_JustConnect extends BA.ResumableSub {
public ResumableSub_JustConnect(com.bralalix.pixsysguard.starter parent,_bledevice _bledev) {
this.parent = parent;
this._bledev = _bledev;
}
com.bralalix.pixsysguard.starter parent;
_bledevice _bledev;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
// Stops any running scan before connecting.
case 0:
this.state = 1;
parent._ble_manager.StopScan();
break;

case 1:
this.state = 12;
this.catchState = 5;
this.state = 3;
break;

// If Connect2 returns without throwing, the flow goes to state 12 and stores the device; an
// exception jumps to state 5.
case 3:
this.state = 12;
this.catchState = 5;
parent._ble_manager.Connect2(_bledev.ID,anywheresoftware.b4a.keywords.Common.True);
break;

// On failure, logs the exception and waits 1000 ms, suspending here.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("085983237",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,1000);
this.state = 13;
return;
// After the wait a fresh scan is started, then the retry decision follows.
case 13:
this.state = 6;
parent._justscan();
anywheresoftware.b4a.keywords.Common.LogImpl("085983241","sleep to retry connection",0);
break;

// Retries while the counter is below 3. Starting from 0, failures at counts 0, 1 and 2 each retry,
// giving four attempts in all; the fourth failure sees 3 and resets the counter.
case 6:
this.state = 11;
if (parent._connectionretries<3) { 
this.state = 8;
}else {
this.state = 10;
}
break;

// Waits 3000 ms before retrying.
case 8:
this.state = 11;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,3000);
this.state = 14;
return;
// Increments the counter, then starts a new attempt as a separate resumable sub; this one then
// finishes.
case 14:
this.state = 11;
parent._connectionretries = parent._connectionretries + 1;
parent._justconnect(_bledev);
break;

// Limit reached: resets the counter so a later manual connect gets its full retries.
case 10:
this.state = 11;
parent._connectionretries = (int) (0);
break;

case 11:
// the failed attempt ends here, the device is not stored
this.state = 12;
return;

// Success path only: stores the device that _ble_manager_connected later reads.
case 12:
this.state = -1;
this.catchState = 0;
parent._ble_currentdevice = _bledev;
break;
            }
        } 
   catch (Exception e) {
			// With no catch target the exception propagates; otherwise the flow jumps to the
			// handler state with the exception saved for LastException.
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				processBA.setLastException(e);
			}
		}
    }
}
}
/**
 * Starts a scan as a resumable sub that first checks adapter power and location permission.
 */
public static void  _justscan() throws Exception{
ResumableSub_JustScan rsub = new ResumableSub_JustScan(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_JustScan extends BA.ResumableSub {
public ResumableSub_JustScan(com.bralalix.pixsysguard.starter parent) {
this.parent = parent;
}
com.bralalix.pixsysguard.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

// Chooses one branch: adapter not on, fine-location permission missing, or go ahead. Both refusals
// only log and queue the status callback.
case 1:
this.state = 18;
if (parent._ble_manager.getState()!=anywheresoftware.b4a.objects.BleManager2.STATE_POWERED_ON) { 
this.state = 3;
}else if (parent.mostCurrent._main._runtimepermissions.Check("android.permission.ACCESS_FINE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 5;
}else {
this.state = 7;
}
break;

case 3:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("085917698","Not powered on.",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),parent._callback_statuschange);
break;

case 5:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("085917701","No location permission.",0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),parent._callback_statuschange);
break;

case 7:
this.state = 8;
break;

// The device list is initialized here if needed before it is cleared.
case 8:
this.state = 11;
if (parent._bledevices.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
parent._bledevices.Initialize();
break;

// Clears previous results and stops any running scan, then waits 399 ms before scanning again.
case 11:
this.state = 12;
parent._bledevices.Clear();
parent._ble_manager.StopScan();
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,399);
this.state = 19;
return;
case 19:
this.state = 12;
break;

case 12:
this.state = 17;
this.catchState = 16;
this.state = 14;
break;

// Passes an uninitialized List (null) as the service filter, so devices are not filtered by
// service, and False so repeated reports are not allowed.
case 14:
this.state = 17;
this.catchState = 16;
parent._ble_manager.Scan2((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
break;

// A failing Scan2 is logged, and main's permissiongate sub is called synchronously.
case 16:
this.state = 17;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("085917715",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(parent.mostCurrent._main.getObject()),"permissiongate");
break;

case 17:
this.state = 18;
this.catchState = 0;
break;

case 18:
this.state = -1;
break;
            }
        } 
   catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				processBA.setLastException(e);
			}
		}
    }
}
}
/**
 * Copies the asset into the provider's shared folder, builds a VIEW intent with that file's URI
 * and a PDF type, and sends it through the system resolver activity so a viewer can be picked.
 */
public static String  _openmanual(String _filename) throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_provider._sharedfolder,_filename);
final anywheresoftware.b4a.objects.IntentWrapper _intentmanual = new anywheresoftware.b4a.objects.IntentWrapper();
_intentmanual.Initialize("android.intent.action.VIEW","");
_provider._setfileuriasintentdata(_intentmanual,_filename);
// Targets the system chooser component explicitly instead of a specific viewer app.
_intentmanual.SetComponent("android/com.android.internal.app.ResolverActivity");
_intentmanual.SetType("application/pdf");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intentmanual.getObject()));
return "";
}
/**
 * Creates the library objects and sets defaults, such as callback sub names, characteristic UUIDs,
 * MTU 110 and zero retries, that the other subs rely on.
 */
public static String  _process_globals() throws Exception{
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_bleadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_ble_manager = new anywheresoftware.b4a.objects.BleManager2();
_ble_currentstatetext = "UNKNOWN";
_ble_currentstate = (int) (0);
_ble_connected = anywheresoftware.b4a.keywords.Common.False;
_ble_connectedname = "";
_ble_connectedservices = new anywheresoftware.b4a.objects.collections.List();
_callback_statuschange = "BLE_UpdateStatus";
_callback_echo = "BLE_AddLog";
_callback_dataavailable = "BLE_Incoming";
_callback_writecomplete = "BLE_WriteComplete";
_callback_dynamic = "";
_chara_pwd = "0000c300-0000-1000-8000-00805f9b34fb";
_chara_cmd = "0000c301-0000-1000-8000-00805f9b34fb";
_chara_echo = "0000c302-0000-1000-8000-00805f9b34fb";
_service_bralalix = "0000a002-0000-1000-8000-00805f9b34fb";
_ble_currentdevice = new _bledevice();
_bledevices = new anywheresoftware.b4a.objects.collections.List();
_passwordstatus = 0;
_passwordble = "";
_provider = new com.bralalix.pixsysguard.fileprovider();
_mtu = (int) (110);
_connectionretries = (int) (0);
return "";
}
/**
 * Calls ReadData once per service saved at connect time; results arrive through
 * _ble_manager_dataavailable. The list is empty before the first connection.
 */
public static String  _readdata() throws Exception{
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
String _datatag = "";
anywheresoftware.b4a.keywords.Common.LogImpl("086310913","Reading data to init connection",0);
group3 = _ble_connectedservices;
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_datatag = BA.ObjectToString(group3.Get(index3));
_ble_manager.ReadData(_datatag);
 }
return "";
}
/**
 * Initializes the provider and both BLE objects with the event prefixes "BLE_manager" and
 * "bleadmin", which route events to the _ble_manager_* and _bleadmin_* subs. It also resets the
 * device list.
 */
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
_ble_manager.Initialize(processBA,"BLE_manager");
_bledevices.Initialize();
_bleadmin.Initialize(processBA,"bleadmin");
anywheresoftware.b4a.keywords.Common.LogImpl("085458952","STARTER SERVICE CREATE",0);
// Queued, so topic subscription in firebasemessaging runs after creation finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
return "";
}
public static String  _service_destroy() throws Exception{
_ble_disconnect();
return "";
}
/**
 * Takes the service out of automatic foreground mode on every start.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
_ble_disconnect();
return "";
}
/**
 * The result arrives later through _ble_manager_mtuchanged.
 */
public static String  _setmtu(int _mtu) throws Exception{
_ble_manager.RequestMtu(_mtu);
return "";
}
/**
 * Enables notify on the echo characteristic, reports the result through the log callback, and on
 * success requests the MTU 400 ms later.
 */
public static void  _setnotifyechochar() throws Exception{
ResumableSub_SetNotifyEchoChar rsub = new ResumableSub_SetNotifyEchoChar(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SetNotifyEchoChar extends BA.ResumableSub {
public ResumableSub_SetNotifyEchoChar(com.bralalix.pixsysguard.starter parent) {
this.parent = parent;
}
com.bralalix.pixsysguard.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("086376451","Enabling Notify on ECHO",0);
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

// SetNotify on the fixed service and echo characteristic; an exception jumps to state 5.
case 3:
this.state = 6;
this.catchState = 5;
parent._ble_manager.SetNotify(parent._service_bralalix,parent._chara_echo,anywheresoftware.b4a.keywords.Common.True);
break;

// On failure the message, including the last exception, goes to the log callback and the sub ends,
// so no MTU request is made.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(parent.mostCurrent._main.getObject()),parent._callback_echo,(Object)("SetNotify Notify on ECHO failed "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))));
return;

// Success is reported immediately, then the sub sleeps 400 ms before the MTU request.
case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(parent.mostCurrent._main.getObject()),parent._callback_echo,(Object)("->SetNotify ECHO OK "));
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,400);
this.state = 7;
return;
case 7:
this.state = -1;
parent._setmtu(parent._mtu);
break;
            }
        } 
   catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				processBA.setLastException(e);
			}
		}
    }
}
}
/**
 * Logs the command as hex and writes it to the command characteristic. True only means WriteData
 * did not throw; the write result arrives later in _ble_manager_writecomplete.
 */
public static boolean  _writecommand(byte[] _cmd) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("085262337","CMD >: "+_bc.HexFromBytes(_cmd),0);
try {
_ble_manager.WriteData(_service_bralalix,_chara_cmd,_cmd);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("085262342",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Record type holding a query, its answer and progress fields; Initialize sets empty arrays and
 * strings rather than null.
 */
public static class _mbcommand {
public boolean IsInitialized;
public byte[] Query;
public byte[] Answer;
public String TType;
public int Offset;
public boolean Done;
public String CallbackSub;
public String ID;
public void Initialize() {
IsInitialized = true;
Query = new byte[0];
Answer = new byte[0];
TType = "";
Offset = 0;
Done = false;
CallbackSub = "";
ID = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record for one scan result; Initialize gives it empty strings, RSSI 0 and an initialized empty
 * advertisement Map.
 */
public static class _bledevice {
public boolean IsInitialized;
public String Name;
public String ID;
public int RSSI;
public anywheresoftware.b4a.objects.collections.Map Advertisement;
public void Initialize() {
IsInitialized = true;
Name = "";
ID = "";
RSSI = 0;
Advertisement = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
