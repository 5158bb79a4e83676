/*
 * Positions the views of one screen for the current width, height and scale. Every view is first
 * scaled at rate 0.3. A footer height is then picked from the screen size and subtracted from
 * height to give the content height. Two rows of half-width panels split the width around a 2%
 * gap, and each holds a button followed by a label or second button that stretches to the panel
 * edge. Full-width lists stretch between neighbouring views, so many statements read positions
 * that earlier ones wrote and must keep their order.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l3 {
    public static void LS_general(BA ba, View parent,
            LayoutValues lv, Map prevDims,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
 
// The 0.5 rate is set after scaleAll, so the views above were scaled at 0.3.
LayoutBuilder.setScaleRate(0.5);
String _footer = "";
// larger screens get a taller footer
if (LayoutBuilder.getScreenSize()>6.5) { 
_footer = BA.NumberToString(64*(double)scale);
 }else {
_footer = BA.NumberToString(56*(double)scale);
 };
String _contentheight = "";
// The content height is carried as a string. For example, height 1600 and scale 2 on a screen over
// 6.5 give footer 128 and content height 1472, which the net-stat footer panel later uses as its
// bottom edge.
_contentheight = BA.NumberToString(height*1 - (double)(Double.parseDouble(_footer)));
views.get("pnlutils").vw.setLeft((int)((0+0*35/(double)100)));
views.get("pnlutils").vw.setWidth((int)((width*1 - (double)((0+0*35/(double)100)))));
// The left column runs from 1% to 49% of the width and the right one from 51% to 99%, so with
// width 1000 both are 480 px wide with a 20 px gap.
views.get("pnutil_lsetupcnv").vw.setLeft((int)((0+(width*0.01))));
views.get("pnutil_lsetupcnv").vw.setWidth((int)((width*0.49 - (double)((0+(width*0.01))))));
views.get("lblutil_setupcnv").vw.setLeft((int)((views.get("btnutil_setupcnv").vw.getLeft()+views.get("btnutil_setupcnv").vw.getWidth())));
// The label starts at the button's right edge and ends 2*scale short of the panel width. For
// example, panel 480, scale 2 and a button at 0 with width 100 give left 100 and width 376. This
// reads the panel width set just above, so it must follow it.
views.get("lblutil_setupcnv").vw.setWidth((int)((views.get("pnutil_lsetupcnv").vw.getWidth()-2*(double)scale-(views.get("btnutil_setupcnv").vw.getLeft()+views.get("btnutil_setupcnv").vw.getWidth()))));
views.get("pnlutil_notifeditor").vw.setLeft((int)((0+(width*0.51))));
views.get("pnlutil_notifeditor").vw.setWidth((int)((width*0.99 - (double)((0+(width*0.51))))));
views.get("lblutil_notifeditor").vw.setLeft((int)((views.get("btnutil_notifeditor").vw.getLeft()+views.get("btnutil_notifeditor").vw.getWidth())));
views.get("lblutil_notifeditor").vw.setWidth((int)((views.get("pnlutil_notifeditor").vw.getWidth()-2*(double)scale-(views.get("btnutil_notifeditor").vw.getLeft()+views.get("btnutil_notifeditor").vw.getWidth()))));
views.get("pnloperator").vw.setLeft((int)((0+(width*0.01))));
views.get("pnloperator").vw.setWidth((int)((width*0.49 - (double)((0+(width*0.01))))));
views.get("btnoperator2").vw.setLeft((int)((views.get("btnoperator").vw.getLeft()+views.get("btnoperator").vw.getWidth())));
views.get("btnoperator2").vw.setWidth((int)((views.get("pnloperator").vw.getWidth()-2*(double)scale-(views.get("btnoperator").vw.getLeft()+views.get("btnoperator").vw.getWidth()))));
views.get("pnlsetuprebootcnv").vw.setLeft((int)((0+(width*0.51))));
views.get("pnlsetuprebootcnv").vw.setWidth((int)((width*0.99 - (double)((0+(width*0.51))))));
views.get("btnsetuprebootcnv2").vw.setLeft((int)((views.get("btnsetuprebootcnv").vw.getLeft()+views.get("btnsetuprebootcnv").vw.getWidth())));
views.get("btnsetuprebootcnv2").vw.setWidth((int)((views.get("pnlsetuprebootcnv").vw.getWidth()-2*(double)scale-(views.get("btnsetuprebootcnv").vw.getLeft()+views.get("btnsetuprebootcnv").vw.getWidth()))));
views.get("lblcnvinfo").vw.setLeft((int)((0+0)));
views.get("lblcnvinfo").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("clvcnvinfo").vw.setLeft((int)((0+0)));
views.get("clvcnvinfo").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("clvcnvinfo").vw.setTop((int)((views.get("lblcnvinfo").vw.getTop()+views.get("lblcnvinfo").vw.getHeight())));
// The list fills the space between the label's bottom and pnlutils' top. This method never sets
// pnlutils' top, so that top keeps the value it had before the call.
views.get("clvcnvinfo").vw.setHeight((int)((views.get("pnlutils").vw.getTop()-(((views.get("lblcnvinfo").vw.getTop()+views.get("lblcnvinfo").vw.getHeight()))))));
views.get("pnlcnvconf").vw.setLeft((int)((0+0)));
views.get("pnlcnvconf").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("pnlcnvconf").vw.setTop((int)((0+0)));
views.get("pnlcnvconf").vw.setHeight((int)((height*1 - (double)((0+0)))));
views.get("clvcnvconf").vw.setLeft((int)((0+0)));
views.get("clvcnvconf").vw.setWidth((int)((width*1 - (double)((0+0)))));
// Centres the header horizontally using its current width; the integer halving drops an odd pixel.
views.get("pnlcnvconf_header").vw.setLeft((int)((width*0.5 - (double)((views.get("pnlcnvconf_header").vw.getWidth()/2)))));
// The list starts 5*scale below the header and its height shrinks by the same amount, so its
// bottom lands exactly on height.
views.get("clvcnvconf").vw.setTop((int)((views.get("pnlcnvconf_header").vw.getTop()+views.get("pnlcnvconf_header").vw.getHeight()+5*(double)scale)));
views.get("clvcnvconf").vw.setHeight((int)((height*1 - (double)((views.get("pnlcnvconf_header").vw.getTop()+views.get("pnlcnvconf_header").vw.getHeight()+5*(double)scale)))));
views.get("btncnvconf_saveall").vw.setLeft((int)((0+(width*0.01))));
views.get("lblcnvconf").vw.setLeft((int)((views.get("btncnvconf_saveall").vw.getLeft()+views.get("btncnvconf_saveall").vw.getWidth())));
views.get("lblcnvconf").vw.setWidth((int)((width*1 - (double)((views.get("btncnvconf_saveall").vw.getLeft()+views.get("btncnvconf_saveall").vw.getWidth())))));
views.get("lblnetworktutorial").vw.setLeft((int)((width*0.5 - (double)((views.get("lblnetworktutorial").vw.getWidth()/2)))));
views.get("lblnetworktutorial").vw.setTop((int)((height*0.5 - (double)((views.get("lblnetworktutorial").vw.getHeight()/2)))));
views.get("pnlnetstat").vw.setTop((int)((0+0)));
views.get("pnlnetstat").vw.setHeight((int)((height*1 - (double)((0+0)))));
views.get("pnlnetstat").vw.setLeft((int)((0+0)));
views.get("pnlnetstat").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("pnlnetstatheader").vw.setLeft((int)((0+0)));
views.get("pnlnetstatheader").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("pnlnetstatheader").vw.setTop((int)((height*0.0 + 0)));
views.get("pnlnetstatfooter").vw.setLeft((int)((0+0)));
views.get("pnlnetstatfooter").vw.setWidth((int)((width*1 - (double)((0+0)))));
// Bottom-aligns the footer panel to the content height, which leaves the footer strip computed
// above clear beneath it.
views.get("pnlnetstatfooter").vw.setTop((int)((Double.parseDouble(_contentheight) - (double)((views.get("pnlnetstatfooter").vw.getHeight())))));
views.get("clvnetstats").vw.setLeft((int)((0+0)));
views.get("clvnetstats").vw.setWidth((int)((width*1 - (double)((0+0)))));
views.get("clvnetstats").vw.setTop((int)((views.get("pnlnetstatheader").vw.getTop()+views.get("pnlnetstatheader").vw.getHeight())));
// The list runs from the header's bottom to 10*scale past the footer's top, so part of it sits
// under the footer. Header bottom 200, footer top 1372 and scale 2 give height 1192. This reads
// the footer top set above, so the order matters.
views.get("clvnetstats").vw.setHeight((int)((views.get("pnlnetstatfooter").vw.getTop()+10*(double)scale-(((views.get("pnlnetstatheader").vw.getTop()+views.get("pnlnetstatheader").vw.getHeight()))))));
views.get("lblnetstatsscan").vw.setLeft((int)((0+0)));
views.get("lblnetstatsscan").vw.setWidth((int)((width*1 - (double)((0+0)))));
    }
}
