/*
 * Centres the print panel at 90% of the width with its label and right-aligned help button, then
 * stretches the description label.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationopt_print_layout {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlnotificationopt_print").vw.setWidth((int)(width*0.9));
views.get("pnlnotificationopt_print").vw.setLeft((int)(0.5*width-views.get("pnlnotificationopt_print").vw.getWidth()/2));
views.get("lblnotificationopt_print").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_print").vw.getWidth()/2));
views.get("btnnotificationopt_print_help").vw.setLeft((int)(0.9*width-views.get("btnnotificationopt_print_help").vw.getWidth()));
views.get("lblnotificationopt_print_descr").vw.setLeft((int)(0.5*width-views.get("lblnotificationopt_print_descr").vw.getWidth()/2));
// This later left is the one that holds; with the width below, the label spans 2% to 89% of the
// width.
views.get("lblnotificationopt_print_descr").vw.setLeft((int)(0.02*width));
views.get("lblnotificationopt_print_descr").vw.setWidth((int)(0.89*width-0.02*width));
}
}
