/*
 * Loads one layout by name into a new AbsoluteLayout sized to the configured screen and prints
 * each view's type and bounds in pixels. The screen comes from the qualifiers property and is set
 * before the application's display metrics are read, so width, height and density match it. The
 * layout name comes from the layout property. It builds its own BA on the application context
 * instead of starting the app.
 */
package com.bralalix.pixsysguard;

import android.util.DisplayMetrics;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: loads one layout at a given screen size and prints each view's bounds in pixels.
 * mvn -q test -Dtest=LayoutExample -Dlayout=l1 -Dqualifiers=w360dp-h640dp-xhdpi
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutExample {
	@Test
	public void run() throws Exception {
		RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp-xhdpi"));
		android.content.Context c = RuntimeEnvironment.getApplication();
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		BA ba = new BA(c, null, null, c.getPackageName(), "example");
		String name = System.getProperty("layout", "master_layout");
		// The whole screen in pixels is the panel size the layout is loaded into.
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = LayoutBuilder.loadLayout(ba, new AbsoluteLayout(c), name,
				dm.widthPixels, dm.heightPixels);
		System.out.printf("%s on %d x %d px, scale %.2f, %.2f inches%n", name, dm.widthPixels, dm.heightPixels, dm.density,
				LayoutBuilder.getScreenSize());
		for (Map.Entry<String, LayoutBuilder.ViewWrapperAndAnchor> e : views.entrySet()) {
			LayoutBuilder.BoundsWrapper v = e.getValue().vw;
			System.out.printf("%-40s %-12s left %5d top %5d width %5d height %5d%n", e.getKey(),
					v.getObject().getClass().getSimpleName(), v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
		}
	}
}
