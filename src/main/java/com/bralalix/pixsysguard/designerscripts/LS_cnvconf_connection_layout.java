/*
 * Lays out the connection configuration views. After scaling at rate 0.3, label1 spans 2% to 98%
 * of _width. The mode label fills from its switch's scaled right edge to the same 98% line.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_cnvconf_connection_layout {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
_vw.get("label1").vw.setLeft((int)(2d/100*_width));
_vw.get("label1").vw.setWidth((int)((98d/100*_width)-(2d/100*_width)));
// The label's left is the switch's left plus its width, so the label begins exactly where the
// switch ends.
_vw.get("lblcnvconf_connection_mode").vw.setLeft((int)(_vw.get("swcnvconf_connection_mode").vw.getLeft()+_vw.get("swcnvconf_connection_mode").vw.getWidth()));
_vw.get("lblcnvconf_connection_mode").vw.setWidth((int)((98d/100*_width)-(_vw.get("swcnvconf_connection_mode").vw.getLeft()+_vw.get("swcnvconf_connection_mode").vw.getWidth())));
}
}
