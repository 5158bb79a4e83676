/*
 * Places a label and a switch side by side across the width. It also docks a notification label at
 * the bottom, matching the horizontal span of lblpanelstatusdetails.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout_full_b4xswitch {
    public static void LS_general(BA ba, View parent,
            LayoutValues lv, Map prevDims,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
views.get("lp_label").vw.setLeft((int)((0 + width*0.02)));
views.get("lp_label").vw.setWidth((int)((width*0.78 - (double)((0 + width*0.02)))));
// The switch starts where the label ends, at 78% of the width; width 500 gives label left 10,
// label width 380 and switch left 390.
views.get("lp_b4xswitch").vw.setLeft((int)((views.get("lp_label").vw.getLeft()+views.get("lp_label").vw.getWidth())));
views.get("lblpanelnotification").vw.setLeft((int)(views.get("lblpanelstatusdetails").vw.getLeft()));
// Left plus width minus left reduces to the source label's width.
views.get("lblpanelnotification").vw.setWidth((int)((views.get("lblpanelstatusdetails").vw.getLeft()+views.get("lblpanelstatusdetails").vw.getWidth() - (double)(views.get("lblpanelstatusdetails").vw.getLeft()))));
views.get("lblpanelnotification").vw.setTop((int)((height*1 - (double)(views.get("lblpanelnotification").vw.getHeight()))));
    }
}
