/*
 * Sizes and centres the title and body sections of a form. Each panel gets 90% of the width, its
 * edit text 90% of that panel, its label is centred, and its help button is aligned to the right.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationopt_activation_layout {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlnotificationopt_on_title").vw.setWidth((int)(width*0.9));
// Reads the panel width set just above, so it must follow it: width 1000 gives a 900 panel and an
// 810 edit text.
views.get("edtxnotificationopt_on_title_text").vw.setWidth((int)(0.9*views.get("pnlnotificationopt_on_title").vw.getWidth()));
views.get("pnlnotificationopt_on_title").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_on_title").vw.getWidth()/2));
views.get("lblnotificationopt_on_title").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_on_title").vw.getWidth()/2));
// Puts the button's right edge at 90% of the width; with width 1000 and a 60-wide button, left is
// 840.
views.get("btnnotificationopt_on_title_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_on_title_help").vw.getWidth()));
views.get("pnlnotificationopt_on_body").vw.setWidth((int)(width*0.9));
views.get("edtxnotificationopt_on_body_text").vw.setWidth((int)(0.9*views.get("pnlnotificationopt_on_body").vw.getWidth()));
views.get("pnlnotificationopt_on_body").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_on_body").vw.getWidth()/2));
views.get("lblnotificationopt_on_body").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_on_body").vw.getWidth()/2));
views.get("btnnotificationopt_on_body_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_on_body_help").vw.getWidth()));
}
}
