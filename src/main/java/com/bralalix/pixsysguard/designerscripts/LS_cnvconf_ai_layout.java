/*
 * Positions the analog-input configuration views after B4A auto-scaling at rate 0.3. Each switch
 * label fills from its switch's right edge to 83% of _width. The limit, calibration and filter
 * fields span from 10*_scale to the same 83% line. The label lines read the switches' scaled left
 * and width, so they must stay after scaleAll.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_cnvconf_ai_layout {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
// labels start right after their switches
_vw.get("lblcnvconf_ai_enable").vw.setLeft((int)(_vw.get("swcnvconf_ai_enable").vw.getLeft()+_vw.get("swcnvconf_ai_enable").vw.getWidth()));
// The width is 83% of _width minus the switch's right edge; with _width 1000 and a switch at left
// 20 with width 100, that gives 830-120 = 710.
_vw.get("lblcnvconf_ai_enable").vw.setWidth((int)((83d/100*_width)-(_vw.get("swcnvconf_ai_enable").vw.getLeft()+_vw.get("swcnvconf_ai_enable").vw.getWidth())));
_vw.get("lblcnvconf_ai_overlimits").vw.setLeft((int)(_vw.get("swcnvconf_ai_overlimits").vw.getLeft()+_vw.get("swcnvconf_ai_overlimits").vw.getWidth()));
_vw.get("lblcnvconf_ai_overlimits").vw.setWidth((int)((83d/100*_width)-(_vw.get("swcnvconf_ai_overlimits").vw.getLeft()+_vw.get("swcnvconf_ai_overlimits").vw.getWidth())));
// The margin grows with _scale: at _scale 2 on a 1000-pixel screen, the fields start at 20 and are
// 810 wide.
_vw.get("edtxcnvconf_ai_liminf").vw.setLeft((int)(10d*_scale));
_vw.get("edtxcnvconf_ai_liminf").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("edtxcnvconf_ai_limsup").vw.setLeft((int)(10d*_scale));
_vw.get("edtxcnvconf_ai_limsup").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("edtxcnvconf_ai_caloffset").vw.setLeft((int)(10d*_scale));
_vw.get("edtxcnvconf_ai_caloffset").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("edtxcnvconf_ai_calgain").vw.setLeft((int)(10d*_scale));
_vw.get("edtxcnvconf_ai_calgain").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
_vw.get("edtxcnvconf_ai_filter").vw.setLeft((int)(10d*_scale));
_vw.get("edtxcnvconf_ai_filter").vw.setWidth((int)((83d/100*_width)-(10d*_scale)));
}
}
