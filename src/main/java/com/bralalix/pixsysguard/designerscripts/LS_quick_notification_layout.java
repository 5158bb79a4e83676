/*
 * Positions the quick-notification screen's views for the given width. After a global scaling
 * step, it stretches the title rows to full width and right-aligns the help label. It then centres
 * the option panels and splits the analog panel into three adjacent radio buttons. Many statements
 * read lefts and widths written by earlier ones, so the order of statements must be kept.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_quick_notification_layout{

public static void LS_general(BA ba, View view, LayoutValues lv, Map args,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Scaling runs before any positioning, so every later getWidth or getLeft call reads the already
// scaled sizes.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlquicknotification_title").vw.setTop((int)((0)));
views.get("pnlquicknotification_title").vw.setLeft((int)((0)));
views.get("pnlquicknotification_title").vw.setWidth((int)(((100d / 100 ) * (int) width) - (0)));
views.get("lblquicknotification_preview").vw.setLeft((int)((0)));
views.get("lblquicknotification_preview").vw.setWidth((int)(((100d / 100 ) * (int) width) - (0)));
// Right-aligns the help label so its right edge sits at 99% of the width. With width 1000 and a
// 40-pixel label, left becomes 990 - 40 = 950.
views.get("lblquicknotification_help").vw.setLeft((int)(((99d / 100 ) * (int) width) - (views.get("lblquicknotification_help").vw.getWidth())));
views.get("swquicknotification_title").vw.setLeft((int)((( 5d / 100 ) * (int) width)));
// The enabled label fills the gap between the switch's right edge and the help label's left, so it
// relies on both having been placed above. With the switch at 50 and 100 wide, the label spans 150
// to 950, a width of 800.
views.get("lblquicknotification_enabled").vw.setLeft((int)((views.get("swquicknotification_title").vw.getLeft() +views.get("swquicknotification_title").vw.getWidth())));
views.get("lblquicknotification_enabled").vw.setWidth((int)((views.get("lblquicknotification_help").vw.getLeft()) - (views.get("swquicknotification_title").vw.getLeft() +views.get("swquicknotification_title").vw.getWidth())));
views.get("lblquicknotification_valuetitle").vw.setLeft((int)((0)));
views.get("lblquicknotification_valuetitle").vw.setWidth((int)(((100d / 100 ) * (int) width) - (0)));
// Spans the 5% to 95% band: with width 1000, left is 50 and width is 900.
views.get("chkquicknotification_defaultmessage").vw.setLeft((int)((( 5d / 100 ) * (int) width)));
views.get("chkquicknotification_defaultmessage").vw.setWidth((int)((( 95d / 100 ) * (int) width) - (( 5d / 100 ) * (int) width)));
// Centres each panel on the screen midpoint using its own current width. Integer halving drops the
// odd pixel: a 601-wide panel on width 1000 gets left 500 - 300 = 200.
views.get("pnlquicknotification_binary").vw.setLeft((int)(((50d / 100 ) * (int) width) - ((views.get("pnlquicknotification_binary").vw.getWidth()) / 2)));
views.get("pnlquicknotification_analog").vw.setLeft((int)(((50d / 100 ) * (int) width) - ((views.get("pnlquicknotification_analog").vw.getWidth()) / 2)));
views.get("pnlquicknotification_associative").vw.setLeft((int)(((50d / 100 ) * (int) width) - ((views.get("pnlquicknotification_associative").vw.getWidth()) / 2)));
views.get("pnlquicknotification_custommessage").vw.setLeft((int)(((50d / 100 ) * (int) width) - ((views.get("pnlquicknotification_custommessage").vw.getWidth()) / 2)));
// Centres the edit box inside its panel, so this left is measured against the panel's width, not
// the screen width.
views.get("edtquicknotification_custommessage").vw.setLeft((int)(((views.get("pnlquicknotification_custommessage").vw.getWidth()) / (double)2) - ((views.get("edtquicknotification_custommessage").vw.getWidth()) / 2)));
// Splits the analog panel into thirds. The first button starts at 10*scale, and each later one
// starts at the previous right edge and ends at two thirds, then at the full width. With a
// 600-wide panel and scale 2, the lefts are 20, 200 and 400, and the widths are 180, 200 and 200.
views.get("rdquicknotification_value_analog_lower").vw.setLeft((int)(( 10d * scale)));
views.get("rdquicknotification_value_analog_lower").vw.setWidth((int)(((views.get("pnlquicknotification_analog").vw.getWidth()) / (double)3) - (( 10d * scale))));
views.get("rdquicknotification_value_analog_equal").vw.setLeft((int)((views.get("rdquicknotification_value_analog_lower").vw.getLeft() +views.get("rdquicknotification_value_analog_lower").vw.getWidth())));
views.get("rdquicknotification_value_analog_equal").vw.setWidth((int)(((views.get("pnlquicknotification_analog").vw.getWidth()) / (double)3*2) - (views.get("rdquicknotification_value_analog_lower").vw.getLeft() +views.get("rdquicknotification_value_analog_lower").vw.getWidth())));
views.get("rdquicknotification_value_analog_greater").vw.setLeft((int)((views.get("rdquicknotification_value_analog_equal").vw.getLeft() +views.get("rdquicknotification_value_analog_equal").vw.getWidth())));
views.get("rdquicknotification_value_analog_greater").vw.setWidth((int)(((views.get("pnlquicknotification_analog").vw.getWidth()) / (double)3*3) - (views.get("rdquicknotification_value_analog_equal").vw.getLeft() +views.get("rdquicknotification_value_analog_equal").vw.getWidth())));
}
}
