/*
 * Checks the started app's localizator against the localization database in the assets, which
 * holds English and Italian rows. Each test sets the default Locale before TestApp.start, because
 * the app takes its language from it while starting, and then reads main._loc. The @After hook
 * puts back the locale the JVM had when the test object was made. The tests cover the database
 * copy and language fallback at start, forcing a language by name, case-insensitive and multi-line
 * translation, the list and parameter helpers, a localizator whose initialization failed, and
 * walking a view tree to translate labels, hints and float text fields.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The started app's localizator (main._loc) over the localization.db of the assets (rows in en and it). */
@RunWith(RobolectricTestRunner.class)
public class LocalizatorTest {
	/**
	 * Captured for each test instance before any test changes it, so restoreLocale can undo the
	 * Locale.setDefault in startIn and later tests do not run in Italian or Japanese.
	 */
	private final Locale device = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(device);
	}

	/**
	 * The default locale must be set before TestApp.start, since the app reads the device language
	 * while starting. main._loc is only the instance made by the latest start.
	 */
	private static localizator startIn(Locale l) {
		Locale.setDefault(l);
		TestApp.start();
		return main._loc;
	}

	/** The texts of every TextView under v, one a line. */
	private static String texts(View v) {
		// The walk is depth-first: a TextView (EditText included) gives its text and ends the
		// descent, and a ViewGroup joins its children in child order. Any other view gives
		// nothing. A FrameLayout holding "a" and "b" gives "a\nb\n", so searching for "text\n"
		// matches a whole text.
		if (v instanceof TextView)
			return ((TextView) v).getText() + "\n";
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	@Test
	public void startCopiesTheDatabaseAndUsesTheDeviceLanguageOrEnglish() throws Exception {
		localizator loc = startIn(Locale.ITALY);
		// At start the app copies the asset database into the files directory, and the test finds
		// the copy there.
		File copy = new File(main.processBA.context.getFilesDir(), "localization.db");
		assertTrue(copy.exists());
		assertEquals("it", loc._getlanguage());
		assertTrue(TestApp.log(), TestApp.log().contains("Device locale: it\n"));
		// The count logged is the number of rows for the chosen language; German later logs 0.
		assertTrue(TestApp.log().contains("Found 10 strings."));
		// main's layout is localized: texts with a row are translated, the others stay
		String shown = texts(main.mostCurrent._activity.getObject());
		assertTrue(shown, shown.contains("Configurazione avanzata\n") && shown.contains("Salva\n"));
		// This key has no row, so its text stays as the key itself.
		assertTrue(shown.contains("btnrotateleft\n"));
		// the device model's own text
		assertEquals("Risorse interne CNV", new cnv()._getslavename(0));

		// a new process on a device language without rows: the copy is made again over a spoilt one
		Files.write(copy.toPath(), new byte[] { 1, 2, 3 });
		// The log is cleared so the assertions after the restart see only the second start's
		// output.
		ShadowLog.clear();
		loc = startIn(Locale.JAPAN);
		assertEquals("en", loc._getlanguage());
		// The fallback message comes before the "Device locale" line, so the switch to en happens
		// before the language is reported.
		assertTrue(TestApp.log(), TestApp.log().contains("Locale not found: ja. Switching to 'en'.\nDevice locale: en\n"));
		assertTrue(texts(main.mostCurrent._activity.getObject()).contains("Advanced configuration\n"));
	}

	@Test
	public void forceLocaleKnowsItsNamesAndOtherwiseTakesTheDeviceLanguage() throws Exception {
		localizator loc = startIn(Locale.ITALY);
		// The default is changed after start, so names that _forcelocale does not know resolve to
		// fr. The device language is read when _forcelocale is called, not at start.
		Locale.setDefault(Locale.FRANCE);
		// Each pair is a name and the language expected after forcing it. "Automatic", the bare
		// code "en" and an unknown name all give the current device language rather than a fixed
		// default.
		String[][] names = { { "English", "en" }, { "Deutsch", "de" }, { "Italiano", "it" }, { "Español", "es" },
				{ "French", "fr" }, { "\u4e2d\u6587", "zh" }, { "Português", "pt" },
				{ "Polski", "pl" }, { "Turkish", "tr" }, { "Czech", "cs" }, { "Russian", "ru" },
				{ "Japanese", "ja" }, { "Automatic", "fr" }, { "en", "fr" }, { "Klingon", "fr" } };
		for (String[] n : names) {
			loc._forcelocale(n[0]);
			assertEquals(n[0], n[1], loc._getlanguage());
		}
		// Even a name that is not recognised is logged as forced.
		assertTrue(TestApp.log().contains("Forcing localization: Klingon\n"));
		loc._forcelocale("English");
		assertEquals("Confirm", loc._translate("btnconfirmimage"));
		// no fallback here: a language without rows leaves every text as it is
		ShadowLog.clear();
		// "Deutsch" is accepted as de, but the database has no de rows. Unlike start, nothing
		// falls back to en, so translation returns the key itself.
		loc._forcelocale("Deutsch");
		assertTrue(TestApp.log().contains("Found 0 strings."));
		assertEquals("btnconfirmimage", loc._translate("btnconfirmimage"));
	}

	@Test
	public void translateIgnoresCaseAndRecomposesMultiLineTexts() throws Exception {
		localizator loc = startIn(Locale.ITALY);
		assertEquals("Risorse interne CNV", loc._translate("CNV Internal resources"));
		// A text without a row comes back unchanged.
		assertEquals("Not In The Table", loc._translate("Not In The Table"));
		// stored as bluetooth is off."&crlf&"turn it on..., the value comes back in lines, a break after each
		assertEquals("Il Bluetooth è spento.\nAttivalo per cercare i dispositivi.\n",
				loc._translate("Bluetooth is off.\nTurn it on to search for devices."));
		// A multi-line text without a row is returned as given, with no trailing break added.
		assertEquals("Line one\nLine two", loc._translate("Line one\nLine two"));
		ShadowLog.clear();
		// The literal word CRLF inside a text is logged and the text is returned untouched.
		assertEquals("Press CRLF to go on", loc._translate("Press CRLF to go on"));
		assertTrue(TestApp.log().contains("has crlf as string"));
		// a blank line closes the quote and adds only &CRLF
		assertEquals("a\"&CRLF&CRLF&\"b", loc._recompose("a\n\nb"));
		// A single line gets no quotes and no markers.
		assertEquals("one line", loc._recompose("one line"));
	}

	@Test
	public void listsAndParametersAndTheirAnswersWithoutStrings() throws Exception {
		localizator loc = startIn(Locale.ITALY);
		List in = TestApp.list("CNV Internal resources", "lblBLE_advancedconf", "Other");
		// Each item goes through the same lookup as _translate; order is kept and items without a
		// row stay as they are.
		assertEquals(Arrays.asList("Risorse interne CNV", "Configurazione avanzata", "Other"), loc._localizelist(in).getObject());
		// The template is translated first and its placeholders are then filled from the list in
		// order: "Slave {1} of {2}" becomes "Slave {1} di {2}" and then "Slave 3 di 5".
		assertEquals("Slave 3 di 5", loc._localizeparams("Slave {1} of {2}", TestApp.list("3", "5")));

		// a localizator whose _initialize failed (no database in that folder, none is created) has no strings
		File empty = new File(main.processBA.context.getFilesDir(), "empty");
		// The folder exists, so the failure below comes only from the missing file.
		empty.mkdirs();
		localizator none = new localizator();
		try {
			// _initialize throws instead of creating an empty database; any RuntimeException is
			// accepted.
			none._initialize(main.processBA, empty.getPath(), "localization.db");
			fail("opened a missing database");
		} catch (RuntimeException expected) {
		}
		assertFalse(new File(empty, "localization.db").exists());
		// The failed instance answers in three different ways: null for a list, the string "NULL"
		// for parameters, and the input itself for a single text.
		assertNull(none._localizelist(in));
		assertEquals("NULL", none._localizeparams("Slave {1} of {2}", TestApp.list("3", "5")));
		assertEquals("CNV Internal resources", none._translate("CNV Internal resources"));
		TextView tv = new TextView(main.mostCurrent);
		tv.setText("btnloadimage");
		FrameLayout p = new FrameLayout(main.mostCurrent);
		p.addView(tv);
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(p);
		// Localizing a layout with no strings leaves every text as it was and does not throw.
		none._localizelayout(w);
		assertEquals("btnloadimage", tv.getText().toString());
	}

	@Test
	public void localizeLayoutTranslatesLabelsHintsAndFloatTextFields() throws Exception {
		localizator loc = startIn(Locale.ITALY);
		main a = main.mostCurrent;
		// The label sits directly in panel, while the edit and the float field's base sit one
		// level down in inner, so the layout walk must recurse.
		FrameLayout panel = new FrameLayout(a), inner = new FrameLayout(a), ftBase = new FrameLayout(a);
		TextView label = new TextView(a);
		label.setText("CNV Internal resources");
		EditText edit = new EditText(a);
		// The hint uses other letter case than the key "btnconfirmimage", so hints are matched
		// ignoring case too.
		edit.setHint("btnConfirmImage");
		panel.addView(label);
		panel.addView(inner);
		inner.addView(edit);
		inner.addView(ftBase);
		b4xfloattextfield ft = new b4xfloattextfield();
		// The float field is initialised, then _designercreateview builds its views inside ftBase
		// with the designer label's text as hint, and _settext gives it a value.
		ft._initialize(main.processBA, a, "ft");
		LabelWrapper designer = new LabelWrapper();
		designer.setObject(new TextView(a));
		designer.setText("btnimgconntake");
		ft._designercreateview(ftBase, designer, new Map());
		ft._settext("lblnotifeditorheader");
		B4XViewWrapper p = new B4XViewWrapper();
		p.setObject(panel);
		// Expected to translate the field's hint and text through the float field itself,
		// including the hint view drawn inside ftBase.
		loc._localizelayout(p);
		assertEquals("Risorse interne CNV", label.getText().toString());
		assertEquals("Conferma", edit.getHint().toString());
		assertEquals("Scatta foto", ft._hinttext);
		assertEquals("Editor notifiche", ft._gettext());
		assertTrue(texts(ftBase).contains("Scatta foto\n"));
	}
}
