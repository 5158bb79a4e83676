/*
 * Lays out seven named views by first auto-scaling every view in the map, then giving each listed
 * view a left inset of 10 scaled units and a right edge at 83% of the parent width. Each key must
 * be in the views map, or get returns null and the call throws.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LS_cnvconf_offline_layout {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, Map hs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Auto-scaling runs before the explicit placements, so the left and width values set below are
// final and are not rescaled afterwards.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("edtxcnvconf_offline_rs485_delay").vw.setLeft((int)(0d + 10d * Scale));
// Width runs from the inset to 0.83 * Width. With Width 1000 and Scale 2 the view starts at 20 and
// is 830 - 20 = 810 wide, and the cast truncates any fraction.
views.get("edtxcnvconf_offline_rs485_delay").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("lblcnvconf_offline_rs485_mode").vw.setLeft((int)(0d + 10d * Scale));
views.get("lblcnvconf_offline_rs485_mode").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("spncnvconf_offline_rs485_mode").vw.setLeft((int)(0d + 10d * Scale));
views.get("spncnvconf_offline_rs485_mode").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("lblcnvconf_offline_mode").vw.setLeft((int)(0d + 10d * Scale));
views.get("lblcnvconf_offline_mode").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("spncnvconf_offline_mode").vw.setLeft((int)(0d + 10d * Scale));
views.get("spncnvconf_offline_mode").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("lblcnvconf_offline_state").vw.setLeft((int)(0d + 10d * Scale));
views.get("lblcnvconf_offline_state").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("spncnvconf_offline_state").vw.setLeft((int)(0d + 10d * Scale));
views.get("spncnvconf_offline_state").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));
        return;
}
}
