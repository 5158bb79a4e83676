/*
 * Holds the known state of one converter unit, its slave units and 50 notification slots, and
 * converts between that state and pipe-separated "address,value" configuration strings. Incoming
 * values arrive by key through _setvar, which stores the raw text; for CFG and SCFG it also hands
 * the text to _devourconf, which maps each address onto a typed field. _generatecfg and
 * _generatescfg go the other way, using the same cnv_helper offsets plus the shared base address.
 * Slaves are _slave records kept in _slaves, added by _addslave or implicitly by _setslavevar.
 * _initialize must run first, because it resets every field through _class_globals and then
 * initializes the lists.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cnv extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance of this class; it is filled from the first
	 * instance's BA and reused by every later one.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Builds the BA wrapper only when none exists yet, so a second call keeps the same wrapper.
	 * Both branches then run _class_globals, so calling this again resets every field to its
	 * default.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.bralalix.pixsysguard.cnv");
			if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.bralalix.pixsysguard.cnv.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Identifier of this unit. _addslave copies it into each new slave's CNV_ID, and _setslavevar uses
 * it as the first part of the retained-write topic path.
 */
public String _id = "";
public String _sim = "";
public String _iccid = "";
public String _op = "";
public String _mccmnc = "";
public String _op_mcc = "";
public String _op_mnc = "";
public String _op_selection_method = "";
public String _op_longname = "";
public String _op_conntype = "";
public String _rev = "";
public String _firm = "";
/**
 * Both version numbers are parsed from the FIRM string in _setvar with the dots removed, and are 0
 * when the text is not numeric.
 */
public float _fw_boot = 0f;
public float _fw_cnv = 0f;
public String _sq = "";
public String _wm = "";
public String _sn = "";
public String _nm = "";
public String _nn = "";
/**
 * The parameters of _getvar and _setvar share this name, so those methods reach this field through
 * this._v.
 */
public String _v = "";
public String _d = "";
public String _cfg = "";
public String _scfg = "";
public String _model = "";
/**
 * Entries split from a PR string or appended by _pr_addto. _getvar("PR") joins them back with a
 * "|" after each entry.
 */
public anywheresoftware.b4a.objects.collections.List _pr = null;
/**
 * Raw operator text that _getnetworkstats parses: the available operators here and the used
 * operators in _op_used.
 */
public String _op_list = "";
public String _op_used = "";
public b4a.example.dateutils _dateutils = null;
public com.bralalix.pixsysguard.main _main = null;
public com.bralalix.pixsysguard.starter _starter = null;
public com.bralalix.pixsysguard.cnv_helper _cnv_helper = null;
public com.bralalix.pixsysguard.firebasemessaging _firebasemessaging = null;
public com.bralalix.pixsysguard.util _util = null;
public com.bralalix.pixsysguard.fileworks _fileworks = null;
public com.bralalix.pixsysguard.modbus _modbus = null;
public com.bralalix.pixsysguard.spazza _spazza = null;
public com.bralalix.pixsysguard.b4xcollections _b4xcollections = null;
public com.bralalix.pixsysguard.xuiviewsutils _xuiviewsutils = null;
/**
 * Fourteen flags, stored as bits 0 to 13 of one configuration value; _devourconf sets them and
 * _generatecfg packs them back.
 */
public boolean _sysnotif_boot = false;
public boolean _sysnotif_shutdown = false;
public boolean _sysnotif_nonetwork = false;
public boolean _sysnotif_factoryvalsfault = false;
public boolean _sysnotif_wrongparameters = false;
public boolean _sysnotif_wrongstate = false;
public boolean _sysnotif_aiout = false;
public boolean _sysnotif_485out = false;
public boolean _sysnotif_workingok = false;
public boolean _sysnotif_newconfiguration = false;
public boolean _sysnotif_firmwareupgrade = false;
public boolean _sysnotif_identitycheck = false;
public boolean _sysnotif_mbwriteerror = false;
public boolean _sysnotif_slavenotfound = false;
/**
 * RS485 settings are kept as text. _class_globals sets their defaults, and _generatecfg
 * substitutes the same defaults when a field is empty.
 */
public String _rs485_mode = "";
public String _rs485_baudrate = "";
public String _rs485_format = "";
public String _rs485_transdelay = "";
public String _rs485_recepttimeout = "";
public String _rs485_numerrors = "";
public boolean _ai_enable = false;
public String _ai_liminf = "";
public String _ai_limsup = "";
public String _ai_caloffset = "";
public String _ai_calgain = "";
public String _ai_filter = "";
public boolean _ai_overlimits = false;
public String _di_contactdi1 = "";
public String _di_contactdi2 = "";
/**
 * Connection settings are taken from the first configuration that _devourconf reads, up to the
 * first SCFG; later values are ignored once _already_digested_scfg is set.
 */
public boolean _connection_mode = false;
public String _connection_mcc = "";
public String _connection_mnc = "";
public String _connection_type = "";
public String _do1_function = "";
public String _do1_outputduration = "";
public String _offline_rs485_delay = "";
public String _offline_rs485_mode = "";
public String _offline_mode = "";
public boolean _offline_state = false;
/**
 * Set to true after an SCFG string has been digested; from then on _devourconf skips the four
 * connection parameters.
 */
public boolean _already_digested_scfg = false;
/**
 * Fixed array of notification slots, allocated with 50 entries in _class_globals; the slot helpers
 * scan its length and _logcnv walks indexes 0 to 49.
 */
public com.bralalix.pixsysguard.notifica[] _notifiche = null;
public long _lastrebootrequest = 0L;
public String _pwd = "";
public String _pwdc = "";
public com.bralalix.pixsysguard.wiz _wiz = null;
/**
 * Unit-level retain flag, derived in _setvar from the DO1 function entry of CFG. _getslaveretain
 * returns it for slave id 0.
 */
public boolean _retainwrite = false;
/**
 * _setvar resets this to 0 whenever new operator data arrives while it is non-zero, and asks main
 * to repopulate its network statistics.
 */
public int _network_status = 0;
public anywheresoftware.b4a.objects.collections.List _slaves = null;
public anywheresoftware.b4a.objects.collections.List _serviceproviders = null;
/**
 * Totals written only by _calctotalcoms.
 */
public int _totalparameters = 0;
public int _totalwords = 0;

/**
 * Appends a new slave with the given id, the unit's id, boot delay 0 and retain off. Nothing
 * checks for an existing record with the same id, so a repeated call adds a second one, and
 * _getslaveindexfromid then finds the later one.
 */
public String  _addslave(String _tsrv_id) throws Exception{
com.bralalix.pixsysguard.cnv._slave _newslave = null;
_newslave = new com.bralalix.pixsysguard.cnv._slave();
_newslave.Initialize();
_newslave.SLAVE_ID = _tsrv_id;
_newslave.CNV_ID = _id;
_newslave.BOOTCOMDELAY = (int) (0);
_newslave.RETAINWRITE = anywheresoftware.b4a.keywords.Common.False;
_slaves.Add((Object)(_newslave));
return "";
}
/**
 * Recomputes the parameter and word totals from scratch. It first zeroes both, so repeated calls
 * do not accumulate.
 */
public String  _calctotalcoms() throws Exception{
_slave _tslv = null;
int[] _tret = null;
_totalparameters = (int) (0);
_totalwords = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_slaves.getSize()-1);
final int step4 = 1;
final int limit4 = limit2;
// The loop bounds are fixed before the first pass; with an empty list the limit is -1 and the body
// never runs.
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
_tslv = (_slave)(_slaves.Get(_i));
// slave id "0" is the CNV itself
if ((_tslv.SLAVE_ID).equals("0") == false) { 
// cnv_helper returns a pair for the slave's R text: element 0 is the parameter count and element 1
// is the word count. For example, slaves returning {3,5} and {2,4} give 5 parameters and 9 words.
_tret = cnv_helper._getslavetotalcoms(getActivityBA(),_tslv.R);
_totalparameters = (int) (_totalparameters+_tret[(int) (0)]);
_totalwords = (int) (_totalwords+_tret[(int) (1)]);
anywheresoftware.b4a.keywords.Common.LogImpl("090046476",_tslv.SLVMOD+"|words:"+BA.NumberToString(_tret[(int) (1)])+"| pars:"+BA.NumberToString(_tret[(int) (0)]),0);
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("090046480","!Total Parameters: "+BA.NumberToString(_totalparameters),0);
anywheresoftware.b4a.keywords.Common.LogImpl("090046481","!Total words: "+BA.NumberToString(_totalwords),0);
return "";
}
/**
 * Takes a list of slot indexes and returns true as soon as one slot's _gen01_version is exactly
 * "0". An uninitialized list, an empty list, or a list with no such slot gives false.
 */
public boolean  _checkifanynotificationenabled(anywheresoftware.b4a.objects.collections.List _ltocheck) throws Exception{
if (_ltocheck.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _ltocheck.getSize()==0) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
{
final int step3 = 1;
final int limit3 = (int) (_ltocheck.getSize()-1);
final int step5 = 1;
final int limit5 = limit3;
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit5); _i = ((int)(0 + _i + step3)) ) {
// Each list item goes through ObjectToNumber to become an array index, so both boxed numbers and
// numeric strings work. An index outside 0 to 49 throws.
if ((_notifiche[(int) (BA.ObjectToNumber(_ltocheck.Get(_i)))]._gen01_version).equals(BA.NumberToString(0))) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Resets every field to its default. _slaves, _serviceproviders and _pr are only created here;
 * _initialize initializes them afterwards.
 */
public String  _class_globals() throws Exception{
_id = "";
_sim = "";
_iccid = "";
_op = "";
_mccmnc = "";
_op_mcc = "";
_op_mnc = "";
_op_selection_method = "";
_op_longname = "";
_op_conntype = "";
_rev = "";
_firm = "";
_fw_boot = 0f;
_fw_cnv = 0f;
_sq = "";
_wm = "";
_sn = "";
_nm = "";
_nn = "";
_v = "";
_d = "";
_cfg = "";
_scfg = "";
_model = "";
_pr = new anywheresoftware.b4a.objects.collections.List();
_op_list = "";
_op_used = "";
_sysnotif_boot = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_shutdown = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_nonetwork = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_factoryvalsfault = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_wrongparameters = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_wrongstate = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_aiout = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_485out = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_workingok = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_newconfiguration = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_firmwareupgrade = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_identitycheck = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_mbwriteerror = anywheresoftware.b4a.keywords.Common.False;
_sysnotif_slavenotfound = anywheresoftware.b4a.keywords.Common.False;
_rs485_mode = BA.NumberToString(0);
// The baud rate is stored as an index, not a rate: "6" maps to 57600 in _getbaudrate.
_rs485_baudrate = BA.NumberToString(6);
_rs485_format = BA.NumberToString(0);
_rs485_transdelay = BA.NumberToString(5);
_rs485_recepttimeout = BA.NumberToString(200);
_rs485_numerrors = BA.NumberToString(10);
_ai_enable = anywheresoftware.b4a.keywords.Common.False;
_ai_liminf = BA.NumberToString(0);
_ai_limsup = BA.NumberToString(1000);
_ai_caloffset = BA.NumberToString(0);
_ai_calgain = BA.NumberToString(0);
_ai_filter = BA.NumberToString(10);
_ai_overlimits = anywheresoftware.b4a.keywords.Common.False;
_di_contactdi1 = BA.NumberToString(0);
_di_contactdi2 = BA.NumberToString(0);
_connection_mode = anywheresoftware.b4a.keywords.Common.False;
_connection_mcc = "";
_connection_mnc = "";
// "-1" means no connection type is configured, which makes _generatescfg return "#".
_connection_type = BA.NumberToString(-1);
_do1_function = BA.NumberToString(0);
_do1_outputduration = BA.NumberToString(600);
_offline_rs485_delay = BA.NumberToString(1800);
_offline_rs485_mode = BA.NumberToString(0);
_offline_mode = BA.NumberToString(0);
_offline_state = anywheresoftware.b4a.keywords.Common.False;
_already_digested_scfg = false;
// Every slot gets a fresh notifica object, so the other methods can call IsInitialized on any slot
// without a null check.
_notifiche = new com.bralalix.pixsysguard.notifica[(int) (50)];
{
final int step7 = 1;
final int limit7 = (int) (_notifiche.length-1);
int _i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_notifiche[_i] = new com.bralalix.pixsysguard.notifica();
 }
};
_lastrebootrequest = 0L;
_pwd = "";
_pwdc = "";
_retainwrite = false;
_network_status = 0;
_slaves = new anywheresoftware.b4a.objects.collections.List();
_serviceproviders = new anywheresoftware.b4a.objects.collections.List();
_totalparameters = 0;
_totalwords = 0;
return "";
}
/**
 * Applies a configuration string of "address,value" entries separated by "|". Entries with fewer
 * than two comma parts are skipped, and so are entries whose address is not numeric. Values are
 * trimmed before they are stored.
 */
public String  _devourconf(String _rawscfg) throws Exception{
String[] _confpar = null;
String[] _parts = null;
String _param = "";
String _pval = "";
String _bval = "";
_confpar = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_rawscfg);
for (int index2 = 0; index2 < _confpar.length; index2++){
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_confpar[index2]);
if (_parts.length>=2) { 
_param = _parts[(int) (0)];
_pval = _parts[(int) (1)].trim();
if (anywheresoftware.b4a.keywords.Common.IsNumber(_parts[(int) (0)])) { 
// parameter addresses are stored relative to the configuration base offset
_param = BA.NumberToString(Double.parseDouble(_parts[(int) (0)])-Double.parseDouble(cnv_helper._offset_base));
// The case index follows the order of the strings in this list: 5 is the notification word, 400 to
// 405 are RS485, 410 to 416 are analog input and digital contacts, 421 and 431 and 274 to 287 are
// connection settings, and 440 onward are DO1 and offline settings.
switch (BA.switchObjectToInt(_param.trim(),BA.NumberToString(5),BA.NumberToString(400),BA.NumberToString(401),BA.NumberToString(402),BA.NumberToString(403),BA.NumberToString(404),BA.NumberToString(405),BA.NumberToString(410),BA.NumberToString(411),BA.NumberToString(412),BA.NumberToString(413),BA.NumberToString(414),BA.NumberToString(415),BA.NumberToString(416),BA.NumberToString(421),BA.NumberToString(431),BA.NumberToString(274),BA.NumberToString(275),BA.NumberToString(276),BA.NumberToString(287),BA.NumberToString(440),BA.NumberToString(441),BA.NumberToString(387),BA.NumberToString(408),BA.NumberToString(442),BA.NumberToString(443))) {
case 0: {
// system notification flags, one bit each, least significant bit first
_bval = Bit.ToBinaryString((int)(Double.parseDouble(_pval)));
if (_bval.length()<16) { 
// Padding to 16 characters guarantees that indexes up to 13 from the right exist for short values
// such as "101".
_bval = modbus._fill0(getActivityBA(),_bval,(short) (16));
 };
if (_bval.charAt((int) (_bval.length()-1-0))==BA.ObjectToChar("1")) { 
_sysnotif_boot = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_boot = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-1))==BA.ObjectToChar("1")) { 
_sysnotif_shutdown = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_shutdown = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-2))==BA.ObjectToChar("1")) { 
_sysnotif_nonetwork = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_nonetwork = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-3))==BA.ObjectToChar("1")) { 
_sysnotif_factoryvalsfault = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_factoryvalsfault = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-4))==BA.ObjectToChar("1")) { 
_sysnotif_wrongparameters = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_wrongparameters = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-5))==BA.ObjectToChar("1")) { 
_sysnotif_wrongstate = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_wrongstate = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-6))==BA.ObjectToChar("1")) { 
_sysnotif_aiout = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_aiout = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-7))==BA.ObjectToChar("1")) { 
_sysnotif_485out = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_485out = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-8))==BA.ObjectToChar("1")) { 
_sysnotif_workingok = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_workingok = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-9))==BA.ObjectToChar("1")) { 
_sysnotif_newconfiguration = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_newconfiguration = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-10))==BA.ObjectToChar("1")) { 
_sysnotif_firmwareupgrade = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_firmwareupgrade = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-11))==BA.ObjectToChar("1")) { 
_sysnotif_identitycheck = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_identitycheck = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-12))==BA.ObjectToChar("1")) { 
_sysnotif_mbwriteerror = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_mbwriteerror = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bval.charAt((int) (_bval.length()-1-13))==BA.ObjectToChar("1")) { 
_sysnotif_slavenotfound = anywheresoftware.b4a.keywords.Common.True;
 }else {
_sysnotif_slavenotfound = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 1: {
_rs485_mode = _pval;
 break; }
case 2: {
_rs485_baudrate = _pval;
 break; }
case 3: {
_rs485_format = _pval;
 break; }
case 4: {
_rs485_transdelay = _pval;
 break; }
case 5: {
_rs485_recepttimeout = _pval;
 break; }
case 6: {
_rs485_numerrors = _pval;
 break; }
case 7: {
// Only the exact text "1" turns the flag on; "0", "01" or anything else turns it off.
if ((_pval).equals("1")) { 
_ai_enable = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ai_enable = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 8: {
_ai_liminf = _pval;
 break; }
case 9: {
_ai_limsup = _pval;
 break; }
case 10: {
_ai_caloffset = _pval;
 break; }
case 11: {
_ai_calgain = _pval;
 break; }
case 12: {
_ai_filter = _pval;
 break; }
case 13: {
if ((_pval).equals("1")) { 
_ai_overlimits = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ai_overlimits = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 14: {
_di_contactdi1 = _pval;
 break; }
case 15: {
_di_contactdi2 = _pval;
 break; }
case 16: {
// This applies to a later SCFG as well: once one SCFG has been digested, connection mode, MCC, MNC
// and type cannot change through _devourconf.
if (_already_digested_scfg==anywheresoftware.b4a.keywords.Common.False) { 
if ((_pval).equals("1")) { 
_connection_mode = anywheresoftware.b4a.keywords.Common.True;
 }else {
_connection_mode = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 break; }
case 17: {
if (_already_digested_scfg==anywheresoftware.b4a.keywords.Common.False) { 
_connection_mcc = _pval;};
 break; }
case 18: {
if (_already_digested_scfg==anywheresoftware.b4a.keywords.Common.False) { 
_connection_mnc = _pval;};
 break; }
case 19: {
if (_already_digested_scfg==anywheresoftware.b4a.keywords.Common.False) { 
_connection_type = _pval;};
 break; }
case 20: {
_do1_function = _pval;
 break; }
case 21: {
_do1_outputduration = _pval;
 break; }
case 22: {
_offline_rs485_delay = _pval;
 break; }
case 23: {
_offline_rs485_mode = _pval;
 break; }
case 24: {
_offline_mode = _pval;
 break; }
case 25: {
if ((_pval).equals("1")) { 
_offline_state = anywheresoftware.b4a.keywords.Common.True;
 }else {
_offline_state = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
default: {
// An unknown numeric address is logged and otherwise ignored; the remaining entries are still
// applied.
anywheresoftware.b4a.keywords.Common.LogImpl("088539351","!!! ERROR: CNVCONF UNKNOWN PARAMETER : "+_param.trim()+" -> "+_pval,0);
 break; }
}
;
 };
 };
 }
return "";
}
/**
 * Builds 22 "absolute address,value" entries in a fixed order and joins them with "|". Each
 * address is a cnv_helper offset plus the parsed base, which reverses the subtraction in
 * _devourconf. Empty numeric fields fall back to the _class_globals defaults. Non-empty ones are
 * parsed and truncated, so "12.7" is sent as 12, and non-numeric text makes parseDouble throw;
 * only the offline delay is checked with IsNumber.
 */
public String  _generatecfg() throws Exception{
anywheresoftware.b4a.objects.collections.List _tcfg = null;
String _sdi = "";
int _evdi = 0;
String _retjoin = "";
String _tel = "";
int _offlinedelay = 0;
_tcfg = new anywheresoftware.b4a.objects.collections.List();
_tcfg.Initialize();
// system notification flags as a binary string, most significant flag first
if (_sysnotif_boot==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1";}
else {
_sdi = "0";};
if (_sysnotif_shutdown==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_nonetwork==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_factoryvalsfault==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_wrongparameters==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_wrongstate==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_aiout==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_485out==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_workingok==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_newconfiguration==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_firmwareupgrade==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_identitycheck==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_mbwriteerror==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
if (_sysnotif_slavenotfound==anywheresoftware.b4a.keywords.Common.True) { 
_sdi = "1"+_sdi;}
else {
_sdi = "0"+_sdi;};
anywheresoftware.b4a.keywords.Common.LogImpl("088408162","Byte di system notify: "+_sdi,0);
// The 14-character string is turned into the register value; the two logs print it through both
// util conversions for comparison.
_evdi = util._binarystringtoint(getActivityBA(),_sdi);
anywheresoftware.b4a.keywords.Common.LogImpl("088408164",BA.NumberToString(_evdi),0);
anywheresoftware.b4a.keywords.Common.LogImpl("088408166",BA.NumberToString(util._bin2dec(getActivityBA(),_sdi)),0);
// The offsets are numbers, while _offset_base is text that is parsed for every entry.
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_sysnotif+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString(_evdi)));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_rs485_mode+Double.parseDouble(cnv_helper._offset_base)))+","+_rs485_mode));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_rs485_baudrate+Double.parseDouble(cnv_helper._offset_base)))+","+_rs485_baudrate));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_rs485_format+Double.parseDouble(cnv_helper._offset_base)))+","+_rs485_format));
_tel = _rs485_transdelay;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(5);};
// An empty transmit delay becomes "5"; a stored "7.9" is sent as 7.
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_rs485_transdelay+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _rs485_recepttimeout;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(200);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_rs485_recepttimeout+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _rs485_numerrors;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(10);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_rs485_numerrors+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
if (_ai_enable==anywheresoftware.b4a.keywords.Common.True) { 
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_enable+Double.parseDouble(cnv_helper._offset_base)))+",1"));}
else {
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_enable+Double.parseDouble(cnv_helper._offset_base)))+",0"));};
if (_ai_overlimits==anywheresoftware.b4a.keywords.Common.True) { 
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_overlimits+Double.parseDouble(cnv_helper._offset_base)))+",1"));}
else {
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_overlimits+Double.parseDouble(cnv_helper._offset_base)))+",0"));};
_tel = _ai_liminf;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(0);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_liminf+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _ai_limsup;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(1000);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_limsup+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _ai_caloffset;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(0);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_caloffset+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _ai_calgain;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(0);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_calgain+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _ai_filter;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(10);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_ai_filter+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
// The digital contact, DO1 function and offline mode fields are written as stored, with no
// default, so an empty field produces an entry ending in a bare comma.
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_di1_contact+Double.parseDouble(cnv_helper._offset_base)))+","+_di_contactdi1));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_di2_contact+Double.parseDouble(cnv_helper._offset_base)))+","+_di_contactdi2));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_do1_function+Double.parseDouble(cnv_helper._offset_base)))+","+_do1_function));
_tel = _do1_outputduration;
if ((_tel).equals("")) { 
_tel = BA.NumberToString(600);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_do1_outputduration+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString((int)(Double.parseDouble(_tel)))));
_tel = _offline_rs485_delay;
// Unlike the other fields, this one also falls back to 1800 when the text is not numeric, and it
// is trimmed before parsing. For example, "70000" and "-3" both end up as 1800 after the range
// check below.
if ((_tel).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(_tel)==anywheresoftware.b4a.keywords.Common.False) { 
_tel = BA.NumberToString(1800);};
_offlinedelay = (int)(Double.parseDouble(_tel.trim()));
// the delay must fit in an unsigned 16-bit register
if (_offlinedelay<0 || _offlinedelay>65535) { 
_offlinedelay = (int) (1800);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_offline_rs485_delay+Double.parseDouble(cnv_helper._offset_base)))+","+BA.NumberToString(_offlinedelay)));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_offline_rs485_mode+Double.parseDouble(cnv_helper._offset_base)))+","+_offline_rs485_mode));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_offline_mode+Double.parseDouble(cnv_helper._offset_base)))+","+_offline_mode));
if (_offline_state==anywheresoftware.b4a.keywords.Common.False) { 
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_offline_state+Double.parseDouble(cnv_helper._offset_base)))+",0"));
 }else {
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_offline_state+Double.parseDouble(cnv_helper._offset_base)))+",1"));
 };
// Every entry but the last gets a trailing "|", and the last is appended bare. The list always
// holds 22 entries here, so the final Get never sees an empty list.
_retjoin = "";
{
final int step16 = 1;
final int limit16 = (int) (_tcfg.getSize()-2);
final int step17 = 1;
final int limit17 = limit16;
for (int _i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit17); _i = ((int)(0 + _i + step16)) ) {
_retjoin = _retjoin+BA.ObjectToString(_tcfg.Get(_i))+"|";
 }
};
_retjoin = _retjoin+BA.ObjectToString(_tcfg.Get((int) (_tcfg.getSize()-1)));
anywheresoftware.b4a.keywords.Common.LogImpl("088408299",_retjoin,0);
return _retjoin;
}
/**
 * Returns the slave count followed by each slave id, all comma-separated. Slaves "1" and "5" give
 * "2,1,5"; with no slaves the result is "0".
 */
public String  _generated() throws Exception{
String _toret = "";
_toret = BA.NumberToString(_slaves.getSize());
{
final int step2 = 1;
final int limit2 = (int) (_slaves.getSize()-1);
final int step4 = 1;
final int limit4 = limit2;
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
_toret = _toret+","+((_slave)(_slaves.Get(_i))).SLAVE_ID;
 }
};
return _toret;
}
/**
 * Builds the four connection entries, in the same address and join format as _generatecfg.
 */
public String  _generatescfg() throws Exception{
anywheresoftware.b4a.objects.collections.List _tcfg = null;
String _tel = "";
String _retjoin = "";
_tcfg = new anywheresoftware.b4a.objects.collections.List();
_tcfg.Initialize();
// no connection type configured: nothing to send
if ((_connection_type).equals(BA.NumberToString(-1))) { 
return "#";};
_tel = BA.NumberToString(0);
if (_connection_mode==anywheresoftware.b4a.keywords.Common.True) { 
_tel = BA.NumberToString(1);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_connection_mode+Double.parseDouble(cnv_helper._offset_base)))+","+_tel));
// Empty MCC and MNC fields are replaced with fixed defaults and written back into the fields, so
// this call changes state as well as reading it.
if ((_connection_mcc).equals("")) { 
_connection_mcc = BA.NumberToString(222);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_connection_mcc+Double.parseDouble(cnv_helper._offset_base)))+","+_connection_mcc));
if ((_connection_mnc).equals("")) { 
_connection_mnc = BA.NumberToString(88);};
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_connection_mnc+Double.parseDouble(cnv_helper._offset_base)))+","+_connection_mnc));
_tcfg.Add((Object)(BA.NumberToString((cnv_helper._offset_debug_conntype+Double.parseDouble(cnv_helper._offset_base)))+","+_connection_type));
_retjoin = "";
{
final int step14 = 1;
final int limit14 = (int) (_tcfg.getSize()-2);
final int step15 = 1;
final int limit15 = limit14;
for (int _i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit15); _i = ((int)(0 + _i + step14)) ) {
_retjoin = _retjoin+BA.ObjectToString(_tcfg.Get(_i))+"|";
 }
};
_retjoin = _retjoin+BA.ObjectToString(_tcfg.Get((int) (_tcfg.getSize()-1)));
anywheresoftware.b4a.keywords.Common.LogImpl("088473633",_retjoin,0);
return _retjoin;
}
/**
 * Maps the stored index text "0" to "7" to a bit rate by exact string match. An empty value, "6.0"
 * or any other text returns -1.
 */
public int  _getbaudrate() throws Exception{
switch (BA.switchObjectToInt(_rs485_baudrate,"0","1","2","3","4","5","6","7")) {
case 0:
return (int) (2400);
case 1:
return (int) (4800);
case 2:
return (int) (9600);
case 3:
return (int) (19200);
case 4:
return (int) (28800);
case 5:
return (int) (38400);
case 6:
return (int) (57600);
case 7:
return (int) (115200);
default:
return (int) (-1);
}
}
/**
 * Scans slots 0 up to and including the number in _nn; for "3" that is four slots. It keeps the
 * index of every slot whose prototipo is set and is not a placeholder ("-1", empty, or "-1"
 * followed by a run of pipes). A non-numeric _nn throws, and a negative one returns an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _getlistofnotificationsindexes() throws Exception{
anywheresoftware.b4a.objects.collections.List _toret = null;
_toret = new anywheresoftware.b4a.objects.collections.List();
_toret.Initialize();
{
final int step2 = 1;
final int limit2 = (int)(Double.parseDouble(_nn));
final int step4 = 1;
final int limit4 = limit2;
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
if (_notifiche[_i]!= null && _notifiche[_i].IsInitialized()==anywheresoftware.b4a.keywords.Common.True && (_notifiche[_i]._prototipo).equals("-1")==anywheresoftware.b4a.keywords.Common.False && (_notifiche[_i]._prototipo).equals("")==anywheresoftware.b4a.keywords.Common.False && _notifiche[_i]._prototipo.startsWith("-1|||||||||||||||||")==anywheresoftware.b4a.keywords.Common.False) { 
_toret.Add((Object)(_i));
 };
 }
};
return _toret;
}
/**
 * Same scan as _getlistofnotificationsindexes, but a slot is kept only when its
 * _var25_slaveaddress equals the given id exactly as text.
 */
public anywheresoftware.b4a.objects.collections.List  _getlistofnotificationsindexes_slave(String _srv_id) throws Exception{
anywheresoftware.b4a.objects.collections.List _toret = null;
_toret = new anywheresoftware.b4a.objects.collections.List();
_toret.Initialize();
{
final int step2 = 1;
final int limit2 = (int)(Double.parseDouble(_nn));
final int step4 = 1;
final int limit4 = limit2;
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
if (_notifiche[_i]!= null && _notifiche[_i].IsInitialized()==anywheresoftware.b4a.keywords.Common.True && (_notifiche[_i]._prototipo).equals("-1")==anywheresoftware.b4a.keywords.Common.False && (_notifiche[_i]._prototipo).equals("")==anywheresoftware.b4a.keywords.Common.False && _notifiche[_i]._prototipo.startsWith("-1|||||||||||||||||")==anywheresoftware.b4a.keywords.Common.False && (_notifiche[_i]._var25_slaveaddress).equals(_srv_id)) { 
_toret.Add((Object)(_i));
 };
 }
};
return _toret;
}
/**
 * Returns the valid slots whose slave address, word address and mask all equal the arguments. All
 * three are compared as strings, so "05" does not match "5".
 */
public anywheresoftware.b4a.objects.collections.List  _getlistofnotificationsindexes_triggervar(String _slaveid,String _triggerword,String _triggeerbitpos) throws Exception{
anywheresoftware.b4a.objects.collections.List _toret = null;
String _currslaveid = "";
String _currvar = "";
String _currbitpos = "";
_toret = new anywheresoftware.b4a.objects.collections.List();
_toret.Initialize();
// If NN or the trigger word is non-numeric, or NN is below 1, the result is empty before any slot
// is read.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_nn)==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(_triggerword)==anywheresoftware.b4a.keywords.Common.False) { 
return _toret;}
else if((Double.parseDouble(_nn)<1)) { 
return _toret;};
{
final int step4 = 1;
final int limit4 = (int)(Double.parseDouble(_nn));
final int step5 = 1;
final int limit5 = limit4;
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit5); _i = ((int)(0 + _i + step4)) ) {
if (_notifiche[_i]!= null && _notifiche[_i].IsInitialized()==anywheresoftware.b4a.keywords.Common.True && (_notifiche[_i]._prototipo).equals("-1")==anywheresoftware.b4a.keywords.Common.False && (_notifiche[_i]._prototipo).equals("")==anywheresoftware.b4a.keywords.Common.False && _notifiche[_i]._prototipo.startsWith("-1|||||||||||||||||")==anywheresoftware.b4a.keywords.Common.False) { 
_currslaveid = _notifiche[_i]._var25_slaveaddress;
_currvar = _notifiche[_i]._var26_wordaddress;
_currbitpos = _notifiche[_i]._var27_mask;
if ((_currslaveid).equals(_slaveid) && (_currvar).equals(_triggerword) && (_currbitpos).equals(_triggeerbitpos)) { 
_toret.Add((Object)(_i));
 };
 };
 }
};
return _toret;
}
/**
 * Builds the operator list shown to the user. Candidates come from _op_list, used entries with
 * connection counts and signal values come from _op_used, and the two are merged on MCC, MNC and
 * network type. Finally the entry matching the current operator is marked active. A malformed
 * _op_list returns the empty candidate list; a malformed _op_used returns the unmerged candidates
 * parsed so far.
 */
public anywheresoftware.b4a.objects.collections.List  _getnetworkstats() throws Exception{
anywheresoftware.b4a.objects.collections.List _toret = null;
anywheresoftware.b4a.objects.collections.List _tserviceproviders = null;
String[] _ts = null;
com.bralalix.pixsysguard.cnv._serviceprovider _csp = null;
anywheresoftware.b4a.objects.collections.List _usedlist = null;
com.bralalix.pixsysguard.cnv._serviceprovider _cspu = null;
int _didwefind = 0;
int _k = 0;
com.bralalix.pixsysguard.cnv._serviceprovider _currpp = null;
com.bralalix.pixsysguard.cnv._serviceprovider _u = null;
_toret = new anywheresoftware.b4a.objects.collections.List();
_toret.Initialize();
_tserviceproviders = new anywheresoftware.b4a.objects.collections.List();
_tserviceproviders.Initialize();
// available operators, e.g. "(stat,long,short,"mccmnc",type)(...)"
if (!(_op_list).equals("") && _op_list.length()>7) { 
if (_op_list.startsWith("(")==anywheresoftware.b4a.keywords.Common.False || _op_list.endsWith(")")==anywheresoftware.b4a.keywords.Common.False) { 
return _tserviceproviders;
 };
{
final int step22 = 1;
final int limit22 = (int) (_splitops(_op_list).getSize()-1);
final int step24 = 1;
final int limit24 = limit22;
for (int _i = (int) (0) ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit24); _i = ((int)(0 + _i + step22)) ) {
// Each candidate needs at least four comma fields: status, long name, short name and a quoted
// code. The code's characters 1 to 3 are the MCC and characters 4 to 5 the MNC, so "\"12345\""
// gives MCC "123" and MNC "45".
_ts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_splitops(_op_list).Get(_i)));
_csp = new com.bralalix.pixsysguard.cnv._serviceprovider();
_csp.Initialize();
_csp.ISACTIVE = anywheresoftware.b4a.keywords.Common.False;
_csp.ERRORED = anywheresoftware.b4a.keywords.Common.False;
_csp.LONGNAME = _ts[(int) (1)];
_csp.SHORTNAME = _ts[(int) (2)];
if (_ts[(int) (3)].length()>=4) { 
_csp.MCC = _ts[(int) (3)].substring((int) (1),(int) (4));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_csp.MCC)==anywheresoftware.b4a.keywords.Common.False) { 
_csp.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
 }else {
_csp.ERRORED = anywheresoftware.b4a.keywords.Common.True;
 };
if (_ts[(int) (3)].length()>=6) { 
_csp.MNC = _ts[(int) (3)].substring((int) (4),(int) (6));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_csp.MNC)==anywheresoftware.b4a.keywords.Common.False) { 
_csp.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
 }else {
_csp.ERRORED = anywheresoftware.b4a.keywords.Common.True;
 };
if (_ts.length>4 && anywheresoftware.b4a.keywords.Common.IsNumber(_ts[(int) (4)])==anywheresoftware.b4a.keywords.Common.True) { 
_csp.NETWORKTYPE = (int)(Double.parseDouble(_ts[(int) (4)]));}
else {
_csp.NETWORKTYPE = (int) (0);};
_csp.SIGNALSTRENGHT = (int) (-1);
_csp.USED = anywheresoftware.b4a.keywords.Common.False;
// A candidate with a missing or non-numeric MCC or MNC is dropped rather than returned.
if (_csp.ERRORED==anywheresoftware.b4a.keywords.Common.False) { 
_tserviceproviders.Add((Object)(_csp));};
 }
};
 };
_usedlist = new anywheresoftware.b4a.objects.collections.List();
_usedlist.Initialize();
// operators already used, with connection count and signal values
if (!(_op_used).equals("") && _op_used.length()>7) { 
if (_op_used.startsWith("(")==anywheresoftware.b4a.keywords.Common.False || _op_used.endsWith(")")==anywheresoftware.b4a.keywords.Common.False) { 
return _tserviceproviders;
 };
{
final int step46 = 1;
final int limit46 = (int) (_splitops(_op_used).getSize()-1);
final int step48 = 1;
final int limit48 = limit46;
for (int _i = (int) (0) ; (step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit48); _i = ((int)(0 + _i + step46)) ) {
// A used entry reads the connection count, long name and quoted code, then either two signal
// values (fewer than six fields) or network type plus two signal values.
_ts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_splitops(_op_used).Get(_i)));
_cspu = new com.bralalix.pixsysguard.cnv._serviceprovider();
_cspu.Initialize();
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_ts[(int) (0)])) { 
_cspu.NCONNECTIONS = (int)(Double.parseDouble(_ts[(int) (0)]));}
else {
_cspu.NCONNECTIONS = (int) (0);
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;
 };
_cspu.LONGNAME = _ts[(int) (1)];
if (_ts[(int) (2)].length()>=4) { 
_cspu.MCC = _ts[(int) (2)].substring((int) (1),(int) (4));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_cspu.MCC)==anywheresoftware.b4a.keywords.Common.False) { 
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
 }else {
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;
 };
if (_ts[(int) (2)].length()>=6) { 
_cspu.MNC = _ts[(int) (2)].substring((int) (4),(int) (6));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_cspu.MNC)==anywheresoftware.b4a.keywords.Common.False) { 
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
 }else {
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;
 };
// older firmware sends no network type field
if (_ts.length<6) { 
_cspu.NETWORKTYPE = (int) (0);
// In the shorter form the signal fields are parsed without an IsNumber check, so non-numeric text
// here throws.
_cspu.SIGNALSTRENGHT = (int)(Double.parseDouble(_ts[(int) (3)]));
_cspu.SIGNAL2 = (int)(Double.parseDouble(_ts[(int) (4)]));
 }else {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_ts[(int) (3)])) { 
_cspu.NETWORKTYPE = (int)(Double.parseDouble(_ts[(int) (3)]));}
else {
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_ts[(int) (4)])) { 
_cspu.SIGNALSTRENGHT = (int)(Double.parseDouble(_ts[(int) (4)]));}
else {
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_ts[(int) (5)])) { 
_cspu.SIGNAL2 = (int)(Double.parseDouble(_ts[(int) (5)]));}
else {
_cspu.ERRORED = anywheresoftware.b4a.keywords.Common.True;};
 };
_cspu.USED = anywheresoftware.b4a.keywords.Common.True;
if (_cspu.ERRORED==anywheresoftware.b4a.keywords.Common.False) { 
_usedlist.Add((Object)(_cspu));};
 }
};
 };
if (_tserviceproviders.getSize()==0) { 
return _toret;
 };
{
// For each candidate, the first used entry with the same MCC, MNC and type replaces it and takes
// over the candidate's names and active flag. Candidates without a match are returned with USED
// false. Used entries with no matching candidate are not returned at all.
final int step73 = 1;
final int limit73 = (int) (_tserviceproviders.getSize()-1);
final int step75 = 1;
final int limit75 = limit73;
for (int _i = (int) (0) ; (step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit75); _i = ((int)(0 + _i + step73)) ) {
_u = (_serviceprovider)(_tserviceproviders.Get(_i));
_didwefind = (int) (-1);
{
final int step79 = 1;
final int limit79 = (int) (_usedlist.getSize()-1);
final int step81 = 1;
final int limit81 = limit79;
for (_k = (int) (0) ; (step79 > 0 && _k <= limit79) || (step79 < 0 && _k >= limit81); _k = ((int)(0 + _k + step79)) ) {
_currpp = (_serviceprovider)(_usedlist.Get(_k));
if ((_currpp.MCC).equals(_u.MCC) && (_currpp.MNC).equals(_u.MNC) && _currpp.NETWORKTYPE==_u.NETWORKTYPE) {
_didwefind = _k;
break;
 };
 }
};
if (_didwefind!=-1) { 
_currpp = (_serviceprovider)(_usedlist.Get(_didwefind));
_currpp.ISACTIVE = _u.ISACTIVE;
_currpp.SHORTNAME = _u.SHORTNAME;
_currpp.LONGNAME = _u.LONGNAME;
_currpp.USED = anywheresoftware.b4a.keywords.Common.True;
_toret.Add((Object)(_currpp));
 }else {
_u.USED = anywheresoftware.b4a.keywords.Common.False;
_toret.Add((Object)(_u));
 };
 }
};
{
final int step103 = 1;
final int limit103 = (int) (_toret.getSize()-1);
final int step105 = 1;
final int limit105 = limit103;
for (int _i = (int) (0) ; (step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit105); _i = ((int)(0 + _i + step103)) ) {
_u = (_serviceprovider)(_toret.Get(_i));
// _op_conntype is compared as text against the formatted integer type, so "2" matches type 2 but
// "02" does not.
if ((_op_mcc).equals(_u.MCC) && (_op_mnc).equals(_u.MNC) && (_op_conntype).equals(BA.NumberToString(_u.NETWORKTYPE))) {
_u.ISACTIVE = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _toret;
}
/**
 * Id 0 gets the unit's own image and an unknown id gets a placeholder; any other id gets the image
 * that cnv_helper picks for the slave's model text.
 */
public String  _getslaveimage(int _cnvslaveid) throws Exception{
int _islaveindex = 0;
com.bralalix.pixsysguard.cnv._slave _cslv = null;
if (_cnvslaveid==0) { 
return "cnv580.png";};
_islaveindex = _getslaveindexfromid(BA.NumberToString(_cnvslaveid));
if (_islaveindex==-1) { 
return "unidentified.png";};
_cslv = (_slave)(_slaves.Get(_islaveindex));
return cnv_helper._getslaveimage(getActivityBA(),_cslv.SLVMOD);
}
/**
 * Linear scan that does not stop at the first match, so when ids repeat the last matching index
 * wins. It returns -1 for an uninitialized list, an empty list, or no match.
 */
public int  _getslaveindexfromid(String _slaveid) throws Exception{
int _i = 0;
int _toret = 0;
if (_slaves.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _slaves.getSize()==0) { 
return (int) (-1);
 };
_toret = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_slaves.getSize()-1);
final int step6 = 1;
final int limit6 = limit4;
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit6); _i = ((int)(0 + _i + step4)) ) {
if ((((_slave)(_slaves.Get(_i))).SLAVE_ID).equals(_slaveid)) { 
_toret = _i;};
 }
};
return _toret;
}
/**
 * Id 0 returns a translated label, an unknown id returns "n/a", and any other id returns the
 * slave's model text.
 */
public String  _getslavename(int _cnvslaveid) throws Exception{
int _i = 0;
if (_cnvslaveid==0) { 
return main._loc._translate("CNV Internal resources");};
_i = _getslaveindexfromid(BA.NumberToString(_cnvslaveid));
if (_i==-1) { 
return "n/a";};
return ((_slave)(_slaves.Get(_i))).SLVMOD;
}
/**
 * Id 0 returns the unit-level flag. For any other id the slave must already be in _slaves, because
 * the index is used without a -1 check.
 */
public boolean  _getslaveretain(int _cnvslaveid) throws Exception{
int _i = 0;
if (_cnvslaveid==0) { 
return _retainwrite;};
_i = _getslaveindexfromid(BA.NumberToString(_cnvslaveid));
return ((_slave)(_slaves.Get(_i))).RETAINWRITE;
}
/**
 * Unlike _getslaveindexfromid, this returns the first matching slave's S value, and "-1" when no
 * slave matches.
 */
public String  _getslavestatus(String _slaveid) throws Exception{
int _i = 0;
// slave id "0" is the CNV itself, whose status is its working mode
if ((_slaveid).equals(BA.NumberToString(0))) { 
return _wm;};
{
final int step4 = 1;
final int limit4 = (int) (_slaves.getSize()-1);
final int step6 = 1;
final int limit6 = limit4;
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit6); _i = ((int)(0 + _i + step4)) ) {
if ((((_slave)(_slaves.Get(_i))).SLAVE_ID).equals(_slaveid)) { 
return ((_slave)(_slaves.Get(_i))).S;
 };
 }
};
return "-1";
}
/**
 * Returns the stored text for a key. CNVID and ID are aliases, and unknown keys give "". REV,
 * OP_LONGNAME and SN return a placeholder message while they are still empty.
 */
public String  _getvar(String _v) throws Exception{
String _toret = "";
int _i = 0;
_toret = "";
switch (BA.switchObjectToInt(_v,"CNVID","ID","WM","FIRM","REV","ICCID","OP","OPMISC","OP_LONGNAME","OP_LIST","OP_USED","MCCMNC","SQ","SIM","SN","NN","NM","D","V","CFG","SCFG","MOD","PR","PWD","PWDC")) {
case 0:
case 1: {
_toret = _id;
 break; }
case 2: {
_toret = _wm;
 break; }
case 3: {
_toret = _firm;
 break; }
case 4: {
if ((_rev).equals("")) { 
return "Syncronizing...";};
_toret = _rev;
 break; }
case 5: {
_toret = _iccid;
 break; }
case 6: {
_toret = _op;
 break; }
case 7: {
// OPMISC combines the decoded connection type with the selection method, spelling out AUTO and MAN
// and passing any other method through unchanged.
if ((_op_selection_method).equals("AUTO")) { 
_toret = cnv_helper._decodeconntype(getActivityBA(),_op_conntype)+" | AUTOMATIC";}
else {
if ((_op_selection_method).equals("MAN")) { 
_toret = cnv_helper._decodeconntype(getActivityBA(),_op_conntype)+" | MANUAL";}
else {
_toret = cnv_helper._decodeconntype(getActivityBA(),_op_conntype)+" | "+_op_selection_method;};};
 break; }
case 8: {
if ((_op_longname).equals("")) { 
return "Syncronizing...";};
_toret = _op_longname;
 break; }
case 9: {
_toret = _op_list;
 break; }
case 10: {
_toret = _op_used;
 break; }
case 11: {
_toret = _mccmnc;
 break; }
case 12: {
_toret = _sq;
 break; }
case 13: {
_toret = _sim;
 break; }
case 14: {
if ((_sn).equals("")) { 
return "Syncronizing...";};
_toret = _sn;
 break; }
case 15: {
_toret = _nn;
 break; }
case 16: {
_toret = _nm;
 break; }
case 17: {
_toret = _d;
 break; }
case 18: {
_toret = this._v;
 break; }
case 19: {
_toret = _cfg;
 break; }
case 20: {
_toret = _scfg;
 break; }
case 21: {
_toret = _model;
 break; }
case 22: {
// When there are no entries, the list is initialized and "0" is returned, the same text that
// _setvar("PR") treats as clearing the list.
if (_pr.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _pr.getSize()<=0) { 
_pr.Initialize();
return "0";};
{
final int step80 = 1;
final int limit80 = (int) (_pr.getSize()-1);
final int step82 = 1;
final int limit82 = limit80;
for (_i = (int) (0) ; (step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit82); _i = ((int)(0 + _i + step80)) ) {
// Each entry is followed by "|", so ["a","b"] gives "a|b|" with a trailing separator.
_toret = _toret+BA.ObjectToString(_pr.Get(_i))+"|";
 }
};
return _toret;
 }
case 23: {
return _pwd;
 }
case 24: {
return _pwdc;
 }
default: {
return "";
 }
}
;
return _toret;
}
/**
 * Must be called before any other method. The lists are created inside _class_globals and can only
 * be initialized after innerInitialize has run it.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_slaves.Initialize();
_serviceproviders.Initialize();
_pr.Initialize();
return "";
}
/**
 * Writes the unit fields, each slave and every initialized notification slot to the log; it
 * changes no state.
 */
public String  _logcnv() throws Exception{
com.bralalix.pixsysguard.cnv._slave _cslv = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("088342529","|=======================| CNV "+_id+" |=======================|",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342530","|"+anywheresoftware.b4a.keywords.Common.TAB+"FIRM :"+_firm,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342531","|"+anywheresoftware.b4a.keywords.Common.TAB+"REV :"+_rev,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342532","|"+anywheresoftware.b4a.keywords.Common.TAB+"ICCID :"+_iccid,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342533","|"+anywheresoftware.b4a.keywords.Common.TAB+"OP :"+_op,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342534","|"+anywheresoftware.b4a.keywords.Common.TAB+"OP_LIST :"+_op_list,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342535","|"+anywheresoftware.b4a.keywords.Common.TAB+"OP_USED :"+_op_used,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342536","|"+anywheresoftware.b4a.keywords.Common.TAB+"MCCMNC :"+_mccmnc,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342537","|"+anywheresoftware.b4a.keywords.Common.TAB+"SQ :"+_sq,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342538","|"+anywheresoftware.b4a.keywords.Common.TAB+"SIM :"+_sim,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342539","|"+anywheresoftware.b4a.keywords.Common.TAB+"SN :"+_sn,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342540","|"+anywheresoftware.b4a.keywords.Common.TAB+"WM :"+_wm,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342541","|"+anywheresoftware.b4a.keywords.Common.TAB+"V :"+_v,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342542","|"+anywheresoftware.b4a.keywords.Common.TAB+"D :"+_d,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342543","|"+anywheresoftware.b4a.keywords.Common.TAB+"NM :"+_nm,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342544","|"+anywheresoftware.b4a.keywords.Common.TAB+"CFG :"+_cfg,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342545","|"+anywheresoftware.b4a.keywords.Common.TAB+"MODEL :"+_model,0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342546","|"+anywheresoftware.b4a.keywords.Common.TAB+"RETAIN :"+BA.ObjectToString(_retainwrite),0);
{
final int step21 = 1;
final int limit21 = (int) (_slaves.getSize()-1);
final int step23 = 1;
final int limit23 = limit21;
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit23); _i = ((int)(0 + _i + step21)) ) {
_cslv = (_slave)(_slaves.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("088342550","|--------------------------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342551","|"+anywheresoftware.b4a.keywords.Common.TAB+anywheresoftware.b4a.keywords.Common.TAB+"SLAVE_ID : "+_cslv.SLAVE_ID+" ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342552","|"+anywheresoftware.b4a.keywords.Common.TAB+anywheresoftware.b4a.keywords.Common.TAB+"S : "+_cslv.S+" ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342553","|"+anywheresoftware.b4a.keywords.Common.TAB+anywheresoftware.b4a.keywords.Common.TAB+"SLVDSC : "+_cslv.SLVDSC+" ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342554","|"+anywheresoftware.b4a.keywords.Common.TAB+anywheresoftware.b4a.keywords.Common.TAB+"SLVMOD : "+_cslv.SLVMOD+" ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342555","|"+anywheresoftware.b4a.keywords.Common.TAB+anywheresoftware.b4a.keywords.Common.TAB+"PUB DELAY : "+BA.NumberToString(_cslv.PublishMinDelay)+" ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342556","|"+anywheresoftware.b4a.keywords.Common.TAB+anywheresoftware.b4a.keywords.Common.TAB+"RETAIN WRITES : "+BA.ObjectToString(_cslv.RETAINWRITE)+" ",0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("088342559","|--------------------------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("088342560","|"+anywheresoftware.b4a.keywords.Common.TAB+"NN :"+_nn,0);
// The fixed bound of 49 relies on _notifiche having the 50 slots allocated in _class_globals.
for (_i = (int) (0) ; _i <= 49; _i++) {
if (_notifiche[_i].IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("088342563","|"+anywheresoftware.b4a.keywords.Common.TAB+"NOTIFICATION "+BA.NumberToString(_i)+" : "+_notifiche[_i]._prototipo,0);};
 }
return "";
}
/**
 * Scans from the last slot downward and returns the first slot whose version is set (neither "-1"
 * nor empty) and whose prototipo is longer than five characters. Returns -1 when no slot
 * qualifies.
 */
public int  _notifications_gethighestfilledslot() throws Exception{
int _i = 0;
{
final int step2 = -1;
final int limit2 = (int) (0) ;
final int step4 = -1;
final int limit4 = limit2;
for (_i = (int) (_notifiche.length-1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
if (_notifiche[_i]!= null && _notifiche[_i].IsInitialized()==anywheresoftware.b4a.keywords.Common.True && (_notifiche[_i]._gen01_version).equals("-1")==anywheresoftware.b4a.keywords.Common.False && (_notifiche[_i]._gen01_version).equals("")==anywheresoftware.b4a.keywords.Common.False && _notifiche[_i]._prototipo.length()>5) { 
return _i;
 };
 }
};
return (int) (-1);
}
/**
 * Returns the lowest free slot, meaning one that is uninitialized or has a version of "-1" or
 * empty. Returns -1 when slots 1 to 49 are all in use.
 */
public int  _notifications_getsaveslot() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_notifiche.length-1);
final int step4 = 1;
final int limit4 = limit2;
// slot 0 is never handed out
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
if (_notifiche[_i].IsInitialized()==anywheresoftware.b4a.keywords.Common.False || (_notifiche[_i]._gen01_version).equals("-1")==anywheresoftware.b4a.keywords.Common.True || (_notifiche[_i]._gen01_version).equals("")==anywheresoftware.b4a.keywords.Common.True) { 
return _i;
 };
 }
};
return (int) (-1);
}
/**
 * Appends an entry made of the time, a tab, the date, the phone model and the message, joined with
 * " , " separators.
 */
public String  _pr_addto(String _msg) throws Exception{
long _now = 0L;
if (_pr.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pr.Initialize();};
// This sets the process-wide DateTime date format, which also affects any other DateTime.Date call
// made afterwards.
DateTime.setDateFormat("dd/MM/yyyy");
_now = DateTime.getNow();
_pr.Add((Object)(DateTime.Time(_now)+"\t  "+DateTime.Date(_now)+" , from "+Phone.getModel()+" , "+_msg));
return "";
}
/**
 * Removes only the first slave with that id and stops; an unknown id leaves the list unchanged.
 */
public String  _removeslave(String _slaveid) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_slaves.getSize()-1);
final int step4 = 1;
final int limit4 = limit2;
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit4); _i = ((int)(0 + _i + step2)) ) {
if ((_slaveid).equals((((_slave)(_slaves.Get(_i))).SLAVE_ID))) { 
_slaves.RemoveAt(_i);
return "";
 };
 }
};
return "";
}
/**
 * The slot index is parsed from text, so "3" and "3.0" both address slot 3. That slot's existing
 * object is reinitialized with the data string, and an index outside 0 to 49 throws.
 */
public String  _setnotification(String _mmm,String _notificadaticome) throws Exception{
_notifiche[(int) (Double.parseDouble(_mmm))]._initialize(ba,_notificadaticome);
return "";
}
/**
 * Starts the resumable sub and runs it at once. If it reaches the wait for deleting write topics,
 * it returns here early and finishes later, so the slave's RETAINWRITE can still be true when this
 * method returns.
 */
public void  _setslavevar(String _slaveregisterid,String _par,String _val) throws Exception{
ResumableSub_SetSlaveVar rsub = new ResumableSub_SetSlaveVar(this,_slaveregisterid,_par,_val);
rsub.resume(ba, null);
}
/**
 * State machine: each case number is one step, and state -1 ends it. The fields keep the values
 * that must survive the suspension while deleting topics.
 */
public static class ResumableSub_SetSlaveVar extends BA.ResumableSub {
public ResumableSub_SetSlaveVar(com.bralalix.pixsysguard.cnv parent,String _slaveregisterid,String _par,String _val) {
this.parent = parent;
this._slaveregisterid = _slaveregisterid;
this._par = _par;
this._val = _val;
}
com.bralalix.pixsysguard.cnv parent;
String _slaveregisterid;
String _par;
String _val;
int limit2;
int step2;
int _slaveindex = 0;
com.bralalix.pixsysguard.cnv._slave _cslv = null;
String _tpath = "";
String[] _stringa = null;
int _i = 0;
String _t = "";
String[] _tt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// An unknown id falls through to state 3, which creates the slave before the value is applied.
_slaveindex = parent._getslaveindexfromid(_slaveregisterid);
break;

case 1:
this.state = 4;
if (_slaveindex==-1) { 
this.state = 3;
}
break;

case 3:
// unknown slave: create it first
this.state = 4;
// The index is taken before the add, and it equals the new record's position because _addslave
// always appends.
_slaveindex = parent._slaves.getSize();
parent._addslave(_slaveregisterid);
break;

case 4:
this.state = 5;
_cslv = (_slave)(parent._slaves.Get(_slaveindex));
break;

case 5:
this.state = 57;
// SLVDSC, SLVMOD, R and S each set one field and end. SP goes to pair parsing, and any other name
// ends without changes.
switch (BA.switchObjectToInt(_par,"SLVDSC","SLVMOD","R","S","SP")) {
case 0: {
this.state = 7;
break; }
case 1: {
this.state = 9;
break; }
case 2: {
this.state = 11;
break; }
case 3: {
this.state = 13;
break; }
case 4: {
this.state = 15;
break; }
default: {
this.state = 56;
break; }
}
break;

case 7:
this.state = 57;
_cslv.SLVDSC = _val;
// Returning here ends the call; no later event resumes this sub, so the pending state 57 is never
// run.
return;

case 9:
this.state = 57;
_cslv.SLVMOD = _val;
return;

case 11:
this.state = 57;
_cslv.R = _val;
return;

case 13:
this.state = 57;
_cslv.S = _val;
return;

case 15:
// "SP" carries "key,value" pairs separated by "|"
this.state = 16;
_stringa = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_val);
break;

case 16:
this.state = 21;
// A split with no parts ends the sub without touching the slave.
if (_stringa.length==0) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
return;

case 21:
this.state = 22;
break;

// Loop over the SP pairs: state 58 tests the bound, state 24 runs the body, and state 59 advances
// the index.
case 22:
this.state = 51;
this.step2 = 1;
this.limit2 = (int) (_stringa.length-1);
_i = (int) (0) ;
this.state = 58;
break;

case 24:
this.state = 25;
_t = _stringa[_i];
_tt = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_t);
break;

case 25:
this.state = 50;
// Only pieces with exactly two comma parts are applied; other pieces are skipped silently.
if (_tt.length==2) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 49;
// Key "1" sets the publish minimum delay, "2" sets the retain flag and "3" sets the boot
// communication delay; any other key is ignored.
switch (BA.switchObjectToInt(_tt[(int) (0)],"1","2","3")) {
case 0: {
this.state = 30;
break; }
case 1: {
this.state = 32;
break; }
case 2: {
this.state = 48;
break; }
}
break;

case 30:
this.state = 49;
_cslv.PublishMinDelay = (int)(Double.parseDouble(_tt[(int) (1)]));
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 46;
// A retain value of "0" turns retain off and "1" turns it on. Any other text leaves the flag as it
// was.
if (_tt[(int) (1)].equals(BA.NumberToString(0))) { 
this.state = 35;
}else if(_tt[(int) (1)].equals(BA.NumberToString(1))) { 
this.state = 45;
}
break;

case 35:
this.state = 36;
// Topic clearing runs only when retain was on before, so switching off an already-off slave just
// writes false.
if (_cslv.RETAINWRITE) { 
this.state = 38;
}
break;

case 36:
this.state = 43;
break;

case 38:
// retain is being switched off: clear the retained write topics
this.state = 39;
anywheresoftware.b4a.keywords.Common.LogImpl("089522218","!!! Retain for "+parent._id+"/"+_cslv.SLAVE_ID+" disabled, launching UR1",0);
_tpath = parent._id+"/"+_cslv.SLAVE_ID+"/W/#";
break;

case 39:
this.state = 42;
// Clearing starts only when main._ur is idle; otherwise the flag is set to false without deleting
// the retained topics.
if (main._ur._working==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.getActivityBA(),BA.ObjectToCharSequence("Working"));
// The topic pattern covers every write topic under this unit and slave. The sub then suspends
// until the "deletingwritetopics" event arrives.
main._ur._initialize(ba,(int) (2000));
main._ur._uraddto(_tpath);
main._ur._protectedmode = anywheresoftware.b4a.keywords.Common.False;
main._ur._urstart("DeletingWriteTopics",parent);
anywheresoftware.b4a.keywords.Common.WaitFor("deletingwritetopics", ba, this, null);
this.state = 60;
return;
// Resumes here after the event, hides the dialog, then continues to state 43 to clear the flag.
case 60:
this.state = 42;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 46;
_cslv.RETAINWRITE = anywheresoftware.b4a.keywords.Common.False;
break;

case 45:
this.state = 46;
_cslv.RETAINWRITE = anywheresoftware.b4a.keywords.Common.True;
break;

case 46:
this.state = 49;
break;

case 48:
this.state = 49;
_cslv.BOOTCOMDELAY = (int)(Double.parseDouble(_tt[(int) (1)]));
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 59;
break;

case 51:
this.state = 54;
// After the loop, an SP value with exactly one piece forces retain off. "2,1" on its own therefore
// ends with retain false, while "1,500|2,1" leaves it true.
if (_stringa.length==1) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
_cslv.RETAINWRITE = anywheresoftware.b4a.keywords.Common.False;
break;

case 54:
this.state = 57;
return;

case 56:
this.state = 57;
return;

case 57:
this.state = -1;
break;

case 58: {
this.state = 51;
int step2 = this.step2;
int limit2 = this.limit2;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 24;
break; }

case 59:
this.state = 58;
_i = ((int)(0 + _i + this.step2)) ;
break;
}
}
}
}
/**
 * Stores a value by key and returns true for every known key and false for an unknown one. OP,
 * OP_LIST, FIRM, SIM, CFG, SCFG and PR also derive other fields from the text.
 */
public boolean  _setvar(String _v,String _status) throws Exception{
int _cdoser = 0;
String _cnv = "";
String _boot = "";
String _t = "";
String[] _cs = null;
String[] _pair = null;
String[] _prs = null;
boolean _fnd = false;
int _i = 0;
switch (BA.switchObjectToInt(_v,"WM","FIRM","REV","ICCID","OP","SQ","SIM","SN","NN","NM","D","V","CFG","SCFG","MOD","OP_LIST","OP_USED","PR","PWD","PWDC")) {
case 0: {
_wm = _status;
 break; }
case 1: {
_firm = _status;
// firmware string holds the CNV version followed by "Boot" and the boot version
_cdoser = _status.indexOf("Boot");
_cnv = _status.substring((int) (3),_cdoser).replace(".","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_cnv)==anywheresoftware.b4a.keywords.Common.False) { 
_fw_cnv = (float) (0);}
else {
_fw_cnv = (float)(Double.parseDouble(_cnv));};
_boot = _status.substring(_cdoser+5).replace(".","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_boot)==anywheresoftware.b4a.keywords.Common.False) { 
_fw_boot = (float) (0);}
else {
_fw_boot = (float)(Double.parseDouble(_boot));};
 break; }
case 2: {
_rev = _status;
 break; }
case 3: {
_iccid = _status;
 break; }
case 4: {
// When the working mode is not "4", the operator text changes and the network status is non-zero,
// the status is reset and main's NetStats_Populate is queued to run later.
if (_wm.equals(BA.NumberToString(4))==anywheresoftware.b4a.keywords.Common.False && _op.equals(_status)==anywheresoftware.b4a.keywords.Common.False && _network_status!=0) { 
_network_status = (int) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,main.getObject(),"NetStats_Populate",this);
 };
_cs = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_status);
_op = _status;
// older firmware sends fewer fields
switch (BA.switchObjectToInt(_cs.length,(int) (0),(int) (1),(int) (2),(int) (3))) {
// Fewer fields leave the remaining operator fields at their previous values, except that no fields
// at all resets them all to "?".
case 0: {
_op_mcc = "?";
_op_mnc = "?";
_op_longname = "?";
_mccmnc = "?";
_op_selection_method = "?";
_op_conntype = "?";
 break; }
case 1: {
_op_longname = _cs[(int) (0)];
 break; }
case 2: {
_op_longname = _cs[(int) (0)];
_mccmnc = _cs[(int) (1)];
 break; }
case 3: {
_op_longname = _cs[(int) (0)];
_mccmnc = _cs[(int) (1)];
_op_selection_method = _cs[(int) (2)];
 break; }
default: {
_op_longname = _cs[(int) (0)];
_mccmnc = _cs[(int) (1)];
_op_selection_method = _cs[(int) (2)];
_op_conntype = _cs[(int) (3)];
 break; }
}
;
// A code of five or more characters is split after the third character. "Name,12345,AUTO,7" gives
// MCC "123", MNC "45", selection method AUTO and connection type "7".
if (_cs.length>=2 && _cs[(int) (1)].length()>=5) { 
_op_mcc = _cs[(int) (1)].substring((int) (0),(int) (3));
_op_mnc = _cs[(int) (1)].substring((int) (3),_cs[(int) (1)].length());
 };
 break; }
case 5: {
_sq = _status;
 break; }
case 6: {
// Everything from "ToDay" onward is cut off, so "ABCToDay..." stores "ABC".
if (_status.contains("ToDay")==anywheresoftware.b4a.keywords.Common.False) { 
_sim = _status;}
else {
_sim = _status.substring((int) (0),(int)(Double.parseDouble(BA.NumberToString(_status.indexOf("ToDay")))));};
 break; }
case 7: {
_sn = _status;
 break; }
case 8: {
_nn = _status;
 break; }
case 9: {
_nm = _status;
 break; }
case 10: {
_d = _status;
 break; }
case 11: {
this._v = _status;
 break; }
case 12: {
_cfg = _status;
// the DO1 function value decides whether writes are retained
_t = BA.NumberToString(cnv_helper._offset_do1_function+Double.parseDouble(cnv_helper._offset_base));
_cs = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_status);
if (_cs.length==0) { 
return anywheresoftware.b4a.keywords.Common.True;};
_fnd = anywheresoftware.b4a.keywords.Common.False;
{
final int step92 = 1;
final int limit92 = (int) (_cs.length-1);
final int step93 = 1;
final int limit93 = limit92;
for (_i = (int) (0) ; (step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit93); _i = ((int)(0 + _i + step92)) ) {
_pair = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cs[_i]);
if (_pair.length==2 && _pair[(int) (0)].equals(_t)) { 
// Function "0" turns retain on, and "1" or "2" turn it off. Other values leave the flag unchanged
// but still count as found. When several entries match, the last one wins.
switch (BA.switchObjectToInt(_pair[(int) (1)],BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2))) {
case 0: {
_retainwrite = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_retainwrite = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
_retainwrite = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
_fnd = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// no DO1 entry in the configuration: writes are retained
if (_fnd==anywheresoftware.b4a.keywords.Common.False) { 
_retainwrite = anywheresoftware.b4a.keywords.Common.True;
 };
_devourconf(_cfg);
 break; }
case 13: {
_scfg = _status;
// Digesting happens before the flag is set, so this SCFG's connection values are applied; any
// later SCFG or CFG cannot change them.
_devourconf(_status);
_already_digested_scfg = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 14: {
_model = (_status.trim());
 break; }
case 15: {
_op_list = _status;
// Any new operator list resets a non-zero status and queues a repopulation, even when the text is
// unchanged.
if (_network_status!=0) { 
_network_status = (int) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,main.getObject(),"NetStats_Populate",this);
 };
 break; }
case 16: {
_op_used = _status;
 break; }
case 17: {
// "0" only clears the list. Any other text replaces the list with its "|"-separated pieces.
if ((_status).equals("0")) { 
_pr.Initialize();
 }else {
_pr.Initialize();
_prs = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_status);
{
final int step123 = 1;
final int limit123 = (int) (_prs.length-1);
final int step124 = 1;
final int limit124 = limit123;
for (_i = (int) (0) ; (step123 > 0 && _i <= limit123) || (step123 < 0 && _i >= limit124); _i = ((int)(0 + _i + step123)) ) {
_pr.Add((Object)(_prs[_i]));
 }
};
 };
 break; }
case 18: {
_pwd = _status;
 break; }
case 19: {
_pwdc = _status;
 break; }
default: {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Returns the text between each "(" and the next ")". A new "(" restarts the capture and a ")"
 * with no open "(" is ignored. "(a,b)(c)" gives ["a,b","c"] and "(a(b)" gives ["b"].
 */
public anywheresoftware.b4a.objects.collections.List  _splitops(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _toret = null;
boolean _haveifound = false;
int _i = 0;
int _firstparpos = 0;
_toret = new anywheresoftware.b4a.objects.collections.List();
_toret.Initialize();
_haveifound = anywheresoftware.b4a.keywords.Common.False;
_firstparpos = 0;
{
final int step5 = 1;
final int limit5 = (int) (_s.length()-1);
final int step7 = 1;
final int limit7 = limit5;
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit7); _i = ((int)(0 + _i + step5)) ) {
if (_s.charAt(_i)==BA.ObjectToChar("(")) { 
_firstparpos = _i;
_haveifound = anywheresoftware.b4a.keywords.Common.True;};
if (_s.charAt(_i)==BA.ObjectToChar(")")) { 
if (_haveifound) { 
_toret.Add((Object)(_s.substring((int)(_firstparpos+1),_i)));};
_haveifound = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return _toret;
}
/**
 * Dispatches nothing itself: it records the sender and always reports the sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty body; the wait in ResumableSub_SetSlaveVar listens for an event of this name.
 */
public void _deletingwritetopics() throws Exception {
}
/**
 * One network operator as built by _getnetworkstats. ERRORED marks parse failures, which are
 * dropped; USED means the operator appeared in the used list; ISACTIVE marks the current operator.
 */
public static class _serviceprovider{
public boolean IsInitialized;
public String LONGNAME;
public String SHORTNAME;
public String MCC;
public String MNC;
public boolean ISACTIVE;
public int SIGNALSTRENGHT;
public int SIGNAL2;
public int NETWORKTYPE;
public boolean USED;
public int NCONNECTIONS;
public boolean ERRORED;
/**
 * Defaults only: _getnetworkstats sets SIGNALSTRENGHT to -1 for candidates and fills the signal
 * fields from used entries.
 */
public void Initialize() {
IsInitialized = true;
LONGNAME = "";
SHORTNAME = "";
MCC = "";
MNC = "";
ISACTIVE = false;
SIGNALSTRENGHT = 0;
SIGNAL2 = 0;
NETWORKTYPE = 0;
USED = false;
NCONNECTIONS = 0;
ERRORED = false;
}
@Override
 public String toString() {
  // Formats every field through BA.TypeToString, as used when records are logged.
  return BA.TypeToString(this, false);
}}
/**
 * One slave unit. The string SLAVE_ID is the lookup key, S is the status that _getslavestatus
 * returns, R is the text that cnv_helper turns into parameter and word totals, and SLVMOD picks
 * the name and image.
 */
public static class _slave{
public boolean IsInitialized;
public String SLAVE_ID;
public String CNV_ID;
public String SLVMOD;
public String SLVDSC;
public String S;
public int PublishMinDelay;
public int BOOTCOMDELAY;
public boolean RETAINWRITE;
public String R;
/**
 * Every field starts empty, zero or false; _addslave then sets the ids.
 */
public void Initialize() {
IsInitialized = true;
SLAVE_ID = "";
CNV_ID = "";
SLVMOD = "";
SLVDSC = "";
S = "";
PublishMinDelay = 0;
BOOTCOMDELAY = 0;
RETAINWRITE = false;
R = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
