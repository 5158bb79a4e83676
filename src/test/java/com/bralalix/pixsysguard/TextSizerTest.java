package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text fitted to views laid out in the started app's screen, with real text measurement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextSizerTest {
	private textsizer ts;

	@Before
	public void startApp() throws Exception {
		TestApp.start();
		ts = new textsizer();
		ts._initialize(main.processBA);
	}

	/** Puts the view on main's screen at the size in dip and lays it out. */
	private static <T extends View> T place(T v, int wDip, int hDip) {
		// Sizes are given in dip and converted to pixels at the current density.
		main.mostCurrent.addContentView(v, new FrameLayout.LayoutParams(Common.DipToCurrent(wDip), Common.DipToCurrent(hDip)));
		// Gives layout time to run. The width check proves the view got its size.
		TestApp.runFor(100);
		assertEquals(Common.DipToCurrent(wDip), v.getWidth());
		return v;
	}

	private static TextView label(int wDip, int hDip) {
		return place(new TextView(main.mostCurrent), wDip, hDip);
	}

	private static B4XViewWrapper xv(Object o) {
		B4XViewWrapper v = new B4XViewWrapper();
		v.setObject(o);
		return v;
	}

	/** Fits the text and gives the size that came out, in B4A's units. */
	private float fit(TextView v, String text, float maxw, boolean singleLine, float maxts) throws Exception {
		ts._settextsize(xv(v), text, maxw, singleLine, maxts);
		// getTextSize is in pixels. At a density of 2, 40 px reads as 20.
		return v.getTextSize() / Common.Density;
	}

	private static float width(TextView v, String text, float size) {
		Paint p = new Paint(v.getPaint());
		// Back to pixels for Paint.
		p.setTextSize(size * Common.Density);
		return p.measureText(text);
	}

	@Test
	public void labelGrowsToItsHeightAndWidth() throws Exception {
		TextView l = label(200, 40);
		float shortText = fit(l, "Hi", 1, true, 0);
		float longText = fit(l, "Temperature of the second boiler", 1, true, 0);
		float tall = fit(label(200, 80), "Hi", 1, true, 0);
		// A maximum of 20 caps the size at exactly 20.
		float capped = fit(label(200, 80), "Hi", 1, true, 20);
		float half = fit(label(200, 80), "Hi", 0.5f, true, 0);
		assertTrue(shortText > 6 && longText > 6);
		assertTrue(longText < shortText);
		assertTrue(tall > shortText);
		assertEquals(20, capped, 0);
		assertTrue(half < tall);
		// the long single line stops growing at the label's width less 5 dip
		int room = l.getWidth() - Common.DipToCurrent(5);
		assertTrue(width(l, "Temperature of the second boiler", longText) <= room);
		assertTrue(width(l, "Temperature of the second boiler", longText + 1) > room);

		// two lines: the width is the one of the longest line, not of the whole text
		TextView big = label(200, 300);
		String line = "Pressure of the pump";
		float two = fit(big, "AB\n" + line, 1, true, 0);
		assertTrue(width(big, line, two) <= room);
		assertTrue(width(big, line, two + 1) > room);
		// The order of the lines does not change the size: the longest line decides.
		assertEquals(two, fit(big, line + "\nAB", 1, true, 0), 0);
	}

	@Test
	public void buttonFittedWithItsPadding() throws Exception {
		Button b = place(new Button(main.mostCurrent), 200, 60);
		float button = fit(b, "Start", 1, true, 0);
		float label = fit(label(200, 60), "Start", 1, true, 0);
		float buttonHalf = fit(b, "Start", 0.5f, false, 0);
		assertTrue(button > 6);
		assertTrue(button < label);
		// a button takes its own height less 14 dip: the label's factor is not used
		assertEquals(button, buttonHalf, 0);

		Button narrow = place(new Button(main.mostCurrent), 25, 60);
		narrow.setTextSize(13);
		// Where no size fits a 25 dip button, the size set before it stays.
		assertEquals(13, fit(narrow, "Start", 1, true, 0), 0);

		CheckBox c = place(new CheckBox(main.mostCurrent), 200, 60);
		float check = fit(c, "Start", 1, true, 0);
		float checkHalf = fit(c, "Start", 0.5f, true, 0);
		// A checkbox gets a larger size than a button of the same size, and the factor does apply
		// to it. It is also set to one line.
		assertTrue(check > button);
		assertTrue(checkHalf < check);
		assertEquals(1, c.getMaxLines());
	}

	@Test
	public void floatTextFieldFittedOnItsOwnText() throws Exception {
		FrameLayout base = place(new FrameLayout(main.mostCurrent), 200, 60);
		LabelWrapper hint = new LabelWrapper();
		hint.setObject(new TextView(main.mostCurrent));
		hint.setText("Name");
		hint.setTextSize(15);
		b4xfloattextfield f = new b4xfloattextfield();
		f._initialize(main.processBA, null, "name");
		// An empty map of custom properties.
		f._designercreateview(base, hint, new Map());
		f._settext("Hi");
		TestApp.runFor(100);
		TextView field = (TextView) f._gettextfield().getObject();

		// the bounds come from the view fitted before it
		fit(label(200, 60), "Hi", 1, true, 0);
		ts._settextsize(xv(f), "Temperature of the second boiler", 1, true, 0);
		float fitted = field.getTextSize() / Common.Density;
		// The field is fitted on its own text "Hi", not the long text passed. That is why it comes
		// out larger than the label fitted with the long text.
		assertTrue(fitted > 15);
		assertTrue(fitted > fit(label(200, 60), "Temperature of the second boiler", 1, true, 0));

		// a view not yet initialized is ignored: the bounds stay
		int h = ts._height, w = ts._width;
		// A wrapper with no object is not initialized. The 0.1 factor would otherwise have shrunk
		// the bounds.
		ts._settextsize(new B4XViewWrapper(), "Hi", 0.1f, true, 0);
		assertEquals(h, ts._height);
		assertEquals(w, ts._width);
	}
}
