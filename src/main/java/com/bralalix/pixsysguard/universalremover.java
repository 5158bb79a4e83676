/*
 * Clears retained MQTT messages under chosen topic paths. _uraddto queues paths, _urstart
 * subscribes to them, and each topic passed to _urfilter is matched against the queue and, when an
 * action is given, overwritten with an empty retained message. A 500 ms timer ends the run once no
 * topic has matched for _urtimeout ms, then calls the stored callback and clears the queue. The
 * timer's enabled state marks a run in progress, and _urfilter answers false outside one.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class universalremover extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA once per instance, then runs class_globals, which resets every field,
     * including the protected list, to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralalix.pixsysguard.universalremover");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", universalremover.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _callbacksub = "";
    public Object _callbackmodule = null;
    public anywheresoftware.b4a.objects.collections.List _pathlist = null;
    /**
     * Quiet period in ms after the last match before a run ends; it defaults to 7000 and is
     * replaced by _initialize's argument.
     */
    public int _urtimeout = 0;
    public anywheresoftware.b4a.objects.Timer _urtimer = null;
    public int _urspeed = 0;
    /**
     * Time of the last match, or of the start; the timeout counts from here.
     */
    public long _urlast_timestamp = 0L;
    public long _urstart_timestamp = 0L;
    public boolean _working = false;
    public anywheresoftware.b4a.objects.collections.List _protectedtopics = null;
    public boolean _protectedmode = false;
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
public String  _class_globals() throws Exception{
;
;
_callbacksub = "";
_callbackmodule = new Object();
_pathlist = new anywheresoftware.b4a.objects.collections.List();
_urtimeout = (int) (7000);
_urtimer = new anywheresoftware.b4a.objects.Timer();
_urspeed = (int) (500);
_urlast_timestamp = 0L;
_urstart_timestamp = 0L;
_working = false;
_protectedtopics = new anywheresoftware.b4a.objects.collections.List();
// Protected entries match as substrings of a topic, so "/K1" also covers a topic containing
// "/K10".
_protectedtopics = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"/SYS/FIRM","/SYS/ICCID","/SYS/MOD","/SYS/REV","/SYS/SIM","/SYS/SN","/SYS/SQ","/K1","/K2","/K3","/V","/LASTCONF","/LASTUSER","/PR","/SCFG"});
_protectedmode = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _tim) throws Exception{
innerInitialize(_ba);
_urtimeout = _tim;
_callbacksub = "";
_callbackmodule = anywheresoftware.b4a.keywords.Common.Null;
_protectedmode = anywheresoftware.b4a.keywords.Common.False;
// The event name ties this timer to _urtimer_tick; it stays disabled until _urstart enables it.
_urtimer.Initialize(ba,"URTimer",(long) (_urspeed));
_pathlist.Initialize();
_pathlist.Clear();
return "";
}
public String  _uraddto(String _path) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_pathlist.IsInitialized())) { 
_pathlist.Initialize();};
// Removes only one trailing slash: "plant/a/" becomes "plant/a", while "plant/a/#" is kept and
// trimmed later in _urfilter. Duplicate paths are not checked.
if (_path.endsWith("/")) { 
_path = _path.substring((int) (0),_path.length()-1);};
_pathlist.Add((Object)(_path));
return "";
}
/**
 * Returns true when the topic belongs to the current run; a non-empty _act deletes matched topics,
 * and an empty one only logs them.
 */
public boolean  _urfilter(String _tst,String _act) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_urtimer.getEnabled())) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_pathlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _pathlist.getSize()<1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// The protected check comes first, so a protected topic returns true but is never deleted and does
// not refresh _urlast_timestamp.
if (_protectedmode) { 
{
final int step3 = 1;
final int limit3 = (int) (_protectedtopics.getSize()-1);
int _i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_tst.contains(BA.ObjectToString(_protectedtopics.Get(_i)))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 };
{
final int step9 = 1;
final int limit9 = (int) (_pathlist.getSize()-1);
int _j = (int) (0) ;
for (;_j <= limit9 ;_j = _j + step9 ) {
String _tosub = BA.ObjectToString(_pathlist.Get(_j));
if (_tosub.endsWith("/#")) { 
// Example: "plant/#" becomes "plant", which the contains test matches in "plant/a/b" and also in
// "myplant/x", since any substring counts.
_tosub = _tosub.substring((int) (0),(int) (_tosub.length()-2));};
if (_tst.contains(_tosub)) { 
if ((_act).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0103415832","UR | del: "+_tst,0);
try {
// Under the MQTT standard, an empty payload published as retained clears the topic's retained
// message; a failure here is logged and the topic still counts as matched.
_main._mqtt.Publish2(_tst,new byte[]{},(int) (1),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("0103415836","UR | ERROR : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("0103415839","UR | done: "+_tst,0);
 };
// Each match pushes the timeout back, so a run lasts until _urtimeout ms pass with no match.
_urlast_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public void  _urstart(String _callback,Object _callmodule) throws Exception{
ResumableSub_URStart rsub = new ResumableSub_URStart(this,_callback,_callmodule);
// The run proceeds synchronously until its first Sleep, then control returns to the caller.
rsub.resume(ba, null);
}
public static class ResumableSub_URStart extends BA.ResumableSub {
public ResumableSub_URStart(universalremover parent,String _callback,Object _callmodule) {
this.parent = parent;
this._callback = _callback;
this._callmodule = _callmodule;
}
universalremover parent;
String _callback;
Object _callmodule;
int _i = 0;
String _tosub = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Does nothing if a run is already in progress (timer enabled) or the MQTT client is disconnected;
// the callback is then never called.
if (parent._urtimer.getEnabled()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return;
if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if (parent._main._mqtt.getConnected()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
if (true) return;
if (true) break;

case 12:
this.state = 13;
;
parent._callbacksub = _callback;
parent._callbackmodule = _callmodule;
// The timer starts before any subscription is sent, so the quiet period begins now. The 30 ms
// pauses alone add up: 300 paths take at least 9 s, longer than the default 7000 ms.
parent._urtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._urlast_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent._urstart_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent._working = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 13:
this.state = 16;
if (parent._protectedmode) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("0103546893","UR | topics protected: "+BA.NumberToString(parent._protectedtopics.getSize()),0);
 if (true) break;

case 16:
// subscribe to every queued path, pausing 30 ms between subscriptions
this.state = 25;
this.step = 1;
// The limit is read once, so paths added during the loop are not subscribed in this run.
this.limit = (int) (parent._pathlist.getSize()-1);
_i = (int) (0);
this.state = 26;
if (true) break;

case 18:
this.state = 19;
_tosub = BA.ObjectToString(parent._pathlist.Get(_i));
if (true) break;

case 19:
this.state = 24;
// catchState 23 sends an exception from the delayed call to the logging state; state 24 resets it
// to 0 so that later exceptions propagate.
this.catchState = 23;
this.state = 21;
if (true) break;

case 21:
this.state = 24;
this.catchState = 23;
// The subscription is queued to main's Subscribe with the path and the value 2, not done here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,(Object)(parent._main.getObject()),"Subscribe",(Object)(_tosub),(Object)(2));
anywheresoftware.b4a.keywords.Common.LogImpl("0103546902","UR | sub: "+_tosub,0);
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0103546904","UR | ERROR: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
 if (true) break;

case 24:
this.state = 27;
this.catchState = 0;
// Sleep hands control back, and the loop resumes at state 28 about 30 ms later.
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (30));
this.state = 28;
return;
case 28:
this.state = 27;
;
 if (true) break;

case 25:
this.state = -1;
;
 if (true) break;

case 26:
this.state = 25;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) { 
this.state = 18;
}if (true) break;

case 27:
this.state = 26;
_i = _i + step;
if (true) break;

            }
        }
        catch (Exception e) {
            // Outside a guarded state the exception is rethrown; inside one, control jumps to
            // catchState and the exception is kept for LastException.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);}
        }
    }
    }
int step;
int limit;
}
public String  _urtimer_tick() throws Exception{
long _i = 0L;
_i = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Example: with the last match at 10000 ms and a timeout of 7000, ticks before 17000 only log; the
// first tick at or after 17000 ends the run.
if (_urlast_timestamp+_urtimeout>_i) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0103612420","UR | waiting..",0);
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("0103612424","UR | DONE!",0);
_urtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_working = anywheresoftware.b4a.keywords.Common.False;
// The callback runs only if a non-empty name was given; _callbackmodule is kept after the run.
if ((_callbacksub).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0103612431","UR | CALLING "+_callbacksub,0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callbackmodule,_callbacksub);
 };
// Clearing the queue means the next run needs its paths added again.
_pathlist.Clear();
_callbacksub = "";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound, so no sub is dispatched through this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
