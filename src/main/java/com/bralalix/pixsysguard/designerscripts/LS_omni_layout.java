/*
 * Scales all views at a 0.30 rate, then stretches the lblomnititle label and the pnlomni panel
 * across the full parent width from the left edge. Their tops and heights keep the scaled designer
 * values.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_omni_layout {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues newValue, java.util.Map oldValue, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.30));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lblomnititle").vw.setLeft(((int)(0d)));
views.get("lblomnititle").vw.setWidth(((int)(width*1.0d-0.0d)));
views.get("pnlomni").vw.setLeft(((int)(0d)));
views.get("pnlomni").vw.setWidth(((int)(width*1.0d-0.0d)));
}
}
