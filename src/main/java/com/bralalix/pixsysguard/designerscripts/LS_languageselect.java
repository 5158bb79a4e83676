/*
 * Arranges twelve flag images in a grid of three rows and four columns below a title label, after
 * scaling every view at rate 0.3. Column centres come from an eighth of the width. Row tops are
 * fixed offsets from the title's bottom, so the title must be placed first.
 */
package com.bralalix.pixsysguard.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_languageselect {
    public static void LS_general(BA ba, View parent,
            LayoutValues lv, Map prevDims,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);
 
 
views.get("lbllanguageselecttitle").vw.setTop((int)((0+0)));
views.get("lbllanguageselecttitle").vw.setLeft((int)((0+0)));
// The title starts at the top-left corner and is made 1% wider than the parent.
views.get("lbllanguageselecttitle").vw.setWidth((int)((width*1.01 - (double)((0+0)))));
// half of a quarter of the width: flags are centred at odd multiples of this
String _ywt = "";
// Width 800 gives 100, so the columns are centred at 100, 300, 500 and 700.
_ywt = BA.NumberToString(width*1/(double)4/(double)2);
String _img1 = "";
// Rows start 20, 80 and 140 times scale below the title's bottom, so with scale 2 they are 120 px
// apart.
_img1 = BA.NumberToString((views.get("lbllanguageselecttitle").vw.getTop()+views.get("lbllanguageselecttitle").vw.getHeight())+20*(double)scale);
String _img2 = "";
_img2 = BA.NumberToString((views.get("lbllanguageselecttitle").vw.getTop()+views.get("lbllanguageselecttitle").vw.getHeight())+80*(double)scale);
String _img3 = "";
_img3 = BA.NumberToString((views.get("lbllanguageselecttitle").vw.getTop()+views.get("lbllanguageselecttitle").vw.getHeight())+140*(double)scale);
views.get("imgenglish").vw.setTop((int)(Double.parseDouble(_img1)));
// Each left is the column centre minus half the image width; for example, centre 300 and width 120
// give 240.
views.get("imgenglish").vw.setLeft((int)((Double.parseDouble(_ywt) - (double)((views.get("imgenglish").vw.getWidth()/2)))));
views.get("imgitaliano").vw.setTop((int)(Double.parseDouble(_img1)));
views.get("imgitaliano").vw.setLeft((int)((Double.parseDouble(_ywt)*3 - (double)((views.get("imgitaliano").vw.getWidth()/2)))));
views.get("imgdeutsch").vw.setTop((int)(Double.parseDouble(_img1)));
views.get("imgdeutsch").vw.setLeft((int)((Double.parseDouble(_ywt)*5 - (double)((views.get("imgdeutsch").vw.getWidth()/2)))));
views.get("imgespañol").vw.setTop((int)(Double.parseDouble(_img1)));
views.get("imgespañol").vw.setLeft((int)((Double.parseDouble(_ywt)*7 - (double)((views.get("imgespañol").vw.getWidth()/2)))));
views.get("imgfrench").vw.setTop((int)(Double.parseDouble(_img2)));
views.get("imgfrench").vw.setLeft((int)((Double.parseDouble(_ywt) - (double)((views.get("imgfrench").vw.getWidth()/2)))));
views.get("imgchinese").vw.setTop((int)(Double.parseDouble(_img2)));
views.get("imgchinese").vw.setLeft((int)((Double.parseDouble(_ywt)*3 - (double)((views.get("imgchinese").vw.getWidth()/2)))));
views.get("imgportuguês").vw.setTop((int)(Double.parseDouble(_img2)));
views.get("imgportuguês").vw.setLeft((int)((Double.parseDouble(_ywt)*5 - (double)((views.get("imgportuguês").vw.getWidth()/2)))));
views.get("imgpolski").vw.setTop((int)(Double.parseDouble(_img2)));
views.get("imgpolski").vw.setLeft((int)((Double.parseDouble(_ywt)*7 - (double)((views.get("imgpolski").vw.getWidth()/2)))));
views.get("imgturkish").vw.setTop((int)(Double.parseDouble(_img3)));
views.get("imgturkish").vw.setLeft((int)((Double.parseDouble(_ywt) - (double)((views.get("imgturkish").vw.getWidth()/2)))));
views.get("imgczech").vw.setTop((int)(Double.parseDouble(_img3)));
views.get("imgczech").vw.setLeft((int)((Double.parseDouble(_ywt)*3 - (double)((views.get("imgczech").vw.getWidth()/2)))));
views.get("imgrussian").vw.setTop((int)(Double.parseDouble(_img3)));
views.get("imgrussian").vw.setLeft((int)((Double.parseDouble(_ywt)*5 - (double)((views.get("imgrussian").vw.getWidth()/2)))));
views.get("imgjapanese").vw.setTop((int)(Double.parseDouble(_img3)));
views.get("imgjapanese").vw.setLeft((int)((Double.parseDouble(_ywt)*7 - (double)((views.get("imgjapanese").vw.getWidth()/2)))));
    }
}
