/*
 * Gives the type, channel and icon panels 90% of the width each and centres them with their
 * labels. The channel and icon help buttons have their right edges at 90% of the width.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationopt_general_layout {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlnotificationopt_type").vw.setWidth((int)(width*0.9));
// Centring reads the width just set: width 1000 gives a 900 panel with left 500 - 450 = 50.
views.get("pnlnotificationopt_type").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_type").vw.getWidth()/2));
views.get("lblnotificationopt_type").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_type").vw.getWidth()/2));
views.get("pnlnotificationopt_chan").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_chan").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_chan").vw.getWidth()/2));
views.get("lblnotificationopt_chan").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_chan").vw.getWidth()/2));
// Right edge at 0.9*width; a 60-wide button on width 1000 gets left 840.
views.get("btnnotificationopt_chan_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_chan_help").vw.getWidth()));
views.get("pnlnotificationopt_icon").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_icon").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_icon").vw.getWidth()/2));
views.get("lblnotificationopt_icon").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_icon").vw.getWidth()/2));
views.get("btnnotificationopt_icon_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_icon_help").vw.getWidth()));
}
}
