/*
 * Lays out the hysteresis and temporization sections of the notification dialog after
 * LayoutBuilder rescales its views. Each section label is centered on its scaled width, and each
 * section panel is sized to 90% of the parent and centered. The edit texts inside get a 10 dip
 * left inset and a width derived from the panel just placed, so each panel must be positioned
 * before its edit texts.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

public class LS_notification_dialog_temporization{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, Map map1,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		//pnl body top
views.get("pnlnotifdialog_title").vw.setLeft((int)(0));
views.get("pnlnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));
		//lbl title
views.get("lblnotifdialog_title").vw.setLeft((int)(0));
views.get("lblnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));


views.get("lblnotificationopt_variable_hysteresis").vw.setLeft((int)((0.5 * width) - (views.get("lblnotificationopt_variable_hysteresis").vw.getWidth()/2)));

views.get("pnlnotificationopt_variable_hysteresis").vw.setWidth((int)((0.9 * width)));
views.get("pnlnotificationopt_variable_hysteresis").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_variable_hysteresis").vw.getWidth()/2)));

views.get("edtxnotificationopt_variable_hysteresis").vw.setLeft((int)(10d * scale));
// The width adds the panel's left to its width, giving the panel's right edge in parent
// coordinates, then subtracts 20 dip and the 10 dip inset. For a 1000 px parent at scale 2 that is
// 950 - 40 - 20 = 890.
views.get("edtxnotificationopt_variable_hysteresis").vw.setWidth((int)((views.get("pnlnotificationopt_variable_hysteresis").vw.getWidth()+views.get("pnlnotificationopt_variable_hysteresis").vw.getLeft()) - (20d * scale) - (10d * scale)));

views.get("lblnotificationopt_temporization").vw.setLeft((int)((0.5 * width) - (views.get("lblnotificationopt_temporization").vw.getWidth()/2)));

views.get("pnlnotificationopt_temporization").vw.setWidth((int)((0.9 * width)));
views.get("pnlnotificationopt_temporization").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_temporization").vw.getWidth()/2)));

// The three delay fields below share this inset and width rule, all measured against the
// temporization panel.
views.get("edtxnotificationopt_temporization_delay_activation").vw.setLeft((int)(10d * scale));
views.get("edtxnotificationopt_temporization_delay_activation").vw.setWidth((int)((views.get("pnlnotificationopt_temporization").vw.getWidth()+views.get("pnlnotificationopt_temporization").vw.getLeft()) - (20d * scale) - (10d * scale)));

views.get("edtxnotificationopt_temporization_delay_deactivation").vw.setLeft((int)(10d * scale));
views.get("edtxnotificationopt_temporization_delay_deactivation").vw.setWidth((int)((views.get("pnlnotificationopt_temporization").vw.getWidth()+views.get("pnlnotificationopt_temporization").vw.getLeft()) - (20d * scale) - (10d * scale)));

views.get("edtxnotificationopt_temporization_mininterdelay").vw.setLeft((int)(10d * scale));
views.get("edtxnotificationopt_temporization_mininterdelay").vw.setWidth((int)((views.get("pnlnotificationopt_temporization").vw.getWidth()+views.get("pnlnotificationopt_temporization").vw.getLeft()) - (20d * scale) - (10d * scale)));

}
}
