/*
 * Arranges the print-value page of the notification dialog after LayoutBuilder rescales its views.
 * Section labels are centered on their scaled widths, and the three section panels are set to 90%
 * of the width and centered. The spinners and edit text inside them are sized from the panel edges
 * and their caption labels. Each panel width must be assigned before its left and before any
 * control measured from it.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

public class LS_notification_dialog_printval{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, Map map1,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		//pnl body top
views.get("pnlnotifdialog_title").vw.setLeft((int)(0));
views.get("pnlnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));
		//lbl title
views.get("lblnotifdialog_title").vw.setLeft((int)(0));
views.get("lblnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));


views.get("btnnotificationopt_print_help").vw.setLeft((int)((1 * width) - ((0) + views.get("btnnotificationopt_print_help").vw.getWidth())));

views.get("lblnotificationopt_print").vw.setLeft((int)((0.5 * width) - (views.get("lblnotificationopt_print").vw.getWidth()/2)));

views.get("lblnotificationopt_print_source").vw.setLeft((int)((0.5 * width) - (views.get("lblnotificationopt_print_source").vw.getWidth()/2)));

// Width is set before left because the centering reads it back: 0.9 × 1000 = 900 gives left 500 -
// 450 = 50.
views.get("pnlnotificationopt_printvalselect").vw.setWidth((int)((0.9 * width)));
views.get("pnlnotificationopt_printvalselect").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_printvalselect").vw.getWidth()/2)));

views.get("lblnotificationopt_print_descr").vw.setLeft((int)((0.01 * width)));
views.get("lblnotificationopt_print_descr").vw.setWidth((int)((0.99 * width) - ((0.01 * width))));

views.get("pnlnotificationopt_printsource").vw.setWidth((int)((0.9 * width)));
views.get("pnlnotificationopt_printsource").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_printsource").vw.getWidth()/2)));

// The spinner starts at its caption label's right edge, which keeps its scaled position, and ends
// 20 dip short of the panel's right edge. With the panel at 50 + 900, scale 2 and the label's
// right edge at 210, the width is 950 - 40 - 210 = 700.
views.get("spnnotificationopt_print_slave").vw.setLeft((int)(views.get("lblnotificationopt_print_slave").vw.getLeft()+views.get("lblnotificationopt_print_slave").vw.getWidth()));
views.get("spnnotificationopt_print_slave").vw.setWidth((int)((views.get("pnlnotificationopt_printsource").vw.getLeft()+views.get("pnlnotificationopt_printsource").vw.getWidth()) - (20d * scale) - (views.get("lblnotificationopt_print_slave").vw.getLeft()+views.get("lblnotificationopt_print_slave").vw.getWidth())));

// Uses the same rule as the slave spinner, measured from the variable caption label.
views.get("spnnotificationopt_print_variable").vw.setLeft((int)(views.get("lblnotificationopt_print_variable").vw.getLeft()+views.get("lblnotificationopt_print_variable").vw.getWidth()));
views.get("spnnotificationopt_print_variable").vw.setWidth((int)((views.get("pnlnotificationopt_printsource").vw.getLeft()+views.get("pnlnotificationopt_printsource").vw.getWidth()) - (20d * scale) - (views.get("lblnotificationopt_print_variable").vw.getLeft()+views.get("lblnotificationopt_print_variable").vw.getWidth())));

views.get("lblnotificationopt_print_format").vw.setLeft((int)((0.5 * width) - (views.get("lblnotificationopt_print_format").vw.getWidth()/2)));

views.get("pnlnotificationopt_printformat").vw.setWidth((int)((0.9 * width)));
views.get("pnlnotificationopt_printformat").vw.setLeft((int)((0.5 * width) - (views.get("pnlnotificationopt_printformat").vw.getWidth()/2)));

// Insets the edit text 5 dip on each side of the format panel, using the width set just above.
views.get("edtxnotificationopt_print_mutiplier").vw.setLeft((int)(5d * scale));
views.get("edtxnotificationopt_print_mutiplier").vw.setWidth((int)((views.get("pnlnotificationopt_printformat").vw.getWidth()) - (5d * scale) - (5d * scale)));

// The decimal-count spinner follows the slave spinner's rule, measured against the format panel.
views.get("spnnotificationopt_print_ndecs").vw.setLeft((int)(views.get("lblnotificationopt_print_ndecs").vw.getLeft()+views.get("lblnotificationopt_print_ndecs").vw.getWidth()));
views.get("spnnotificationopt_print_ndecs").vw.setWidth((int)((views.get("pnlnotificationopt_printformat").vw.getLeft()+views.get("pnlnotificationopt_printformat").vw.getWidth()) - (20d * scale) - (views.get("lblnotificationopt_print_ndecs").vw.getLeft()+views.get("lblnotificationopt_print_ndecs").vw.getWidth())));


}
}
