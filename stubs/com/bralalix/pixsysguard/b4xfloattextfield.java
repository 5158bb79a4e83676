// Replacement for the B4X library class that B4A compiles into the app's package as b4xfloattextfield
// (outside code): a text field whose hint sits in the field while it is empty and floats small above
// the text once it holds some.
package com.bralalix.pixsysguard;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralalix.pixsysguard.b4xfloattextfield");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _hinttext = "";
public anywheresoftware.b4a.objects.EditTextWrapper _mtextfield = null;
public anywheresoftware.b4a.objects.LabelWrapper _hintlabel = null;
public String  _class_globals() throws Exception{
_hinttext = "";
_mtextfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_hintlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// The callback and event name are ignored, so no events are raised, unlike B4XFloatTextField.
innerInitialize(_ba);
return "";
}
// The designer's label gives the hint and the text size; the base panel holds the field and the hint.
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ViewGroup base = (ViewGroup) _base;
base.setTag(this);
_hinttext = _lbl.getText();
_mtextfield.setObject(new android.widget.EditText(base.getContext()));
_mtextfield.setTextSize(_lbl.getTextSize());
_hintlabel.setObject(new android.widget.TextView(base.getContext()));
base.addView(_mtextfield.getObject(), new FrameLayout.LayoutParams(-1, -1));
base.addView(_hintlabel.getObject(), new FrameLayout.LayoutParams(-1, -1));
_update();
return "";
}
public String  _gettext() throws Exception{
return _mtextfield.getText();
}
/**
 * The hint stays as it is until _update runs, unlike B4XFloatTextField, which moves it as the text
 * changes.
 */
public String  _settext(String _value) throws Exception{
_mtextfield.setText(_value);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _gettextfield() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tf = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tf.setObject(_mtextfield.getObject());
return _tf;
}
// Shows _hinttext: in the field at the field's text size while the field is empty, else small at its top.
public String  _update() throws Exception{
boolean _empty = _mtextfield.getText().length() == 0;
_hintlabel.setText(_hinttext);
_hintlabel.setTextSize(_empty ? _mtextfield.getTextSize() : _mtextfield.getTextSize() * 0.6f);
_hintlabel.getObject().setGravity(_empty ? Gravity.CENTER_VERTICAL : Gravity.TOP);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
