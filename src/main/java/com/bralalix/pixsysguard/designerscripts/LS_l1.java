/*
 * Sizes a connections screen. The root panel fills the whole screen, and the connection list fills
 * its full width and height apart from 4*scale at the bottom. One label spans the middle 80% of
 * the width and another spans the full width.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_l1 { 
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LANG,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
String _hdrseta = "";
// A header height is chosen by screen size: 64*scale above 6.5 and 56*scale otherwise, so 168 at
// scale 3 on the smaller branch. The value is kept as a string.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) {
_hdrseta = BA.NumberToString((64d * scale));
 }else {
_hdrseta = BA.NumberToString((56d * scale));
 };
 // the result of this conversion is not used
 BA.NumberToString((1d*height-Double.parseDouble(_hdrseta)-40d * scale));
views.get("pnlrootl1").vw.setTop(0);
views.get("pnlrootl1").vw.setHeight((int)((1d*height-0d)));
views.get("pnlrootl1").vw.setLeft(0);
views.get("pnlrootl1").vw.setWidth((int)((1d*width-0d)));
views.get("lblnearby").vw.setLeft((int)(0.1*width));
views.get("lblnearby").vw.setWidth((int)((0.9*width-0.1*width)));
views.get("clvconnections").vw.setLeft(0);
views.get("clvconnections").vw.setWidth((int)((1d*width-0d)));
views.get("clvconnections").vw.setTop(0);
// The list starts at top 0 and stops 4*scale short of the screen's height, so it ends 12 above the
// bottom at scale 3.
views.get("clvconnections").vw.setHeight((int)((1d*height-4d * scale-0d)));
views.get("lblconnectionstutorial").vw.setLeft(0);
views.get("lblconnectionstutorial").vw.setWidth((int)((1d*width-0d)));
return;
}
}
