/*
 * Lays out the trigger, comparison-type and hysteresis sections in the same way. Each panel takes
 * 90% of the width and is centred, its label is centred on the screen, and its help button's right
 * edge sits at 90% of the width.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationopt_variable_layout {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlnotificationopt_variable_trigger").vw.setWidth((int)(width*0.9));
// Reads the width set on the line before, so the two must stay in this order; width 1000 gives
// left 50.
views.get("pnlnotificationopt_variable_trigger").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_variable_trigger").vw.getWidth()/2));
views.get("lblnotificationopt_variable_trigger").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_variable_trigger").vw.getWidth()/2));
// Left is 0.9*width minus the button's own width: width 1000 and a 60-wide button give 840.
views.get("btnnotificationopt_variable_trigger_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_variable_trigger_help").vw.getWidth()));
views.get("pnlnotificationopt_variable_comparisontype").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_variable_comparisontype").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_variable_comparisontype").vw.getWidth()/2));
views.get("lblnotificationopt_variable_comparisontype").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_variable_comparisontype").vw.getWidth()/2));
views.get("btnnotificationopt_variable_comparisontype_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_variable_comparisontype_help").vw.getWidth()));
views.get("pnlnotificationopt_variable_hysteresis").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_variable_hysteresis").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_variable_hysteresis").vw.getWidth()/2));
views.get("lblnotificationopt_variable_hysteresis").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_variable_hysteresis").vw.getWidth()/2));
views.get("btnnotificationopt_variable_hysteresis_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_variable_hysteresis_help").vw.getWidth()));
}
}
