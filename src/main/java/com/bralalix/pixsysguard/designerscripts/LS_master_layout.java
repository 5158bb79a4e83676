/*
 * Positions every view of the main screen after scaling them all at a rate of 0.3. The toolbar
 * height is chosen from the screen size, and the leftover body height is kept as a string, then
 * parsed back to place the confirm button. Most other views are placed relative to the toolbar,
 * the full layout size, or a header read after it has been set. Each named view must exist in the
 * map, and the steps must keep their order because many read values written just above.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_master_layout
{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map _focusindex, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
String _pnlbodyheight = "";

anywheresoftware.b4a.keywords.LayoutBuilder.

scaleAll(views);
anywheresoftware.b4a.keywords.LayoutBuilder.

setScaleRate(0.5d);
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
// With scale 2, the toolbar becomes 128 pixels on screens above 6.5 and 112 pixels otherwise.
views.get("toolbar").vw.setHeight((int) ((scale*64.0)));
}else {
views.get("toolbar").vw.setHeight((int) ((scale*56.0)));
};
// height left below the toolbar
_pnlbodyheight = BA.NumberToString((height*1.0)-views.get("toolbar").vw.getHeight());
// A top of twice the layout height places this field below the bottom edge, out of view.
views.get("edtfocusmagnet").vw.setTop((int) (height*2));
views.get("tabstripper").vw.setTop((int) (views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight()));
// Fills from the toolbar's bottom to the layout's bottom. With height 1600 and a 112-pixel toolbar
// at top 0, the height is 1488.
views.get("tabstripper").vw.setHeight((int) ((height*1)-views.get("toolbar").vw.getTop()-views.get("toolbar").vw.getHeight()));
views.get("tabstripper").vw.setLeft((int) (0));
views.get("tabstripper").vw.setWidth((int) ((width*1)-0));
views.get("lblble_advancedconf").vw.setLeft((int) (0));
// The width is 1.02 times the layout width, so the label runs 2 percent past the right edge.
views.get("lblble_advancedconf").vw.setWidth((int) ((width*1.02)-0));
views.get("pnlble_advanced").vw.setLeft((int) (width*0));
views.get("pnlble_advanced").vw.setWidth((int) ((width*1)-(width*0)));
views.get("pnlble_advanced").vw.setTop((int) (0));
views.get("pnlble_advanced").vw.setHeight((int) (height*1-0));
views.get("pnlble_advanced_header").vw.setTop((int) (0));
views.get("pnlble_advanced_header").vw.setLeft((int) (width*0));
views.get("pnlble_advanced_header").vw.setWidth((int) ((width*1)-(width*0)));
// Aligns the button's right edge to 95 percent of the width, so a 1000-wide layout puts a 100-wide
// button at left 850.
views.get("btnble_savechanges").vw.setLeft((int) (width*0.95-views.get("btnble_savechanges").vw.getWidth()));
views.get("clvble_advanced").vw.setTop((int) (views.get("pnlble_advanced_header").vw.getTop()+views.get("pnlble_advanced_header").vw.getHeight()));
// The panel spans 0 to height, so the list height equals height minus the header's bottom.
views.get("clvble_advanced").vw.setHeight((int) (views.get("pnlble_advanced").vw.getTop()+views.get("pnlble_advanced").vw.getHeight()-(views.get("pnlble_advanced_header").vw.getTop()+views.get("pnlble_advanced_header").vw.getHeight())));
views.get("clvble_advanced").vw.setLeft((int) (0));
views.get("clvble_advanced").vw.setWidth((int) ((width*1)-0));
views.get("pnlresizeandcrop").vw.setLeft((int) (width*0.02));
// Insets the panel by 2 percent on each side: a 1000-wide layout gives left 20 and width 960.
views.get("pnlresizeandcrop").vw.setWidth((int) (width*0.98-width*0.02));
views.get("pnlresizeandcrop").vw.setTop((int) (views.get("toolbar").vw.getHeight()));
// Leaves a 5*scale gap under the panel below the toolbar offset.
views.get("pnlresizeandcrop").vw.setHeight((int) (height*1.0-5.0*scale-views.get("toolbar").vw.getHeight()));
views.get("pnlresizeandcropheader").vw.setLeft((int) (width*0.02));
views.get("pnlresizeandcropheader").vw.setWidth((int) (width*0.94-width*0.02));
views.get("lblresizeandcropheader").vw.setLeft((int) (width*0.03));
views.get("lblresizeandcropheader").vw.setWidth((int) (width*0.93-width*0.03));
views.get("pnlresizeandcropheader").vw.setTop((int) (0));
views.get("lblresizeandcropheader").vw.setTop((int) (0));
views.get("btnimgconntake").vw.setLeft((int) (views.get("pnlresizeandcropheader").vw.getWidth()*0.05));
// Both buttons split the header width, which was set above and must be set first. This one covers
// 5 to 47 percent and the next covers 53 to 95 percent, so a 6 percent gap sits between them.
views.get("btnimgconntake").vw.setWidth((int) ((views.get("pnlresizeandcropheader").vw.getWidth()*0.47)-(views.get("pnlresizeandcropheader").vw.getWidth()*0.05)));
views.get("btnloadimage").vw.setLeft((int) (views.get("pnlresizeandcropheader").vw.getWidth()*0.53));
views.get("btnloadimage").vw.setWidth((int) (views.get("pnlresizeandcropheader").vw.getWidth()*0.95-views.get("pnlresizeandcropheader").vw.getWidth()*0.53));
views.get("resizeandcrop").vw.setTop((int) (views.get("pnlresizeandcropheader").vw.getTop()+views.get("pnlresizeandcropheader").vw.getHeight()));
views.get("resizeandcrop").vw.setLeft((int) (width*0.02));
views.get("resizeandcrop").vw.setWidth((int) (width*0.94-width*0.02));
// Centres the image, and the two rotate buttons below flank its left and right edges.
views.get("imageview2").vw.setLeft((int) ((width*0.5)-views.get("imageview2").vw.getWidth()/2));
views.get("btnrotateleft").vw.setLeft((int) (views.get("imageview2").vw.getLeft()-views.get("btnrotateleft").vw.getWidth()));
views.get("btnrotateright").vw.setLeft((int) (views.get("imageview2").vw.getLeft()+views.get("imageview2").vw.getWidth()));
views.get("btnconfirmimage").vw.setLeft((int) (views.get("pnlresizeandcropheader").vw.getWidth()*0.05));
views.get("btnconfirmimage").vw.setWidth((int) ((views.get("pnlresizeandcropheader").vw.getWidth()*0.95)-(views.get("pnlresizeandcropheader").vw.getWidth()*0.05)));
// Parses the body height back from its string. With body height 1488, scale 2 and a 96-pixel
// button, the top is 1488 - 20 - 96 = 1372.
views.get("btnconfirmimage").vw.setTop((int) ((double)(Double.parseDouble(_pnlbodyheight))-(scale*10.0)-views.get("btnconfirmimage").vw.getHeight()));
views.get("pnlnotifeditor").vw.setLeft((int) (width*0));
views.get("pnlnotifeditor").vw.setWidth((int) ((width*1)-(width*0)));
// The panel is full width, so centring gives left 0. For an odd width such as 1001, getWidth()/2
// is integer 500, 500.5 - 500 truncates to 0.
views.get("pnlnotifeditor").vw.setLeft((int) ((width*0.5)-views.get("pnlnotifeditor").vw.getWidth()/2));
views.get("pnlnotifeditor").vw.setTop((int) (0));
views.get("pnlnotifeditor").vw.setHeight((int) (height*1-0));
views.get("lblnotifeditorheader").vw.setTop((int) (0));
views.get("lblnotifeditorheader").vw.setLeft((int) (0));
views.get("lblnotifeditorheader").vw.setWidth((int) ((width*1.02)-0));
views.get("clvnotifeditor").vw.setTop((int) (views.get("lblnotifeditorheader").vw.getTop()+views.get("lblnotifeditorheader").vw.getHeight()));
views.get("clvnotifeditor").vw.setHeight((int) (views.get("pnlnotifeditor").vw.getTop()+views.get("pnlnotifeditor").vw.getHeight()-(views.get("lblnotifeditorheader").vw.getTop()+views.get("lblnotifeditorheader").vw.getHeight())));
views.get("clvnotifeditor").vw.setLeft((int) (10.0*scale));
// Leaves a 10*scale margin on the left and a 15*scale margin on the right.
views.get("clvnotifeditor").vw.setWidth((int) ((width*1)-(15.0*scale)-(10.0*scale)));
views.get("animnotifworking2").vw.setLeft((int) (width*0.95-views.get("animnotifworking2").vw.getWidth()));
views.get("pnlcolors").vw.setLeft((int) (width*0));
views.get("pnlcolors").vw.setWidth((int) ((width*1)-(width*0)));
views.get("pnlcolors").vw.setTop((int) (0));
views.get("pnlcolors").vw.setHeight((int) (height*1-0));
views.get("clvcolors").vw.setTop((int) (0));
// The colors panel sits at top 0, so the list spans the panel's full height.
views.get("clvcolors").vw.setHeight((int) (views.get("pnlcolors").vw.getTop()+views.get("pnlcolors").vw.getHeight()-0));
views.get("clvcolors").vw.setLeft((int) (10.0*scale));
views.get("clvcolors").vw.setWidth((int) ((width*1)-(15.0*scale)-(10.0*scale)));
views.get("assonboarding").vw.setLeft((int) (width*0));
views.get("assonboarding").vw.setWidth((int) ((width*1)-(width*0)));
views.get("assonboarding").vw.setTop((int) (views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight()));
// Fills everything under the toolbar down to the layout's bottom.
views.get("assonboarding").vw.setHeight((int) ((height*1)-(views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight())));
return;}
}
