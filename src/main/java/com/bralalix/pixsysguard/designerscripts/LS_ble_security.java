/*
 * Positions the views of a BLE security screen on top of B4A auto-scaling. scaleAll runs first at
 * rate 0.3. Each view's left edge and width are then set as fractions of _width, so the layout
 * follows the screen width. The right-hand buttons are placed using their own scaled width, so
 * those lines must follow scaleAll.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_ble_security {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.1);
// The header starts 5*_scale left of the screen and ends at 102% of _width; with _width 1000 and
// _scale 2 it gets left -10 and width 1030, overhanging both sides.
_vw.get("label3").vw.setLeft((int)(0d-5d*_scale));
_vw.get("label3").vw.setWidth((int)(102d/100*_width-(0d-5d*_scale)));
_vw.get("panel1").vw.setLeft((int)(2d/100*_width));
_vw.get("panel1").vw.setWidth((int)(98d/100*_width-2d/100*_width));
_vw.get("label1").vw.setLeft((int)(3d/100*_width));
_vw.get("label1").vw.setWidth((int)(97d/100*_width-3d/100*_width));
_vw.get("edtxble_advanced_adminpassword").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_adminpassword").vw.setWidth((int)(80d/100*_width-3d/100*_width));
// The button's right edge lands at 94% of _width: a 100-pixel button on a 1000-pixel screen gets
// left 840.
_vw.get("button1").vw.setLeft((int)(94d/100*_width-_vw.get("button1").vw.getWidth()));
_vw.get("panel2").vw.setLeft((int)(2d/100*_width));
_vw.get("panel2").vw.setWidth((int)(98d/100*_width-2d/100*_width));
// label2 is inset 1% of _width from each side of panel2, and it reads panel2's final left and
// width, so the panel2 lines must come first.
_vw.get("label2").vw.setLeft((int)(_vw.get("panel2").vw.getLeft()+1d/100*_width));
_vw.get("label2").vw.setWidth((int)((_vw.get("panel2").vw.getLeft()+_vw.get("panel2").vw.getWidth())-1d/100*_width-(_vw.get("panel2").vw.getLeft()+1d/100*_width)));
_vw.get("edtxble_advanced_configurationpassword").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_configurationpassword").vw.setWidth((int)(80d/100*_width-3d/100*_width));
_vw.get("button16").vw.setLeft((int)(94d/100*_width-_vw.get("button16").vw.getWidth()));
_vw.get("chkble_advanced_bootbleenabled").vw.setLeft((int)(3d/100*_width));
_vw.get("chkble_advanced_bootbleenabled").vw.setWidth((int)(85d/100*_width-3d/100*_width));
_vw.get("button15").vw.setLeft((int)(97d/100*_width-_vw.get("button15").vw.getWidth()));
// centre the expand panel horizontally
_vw.get("pnlble_advanced_expand").vw.setLeft((int)(50d/100*_width-_vw.get("pnlble_advanced_expand").vw.getWidth()/2));
}
}
