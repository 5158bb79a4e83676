/*
 * Lays out one network list row across the parent width. First LayoutBuilder rescales every view.
 * Then a status LED, a long name and a strength panel are placed side by side at 0–5%, 5–85% and
 * 85–100% of the width. The type and discos labels start at the LED's right edge, so they read
 * positions set earlier in the same call and must stay after them.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

public class LS_network_item{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, Map map1,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		//lbl network led
views.get("lblnetworkled").vw.setLeft((int)(0));
views.get("lblnetworkled").vw.setWidth((int)((0.05 * width) - (0)));
		//lbl long name
views.get("lblnetworklongname").vw.setLeft((int)((0.05 * width)));
views.get("lblnetworklongname").vw.setWidth((int)((0.85 * width) - ((0.05 * width))));
//pnl strenght bg
views.get("pnlnetworkstrenghtbg").vw.setLeft((int)((0.85 * width)));
views.get("pnlnetworkstrenghtbg").vw.setWidth((int)((1 * width) - ((0.85 * width))));
//lbl strenght centered in pnlnetworkstrenghtbg
views.get("lblnetworkstrenght").vw.setLeft((int)((0 * width) + views.get("pnlnetworkstrenghtbg").vw.getWidth()/2.0 - views.get("lblnetworkstrenght").vw.getWidth()/2));
views.get("lblnetworkstrenght").vw.setTop((int)((0 * height) + views.get("pnlnetworkstrenghtbg").vw.getHeight()/2.0 - views.get("lblnetworkstrenght").vw.getHeight()/2));

views.get("lblnetworktype").vw.setLeft((int)(views.get("lblnetworkled").vw.getLeft()+views.get("lblnetworkled").vw.getWidth()));

views.get("lblnetworkdiscos").vw.setLeft((int)(views.get("lblnetworkled").vw.getLeft()+views.get("lblnetworkled").vw.getWidth()));
// Fills the gap between the LED's right edge and the strength panel's left edge, e.g. 850 - 50 =
// 800 px for a 1000 px parent.
views.get("lblnetworkdiscos").vw.setWidth((int)((views.get("pnlnetworkstrenghtbg").vw.getLeft()) - ((views.get("lblnetworkled").vw.getLeft()+views.get("lblnetworkled").vw.getWidth()))));

}
}
