/*
 * Turns Firebase push broadcasts into saved records and on-screen notifications. onReceive builds
 * the shared process BA once per process, runs main's process-global setup, registers this class's
 * subs and then raises receiver_receive with the intent. _receiver_receive initializes _fm on the
 * first delivery and passes each intent to it; the "fm" event prefix matches _fm_messagearrived
 * and _fm_tokenrefresh. A message is first stored through _notification_quicksave, then shown
 * either formatted from a JSON body via util or as plain title and text. Static state (processBA,
 * _fm, mostCurrent, firstTime) carries over between broadcasts, and the topic subs use _fm, so
 * they need it initialized first.
 */
package com.bralalix.pixsysguard;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class firebasemessaging extends  android.content.BroadcastReceiver{
	/**
	 * Reset to the newest receiver on each onReceive; the static subs reach the _util and _main
	 * module fields through it.
	 */
	static firebasemessaging mostCurrent;
	public static BA processBA;
    private ReceiverHelper _receiver;
    /**
     * True until the first broadcast has been raised, so _fm.Initialize runs once per process, not
     * once per broadcast.
     */
    private static boolean firstTime = true;
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// Set up only when no BA exists yet; later broadcasts reuse the same processBA and its
		// registered subs.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.bralalix.pixsysguard.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Resolves the main class from the package name and runs its global setup by
				// reflection; any failure is rethrown unchecked, which aborts this receive.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Registers this class's subs by name so the raiseEvent call below can find
			// receiver_receive.
			processBA.loadHtSubs(this.getClass());
		}
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.bralalix.pixsysguard.firebasemessaging", processBA, _receiver, Common.Density);
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
		IntentWrapper _intentwrapper = new IntentWrapper();
		_intentwrapper.setObject(intent);
		// Dispatches to _receiver_receive; firstTime is cleared only afterwards, so the first call
		// gets true and every later one gets false.
		processBA.raiseEvent(null, "receiver_receive", firstTime, _intentwrapper);
		firstTime = false;
	}
//region declarations
    public Common __c = null;
	
public static   anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static boolean _mainloaded = false;
    public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public cnv_helper _cnv_helper = null;
public util _util = null;
public fileworks _fileworks = null;
public modbus _modbus = null;
public spazza _spazza = null;
public wiz _wiz = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
//endregion
//region Events
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _data) throws Exception{
com.bralalix.pixsysguard.nb6 _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybmp = null;
int _id = 0;
String _s = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.CSBuilder[] _sb = null;
Object _b_text = null;
Object _b_title = null;
Common.LogImpl("091553793","Message arrived",(int)(-3620808));
_b = new com.bralalix.pixsysguard.nb6();
_b._initialize(processBA,"1",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._autocancel(anywheresoftware.b4a.keywords.Common.True);
_mybmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mybmp = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pixsysguardicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256)),anywheresoftware.b4a.keywords.Common.True);
_b._largeicon(_mybmp);
Common.LogImpl("091553800",BA.ObjectToString(_data.GetData()),0);
_b._color(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Random id in the range -214748364 to 214748364, so two pushes are unlikely to share an id.
_id = anywheresoftware.b4a.keywords.Common.Rnd((int) (-214748364),(int) (214748364));
_s = BA.ObjectToString(_data.GetData().Get((Object)("body")));
Common.LogImpl("091553812",BA.ObjectToString(_data.GetData().Get((Object)("title")))+anywheresoftware.b4a.keywords.Common.CRLF+_s,(int)(-3620808));
// Saving runs before the JSON and blacklist checks, so a blacklisted message is still stored and
// sent to main even though no notification is shown.
_notification_quicksave(BA.ObjectToString(_data.GetData().Get((Object)("title"))),_s);
if (mostCurrent._util._isjson(processBA,_s)==anywheresoftware.b4a.keywords.Common.True) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = mostCurrent._util._jsontomap(processBA,_s);
// A blacklisted JSON payload ends here without posting a notification.
if (mostCurrent._util._blacklisted(processBA,_m)==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
// Formatted title (index 0) and text (index 1)
_sb = mostCurrent._util._jsontocsb(processBA,BA.ObjectToString(_data.GetData().Get((Object)("title"))),_s);
_b_text = _sb[(int) (1)].getObject();
_b_title = _sb[(int) (0)].getObject();
// The small icon is chosen by util from the body, sized 24dip square.
_b._smallicon(mostCurrent._util._geticonbitmap(processBA,_s,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
_b._badgeicontype("SMALL")._number((int) (1));
_b._build(_b_title,_b_text,"tag",(Object)(mostCurrent._main.getObject())).Notify(_id);
 }else {
_b._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pixsysguardicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True));
_b._badgeicontype("SMALL")._number((int) (1));
// Non-JSON body: the raw title and body are used unformatted, with the bundled app icon as small
// icon.
_b._build((Object)(_data.GetData().Get((Object)("title"))),(Object)(_s),"tag",(Object)(mostCurrent._main.getObject())).Notify(_id);
 };
return "";
}
public static String  _fm_tokenrefresh(String _token) throws Exception{
// The new token is only logged; nothing is stored or sent.
Common.LogImpl("091750401","TokenRefresh: "+_token,0);
return "";
}
//endregion
//region Functions / Subs
// Appends the received push to the stored notification list and hands it to main
public static String  _notification_quicksave(String _title,String _body) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mappa = null;
anywheresoftware.b4a.objects.collections.List _nl = null;
anywheresoftware.b4a.objects.collections.List _oldnl = null;
_mappa = new anywheresoftware.b4a.objects.collections.Map();
_mappa = _pushtomap(_title,_body);
// kvs can still be uninitialized when main's setup has not opened it, so it is opened here on
// kvs.dat in the XUI default folder.
if (mostCurrent._main._kvs.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
Common.LogImpl("091619333","!!! Init KVS in FirebaseMessaging !!!",0);
mostCurrent._main._kvs._initialize(processBA,mostCurrent._main._xui.getDefaultFolder(),"kvs.dat");
 };
_nl = new anywheresoftware.b4a.objects.collections.List();
_nl.Initialize();
_oldnl = new anywheresoftware.b4a.objects.collections.List();
// Reads the stored list, or the empty _nl when the key is absent; with 3 saved maps the list
// becomes 4 after the Add below.
_oldnl = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(mostCurrent._main._kvs._getdefault("notifications_listmaps",_nl.getObject())));
_oldnl.Add((Object)(_mappa.getObject()));
// The whole list is written back under the same key each time.
mostCurrent._main._kvs._put("notifications_listmaps",_oldnl.getObject());
// Queued to main's AddNotification as a delayed call rather than a direct one.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),"AddNotification",(Object)(_mappa));
return "";
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_mainloaded = false;
return "";
}
// Builds the stored entry from the JSON body, adding receive time and title
public static anywheresoftware.b4a.objects.collections.Map  _pushtomap(String _title,String _body) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mappa = null;
long _t = 0L;
_mappa = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_mappa = mostCurrent._util._jsontomap(processBA,_body);
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Readable time and date joined by two tabs and two spaces; the raw ticks are kept alongside.
_mappa.Put((Object)("timestamp_app"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(_t)+"\t\t  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_t)));
_mappa.Put((Object)("timestamp_ticks"),(Object)(_t));
// Display body comes from the JSON's body_value key, empty when missing, and the push title
// overwrites any title in the JSON.
_mappa.Put((Object)("body"),(Object)(BA.ObjectToString(_mappa.GetDefault((Object)("body_value"),(Object)("")))));
_mappa.Put((Object)("title"),(Object)(_title));
return _mappa;
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
if (_firsttime) { 
// The "fm" prefix routes the wrapper's events to the _fm_ subs in this class.
_fm.Initialize(processBA,"fm");
 };
_fm.HandleIntent((android.content.Intent)(_intent1.getObject()));
return "";
}
public static String  _subscribetotopic(String _topicname) throws Exception{
// An empty topic name is ignored.
if ((_topicname).equals("")) { 
return "";};
// Spaces and hyphens are removed, so "site - 1" becomes "site1".
_topicname = _topicname.replace(" ","").replace("-","");
Common.LogImpl("091422727","[FCM] Subscribing topic: "+_topicname,-3620808);
try { _fm.SubscribeToTopic(_topicname);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
// Subscription failures are logged instead of being passed to the caller.
Common.LogImpl("091422732",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),-65536);
 };
return "";
}
public static String  _subscribetotopics() throws Exception{
Common.LogImpl("091357185","SUBBING NEW TOPICS :( ",0);
// Subscribes only the fixed "general" topic.
_fm.SubscribeToTopic("general");
return "";
}
public static String  _unsubscribe(String _topicname) throws Exception{
// Same spaces-and-hyphens cleanup as _subscribetotopic, but without the empty-name check.
_topicname = _topicname.replace(" ","").replace("-","");
Common.LogImpl("091488260","[FCM] UN-subscribing from: "+_topicname,-3620808);
try { _fm.UnsubscribeFromTopic(_topicname);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
// A failed unsubscribe is logged in red and not rethrown.
Common.LogImpl("091488265",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
//endregion
}
