/*
 * Auto-scales all views, then chains imgvsimdata and lblcredit to the right of lblsignal and
 * centres imgvsimdata and lblsignal vertically in pnltitle. It then stretches two labels across
 * the width with 2% margins. Later steps read positions set by earlier ones, so the statements
 * must keep their order.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LS_cnvlistitem_admin {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, Map hs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
String ActionBarHeight;

if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5){  //check if screen is xlarge  
    ActionBarHeight = BA.NumberToString(64d * Scale);  //set actionbarsize for xlarge   
}else{ 
    ActionBarHeight = BA.NumberToString(56d * Scale); //set actionbarsize for small
}
//height left below the action bar; the result is not used
BA.NumberToString(1d * Height - Double.parseDouble(ActionBarHeight));
//END OF DYNAMIC ACTIONBAR HEIGHT
views.get("imgvsimdata").vw.setLeft((int)(0d + views.get("lblsignal").vw.getLeft() + views.get("lblsignal").vw.getWidth() + 7d * Scale));
// The view is centred vertically in pnltitle. Because getHeight() / 2 is integer division, a
// 100-high panel with a 25-high image gives 50 - 12 = 38.
views.get("imgvsimdata").vw.setTop((int)(views.get("pnltitle").vw.getHeight() / 2d - (views.get("imgvsimdata").vw.getHeight() / 2)));
views.get("lblsignal").vw.setTop((int)(views.get("pnltitle").vw.getHeight() / 2d - (views.get("lblsignal").vw.getHeight() / 2)));
views.get("lblcredit").vw.setLeft((int)(0d + views.get("imgvsimdata").vw.getLeft() + views.get("imgvsimdata").vw.getWidth() + 2d * Scale));
// This reads imgvsimdata's left as it was just set, so it must come after that placement. The
// label then fills the space up to imageview1's left edge.
views.get("lblcredit").vw.setWidth((int)(views.get("imageview1").vw.getLeft() - (0d + views.get("imgvsimdata").vw.getLeft() + views.get("imgvsimdata").vw.getWidth() + 2d * Scale)));
views.get("lblpendingreboot").vw.setLeft((int)(0.5d * Width - (views.get("lblpendingreboot").vw.getWidth() / 2)));
views.get("lblpendingreboot").vw.setLeft((int)(0.02 * Width));
// With Width 1000 the label gets left 20 and width 960, leaving a 2% margin on each side.
views.get("lblpendingreboot").vw.setWidth((int)(0.98 * Width - (0.02 * Width)));

views.get("lblfwupdateavailable").vw.setLeft((int)(0.5d * Width - (views.get("lblfwupdateavailable").vw.getWidth() / 2)));
views.get("lblfwupdateavailable").vw.setLeft((int)(0.02 * Width));
views.get("lblfwupdateavailable").vw.setWidth((int)(0.98 * Width - (0.02 * Width)));

        return;
}
}
