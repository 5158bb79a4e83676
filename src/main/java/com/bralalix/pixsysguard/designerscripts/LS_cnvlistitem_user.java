/*
 * Scales every view in props at rate 0.3, then lines up the signal label, the data image and the
 * credit label across the title panel, and spans the firmware label from 2% to 98% of the width.
 * Both icons are centred vertically in pnltitle by subtracting half their own height from half the
 * panel's height. The credit label fills the gap up to imageview1's left edge.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cnvlistitem_user {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
LayoutBuilder.setScaleRate(0.5);
// Bar height depends on screen size; the remaining height is computed but not used further.
double ph = 0;
if (LayoutBuilder.getScreenSize() > 6.5) {
	ph = scale * 64;
} else {			ph = scale * 56;			}
ph = height * 1d - ph;
// The 7 is multiplied by scale, so the gap after the signal label grows with screen density.
props.get("imgvsimdata").vw.setLeft( (int) (props.get("lblsignal").vw.getLeft() + props.get("lblsignal").vw.getWidth() + 7d * scale) );
props.get("imgvsimdata").vw.setTop( (int) (props.get("pnltitle").vw.getHeight() / 2d - props.get("imgvsimdata").vw.getHeight()/2) );
props.get("lblsignal").vw.setTop( (int) (props.get("pnltitle").vw.getHeight() / 2d - props.get("lblsignal").vw.getHeight()/2) );
props.get("lblcredit").vw.setLeft( (int) (props.get("imgvsimdata").vw.getLeft() + props.get("imgvsimdata").vw.getWidth() + 2d * scale) );
// Width is imageview1's left minus the credit label's own left, so imageview1 must lie further
// right; with those at 300 and 120 the width is 180.
props.get("lblcredit").vw.setWidth( (int) (props.get("imageview1").vw.getLeft() - (props.get("imgvsimdata").vw.getLeft() + props.get("imgvsimdata").vw.getWidth() + 2d * scale)) );
props.get("lblfwupdateavailable").vw.setLeft( (int) (width * 0.5d - props.get("lblfwupdateavailable").vw.getWidth()/2) );
props.get("lblfwupdateavailable").vw.setLeft( (int) (width * 0.02d) );
props.get("lblfwupdateavailable").vw.setWidth( (int) (width * 0.98d - width * 0.02d) );
}
}
