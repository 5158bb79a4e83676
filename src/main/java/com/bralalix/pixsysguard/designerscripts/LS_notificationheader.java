/*
 * Lays out a notification header row after scaling all views. The sidebar is sized to 10% of the
 * width, with lbllinerup centred in it and lbllinerright filling from that label to the sidebar's
 * right edge. Then the id label, image and source label run left to right across a full-width
 * pnlnotif. pnlnotifnew sits at the sidebar's right edge, holding a button inset by one Scale
 * unit, with a counter label beside it.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationheader {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues newValue, java.util.Map oldValue, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.30));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlnotif_sidebar").vw.setLeft(((int)(0.0d)));
views.get("pnlnotif_sidebar").vw.setWidth(((int)(0.1d*width-0.0d)));
views.get("lbllinerup").vw.setLeft(((int)(views.get("pnlnotif_sidebar").vw.getWidth()/(double)2-views.get("lbllinerup").vw.getWidth()/2)));
views.get("lbllinerright").vw.setLeft(((int)(views.get("lbllinerup").vw.getLeft()+views.get("lbllinerup").vw.getWidth())));
// The width is the sidebar width minus the right edge of lbllinerup. A 100-pixel sidebar with the
// label at left 47 and width 7 gives 46.
views.get("lbllinerright").vw.setWidth(((int)(views.get("pnlnotif_sidebar").vw.getWidth()-(views.get("lbllinerup").vw.getLeft()+views.get("lbllinerup").vw.getWidth()))));
views.get("pnlnotif").vw.setLeft(((int)(0d)));
views.get("pnlnotif").vw.setWidth(((int)(width*1.0d-0.0d)));
// Centring a full-width panel gives left 0. With an odd width such as 1081, 540.5 - 540 truncates
// to 0.
views.get("pnlnotif").vw.setLeft(((int)(width*0.5d-views.get("pnlnotif").vw.getWidth()/2)));
views.get("lbllinerheader").vw.setLeft(((int)(views.get("lbllinerup").vw.getLeft())));
views.get("lblidheader").vw.setLeft(((int)(0d)));
views.get("lblidheader").vw.setWidth(((int)(0.1d*width-0.0d)));
views.get("imgwnotif_image").vw.setLeft(((int)(views.get("lblidheader").vw.getLeft()+views.get("lblidheader").vw.getWidth()+5.0d*Scale)));
views.get("lblnotif_source").vw.setLeft(((int)(views.get("imgwnotif_image").vw.getLeft()+views.get("imgwnotif_image").vw.getWidth())));
// The source label fills from the image's right edge to 2*Scale short of the width of pnlnotif.
views.get("lblnotif_source").vw.setWidth(((int)(views.get("pnlnotif").vw.getWidth()-2.0d*Scale-(views.get("imgwnotif_image").vw.getLeft()+views.get("imgwnotif_image").vw.getWidth()))));
views.get("pnlnotifnew").vw.setLeft(((int)(views.get("pnlnotif_sidebar").vw.getLeft()+views.get("pnlnotif_sidebar").vw.getWidth())));
views.get("btnnotifnew").vw.setLeft(((int)(1.0d*Scale)));
// pnlnotifnew keeps its scaled designer size, and the button is inset by 1*Scale on every side. A
// 60-pixel panel at Scale 2 gives a 56-pixel button.
views.get("btnnotifnew").vw.setWidth(((int)(views.get("pnlnotifnew").vw.getWidth()-1.0d*Scale-1.0d*Scale)));
views.get("btnnotifnew").vw.setTop(((int)(1.0d*Scale)));
views.get("btnnotifnew").vw.setHeight(((int)(views.get("pnlnotifnew").vw.getHeight()-1.0d*Scale-1.0d*Scale)));
views.get("lblnotifcounter").vw.setLeft(((int)(views.get("pnlnotifnew").vw.getLeft()+views.get("pnlnotifnew").vw.getWidth())));
}
}
