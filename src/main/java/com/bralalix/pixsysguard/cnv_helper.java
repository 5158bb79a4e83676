/*
 * Turns raw device values into display values and holds the table of configuration register
 * offsets. The offsets are static fields that stay zero, with an empty base, until
 * _process_globals fills them. Main's initializeProcessGlobals makes that call once per process,
 * before any activity event is raised. The other methods keep no state: each maps a string or a
 * map to a network label, a panel kind, an image asset name or a pair of counts.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

public class cnv_helper {
private static cnv_helper mostCurrent = new cnv_helper();
public static String _offset_base = "";
/**
 * Every offset keeps 0 until _process_globals runs, so code that reads one earlier gets 0 instead
 * of its register.
 */
public static int _offset_sysnotif = 0;
public static int _offset_rs485_mode = 0;
public static int _offset_rs485_baudrate = 0;
public static int _offset_rs485_format = 0;
public static int _offset_rs485_transdelay = 0;
public static int _offset_rs485_recepttimeout = 0;
public static int _offset_rs485_numerrors = 0;
public static int _offset_ai_enable = 0;
public static int _offset_ai_liminf = 0;
public static int _offset_ai_limsup = 0;
public static int _offset_ai_caloffset = 0;
public static int _offset_ai_calgain = 0;
public static int _offset_ai_filter = 0;
public static int _offset_ai_overlimits = 0;
public static int _offset_di1_contact = 0;
public static int _offset_di2_contact = 0;
public static int _offset_connection_mode = 0;
public static int _offset_connection_mcc = 0;
public static int _offset_connection_mnc = 0;
public static int _offset_debug_conntype = 0;
public static int _offset_do1_function = 0;
public static int _offset_do1_outputduration = 0;
public static int _offset_offline_rs485_delay = 0;
public static int _offset_offline_rs485_mode = 0;
public static int _offset_offline_mode = 0;
public static int _offset_offline_state = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.bralalix.pixsysguard.main _main = null;
public com.bralalix.pixsysguard.starter _starter = null;
public com.bralalix.pixsysguard.util _util = null;
public com.bralalix.pixsysguard.modbus _modbus = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _decodeconntype(anywheresoftware.b4a.BA _ba,String _act) throws Exception{
// <AcT> of AT+COPS (3GPP TS 27.007); any other text is shown as it is
switch (BA.switchObjectToInt(_act.trim(),"0","1","2","3","4","5","6","7","8","9","10","11","12","13")) {
// switchObjectToInt returns the position of the first equal string in its list, or -1 when none
// matches. The text is trimmed first, so " 7 " reaches case 7 and gives "4G LTE". Text such as
// "14" or "LTE" reaches the default and comes back untrimmed.
case 0:
return "2G GSM";
case 1:
return "2G GSM Compact";
case 2:
return "3G UTRAN";
case 3:
return "2G EDGE";
case 4:
return "3G HSDPA";
case 5:
return "3G HSUPA";
case 6:
return "3G HSPA";
case 7:
return "4G LTE";
case 8:
return "EC-GSM-IoT";
case 9:
return "NB-IoT";
case 10:
return "4G LTE (5GCN)";
case 11:
return "5G NR";
case 12:
return "5G NG-RAN";
case 13:
return "5G EN-DC";
default:
return _act;
}
}
public static int  _getpaneltype(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
String _ptype = "";
String _options = "";
// 0 = binary (OFF/ON), 2 = enumeration ("options" or a led), 1 = number
_ptype = BA.ObjectToString(_m.GetDefault("type","")).toLowerCase().trim();
_options = BA.ObjectToString(_m.GetDefault("options","")).trim();
// The binary names are tested first, so a "switch" entry with non-empty options still gives 0.
switch (BA.switchObjectToInt(_ptype,"switch","bit","bool","binary","onoff")) {
case 0:
case 1:
case 2:
case 3:
case 4:
return (int) (0);
}
;
// For example, "statusled" gives 2, and so does any non-binary type with non-empty options; 1 is
// left for the rest.
if (_ptype.endsWith("led") || (_options).equals("") == false) { 
return (int) (2);};
return (int) (1);
}
public static String  _getslaveimage(anywheresoftware.b4a.BA _ba,String _slvmod) throws Exception{
String _name = "";
// the model name in lower case, letters and digits only, as the image asset is named
_name = _slvmod.toLowerCase().replaceAll("[^a-z0-9]","");
// "CNV-2 Plus" becomes "cnv2plus" and so "cnv2plus.png". A model made only of other characters,
// such as "--", leaves "" and gets the fallback image.
if ((_name).equals("")) { 
return "unidentified.png";};
return _name+".png";
}
public static int[]  _getslavetotalcoms(anywheresoftware.b4a.BA _ba,String _r) throws Exception{
String[] _blocks = null;
String[] _pair = null;
int _pars = 0;
int _words = 0;
int _i = 0;
// R is the slave's register map: "address,words|address,words|..."; each block is one parameter
// of that many words. Malformed blocks are skipped.
_pars = (int) (0);
_words = (int) (0);
// The bar is escaped because Regex.Split takes a regular expression, where a bare "|" would match
// the empty string.
_blocks = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_r);
{
final int step6 = 1;
final int limit6 = (int) (_blocks.length-1);
for (_i = (int) (0) ; _i <= limit6; _i = ((int)(0 + _i + step6)) ) {
_pair = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_blocks[_i]);
// Blocks like "40001", "40001,2,3" or "x,2" fail this test and add neither a parameter nor words.
if (_pair.length==2 && anywheresoftware.b4a.keywords.Common.IsNumber(_pair[(int) (0)]) && anywheresoftware.b4a.keywords.Common.IsNumber(_pair[(int) (1)])) { 
_pars = (int) (_pars+1);
// The sum is computed as a double and cast back to int, so a fractional word count such as "2.5"
// is truncated at each step.
_words = (int) (_words+Double.parseDouble(_pair[(int) (1)]));
 };
 }
};
// For "100,2|110,3|bad", two blocks pass and the result is {2, 5}. Input with no well-formed block
// returns {0, 0}.
return new int[]{_pars,_words};
}
public static String  _process_globals() throws Exception{
// Configuration registers: base + offset. _offset_base is kept as text, its callers parse it.
_offset_base = "40000";
// in the order of the cases of cnv.DevourConf
_offset_sysnotif = (int) (5);
_offset_rs485_mode = (int) (400);
// Once a caller parses the base, the baud-rate register is 40000 + 401 = 40401.
_offset_rs485_baudrate = (int) (401);
_offset_rs485_format = (int) (402);
_offset_rs485_transdelay = (int) (403);
_offset_rs485_recepttimeout = (int) (404);
_offset_rs485_numerrors = (int) (405);
_offset_ai_enable = (int) (410);
_offset_ai_liminf = (int) (411);
_offset_ai_limsup = (int) (412);
_offset_ai_caloffset = (int) (413);
_offset_ai_calgain = (int) (414);
_offset_ai_filter = (int) (415);
_offset_ai_overlimits = (int) (416);
_offset_di1_contact = (int) (421);
_offset_di2_contact = (int) (431);
_offset_connection_mode = (int) (274);
_offset_connection_mcc = (int) (275);
_offset_connection_mnc = (int) (276);
_offset_debug_conntype = (int) (287);
_offset_do1_function = (int) (440);
_offset_do1_outputduration = (int) (441);
_offset_offline_rs485_delay = (int) (387);
_offset_offline_rs485_mode = (int) (408);
_offset_offline_mode = (int) (442);
_offset_offline_state = (int) (443);
return "";
}
}
