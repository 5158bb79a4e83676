/*
 * Lays out one notification row. The views are scaled at rate 0.3, then the notification panel is
 * centered vertically and spread across the width. Its label is placed to the right of its icon.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_setup_notification_prototype {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _rootPanel, anywheresoftware.b4a.keywords.LayoutValues _deviceBasedLayoutValues, java.util.Map _oldChangedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _allviewsmap, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_allviewsmap);
// center the notification panel vertically
_allviewsmap.get((Object)("pnlpanel_setup_admin_quicknotification")).vw.setTop((int) (0.50*_height-(_allviewsmap.get((Object)("pnlpanel_setup_admin_quicknotification")).vw.getHeight()/2)));
// The panel spans 5% to 95% of the width, which gives left 50 and width 900 at width 1000.
_allviewsmap.get((Object)("pnlpanel_setup_admin_quicknotification")).vw.setLeft((int) (0.05*_width));
_allviewsmap.get((Object)("pnlpanel_setup_admin_quicknotification")).vw.setWidth((int) (0.95*_width-(0.05*_width)));
// The label starts at the icon's right edge and ends at 99% of the panel width, so the panel must
// be sized first.
_allviewsmap.get((Object)("lblpanel_setup_admin_quicknotification")).vw.setLeft((int) (_allviewsmap.get((Object)("lblpanel_setup_admin_quicknotification_icon")).vw.getLeft()+_allviewsmap.get((Object)("lblpanel_setup_admin_quicknotification_icon")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_quicknotification")).vw.setWidth((int) (0.99*_allviewsmap.get((Object)("pnlpanel_setup_admin_quicknotification")).vw.getWidth()-(_allviewsmap.get((Object)("lblpanel_setup_admin_quicknotification_icon")).vw.getLeft()+_allviewsmap.get((Object)("lblpanel_setup_admin_quicknotification_icon")).vw.getWidth())));
}
}
