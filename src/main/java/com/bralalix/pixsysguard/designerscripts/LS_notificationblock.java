/*
 * Lays out one notification entry after the library scaling pass: a sidebar on the left and a
 * content panel whose inner blocks are stacked from top to bottom. Horizontal positions come from
 * per-mille fractions of width or from a scaled margin inside pnlnotif. Each block's top is the
 * previous block's top plus its height plus a scaled gap. Every step reads sizes written by
 * earlier steps, so moving a statement above the view it reads would use old values.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationblock{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwHolder, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwHolder);
vwHolder.get("pnlnotif_sidebar").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("pnlnotif_sidebar").vw.setWidth((int)((100d / 1000)*width - (((0d / 1000)*width))));

// Centers the upper liner in the sidebar with half the sidebar width minus half its own width;
// sidebar 72 and liner 10 give left 31.
vwHolder.get("lbllinerup").vw.setLeft((int)(((vwHolder.get("pnlnotif_sidebar").vw.getWidth())/(double)2) - ((vwHolder.get("lbllinerup").vw.getWidth())/2)));

vwHolder.get("lbllinerdown").vw.setLeft((int)(((vwHolder.get("pnlnotif_sidebar").vw.getWidth())/(double)2) - ((vwHolder.get("lbllinerdown").vw.getWidth())/2)));

// Bottom-aligns the lower liner with the sidebar by subtracting its height from the sidebar
// height.
vwHolder.get("lbllinerdown").vw.setTop((int)((vwHolder.get("pnlnotif_sidebar").vw.getHeight()) - (vwHolder.get("lbllinerdown").vw.getHeight())));

vwHolder.get("btnlinercenter").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("btnlinercenter").vw.setWidth((int)((100d / 1000)*width - (((0d / 1000)*width))));

// The content panel spans 100/1000 to 980/1000 of width, starting where the sidebar ends; width
// 720 gives left 72 and width 633.
vwHolder.get("pnlnotif").vw.setLeft((int)((100.0d / 1000)*width));

vwHolder.get("pnlnotif").vw.setWidth((int)((980d / 1000)*width - (((100.0d / 1000)*width))));

// inner left margin and right edge of the content inside pnlnotif
String leftMargin = anywheresoftware.b4a.BA.NumberToString(8d * scale);
// Both values are stored as strings and parsed back with Double.parseDouble at each use. rightEdge
// must follow the pnlnotif width set above; width 633 and scale 2 give margin 16 and right edge
// 617.
String rightEdge = anywheresoftware.b4a.BA.NumberToString((vwHolder.get("pnlnotif").vw.getWidth()) - (Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_icon").vw.setLeft((int)(Double.parseDouble(leftMargin)));

// The trigger panel starts 2*scale right of the icon's right edge and reaches rightEdge.
vwHolder.get("pnlnotif_trigger").vw.setLeft((int)(((vwHolder.get("pnlnotif_icon").vw.getLeft()) + (vwHolder.get("pnlnotif_icon").vw.getWidth())) + (scale * 2d)));

vwHolder.get("pnlnotif_trigger").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (((vwHolder.get("pnlnotif_icon").vw.getLeft()) + (vwHolder.get("pnlnotif_icon").vw.getWidth())) + (scale * 2d))));

vwHolder.get("lblnotif_trigger").vw.setLeft((int)(1));

// Leaves a 1-pixel inset on each side of the trigger label.
vwHolder.get("lblnotif_trigger").vw.setWidth((int)((vwHolder.get("pnlnotif_trigger").vw.getWidth()) - (1) - (1)));

vwHolder.get("lblnotif_disabledmessage").vw.setLeft((int)(((vwHolder.get("swnotif_enabled").vw.getLeft()) + (vwHolder.get("swnotif_enabled").vw.getWidth())) + (scale * 10d)));

vwHolder.get("lblnotif_disabledmessage").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (((vwHolder.get("swnotif_enabled").vw.getLeft()) + (vwHolder.get("swnotif_enabled").vw.getWidth())) + (scale * 10d))));

// Start of the vertical stack: gaps are 10*scale between groups and 2*scale between a title and
// its body.
vwHolder.get("pnlnotif_title_act").vw.setTop((int)(((vwHolder.get("pnlnotif_trigger").vw.getTop()) + (vwHolder.get("pnlnotif_trigger").vw.getHeight())) + (scale * 10d)));

vwHolder.get("pnlnotif_title_act").vw.setLeft((int)(Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_title_act").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (Double.parseDouble(leftMargin))));

vwHolder.get("lblnotif_title_act").vw.setLeft((int)(0));

vwHolder.get("lblnotif_title_act").vw.setWidth((int)((vwHolder.get("pnlnotif_title_act").vw.getWidth()) - (0)));

vwHolder.get("pnlnotif_body_act").vw.setTop((int)(((vwHolder.get("pnlnotif_title_act").vw.getTop()) + (vwHolder.get("pnlnotif_title_act").vw.getHeight())) + (scale * 2d)));

vwHolder.get("pnlnotif_body_act").vw.setLeft((int)(Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_body_act").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (Double.parseDouble(leftMargin))));

vwHolder.get("lblnotif_body_act").vw.setLeft((int)(0));

vwHolder.get("lblnotif_body_act").vw.setWidth((int)((vwHolder.get("pnlnotif_body_act").vw.getWidth()) - (0)));

vwHolder.get("pnlnotif_title_dea").vw.setTop((int)(((vwHolder.get("pnlnotif_body_act").vw.getTop()) + (vwHolder.get("pnlnotif_body_act").vw.getHeight())) + (scale * 10d)));

vwHolder.get("pnlnotif_title_dea").vw.setLeft((int)(Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_title_dea").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (Double.parseDouble(leftMargin))));

vwHolder.get("lblnotif_title_dea").vw.setLeft((int)(0));

vwHolder.get("lblnotif_title_dea").vw.setWidth((int)((vwHolder.get("pnlnotif_title_dea").vw.getWidth()) - (0)));

vwHolder.get("pnlnotif_body_dea").vw.setTop((int)(((vwHolder.get("pnlnotif_title_dea").vw.getTop()) + (vwHolder.get("pnlnotif_title_dea").vw.getHeight())) + (scale * 2d)));

vwHolder.get("pnlnotif_body_dea").vw.setLeft((int)(Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_body_dea").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (Double.parseDouble(leftMargin))));

vwHolder.get("lblnotif_body_dea").vw.setLeft((int)(0));

vwHolder.get("lblnotif_body_dea").vw.setWidth((int)((vwHolder.get("pnlnotif_body_dea").vw.getWidth()) - (0)));

vwHolder.get("pnlnotif_print").vw.setTop((int)(((vwHolder.get("pnlnotif_body_dea").vw.getTop()) + (vwHolder.get("pnlnotif_body_dea").vw.getHeight())) + (scale * 10d)));

vwHolder.get("pnlnotif_print").vw.setLeft((int)(Double.parseDouble(leftMargin)));

// This panel is 50*scale narrower than the other blocks, leaving room for the tempo button on its
// right.
vwHolder.get("pnlnotif_print").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (scale * 50d) - (Double.parseDouble(leftMargin))));

vwHolder.get("lblnotif_print").vw.setLeft((int)(0));

vwHolder.get("lblnotif_print").vw.setWidth((int)((vwHolder.get("pnlnotif_print").vw.getWidth()) - (0)));

vwHolder.get("btnnotif_tempo").vw.setLeft((int)((vwHolder.get("pnlnotif_print").vw.getLeft()) + (vwHolder.get("pnlnotif_print").vw.getWidth())));

// The tempo button runs from the print panel's right edge to 6*scale past rightEdge; right edge
// 617, scale 2 and a print panel ending at 517 give width 112.
vwHolder.get("btnnotif_tempo").vw.setWidth((int)((Double.parseDouble(rightEdge)) + ((scale * 6d)) - ((vwHolder.get("pnlnotif_print").vw.getLeft()) + (vwHolder.get("pnlnotif_print").vw.getWidth()))));

// Uses the same formula as the print panel's top, so the two line up.
vwHolder.get("btnnotif_tempo").vw.setTop((int)(((vwHolder.get("pnlnotif_body_dea").vw.getTop()) + (vwHolder.get("pnlnotif_body_dea").vw.getHeight())) + (scale * 10d)));

vwHolder.get("pnlnotif_miscellaneous").vw.setTop((int)(((vwHolder.get("pnlnotif_print").vw.getTop()) + (vwHolder.get("pnlnotif_print").vw.getHeight())) + (scale * 2d)));

vwHolder.get("pnlnotif_miscellaneous").vw.setLeft((int)(Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_miscellaneous").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (Double.parseDouble(leftMargin))));

vwHolder.get("swnotif_enabled").vw.setLeft((int)(Double.parseDouble(leftMargin)));

// The info button starts at the tempo button's right edge, so it must come after the tempo sizing.
vwHolder.get("btnnotif_info").vw.setLeft((int)((vwHolder.get("btnnotif_tempo").vw.getLeft()) + (vwHolder.get("btnnotif_tempo").vw.getWidth())));

vwHolder.get("lblnotif_disabledmessage").vw.setTop((int)((vwHolder.get("pnlnotif").vw.getTop()) + (vwHolder.get("pnlnotif").vw.getHeight()) - (vwHolder.get("lblnotif_disabledmessage").vw.getHeight())));

vwHolder.get("pnlnotif_commitundo").vw.setLeft((int)(vwHolder.get("pnlnotif").vw.getLeft()));

// The left terms cancel, leaving pnlnotif's width, so the commit/undo panel sits directly below
// pnlnotif with the same span.
vwHolder.get("pnlnotif_commitundo").vw.setWidth((int)((vwHolder.get("pnlnotif").vw.getLeft()) + (vwHolder.get("pnlnotif").vw.getWidth()) - (vwHolder.get("pnlnotif").vw.getLeft())));

vwHolder.get("pnlnotif_commitundo").vw.setTop((int)((vwHolder.get("pnlnotif").vw.getTop()) + (vwHolder.get("pnlnotif").vw.getHeight())));

vwHolder.get("btnnotif_commit").vw.setLeft((int)(0));

vwHolder.get("btnnotif_commit").vw.setWidth((int)((vwHolder.get("pnlnotif_commitundo").vw.getWidth()) - (0)));

// Centers the commit liner on the commit button, using integer halves of both widths.
vwHolder.get("lbllinercommit").vw.setLeft((int)(((vwHolder.get("btnnotif_commit").vw.getLeft()) + ((vwHolder.get("btnnotif_commit").vw.getWidth())/2)) - ((vwHolder.get("lbllinercommit").vw.getWidth())/2)));

vwHolder.get("pnlnotif_dea_toggle").vw.setTop((int)(((vwHolder.get("pnlnotif_body_act").vw.getTop()) + (vwHolder.get("pnlnotif_body_act").vw.getHeight())) + (scale * 10d)));

vwHolder.get("pnlnotif_dea_toggle").vw.setLeft((int)(Double.parseDouble(leftMargin)));

vwHolder.get("pnlnotif_dea_toggle").vw.setWidth((int)((Double.parseDouble(rightEdge)) - (Double.parseDouble(leftMargin))));

// Puts the toggle panel's bottom edge on the bottom of pnlnotif_body_dea.
vwHolder.get("pnlnotif_dea_toggle").vw.setTop((int)(((vwHolder.get("pnlnotif_body_dea").vw.getTop()) + (vwHolder.get("pnlnotif_body_dea").vw.getHeight())) - (vwHolder.get("pnlnotif_dea_toggle").vw.getHeight())));

}

}
