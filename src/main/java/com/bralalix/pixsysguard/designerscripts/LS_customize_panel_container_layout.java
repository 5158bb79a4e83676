/*
 * Scales all views at rate 0.3, then fits the list view under the title label across the full
 * width and down to the bottom of the layout.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_customize_panel_container_layout {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("clvcustomizepanel").vw.setLeft( (int) (width * 0d) );
props.get("clvcustomizepanel").vw.setWidth( (int) (width * 1d - width * 0d) );
props.get("clvcustomizepanel").vw.setTop( (int) (props.get("lblcustomizetitle").vw.getTop() + props.get("lblcustomizetitle").vw.getHeight()) );
// Height is whatever remains below the title's bottom edge; a title at top 0 with height 60 in a
// 600 px layout gives 540.
props.get("clvcustomizepanel").vw.setHeight( (int) (height * 1d - (props.get("lblcustomizetitle").vw.getTop() + props.get("lblcustomizetitle").vw.getHeight())) );
}
}
