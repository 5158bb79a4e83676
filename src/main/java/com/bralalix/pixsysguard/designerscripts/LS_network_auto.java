/*
 * Scales all views at a rate of 0.3, then widens the two network text labels to fill from the LED
 * label's right edge to the layout's right edge. scaleAll must run first so that the LED geometry
 * it reads is already scaled.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_network_auto
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map _focusindex, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

anywheresoftware.b4a.keywords.LayoutBuilder.

scaleAll(views);
views.get("lblnetworkdiscos").vw.setLeft((int) (views.get("lblnetworkled").vw.getLeft()+views.get("lblnetworkled").vw.getWidth()));
// An LED at left 10 and width 40 in a 720-wide layout gives the label left 50 and width 670.
views.get("lblnetworkdiscos").vw.setWidth((int) (width*1-views.get("lblnetworkled").vw.getLeft()-views.get("lblnetworkled").vw.getWidth()));
views.get("lblnetworklongname").vw.setLeft((int) (views.get("lblnetworkled").vw.getLeft()+views.get("lblnetworkled").vw.getWidth()));
views.get("lblnetworklongname").vw.setWidth((int) (width*1-views.get("lblnetworkled").vw.getLeft()-views.get("lblnetworkled").vw.getWidth()));
return;}
}
