/*
 * Lays out the off-state body of the notification dialog once LayoutBuilder has rescaled its
 * views. The title spans the full width and the help button is pinned to the right edge. The
 * description and options labels use 1–99% of the width, the text and options panels use 5–95%,
 * and the remaining controls are centered or inset from those results.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

public class LS_notification_dialog_body_dea{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, Map map1,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		//pnl body top
views.get("pnlnotifdialog_title").vw.setLeft((int)(0));
views.get("pnlnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));
		//lbl title
views.get("lblnotifdialog_title").vw.setLeft((int)(0));
views.get("lblnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));


views.get("btnnotificationopt_off_body_help").vw.setLeft((int)((1 * width) - ((0) + views.get("btnnotificationopt_off_body_help").vw.getWidth())));

views.get("lblnotificationopt_off_body_descr").vw.setLeft((int)((0.01 * width)));
views.get("lblnotificationopt_off_body_descr").vw.setWidth((int)((0.99 * width) - ((0.01 * width))));
// Centers the text label using the width it got from scaleAll, which this script never changes. A
// 300 px label in a 1000 px parent starts at 350.
views.get("lblnotificationopt_off_body_text").vw.setLeft((int)((0.5 * width) - (views.get("lblnotificationopt_off_body_text").vw.getWidth()/2)));

//pnlnotificationopt_off_body_text
views.get("pnlnotificationopt_off_body_text").vw.setLeft((int)((0.05 * width)));
views.get("pnlnotificationopt_off_body_text").vw.setWidth((int)((0.95 * width) - ((0.05 * width))));

// The edit text is inset 5 dip per side inside the panel sized just above, so that width must be
// set first.
views.get("edtxnotificationopt_off_body_text").vw.setLeft((int)(5d * scale));
views.get("edtxnotificationopt_off_body_text").vw.setWidth((int)((views.get("pnlnotificationopt_off_body_text").vw.getWidth()) - (5d * scale) - (5d * scale)));



views.get("lblnotificationopt_off_body_options").vw.setLeft((int)((0.01 * width)));
views.get("lblnotificationopt_off_body_options").vw.setWidth((int)((0.99 * width) - ((0.01 * width))));
views.get("pnlnotificationopt_off_body_options").vw.setLeft((int)((0.05 * width)));
views.get("pnlnotificationopt_off_body_options").vw.setWidth((int)((0.95 * width) - ((0.05 * width))));
// Aligns the color button's center with the size control's center; the size control keeps its
// scaled position.
views.get("btnnotificationopt_off_body_color").vw.setLeft((int)((views.get("pmnotificationopt_off_body_size").vw.getLeft()+views.get("pmnotificationopt_off_body_size").vw.getWidth()/2) - ((views.get("btnnotificationopt_off_body_color").vw.getWidth()/2))));
}
}
