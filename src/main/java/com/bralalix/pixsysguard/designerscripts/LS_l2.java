/*
 * Lays out a dashboard screen below a header whose height depends on screen size. The
 * current-connection panel sits at the top at full width, the panel list fills the remaining
 * content height below it, and a tutorial label is centred on screen. Views are scaled at rate 0.3
 * before the rate is changed to 0.5.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_l2 { 
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LANG,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
String _headerseta = "";
String _contentheight = "";
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
_headerseta = BA.NumberToString((64d * scale));
 }else {
_headerseta = BA.NumberToString((56d * scale));
 };
// The content height is the screen height minus the header, passed through a string and parsed
// back. For example, height 1920 at scale 3 on a screen not above 6.5 gives 1920 - 168 = 1752.
_contentheight = BA.NumberToString((1d*height-Double.parseDouble(_headerseta)));
// This keeps the button's right edge 3*scale from the screen's right edge, using its own current
// width. Width 1080, scale 3 and a button 120 wide give left 951.
views.get("btndashboardseditname").vw.setLeft((int)((1d*width-3d * scale-views.get("btndashboardseditname").vw.getWidth())));
views.get("pnlcurrentconnection").vw.setTop(0);
views.get("pnlcurrentconnection").vw.setLeft(0);
views.get("pnlcurrentconnection").vw.setWidth((int)((1d*width-0d)));
// The list starts at the panel's bottom edge, so the panel's top must be set first. With the panel
// 300 high at top 0, the list gets top 300 and height 1752 - 300 = 1452.
views.get("clvpanels").vw.setTop((int)((views.get("pnlcurrentconnection").vw.getTop()+views.get("pnlcurrentconnection").vw.getHeight())));
views.get("clvpanels").vw.setHeight((int)((Double.parseDouble(_contentheight)-(views.get("pnlcurrentconnection").vw.getTop()+views.get("pnlcurrentconnection").vw.getHeight()))));
views.get("clvpanels").vw.setLeft(0);
views.get("clvpanels").vw.setWidth((int)((1d*width-0d)));
views.get("lbldashboardslefty").vw.setLeft(0);
// The dashboard panel starts 2*scale right of the label's right edge, and its width places its own
// right edge 10*scale before the screen's right edge.
views.get("pnldashboard").vw.setLeft((int)((views.get("lbldashboardslefty").vw.getLeft()+views.get("lbldashboardslefty").vw.getWidth()+2d * scale)));
views.get("pnldashboard").vw.setWidth((int)((1d*width-10d * scale-(views.get("lbldashboardslefty").vw.getLeft()+views.get("lbldashboardslefty").vw.getWidth()+2d * scale))));
// The label is centred using its current size. getWidth()/2 is integer division, so a label 401
// wide on a screen 1080 wide gets left 540 - 200 = 340.
views.get("lblpanelstutorial").vw.setLeft((int)((0.5*width-(views.get("lblpanelstutorial").vw.getWidth()/2))));
views.get("lblpanelstutorial").vw.setTop((int)((0.5*height-(views.get("lblpanelstutorial").vw.getHeight()/2))));
return;
}
}
