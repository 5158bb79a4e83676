package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

public class util {
private static util mostCurrent = new util();
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Any character other than "1" counts as 0: "101" and "1x1" are both 5, and "" is 0. A "1" at the
 * 32nd place from the right takes the sum past the int range, and the cast clamps it at
 * Integer.MAX_VALUE.
 */
public static int  _bin2dec(anywheresoftware.b4a.BA _ba,String _bin) throws Exception{
int _dec = 0;
int _i = 0;
// each "1" adds its power of two, the rightmost character being 2^0
_dec = (int) (0);
{
final int limit2 = (int) (_bin.length()-1);
for (_i = (int) (0) ; _i <= limit2; _i = ((int)(0 + _i + 1)) ) {
if (_bin.charAt((int) (_bin.length()-1-_i))==BA.ObjectToChar("1")) { 
_dec = (int) (_dec+anywheresoftware.b4a.keywords.Common.Power(2,_i));};
 }
};
return _dec;
}
public static int  _binarystringtoint(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
return anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s,(int) (2));
}
public static int  _color_rgbtoaint(anywheresoftware.b4a.BA _ba,int _r,int _g,int _b) throws Exception{
// opaque colour int
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
}
public static int[]  _color_8bittorgb(anywheresoftware.b4a.BA _ba,byte _c) throws Exception{
int _v = 0;
// 8-bit colour RRRGGGBB; the byte arrives signed, so it is taken as 0..255 first
_v = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_c),(int) (0xff));
// Each field is scaled to 0..255: 0xE0 gives {255, 0, 0} and 0x03 gives {0, 0, 255}. A 3-bit value
// of 3 gives 3*255/7 = 109.
return new int[]{(int) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_v,(int) (5)),(int) (7))*255/(double)7),(int) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_v,(int) (2)),(int) (7))*255/(double)7),(int) (anywheresoftware.b4a.keywords.Common.Bit.And(_v,(int) (3))*255/(double)3)};
}
public static String  _setdecimals(anywheresoftware.b4a.BA _ba,String _value,int _decimals) throws Exception{
// the raw register value with its decimal point placed: "1234" with 2 decimals is "12.34"
if (anywheresoftware.b4a.keywords.Common.IsNumber(_value)==anywheresoftware.b4a.keywords.Common.False) { 
return _value;};
// Zero or negative decimals leave the number unscaled.
if (_decimals<=0) { 
return BA.NumberToString(Double.parseDouble(_value));};
// At least one integer digit and no grouping: "5" with 2 decimals is "0.05", and "123456" is
// "1234.56".
return anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_value)/(double)anywheresoftware.b4a.keywords.Common.Power(10,_decimals),(int) (1),_decimals,_decimals,anywheresoftware.b4a.keywords.Common.False);
}
// A push body is JSON when it is a JSON object; any other body is a plain text message.
public static boolean  _isjson(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
// Only an object counts: "[1,2]" or a bare number is plain text. Leading whitespace is allowed.
if (_s.trim().startsWith("{")==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
try { _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_parser.NextObject();
 } 
       catch (Exception e6) {
			// The parse error is recorded on _ba before returning false.
			_ba.setLastException(e6);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
// The fields of a JSON body by name. The body's shown text is "body_value", so a plain text body
// becomes a map holding only that text.
public static anywheresoftware.b4a.objects.collections.Map  _jsontomap(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// A JSON body is parsed twice, once by _isjson to test it and once here. Its map carries
// body_value only if the JSON has that key.
if (_isjson(_ba,_s)) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_m = _parser.NextObject();
 }else {
_m.Initialize();
_m.Put((Object)("body_value"),(Object)(_s));
 };
return _m;
}
// A JSON body names the channel of its notification definition (gen03_chan); the channels the user
// turned off are the list "notifications_blacklist" in main's store.
public static boolean  _blacklisted(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.objects.collections.List _bl = null;
// The empty list is the default when the store lacks the key, so an unset blacklist blacklists
// nothing.
_bl = new anywheresoftware.b4a.objects.collections.List();
_bl.Initialize();
_bl = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(main._kvs._getdefault("notifications_blacklist",_bl.getObject())));
// A body without gen03_chan is looked up as the empty text.
return _bl.IndexOf(_m.GetDefault((Object)("gen03_chan"),(Object)("")))>-1;
}
// Title and text of a JSON body, formatted as its notification definition says: the body carries
// the definition's fields (notifica's field names, e.g. "act09_titlecolor"), "active" ("0" when the
// notification was deactivated, which takes the "dea" styles) and the ready text "body_value".
public static anywheresoftware.b4a.objects.CSBuilder[]  _jsontocsb(anywheresoftware.b4a.BA _ba,String _title,String _s) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String[] _fields = null;
String _proto = "";
int _i = 0;
com.bralalix.pixsysguard.notifica _n = null;
_m = _jsontomap(_ba,_s);
// 36 fields. The prototype is their values joined by "|", so it always has 35 separators.
_fields = new String[]{"gen01_version","gen02_type","gen03_chan","gen04_icon","gen05_titletext","act06_bodytext","act07_titlefontsize","act08_bodyfontsize","act09_titlecolor","act10_bodycolor","act11_titlestyle","act12_bodystyle","dea13_bodytext","dea14_titlefontsize","dea15_bodyfontsize","dea16_titlecolor","dea17_bodycolor","dea18_titlestyle","dea19_bodystyle","prntf20_numdecimals","misc21_editorinfo","prntf22_multiplier","var23_operator","var24_type","var25_slaveaddress","var26_wordaddress","var27_mask","var28_compvalue","var29_hysteresis","time30_actdelay","time31_deactdelay","time32_interdelay","prntv33_type","prntv34_slaveaddress","prntv35_wordaddress","prntv36_mask"};
// the definition in notifica's prototype form, field order as notifica reads it
_proto = BA.ObjectToString(_m.GetDefault((Object)(_fields[(int) (0)]),(Object)("")));
{
final int limit7 = (int) (_fields.length-1);
for (_i = (int) (1) ; _i <= limit7; _i = ((int)(0 + _i + 1)) ) {
// A "|" inside a value is removed so it cannot split into an extra field. A missing field is
// empty.
_proto = _proto+"|"+BA.ObjectToString(_m.GetDefault((Object)(_fields[_i]),(Object)(""))).replace("|","");
 }
};
_n = new com.bralalix.pixsysguard.notifica();
_n._initialize(_ba,_proto);
// The caller's title replaces the definition's title text after parsing.
_n._gen05_titletext = _title;
// A missing "active" counts as "1": only an explicit "0" takes the dea styles.
if ((BA.ObjectToString(_m.GetDefault((Object)("active"),(Object)("1")))).equals("0")) { 
_n._dea13_bodytext = BA.ObjectToString(_m.GetDefault((Object)("body_value"),(Object)("")));
return new anywheresoftware.b4a.objects.CSBuilder[]{_n._getformattedtext_titledea(),_n._getformattedtext_bodydea()};
 };
_n._act06_bodytext = BA.ObjectToString(_m.GetDefault((Object)("body_value"),(Object)("")));
return new anywheresoftware.b4a.objects.CSBuilder[]{_n._getformattedtext_titleact(),_n._getformattedtext_bodyact()};
}
// The notification icon of a JSON body: its "gen04_icon" is the icon font's code point (decimal),
// drawn white on a w x h bitmap; a body without one gets the app icon.
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _geticonbitmap(anywheresoftware.b4a.BA _ba,String _s,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _icon = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
_m = _jsontomap(_ba,_s);
_icon = BA.ObjectToString(_m.GetDefault((Object)("gen04_icon"),(Object)("")));
// A missing or non-numeric gen04_icon gets the app icon scaled to w x h.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_icon)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pixsysguardicon.png",_w,_h,anywheresoftware.b4a.keywords.Common.True);};
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_w,_h);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The glyph is centred horizontally with its baseline at 85% of the height. A decimal code point
// is truncated to an int.
_cvs.DrawText(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(Double.parseDouble(_icon)))),(float) (_w/(double)2),(float) (_h*0.85),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME(),(float) (_h*0.85/(double)anywheresoftware.b4a.keywords.Common.Density),anywheresoftware.b4a.keywords.Common.Colors.White,android.graphics.Paint.Align.CENTER);
return _bmp;
}
public static String  _process_globals() throws Exception{
return "";
}
}
