package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LS_cnvlistitem_addslave {

/**
 * Builds the add-slave title row. Unlike the other layouts it never calls scaleAll, so only the
 * values set here change.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, Map hs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
String ActionBarHeight;

// Screens larger than 6.5 use a 64-unit bar height and all others use 56, multiplied by Scale.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5){  //check if screen is xlarge  
    ActionBarHeight = BA.NumberToString(64d * Scale);  //set actionbarsize for xlarge   
}else{ 
    ActionBarHeight = BA.NumberToString(56d * Scale); //set actionbarsize for small
}
//height left below the action bar; the result is not used
BA.NumberToString(1d * Height - Double.parseDouble(ActionBarHeight));
//END OF DYNAMIC ACTIONBAR HEIGHT
views.get("pnltitle").vw.setLeft((int)(0d));
views.get("pnltitle").vw.setWidth((int)(0d + 1 * Width - (0d)));
views.get("lbladdnewslave").vw.setLeft((int)(0d));
// The title label takes the left 90% of the title panel and label2 takes the remaining 10%. Both
// read the panel width, so the panel must be sized first.
views.get("lbladdnewslave").vw.setWidth((int)(0d + 0.9 * views.get("pnltitle").vw.getWidth() - (0d)));
views.get("label2").vw.setLeft((int)(0d + 0.9 * views.get("pnltitle").vw.getWidth()));
// Example: with a panel width of 1000, label2 gets left 900 and width 100.
views.get("label2").vw.setWidth((int)(0d + views.get("pnltitle").vw.getWidth() - (0d + 0.9 * views.get("pnltitle").vw.getWidth())));
        return;
}
}
