/*
 * Sets the left edge and width of this dialog's views once the library scaling pass has run,
 * mostly as per-mille fractions of the parent width (n/1000*width). Some statements read widths of
 * views sized earlier or by scaling, so the text panel must be sized before the edit field inside
 * it. No tops are changed.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notification_dialog_title_act{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwHolder, int width, int height, float scale) throws Exception{
// Scaling runs first so that every getWidth read below sees the scaled size.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwHolder);
vwHolder.get("pnlnotifdialog_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("pnlnotifdialog_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

vwHolder.get("lblnotifdialog_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("lblnotifdialog_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

// Right-aligns the help button by subtracting its own width from the full width, e.g. width 720
// and a 96-wide button give left 624.
vwHolder.get("btnnotificationopt_on_title_help").vw.setLeft((int)(((1000d / 1000)*width) - (vwHolder.get("btnnotificationopt_on_title_help").vw.getWidth())));

vwHolder.get("lblnotificationopt_on_title_text").vw.setLeft((int)((10d / 1000)*width));

// The label spans 10/1000 to 990/1000 of width; for width 720 that is left 7 and width 705 after
// truncation to int.
vwHolder.get("lblnotificationopt_on_title_text").vw.setWidth((int)((990d / 1000)*width - (((10d / 1000)*width))));

vwHolder.get("pnlnotificationopt_on_title_text").vw.setLeft((int)((50d / 1000)*width));

vwHolder.get("pnlnotificationopt_on_title_text").vw.setWidth((int)((950d / 1000)*width - (((50d / 1000)*width))));

vwHolder.get("edtxnotificationopt_on_title_text").vw.setLeft((int)(scale * 5d));

// Insets the edit field 5*scale from both sides of its panel, using the panel width set just
// above; panel width 648 and scale 2 give width 628.
vwHolder.get("edtxnotificationopt_on_title_text").vw.setWidth((int)((vwHolder.get("pnlnotificationopt_on_title_text").vw.getWidth()) - ((scale * 5d)) - ((scale * 5d))));

vwHolder.get("pnlnotificationopt_on_title_options").vw.setLeft((int)((50d / 1000)*width));

vwHolder.get("pnlnotificationopt_on_title_options").vw.setWidth((int)((950d / 1000)*width - (((50d / 1000)*width))));

vwHolder.get("lblnotificationopt_on_title_options").vw.setLeft((int)((10d / 1000)*width));

vwHolder.get("lblnotificationopt_on_title_options").vw.setWidth((int)((990d / 1000)*width - (((10d / 1000)*width))));

// Centers the colour button on the size view's midpoint, with both widths halved by integer
// division; size left 100, size width 200 and button width 60 give left 170.
vwHolder.get("btnnotificationopt_on_title_color").vw.setLeft((int)((vwHolder.get("pmnotificationopt_on_title_size").vw.getLeft()) + ((vwHolder.get("pmnotificationopt_on_title_size").vw.getWidth())/2) - ((vwHolder.get("btnnotificationopt_on_title_color").vw.getWidth())/2)));

}

}
