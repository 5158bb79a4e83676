/*
 * Lays out a list-item row. After scaling all views, it chains the signal label, SIM image and
 * credit label from left to right and centres the first two against pnltitle's height. It then
 * stretches the reboot notice across the whole width and groups three setup panels around a
 * centred reboot panel.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_tempbackup {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
String _offset_title = BA.NumberToString(((double)(height*1.0d))-Double.parseDouble((anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5d ? BA.NumberToString(scale*64.0d ) : BA.NumberToString(scale*56.0d ))));
views.get("imgvsimdata").vw.setLeft((int)(views.get("lblsignal").vw.getLeft()+views.get("lblsignal").vw.getWidth()+7.0d*scale));
views.get("imgvsimdata").vw.setTop((int)(views.get("pnltitle").vw.getHeight()/2.0d-views.get("imgvsimdata").vw.getHeight()/2));
views.get("lblsignal").vw.setTop((int)(views.get("pnltitle").vw.getHeight()/2.0d-views.get("lblsignal").vw.getHeight()/2));
// Reads the image left set above, so that line must run first.
views.get("lblcredit").vw.setLeft((int)(views.get("imgvsimdata").vw.getLeft()+views.get("imgvsimdata").vw.getWidth()+2.0d*scale));
views.get("lblcredit").vw.setWidth((int)(views.get("imageview1").vw.getLeft()-(views.get("imgvsimdata").vw.getLeft()+views.get("imgvsimdata").vw.getWidth()+2.0d*scale)));
views.get("lblpendingreboot").vw.setLeft((int)(0.5d*width-views.get("lblpendingreboot").vw.getWidth()/2));
// This later left is the one that holds; with the width below, the label spans the full width.
views.get("lblpendingreboot").vw.setLeft((int)(0.0d*width));
views.get("lblpendingreboot").vw.setWidth((int)(1.0d*width-0.0d*width));
views.get("pnlsetuprebootcnv").vw.setLeft((int)(0.5d*width-views.get("pnlsetuprebootcnv").vw.getWidth()/2));
// Placed 15*scale left of the centred panel: with scale 2, reboot left 350 and a 100-wide panel,
// this left is 220.
views.get("pnlsetupcnv").vw.setLeft((int)(views.get("pnlsetuprebootcnv").vw.getLeft()-15.0d*scale-views.get("pnlsetupcnv").vw.getWidth()));
// Mirrors the gap on the right side, starting 15*scale past the reboot panel's right edge.
views.get("pnlsetupnotifications_user").vw.setLeft((int)(views.get("pnlsetuprebootcnv").vw.getLeft()+views.get("pnlsetuprebootcnv").vw.getWidth()+15.0d*scale));
}
}
