/*
 * Builds the navigation drawer header as a vertical stack after scaling all views at a rate of
 * 0.3. The logo panel sits at the top, then the flag panel, the admin panel and the navigation
 * panel, each starting at the previous panel's bottom. The extra panel takes whatever height
 * remains. Because each top reads the panel above it, these assignments must keep their order.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_navheaderlayout
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map _focusindex, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

anywheresoftware.b4a.keywords.LayoutBuilder.

scaleAll(views);
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
// On screens reporting a size above 6.5, the version label gets a 24*scale inset on both sides
// within the logo panel's width. With a 600-wide logo panel and scale 2, that gives left 48 and
// width 504.
views.get("lblnavversion").vw.setLeft((int) (scale*24.0));
views.get("lblnavversion").vw.setWidth((int) (views.get("pnlnavheaderlogo").vw.getWidth()-(scale*24.0)-(scale*24.0)));
};
views.get("pnlnavheaderlogo").vw.setTop((int) (height*0));
views.get("pnlflag").vw.setTop((int) (views.get("pnlnavheaderlogo").vw.getTop()+views.get("pnlnavheaderlogo").vw.getHeight()));
views.get("pnlnavheaderadmin").vw.setTop((int) (views.get("pnlflag").vw.getTop()+views.get("pnlflag").vw.getHeight()));
// flag sits just above the bottom edge of the version label
views.get("imgflag").vw.setTop((int) (views.get("lblnavversion").vw.getTop()+views.get("lblnavversion").vw.getHeight()-(scale*1.0)-views.get("imgflag").vw.getHeight()));
views.get("pnldrawer_navigation").vw.setTop((int) (views.get("pnlnavheaderadmin").vw.getTop()+views.get("pnlnavheaderadmin").vw.getHeight()));
views.get("pnldrawer_extra").vw.setTop((int) (views.get("pnldrawer_navigation").vw.getTop()+views.get("pnldrawer_navigation").vw.getHeight()));
// With height 1200 and a navigation panel ending at 900, the extra panel is 300 tall.
views.get("pnldrawer_extra").vw.setHeight((int) ((height*1)-(views.get("pnldrawer_navigation").vw.getTop()+views.get("pnldrawer_navigation").vw.getHeight())));
return;}
}
