/*
 * Positions the new-slave screen's views for the given width. A full-width header sits above a
 * details panel inset 5% on each side. Nested selector and spinner panels are each inset 5% of
 * their parent's width. Two label-and-edit rows split at 35% and end at 85% or 95%. Widths
 * computed early feed later lefts, so statements must stay in this order.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_slave_new_layout{

public static void LS_general(BA ba, View view, LayoutValues lv, Map args,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lblslavenewheader").vw.setLeft((int)((0)));
views.get("lblslavenewheader").vw.setWidth((int)(((100d / 100 ) * (int) width) - (0)));
views.get("pnlslavenewdetails").vw.setLeft((int)((( 5d / 100 ) * (int) width)));
views.get("pnlslavenewdetails").vw.setWidth((int)((( 95d / 100 ) * (int) width) - (( 5d / 100 ) * (int) width)));
// The selector is inset against the details panel's width, not the screen. With width 1000, the
// details panel is 900 wide, so the selector gets left 45 and width 810. The spinner then gets
// left 40 (40.5 truncated) and width 729.
views.get("pnlslavenewselector").vw.setLeft((int)((( 5d / 100 ) * (views.get("pnlslavenewdetails").vw.getWidth()))));
views.get("pnlslavenewselector").vw.setWidth((int)((( 95d / 100 ) * (views.get("pnlslavenewdetails").vw.getWidth())) - (( 5d / 100 ) * (views.get("pnlslavenewdetails").vw.getWidth()))));
views.get("spnslavenew").vw.setLeft((int)((( 5d / 100 ) * (views.get("pnlslavenewselector").vw.getWidth()))));
views.get("spnslavenew").vw.setWidth((int)((( 95d / 100 ) * (views.get("pnlslavenewselector").vw.getWidth())) - (( 5d / 100 ) * (views.get("pnlslavenewselector").vw.getWidth()))));
// The text starts at the image's right edge and stops 5*scale short of the details panel's width.
// The image itself keeps its scaled designer position.
views.get("lblslavenewdetails").vw.setLeft((int)((views.get("imgslavenew").vw.getLeft() +views.get("imgslavenew").vw.getWidth())));
views.get("lblslavenewdetails").vw.setWidth((int)((views.get("pnlslavenewdetails").vw.getWidth()) - ( 5d * scale) - (views.get("imgslavenew").vw.getLeft() +views.get("imgslavenew").vw.getWidth())));
views.get("label3").vw.setLeft((int)((views.get("pnlslavenewdetails").vw.getLeft())));
// The label runs from the details panel's left to 35% of the width. With width 1000, that is left
// 50 and width 300, so the address edit spans 350 to 850 and is 500 wide.
views.get("label3").vw.setWidth((int)(( 35d / 100 ) * (int) width - (views.get("pnlslavenewdetails").vw.getLeft())));
views.get("edtslavenewaddress").vw.setLeft((int)((views.get("label3").vw.getLeft() +views.get("label3").vw.getWidth())));
views.get("edtslavenewaddress").vw.setWidth((int)(( 85d / 100 ) * (int) width - (views.get("label3").vw.getLeft() +views.get("label3").vw.getWidth())));
// Places the help label right where the address edit ends, at 85%.
views.get("lblslavenewmaddresshelp").vw.setLeft((int)(( 85d / 100 ) * (int) width));
views.get("label4").vw.setLeft((int)((views.get("pnlslavenewdetails").vw.getLeft())));
views.get("label4").vw.setWidth((int)(( 35d / 100 ) * (int) width - (views.get("pnlslavenewdetails").vw.getLeft())));
views.get("edtslavedashboardname").vw.setLeft((int)((views.get("label4").vw.getLeft() +views.get("label4").vw.getWidth())));
// This edit reaches 95% instead of 85%, giving it 600 pixels at width 1000, because no help label
// follows it.
views.get("edtslavedashboardname").vw.setWidth((int)(( 95d / 100 ) * (int) width - (views.get("label4").vw.getLeft() +views.get("label4").vw.getWidth())));
views.get("lblslavenewbdwarning").vw.setLeft((int)(( 5d / 100 ) * (int) width));
views.get("lblslavenewbdwarning").vw.setWidth((int)(( 95d / 100 ) * (int) width- (( 5d / 100 ) * (int) width)));
}
}
