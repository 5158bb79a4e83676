/*
 * Keeps a local library of device definitions in step with an MQTT broker. The sequence is:
 * initialize, then connect, then the connected handler subscribes to version, firmware and
 * slave-library topics. Incoming messages update the firmware map and app-version fields. When the
 * slave-library version changes, the device index is subscribed, parsed into main._libdevice
 * records, and each record's PATH topics fill in its fields. The Disco timer closes the connection
 * after five seconds without messages and, if the version changed, saves the list and version to a
 * key-value store. _lastreceived is the shared clock that every step resets.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.Phone;

public class mqttlib extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded once by the first instance and reused by every
     * later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call, then runs _class_globals, which resets every
     * field below to its default, so configuration must come after this.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.bralalix.pixsysguard.mqttlib");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mqttlib.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.MqttAsyncClientWrapper _mqttlibrary = null;
public String _uri = "";
public String _user = "";
public String _pass = "";
public String _clientid = "";
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
public String _appversion_minimum = "";
public String _appversion_last = "";
public String _fw_cnv580_1ad = "";
public String _fw_cnv580_2ad = "";
public String _fw_cnv580_3ad = "";
public String _fw_cnv580_4ad = "";
public String _fw_cnv580_9ad = "";
/**
 * Inactivity timer: its ticks go to _disco_tick and it is enabled only after a successful connect.
 */
public anywheresoftware.b4a.objects.Timer _disco = null;
/**
 * Firmware name to latest version text, for example "CNV580-1AD" mapped to the payload of
 * LIB/FIRMWARE/CNV580-1AD.
 */
public anywheresoftware.b4a.objects.collections.Map _availablefirmwares = null;
/**
 * Timer interval in milliseconds; zero or less leaves _disco uninitialized, so it is never
 * enabled.
 */
public int _discotickspeed = 0;
/**
 * DateTime.Now in milliseconds of the last message or connect attempt; _disco_tick measures
 * silence from it.
 */
public long _lastreceived = 0L;
/**
 * _slavelibver is the version the stored device list belongs to; _slavelibver_new is the last
 * version the broker announced.
 */
public String _slavelibver = "";
public String _slavelibver_new = "";
/**
 * Device records parsed from LIB/SLAVES/SLINDEX or loaded from kvlib.dat.
 */
public anywheresoftware.b4a.objects.collections.List _libdevices = null;
public anywheresoftware.b4a.objects.collections.List _libwizards = null;
public com.bralalix.pixsysguard.keyvaluestore _kvlib = null;
/**
 * Topic to flag map filled by _subtopic; nothing shown here reads it.
 */
public anywheresoftware.b4a.objects.collections.Map _tsqmap = null;
public b4a.example.dateutils _dateutils = null;
public com.bralalix.pixsysguard.main _main = null;
public com.bralalix.pixsysguard.starter _starter = null;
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
 * Returns every field to its default and allocates fresh client, timer, map, list and store
 * objects, discarding any previous ones.
 */
public String  _class_globals() throws Exception{
_mqttlibrary = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper();
_uri = "ssl://broker.example:443";
_user = "YOUR_USERNAME";
_pass = "YOUR_PASSWORD";
_clientid = "";
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_appversion_minimum = "";
_appversion_last = "";
_fw_cnv580_1ad = "";
_fw_cnv580_2ad = "";
_fw_cnv580_3ad = "";
_fw_cnv580_4ad = "";
_fw_cnv580_9ad = "";
_disco = new anywheresoftware.b4a.objects.Timer();
_availablefirmwares = new anywheresoftware.b4a.objects.collections.Map();
_discotickspeed = (int) (500);
_lastreceived = (long) (0);
_slavelibver = "";
_slavelibver_new = "";
_libdevices = new anywheresoftware.b4a.objects.collections.List();
_libwizards = new anywheresoftware.b4a.objects.collections.List();
_kvlib = new com.bralalix.pixsysguard.keyvaluestore();
_tsqmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * After a successful Initialize, connects with a clean session and returns at once; the outcome
 * arrives later in _mqttlibrary_connected.
 */
public String  _connect() throws Exception{
anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper _options = null;
// an open connection is closed instead of being reopened
if (_mqttlibrary.getConnected()) { 
_mqttlibrary.Close();return "";};
try { 
// An Initialize failure is logged and ends the call without connecting.
_mqttlibrary.Initialize(ba,"mqttlibrary",_uri,_clientid);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("098500618",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
if (true) return "";
 };
_options = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_options.Initialize(_user,_pass);
_options.setCleanSession(anywheresoftware.b4a.keywords.Common.True);
// Resetting the clock here gives the connection five seconds before a tick can close it.
_lastreceived = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
try { 
_mqttlibrary.Connect2((org.eclipse.paho.client.mqttv3.MqttConnectOptions)(_options.getObject()));
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("098500633",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
return "";
}
/**
 * Same as _connect, but also resets the inactivity clock and logs a boot marker first.
 */
public String  _connectimport_boot() throws Exception{
_lastreceived = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.LogImpl("098435074","=====> lib =====> BOOT IMPORT =====> ",0);
_connect();
return "";
}
/**
 * Runs every _discotickspeed ms (500 by default). For example, with the last message at t, a tick
 * at t+5400 closes the connection and stops the timer, while a tick at t+4900 only logs.
 */
public String  _disco_tick() throws Exception{
// disconnect once nothing has arrived for 5 seconds
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_lastreceived+5*1000) { 
anywheresoftware.b4a.keywords.Common.LogImpl("098304005","=====> lib =====> Received enough, disconnecting",0);
_disco.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try { 
_mqttlibrary.Close();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("098304010",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
// The device list is written to storage only when the announced version differs from the stored
// one. The new version is adopted after the write, so later ticks with the same version do not
// write again.
if ((_slavelibver).equals(_slavelibver_new) == false) { 
_storelibslaves();
_slavelibver = _slavelibver_new;
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("098304020","Still waiting...",0);
 };
return "";
}
/**
 * Returns true only when f2 names a known firmware whose version is greater than the installed
 * version taken from f1. For example, with f1 "ABC2.5Boot" the installed version is 2.5; if the
 * map holds "CNV580-1AD" mapped to "2.7" and f2 is "CNV580-1AD", the result is true. A stored
 * "2.5" gives false, and so does an unknown f2, an empty argument or an uninitialized map.
 */
public boolean  _firmwareupdateavailable(String _f1,String _f2) throws Exception{
float _n1 = 0f;
anywheresoftware.b4a.BA.IterableList _keys;
int _index;
int _count;
String _k = "";
float _n2 = 0f;
if (_availablefirmwares.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_f1.length()==0 || _f2.length()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// the installed version sits between the 3rd character and "Boot"
_f1 = _f1.substring((int) (3),_f1.indexOf("Boot"));
_n1 = (float) (Double.parseDouble(_f1));
_keys = _availablefirmwares.Keys();
_index = 0;
_count = _keys.getSize();
while (_index < _count) {
_k = BA.ObjectToString(_keys.Get(_index));
_index++;
// Keys are compared after trimming both sides; the first matching key decides the result.
if (_k.trim().equals(_f2.trim())) { 
_n2 = (float) (BA.ObjectToNumber(_availablefirmwares.Get((Object)(_k))));
if (_n2>_n1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}
else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 };
 }
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Linear search by exact NAME that returns the first match; the fallback record is not added to
 * _libdevices.
 */
public com.bralalix.pixsysguard.main._libdevice  _getlibdevice(String _n) throws Exception{
com.bralalix.pixsysguard.main._libdevice _l = null;
int _i = 0;
{
final int step = 1;
final int limit = (int) (_libdevices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_l = (com.bralalix.pixsysguard.main._libdevice)(_libdevices.Get(_i));
if ((_l.NAME).equals(_n)) { 
if (true) return _l;};
 }
};
// placeholder device for unknown names
_l = new com.bralalix.pixsysguard.main._libdevice();
_l.NAME = "?";
if (true) return _l;
return null;
}
/**
 * Runs innerInitialize first and then sets up the per-instance state, because _class_globals would
 * otherwise overwrite it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// A random seven-digit client id, chosen again on each initialize.
_clientid = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (1111111),(int) (9999999)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_discotickspeed)) && _discotickspeed>0) { 
_disco.Initialize(ba,"Disco",(long) (_discotickspeed));
 };
if (_availablefirmwares.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_availablefirmwares.Initialize();};
// The store file lives in the XUI default folder; _load reads it immediately after it is opened.
_kvlib._initialize(ba,main._xui.getDefaultFolder(),"kvlib.dat");
_libdevices.Initialize();
_load();
return "";
}
/**
 * Returns false, instead of querying the client, when _connect has never initialized it.
 */
public boolean  _isconnected() throws Exception{
if (_mqttlibrary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return _mqttlibrary.getConnected();
return false;
}
/**
 * Restores the stored version and device list. When the list key is absent, _libdevices stays as
 * the empty list set up by _initialize.
 */
public String  _load() throws Exception{
if (_kvlib.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("098172932","LibDevices not initialized, aborting Load",anywheresoftware.b4a.keywords.Common.Colors.Magenta);return "";};
// A missing version defaults to 0, so it becomes "0" and any announced version other than "0"
// counts as new.
_slavelibver = BA.ObjectToString(_kvlib._getdefault("SLAVELIBVER",(Object)(0)));
if (_kvlib._containskey("LibDevices")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("098172941","LibDevices not found in KVLib, aborting Load",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 }else {
_libdevices = new anywheresoftware.b4a.objects.collections.List();
// The stored java.util.List is wrapped in place, so later Add and Clear calls act on that same
// object.
_libdevices = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_kvlib._get("LibDevices")));
anywheresoftware.b4a.keywords.Common.LogImpl("098172944","LibDevices load successfull!",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 };
return "";
}
/**
 * On failure nothing is subscribed and the timer stays off; no reconnect is attempted here.
 */
public String  _mqttlibrary_connected(boolean _success) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("098566147","=====> lib =====> FAILED TO CONNECT",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("098566149","=====> lib =====> CONNECTED",0);
_mqttlibrary.Subscribe("LIB/APPVERSION/#",(int) (1));
_mqttlibrary.Subscribe("LIB/FIRMWARE/#",(int) (1));
_mqttlibrary.Subscribe("LIB/SLAVES/SLAVELIBVER",(int) (1));
// The timer is enabled only if _initialize created it with a positive interval.
if (_disco.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_disco.getInterval())) && _disco.getInterval()>0) { 
_disco.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Every message resets the inactivity clock before it is dispatched on the exact topic; topics not
 * named in the switch fall through to per-device handling.
 */
public String  _mqttlibrary_messagearrived(String _topic,byte[] _payload) throws Exception{
String _data = "";
String _firmware = "";
com.bralalix.pixsysguard.main._libdevice _ld = null;
int _i = 0;
String[] _parts = null;
int _appos = 0;
_data = _bc.StringFromBytes(_payload,"UTF-8");
// Payloads of 20 characters or more are logged as a marker instead of their text.
if (_data.length()<20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("098631683","=====> lib "+_topic+": "+_data,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("098631685","=====> lib "+_topic+": <..//..>",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 };
_lastreceived = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// "LIB/FIRMWARE/" is 13 characters, so substring(13) leaves the firmware name; this records any
// firmware, including names the switch below does not list.
if (_topic.contains("LIB/FIRMWARE/")) { 
_firmware = _topic.substring((int) (13));
_availablefirmwares.Put((Object)(_firmware),(Object)(_data));
 };
switch (BA.switchObjectToInt(_topic,"LIB/SLAVES/SLAVELIBVER","LIB/APPVERSION/MIN","LIB/APPVERSION/LAST","LIB/FIRMWARE/CNV580-1AD","LIB/FIRMWARE/CNV580-2AD","LIB/FIRMWARE/CNV580-3AD","LIB/FIRMWARE/CNV580-4AD","LIB/FIRMWARE/CNV580-9AD","LIB/SLAVES/SLINDEX")) {
case 0: {
// A matching version skips the index download; a different one subscribes to SLINDEX, whose
// message rebuilds the device list.
if ((_data).equals(_slavelibver)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("098631700","Slave library: Same version",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("098631702","Slave library: UPDATE AVAILABLE!",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_mqttlibrary.Subscribe("LIB/SLAVES/SLINDEX",(int) (1));
_lastreceived = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
// Set in both branches, so _disco_tick saves only when this differs from _slavelibver.
_slavelibver_new = _data;
 break; }
case 1: {
_appversion_minimum = _data;
// The comparison runs only when both the broker value and main._version parse as numbers;
// otherwise the value is stored and nothing else happens.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_appversion_minimum)==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.IsNumber(main._version)==anywheresoftware.b4a.keywords.Common.True) { 
// installed version below the server minimum: send the user to the store and quit
if ((double)(Double.parseDouble(_appversion_minimum))>(double)(Double.parseDouble(main._version))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("This version of Fieldwatch is no longer supported, please update to the latest version"+" "+" in order to continue using the app"),BA.ObjectToCharSequence("Update required"),getActivityBA());
new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id=com.bralalix.pixsysguard")));
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
 break; }
case 2: {
_appversion_last = _data;
 break; }
case 3: {
_fw_cnv580_1ad = _data;
_availablefirmwares.Put((Object)("CNV580-1AD"),(Object)(_data));
 break; }
case 4: {
_fw_cnv580_2ad = _data;
_availablefirmwares.Put((Object)("CNV580-2AD"),(Object)(_data));
 break; }
case 5: {
_fw_cnv580_3ad = _data;
_availablefirmwares.Put((Object)("CNV580-3AD"),(Object)(_data));
 break; }
case 6: {
_fw_cnv580_4ad = _data;
_availablefirmwares.Put((Object)("CNV580-4AD"),(Object)(_data));
 break; }
case 7: {
_fw_cnv580_9ad = _data;
_availablefirmwares.Put((Object)("CNV580-9AD"),(Object)(_data));
 break; }
// Clearing before parsing means a failed parse leaves the list empty. _storelibslaves then skips
// the write, so the stored copy survives.
case 8: {
if (_libdevices.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_libdevices.Initialize();};
_libdevices.Clear();
_subslaves(_data);
 break; }
default: {
// per-device topics: LIB/SLAVES/<device path>/<field>
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_topic);
// At least two parts guarantees the topic contains a "/", so the lastIndexOf-based substring below
// cannot receive -1.
if (_parts.length<2) { 
if (true) return "";};
if ((_parts[(int) (0)]).equals("LIB")) { 
if ((_parts[(int) (1)]).equals("SLAVES")) { 
{
final int step = 1;
final int limit = (int) (_libdevices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_ld = (com.bralalix.pixsysguard.main._libdevice)(_libdevices.Get(_i));
// The device whose PATH is the whole topic before the field name receives the value, so a PATH
// that only starts another device's path does not match.
if (_topic.substring((int) (0),_topic.lastIndexOf("/")).equals(_ld.PATH)) { 
_appos = _topic.lastIndexOf("/");
if (_appos!=-1) { 
// The text after the last "/" selects the field. For example, with PATH "LIB/SLAVES/X", the topic
// "LIB/SLAVES/X/SP" sets SP.
switch (BA.switchObjectToInt(_topic.substring((int) (_appos+1)),"ID","R","PAR","SLVMOD","SP","SLAVEFORM","SLAVEFORM1","SLAVEFORM2","SLAVEFORM3","SLAVEFORM4","SLAVEFORM5","SLAVEFORM6","SLAVEFORM7","SLAVEFORM8","SLAVEFORM9","N0","N1","N2","N3","N4","N5","N6","N7","N8","N9")) {
case 0: {
_ld.ID = _data;
 break; }
case 1: {
_ld.R = _data;
 break; }
case 2: {
_ld.PAR = _data;
 break; }
case 3: {
_ld.SLVMOD = _data;
 break; }
case 4: {
_ld.SP = _data;
 break; }
// All ten SLAVEFORM names append to one list in arrival order; the digit in the name does not
// choose the position.
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: 
case 14: {
if (_ld.SLAVEFORMS.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_ld.SLAVEFORMS.Initialize();};
_ld.SLAVEFORMS.Add((Object)(_data));
 break; }
// N0 to N9 likewise append to NOTIFICHE in arrival order, so a repeated message adds a duplicate
// entry.
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: {
if (_ld.NOTIFICHE.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_ld.NOTIFICHE.Initialize();};
_ld.NOTIFICHE.Add((Object)(_data));
 break; }
}
;
// Set even when the field name matched no case.
_ld.downloaded = anywheresoftware.b4a.keywords.Common.True;
 };
// Returns after the device whose PATH the topic names, whether or not the field name was
// recognized.
if (true) return "";
 };
 }
};
 };
 };
 break; }
}
;
return "";
}
/**
 * Logs every device's fields; notifications are listed only when the list exists and has entries.
 */
public String  _printlibdevices() throws Exception{
int _i = 0;
com.bralalix.pixsysguard.main._libdevice _ld = null;
int _a = 0;
{
final int step = 1;
final int limit = (int) (_libdevices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_ld = new com.bralalix.pixsysguard.main._libdevice();
_ld = (com.bralalix.pixsysguard.main._libdevice)(_libdevices.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("098828292","****************"+_ld.NAME+"****************",0);
anywheresoftware.b4a.keywords.Common.LogImpl("098828293","ID:"+_ld.ID+"  PATH:"+_ld.PATH,0);
anywheresoftware.b4a.keywords.Common.LogImpl("098828294","DESC:"+_ld.DESC+"  SLVMOD:"+_ld.SLVMOD,0);
anywheresoftware.b4a.keywords.Common.LogImpl("098828295","PAR:"+_ld.PAR+"  R:"+_ld.R,0);
anywheresoftware.b4a.keywords.Common.LogImpl("098828296","SP:"+_ld.SP+"  DOWNLOADED:"+BA.ObjectToString(_ld.downloaded),0);
if (_ld.NOTIFICHE.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _ld.NOTIFICHE.getSize()>0) { 
{
final int notificationStep = 1;
final int notificationLimit = (int) (_ld.NOTIFICHE.getSize()-1);
_a = (int) (0) ;
for (;_a <= notificationLimit ;_a = _a + notificationStep ) {
anywheresoftware.b4a.keywords.Common.LogImpl("098828299","Notifica: "+BA.ObjectToString(_ld.NOTIFICHE.Get(_a)),0);
 }
};
 };
 }
};
return "";
}
/**
 * Writes the list and the announced version together, reopening the store if needed. An empty or
 * uninitialized list writes nothing, so the previous saved version stays.
 */
public String  _storelibslaves() throws Exception{
if (_kvlib.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_kvlib._initialize(ba,main._xui.getDefaultFolder(),"kvlib.dat");};
if (_libdevices.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _libdevices.getSize()>0) { 
_kvlib._put("LibDevices",_libdevices.getObject());
_kvlib._put("SLAVELIBVER",(Object)(_slavelibver_new));
anywheresoftware.b4a.keywords.Common.LogImpl("098238472","MqttLib: Slave Database updated",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 };
return "";
}
/**
 * Starts the resumable parse; it returns to the caller at the first Sleep, and the remaining
 * devices are added in later resumptions.
 */
public void  _subslaves(String _jsonfile) throws Exception{
new ResumableSub_SubSlaves(this,_jsonfile).resume(ba, null);
}
/**
 * The state machine behind _subslaves: state 0 parses, 1 handles a parse error, 2 tests the loop
 * and builds a device, 3 advances the index, and -1 ends.
 */
public static class ResumableSub_SubSlaves extends BA.ResumableSub {
mqttlib parent;
String _jsonfile;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
int _i = 0;
int limit = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.bralalix.pixsysguard.main._libdevice _ld = null;
public ResumableSub_SubSlaves(mqttlib parent,String _jsonfile) {
this.parent = parent;
this._jsonfile = _jsonfile;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;
case 0: {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonfile);
_root = new anywheresoftware.b4a.objects.collections.List();
// a parse error continues in state 1
catchState = 1;
// NextArray expects the payload to be a top-level JSON array of device objects.
_root = _parser.NextArray();
catchState = 0;
limit = _root.getSize()-1;
_i = 0;
state = 2;
break; }
// Logs the parse error and ends, leaving _libdevices empty because the caller cleared it.
case 1: {
catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("098697224",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
return; }
case 2: {
if (_i > limit) {
state = -1;
break;
}
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get(_i)));
_ld = new com.bralalix.pixsysguard.main._libdevice();
_ld.Initialize();
_ld.NOTIFICHE.Initialize();
// Missing keys read through Get become whatever ObjectToString gives for a missing value. Only
// lockid, staticpaths, minappversioncode and sminfw get explicit defaults.
_ld.DESC = BA.ObjectToString(_m.Get((Object)("sdesc")));
_ld.PATH = BA.ObjectToString(_m.Get((Object)("spath")));
_ld.NAME = BA.ObjectToString(_m.Get((Object)("sname")));
_ld.DEFBAUD = (int) (BA.ObjectToNumber(_m.Get((Object)("sdefbaud"))));
_ld.DEFID = (int) (BA.ObjectToNumber(_m.Get((Object)("sdeftid"))));
_ld.LOCKID = BA.ObjectToBoolean(_m.GetDefault((Object)("lockid"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_ld.STATICPATHS = BA.ObjectToBoolean(_m.GetDefault((Object)("staticpaths"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_ld.MINAPP = BA.ObjectToString(_m.GetDefault((Object)("minappversioncode"),(Object)("")));
// Any MINFW that is absent, "null" or non-numeric becomes "0". For example, "abc" gives "0" and
// "12" stays "12".
_ld.MINFW = BA.ObjectToString(_m.GetDefault((Object)("sminfw"),(Object)(0)));
if (_ld.MINFW== null || (_ld.MINFW).equals("null") || anywheresoftware.b4a.keywords.Common.IsNumber(_ld.MINFW)==anywheresoftware.b4a.keywords.Common.False) { 
_ld.MINFW = BA.NumberToString(0);};
parent._libdevices.Add((Object)(_ld));
anywheresoftware.b4a.keywords.Common.LogImpl("098697247","=====> SLV request: "+_ld.NAME,-5242704);
// The device is in the list before its PATH/# subscription, so the default branch of
// _mqttlibrary_messagearrived can match its messages.
parent._mqttlibrary.Subscribe(_ld.PATH+"/#",(int) (1));
// continue with the next device after 200 ms
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (200));
state = 3;
return; }
// Reached when the 200 ms Sleep resumes, then loops back to state 2 for the next device.
case 3: {
_i = _i + 1;
state = 2;
break; }
default:
break;
}
}
catch (Exception e) {
// Only exceptions raised while catchState is set are redirected, which here means during
// NextArray; the others propagate.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}
/**
 * Records the topic with False only if it is absent, so a repeated call keeps the existing value;
 * it does not subscribe.
 */
public String  _subtopic(String _topic) throws Exception{
if (_tsqmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tsqmap.Initialize();};
if (_tsqmap.ContainsKey((Object)(_topic))==anywheresoftware.b4a.keywords.Common.False) { 
_tsqmap.Put((Object)(_topic),(Object)(anywheresoftware.b4a.keywords.Common.False));};
return "";
}

/**
 * Stores the sender and returns SubNotFound, so no sub is dispatched here and calls resolve
 * through the reflected htSubs table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
