/*
 * Exercises notifica, which reads a notification definition from a '|'-separated prototype string,
 * exports it back, clones and copies it, and builds comparison strings and styled texts from it.
 * The app is started before each test so that main.processBA exists for _initialize. load builds a
 * new notifica from a prototype, and panel builds the panel Map that _getcomparestring reads by
 * its type, options and decimals keys.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A notification definition of the started app. Colours are 8-bit RRRGGGBB: 224 red, 28 green,
 * 3 blue, 146 = 100 100 10 gives 4*255/7 = 145 for red and green and 2*255/3 = 170 for blue.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificaTest {
	// 36 fields: version 0 .. title Alarm, bodies, sizes, colours, styles, print, variable, delays, print variable
	private static final String P = "0|1|2|5|Alarm|Temp #v#|18|14|224|28|3|0|Temp ok #v# C|16|12|146|3|0|3|1|ed|10|2|W|3|100|0|250"
			+ "|5|10|20|30|W|3|101|0";

	@Before
	public void startApp() {
		TestApp.start();
	}

	/**
	 * Each call makes a new instance. _initialize needs the processBA of a started app, so this
	 * works only after startApp.
	 */
	private static notifica load(String proto) throws Exception {
		notifica n = new notifica();
		n._initialize(main.processBA, proto);
		return n;
	}

	/**
	 * options and decimals are put only when given, so a missing key can be tested. decimals is an
	 * Object so that both the String "1.0" and the Integer 1 can be tried.
	 */
	private static Map panel(String type, String options, Object decimals) {
		Map m = new Map();
		m.Initialize();
		m.Put("type", type);
		if (options != null)
			m.Put("options", options);
		if (decimals != null)
			m.Put("decimals", decimals);
		return m;
	}

	@Test
	public void prototypeReadExportedAndCopied() throws Exception {
		notifica n = load(P);
		// Guards that P really has the 36 fields listed above, so the reads by position stay
		// meaningful.
		assertEquals(36, P.split("\\|").length);
		assertEquals("Alarm|250|3|100|101", n._gen05_titletext + "|" + n._var28_compvalue + "|" + n._var25_slaveaddress + "|"
				+ n._var26_wordaddress + "|" + n._prntv35_wordaddress);
		// Exporting rebuilds exactly the input string, so a round trip loses nothing.
		assertEquals(P, n._export());

		// an old prototype of 32 fields: the print variable is the trigger variable; operator 9 and a
		// blank mask are mended
		String old = P.substring(0, P.indexOf("|W|3|101|0")).replace("|2|W|3|100|0|", "|9|W|3|100| |");
		// Cutting off the print variable block leaves 32 fields; operator 2 becomes 9 and mask 0
		// becomes a blank. After loading, the print variable copies W|3|100 with mask 0, the mask
		// reads 0 and operator 9 reads as "=".
		notifica o = load(old);
		assertEquals("W|3|100|0", o._prntv33_type + "|" + o._prntv34_slaveaddress + "|" + o._prntv35_wordaddress + "|"
				+ o._prntv36_mask);
		assertEquals("0|=", o._var27_mask + "|" + o._getvar23_textualoperator());

		// With "-1" as the whole prototype, the version is -1, the title is empty and prototipo
		// keeps "-1".
		notifica none = load("-1");
		assertEquals("-1||-1", none._gen01_version + "|" + none._gen05_titletext + "|" + none._prototipo);
		// an empty title size falls back to 14
		assertEquals("14", load("1|1|1|1|T||")._act07_titlefontsize);

		// The clone is a distinct object whose export equals the original's.
		notifica copy = n._getclonenotifica();
		assertNotSame(n, copy);
		assertEquals(P, copy._export());
		// _collimate copies o into none: none's prototipo becomes o's export, and its print word
		// address becomes 100.
		none._collimate(o);
		assertEquals(o._export(), none._prototipo);
		assertEquals("100", none._prntv35_wordaddress);
	}

	@Test
	public void compareString() throws Exception {
		notifica n = load(P);
		// On a switch panel, whose type is matched ignoring case, the values 1 and 0 show as ON
		// and OFF. P's operator gives ">", and operator 5 later gives "<=".
		n._var28_compvalue = "1";
		assertArrayEquals(new String[] { ">", "ON" }, n._getcomparestring(panel("switch", null, null)));
		n._var28_compvalue = "0";
		assertArrayEquals(new String[] { ">", "OFF" }, n._getcomparestring(panel("Switch", null, null)));
		n._var28_compvalue = "250";
		n._var23_operator = "5";
		// A switch value other than 0 or 1 shows the number itself.
		assertEquals("250", n._getcomparestring(panel("switch", null, null))[1]);
		assertEquals("<=", n._getcomparestring(panel("switch", null, null))[0]);
		// enumerations: "value:description" entries, the first match wins
		assertEquals("High", n._getcomparestring(panel("mode", "0:Stop|1:Run|250:High", null))[1]);
		// The "250" entry has no colon, so the result is an empty description.
		assertEquals("", n._getcomparestring(panel("mode", "0:Stop|250", null))[1]);
		// For LED types the first match (250:2) wins over 250:3. Colour code 2 shows as GREEN and
		// 0 as BLACK, while a code with no colour name (7) shows bare.
		assertEquals("[250] GREEN led", n._getcomparestring(panel("StatusLed", "0:0|250:2|250:3", null))[1]);
		assertEquals("[250] BLACK led", n._getcomparestring(panel("led", "250:0", null))[1]);
		assertEquals("7", n._getcomparestring(panel("led", "250:7", null))[1]);
		// numbers: the register value with its decimals
		assertEquals("25.0", n._getcomparestring(panel("temperature", null, "1.0"))[1]);
		assertEquals("250", n._getcomparestring(panel("temperature", null, null))[1]);
		n._var28_compvalue = "n/a";
		assertEquals("n/a", n._getcomparestring(panel("temperature", null, 1))[1]);
	}

	/**
	 * Checks the text, the first colour span, the first size span and the number of StyleSpans,
	 * which is 1 when the part is bold.
	 */
	private static void assertStyled(CSBuilder cs, String text, int color, int size, int bold) {
		SpannableStringBuilder s = cs.getObject();
		assertEquals(text, s.toString());
		assertEquals(color, s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(size, s.getSpans(0, s.length(), AbsoluteSizeSpan.class)[0].getSize());
		assertEquals(bold, s.getSpans(0, s.length(), StyleSpan.class).length);
	}

	@Test
	public void formattedTextsAndPrintMode() throws Exception {
		notifica n = load(P);
		// The colours follow the class comment: 224 is red, 28 is green, 146 is 0xFF9191AA and 3
		// is blue. The sizes are the prototype's font sizes.
		assertStyled(n._getformattedtext_titleact(), "Alarm", 0xFFFF0000, 18, 1);
		assertStyled(n._getformattedtext_bodyact(), "Temp #v#", 0xFF00FF00, 14, 0);
		assertStyled(n._getformattedtext_titledea(), "Alarm", 0xFF9191AA, 16, 0);
		assertStyled(n._getformattedtext_bodydea(), "Temp ok #v# C", 0xFF0000FF, 12, 1);
		n._act06_bodytext = "";
		n._act10_bodycolor = "";
		// An empty body text and colour give an empty builder rather than an error.
		assertEquals(0, n._getformattedtext_bodyact().getObject().length());

		// 0 no value, 1 on a new line (marker at the end), 2 within the text
		assertEquals(2, n._getvalueprintmodus());
		n._dea13_bodytext = "";
		// The active body was emptied above and the deactivated one now too, so there is no marker
		// and the mode is 0.
		assertEquals(0, n._getvalueprintmodus());
		n._act06_bodytext = "T = #v# ";
		// The marker at the end (the trailing space is ignored) means mode 1.
		assertEquals(1, n._getvalueprintmodus());
		n._act06_bodytext = "T #v# C";
		n._dea13_bodytext = "ok #v#";
		assertEquals(2, n._getvalueprintmodus());
		n._act06_bodytext = "";
		// The active body is empty, but the deactivated one ends with the marker, so the mode
		// follows whichever body holds the marker.
		assertEquals(1, n._getvalueprintmodus());
	}
}
