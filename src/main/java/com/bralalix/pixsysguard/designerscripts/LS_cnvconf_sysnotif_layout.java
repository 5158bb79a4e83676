/*
 * Auto-scales all views, then handles fourteen switch and label pairs. For each pair it moves the
 * label to start where its switch ends and stretches it so its right edge sits at 84% of the
 * parent width. Each label reads only its own switch's scaled left and width, so the pairs do not
 * depend on one another, but all of them depend on scaleAll having run first. Every switch and
 * label key must be in the views map, or get returns null and the call throws.
 */
package com.bralalix.pixsysguard.designerscripts;

import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class LS_cnvconf_sysnotif_layout {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, Map hs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
// The 0.3 rate set here is the one scaleAll applies on the next line to every view, switches
// included. The label placements then read the switch positions that this scaling produced.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The label's left equals the switch's right edge, so the two touch with no gap. A switch at left
// 10 that is 120 wide puts its label at 130.
views.get("lblcnvconf_sysnotif_boot").vw.setLeft(views.get("swcnvconf_sysnotif_boot").vw.getLeft()+views.get("swcnvconf_sysnotif_boot").vw.getWidth());
// Width runs from the switch's right edge to 0.84 * Width. With Width 1000 and the switch above,
// the label is 840 - 130 = 710 wide. The product is a double and the cast truncates, so Width 999
// gives 839.16 - 130, which is stored as 709.
views.get("lblcnvconf_sysnotif_boot").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_boot").vw.getLeft() + views.get("swcnvconf_sysnotif_boot").vw.getWidth())));

// This pair uses the same placement. Switches of different widths start their labels at different
// x positions, while every label's right edge lines up at 0.84 * Width.
views.get("lblcnvconf_sysnotif_shutdown").vw.setLeft(views.get("swcnvconf_sysnotif_shutdown").vw.getLeft()+views.get("swcnvconf_sysnotif_shutdown").vw.getWidth());
views.get("lblcnvconf_sysnotif_shutdown").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_shutdown").vw.getLeft() + views.get("swcnvconf_sysnotif_shutdown").vw.getWidth())));

views.get("lblcnvconf_sysnotif_nonetwork").vw.setLeft(views.get("swcnvconf_sysnotif_nonetwork").vw.getLeft()+views.get("swcnvconf_sysnotif_nonetwork").vw.getWidth());
views.get("lblcnvconf_sysnotif_nonetwork").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_nonetwork").vw.getLeft() + views.get("swcnvconf_sysnotif_nonetwork").vw.getWidth())));

views.get("lblcnvconf_sysnotif_factoryvalsfault").vw.setLeft(views.get("swcnvconf_sysnotif_factoryvalsfault").vw.getLeft()+views.get("swcnvconf_sysnotif_factoryvalsfault").vw.getWidth());
views.get("lblcnvconf_sysnotif_factoryvalsfault").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_factoryvalsfault").vw.getLeft() + views.get("swcnvconf_sysnotif_factoryvalsfault").vw.getWidth())));

views.get("lblcnvconf_sysnotif_wrongparameters").vw.setLeft(views.get("swcnvconf_sysnotif_wrongparameters").vw.getLeft()+views.get("swcnvconf_sysnotif_wrongparameters").vw.getWidth());
views.get("lblcnvconf_sysnotif_wrongparameters").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_wrongparameters").vw.getLeft() + views.get("swcnvconf_sysnotif_wrongparameters").vw.getWidth())));

views.get("lblcnvconf_sysnotif_wrongstate").vw.setLeft(views.get("swcnvconf_sysnotif_wrongstate").vw.getLeft()+views.get("swcnvconf_sysnotif_wrongstate").vw.getWidth());
views.get("lblcnvconf_sysnotif_wrongstate").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_wrongstate").vw.getLeft() + views.get("swcnvconf_sysnotif_wrongstate").vw.getWidth())));

views.get("lblcnvconf_sysnotif_aiout").vw.setLeft(views.get("swcnvconf_sysnotif_aiout").vw.getLeft()+views.get("swcnvconf_sysnotif_aiout").vw.getWidth());
views.get("lblcnvconf_sysnotif_aiout").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_aiout").vw.getLeft() + views.get("swcnvconf_sysnotif_aiout").vw.getWidth())));

// This key begins with digits but is only a string used for the map lookup. Like every other key
// here, it has to equal the view name exactly.
views.get("lblcnvconf_sysnotif_485out").vw.setLeft(views.get("swcnvconf_sysnotif_485out").vw.getLeft()+views.get("swcnvconf_sysnotif_485out").vw.getWidth());
views.get("lblcnvconf_sysnotif_485out").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_485out").vw.getLeft() + views.get("swcnvconf_sysnotif_485out").vw.getWidth())));

views.get("lblcnvconf_sysnotif_workingok").vw.setLeft(views.get("swcnvconf_sysnotif_workingok").vw.getLeft()+views.get("swcnvconf_sysnotif_workingok").vw.getWidth());
views.get("lblcnvconf_sysnotif_workingok").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_workingok").vw.getLeft() + views.get("swcnvconf_sysnotif_workingok").vw.getWidth())));

views.get("lblcnvconf_sysnotif_newconfiguration").vw.setLeft(views.get("swcnvconf_sysnotif_newconfiguration").vw.getLeft()+views.get("swcnvconf_sysnotif_newconfiguration").vw.getWidth());
views.get("lblcnvconf_sysnotif_newconfiguration").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_newconfiguration").vw.getLeft() + views.get("swcnvconf_sysnotif_newconfiguration").vw.getWidth())));

views.get("lblcnvconf_sysnotif_firmwareupgrade").vw.setLeft(views.get("swcnvconf_sysnotif_firmwareupgrade").vw.getLeft()+views.get("swcnvconf_sysnotif_firmwareupgrade").vw.getWidth());
views.get("lblcnvconf_sysnotif_firmwareupgrade").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_firmwareupgrade").vw.getLeft() + views.get("swcnvconf_sysnotif_firmwareupgrade").vw.getWidth())));

views.get("lblcnvconf_sysnotif_identitycheck").vw.setLeft(views.get("swcnvconf_sysnotif_identitycheck").vw.getLeft()+views.get("swcnvconf_sysnotif_identitycheck").vw.getWidth());
views.get("lblcnvconf_sysnotif_identitycheck").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_identitycheck").vw.getLeft() + views.get("swcnvconf_sysnotif_identitycheck").vw.getWidth())));

views.get("lblcnvconf_sysnotif_mbwriteerror").vw.setLeft(views.get("swcnvconf_sysnotif_mbwriteerror").vw.getLeft()+views.get("swcnvconf_sysnotif_mbwriteerror").vw.getWidth());
views.get("lblcnvconf_sysnotif_mbwriteerror").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_mbwriteerror").vw.getLeft() + views.get("swcnvconf_sysnotif_mbwriteerror").vw.getWidth())));

// If a switch's right edge lies past 0.84 * Width, its label gets a negative width, so the switch
// in each row has to end left of that line.
views.get("lblcnvconf_sysnotif_slavenotfound").vw.setLeft(views.get("swcnvconf_sysnotif_slavenotfound").vw.getLeft()+views.get("swcnvconf_sysnotif_slavenotfound").vw.getWidth());
views.get("lblcnvconf_sysnotif_slavenotfound").vw.setWidth((int)(0.840 * Width -(views.get("swcnvconf_sysnotif_slavenotfound").vw.getLeft() + views.get("swcnvconf_sysnotif_slavenotfound").vw.getWidth())));
        return;
}
}
