/*
 * Lays out the slave settings screen. Views are scaled at rate 0.3, the title spans the full
 * width, and an image sits at the left. A delete panel fills the space to its right. Two rows of
 * caption, input and button then split the width at 2%, 50%, 85% and 99%. Each view's left comes
 * from the right edge of the view just placed, so the steps must keep their order.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_slave_settings {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _rootPanel, anywheresoftware.b4a.keywords.LayoutValues _deviceBasedLayoutValues, java.util.Map _oldChangedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _allviewsmap, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_allviewsmap);
_allviewsmap.get((Object)("lblslavesettings_title")).vw.setLeft((int) (0));
_allviewsmap.get((Object)("lblslavesettings_title")).vw.setWidth((int) (1*_width-0));
_allviewsmap.get((Object)("imgslavesettings")).vw.setLeft((int) (0.01*_width));
// the delete panel starts 10 scaled units right of the image
_allviewsmap.get((Object)("pnlslavesettingsdelete")).vw.setLeft((int) (_allviewsmap.get((Object)("imgslavesettings")).vw.getLeft()+_allviewsmap.get((Object)("imgslavesettings")).vw.getWidth()+_scale*10.0));
// The delete panel ends at 95% of the width, 10 scaled units after the image's right edge.
_allviewsmap.get((Object)("pnlslavesettingsdelete")).vw.setWidth((int) (0.95*_width-(_allviewsmap.get((Object)("imgslavesettings")).vw.getLeft()+_allviewsmap.get((Object)("imgslavesettings")).vw.getWidth()+_scale*10.0)));
// The second delete button starts 10 scaled units before the first button's right edge, so the two
// overlap. Its width runs to 98% of the panel width.
_allviewsmap.get((Object)("btnslavesettingsdelete2")).vw.setLeft((int) (_allviewsmap.get((Object)("btnslavesettingsdelete")).vw.getLeft()+_allviewsmap.get((Object)("btnslavesettingsdelete")).vw.getWidth()-_scale*10.0));
_allviewsmap.get((Object)("btnslavesettingsdelete2")).vw.setWidth((int) (0.98*_allviewsmap.get((Object)("pnlslavesettingsdelete")).vw.getWidth()-(_allviewsmap.get((Object)("btnslavesettingsdelete")).vw.getLeft()+_allviewsmap.get((Object)("btnslavesettingsdelete")).vw.getWidth()-_scale*10.0)));
// At width 1000 each row gives the caption left 20 and width 480, the input left 500 and width
// 350, and the button left 850 and width 140.
_allviewsmap.get((Object)("lblslavepubdelay")).vw.setLeft((int) (0.02*_width));
_allviewsmap.get((Object)("lblslavepubdelay")).vw.setWidth((int) (0.5*_width-0.02*_width));
_allviewsmap.get((Object)("edtslavepubdelay")).vw.setLeft((int) (_allviewsmap.get((Object)("lblslavepubdelay")).vw.getLeft()+_allviewsmap.get((Object)("lblslavepubdelay")).vw.getWidth()));
_allviewsmap.get((Object)("edtslavepubdelay")).vw.setWidth((int) (0.85*_width-(_allviewsmap.get((Object)("lblslavepubdelay")).vw.getLeft()+_allviewsmap.get((Object)("lblslavepubdelay")).vw.getWidth())));
_allviewsmap.get((Object)("btnslavepubdelay")).vw.setLeft((int) (_allviewsmap.get((Object)("edtslavepubdelay")).vw.getLeft()+_allviewsmap.get((Object)("edtslavepubdelay")).vw.getWidth()));
_allviewsmap.get((Object)("btnslavepubdelay")).vw.setWidth((int) (0.99*_width-(_allviewsmap.get((Object)("edtslavepubdelay")).vw.getLeft()+_allviewsmap.get((Object)("edtslavepubdelay")).vw.getWidth())));
// The retain-writes row uses the same column splits, with a spinner in the middle and a help
// button on the right.
_allviewsmap.get((Object)("lblslaveretainwrites")).vw.setLeft((int) (0.02*_width));
_allviewsmap.get((Object)("lblslaveretainwrites")).vw.setWidth((int) (0.5*_width-0.02*_width));
_allviewsmap.get((Object)("spnslaveretainwrites")).vw.setLeft((int) (_allviewsmap.get((Object)("lblslaveretainwrites")).vw.getLeft()+_allviewsmap.get((Object)("lblslaveretainwrites")).vw.getWidth()));
_allviewsmap.get((Object)("spnslaveretainwrites")).vw.setWidth((int) (0.85*_width-(_allviewsmap.get((Object)("lblslaveretainwrites")).vw.getLeft()+_allviewsmap.get((Object)("lblslaveretainwrites")).vw.getWidth())));
_allviewsmap.get((Object)("btnslaveretainwriteshelp")).vw.setLeft((int) (_allviewsmap.get((Object)("spnslaveretainwrites")).vw.getLeft()+_allviewsmap.get((Object)("spnslaveretainwrites")).vw.getWidth()));
_allviewsmap.get((Object)("btnslaveretainwriteshelp")).vw.setWidth((int) (0.99*_width-(_allviewsmap.get((Object)("spnslaveretainwrites")).vw.getLeft()+_allviewsmap.get((Object)("spnslaveretainwrites")).vw.getWidth())));
}
}
