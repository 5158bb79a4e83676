/*
 * Places the name and description labels to the right of the icon, each filling the rest of the
 * width, and puts the edit label in the last tenth of the width. The edit label's top and height
 * come from the two text labels, so it covers both of them vertically. The text labels must not
 * move after this, or the edit label no longer matches them.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_connectionlistelement {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
props.get("lblconnectionlistelement_name").vw.setLeft( (int) (props.get("imgvconnectionlistelement_icon").vw.getLeft() + props.get("imgvconnectionlistelement_icon").vw.getWidth()) );
props.get("lblconnectionlistelement_name").vw.setWidth( (int) (width * 1d - (props.get("imgvconnectionlistelement_icon").vw.getLeft() + props.get("imgvconnectionlistelement_icon").vw.getWidth())) );
props.get("lblconnectionlistelement_description").vw.setLeft( (int) (props.get("imgvconnectionlistelement_icon").vw.getLeft() + props.get("imgvconnectionlistelement_icon").vw.getWidth()) );
props.get("lblconnectionlistelement_description").vw.setWidth( (int) (width * 1d - (props.get("imgvconnectionlistelement_icon").vw.getLeft() + props.get("imgvconnectionlistelement_icon").vw.getWidth())) );
props.get("lblconnectionlistelement_edit").vw.setLeft( (int) (width * 0.9d) );
props.get("lblconnectionlistelement_edit").vw.setWidth( (int) (width * 1d - width * 0.9d) );
props.get("lblconnectionlistelement_edit").vw.setTop( (int) (props.get("lblconnectionlistelement_name").vw.getTop()) );
// Height runs from the name label's top to the description label's bottom; name top 10,
// description top 40 and description height 30 give 40 + 30 - 10 = 60.
props.get("lblconnectionlistelement_edit").vw.setHeight( (int) (props.get("lblconnectionlistelement_description").vw.getTop() + props.get("lblconnectionlistelement_description").vw.getHeight() - props.get("lblconnectionlistelement_name").vw.getTop()) );
}
}
