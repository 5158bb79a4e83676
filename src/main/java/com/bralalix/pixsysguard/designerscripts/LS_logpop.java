/*
 * Scales every view in the pop-up layout at a rate of 0.3 through scaleAll. It then stretches the
 * banner label across the full layout width. Screens reporting a size above 6.5 give a toolbar
 * height of 64*scale; others give 56*scale.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_logpop
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map _focusindex, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
String _toolbarheight = "";
String _pnllistheight = "";

anywheresoftware.b4a.keywords.LayoutBuilder.

scaleAll(views);
anywheresoftware.b4a.keywords.LayoutBuilder.

setScaleRate(0.5d);
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
_toolbarheight = BA.NumberToString((scale*64.0));
}else {
_toolbarheight = BA.NumberToString((scale*56.0));
};
_pnllistheight = BA.NumberToString((height*1.0)-(double)(Double.parseDouble(_toolbarheight))-(scale*40.0));
// Pins the banner to the left edge so that, with the width below, it spans exactly 0 to width.
views.get("lbllogpopbanner").vw.setLeft((int) (0));
views.get("lbllogpopbanner").vw.setWidth((int) (width*1-0));
return;}
}
