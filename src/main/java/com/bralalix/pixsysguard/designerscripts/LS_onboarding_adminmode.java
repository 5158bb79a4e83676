/*
 * Applies only the 0.30 scale rate to every view, so each view's position and size stay at the
 * scaled designer values with no further placement.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_onboarding_adminmode {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues newValue, java.util.Map oldValue, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.30));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
