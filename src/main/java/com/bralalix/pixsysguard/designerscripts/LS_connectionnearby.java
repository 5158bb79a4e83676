/*
 * Positions a row of two buttons, a header next to a loading indicator, and a help button whose
 * right edge sits at 98% of the width. Each derived edge is read from a view set earlier in the
 * same script.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_connectionnearby {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
props.get("btnbleopensetup").vw.setLeft( (int) (scale * 10d) );
props.get("btnblequickimport").vw.setLeft( (int) (props.get("btnbleopensetup").vw.getLeft() + props.get("btnbleopensetup").vw.getWidth() + scale * 30d) );
// The import button's width is the layout width, less a 15-unit right margin, less its own left
// edge. At scale 2, with width 400 and the setup button ending at 100, left is 100 + 60 = 160 and
// width is 400 - 30 - 160 = 210.
props.get("btnblequickimport").vw.setWidth( (int) (width * 1d - scale * 15d - (props.get("btnbleopensetup").vw.getLeft() + props.get("btnbleopensetup").vw.getWidth() + scale * 30d)) );
props.get("lblconnectionnearbyheader").vw.setLeft( (int) (props.get("b4xloadingindicator1").vw.getLeft() + props.get("b4xloadingindicator1").vw.getWidth()) );
props.get("lblconnectionnearbyheader").vw.setWidth( (int) (width * 1d - (props.get("b4xloadingindicator1").vw.getLeft() + props.get("b4xloadingindicator1").vw.getWidth())) );
props.get("btnconnectionnearbyhelp").vw.setLeft( (int) (width * 0.98d - props.get("btnconnectionnearbyhelp").vw.getWidth()) );
}
}
