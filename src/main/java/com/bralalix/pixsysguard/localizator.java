/*
 * Loads translated texts for one language from the SQLite table data (columns lang, key and value)
 * into an in-memory map, then uses that map to translate single strings, lists, whole view trees
 * and texts with numbered placeholders. Initialize must run first: it opens the database, picks
 * the device language (or en if the table has no rows for it) and fills the map through
 * loadstrings. forcelocale turns a language name into a code and reloads the map. Every public
 * helper returns early while the map is uninitialized. Multi-line texts are matched through
 * recompose and read back through decompose.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once and fills the static htSubs table on the first instance, so
     * later instances reuse it. It then runs class_globals, which resets sql, locale and strings.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralalix.pixsysguard.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", com.bralalix.pixsysguard.localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Two-letter language code, such as en or de, that selects the rows loaded into _strings.
 */
public String _locale = "";
/**
 * Maps each stored key to its translation for the current _locale, and is refilled by loadstrings.
 */
public anywheresoftware.b4a.objects.collections.Map _strings = null;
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
_sql = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
// Turns a stored value of the form "a"&CRLF&"b" back into multi-line text
public String  _decompose(String _s) throws Exception{
String _decomposed = "";
int _i = 0;
String[] _list = null;
// Removes every quote and ampersand before splitting on the literal CRLF. For example
// "Line1"&CRLF&"Line2" becomes Line1CRLFLine2, which splits into Line1 and Line2.
_s = _s.replace("\"","");
_s = _s.replace("&","");
_list = anywheresoftware.b4a.keywords.Common.Regex.Split("CRLF",_s);
{
final int step7 = 1;
final int limit7 = (int) (_list.length-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
// A line break follows every piece, including the last one, so the example above returns Line1, a
// newline, Line2 and a final newline.
_decomposed = _decomposed+_list[_i]+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
return _decomposed;
}
public String  _findlocale() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = _jo.InitializeStatic("java.util.Locale");
// Calls Locale.getDefault().getLanguage(), which returns the device language code, such as it.
return BA.ObjectToString(((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))).RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _forcelocale(String _l) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("099090433","Forcing localization: "+_l,0);
if (_strings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
// Only names longer than two characters (and the two-character \u4e2d\u6587 of its list) are looked up,
// anything else uses the device locale
if (_l.length()>2 || _l.equals("\u4e2d\u6587")) {
// Maps each display name to a code, for example Deutsch to de. Unlike initialize, this does not
// check that the database has rows for the chosen code. In that case loadstrings leaves the map
// empty and translate returns its input unchanged.
switch (BA.switchObjectToInt(_l,"Automatic","English","Deutsch","Italiano","Español","French","\u4e2d\u6587","Chinese","Português","Polski","Turkish","Czech","Russian","Japanese")) {
case 0: {
_locale = _findlocale();
 break; }
case 1: {
_locale = "en";
 break; }
case 2: {
_locale = "de";
 break; }
case 3: {
_locale = "it";
 break; }
case 4: {
_locale = "es";
 break; }
case 5: {
_locale = "fr";
 break; }
case 6: 
case 7: {
_locale = "zh";
 break; }
case 8: {
_locale = "pt";
 break; }
case 9: {
_locale = "pl";
 break; }
case 10: {
_locale = "tr";
 break; }
case 11: {
_locale = "cs";
 break; }
case 12: {
_locale = "ru";
 break; }
case 13: {
_locale = "ja";
 break; }
default: {
_locale = _findlocale();
 break; }
}
;
} else {
// A two-letter input such as en never matches a name, so it falls back to the device language.
_locale = _findlocale();
}
_loadstrings();
return "";
}
public String  _getlanguage() throws Exception{
return _locale;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _fileyalename) throws Exception{
innerInitialize(_ba);
// A database in the assets folder is copied to the internal folder as localization.db, and the SQL
// connection is then opened on the copy.
if ((_dir).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_fileyalename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"localization.db");
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
_sql.Initialize(_dir,"localization.db",anywheresoftware.b4a.keywords.Common.False);
_strings.Initialize();
_locale = _findlocale();
// The count comes back as a string, so it is compared with "0". If no row exists for the device
// language, English is used.
if ((_sql.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale})).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("099024918","Locale not found: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_locale))+". Switching to 'en'.",0);
_locale = "en";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("099024921","Device locale: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_locale)),0);
_loadstrings();
return "";
}
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
if (_strings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
// Clearing first means that after a locale change only the new language's keys remain. If a key
// appears twice, the later row replaces the earlier one.
_strings.Clear();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale})));
while (_rs.NextRow()) {
_strings.Put((Object)(_rs.GetString2((int) (0))),(Object)(_rs.GetString2((int) (1))));
 }
;
_rs.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("099155978","Found "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_strings.getSize()))+" strings.",0);
return "";
}
public String  _localizelayout(anywheresoftware.b4a.objects.B4XViewWrapper _p) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _alllabels = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
com.bralalix.pixsysguard.b4xfloattextfield _ft = null;
if (_strings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
_alllabels = _p.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_alllabels.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_v = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _alllabels.Get(_i)));
if (_v.IsInitialized()) { 
// An EditText is also a TextView, so for an edit field this branch translates its text and the
// next branch translates its hint.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v.getObject()));
_lbl.setText(BA.ObjectToCharSequence(_translate(_lbl.getText())));
};
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(_v.getObject()));
_et.setHint(_translate(_et.getHint()));
};
// A float text field is found through the view's tag. It is translated through the instance held
// in main._loc, not through this object, and then updated so that the new hint and text show.
if (_v.getTag() instanceof com.bralalix.pixsysguard.b4xfloattextfield) { 
_ft = (com.bralalix.pixsysguard.b4xfloattextfield)(_v.getTag());
_ft._hinttext = com.bralalix.pixsysguard.main._loc._translate(_ft._hinttext);
_ft._settext(com.bralalix.pixsysguard.main._loc._translate(_ft._gettext()));
_ft._update();
 };
 };
 }
};
return "";
}
public anywheresoftware.b4a.objects.collections.List  _localizelist(anywheresoftware.b4a.objects.collections.List _input) throws Exception{
anywheresoftware.b4a.objects.collections.List _translated = null;
int _i = 0;
if (_strings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Returns Null rather than an empty list when no strings are loaded.
return (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.keywords.Common.Null;}
_translated = new anywheresoftware.b4a.objects.collections.List();
_translated.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_input.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_translated.Add((Object)(_translate(BA.ObjectToString(_input.Get(_i)))));
 }
};
return _translated;
}
public String  _localizeparams(String _t,anywheresoftware.b4a.objects.collections.List _params) throws Exception{
String _s = "";
int _i = 0;
if (_strings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Returns the literal text NULL when no strings are loaded.
return "NULL";}
_s = _translate(_t);
// Replaces the placeholders {1}, {2}, ... with the given parameters
{
final int step3 = 1;
final int limit3 = (int) (_params.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Placeholders are numbered from 1 while the list index starts at 0. For example, "Found {1} of
// {2}" with 3 and 5 gives "Found 3 of 5".
_s = _s.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_params.Get(_i)));
 }
};
return _s;
}
// Builds the "a"&CRLF&"b" form under which multi-line texts are stored as keys
public String  _recompose(String _s) throws Exception{
String[] _list = null;
String _recomposed = "";
boolean _inverse = false;
int _i = 0;
_list = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_s);
// Single-line text is returned unchanged.
if (_list.length<=1) { 
return _s;}
_recomposed = _list[(int) (0)];
// inverse records whether the last piece appended was text, so the next CRLF first needs a closing
// quote.
_inverse = anywheresoftware.b4a.keywords.Common.True;
{
final int step5 = 1;
final int limit5 = (int) (_list.length-1);
for (_i = (int) (1) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_list[_i].trim().equals("")) { 
if (_inverse) { 
// A blank line adds CRLF without a new opening quote. For example, a, blank, b becomes
// a"&CRLF&CRLF&"b.
_recomposed = _recomposed+"\"&CRLF";}
else {
_recomposed = _recomposed+"&CRLF";
 };
_inverse = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_inverse) { 
// For hello and world this produces hello"&CRLF&"world, with no quote added at either end.
_recomposed = _recomposed+"\"&CRLF&\""+_list[_i];}
else {
_recomposed = _recomposed+"&CRLF&\""+_list[_i];
 };
_inverse = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _recomposed;
}
public String  _translate(String _s) throws Exception{
String _lower = "";
String _recomposed = "";
if (_strings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return _s;}
// With an empty map, which is the case after forcing a language that has no rows, every text is
// returned as it is.
if (_strings== null || _strings.getSize()<1) { 
return _s;}
// Lookups use the lowercased text, so a stored key matches only if it is written entirely in lower
// case.
_lower = _s.toLowerCase();
if (_strings.ContainsKey((Object)(_lower))) { 
try {
return BA.ObjectToString(_strings.GetDefault((Object)(_s.toLowerCase()),(Object)(_s)));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);Common.LogImpl("099287060",BA.ObjectToString(Common.LastException(getActivityBA())),0);
return _s;
 }
 }else {
// Text that already holds the word crlf is only logged. It then falls through to the plain lookup
// below.
if (_lower.contains("crlf")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("099287068","has crlf as string",0);
 }else if(_lower.contains("\n")) { 
// Multi-line text is tried in its stored form. Lowercasing turns the CRLF inserted by recompose
// into crlf, so stored keys must use that spelling. A hit is turned back into real lines by
// decompose.
_recomposed = _recompose(_lower);
if (_strings.ContainsKey((Object)(_recomposed.toLowerCase()))) { 
return _decompose(BA.ObjectToString(_strings.Get((Object)(_recomposed.toLowerCase()))));}
 };
 };
// When the key is absent, GetDefault returns the original text unchanged.
_s = BA.ObjectToString(_strings.GetDefault((Object)(_s.toLowerCase()),(Object)(_s)));
return _s;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender but always reports the sub as not found, so no sub is dispatched by name
// here.
return BA.SubDelegator.SubNotFound;
}
}
