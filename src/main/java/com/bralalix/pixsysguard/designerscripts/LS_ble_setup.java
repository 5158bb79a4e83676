/*
 * Lays out a BLE setup form in B4A, grouped under headed sections for MQTT, APN, SIM and automatic
 * settings. After scaleAll at rate 0.3, every row uses one horizontal grid: an input from 3% to
 * 84% of _width and a button whose right edge sits at 97%. Only horizontal positions change here,
 * so tops and heights stay as scaleAll left them. Each name must exist in _vw, because Map.get
 * returns null for a missing key and the following .vw would then throw.
 */
package com.bralalix.pixsysguard.designerscripts;

public class LS_ble_setup {public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues keywords, java.util.Map _nameslayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vw, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vw);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.1);
// This is a section header: its left is -5*_scale and its right edge is 102% of _width, so it
// overhangs both screen edges. At _width 720 and _scale 1.5, the left -7.5 truncates to -7 and the
// width is (int)(734.4+7.5) = 741.
_vw.get("label1").vw.setLeft((int)(0d-5d*_scale));
_vw.get("label1").vw.setWidth((int)(102d/100*_width-(0d-5d*_scale)));
_vw.get("edtxble_advanced_mqtt_id").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_mqtt_id").vw.setWidth((int)(84d/100*_width-3d/100*_width));
// The button's width is read after scaleAll, so its right edge is at 97% of _width whatever its
// scaled size. With _width 720 and a 60-pixel button, left is (int)(698.4-60) = 638, leaving a gap
// after the field, which ends at 84%.
_vw.get("button1").vw.setLeft((int)(97d/100*_width-_vw.get("button1").vw.getWidth()));
_vw.get("edtxble_advanced_mqtt_username").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_mqtt_username").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button2").vw.setLeft((int)(97d/100*_width-_vw.get("button2").vw.getWidth()));
_vw.get("label2").vw.setLeft((int)(0d-5d*_scale));
_vw.get("label2").vw.setWidth((int)(102d/100*_width-(0d-5d*_scale)));
_vw.get("edtxble_advanced_mqtt_uri").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_mqtt_uri").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button3").vw.setLeft((int)(97d/100*_width-_vw.get("button3").vw.getWidth()));
_vw.get("edtxble_advanced_mqtt_port_tcp").vw.setLeft((int)(3d/100*_width));
// The TCP and SSL port fields share one row: TCP spans 3% to 41% and SSL spans 44% to 84%, leaving
// a 3% gap. At _width 1000 that is 30..410 and 440..840.
_vw.get("edtxble_advanced_mqtt_port_tcp").vw.setWidth((int)(41d/100*_width-3d/100*_width));
_vw.get("edtxble_advanced_mqtt_port_ssl").vw.setLeft((int)(44d/100*_width));
_vw.get("edtxble_advanced_mqtt_port_ssl").vw.setWidth((int)(84d/100*_width-44d/100*_width));
_vw.get("button4").vw.setLeft((int)(97d/100*_width-_vw.get("button4").vw.getWidth()));
_vw.get("edtxble_advanced_mqtt_password").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_mqtt_password").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button5").vw.setLeft((int)(97d/100*_width-_vw.get("button5").vw.getWidth()));
_vw.get("label3").vw.setLeft((int)(0d-5d*_scale));
_vw.get("label3").vw.setWidth((int)(102d/100*_width-(0d-5d*_scale)));
_vw.get("edtxble_advanced_apnname").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_apnname").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button6").vw.setLeft((int)(97d/100*_width-_vw.get("button6").vw.getWidth()));
_vw.get("edtxble_advanced_apnuser").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_apnuser").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button7").vw.setLeft((int)(97d/100*_width-_vw.get("button7").vw.getWidth()));
_vw.get("edtxble_advanced_apnpwd").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_apnpwd").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button8").vw.setLeft((int)(97d/100*_width-_vw.get("button8").vw.getWidth()));
_vw.get("label4").vw.setLeft((int)(0d-5d*_scale));
_vw.get("label4").vw.setWidth((int)(102d/100*_width-(0d-5d*_scale)));
_vw.get("edtxble_advanced_pin").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_pin").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button9").vw.setLeft((int)(97d/100*_width-_vw.get("button9").vw.getWidth()));
_vw.get("edtxble_advanced_puk").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_puk").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button10").vw.setLeft((int)(97d/100*_width-_vw.get("button10").vw.getWidth()));
_vw.get("label5").vw.setLeft((int)(0d-5d*_scale));
_vw.get("label5").vw.setWidth((int)(102d/100*_width-(0d-5d*_scale)));
_vw.get("chkble_advanced_auto").vw.setLeft((int)(3d/100*_width));
_vw.get("chkble_advanced_auto").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button11").vw.setLeft((int)(97d/100*_width-_vw.get("button11").vw.getWidth()));
_vw.get("edtxble_advanced_mcc").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_mcc").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button12").vw.setLeft((int)(97d/100*_width-_vw.get("button12").vw.getWidth()));
_vw.get("edtxble_advanced_mnc").vw.setLeft((int)(3d/100*_width));
_vw.get("edtxble_advanced_mnc").vw.setWidth((int)(84d/100*_width-3d/100*_width));
_vw.get("button13").vw.setLeft((int)(97d/100*_width-_vw.get("button13").vw.getWidth()));
_vw.get("lblble_advanced_keepalive").vw.setLeft((int)(3d/100*_width));
_vw.get("lblble_advanced_keepalive").vw.setWidth((int)(30d/100*_width-3d/100*_width));
// The keep-alive row is split into a label from 3% to 30% and a spinner from 31% to 84%, so it
// still ends where the other inputs end.
_vw.get("spnble_advanced_keepalive").vw.setLeft((int)(31d/100*_width));
_vw.get("spnble_advanced_keepalive").vw.setWidth((int)(84d/100*_width-31d/100*_width));
_vw.get("button14").vw.setLeft((int)(97d/100*_width-_vw.get("button14").vw.getWidth()));
}
}
