/*
 * Lays out a notification editing block. It first scales every view from its designer size, then
 * places views horizontally as fractions of the parent width and stacks panels vertically. Each
 * statement reads sizes and positions written by earlier ones, so the statements must keep their
 * order. The width of pnlnotif sets the two inner margins that most rows share. The vertical chain
 * runs from the trigger row through the _act title and body, then the _dea title and body, to the
 * miscellaneous row.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notificationblockold {
/**
 * Every name used below must be a key in views, because a missing key makes get return null and
 * the .vw access throw. Each int cast truncates toward zero, so 0.1 of a 1005-pixel width gives
 * 100.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues newValue, java.util.Map oldValue, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
// Scales every view at a 0.30 rate before the placements below, which then read the scaled sizes.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.30));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlnotif_sidebar").vw.setLeft(((int)(0.0d)));
views.get("pnlnotif_sidebar").vw.setWidth(((int)(0.1d*width-0.0d)));
// Centres the label in the sidebar. The label width is halved by integer division, so a 100-pixel
// sidebar and a 7-pixel label give 50 - 3 = 47.
views.get("lbllinerup").vw.setLeft(((int)(views.get("pnlnotif_sidebar").vw.getWidth()/(double)2-views.get("lbllinerup").vw.getWidth()/2)));
views.get("lbllinerdown").vw.setLeft(((int)(views.get("pnlnotif_sidebar").vw.getWidth()/(double)2-views.get("lbllinerdown").vw.getWidth()/2)));
// Bottom-aligns the label in the sidebar, whose height keeps its scaled designer value.
views.get("lbllinerdown").vw.setTop(((int)(views.get("pnlnotif_sidebar").vw.getHeight()-views.get("lbllinerdown").vw.getHeight())));
views.get("btnlinercenter").vw.setLeft(((int)(0d)));
views.get("btnlinercenter").vw.setWidth(((int)(0.1d*width-0.0d)));
// pnlnotif spans from 10% to 98% of the width, so a width of 1000 gives left 100 and width 880.
views.get("pnlnotif").vw.setLeft(((int)(0.1d*width)));
views.get("pnlnotif").vw.setWidth(((int)(width*0.98d-0.1d*width)));
// Inner margins inside pnlnotif, kept as designer-script number strings
String _min = anywheresoftware.b4a.BA.NumberToString(8.0d*Scale);
// _max must follow the sizing of pnlnotif because it reads that width. With Scale 2 and width 880,
// _min is 16 and _max is 864, so rows placed between them are 848 wide. Both values are parsed
// back from strings at each use.
String _max = anywheresoftware.b4a.BA.NumberToString(views.get("pnlnotif").vw.getWidth()-Double.parseDouble(_min));
views.get("pnlnotif_icon").vw.setLeft(((int)(Double.parseDouble(_min))));
// The trigger starts 2*Scale right of the icon and stretches to _max. The icon keeps its scaled
// designer width.
views.get("pnlnotif_trigger").vw.setLeft(((int)(views.get("pnlnotif_icon").vw.getLeft()+views.get("pnlnotif_icon").vw.getWidth()+Scale*2.0d)));
views.get("pnlnotif_trigger").vw.setWidth(((int)(Double.parseDouble(_max)-(views.get("pnlnotif_icon").vw.getLeft()+views.get("pnlnotif_icon").vw.getWidth()+Scale*2.0d))));
views.get("lblnotif_trigger").vw.setLeft(((int)(1d)));
// Insets the label by one pixel on each side of the trigger.
views.get("lblnotif_trigger").vw.setWidth(((int)(views.get("pnlnotif_trigger").vw.getWidth()-1-1)));
views.get("lblnotif_disabledmessage").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("lblnotif_disabledmessage").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
// Each panel's top is the previous panel's bottom plus a gap: 10*Scale before each title, and
// 2*Scale before each body and the miscellaneous row. Reordering these lines would read stale
// positions.
views.get("pnlnotif_title_act").vw.setTop(((int)(views.get("pnlnotif_trigger").vw.getTop()+views.get("pnlnotif_trigger").vw.getHeight()+Scale*10.0d)));
views.get("pnlnotif_title_act").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("pnlnotif_title_act").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
views.get("lblnotif_title_act").vw.setLeft(((int)(0d)));
views.get("lblnotif_title_act").vw.setWidth(((int)(views.get("pnlnotif_title_act").vw.getWidth()-0)));
views.get("pnlnotif_body_act").vw.setTop(((int)(views.get("pnlnotif_title_act").vw.getTop()+views.get("pnlnotif_title_act").vw.getHeight()+Scale*2.0d)));
views.get("pnlnotif_body_act").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("pnlnotif_body_act").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
views.get("lblnotif_body_act").vw.setLeft(((int)(0d)));
views.get("lblnotif_body_act").vw.setWidth(((int)(views.get("pnlnotif_body_act").vw.getWidth()-0)));
views.get("pnlnotif_title_dea").vw.setTop(((int)(views.get("pnlnotif_body_act").vw.getTop()+views.get("pnlnotif_body_act").vw.getHeight()+Scale*10.0d)));
views.get("pnlnotif_title_dea").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("pnlnotif_title_dea").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
views.get("lblnotif_title_dea").vw.setLeft(((int)(0d)));
views.get("lblnotif_title_dea").vw.setWidth(((int)(views.get("pnlnotif_title_dea").vw.getWidth()-0)));
views.get("pnlnotif_body_dea").vw.setTop(((int)(views.get("pnlnotif_title_dea").vw.getTop()+views.get("pnlnotif_title_dea").vw.getHeight()+Scale*2.0d)));
views.get("pnlnotif_body_dea").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("pnlnotif_body_dea").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
views.get("lblnotif_body_dea").vw.setLeft(((int)(0d)));
views.get("lblnotif_body_dea").vw.setWidth(((int)(views.get("pnlnotif_body_dea").vw.getWidth()-0)));
views.get("pnlnotif_miscellaneous").vw.setTop(((int)(views.get("pnlnotif_body_dea").vw.getTop()+views.get("pnlnotif_body_dea").vw.getHeight()+Scale*2.0d)));
views.get("pnlnotif_miscellaneous").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("pnlnotif_miscellaneous").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
// Right-aligns the switch at _max and centres it vertically on btnnotif_print. The top and height
// of btnnotif_print are not set here, so they are its scaled designer values.
views.get("swnotif_enabled").vw.setLeft(((int)(Double.parseDouble(_max)-views.get("swnotif_enabled").vw.getWidth())));
views.get("swnotif_enabled").vw.setTop(((int)(views.get("btnnotif_print").vw.getTop()+views.get("btnnotif_print").vw.getHeight()/2-views.get("swnotif_enabled").vw.getHeight()/2)));
// The three buttons sit edge to edge from _min, and each left is taken from the previous button's
// right edge.
views.get("btnnotif_print").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("btnnotif_tempo").vw.setLeft(((int)(views.get("btnnotif_print").vw.getLeft()+views.get("btnnotif_print").vw.getWidth())));
views.get("btnnotif_info").vw.setLeft(((int)(views.get("btnnotif_tempo").vw.getLeft()+views.get("btnnotif_tempo").vw.getWidth())));
// Puts the label's bottom at the bottom edge of pnlnotif, computed from that panel's own top and
// height.
views.get("lblnotif_disabledmessage").vw.setTop(((int)(views.get("pnlnotif").vw.getTop()+views.get("pnlnotif").vw.getHeight()-views.get("lblnotif_disabledmessage").vw.getHeight())));
views.get("pnlnotif_commitundo").vw.setLeft(((int)(views.get("pnlnotif").vw.getLeft())));
// Right edge minus left edge makes commitundo exactly as wide as pnlnotif, and its top is
// pnlnotif's bottom.
views.get("pnlnotif_commitundo").vw.setWidth(((int)(views.get("pnlnotif").vw.getLeft()+views.get("pnlnotif").vw.getWidth()-views.get("pnlnotif").vw.getLeft())));
views.get("pnlnotif_commitundo").vw.setTop(((int)(views.get("pnlnotif").vw.getTop()+views.get("pnlnotif").vw.getHeight())));
views.get("btnnotif_commit").vw.setLeft(((int)(0d)));
views.get("btnnotif_commit").vw.setWidth(((int)(views.get("pnlnotif_commitundo").vw.getWidth()-0)));
// Centres the label horizontally on the commit button.
views.get("lbllinercommit").vw.setLeft(((int)(views.get("btnnotif_commit").vw.getLeft()+views.get("btnnotif_commit").vw.getWidth()/2-views.get("lbllinercommit").vw.getWidth()/2)));
views.get("pnlnotif_dea_toggle").vw.setTop(((int)(views.get("pnlnotif_body_act").vw.getTop()+views.get("pnlnotif_body_act").vw.getHeight()+Scale*10.0d)));
views.get("pnlnotif_dea_toggle").vw.setLeft(((int)(Double.parseDouble(_min))));
views.get("pnlnotif_dea_toggle").vw.setWidth(((int)(Double.parseDouble(_max)-Double.parseDouble(_min))));
// Replaces the top set just above so that the toggle's bottom meets the bottom of
// pnlnotif_body_dea. For example, a body top of 300, body height of 80 and toggle height of 40
// give 340.
views.get("pnlnotif_dea_toggle").vw.setTop(((int)(views.get("pnlnotif_body_dea").vw.getTop()+views.get("pnlnotif_body_dea").vw.getHeight()-views.get("pnlnotif_dea_toggle").vw.getHeight())));
}
}
