/*
 * Keeps two lists of wizards: library wizards in _wizards_lib, and user wizards persisted in
 * main's key-value store under "WIZARDS_CUSTOM" and mirrored in _wizards_custom. store routes
 * incoming path/value pairs either into the DataMaps of matching library wizards or into the
 * temporary wizard _wizard_temp. savecustom then appends that temporary wizard to the persisted
 * list and starts a fresh one. listwizards reloads the custom list and builds styled display rows
 * with "[BRALALIX] " or "[USER] " prefixes, and getwizard maps the same prefix-plus-name text back
 * to a wizard. _process_globals must run before the other methods, because they call methods on
 * the list fields it creates.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class wiz {
/**
 * Shared instance through which the static methods reach other modules, such as main's key-value
 * store _kvs.
 */
private static wiz mostCurrent = new wiz();

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Library wizards whose DataMaps are filled by store's LIB/WIZ branch.
 */
public static anywheresoftware.b4a.objects.collections.List _wizards_lib = null;
/**
 * In-memory copy of the persisted custom list, refreshed by loadcustom.
 */
public static anywheresoftware.b4a.objects.collections.List _wizards_custom = null;
/**
 * Wizard being assembled by store's non-LIB branch; savecustom gives it the name in
 * _wizard_temp_savename before persisting it.
 */
public static main._wizard _wizard_temp = null;
public static String _wizard_temp_savename = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public cnv_helper _cnv_helper = null;
public firebasemessaging _firebasemessaging = null;
public util _util = null;
public fileworks _fileworks = null;
public modbus _modbus = null;
public spazza _spazza = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public static String  _import(BA ba) throws Exception{
return "";
}
public static String  _export(BA ba,String _name) throws Exception{
return "";
}
/**
 * Returns False when nothing is stored or nothing matches; otherwise it removes one entry, writes
 * the list back and returns True. _wizards_custom is left untouched until the next loadcustom.
 */
public static boolean  _deletecustom(BA ba,String _csubjet) throws Exception{
int _i = 0;
int _kpos = 0;
anywheresoftware.b4a.objects.collections.List _localkvl = null;
if (mostCurrent._main._kvs._containskey("WIZARDS_CUSTOM")==Common.False) { 
return Common.False;
 };
_localkvl = new anywheresoftware.b4a.objects.collections.List();
_localkvl = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(_localkvl,(java.util.List)(mostCurrent._main._kvs._get("WIZARDS_CUSTOM")));
_kpos = (int) (-1);
// first custom wizard whose name appears in the subject
{
final int limit6 = (int) (_localkvl.getSize()-1);
for (_i = 0; _i <= limit6; _i++) {
// The match is by substring, so the first custom wizard whose name occurs anywhere in the subject
// wins; a wizard named "pump" matches the subject "[USER] pump2".
if (_csubjet.contains(((main._wizard) _localkvl.Get(_i)).Name)) { 
_kpos = _i;
break;
 };
 }
};
if (_kpos==-1) { 
return Common.False;};
_localkvl.RemoveAt(_kpos);
mostCurrent._main._kvs._put("WIZARDS_CUSTOM",(Object)(_localkvl.getObject()));
// Queued rather than called directly, so main's WizardPopulateSpinner runs after this method
// returns and sees the updated stored list.
Common.CallSubDelayed(ba.processBA != null ? ba.processBA : ba,(Object)(main.getObject()),"WizardPopulateSpinner");
return Common.True;
}
/**
 * The prefix picks which list to search; an unknown prefix or a missing name yields Null.
 */
public static main._wizard  _getwizard(BA ba,String _cid) throws Exception{
int _i = 0;
main._wizard _wiz = null;
if (_cid.startsWith("[BRALALIX]")) { 
{
final int limit2 = (int) (_wizards_lib.getSize()-1);
for (_i = 0; _i <= limit2; _i++) {
_wiz = (main._wizard)(_wizards_lib.Get(_i));
// The prefix test has no trailing space, but the equality requires "[BRALALIX] " plus the exact
// name, as listwizards formats it.
if (("[BRALALIX] "+_wiz.Name).equals(_cid)) { 
return _wiz;}
 }
};
 }else if(_cid.startsWith("[USER]")) { 
{
final int limit7 = (int) (_wizards_custom.getSize()-1);
for (_i = 0; _i <= limit7; _i++) {
_wiz = (main._wizard)(_wizards_custom.Get(_i));
if (("[USER] "+_wiz.Name).equals(_cid)) { 
return _wiz;}
 }
};
 };
return ((main._wizard) (Common.Null));
}
/**
 * Replaces the temporary wizard with an initialized one that has an empty DataMap.
 */
public static String  _inittemp(BA ba) throws Exception{
_wizard_temp = new main._wizard();
_wizard_temp.Initialize();
_wizard_temp.DataMap.Initialize();
_wizard_temp.DataMap.Clear();
return "";
}
/**
 * Row 0 is always the header, so wizard rows are shifted by one. With 2 library and 1 custom
 * wizard the result has 4 rows, and the custom wizard is at index 3.
 */
public static anywheresoftware.b4a.objects.collections.List  _listwizards(BA ba) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _ll = null;
main._wizard _wiz = null;
CSBuilder _sb = null;
_ll = new anywheresoftware.b4a.objects.collections.List();
_ll.Initialize();
// Reloads first, so the custom rows reflect what savecustom or deletecustom last wrote.
_loadcustom(ba);
// header entry
_sb = new CSBuilder();
_sb.Initialize();
_sb.Color(mostCurrent._main._pixsysred).Bold().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf078)))).Pop().Typeface(TypefaceWrapper.DEFAULT_BOLD).RelativeSize((float) (1.1)).Append(BA.ObjectToCharSequence(" Select a configuration")).PopAll();
_ll.Add((Object)(_sb.getObject()));
if (_wizards_lib.IsInitialized()) { 
{
final int limit6 = (int) (_wizards_lib.getSize()-1);
for (_i = 0; _i <= limit6; _i++) {
_wiz = (main._wizard)(_wizards_lib.Get(_i));
_sb = new CSBuilder();
_sb.Initialize();
_sb.Color(mostCurrent._main._pixsysblue).Bold().Append(BA.ObjectToCharSequence("[BRALALIX] ")).PopAll().Color(Colors.Black).Append(BA.ObjectToCharSequence(_wiz.Name)).PopAll();
_ll.Add((Object)(_sb.getObject()));
 }
};
 };
if (_wizards_custom.IsInitialized()) { 
{
final int limit13 = (int) (_wizards_custom.getSize()-1);
for (_i = 0; _i <= limit13; _i++) {
_wiz = (main._wizard)(_wizards_custom.Get(_i));
_sb = new CSBuilder();
_sb.Initialize();
_sb.Color(Colors.DarkGray).Bold().Append(BA.ObjectToCharSequence("[USER] ")).PopAll().Color(Colors.Black).Append(BA.ObjectToCharSequence(_wiz.Name)).PopAll();
_ll.Add((Object)(_sb.getObject()));
 }
};
 };
return _ll;
}
/**
 * When the key is absent, _wizards_custom keeps its previous contents instead of being emptied.
 */
public static String  _loadcustom(BA ba) throws Exception{
List _localkvl = null;
if (_wizards_custom.IsInitialized()==Common.False) { 
_wizards_custom.Initialize();
 };
if (mostCurrent._main._kvs._containskey("WIZARDS_CUSTOM")) { 
_localkvl = new anywheresoftware.b4a.objects.collections.List();
_localkvl = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(_localkvl,(java.util.List)(mostCurrent._main._kvs._get("WIZARDS_CUSTOM")));
_wizards_custom.Clear();
_wizards_custom.Initialize2(_localkvl);
 };
return "";
}
public static String  _printdatamap(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _localkvl = null;
int _i = 0;
main._wizard _wiz = null;
anywheresoftware.b4a.objects.collections.Map _datmap = null;
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;
anywheresoftware.b4a.BA.IterableList group27;
int index27;
int groupLen27;
// Custom wizards are read straight from the key-value store here, not from _wizards_custom, so the
// log shows the persisted state.
Common.LogImpl("0103940098","================== WIZARD - CUSTOM ================",0);
if (mostCurrent._main._kvs._containskey("WIZARDS_CUSTOM")) { 
_localkvl = new anywheresoftware.b4a.objects.collections.List();
_localkvl = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(_localkvl,(java.util.List)(mostCurrent._main._kvs._get("WIZARDS_CUSTOM")));
{
final int limit6 = (int) (_localkvl.getSize()-1);
for (_i = 0; _i <= limit6; _i++) {
_wiz = (main._wizard)(_localkvl.Get(_i));
Common.LogImpl("0103940104","----------| "+_wiz.Name+"|------------",0);
_datmap = new anywheresoftware.b4a.objects.collections.Map();
_datmap = _wiz.DataMap;
group6 = _datmap.Keys();
index6 = 0;
groupLen6 = group6.getSize();
while (index6 < groupLen6) {
String _key = BA.ObjectToString(group6.Get(index6));
index6++;
// form and board entries hold JSON, which is not printed
if (_key.contains("FORMS") || _key.contains("BOARDS")) { 
Common.LogImpl("0103940111","---"+_key+"= <...JSON...>",0);
 }else {
Common.LogImpl("0103940109","---"+_key+"="+BA.ObjectToString(_datmap.Get((Object)(_key))),0);
 };
 }
;
 }
};
 };
Common.LogImpl("0103940119","================== WIZARD - LIB ================",0);
if (_wizards_lib.IsInitialized()) { 
{
final int limit22 = (int) (_wizards_lib.getSize()-1);
for (_i = 0; _i <= limit22; _i++) {
_wiz = (main._wizard)(_wizards_lib.Get(_i));
Common.LogImpl("0103940126","----------| "+_wiz.Name+" : "+_wiz.Lang+" : "+_wiz.Desc+" |------------",0);
_datmap = new anywheresoftware.b4a.objects.collections.Map();
_datmap = _wiz.DataMap;
group27 = _datmap.Keys();
index27 = 0;
groupLen27 = group27.getSize();
while (index27 < groupLen27) {
String _key = BA.ObjectToString(group27.Get(index27));
index27++;
if (_key.contains("FORMS") || _key.contains("BOARDS")) { 
Common.LogImpl("0103940133","---"+_key+"= <...JSON...>",0);
 }else {
Common.LogImpl("0103940131","---"+_key+"="+BA.ObjectToString(_datmap.Get((Object)(_key))),0);
 };
 }
;
 }
};
 };
return "";
}
/**
 * _wizard_temp is created but not initialized, so the next store call runs its initialization
 * branch.
 */
public static String  _process_globals() throws Exception{
_wizards_lib = new anywheresoftware.b4a.objects.collections.List();
_wizards_custom = new anywheresoftware.b4a.objects.collections.List();
_wizard_temp = new main._wizard();
_wizard_temp_savename = "";
return "";
}
/**
 * Ensures the stored list exists, names the temporary wizard from _wizard_temp_savename, appends
 * it and writes the list back under the key.
 */
public static String  _savecustom(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _localkvl = null;
if (mostCurrent._main._kvs._containskey("WIZARDS_CUSTOM")==Common.False) { 
_localkvl = new anywheresoftware.b4a.objects.collections.List();
_localkvl.Initialize();
mostCurrent._main._kvs._put("WIZARDS_CUSTOM",(Object)(_localkvl.getObject()));
 };
_localkvl = new anywheresoftware.b4a.objects.collections.List();
_localkvl = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(_localkvl,(java.util.List)(mostCurrent._main._kvs._get("WIZARDS_CUSTOM")));
_wizard_temp.Name = _wizard_temp_savename;
_localkvl.Add((Object)(_wizard_temp));
mostCurrent._main._kvs._put("WIZARDS_CUSTOM",(Object)(_localkvl.getObject()));
_wizard_temp.Name = "";
// The new wizard is uninitialized, so the next non-LIB store call initializes it and names it
// again.
_wizard_temp = new main._wizard();
return "";
}
/**
 * Paths are split on "/". An empty path or one with fewer than two segments is ignored.
 */
public static String  _store(BA ba,String _path,String _datval) throws Exception{
String[] _pathsplit = null;
String _datpath = "";
int _i = 0;
main._wizard _wiz = null;
if ((_path).equals("")) { 
return "";};
_pathsplit = Regex.Split("/",_path);
if (_pathsplit.length<2) { 
return "";};
if (_wizards_lib.IsInitialized()==Common.False) { 
_wizards_lib.Initialize();};
// LIB/WIZ/... paths go to the library wizards, everything else to the temporary custom wizard
if (_pathsplit[(int) (0)].equals("LIB") && _pathsplit[(int) (1)].equals("WIZ")) { 
_datpath = "";
{
final int limit3 = (int) (_pathsplit.length-1);
for (_i = 3; _i <= limit3; _i++) {
_datpath = _datpath+"/"+_pathsplit[_i];
 }
};
{
final int limit6 = (int) (_wizards_lib.getSize()-1);
for (_i = 0; _i <= limit6; _i++) {
_wiz = (main._wizard)(_wizards_lib.Get(_i));
if (_path.startsWith(_wiz.Path)) { 
_wiz.DataMap.Put((Object)(_datpath),(Object)(_datval));
 };
 }
};
 }else {
// A missing or blank name restarts the wizard under "<connection name>_backup"; for connection
// "Plant1" that is "Plant1_backup".
if (_wizard_temp.IsInitialized==Common.False || (_wizard_temp.Name).equals("")) { 
_wizard_temp.Initialize();
_wizard_temp.isCustom = Common.True;
_wizard_temp.Name = mostCurrent._main._loadedconnection.ConnName+"_backup";
 };
if (_wizard_temp.DataMap.IsInitialized()==Common.False) { 
_wizard_temp.DataMap.Initialize();
 };
// Example: "DEV/NM" with value "Boiler" sets Desc to "Boiler" and also stores "/NM" → "Boiler",
// because the key is built from segment 1 onward.
if (_pathsplit[(int) (1)].equals("NM")) { 
_wizard_temp.Desc = _datval;};
_datpath = "";
{
final int limit16 = (int) (_pathsplit.length-1);
for (_i = 1; _i <= limit16; _i++) {
_datpath = _datpath+"/"+_pathsplit[_i];
 }
};
_wizard_temp.DataMap.Put((Object)(_datpath),(Object)(_datval));
 };
return "";
}
}
