/*
 * Aligns the two digital-input rows after B4A scaling at rate 0.3. Each contact label and its
 * spinner share the left margin 10*_scale and a right edge at 83% of _width, so each stacked label
 * and spinner line up.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_cnvconf_di_layout {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
_vw.get("lblcnvconf_di_contactdi1").vw.setLeft((int)(10d*_scale));
// Example: _width 1080 and _scale 3 give left 30 and width (int)(896.4-30) = 866.
_vw.get("lblcnvconf_di_contactdi1").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("spncnvconf_di_contactdi1").vw.setLeft((int)(10d*_scale));
_vw.get("spncnvconf_di_contactdi1").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("lblcnvconf_di_contactdi2").vw.setLeft((int)(10d*_scale));
_vw.get("lblcnvconf_di_contactdi2").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("spncnvconf_di_contactdi2").vw.setLeft((int)(10d*_scale));
_vw.get("spncnvconf_di_contactdi2").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
}
}
