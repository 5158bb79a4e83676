/*
 * Centres the title and body sections of a form. Description labels get 85% of the width, panels
 * 90%, and the body edit text 90% of its panel; the plain labels are centred without resizing and
 * the help buttons end at 90% of the width.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationopt_deactivation_layout {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// For width 1000 this label becomes 850 wide, and the next line sets its left to 500 - 425 = 75.
views.get("lblnotificationopt_off_title2").vw.setWidth((int)(width*0.85));
views.get("lblnotificationopt_off_title2").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_off_title2").vw.getWidth()/2));
views.get("pnlnotificationopt_off_title").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_off_title").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_off_title").vw.getWidth()/2));
views.get("lblnotificationopt_off_title").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_off_title").vw.getWidth()/2));
views.get("btnnotificationopt_off_title_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_off_title_help").vw.getWidth()));
views.get("lblnotificationopt_off_body_descr").vw.setWidth((int)(width*0.85));
views.get("lblnotificationopt_off_body_descr").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_off_body_descr").vw.getWidth()/2));
views.get("pnlnotificationopt_off_body").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_off_body").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_off_body").vw.getWidth()/2));
// Uses the body panel's new width, so it must come after that panel is resized: width 1000 gives
// 900, then 810.
views.get("edtxnotificationopt_off_body_text").vw.setWidth((int)(0.9*views.get("pnlnotificationopt_off_body").vw.getWidth()));
views.get("lblnotificationopt_off_body").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_off_body").vw.getWidth()/2));
views.get("btnnotificationopt_off_body_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_off_body_help").vw.getWidth()));
}
}
