/*
 * Auto-scales all views, then places three spinners each directly right of its matching label,
 * ending at 83% of the parent width. Three edit fields get a 10-unit scaled left inset and the
 * same right edge. The spinner rows read their label's scaled left and width, so scaleAll must run
 * first.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LS_cnvconf_rs485_layout {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, Map hs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// A label at left 20 and 300 wide puts the spinner at 320. With Width 1000 the next line gives it
// 830 - 320 = 510. The label must end left of 0.83 * Width for the spinner to get a positive
// width.
views.get("spncnvconf_rs485_mode").vw.setLeft(views.get("lblcnvconf_rs485_mode").vw.getLeft()+views.get("lblcnvconf_rs485_mode").vw.getWidth());
views.get("spncnvconf_rs485_mode").vw.setWidth((int)(0.830 * Width -(views.get("lblcnvconf_rs485_mode").vw.getLeft() + views.get("lblcnvconf_rs485_mode").vw.getWidth())));

views.get("spncnvconf_rs485_baudrate").vw.setLeft(views.get("lblcnvconf_rs485_baudrate").vw.getLeft()+views.get("lblcnvconf_rs485_baudrate").vw.getWidth());
views.get("spncnvconf_rs485_baudrate").vw.setWidth((int)(0.830 * Width -(views.get("lblcnvconf_rs485_baudrate").vw.getLeft() + views.get("lblcnvconf_rs485_baudrate").vw.getWidth())));

views.get("spncnvconf_rs485_format").vw.setLeft(views.get("lblcnvconf_rs485_format").vw.getLeft()+views.get("lblcnvconf_rs485_format").vw.getWidth());
views.get("spncnvconf_rs485_format").vw.setWidth((int)(0.830 * Width -(views.get("lblcnvconf_rs485_format").vw.getLeft() + views.get("lblcnvconf_rs485_format").vw.getWidth())));

// The edit fields take no position from other views. With Width 1000 and Scale 2, each starts at
// 20 and is 810 wide.
views.get("edtxcnvconf_rs485_transdelay").vw.setLeft((int)(0d + 10d * Scale));
views.get("edtxcnvconf_rs485_transdelay").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("edtxcnvconf_rs485_recepttimeout").vw.setLeft((int)(0d + 10d * Scale));
views.get("edtxcnvconf_rs485_recepttimeout").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));

views.get("edtxcnvconf_rs485_numerrors").vw.setLeft((int)(0d + 10d * Scale));
views.get("edtxcnvconf_rs485_numerrors").vw.setWidth((int)((0.830 * Width) - (0d + 10d * Scale)));
        return;
}
}
