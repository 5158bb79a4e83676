/*
 * Sizes the timing panel to 90% of the width and centres it. Its three edit texts each get 90% of
 * the panel, and the help button ends at 90% of the width.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationopt_temporization_layout {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlnotificationopt_temporization").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_temporization").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_temporization").vw.getWidth()/2));
// Relies on the panel width set above: width 1000 gives a 900 panel, so each edit text is 810.
views.get("edtxnotificationopt_temporization_delay_activation").vw.setWidth((int)(0.9*views.get("pnlnotificationopt_temporization").vw.getWidth()));
views.get("edtxnotificationopt_temporization_delay_deactivation").vw.setWidth((int)(0.9*views.get("pnlnotificationopt_temporization").vw.getWidth()));
views.get("edtxnotificationopt_temporization_mininterdelay").vw.setWidth((int)(0.9*views.get("pnlnotificationopt_temporization").vw.getWidth()));
views.get("btnnotificationopt_temporization_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_temporization_help").vw.getWidth()));
}
}
