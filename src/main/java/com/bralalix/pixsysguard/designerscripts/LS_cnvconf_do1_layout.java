/*
 * After B4A scaling at rate 0.3, the output-function label, its spinner and the output-duration
 * field are set to one column, from 10*_scale to 83% of _width. Only left and width change, so
 * their tops come from scaleAll.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_cnvconf_do1_layout {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
_vw.get("lblcnvconf_do1_function").vw.setLeft((int)(10d*_scale));
// The width is the right edge minus the left, so the right edge stays at 83% of _width whatever
// _scale is.
_vw.get("lblcnvconf_do1_function").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("spncnvconf_do1_function").vw.setLeft((int)(10d*_scale));
_vw.get("spncnvconf_do1_function").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("edtxcnvconf_do1_outputduration").vw.setLeft((int)(10d*_scale));
_vw.get("edtxcnvconf_do1_outputduration").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
}
}
