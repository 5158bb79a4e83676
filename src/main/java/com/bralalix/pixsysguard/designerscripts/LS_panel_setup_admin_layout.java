/*
 * Lays out the admin setup screen for the current width and height. The layout library first
 * scales every view in the map at rate 0.3, then chosen views get new left, top, width or height
 * values in pixels. Steps run top to bottom, and later ones read the left and width that earlier
 * ones just wrote. So the data source panel must be sized before the four value labels, and the
 * customize panel before the notification list. A name missing from the map makes get return null,
 * and the following .vw throws a NullPointerException.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_setup_admin_layout {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _rootPanel, anywheresoftware.b4a.keywords.LayoutValues _deviceBasedLayoutValues, java.util.Map _oldChangedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _allviewsmap, int _width, int _height, float _scale) throws Exception{
// Scaling comes first, so the values set below replace the scaled ones and are not scaled again
// here.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_allviewsmap);
_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.setLeft((int) (0.05*_width));
// The width is 90% of the screen, 900 at width 1000, and the 5% left just set is replaced by the
// centering that follows: 500 - 900/2 = 50, where getWidth()/2 is integer division.
_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.setWidth((int) (0.95*_width-(0.05*_width)));
// center the data source panel horizontally
_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.setLeft((int) (0.5*_width-(_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()/2)));
_allviewsmap.get((Object)("lblpanel_setup_admin_status")).vw.setLeft((int) (0.05*_width));
_allviewsmap.get((Object)("lblpanel_setup_admin_status")).vw.setWidth((int) (0.95*_width-(0.05*_width)));
_allviewsmap.get((Object)("lblpanel_setup_statuslabel")).vw.setLeft((int) (0));
_allviewsmap.get((Object)("lblpanel_setup_statuslabel")).vw.setWidth((int) (1*_width-0));
_allviewsmap.get((Object)("lblpanel_setup_admin_title")).vw.setTop((int) (0));
_allviewsmap.get((Object)("lblpanel_setup_admin_title")).vw.setLeft((int) (0));
_allviewsmap.get((Object)("lblpanel_setup_admin_title")).vw.setWidth((int) (1*_width-0));
// label1 to label4 each start at 1% of the width and are 19% wide, so at width 1000 they get left
// 10, width 190 and a right edge of 200.
_allviewsmap.get((Object)("label1")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label1")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("label2")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label2")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("label3")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label3")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("label4")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label4")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("lblpanel_setup_datasource")).vw.setLeft((int) (0));
_allviewsmap.get((Object)("lblpanel_setup_datasource")).vw.setWidth((int) (1*_width-0));
// Each value label starts at its caption's right edge and ends at 98% of the data source panel's
// width, so at width 1000 it gets left 200 and width 0.98*900 - 200 = 682.
_allviewsmap.get((Object)("lblpanel_setup_admin_cnv")).vw.setLeft((int) (_allviewsmap.get((Object)("label1")).vw.getLeft()+_allviewsmap.get((Object)("label1")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_cnv")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label1")).vw.getLeft()+_allviewsmap.get((Object)("label1")).vw.getWidth())));
_allviewsmap.get((Object)("lblpanel_setup_admin_slave")).vw.setLeft((int) (_allviewsmap.get((Object)("label2")).vw.getLeft()+_allviewsmap.get((Object)("label2")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_slave")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label2")).vw.getLeft()+_allviewsmap.get((Object)("label2")).vw.getWidth())));
_allviewsmap.get((Object)("lblpanel_setup_admin_var")).vw.setLeft((int) (_allviewsmap.get((Object)("label3")).vw.getLeft()+_allviewsmap.get((Object)("label3")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_var")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label3")).vw.getLeft()+_allviewsmap.get((Object)("label3")).vw.getWidth())));
_allviewsmap.get((Object)("lblpanel_setup_admin_word")).vw.setLeft((int) (_allviewsmap.get((Object)("label4")).vw.getLeft()+_allviewsmap.get((Object)("label4")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_word")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label4")).vw.getLeft()+_allviewsmap.get((Object)("label4")).vw.getWidth())));
_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.setLeft((int) (0.05*_width));
_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.setWidth((int) (0.95*_width-(0.05*_width)));
// The button begins at the icon's right edge, where scaleAll left the icon, and its right edge
// lands at 99% of the customize panel's width.
_allviewsmap.get((Object)("btnpanel_setup_admin_customizepanel")).vw.setLeft((int) (_allviewsmap.get((Object)("btnpanel_setup_admin_customizepanel_icon")).vw.getLeft()+_allviewsmap.get((Object)("btnpanel_setup_admin_customizepanel_icon")).vw.getWidth()));
_allviewsmap.get((Object)("btnpanel_setup_admin_customizepanel")).vw.setWidth((int) (0.99*_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.getWidth()-(_allviewsmap.get((Object)("btnpanel_setup_admin_customizepanel_icon")).vw.getLeft()+_allviewsmap.get((Object)("btnpanel_setup_admin_customizepanel_icon")).vw.getWidth())));
// the list starts 15 scaled units below the customize panel and fills the rest of the height
_allviewsmap.get((Object)("clvpanel_setup_notificationslist")).vw.setTop((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.getTop()+_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.getHeight()+_scale*15.0));
// The list's bottom lands at 98% of the height, so at height 2000 and scale 2, with the panel
// ending at 600, the top is 630 and the height is 1960 - 630 = 1330. A panel ending lower gives a
// negative height.
_allviewsmap.get((Object)("clvpanel_setup_notificationslist")).vw.setHeight((int) (0.98*_height-(_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.getTop()+_allviewsmap.get((Object)("pnlpanel_setup_admin_customizepanel")).vw.getHeight()+_scale*15.0)));
_allviewsmap.get((Object)("clvpanel_setup_notificationslist")).vw.setLeft((int) (0.00*_width));
_allviewsmap.get((Object)("clvpanel_setup_notificationslist")).vw.setWidth((int) (1*_width-0.00*_width));
}
}
