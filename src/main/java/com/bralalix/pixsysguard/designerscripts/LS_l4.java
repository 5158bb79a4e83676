/*
 * Lays out a screen whose list fills the space from below its title label down to the bottom edge,
 * after scaling every view at rate 0.3. The content height is the full height, and a details panel
 * covers that same area from the top.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l4 {
    public static void LS_general(BA ba, View parent,
            LayoutValues lv, Map prevDims,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
  
LayoutBuilder.setScaleRate(0.5);
String _footer = "";
// larger screens get a taller footer; the value is not used in this layout
if (LayoutBuilder.getScreenSize()>6.5) { 
_footer = BA.NumberToString(64*(double)scale);
 }else {
_footer = BA.NumberToString(56*(double)scale);
 };
String _contentheight = "";
_contentheight = BA.NumberToString(height*1 - (double)(0));
views.get("lbllognotifiche").vw.setLeft((int)((0+0)));
views.get("lbllognotifiche").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("clvlognotifiche").vw.setLeft((int)((0+0)));
views.get("clvlognotifiche").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("clvlognotifiche").vw.setTop((int)((views.get("lbllognotifiche").vw.getTop()+views.get("lbllognotifiche").vw.getHeight())));
// The height is the content height minus the label's bottom, so the list ends exactly at the
// bottom edge. It relies on the label's top and height, which this method does not change.
views.get("clvlognotifiche").vw.setHeight((int)((Double.parseDouble(_contentheight) - (double)((views.get("lbllognotifiche").vw.getTop()+views.get("lbllognotifiche").vw.getHeight())))));
// Right-aligns the button by placing its left edge one button width from the right.
views.get("btnsetupnotifiche").vw.setLeft((int)((width*1 - (double)((views.get("btnsetupnotifiche").vw.getWidth())))));
// Centres the image horizontally and leaves its top unchanged.
views.get("imgwl4empty").vw.setLeft((int)((width*0.5 - (double)((views.get("imgwl4empty").vw.getWidth()/2)))));
views.get("pnllogdetails").vw.setLeft((int)((0+0)));
views.get("pnllogdetails").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("pnllogdetails").vw.setTop((int)((0+0)));
views.get("pnllogdetails").vw.setHeight((int)((Double.parseDouble(_contentheight) - (double)((0+0)))));
    }
}
