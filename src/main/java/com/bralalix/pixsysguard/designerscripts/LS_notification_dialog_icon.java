/*
 * Stretches the icon and channel sections of the notification dialog across the parent after
 * LayoutBuilder rescales all views. The title and each section label span the full width. Each
 * section panel runs from 5% to 95% of the width, e.g. 50 to 950 px with width 900 for a 1000 px
 * parent.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

public class LS_notification_dialog_icon{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, Map map1,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		//pnl body top
views.get("pnlnotifdialog_title").vw.setLeft((int)(0));
views.get("pnlnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));
		//lbl title
views.get("lblnotifdialog_title").vw.setLeft((int)(0));
views.get("lblnotifdialog_title").vw.setWidth((int)((1 * width) - (0)));

views.get("lblnotificationopt_icon").vw.setLeft((int)(0));
views.get("lblnotificationopt_icon").vw.setWidth((int)((1 * width) - (0)));

views.get("pnlnotificationopt_icon").vw.setLeft((int)((0.05 * width)));
views.get("pnlnotificationopt_icon").vw.setWidth((int)((0.95 * width) - ((0.05 * width))));

views.get("lblnotificationopt_chan").vw.setLeft((int)(0));
views.get("lblnotificationopt_chan").vw.setWidth((int)((1 * width) - (0)));

views.get("pnlnotificationopt_chan").vw.setLeft((int)((0.05 * width)));
views.get("pnlnotificationopt_chan").vw.setWidth((int)((0.95 * width) - ((0.05 * width))));

}
}
