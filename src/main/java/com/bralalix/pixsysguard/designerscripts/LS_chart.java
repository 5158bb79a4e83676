/*
 * Applies B4A auto-scaling at rate 0.3 to every view of the chart layout, with no further
 * positioning; the rate is set before scaleAll so that the scaling uses it.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_chart {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
}
}
