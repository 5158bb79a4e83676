/*
 * Lays out the trigger and comparison sections of the notification dialog horizontally after the
 * library scaling pass. Panels span 50/1000 to 950/1000 of width, titles span the full width, and
 * each spinner is inset inside its panel using that panel's width. The two radio buttons are then
 * placed on either side of the associative spinner's midpoint. They therefore depend on that
 * spinner's final left and width, and must come after it.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_notification_dialog_trigger{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwHolder, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwHolder);
vwHolder.get("pnlnotifdialog_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("pnlnotifdialog_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

vwHolder.get("lblnotifdialog_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("lblnotifdialog_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

vwHolder.get("pnlnotifdialog_trigger").vw.setLeft((int)((50d / 1000)*width));

vwHolder.get("pnlnotifdialog_trigger").vw.setWidth((int)((950d / 1000)*width - (((50d / 1000)*width))));

vwHolder.get("spnnotifdialog_trigger").vw.setLeft((int)((50d / 1000)*width));

// The spinner starts 50/1000 of width into its panel and ends 15*scale short of the panel's right
// edge; width 720 and scale 2 give panel width 648, spinner left 36 and spinner width 582.
vwHolder.get("spnnotifdialog_trigger").vw.setWidth((int)((vwHolder.get("pnlnotifdialog_trigger").vw.getWidth()) - ((scale * 15d)) - (((50d / 1000)*width))));

vwHolder.get("pnlnotifdialog_comparison_value_analog").vw.setLeft((int)((50d / 1000)*width));

vwHolder.get("pnlnotifdialog_comparison_value_analog").vw.setWidth((int)((950d / 1000)*width - (((50d / 1000)*width))));

vwHolder.get("lblnotifdialog_trigger_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("lblnotifdialog_trigger_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

vwHolder.get("pnlnotifdialog_comparison_value_associative").vw.setLeft((int)((50d / 1000)*width));

vwHolder.get("pnlnotifdialog_comparison_value_associative").vw.setWidth((int)((950d / 1000)*width - (((50d / 1000)*width))));

vwHolder.get("lblnotifdialog_comparison_title").vw.setLeft((int)((0d / 1000)*width));

vwHolder.get("lblnotifdialog_comparison_title").vw.setWidth((int)((1000d / 1000)*width - (((0d / 1000)*width))));

vwHolder.get("spnnotifdialog_comparison_value_associative").vw.setLeft((int)((50d / 1000)*width));

// Same inset rule as the trigger spinner, applied to the associative panel width set above.
vwHolder.get("spnnotifdialog_comparison_value_associative").vw.setWidth((int)((vwHolder.get("pnlnotifdialog_comparison_value_associative").vw.getWidth()) - ((scale * 15d)) - (((50d / 1000)*width))));

// Puts the equals radio's right edge on the spinner's midpoint by subtracting its full width;
// spinner left 36 and width 582 give midpoint 327, so a 100-wide radio gets left 227.
vwHolder.get("rdnotifdialog_comparison_value_associative_equals").vw.setLeft((int)((vwHolder.get("spnnotifdialog_comparison_value_associative").vw.getLeft()) + ((vwHolder.get("spnnotifdialog_comparison_value_associative").vw.getWidth())/2) - (vwHolder.get("rdnotifdialog_comparison_value_associative_equals").vw.getWidth())));

// The differs radio starts at that same midpoint, so the two radios sit side by side and meet at
// the spinner's centre.
vwHolder.get("rdnotifdialog_comparison_value_associative_differs").vw.setLeft((int)((vwHolder.get("spnnotifdialog_comparison_value_associative").vw.getLeft()) + ((vwHolder.get("spnnotifdialog_comparison_value_associative").vw.getWidth())/2)));

}

}
