/*
 * Holds one notification definition as 36 string fields that round-trip through a single
 * pipe-delimited prototype string. _initialize splits a prototype into the fields, filling
 * defaults and adapting shorter strings, and _export joins the fields back in the same order.
 * _getclonenotifica and _collimate use that round trip to copy definitions between instances. The
 * remaining methods turn the fields into display pieces: styled CSBuilder title and body text for
 * the act and dea groups, an operator and value pair for comparisons, and a print mode taken from
 * #v# markers. _initialize must run first, because it binds the BA and resets every field through
 * class_globals.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

//Class
public class notifica extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    

    /**
     * Sub lookup table shared by all instances. The first instance to initialize fills it from its
     * own class, and later instances reuse it instead of scanning again.
     */
    private static HashMap<String, Method> htSubs;
    
    /* All parameters are saved like a string prototype, in order to
     * clone or pass the definition of a notification quickly. */
    private void innerInitialize(BA ba) throws Exception {
        // The BA is bound only once per instance, so calling _initialize a second time on the same
        // object does not create a second context.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.bralalix.pixsysguard.notifica");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Either branch runs the class_globals routine, so every field is back at its default
        // before the caller's prototype is parsed.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", notifica.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    /**
     * The copy goes through text: this instance is exported and the string is parsed into a new
     * object. The copy therefore gets the same defaults and clean-ups as any parsed prototype,
     * such as pipes removed from fields and a blank title font size becoming "14".
     */
    public notifica _getclonenotifica() throws Exception{
        String proto = _export();
        notifica copy = new notifica();
        copy._initialize(ba,proto);
        return copy;
    }
    /**
     * Copies all 36 definition fields from src by reference and then rebuilds _prototipo from the
     * new values, so the stored string matches the fields. The BA and _bc stay this instance's
     * own. Returns "" in every case.
     */
    public String _collimate(notifica src) throws Exception{
        _gen01_version = src._gen01_version;
        _gen02_type = src._gen02_type;
        _gen03_chan = src._gen03_chan;
        _gen04_icon = src._gen04_icon;
        _gen05_titletext = src._gen05_titletext;
        _act06_bodytext = src._act06_bodytext;
        _act07_titlefontsize = src._act07_titlefontsize;
        _act08_bodyfontsize = src._act08_bodyfontsize;
        _act09_titlecolor = src._act09_titlecolor;
        _act10_bodycolor = src._act10_bodycolor;
        _act11_titlestyle = src._act11_titlestyle;
        _act12_bodystyle = src._act12_bodystyle;
        _dea13_bodytext = src._dea13_bodytext;
        _dea14_titlefontsize = src._dea14_titlefontsize;
        _dea15_bodyfontsize = src._dea15_bodyfontsize;
        _dea16_titlecolor = src._dea16_titlecolor;
        _dea17_bodycolor = src._dea17_bodycolor;
        _dea18_titlestyle = src._dea18_titlestyle;
        _dea19_bodystyle = src._dea19_bodystyle;
        _prntf20_numdecimals = src._prntf20_numdecimals;
        _misc21_editorinfo = src._misc21_editorinfo;
        _prntf22_multiplier = src._prntf22_multiplier;
        _var23_operator = src._var23_operator;
        _var24_type = src._var24_type;
        _var25_slaveaddress = src._var25_slaveaddress;
        _var26_wordaddress = src._var26_wordaddress;
        _var27_mask = src._var27_mask;
        _var28_compvalue = src._var28_compvalue;
        _var29_hysteresis = src._var29_hysteresis;
        _time30_actdelay = src._time30_actdelay;
        _time31_deactdelay = src._time31_deactdelay;
        _time32_interdelay = src._time32_interdelay;
        _prntv33_type = src._prntv33_type;
        _prntv34_slaveaddress = src._prntv34_slaveaddress;
        _prntv35_wordaddress = src._prntv35_wordaddress;
        _prntv36_mask = src._prntv36_mask;
        
        _prototipo = _export();
        return "";
    }
    
    /**
     * Builds the prototype string in the field order _initialize reads, so an export parsed again
     * gives the same fields apart from stripped pipes and the parse-time defaults.
     */
    public String _export() throws Exception{
        // Must match the field count used in _initialize; the switch below maps index i to the
        // field whose name carries the number i+1.
        final int CNT_MAX = 36;
        String[] rowCnt = new String[CNT_MAX];
        // Pre-filled with empty strings so that every slot holds a string even before the switch
        // assigns it.
        Arrays.fill(rowCnt, "");
        for(int i=0;i<= CNT_MAX-1;i++){
            switch(i){
                case 0: rowCnt[i] = _gen01_version;
                break;
                case 1: rowCnt[i] = _gen02_type;
                break;
                case 2: rowCnt[i] = _gen03_chan;
                break;
                case 3: rowCnt[i] = _gen04_icon;
                break;
                case 4: rowCnt[i] = _gen05_titletext;
                break;
                case 5: rowCnt[i] = _act06_bodytext;
                break;
                case 6: rowCnt[i] = _act07_titlefontsize;
                break;
                case 7: rowCnt[i] = _act08_bodyfontsize;
                break;
                case 8: rowCnt[i] = _act09_titlecolor;
                break;
                case 9: rowCnt[i] = _act10_bodycolor;
                break;
                case 10: rowCnt[i] = _act11_titlestyle;
                break;
                case 11: rowCnt[i] = _act12_bodystyle;
                break;
                case 12: rowCnt[i] = _dea13_bodytext;
                break;
                case 13: rowCnt[i] = _dea14_titlefontsize;
                break;
                case 14: rowCnt[i] = _dea15_bodyfontsize;
                break;
                case 15: rowCnt[i] = _dea16_titlecolor;
                break;
                case 16: rowCnt[i] = _dea17_bodycolor;
                break;
                case 17: rowCnt[i] = _dea18_titlestyle;
                break;
                case 18: rowCnt[i] = _dea19_bodystyle;
                break;
                case 19: rowCnt[i] = _prntf20_numdecimals;
                break;
                case 20: rowCnt[i] = _misc21_editorinfo;
                break;
                case 21: rowCnt[i] = _prntf22_multiplier;
                break;
                case 22: rowCnt[i] = _var23_operator;
                break;
                case 23: rowCnt[i] = _var24_type;
                break;
                case 24: rowCnt[i] = _var25_slaveaddress;
                break;
                case 25: rowCnt[i] = _var26_wordaddress;
                break;
                case 26: rowCnt[i] = _var27_mask;
                break;
                case 27: rowCnt[i] = _var28_compvalue;
                break;
                case 28: rowCnt[i] = _var29_hysteresis;
                break;
                case 29: rowCnt[i] = _time30_actdelay;
                break;
                case 30: rowCnt[i] = _time31_deactdelay;
                break;
                case 31: rowCnt[i] = _time32_interdelay;
                break;
                case 32: rowCnt[i] = _prntv33_type;
                break;
                case 33: rowCnt[i] = _prntv34_slaveaddress;
                break;
                case 34: rowCnt[i] = _prntv35_wordaddress;
                break;
                case 35: rowCnt[i] = _prntv36_mask;
                break;
            }
        }
        // Fields are joined with "|" as the separator. For example, version "1", type "A" and
        // title "B|C" give "1|A|BC..." for the first three fields, because a pipe inside a field
        // would otherwise shift every later field when the string is split again.
        String buf = rowCnt[0];
        for(int i=1;i<= CNT_MAX-1;i++){
            //add a pipe separator
            //check if we have a pipe separator too that has to be removed to avoid confusion of data
            if (rowCnt[i].contains("|")){
                rowCnt[i] = rowCnt[i].replace("|", "");
            }
            buf = buf + "|" + rowCnt[i];
        }
        // Writes the full exported string to the log on every export, including exports made for
        // cloning and by _collimate.
        Common.LogImpl("097517666","Notifica export:" + buf,0);
        return buf;
    }
    
    
    
    /**
     * Parses a prototype into the fields and returns "". The special value "-1" sets only the
     * version to "-1" and leaves all other fields at their class_globals defaults.
     */
    public String _initialize(BA ba,String prototipo) throws Exception{
        innerInitialize(ba);
        //save for later
        _prototipo = prototipo.trim();
        
        // This comparison uses the argument as passed, not the trimmed copy kept in _prototipo.
        if (prototipo.equals(BA.NumberToString(-1))) {
            _gen01_version =BA.NumberToString(-1);// "-1";
            return "";
        }
        // The split uses "|" as a regex escape, since a bare pipe would mean alternation. Slots
        // that the split does not supply stay "" because of the fill below.
        String[] s = Regex.Split("\\|",prototipo);
        final int CNT_MAX = 36;
        String[] rowCnt = new String[CNT_MAX];
        Arrays.fill(rowCnt, "");
        // Copies the split pieces into the fixed 36-slot array from index 0 on, so missing
        // trailing fields keep the empty default.
        _bc.ArrayCopy(s,0,rowCnt,0,s.length);
        //manage backward compatibility (when PRINT infos were missing)
        if (s.length < 33){
            rowCnt[32] = rowCnt[23]; //type ->prntv33_type
            rowCnt[34] = rowCnt[25]; //word address -> prntv35_wordaddress
            rowCnt[33] = rowCnt[24];
            rowCnt[35] = rowCnt[26];
        }
        for(int i=0;i<= CNT_MAX-1;i++){
            switch(i){
                case 0:
                _gen01_version = rowCnt[i];
                break;
                case 1:
                _gen02_type = rowCnt[i];
                break;
                case 2:
                _gen03_chan = rowCnt[i];
                break;
                case 3:
                _gen04_icon = rowCnt[i];
                break;
                case 4:
                _gen05_titletext = rowCnt[i];
                break;
                case 5:
                _act06_bodytext = rowCnt[i];
                break;
                case 6:
                _act07_titlefontsize = rowCnt[i];
                // An empty title font size becomes "14" here, so the title formatter always has a
                // number to parse for a parsed prototype.
                if (_act07_titlefontsize.equals("")) {
                    //setting size to default
                    _act07_titlefontsize = BA.NumberToString(14);// "14";
                }
                break;
                case 7:
                _act08_bodyfontsize = rowCnt[i];
                break;
                case 8:
                _act09_titlecolor = rowCnt[i];
                break;
                case 9:
                _act10_bodycolor = rowCnt[i];
                break;
                case 10:
                _act11_titlestyle = rowCnt[i];
                break;
                case 11:
                _act12_bodystyle = rowCnt[i];
                break;
                case 12:
                _dea13_bodytext = rowCnt[i];
                break;
                case 13:
                _dea14_titlefontsize = rowCnt[i];
                break;
                case 14:
                _dea15_bodyfontsize = rowCnt[i];
                break;
                case 15:
                _dea16_titlecolor = rowCnt[i];
                break;
                case 16:
                _dea17_bodycolor = rowCnt[i];
                break;
                case 17:
                _dea18_titlestyle = rowCnt[i];
                break;
                case 18:
                _dea19_bodystyle = rowCnt[i];
                break;
                case 19:
                _prntf20_numdecimals = rowCnt[i];
                break;
                case 20:
                _misc21_editorinfo = rowCnt[i];
                break;
                case 21:
                _prntf22_multiplier = rowCnt[i];
                break;
                case 22:
                // The operator must be a number from 0 to 5, matching the codes in
                // _getvar23_textualoperator. Non-numbers and values out of range become "0"; for
                // example "7" or "abc" are both stored as "0". IsNumber is checked first, so
                // parseDouble only runs on numeric text.
                if (Common.IsNumber(rowCnt[i]) == false || Double.parseDouble(rowCnt[i]) < 0 || Double.parseDouble(rowCnt[i]) > 5) rowCnt[i] = BA.NumberToString(0);// "0";
                _var23_operator = rowCnt[i];
                
                break;
                case 23:
                _var24_type = rowCnt[i];
                break;
                case 24:
                _var25_slaveaddress = rowCnt[i];
                break;
                case 25:
                _var26_wordaddress = rowCnt[i];
                break;
                case 26:
                // A blank or whitespace-only mask is stored as "0"; any other text is kept as it
                // was given, untrimmed.
                if (rowCnt[i].trim().equals("")) {
                    _var27_mask = BA.NumberToString(0);// "0";
                }
                else{
                    _var27_mask = rowCnt[i];
                }
                
                break;
                case 27:
                _var28_compvalue = rowCnt[i];
                break;
                case 28:
                _var29_hysteresis = rowCnt[i];
                break;
                case 29:
                _time30_actdelay = rowCnt[i];
                break;
                case 30:
                _time31_deactdelay = rowCnt[i];
                break;
                case 31:
                _time32_interdelay = rowCnt[i];
                break;
                case 32:
                _prntv33_type= rowCnt[i];
                break;
                case 33:
                _prntv34_slaveaddress= rowCnt[i];
                break;
                case 34:
                _prntv35_wordaddress= rowCnt[i];
                break;
                case 35:
                // The print mask follows the same rule as the var mask: blank becomes "0".
                if (rowCnt[i].trim().equals("")) {
                    rowCnt[i] = BA.NumberToString(0);// "0";
                }
                _prntv36_mask= rowCnt[i];
                
                break;
            }
            
        }
        return "";
    }
    /**
     * Logs the current export for debugging and returns "". It changes no state.
     */
    public String _print() throws Exception{
        //LOG FOR DEBUG
        Common.LogImpl("097386498","prototipo: " + _export(),0);
        return "";
    }
    /**
     * Returns a two-element array: [0] is the operator symbol and [1] is the comparison value as
     * shown to the user. The value depends on the panel type that cnv_helper derives from map m.
     * Both slots start as "", so an enum lookup with no match leaves [1] empty.
     */
    public String[] _getcomparestring(Map m) throws Exception{
        String notifype = BA.ObjectToString(m.Get("type"));
        String[] compareStr = new String[2];
        Arrays.fill(compareStr, "");
        String cmOperat = _getvar23_textualoperator();
        String cmValue = "";
        String paneltype = BA.NumberToString(cnv_helper._getpaneltype(getActivityBA(),m));
        // Panel type 0: the stored value "0" shows as "OFF" and "1" as "ON". Any other value is
        // shown unchanged.
        if (paneltype.equals(BA.NumberToString(0))){
            //BINARY TYPE:
            if (_var28_compvalue.equals(BA.NumberToString(0))) cmValue = "OFF";
            else if (_var28_compvalue.equals(BA.NumberToString(1))) cmValue = "ON";
            else cmValue = _var28_compvalue;
        }
        else if (paneltype.equals(BA.NumberToString(2))){
            //ENUM TYPE
            //get the correct value from the edit selected
            String comboItemsList =BA.ObjectToString(m.GetDefault("options", ""));
                                                      //format: v1|v2|v3:desc3|vX:descX
            String[]_coupleChain = Regex.Split("\\|",comboItemsList);
            // Each option entry is "value:description". Entries without a colon, such as a bare
            // "v1", are skipped, and the first entry whose value equals _var28_compvalue decides
            // the result.
            if (_coupleChain.length >= 1){
                for(int idx=0;idx<= _coupleChain.length-1;idx++){
                    String[] _couple = Regex.Split(":",_coupleChain[idx]);
                    if (_couple.length >= 2){
                        if (_couple[0].equals(_var28_compvalue)){
                            //found!
                            //get color or othr
                            if (notifype.toLowerCase().endsWith("led")){
                                //color
                                cmValue = "";
                                switch (BA.switchObjectToInt(_couple[1],BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
                                    case 0: 
                                    cmValue = "[" + _couple[0] + "] BLACK led";
                                    break;
                                    case 1: 
                                    cmValue = "[" + _couple[0] + "] RED led";
                                    break;
                                    case 2: 
                                    cmValue = "[" + _couple[0] + "] GREEN led";
                                    break;
                                    case 3: 
                                    cmValue = "[" + _couple[0] + "] BLUE led";
                                    break;
                                    default: 
                                    cmValue = _couple[1];
                                    break;
                                }
                                // Leaves the for loop after the first match, so later entries with
                                // the same value are ignored.
                                break;
                            }
                            else{
                                //other use
                                cmValue = _couple[1];
                                break;
                            }
                            
                            
                            
                        }
                    }
                }
            }
            else{
                //error just show orig value
                cmValue = _var28_compvalue;
            }
            
            
        }
        else{
            //simple number
            //get the decimals directive and process
            String partedecs = BA.ObjectToString(m.GetDefault("decimals", 0));
            // The map's decimals entry, 0 when absent, is parsed as a double and truncated to int.
            // For example, "2.0" gives 2, which is passed with the raw compare value to
            // util._setdecimals.
            String strDec = util._setdecimals(getActivityBA(),_var28_compvalue,(int)(double)Double.parseDouble(partedecs));
            cmValue = strDec;
            
        }
        compareStr[0] = cmOperat;
        compareStr[1] = cmValue;
        return compareStr;
    }
    /**
     * Maps the operator code 0 to 5 to its symbol, with code 1 shown as the not-equal sign. Any
     * other text, including an empty operator, gives "???".
     */
    public String _getvar23_textualoperator() throws Exception{
        String cmOperat = "";
        switch (BA.switchObjectToInt(_var23_operator,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5))) {
            case 0: //"0 = equal
            cmOperat = "=";
            break;
            case 1: //"1 -> not equal 
            cmOperat = "\u2260";
            break;
            case 2: //"2 -> greater than 
            cmOperat= ">";
            break;
            case 3: //"3 -> greater than or equal
            cmOperat = ">=";
            break;
            case 4: //"4 -> less than 
            cmOperat = "<";
            break;
            case 5: //"5 -> less than or equal
            cmOperat = "<=";
            break;
            default: 
            cmOperat = "???";
            break;
        }
        return cmOperat;
    }
    /**
     * Returns the act body text styled with the act body colour, font size and style. An empty
     * body gives an empty builder, so the colour and size fields are only parsed when there is
     * text.
     */
    public CSBuilder _getformattedtext_bodyact() throws Exception{
        CSBuilder cb_bodyact = new CSBuilder();
        String bodyTxt = _act06_bodytext;
        if (bodyTxt.equals("")){
            cb_bodyact.Initialize();
            cb_bodyact.Append(BA.ObjectToCharSequence(""));
            cb_bodyact.PopAll();
        }
        else{
            // The 8-bit colour code is parsed as a double and narrowed to a Java byte, so codes
            // above 127 arrive as negative bytes; for example, 200 becomes -56. util then expands
            // it to RGB and packs it into an Android colour int.
            int[] rgbs = util._color_8bittorgb(getActivityBA(),(byte)(Double.parseDouble(_act10_bodycolor)));
            int clrTxt = util._color_rgbtoaint(getActivityBA(),rgbs[0],rgbs[1],rgbs[2]);
            // Only style code "3" turns bold on; every other style value gives plain text.
            boolean tbold = _act12_bodystyle.equals(BA.NumberToString(3));
            // The font size string is parsed as a double and truncated, so "14.7" gives size 14.
            cb_bodyact.Initialize().Color(clrTxt).Size((int)Double.parseDouble(_act08_bodyfontsize));
            if (tbold) cb_bodyact.Bold();
            cb_bodyact.Append(BA.ObjectToCharSequence(bodyTxt));
            // PopAll closes the colour, size and bold spans opened above, so the appended text is
            // the only styled span.
            cb_bodyact.PopAll();
        }
        return cb_bodyact;
    }
    /**
     * Same steps as the act body, but using the dea body text, dea colour, dea font size and dea
     * style fields.
     */
    public CSBuilder _getformattedtext_bodydea() throws Exception{
        CSBuilder cb_bodydea = new CSBuilder();
        String bodyTxt = _dea13_bodytext;
        if (bodyTxt.equals("")){
            cb_bodydea.Initialize();
            cb_bodydea.Append(BA.ObjectToCharSequence(""));
            cb_bodydea.PopAll();
        }
        else{
            int[] rgbs = util._color_8bittorgb(getActivityBA(),(byte)(Double.parseDouble(_dea17_bodycolor)));
            int clrTxt = util._color_rgbtoaint(getActivityBA(),rgbs[0],rgbs[1],rgbs[2]);
            boolean tbold = _dea19_bodystyle.equals(BA.NumberToString(3));
            cb_bodydea.Initialize().Color(clrTxt).Size((int)(double)Double.parseDouble(_dea15_bodyfontsize));
            if (tbold) cb_bodydea.Bold();
            cb_bodydea.Append(BA.ObjectToCharSequence(bodyTxt));
            cb_bodydea.PopAll();
        }
        return cb_bodydea;
    }
    /**
     * Builds the title with the act colour, size and style. The title text is shared with the dea
     * version; only the styling differs.
     */
    public CSBuilder _getformattedtext_titleact() throws Exception{
        CSBuilder cb_titleact = new CSBuilder();
        String txt = _gen05_titletext;
        if (txt.equals("")){
            cb_titleact.Initialize();
            cb_titleact.Append(BA.ObjectToCharSequence(""));
            cb_titleact.PopAll();
        }
        else{
            int[] rgbs = util._color_8bittorgb(getActivityBA(),(byte)(Double.parseDouble(_act09_titlecolor)));
            int clrTxt = util._color_rgbtoaint(getActivityBA(),rgbs[0],rgbs[1],rgbs[2]);
            boolean tbold = _act11_titlestyle.equals(BA.NumberToString(3));
            cb_titleact.Initialize().Color(clrTxt).Size((int)(double)Double.parseDouble(_act07_titlefontsize));
            if (tbold) cb_titleact.Bold();
            cb_titleact.Append(BA.ObjectToCharSequence(txt));
            cb_titleact.PopAll();
        }
        return cb_titleact;
    }
    /**
     * Uses the same _gen05_titletext as the act title, styled with the dea colour, size and style.
     * The result is empty whenever that shared title is empty.
     */
    public CSBuilder _getformattedtext_titledea() throws Exception{
        CSBuilder cb_titledea = new CSBuilder();
        String txt = _gen05_titletext;
        if (txt.equals("")){
            cb_titledea.Initialize();
            cb_titledea.Append(BA.ObjectToCharSequence(""));
            cb_titledea.PopAll();
        }
        else{
            int[] rgbs = util._color_8bittorgb(getActivityBA(),(byte)(Double.parseDouble(_dea16_titlecolor)));
            int clrTxt = util._color_rgbtoaint(getActivityBA(),rgbs[0],rgbs[1],rgbs[2]);
            boolean tbold = _dea18_titlestyle.equals(BA.NumberToString(3));
            cb_titledea.Initialize().Color(clrTxt).Size((int)(double)Double.parseDouble(_dea14_titlefontsize));
            if (tbold) cb_titledea.Bold();
            cb_titledea.Append(BA.ObjectToCharSequence(txt));
            cb_titledea.PopAll();
        }
        return cb_titledea;
    }
    /**
     * Returns 0 when neither body contains "#v#", 1 when the marker ends a body after trimming,
     * and 2 when it sits inside the text. For example, act "Temp #v#" gives 1 and act "Temp #v# C"
     * gives 2.
     */
    public int _getvalueprintmodus() throws Exception{
        int pmode = 0;
        if (_act06_bodytext.contains("#v#")) {
            if (_act06_bodytext.trim().endsWith("#v#")){
                //print on new line
                pmode = 1;
            }
            else{
                //print Within.
                pmode = 2;
            }
        }
        // The dea body can raise 1 to 2 but never lower 2 to 1. With act "A #v# B" and dea "C
        // #v#", the act body sets 2 and the result stays 2.
        if (_dea13_bodytext.contains("#v#")) {
            if (_dea13_bodytext.trim().endsWith("#v#") && pmode != 2) //if we have had already a #v# in the body active ignore this.
            {
                //print on new line
                pmode = 1;
            }
            else{
                //print Within.
                pmode = 2;
            }
        }
        //0 none
        //1 new line
        //2 within
        return pmode;
    }
    /**
     * Returns 0 whatever the field values are.
     */
    public int _getprintoutpumode() throws Exception{
        return 0;
    }
    /**
     * Resets every definition field to "" and _prototipo to "-1", and creates the ByteConverter
     * that _initialize uses to copy the split array. Returns "".
     */
    public String  _class_globals() throws Exception{ 
        _bc = new ByteConverter();
        _prototipo = BA.NumberToString(-1);
        _gen01_version = "";
        _gen02_type = "";
        _gen03_chan = "";
        _gen04_icon = "";
        _gen05_titletext = "";
        _act06_bodytext = "";
        _act07_titlefontsize = "";
        _act08_bodyfontsize = "";
        _act09_titlecolor = "";
        _act10_bodycolor = "";
        _act11_titlestyle = "";
        _act12_bodystyle = "";
        _dea13_bodytext = "";
        _dea14_titlefontsize = "";
        _dea15_bodyfontsize = "";
        _dea16_titlecolor = "";
        _dea17_bodycolor = "";
        _dea18_titlestyle = "";
        _dea19_bodystyle = "";
        _prntf20_numdecimals = "";
        _misc21_editorinfo = "";
        _prntf22_multiplier = "";
        _var23_operator = "";
        _var24_type = "";
        _var25_slaveaddress = "";
        _var26_wordaddress = "";
        _var27_mask = "";
        _var28_compvalue = "";
        _var29_hysteresis = "";
        _time30_actdelay = "";
        _time31_deactdelay = "";
        _time32_interdelay = "";
        _prntv33_type = "";
        _prntv34_slaveaddress = "";
        _prntv35_wordaddress = "";
        _prntv36_mask = "";
        return "";
    }
    /**
     * Used only for ArrayCopy when a prototype is parsed; class_globals creates it.
     */
    public ByteConverter _bc = null;
    /**
     * Holds the trimmed string last given to _initialize, or the export rebuilt by _collimate. It
     * is "-1" right after class_globals.
     */
    public String _prototipo = "";
    /**
     * The number in each field name is the field's 1-based position in the prototype string. For
     * example, _var28_compvalue is piece 28, at index 27 in _export and _initialize.
     */
    public String _gen01_version = "";
    public String _gen02_type = "";
    public String _gen03_chan = "";
    public String _gen04_icon = "";
    public String _gen05_titletext = "";
    public String _act06_bodytext = "";
    /**
     * Becomes "14" when the parsed piece is empty; the title formatters parse it as a number.
     */
    public String _act07_titlefontsize = "";
    public String _act08_bodyfontsize = "";
    public String _act09_titlecolor = "";
    /**
     * 8-bit colour code, parsed as a double and narrowed to a byte by _getformattedtext_bodyact.
     */
    public String _act10_bodycolor = "";
    public String _act11_titlestyle = "";
    /**
     * "3" makes the act body bold; any other value leaves it plain.
     */
    public String _act12_bodystyle = "";
    public String _dea13_bodytext = "";
    public String _dea14_titlefontsize = "";
    public String _dea15_bodyfontsize = "";
    public String _dea16_titlecolor = "";
    public String _dea17_bodycolor = "";
    public String _dea18_titlestyle = "";
    public String _dea19_bodystyle = "";
    public String _prntf20_numdecimals = "";
    public String _misc21_editorinfo = "";
    public String _prntf22_multiplier = "";
    /**
     * After parsing, always one of the codes "0" to "5" or another numeric text in that range.
     * Non-numeric or out-of-range input is stored as "0".
     */
    public String _var23_operator = "";
    public String _var24_type = "";
    public String _var25_slaveaddress = "";
    public String _var26_wordaddress = "";
    /**
     * Parsing stores "0" for a blank piece.
     */
    public String _var27_mask = "";
    /**
     * Value compared against the source, shown by _getcomparestring as ON/OFF, as an option
     * description, or with decimals applied.
     */
    public String _var28_compvalue = "";
    public String _var29_hysteresis = "";
    public String _time30_actdelay = "";
    public String _time31_deactdelay = "";
    public String _time32_interdelay = "";
    /**
     * Filled from _var24_type when the prototype has fewer than 33 pieces; the next three print
     * fields fall back to the matching var fields in the same way.
     */
    public String _prntv33_type = "";
    public String _prntv34_slaveaddress = "";
    public String _prntv35_wordaddress = "";
    /**
     * Parsing stores "0" for a blank piece, as it does for _var27_mask.
     */
    public String _prntv36_mask = "";
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public cnv_helper _cnv_helper = null;
    public firebasemessaging _firebasemessaging = null;
    public util _util = null;
    public fileworks _fileworks = null;
    public modbus _modbus = null;
    public spazza _spazza = null;
    public wiz _wiz = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;

  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
      BA.senderHolder.set(sender);
      return BA.SubDelegator.SubNotFound;
    }
}
