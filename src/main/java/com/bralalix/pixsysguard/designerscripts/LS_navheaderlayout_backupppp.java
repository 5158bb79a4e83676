/*
 * Stacks the drawer header from the bottom up: the admin panel touches the layout's bottom and the
 * logo panel sits directly above it. It only sets the scale rate and does not call scaleAll, so
 * views keep their original sizes.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_navheaderlayout_backupppp
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map _focusindex, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
views.get("lblnavversion").vw.setLeft((int) (scale*24.0));
views.get("lblnavversion").vw.setWidth((int) (views.get("pnlnavheaderlogo").vw.getWidth()-(scale*24.0)-(scale*24.0)));
};
// admin panel anchored to the bottom, logo stacked right above it
views.get("pnlnavheaderadmin").vw.setTop((int) (height*1-views.get("pnlnavheaderadmin").vw.getHeight()));
// With height 800, a 200-tall admin panel at top 600 and a 150-tall logo, the logo's top is 450.
views.get("pnlnavheaderlogo").vw.setTop((int) (views.get("pnlnavheaderadmin").vw.getTop()-views.get("pnlnavheaderlogo").vw.getHeight()));
return;}
}
