/*
 * Sets the left edge and width of the _off_ title dialog's views after the library scaling pass,
 * using per-mille fractions of the parent width. The help button and the colour button are placed
 * from sizes the views already have, so those sizes must be final before this runs.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notification_dialog_title_dea{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwHolder, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwHolder);
vwHolder.get("pnlnotifdialog_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("pnlnotifdialog_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

vwHolder.get("lblnotifdialog_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("lblnotifdialog_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

// Right-aligns the help button: full width minus the button's own width.
vwHolder.get("btnnotificationopt_off_title_help").vw.setLeft((int)(((1000d / 1000)*width) - (vwHolder.get("btnnotificationopt_off_title_help").vw.getWidth())));

vwHolder.get("lblnotificationopt_off_descr").vw.setLeft((int)((10d / 1000)*width));

// Labels span 10/1000 to 990/1000 of width; width 720 gives left 7 and width 705 after truncation.
vwHolder.get("lblnotificationopt_off_descr").vw.setWidth((int)((990d / 1000)*width - (((10d / 1000)*width))));

vwHolder.get("lblnotificationopt_off_title").vw.setLeft((int)((10d / 1000)*width));

vwHolder.get("lblnotificationopt_off_title").vw.setWidth((int)((990d / 1000)*width - (((10d / 1000)*width))));

vwHolder.get("pnlnotificationopt_off_title").vw.setLeft((int)((50d / 1000)*width));

// The panel is inset 50/1000 of width on each side; width 720 gives left 36 and width 648.
vwHolder.get("pnlnotificationopt_off_title").vw.setWidth((int)((950d / 1000)*width - (((50d / 1000)*width))));

// Centers the colour button on the horizontal midpoint of the size view, using integer halves of
// both widths.
vwHolder.get("btnnotificationopt_off_title_color").vw.setLeft((int)((vwHolder.get("pmnotificationopt_off_title_size").vw.getLeft()) + ((vwHolder.get("pmnotificationopt_off_title_size").vw.getWidth())/2) - ((vwHolder.get("btnnotificationopt_off_title_color").vw.getWidth())/2)));

}

}
