/*
 * Lays out a list row from left to right: an id column a tenth of pnltitle's width, an image after
 * it, then a model label and a second image both starting at that image's right edge, and a status
 * label after the second image. A liner is centred on the id column. Each position reads edges set
 * by earlier statements, so their order matters.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cnvlistitem_slave_user {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Bar height depends on screen size; the remaining height is computed but not used further.
double ph = 0;
if (LayoutBuilder.getScreenSize() > 6.5) {
	ph = scale * 64;
} else {			ph = scale * 56;			}
ph = height * 1d - ph;props.get("lblslaveid").vw.setWidth( (int) (props.get("pnltitle").vw.getWidth() * 0.1) );
props.get("imgwslaveimage").vw.setLeft( (int) (props.get("lblslaveid").vw.getLeft() + props.get("lblslaveid").vw.getWidth()) );
props.get("lblslavemodel").vw.setLeft( (int) (props.get("imgwslaveimage").vw.getLeft() + props.get("imgwslaveimage").vw.getWidth()) );
// The model label stretches from the image's right edge to the full width, so a 400 px layout with
// the image ending at 100 gives a width of 300.
props.get("lblslavemodel").vw.setWidth( (int) (width * 1d - (props.get("imgwslaveimage").vw.getLeft() + props.get("imgwslaveimage").vw.getWidth())) );
props.get("imageview2").vw.setLeft( (int) (props.get("imgwslaveimage").vw.getLeft() + props.get("imgwslaveimage").vw.getWidth()) );
props.get("lblslavestatus").vw.setLeft( (int) (props.get("imageview2").vw.getLeft() + props.get("imageview2").vw.getWidth()) );
props.get("lblslavestatus").vw.setWidth( (int) (width * 1d - (props.get("imageview2").vw.getLeft() + props.get("imageview2").vw.getWidth())) );
props.get("lblliner").vw.setLeft( (int) (props.get("lblslaveid").vw.getLeft() + props.get("lblslaveid").vw.getWidth()/2 - props.get("lblliner").vw.getWidth()/2) );
}
}
