/*
 * Scales every view in the layout at the 0.3 rate, which is set before scaleAll runs.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_ble_advanced {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
