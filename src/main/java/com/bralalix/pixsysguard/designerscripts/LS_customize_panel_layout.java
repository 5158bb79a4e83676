/*
 * Lays out a settings screen made of four titled sections, each a header label over a panel, and
 * sets only horizontal positions and widths. Every header and panel spans the middle 90% of the
 * screen width. In each row, a control starts at 7% of the screen width and ends at 85% of its
 * panel's width, and a status button fills the space from that end to the panel's width. The steps
 * depend on order: each control reads its panel's width, and each button reads its control's new
 * left and width, so a panel is resized before its rows and a control before its button.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_customize_panel_layout { 
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LANG,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Every view is scaled first at rate 0.3. After that only left and width are set, so tops and
// heights keep the values scaleAll gave them. Each name looked up below must be a key of views; if
// one is missing, get returns null and the .vw access throws.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The 0d*width term adds nothing, so the header starts at 5% of the width. Its width, 0.95w -
// 0.05w, is 90% of the width: a screen 1000 wide gives left 50 and width 900. The (int) casts
// truncate toward zero.
views.get("lblcustomizepanel_visualization").vw.setLeft((int)(0d*width + 0.05*width));
views.get("lblcustomizepanel_visualization").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("pnlcustomizepanel_visualization").vw.setLeft((int)(0d*width + 0.05*width));
views.get("pnlcustomizepanel_visualization").vw.setWidth((int)(0.95*width - (0.05*width)));
// The left edge is measured from the screen width, but the width below is measured from the panel
// width, so this panel must already have its width.
views.get("edtxcustomize_name").vw.setLeft((int)(0.07*width));
// With a screen 1000 wide, the panel is 900 wide, so this field gets left 70 and width 0.85*900 -
// 70 = 695, which puts its right edge at 765.
views.get("edtxcustomize_name").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_visualization").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_suffix").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_suffix").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_visualization").vw.getWidth() - (0.07*width)));
views.get("chkcustomize_visible").vw.setLeft((int)(0.07*width));
views.get("chkcustomize_visible").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_visualization").vw.getWidth() - (0.07*width)));
views.get("chksts_enabled").vw.setLeft((int)(0.07*width));
views.get("chksts_enabled").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_visualization").vw.getWidth() - (0.07*width)));
// The button starts at the field's right edge: with the numbers above, 70 + 695 = 765.
views.get("btncustomize_name_status").vw.setLeft((int)(views.get("edtxcustomize_name").vw.getLeft()+views.get("edtxcustomize_name").vw.getWidth()));
// The button takes the rest of the panel's width, 900 - 765 = 135. It reads the field's left and
// width as just set, so moving these lines above the field's would size the button from the scaled
// values instead.
views.get("btncustomize_name_status").vw.setWidth((int)(views.get("pnlcustomizepanel_visualization").vw.getWidth()-(views.get("edtxcustomize_name").vw.getLeft()+views.get("edtxcustomize_name").vw.getWidth())));
views.get("btncustomize_suffix_status").vw.setLeft((int)(views.get("edtxcustomize_suffix").vw.getLeft()+views.get("edtxcustomize_suffix").vw.getWidth()));
views.get("btncustomize_suffix_status").vw.setWidth((int)(views.get("pnlcustomizepanel_visualization").vw.getWidth()-(views.get("edtxcustomize_suffix").vw.getLeft()+views.get("edtxcustomize_suffix").vw.getWidth())));
views.get("btncustomize_visible_status").vw.setLeft((int)(views.get("chkcustomize_visible").vw.getLeft()+views.get("chkcustomize_visible").vw.getWidth()));
views.get("btncustomize_visible_status").vw.setWidth((int)(views.get("pnlcustomizepanel_visualization").vw.getWidth()-(views.get("chkcustomize_visible").vw.getLeft()+views.get("chkcustomize_visible").vw.getWidth())));
views.get("btnsts_enabled_status").vw.setLeft((int)(views.get("chksts_enabled").vw.getLeft()+views.get("chksts_enabled").vw.getWidth()));
views.get("btnsts_enabled_status").vw.setWidth((int)(views.get("pnlcustomizepanel_visualization").vw.getWidth()-(views.get("chksts_enabled").vw.getLeft()+views.get("chksts_enabled").vw.getWidth())));
// The second section repeats the same scheme against the input panel. Its width is set here,
// before the four rows below read it.
views.get("lblcustomizepanel_input").vw.setLeft((int)(0d*width + 0.05*width));
views.get("lblcustomizepanel_input").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("pnlcustomizepanel_input").vw.setLeft((int)(0d*width + 0.05*width));
views.get("pnlcustomizepanel_input").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("chkcustomize_enabled").vw.setLeft((int)(0.07*width));
views.get("chkcustomize_enabled").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_input").vw.getWidth() - (0.07*width)));
views.get("chkcustomize_confreq").vw.setLeft((int)(0.07*width));
views.get("chkcustomize_confreq").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_input").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_min").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_min").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_input").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_max").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_max").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_input").vw.getWidth() - (0.07*width)));
views.get("btncustomize_enabled_status").vw.setLeft((int)(views.get("chkcustomize_enabled").vw.getLeft()+views.get("chkcustomize_enabled").vw.getWidth()));
views.get("btncustomize_enabled_status").vw.setWidth((int)(views.get("pnlcustomizepanel_input").vw.getWidth()-(views.get("chkcustomize_enabled").vw.getLeft()+views.get("chkcustomize_enabled").vw.getWidth())));
views.get("btncustomize_confreq_status").vw.setLeft((int)(views.get("chkcustomize_confreq").vw.getLeft()+views.get("chkcustomize_confreq").vw.getWidth()));
views.get("btncustomize_confreq_status").vw.setWidth((int)(views.get("pnlcustomizepanel_input").vw.getWidth()-(views.get("chkcustomize_confreq").vw.getLeft()+views.get("chkcustomize_confreq").vw.getWidth())));
views.get("btncustomize_min_status").vw.setLeft((int)(views.get("edtxcustomize_min").vw.getLeft()+views.get("edtxcustomize_min").vw.getWidth()));
views.get("btncustomize_min_status").vw.setWidth((int)(views.get("pnlcustomizepanel_input").vw.getWidth()-(views.get("edtxcustomize_min").vw.getLeft()+views.get("edtxcustomize_min").vw.getWidth())));
views.get("btncustomize_max_status").vw.setLeft((int)(views.get("edtxcustomize_max").vw.getLeft()+views.get("edtxcustomize_max").vw.getWidth()));
views.get("btncustomize_max_status").vw.setWidth((int)(views.get("pnlcustomizepanel_input").vw.getWidth()-(views.get("edtxcustomize_max").vw.getLeft()+views.get("edtxcustomize_max").vw.getWidth())));
// The third section splits each row into three columns: a label, a spinner and a status button.
views.get("lblcustomizepanel_valueformat").vw.setLeft((int)(0d*width + 0.05*width));
views.get("lblcustomizepanel_valueformat").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("pnlcustomizepanel_valueformat").vw.setLeft((int)(0d*width + 0.05*width));
views.get("pnlcustomizepanel_valueformat").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("lblcustomize_decimalpoint").vw.setLeft((int)(0.07*width));
// The label runs from 7% of the screen width to 40% of the panel width. For a screen 1000 wide
// that makes it 0.4*900 - 70 = 290 wide.
views.get("lblcustomize_decimalpoint").vw.setWidth((int)(0.4*views.get("pnlcustomizepanel_valueformat").vw.getWidth() - (0.07*width)));
// The spinner starts at 40% of the panel width, which is 360, and ends at 85% of it, giving width
// 765 - 360 = 405. It therefore ends where the controls of the other sections end.
views.get("spncustomize_decimalpoint").vw.setLeft((int)(0.4*views.get("pnlcustomizepanel_valueformat").vw.getWidth()));
views.get("spncustomize_decimalpoint").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_valueformat").vw.getWidth() - (0.4*views.get("pnlcustomizepanel_valueformat").vw.getWidth())));
views.get("lblcustomize_lin_ndecimals").vw.setLeft((int)(0.07*width));
views.get("lblcustomize_lin_ndecimals").vw.setWidth((int)(0.4*views.get("pnlcustomizepanel_valueformat").vw.getWidth() - (0.07*width)));
views.get("spncustomize_lin_ndecimals").vw.setLeft((int)(0.4*views.get("pnlcustomizepanel_valueformat").vw.getWidth()));
views.get("spncustomize_lin_ndecimals").vw.setWidth((int)(0.85*views.get("pnlcustomizepanel_valueformat").vw.getWidth() - (0.4*views.get("pnlcustomizepanel_valueformat").vw.getWidth())));
// The button starts after the spinner, at 765. Its width comes from the input panel's width, which
// gets the same 90% of the screen width as this section's panel, so it is 900 - 765 = 135.
views.get("btncustomize_decimalpoint_status").vw.setLeft((int)(views.get("spncustomize_decimalpoint").vw.getLeft()+views.get("spncustomize_decimalpoint").vw.getWidth()));
views.get("btncustomize_decimalpoint_status").vw.setWidth((int)(views.get("pnlcustomizepanel_input").vw.getWidth()-(views.get("spncustomize_decimalpoint").vw.getLeft()+views.get("spncustomize_decimalpoint").vw.getWidth())));
views.get("btncustomize_lin_ndecimals").vw.setLeft((int)(views.get("spncustomize_lin_ndecimals").vw.getLeft()+views.get("spncustomize_lin_ndecimals").vw.getWidth()));
views.get("btncustomize_lin_ndecimals").vw.setWidth((int)(views.get("pnlcustomizepanel_input").vw.getWidth()-(views.get("spncustomize_lin_ndecimals").vw.getLeft()+views.get("spncustomize_lin_ndecimals").vw.getWidth())));
// The last section uses the same row scheme against pnlcustomize_lin: one checkbox and four
// fields. Each field is followed by its own status button, and the checkbox has none here.
views.get("lblcustomize_lin").vw.setLeft((int)(0d*width + 0.05*width));
views.get("lblcustomize_lin").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("pnlcustomize_lin").vw.setLeft((int)(0d*width + 0.05*width));
views.get("pnlcustomize_lin").vw.setWidth((int)(0.95*width - (0.05*width)));
views.get("chkcustomize_lin_enable").vw.setLeft((int)(0.07*width));
// This width, and each one below in this section, needs pnlcustomize_lin to have been resized by
// the lines just above.
views.get("chkcustomize_lin_enable").vw.setWidth((int)(0.85*views.get("pnlcustomize_lin").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_lin_raw_min").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_lin_raw_min").vw.setWidth((int)(0.85*views.get("pnlcustomize_lin").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_lin_raw_max").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_lin_raw_max").vw.setWidth((int)(0.85*views.get("pnlcustomize_lin").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_lin_output_min").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_lin_output_min").vw.setWidth((int)(0.85*views.get("pnlcustomize_lin").vw.getWidth() - (0.07*width)));
views.get("edtxcustomize_lin_output_max").vw.setLeft((int)(0.07*width));
views.get("edtxcustomize_lin_output_max").vw.setWidth((int)(0.85*views.get("pnlcustomize_lin").vw.getWidth() - (0.07*width)));
// As in the other sections, each button's left edge is its field's left plus width, and its width
// is the panel's width minus that edge.
views.get("btncustomize_lin_raw_min_status").vw.setLeft((int)(views.get("edtxcustomize_lin_raw_min").vw.getLeft()+views.get("edtxcustomize_lin_raw_min").vw.getWidth()));
views.get("btncustomize_lin_raw_min_status").vw.setWidth((int)(views.get("pnlcustomize_lin").vw.getWidth()-(views.get("edtxcustomize_lin_raw_min").vw.getLeft()+views.get("edtxcustomize_lin_raw_min").vw.getWidth())));
views.get("btncustomize_lin_raw_max_status").vw.setLeft((int)(views.get("edtxcustomize_lin_raw_max").vw.getLeft()+views.get("edtxcustomize_lin_raw_max").vw.getWidth()));
views.get("btncustomize_lin_raw_max_status").vw.setWidth((int)(views.get("pnlcustomize_lin").vw.getWidth()-(views.get("edtxcustomize_lin_raw_max").vw.getLeft()+views.get("edtxcustomize_lin_raw_max").vw.getWidth())));
views.get("btncustomize_lin_output_min_status").vw.setLeft((int)(views.get("edtxcustomize_lin_output_min").vw.getLeft()+views.get("edtxcustomize_lin_output_min").vw.getWidth()));
views.get("btncustomize_lin_output_min_status").vw.setWidth((int)(views.get("pnlcustomize_lin").vw.getWidth()-(views.get("edtxcustomize_lin_output_min").vw.getLeft()+views.get("edtxcustomize_lin_output_min").vw.getWidth())));
views.get("btncustomize_lin_output_max_status").vw.setLeft((int)(views.get("edtxcustomize_lin_output_max").vw.getLeft()+views.get("edtxcustomize_lin_output_max").vw.getWidth()));
views.get("btncustomize_lin_output_max_status").vw.setWidth((int)(views.get("pnlcustomize_lin").vw.getWidth()-(views.get("edtxcustomize_lin_output_max").vw.getLeft()+views.get("edtxcustomize_lin_output_max").vw.getWidth())));
return;
}
}
