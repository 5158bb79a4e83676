/*
 * Only scales every view in the layout at rate 0.3, and no view is moved or resized afterwards.
 * All placement is whatever scaling produces.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pclvseekbar {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _rootPanel, anywheresoftware.b4a.keywords.LayoutValues _deviceBasedLayoutValues, java.util.Map _oldChangedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _allviewsmap, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_allviewsmap);
}
}
