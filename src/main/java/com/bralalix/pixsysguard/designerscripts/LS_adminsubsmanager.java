/*
 * Lays out the admin-subscriptions screen in B4A. Every view in _vw is first auto-scaled at rate
 * 0.3. The list is then stretched to full width and sized vertically from the title's bottom to
 * 40*_scale above the delete-all button, so the title and button must already be in place.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_adminsubsmanager {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
_vw.get("lvadminsubs").vw.setLeft((int)(0));
_vw.get("lvadminsubs").vw.setWidth((int)((100d/100*_width)-(0)));
// list fills the space between the title and the delete-all button
_vw.get("lvadminsubs").vw.setTop((int)(_vw.get("lbladminsubs_title").vw.getTop()+_vw.get("lbladminsubs_title").vw.getHeight()));
// Example: a title with top 100 and height 60, a button with top 900 and _scale 2 give the list
// top 160 and height 900-80-160 = 660.
_vw.get("lvadminsubs").vw.setHeight((int)((_vw.get("btnadminsubs_deleteall").vw.getTop()-40d*_scale)-(_vw.get("lbladminsubs_title").vw.getTop()+_vw.get("lbladminsubs_title").vw.getHeight())));
}
}
