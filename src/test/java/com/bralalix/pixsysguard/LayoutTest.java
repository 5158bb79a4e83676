package com.bralalix.pixsysguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The layout loader: every layout file with its designer script, bounds worked out by hand from the
 * scripts' lines, the larger-screen branch and the older script form.
 * Phone: 360 x 640 dip at density 2 (720 x 1280 px, 4.6 inches). Tablet: 800 x 1280 at density 1
 * (9.4 inches). scaleAll at rate 0.3 on the phone: 1 + 0.3 * ((360 + 640) / (320 + 480) - 1) = 1.075.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	/**
	 * xhdpi is density 2, so 360 x 640 dp is 720 x 1280 px; mdpi is density 1.
	 */
	private static final String PHONE = "w360dp-h640dp-port-xhdpi", TABLET = "w800dp-h1280dp-port-mdpi";

	/** Loads a layout into a new panel of the given size, with the started app's activity BA. */
	private static Map<String, LayoutBuilder.ViewWrapperAndAnchor> load(String name, int width, int height) throws Exception {
		// Needs the activity of the started app.
		return LayoutBuilder.loadLayout(main.mostCurrent.activityBA, new AbsoluteLayout(main.mostCurrent), name, width, height);
	}

	private static int[] bounds(Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, String name) {
		LayoutBuilder.BoundsWrapper v = views.get(name).vw;
		return new int[] { v.getLeft(), v.getTop(), v.getWidth(), v.getHeight() };
	}

	@Test
	@Config(qualifiers = PHONE)
	public void everyLayoutRunsItsScriptOnAPhone() throws Exception {
		TestApp.start();
		// The start loaded master_layout into the activity: 8 views at its top level, the toolbar
		// (7th view of the file) 56 dip high on a phone, the tab strip (6th) down to the bottom of
		// the area the window leaves to the activity.
		ViewGroup root = main.mostCurrent._activity.getObject();
		assertEquals(8, root.getChildCount());
		// 56 dip x density 2 = 112 px.
		assertEquals(112, root.getChildAt(6).getLayoutParams().height);
		assertTrue(root.getHeight() < 1280);
		assertEquals(root.getHeight() - 112, root.getChildAt(5).getLayoutParams().height);
		// Every layout file loads into the activity as main loads its own, each with its script.
		int n = 0;
		for (String f : main.mostCurrent.getAssets().list(""))
			if (f.endsWith(".layout")) {
				main.mostCurrent._activity.LoadLayout(f, main.mostCurrent.activityBA);
				n++;
			}
		// The number of .layout assets; adding or removing a layout changes it.
		assertEquals(71, n);
	}

	@Test
	@Config(qualifiers = TABLET)
	public void aTabletTakesTheLargeScreenBranch() throws Exception {
		TestApp.start();
		// > 6.5 inches: toolbar 64 dip (density 1), the tab strip under it.
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> v = load("master_layout", 800, 1200);
		assertEquals(64, bounds(v, "toolbar")[3]);
		// 1200 - 64 = 1136.
		assertArrayEquals(new int[] { 0, 64, 800, 1136 }, bounds(v, "tabstripper"));
		// l1 works out the 64 too but does not use it; its list fills all but 4 dip.
		v = load("l1", 800, 1200);
		// 1200 - 4 = 1196 at density 1.
		assertArrayEquals(new int[] { 0, 0, 800, 1196 }, bounds(v, "clvconnections"));
	}

	@Test
	@Config(qualifiers = PHONE)
	public void boundsFollowTheScriptsLines() throws Exception {
		TestApp.start();
		// l1 (no scaleAll): the file's bounds (dip x 2) stay where the script sets nothing.
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> v = load("l1", 720, 1280);
		assertArrayEquals(new int[] { 0, 0, 720, 1280 }, bounds(v, "pnlrootl1"));
		assertArrayEquals(new int[] { 72, 290, 576, 60 }, bounds(v, "lblnearby"));
		// 1280 - 4 x 2 = 1272.
		assertArrayEquals(new int[] { 0, 0, 720, 1272 }, bounds(v, "clvconnections"));
		assertArrayEquals(new int[] { 0, 200, 720, 60 }, bounds(v, "lblconnectionstutorial"));

		// master_layout: the toolbar's anchors stretch it to 720, scaleAll 1.075, toolbar 2 x 56; body
		// height 1280 - 112 = 1168.
		v = load("master_layout", 720, 1280);
		// 720 x 1.075 = 774, since scaleAll runs after the anchors.
		assertArrayEquals(new int[] { 0, 0, 774, 112 }, bounds(v, "toolbar"));
		assertArrayEquals(new int[] { 0, 112, 720, 1168 }, bounds(v, "tabstripper"));
		assertEquals(2560, bounds(v, "edtfocusmagnet")[1]);
		// header 100 x 1.075 = 107; button 180 -> 193, right edge at 684.
		assertArrayEquals(new int[] { 0, 107, 720, 1173 }, bounds(v, "clvble_advanced"));
		// 180 x 1.075 = 193.5, which gives 193; 684 - 193 = 491.
		assertArrayEquals(new int[] { 491, 10, 193, 86 }, bounds(v, "btnble_savechanges"));
		assertArrayEquals(new int[] { 0, 21, 734, 64 }, bounds(v, "lblble_advancedconf"));
		assertArrayEquals(new int[] { 14, 112, 691, 1158 }, bounds(v, "pnlresizeandcrop"));
		assertArrayEquals(new int[] { 14, 0, 662, 107 }, bounds(v, "pnlresizeandcropheader"));
		assertArrayEquals(new int[] { 33, 10, 278, 86 }, bounds(v, "btnimgconntake"));
		assertArrayEquals(new int[] { 350, 10, 278, 86 }, bounds(v, "btnloadimage"));
		// image 160 -> 172 centred at 360; the rotate buttons (107 wide) on each side.
		assertEquals(274, bounds(v, "imageview2")[0]);
		// 274 - 107 = 167.
		assertEquals(167, bounds(v, "btnrotateleft")[0]);
		// 274 + 172 = 446.
		assertEquals(446, bounds(v, "btnrotateright")[0]);
		assertArrayEquals(new int[] { 33, 1062, 595, 86 }, bounds(v, "btnconfirmimage"));
		assertArrayEquals(new int[] { 20, 107, 670, 1173 }, bounds(v, "clvnotifeditor"));
		assertEquals(620, bounds(v, "animnotifworking2")[0]);
		assertArrayEquals(new int[] { 0, 112, 720, 1168 }, bounds(v, "assonboarding"));

		// notificationheader: sidebar 72 wide, liner centred in it, source label to 4 px short of
		// the panel's right edge, the button inset 2 px in its 602 x 86 panel.
		v = load("notificationheader", 720, 200);
		assertArrayEquals(new int[] { 0, 0, 72, 129 }, bounds(v, "pnlnotif_sidebar"));
		// (72 - 8) / 2 = 32. The right liner starts at 32 + 8 = 40 and is 72 - 40 = 32 wide.
		assertArrayEquals(new int[] { 32, 0, 8, 64 }, bounds(v, "lbllinerup"));
		assertArrayEquals(new int[] { 40, 60, 32, 8 }, bounds(v, "lbllinerright"));
		assertArrayEquals(new int[] { 0, 0, 720, 129 }, bounds(v, "pnlnotif"));
		assertEquals(82, bounds(v, "imgwnotif_image")[0]);
		// 720 - 4 = 716 = 185 + 531.
		assertArrayEquals(new int[] { 185, 0, 531, 129 }, bounds(v, "lblnotif_source"));
		assertArrayEquals(new int[] { 72, 129, 602, 86 }, bounds(v, "pnlnotifnew"));
		// 602 - 4 = 598 and 86 - 4 = 82.
		assertArrayEquals(new int[] { 2, 2, 598, 82 }, bounds(v, "btnnotifnew"));
		// 72 + 602 = 674, the right edge of the new-notification panel.
		assertEquals(674, bounds(v, "lblnotifcounter")[0]);
	}

	@Test
	@Config(qualifiers = PHONE)
	public void olderScriptFormRunsThroughTheSameLoader() throws Exception {
		TestApp.start();
		// Panels at 90 % of 720, centred; labels (400 px) centred as they are; buttons end at 648.
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> v = load("notificationopt_general_layout", 720, 1280);
		// 720 x 0.9 = 648, and (720 - 648) / 2 = 36.
		assertArrayEquals(new int[] { 36, 200, 648, 200 }, bounds(v, "pnlnotificationopt_type"));
		// (720 - 400) / 2 = 160.
		assertArrayEquals(new int[] { 160, 650, 400, 60 }, bounds(v, "lblnotificationopt_type"));
		// 648 - 180 = 468.
		assertArrayEquals(new int[] { 468, 290, 180, 80 }, bounds(v, "btnnotificationopt_chan_help"));
		// tempbackup (older form too) scales first: title panel 200 -> 215 high, the labels centred in
		// its height; the sim image 14 px right of the 430 px signal label.
		v = load("tempbackup", 720, 1280);
		// 200 x 1.075 = 215.
		assertArrayEquals(new int[] { 38, 215, 645, 215 }, bounds(v, "pnlsetuprebootcnv"));
		assertEquals(38 - 30 - 645, bounds(v, "pnlsetupcnv")[0]);
		assertArrayEquals(new int[] { 21, 75, 430, 64 }, bounds(v, "lblsignal"));
		// 21 + 430 + 14 = 465.
		assertArrayEquals(new int[] { 465, 56, 103, 103 }, bounds(v, "imgvsimdata"));
	}
}
