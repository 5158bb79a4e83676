/*
 * Only scales the layout. The scale rate is set to 0.3 before scaleAll runs so that the call uses
 * it, and no view is then moved or resized individually.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_elevatedpanelresizeandcrop { 
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LANG,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
return;
}
}
