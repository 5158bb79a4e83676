/*
 * Positions the views of a list row from left to right: an id column, then an image, then a model
 * label and a second image both starting at that image's right edge, a status label after the
 * second image, and a settings button at the right. Each left edge is read from a view set by an
 * earlier statement, so the statements depend on their order, and every name used must be a key in
 * props.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cnvlistitem_slave_admin {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Bar height depends on screen size; the remaining height is computed but not used further.
double ph = 0;
if (LayoutBuilder.getScreenSize() > 6.5) {
	ph = scale * 64;
} else {			ph = scale * 56;			}
// The id column takes a tenth of pnltitle's width, so a 400 px panel gives 40 px, and the image
// starts at that column's right edge.
ph = height * 1d - ph;props.get("lblslaveid").vw.setWidth( (int) (props.get("pnltitle").vw.getWidth() * 0.1) );
props.get("imgwslaveimage").vw.setLeft( (int) (props.get("lblslaveid").vw.getLeft() + props.get("lblslaveid").vw.getWidth()) );
props.get("lblslavemodel").vw.setLeft( (int) (props.get("imgwslaveimage").vw.getLeft() + props.get("imgwslaveimage").vw.getWidth()) );
props.get("lblslavemodel").vw.setWidth( (int) (width * 1d - (props.get("imgwslaveimage").vw.getLeft() + props.get("imgwslaveimage").vw.getWidth())) );
props.get("imageview2").vw.setLeft( (int) (props.get("imgwslaveimage").vw.getLeft() + props.get("imgwslaveimage").vw.getWidth()) );
props.get("lblslavestatus").vw.setLeft( (int) (props.get("imageview2").vw.getLeft() + props.get("imageview2").vw.getWidth()) );
props.get("lblslavestatus").vw.setWidth( (int) (width * 1d - (props.get("imageview2").vw.getLeft() + props.get("imageview2").vw.getWidth())) );
// The button spans 90% to 100% of pnltitle's width and the full given height, so a 400 px panel
// gives left 360 and width 400 - 360 = 40.
props.get("btnslavesettings").vw.setLeft( (int) (props.get("pnltitle").vw.getWidth() * 0.9) );
props.get("btnslavesettings").vw.setWidth( (int) (props.get("pnltitle").vw.getWidth() - props.get("pnltitle").vw.getWidth() * 0.9) );
props.get("btnslavesettings").vw.setTop( (int) (height * 0d) );
props.get("btnslavesettings").vw.setHeight( (int) (height * 1d - height * 0d) );
props.get("lblliner").vw.setLeft( (int) (props.get("lblslaveid").vw.getLeft() + props.get("lblslaveid").vw.getWidth()/2 - props.get("lblliner").vw.getWidth()/2) );
}
}
