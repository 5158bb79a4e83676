/*
 * Lays out the user setup screen. Every view is scaled at rate 0.3, the data source panel is
 * centered at 90% of the width, and the headings span the full width. Three captions with value
 * labels to their right follow. Value labels read the panel and caption geometry written just
 * before them, so the order of steps matters. A name missing from the map makes get return null
 * and .vw throws.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_setup_user_layout {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _rootPanel, anywheresoftware.b4a.keywords.LayoutValues _deviceBasedLayoutValues, java.util.Map _oldChangedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _allviewsmap, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_allviewsmap);
_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.setLeft((int) (0.05*_width));
// This width, 900 at width 1000, is what the centering below uses. It gives left 500 - 450 = 50
// and replaces the 5% left just set.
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
// Each caption starts at 1% of the width and is 19% wide, giving left 10 and width 190 at width
// 1000.
_allviewsmap.get((Object)("label1")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label1")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("label2")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label2")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("label3")).vw.setLeft((int) (0.01*_width));
_allviewsmap.get((Object)("label3")).vw.setWidth((int) (0.2*_width-0.01*_width));
_allviewsmap.get((Object)("lblpanel_setup_datasource")).vw.setLeft((int) (0));
_allviewsmap.get((Object)("lblpanel_setup_datasource")).vw.setWidth((int) (1*_width-0));
// Each value label starts at its caption's right edge, 200 at width 1000, and ends at 98% of the
// panel width: 0.98*900 - 200 = 682.
_allviewsmap.get((Object)("lblpanel_setup_admin_cnv")).vw.setLeft((int) (_allviewsmap.get((Object)("label1")).vw.getLeft()+_allviewsmap.get((Object)("label1")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_cnv")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label1")).vw.getLeft()+_allviewsmap.get((Object)("label1")).vw.getWidth())));
_allviewsmap.get((Object)("lblpanel_setup_admin_slave")).vw.setLeft((int) (_allviewsmap.get((Object)("label2")).vw.getLeft()+_allviewsmap.get((Object)("label2")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_slave")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label2")).vw.getLeft()+_allviewsmap.get((Object)("label2")).vw.getWidth())));
_allviewsmap.get((Object)("lblpanel_setup_admin_var")).vw.setLeft((int) (_allviewsmap.get((Object)("label3")).vw.getLeft()+_allviewsmap.get((Object)("label3")).vw.getWidth()));
_allviewsmap.get((Object)("lblpanel_setup_admin_var")).vw.setWidth((int) (_allviewsmap.get((Object)("pnlpanel_setup_admin_datasourceinfo")).vw.getWidth()*0.98-(_allviewsmap.get((Object)("label3")).vw.getLeft()+_allviewsmap.get((Object)("label3")).vw.getWidth())));
}
}
