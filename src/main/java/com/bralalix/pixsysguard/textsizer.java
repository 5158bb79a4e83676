/*
 * Fits a view's text size to its box by trial and error. _settextsize picks limits from the view's
 * kind and size and stores them in the shared _height and _width fields. It then calls the button
 * or label sizer, which grows the size from 6 in steps of 1 until a measurement overflows. Heights
 * come from StringUtils measured on the view itself, and widths from a canvas over a tiny bitmap
 * made in _initialize, so _initialize must run before any sizing call.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class textsizer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table filled by reflection on the first initialization and shared by every instance of
     * this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA once per instance and the sub table once per class, then always runs
     * class_globals: by reflection in shell mode, otherwise as a raised event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralalix.pixsysguard.textsizer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", textsizer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public CanvasWrapper.BitmapWrapper _bmp = null;
    public CanvasWrapper _cvs = null;
    public StringUtils _stu = null;
    /**
     * Trial text size during a sizing loop; after a loop it still holds the last size tried, not
     * the size finally set.
     */
    public float _dt = 0f;
    /**
     * Last measured text height, with _w holding the last measured width; both are rewritten at
     * each trial size.
     */
    public int _h = 0;
    /**
     * Height limit the sizers test against, with _width as the width limit; only _settextsize sets
     * them, so a sizer called on its own uses whatever the previous call left.
     */
    public int _height = 0;
    public int _w = 0;
    public int _width = 0;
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
_bmp = new CanvasWrapper.BitmapWrapper();
_cvs = new CanvasWrapper();
_stu = new StringUtils();
_dt = 0f;
_h = 0;
_height = 0;
_w = 0;
_width = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The 2×2 bitmap only backs the canvas, which the sizers use just for MeasureStringWidth.
_bmp.InitializeMutable((int) (2),(int) (2));
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}
/**
 * Grows the button text from 6 until the sample string _max no longer fits; _height and _width
 * must already be set.
 */
public String  _setbuttontextsize(anywheresoftware.b4a.objects.ButtonWrapper _b,String _max,float _maxts) throws Exception{
_b.setTextSize((float) (6));
_dt = _b.getTextSize();
_h = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),(CharSequence)(BA.ObjectToCharSequence(_max)));
_w = (int) (_cvs.MeasureStringWidth(_max,(android.graphics.Typeface)(_b.getTypeface()),_dt));
// If the text at size 6 is already taller than _height, the loop never runs and the size stays 6.
while (_h<=_height) {
_dt = (float) (_dt+1);
_b.setTextSize(_dt);
_h = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),(CharSequence)(BA.ObjectToCharSequence(_max)));
_w = (int) (_cvs.MeasureStringWidth(_max,(android.graphics.Typeface)(_b.getTypeface()),_dt));
// On the first size where the width reaches _width or the height passes _height, the size steps
// back by two. Example: with _height 40, if size 20 measures 42 high, the button ends at 18.
if (_w>=_width || _h>_height) { 
_b.setTextSize((float) (_dt-2));
if (true) break;
 };
 }
;
// A positive _maxts caps the fitted size; zero or a negative value leaves it unchanged.
if (_maxts>0 && _b.getTextSize()>_maxts) { 
_b.setTextSize(_maxts);
 };
return "";
}
/**
 * Runs the same growth loop as the button sizer but backs off by one size only, and tests width
 * only when _singleline is true, so a multi-line label is bounded by height alone.
 */
public String  _setlabeltextsize(anywheresoftware.b4a.objects.LabelWrapper _b,String _max,boolean _singleline,float _maxts) throws Exception{
String[] _s = null;
String _longest = "";
int _m = 0;
int _i = 0;
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_max);
_longest = _max;
// the width check uses only the longest line of a multi-line text
if (_s.length>1) { 
_m = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (_s.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Length is counted in characters, not measured width, and the strict comparison keeps the first
// of equally long lines; "ab\ncde\nfg" gives "cde".
if (_m<_s[_i].length()) { 
_longest = _s[_i];
_m = _s[_i].length();
 };
 }
};
 };
_b.setTextSize((float) (6));
_dt = _b.getTextSize();
_h = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),(CharSequence)(BA.ObjectToCharSequence(_max)));
// This first width uses the whole text, but the loop replaces it before any check reads it.
_w = (int) (_cvs.MeasureStringWidth(_max,(android.graphics.Typeface)(_b.getTypeface()),_dt));
while (_h<=_height) {
_dt = (float) (_dt+1);
_b.setTextSize(_dt);
_h = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),(CharSequence)(BA.ObjectToCharSequence(_max)));
_w = (int) (_cvs.MeasureStringWidth(_longest,(android.graphics.Typeface)(_b.getTypeface()),_dt));
// Example: single line with _width 100; if size 15 measures 104 wide, the label ends at 14.
if ((_singleline && _w>_width) || _h>_height) { 
_b.setTextSize((float) (_dt-1));
if (true) break;
 };
 }
;
if (_maxts>0 && _b.getTextSize()>_maxts) { 
_b.setTextSize(_maxts);
 };
return "";
}
/**
 * Calls TextView.setSingleLine on the underlying view through JavaObject reflection.
 */
public String  _setsingleline(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,boolean _singleline) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_vw.getObject()));
_jo.RunMethod("setSingleLine",new Object[]{(Object)(_singleline)});
return "";
}
/**
 * Returns early for an uninitialized view. _maxw scales the view height to give the height limit:
 * a height of 100 px with _maxw 0.8 gives _height 80.
 */
public String  _settextsize(anywheresoftware.b4a.objects.B4XViewWrapper _v,String _max,float _maxw,boolean _singleline,float _maxts) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.objects.LabelWrapper _b = null;
anywheresoftware.b4a.objects.ButtonWrapper _bb = null;
b4xfloattextfield _stf = null;
anywheresoftware.b4a.objects.B4XViewWrapper _stv = null;
if (anywheresoftware.b4a.keywords.Common.Not((_v.IsInitialized()))) { 
if (true) return "";};
// CheckBox is tested before Button because an Android CheckBox is itself a Button; the other order
// would send check boxes to the button sizer.
if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_vw, (android.view.View)(_v.getObject()));
_setsingleline(_vw,_singleline);
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_b, (android.widget.TextView)(_v.getObject()));
_height = (int) (_b.getHeight()*_maxw);
// Check box and label limits: the _maxw share of the height, and the width less a 5 dip margin.
_width = (int) (_b.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_setlabeltextsize(_b,_max,_singleline,_maxts);
 }else if(_v.getObjectOrNull() instanceof android.widget.Button) { 
// Buttons narrower than 30 dip are left untouched.
if (_v.getWidth()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) { 
if (true) return "";};
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_vw, (android.view.View)(_v.getObject()));
_setsingleline(_vw,_singleline);
_bb = new anywheresoftware.b4a.objects.ButtonWrapper();
_bb = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bb, (android.widget.Button)(_v.getObject()));
// Button limits use fixed margins instead of _maxw: 14 dip off the height and 10 dip off the
// width.
_height = (int) (_bb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_width = (int) (_bb.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_setbuttontextsize(_bb,_max,_maxts);
 }else if(_v.getObjectOrNull() instanceof b4xfloattextfield) { 
// The inner text field is sized with its current text as the sample rather than _max; this branch
// sets neither _height nor _width, so the limits from the previous call apply.
_stf = (b4xfloattextfield)(_v.getObject());
_stv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_stv = _stf._gettextfield();
_setlabeltextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_stv.getObject()))),_stv.getText(),_singleline,_maxts);
_stf._update();
 }else {
// Any other view gets the label treatment, with the same 30 dip minimum width as buttons.
if (_v.getWidth()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) { 
if (true) return "";};
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_vw, (android.view.View)(_v.getObject()));
_setsingleline(_vw,_singleline);
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_b, (android.widget.TextView)(_v.getObject()));
_height = (int) (_b.getHeight()*_maxw);
_width = (int) (_b.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_setlabeltextsize(_b,_max,_singleline,_maxts);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound, so no sub is dispatched through this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
