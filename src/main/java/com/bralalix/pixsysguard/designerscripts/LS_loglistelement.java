/*
 * Lays out one log list row by moving named views from the views map. It uses the row width and
 * the density scale, and calls no scaleAll, so views keep their sizes. The steps run in order
 * because later steps read geometry set by earlier ones. Each looked-up name must be present in
 * the map, or the get returns null and the call throws a NullPointerException.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_loglistelement
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map _focusindex, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
double _fullwidth = 0;

// Puts the silence view 2*scale pixels from the top, just after the right edge of lblloglistimp.
// The date label below reads this left edge, so this step must come first.
views.get("loglistsilence").vw.setTop((int) (2*scale));
views.get("loglistsilence").vw.setLeft((int) (views.get("lblloglistimp").vw.getLeft()+views.get("lblloglistimp").vw.getWidth()));
_fullwidth = width*1;
// body and title fill the row to the right of the icon
views.get("lbllogbody").vw.setLeft((int) (views.get("lblloglisticon").vw.getLeft()+views.get("lblloglisticon").vw.getWidth()));
// With the icon at left 10 and width 40 in a 600-pixel row, the body starts at 50 and is 550 wide.
views.get("lbllogbody").vw.setWidth((int) (_fullwidth-views.get("lblloglisticon").vw.getLeft()-views.get("lblloglisticon").vw.getWidth()));
views.get("lblloglisttitle").vw.setLeft((int) (views.get("lblloglisticon").vw.getLeft()+views.get("lblloglisticon").vw.getWidth()));
views.get("lblloglisttitle").vw.setWidth((int) (_fullwidth-views.get("lblloglisticon").vw.getLeft()-views.get("lblloglisticon").vw.getWidth()));
// Starts the date right after the silence view and stretches it to the row's right edge.
views.get("lblloglistdate").vw.setLeft((int) (views.get("loglistsilence").vw.getLeft()+views.get("loglistsilence").vw.getWidth()));
views.get("lblloglistdate").vw.setWidth((int) (_fullwidth-views.get("loglistsilence").vw.getLeft()-views.get("loglistsilence").vw.getWidth()));
return;}
}
