/*
 * Stretches the one button to the full height of the parent after setting the scale rate, without
 * scaling any view.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout_customize {
    public static void LS_general(BA ba, View parent,
            LayoutValues lv, Map prevDims,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
views.get("btncustomizepanel").vw.setTop((int)((0+0)));
views.get("btncustomizepanel").vw.setHeight((int)((height*1 - (double)((0+0)))));
// A left of -1 puts the button one pixel past the parent's left edge.
views.get("btncustomizepanel").vw.setLeft(-1);
    }
}
