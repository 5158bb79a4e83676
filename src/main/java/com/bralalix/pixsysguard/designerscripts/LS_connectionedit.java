/*
 * Scales all views at rate 0.3, then aligns the form to a margin of 3% of the width on each side.
 * Left-aligned items start at 3%, and the delete and share panels end at 97%. Each notification
 * label sits right of its switch and stretches to the 97% line. The name and details fields and
 * the read-only checkbox span the whole band from 3% to 97%.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_connectionedit {

public static void LS_general(BA ba, View views, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("imgconn").vw.setLeft( (int) (width * 0.03d) );
props.get("lblusernameleft").vw.setLeft( (int) (width * 0.03d) );
props.get("lblusername").vw.setLeft( (int) (props.get("lblusernameleft").vw.getLeft() + props.get("lblusernameleft").vw.getWidth()) );
// Right-aligns by subtracting the panel's own width from the 97% line; at width 500 with a 40 px
// panel, left is 485 - 40 = 445.
props.get("pnldeleteconnection").vw.setLeft( (int) (width * 0.97d - props.get("pnldeleteconnection").vw.getWidth()) );
props.get("pnlshare").vw.setLeft( (int) (width * 0.97d - props.get("pnlshare").vw.getWidth()) );
props.get("lblnotify_system_enabled").vw.setLeft( (int) (props.get("swnotify_system_enabled").vw.getLeft() + props.get("swnotify_system_enabled").vw.getWidth()) );
// Width runs from the switch's right edge, as scaled above, to the 97% line; a switch ending at
// 100 in a 500 px layout leaves 485 - 100 = 385.
props.get("lblnotify_system_enabled").vw.setWidth( (int) (width * 0.97d - (props.get("swnotify_system_enabled").vw.getLeft() + props.get("swnotify_system_enabled").vw.getWidth())) );
props.get("lblnotify_user_enabled").vw.setLeft( (int) (props.get("swnotify_user_enabled").vw.getLeft() + props.get("swnotify_user_enabled").vw.getWidth()) );
props.get("lblnotify_user_enabled").vw.setWidth( (int) (width * 0.97d - (props.get("swnotify_user_enabled").vw.getLeft() + props.get("swnotify_user_enabled").vw.getWidth())) );
props.get("lblnotify_advanced_enabled").vw.setLeft( (int) (props.get("swnotify_advanced_enabled").vw.getLeft() + props.get("swnotify_advanced_enabled").vw.getWidth()) );
props.get("lblnotify_advanced_enabled").vw.setWidth( (int) (width * 0.97d - (props.get("swnotify_advanced_enabled").vw.getLeft() + props.get("swnotify_advanced_enabled").vw.getWidth())) );
props.get("chkreadonlymode").vw.setLeft( (int) (width * 0.03d) );
props.get("chkreadonlymode").vw.setWidth( (int) (width * 0.97d - width * 0.03d) );
props.get("edtconnname").vw.setLeft( (int) (width * 0.03d) );
props.get("edtconnname").vw.setWidth( (int) (width * 0.97d - width * 0.03d) );
props.get("edtconndetails").vw.setLeft( (int) (width * 0.03d) );
props.get("edtconndetails").vw.setWidth( (int) (width * 0.97d - width * 0.03d) );
}
}
