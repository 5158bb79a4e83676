/*
 * Places the header label right of the loading indicator, filling the rest of the width, and
 * stretches label1 across the full width.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_connectionstandby {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
props.get("lblconnectionnearbyheader").vw.setLeft( (int) (props.get("b4xloadingindicator1").vw.getLeft() + props.get("b4xloadingindicator1").vw.getWidth()) );
// With the indicator at left 10 and width 50, the header starts at 60 and takes the layout width
// minus 60.
props.get("lblconnectionnearbyheader").vw.setWidth( (int) (width * 1d - (props.get("b4xloadingindicator1").vw.getLeft() + props.get("b4xloadingindicator1").vw.getWidth())) );
props.get("label1").vw.setLeft( (int) (width * 0d) );
props.get("label1").vw.setWidth( (int) (width * 1d - width * 0d) );
}
}
