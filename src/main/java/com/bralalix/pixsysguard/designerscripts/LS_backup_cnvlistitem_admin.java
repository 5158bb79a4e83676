/*
 * Lays out a list-item row. After scaling every view, it places the signal label, SIM image and
 * credit label in a chain from left to right, and centres the first two vertically against
 * pnltitle's height. It then stretches two notice labels across the row and centres four setup
 * panels in equal quarters of the width.
 */
package com.bralalix.pixsysguard.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_backup_cnvlistitem_admin {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
String _offset_title = BA.NumberToString(((double)(height*1.0d))-Double.parseDouble((anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5d ? BA.NumberToString(scale*64.0d ) : BA.NumberToString(scale*56.0d ))));
// Sets this left 7*scale past lblsignal's right edge; the credit label below reads it back, so it
// must be set first.
views.get("imgvsimdata").vw.setLeft((int)(views.get("lblsignal").vw.getLeft()+views.get("lblsignal").vw.getWidth()+7.0d*scale));
views.get("imgvsimdata").vw.setTop((int)(views.get("pnltitle").vw.getHeight()/2.0d-views.get("imgvsimdata").vw.getHeight()/2));
views.get("lblsignal").vw.setTop((int)(views.get("pnltitle").vw.getHeight()/2.0d-views.get("lblsignal").vw.getHeight()/2));
views.get("lblcredit").vw.setLeft((int)(views.get("imgvsimdata").vw.getLeft()+views.get("imgvsimdata").vw.getWidth()+2.0d*scale));
// Fills the gap up to imageview1. With scale 2, image left 100 and width 40, the credit label
// starts at 144, and an imageview1 left of 400 gives width 256.
views.get("lblcredit").vw.setWidth((int)(views.get("imageview1").vw.getLeft()-(views.get("imgvsimdata").vw.getLeft()+views.get("imgvsimdata").vw.getWidth()+2.0d*scale)));
views.get("lblpendingreboot").vw.setLeft((int)(0.5d*width-views.get("lblpendingreboot").vw.getWidth()/2));
// This later left is the one that holds, at 2% of the width.
views.get("lblpendingreboot").vw.setLeft((int)(0.02d*width));
views.get("lblpendingreboot").vw.setWidth((int)(0.98d*width-0.02d*width));
views.get("lblfwupdateavailable").vw.setLeft((int)(0.5d*width-views.get("lblfwupdateavailable").vw.getWidth()/2));
views.get("lblfwupdateavailable").vw.setLeft((int)(0.02d*width));
views.get("lblfwupdateavailable").vw.setWidth((int)(0.98d*width-0.02d*width));
// Panel centres fall at 1/8, 3/8, 5/8 and 7/8 of the width; width 800 and a 100-wide panel give
// left 50.
views.get("pnlsetupcnv").vw.setLeft((int)(0.125d*width-views.get("pnlsetupcnv").vw.getWidth()/2));
views.get("pnlsetupnotifications_user").vw.setLeft((int)(0.375d*width-views.get("pnlsetupnotifications_user").vw.getWidth()/2));
views.get("pnloperator").vw.setLeft((int)(0.625d*width-views.get("pnloperator").vw.getWidth()/2));
views.get("pnlsetuprebootcnv").vw.setLeft((int)(0.875d*width-views.get("pnlsetuprebootcnv").vw.getWidth()/2));
}
}
