/*
 * Places the tutorial text label right after its image and lets it fill the remaining width.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_connectiontutorial {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
props.get("lblconnectiontutorial").vw.setLeft( (int) (props.get("imgconnectiontutorial").vw.getLeft() + props.get("imgconnectiontutorial").vw.getWidth()) );
// Width is the layout width minus the image's right edge; an image at left 0 with width 80 in a
// 360 px layout leaves 280.
props.get("lblconnectiontutorial").vw.setWidth( (int) (width * 1d - (props.get("imgconnectiontutorial").vw.getLeft() + props.get("imgconnectiontutorial").vw.getWidth())) );
}
}
