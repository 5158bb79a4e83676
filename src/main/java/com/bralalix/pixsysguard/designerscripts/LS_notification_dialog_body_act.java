/*
 * Positions the views of a notification dialog body after LayoutBuilder rescales them. The title
 * panel and label span the full width. The body text and options panels take the middle 90% and
 * are then recentered. The edit text, help and color buttons are placed from sizes already set,
 * and several statements read widths written earlier in the same call, so their order matters.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

public class LS_notification_dialog_body_act{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, Map map1,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		//pnl body top
views.get("pnlnotifdialog_title").vw.setLeft((int)(0));
views.get("pnlnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));
		//lbl title
views.get("lblnotifdialog_title").vw.setLeft((int)(0));
views.get("lblnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));

//pnlnotificationopt_on_body_text
views.get("pnlnotificationopt_on_body_text").vw.setLeft((int)((0.05 * width)));
views.get("pnlnotificationopt_on_body_text").vw.setWidth((int)((0.95 * width) - ((0.05 * width))));

// Insets the edit text 5 dip on each side of its panel. For a 900 px panel at scale 2 it sits at
// 10 with width 880, so it must follow the panel width assignment above.
views.get("edtxnotificationopt_on_body_text").vw.setLeft((int)(5d * scale));
views.get("edtxnotificationopt_on_body_text").vw.setWidth((int)((views.get("pnlnotificationopt_on_body_text").vw.getWidth()) - (5d * scale) - (5d * scale)));

views.get("lblnotificationopt_on_body_text").vw.setLeft((int)(0));
views.get("lblnotificationopt_on_body_text").vw.setWidth((int)((1 * width) - (0)));

// Recomputes left from the width just stored so the panel is centered, e.g. 500 - 900/2 = 50 for a
// 1000 px parent.
views.get("pnlnotificationopt_on_body_text").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_on_body_text").vw.getWidth()/2)));

views.get("lblnotificationopt_on_body_options").vw.setLeft((int)(0));
views.get("lblnotificationopt_on_body_options").vw.setWidth((int)((1 * width) - (0)));
views.get("pnlnotificationopt_on_body_options").vw.setLeft((int)((0.05 * width)));
views.get("pnlnotificationopt_on_body_options").vw.setWidth((int)((0.95 * width) - ((0.05 * width))));
views.get("pnlnotificationopt_on_body_options").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_on_body_options").vw.getWidth()/2)));

// Right-aligns the help button using its scaled width, e.g. 1000 - 60 = 940.
views.get("btnnotificationopt_on_body_help").vw.setLeft((int)((1 * width) - ((0) + views.get("btnnotificationopt_on_body_help").vw.getWidth())));

// Centers the color button on the horizontal middle of the size control, which this script leaves
// at its scaled position.
views.get("btnnotificationopt_on_body_color").vw.setLeft((int)((views.get("pmnotificationopt_on_body_size").vw.getLeft()+views.get("pmnotificationopt_on_body_size").vw.getWidth()/2) - ((views.get("btnnotificationopt_on_body_color").vw.getWidth()/2))));
}
}
