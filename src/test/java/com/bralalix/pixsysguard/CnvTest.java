/*
 * Exercises the cnv device model through its public methods once TestApp.start has brought the app
 * up. Status variables are set and read through _setvar and _getvar, and a CFG set parses
 * configuration that _generatecfg and _generatescfg write back out. _getnetworkstats merges the
 * operator lists, and the tests also cover slave records, notification slots and the _logcnv dump.
 * Each test builds its own cnv with newCnv, so only what TestApp keeps, such as the log several
 * asserts search, is shared. The @Before start must run first, since newCnv passes main.processBA
 * into _initialize.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device model cnv in the started app, created as the app creates it. Configuration registers
 * are cnv_helper's base 40000 plus the offsets that cnv.DevourConf lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CnvTest {
	/**
	 * What _generatecfg returns for a fresh cnv: address,value pairs joined by '|', in the
	 * generator's own order rather than by address, so 40387 and 40408 come after 40441.
	 */
	private static final String DEFAULT_CFG = "40005,0|40400,0|40401,6|40402,0|40403,5|40404,200|40405,10|40410,0|40416,0"
			+ "|40411,0|40412,1000|40413,0|40414,0|40415,10|40421,0|40431,0|40440,0|40441,600|40387,1800|40408,0|40442,0|40443,0";

	@Before
	public void startApp() {
		// Runs before every test because newCnv needs main.processBA and several asserts search
		// TestApp.log.
		TestApp.start();
	}

	private static cnv newCnv() throws Exception {
		cnv c = new cnv();
		c._initialize(main.processBA);
		// Set after _initialize; this id reads back as CNVID, fills each slave's CNV_ID and
		// appears in the log as 'CNV CNV1' and 'NetStats CNV1: '.
		c._id = "CNV1";
		return c;
	}

	/**
	 * Comma-joins a List's items with no separator before the first, so an empty list gives the
	 * empty string the notification asserts compare with.
	 */
	private static String joined(List l) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.getSize(); i++)
			sb.append(sb.length() == 0 ? "" : ",").append(l.Get(i));
		return sb.toString();
	}

	/** A 36-field notification prototype with version, slave, word and mask, the rest empty. */
	private static String proto(String version, String slave, String word, String mask) {
		String[] f = new String[36];
		// Every one of the 36 slots starts as empty text, so String.join always yields 35
		// separators; only indexes 0, 24, 25, 26 and 35 carry values.
		java.util.Arrays.fill(f, "");
		f[0] = version;
		f[24] = slave;
		f[25] = word;
		f[26] = mask;
		f[35] = "0";
		return String.join("|", f);
	}

	@Test
	public void statusVariables() throws Exception {
		cnv c = newCnv();
		// These names are stored and read back unchanged; MOD, FIRM, OP, SIM and PR below are the
		// ones _setvar reshapes.
		String[] plain = { "WM", "REV", "ICCID", "SQ", "SN", "NN", "NM", "D", "V", "CFG", "SCFG", "OP_LIST", "OP_USED", "PWD", "PWDC" };
		for (String name : plain) {
			assertTrue(name, c._setvar(name, name.toLowerCase() + "1"));
			assertEquals(name, name.toLowerCase() + "1", c._getvar(name));
		}
		assertTrue(c._setvar("MOD", "  CNV580 "));
		assertEquals("CNV580", c._getvar("MOD"));
		// CNVID is never set: _getvar answers with the _id given in newCnv.
		assertEquals("CNV1", c._getvar("CNVID"));
		// not yet reported: placeholders
		c._setvar("REV", "");
		c._setvar("SN", "");
		// An empty REV or SN, and OP_LONGNAME before any OP is set, all read as the same
		// placeholder text.
		assertEquals("Syncronizing...", c._getvar("REV"));
		assertEquals("Syncronizing...", c._getvar("SN"));
		assertEquals("Syncronizing...", c._getvar("OP_LONGNAME"));

		c._setvar("FIRM", "CNV1.2.3 Boot 2.1");
		assertEquals("CNV1.2.3 Boot 2.1", c._getvar("FIRM"));
		// Each version's digits form one number: 1.2.3 gives 123 and 2.1 gives 21, while FIRM
		// keeps the whole text.
		assertEquals(123f, c._fw_cnv, 0);
		assertEquals(21f, c._fw_boot, 0);
		// With no digits to read, both versions fall back to 0 instead of failing.
		c._setvar("FIRM", "CNVbeta Boot x");
		assertEquals(0f, c._fw_cnv, 0);
		assertEquals(0f, c._fw_boot, 0);

		c._setvar("OP", "vodafone IT,22210,AUTO,7");
		assertEquals("vodafone IT", c._getvar("OP_LONGNAME"));
		assertEquals("22210", c._getvar("MCCMNC"));
		// OP splits on commas into name, MCCMNC, mode and type; 22210 gives MCC 222 from its first
		// three digits and MNC 10 from the rest, and AUTO with type 7 gives the OPMISC text.
		assertEquals("222", c._op_mcc);
		assertEquals("10", c._op_mnc);
		assertEquals("4G LTE | AUTOMATIC", c._getvar("OPMISC"));
		assertEquals("vodafone IT,22210,AUTO,7", c._getvar("OP"));
		// older firmware: no type field, the last one stays
		c._setvar("OP", "TIM,22201,MAN");
		assertEquals("4G LTE | MANUAL", c._getvar("OPMISC"));
		// Four empty fields: the MCC falls back to '?', and OPMISC shows '?' for both type and
		// mode.
		c._setvar("OP", ",,,");
		assertEquals("?", c._op_mcc);
		assertEquals("? | ?", c._getvar("OPMISC"));

		c._setvar("SIM", "12.50 EUR ToDay 0.10");
		// The credit text is cut before 'ToDay', keeping '12.50 EUR ' with its trailing space;
		// text without that word is kept whole.
		assertEquals("12.50 EUR ", c._getvar("SIM"));
		c._setvar("SIM", "no credit");
		assertEquals("no credit", c._getvar("SIM"));

		c._setvar("PR", "a|b");
		// A '|' is appended to a PR value, except to '0', which is stored as it is.
		assertEquals("a|b|", c._getvar("PR"));
		c._setvar("PR", "0");
		assertEquals("0", c._getvar("PR"));

		// An unknown name is refused and reads back as empty text.
		assertFalse(c._setvar("XYZ", "1"));
		assertEquals("", c._getvar("XYZ"));
	}

	@Test
	public void configurationReadAndGenerated() throws Exception {
		cnv c = newCnv();
		assertEquals(DEFAULT_CFG, c._generatecfg());
		// With no connection settings applied, _generatescfg returns '#' rather than a pair list.
		assertEquals("#", c._generatescfg());

		// The input mixes the connection addresses 40274, 40275, 40276 and 40287 and an unknown
		// 40999 into the DEFAULT_CFG fields, in another order.
		String cfg = "40005,5|40400,1|40401,7|40402,2|40403,8|40404,300|40405,3|40410,1|40411,4|40412,20|40413,-2|40414,3"
				+ "|40415,5|40416,1|40421,1|40431,2|40274,1|40275,222|40276,1|40287,7|40440,1|40441,30|40387,900|40408,1"
				+ "|40442,2|40443,1|40999,3";
		// The set still returns true with an unknown pair in it; the other pairs are applied.
		assertTrue(c._setvar("CFG", cfg));
		assertTrue(c._sysnotif_boot && c._sysnotif_nonetwork);
		assertFalse(c._sysnotif_shutdown || c._sysnotif_slavenotfound);
		assertEquals(115200, c._getbaudrate());
		assertTrue(c._ai_enable && c._ai_overlimits && c._offline_state && c._connection_mode);
		assertEquals("222|1|7", c._connection_mcc + "|" + c._connection_mnc + "|" + c._connection_type);
		assertFalse("DO1 function 1: writes not retained", c._retainwrite);
		// The unknown pair is logged with its offset from base 40000, 999, and its value; neither
		// it nor the connection pairs appear in the regenerated string below.
		assertTrue(TestApp.log().contains("!!! ERROR: CNVCONF UNKNOWN PARAMETER : 999 -> 3"));
		// every field read goes back out at its own address
		assertEquals("40005,5|40400,1|40401,7|40402,2|40403,8|40404,300|40405,3|40410,1|40416,1|40411,4|40412,20|40413,-2"
				+ "|40414,3|40415,5|40421,1|40431,2|40440,1|40441,30|40387,900|40408,1|40442,2|40443,1", c._generatecfg());

		// Each single-pair CFG changes only that field: 40440 of 0 leaves writes retained, while 2
		// and 7 do not.
		c._setvar("CFG", "40440,0");
		assertTrue(c._retainwrite);
		c._setvar("CFG", "40440,2");
		assertFalse(c._retainwrite);
		c._setvar("CFG", "40440,7");
		assertFalse(c._retainwrite);
		c._setvar("CFG", "40400,1");
		assertTrue("no DO1 entry: retained", c._retainwrite);

		// changed fields, with text the generator mends
		cnv d = newCnv();
		d._sysnotif_shutdown = true;
		d._sysnotif_slavenotfound = true;
		d._rs485_transdelay = "5.7";
		d._ai_calgain = "";
		d._offline_rs485_delay = "70000";
		d._do1_function = "2";
		String gen = d._generatecfg();
		// The asserted 40403, 40414 and 40387 values are the DEFAULT_CFG ones, and 'later' as the
		// offline delay also leaves 40387 at 1800.
		assertTrue(gen, gen.startsWith("40005,8194|") && gen.contains("|40403,5|") && gen.contains("|40414,0|")
				&& gen.contains("|40387,1800|"));
		d._offline_rs485_delay = "later";
		assertTrue(d._generatecfg().contains("|40387,1800|"));
		cnv e = newCnv();
		// Reading gen back brings exactly the two notification flags set on d, which moved 40005
		// from 0 to 8194.
		e._setvar("CFG", gen);
		assertTrue(e._sysnotif_shutdown && e._sysnotif_slavenotfound && !e._sysnotif_boot && !e._sysnotif_mbwriteerror);

		d._connection_type = "7";
		d._connection_mode = true;
		// With mode on, all four connection pairs are written, and the MCC keeps the 222 a fresh
		// cnv starts with.
		assertEquals("40274,1|40275,222|40276,88|40287,7", d._generatescfg());
		assertEquals("222", d._connection_mcc);
		e._setvar("SCFG", "40274,1|40275,310|40276,260|40287,9");
		// once a SCFG is applied, a CFG no longer sets the connection
		e._setvar("CFG", "40274,0|40275,222|40287,7|40400,2");
		assertEquals("40274,1|40275,310|40276,260|40287,9", e._generatescfg());
		// The CFG's other fields still apply, so 40400,2 sets _rs485_mode.
		assertEquals("2", e._rs485_mode);
	}

	@Test
	public void networkStats() throws Exception {
		cnv c = newCnv();
		// OP_LIST entries are parenthesised groups; the third has MCCMNC '2x201' and is dropped.
		c._setvar("OP_LIST", "(2,\"vodafone IT\",\"voda IT\",\"22210\",7)(1,\"TIM\",\"TIM\",\"22201\",0)(3,\"Bad\",\"B\",\"2x201\",7)");
		c._setvar("OP_USED", "(5,\"vodafone IT\",\"22210\",7,-71,-9)(2,\"TIM\",\"22201\",0,-80,-5)");
		c._setvar("OP", "vodafone IT,22210,AUTO,7");
		// Each parsed OP_LIST entry becomes a record, and OP_USED data is merged into it by MCCMNC
		// and type; the entry matching the current OP is marked ISACTIVE.
		List s = c._getnetworkstats();
		assertEquals("bad MCC dropped", 2, s.getSize());
		cnv._serviceprovider v = (cnv._serviceprovider) s.Get(0), t = (cnv._serviceprovider) s.Get(1);
		// SHORTNAME keeps its quotes; count 5 and signals -71 and -9 come from the matching
		// OP_USED group.
		assertEquals("\"voda IT\"|222|10|7|5|-71|-9", v.SHORTNAME + "|" + v.MCC + "|" + v.MNC + "|" + v.NETWORKTYPE + "|"
				+ v.NCONNECTIONS + "|" + v.SIGNALSTRENGHT + "|" + v.SIGNAL2);
		assertTrue(v.USED && v.ISACTIVE);
		assertTrue(t.USED && !t.ISACTIVE);

		// older firmware's used list has no type: it matches type 0 only
		c._setvar("OP_USED", "(4,\"TIM\",\"22201\",-75,-3)");
		s = c._getnetworkstats();
		v = (cnv._serviceprovider) s.Get(0);
		t = (cnv._serviceprovider) s.Get(1);
		// Vodafone now has no used data, so its signal stays -1, yet ISACTIVE still follows the
		// current OP.
		assertTrue(!v.USED && v.ISACTIVE && v.SIGNALSTRENGHT == -1);
		assertTrue(t.USED && t.NCONNECTIONS == 4 && t.SIGNALSTRENGHT == -75 && t.SIGNAL2 == -3);
		// a cut used list: the available operators, neither merged nor marked
		c._setvar("OP_USED", "(5,\"vodafone IT\",\"22210\",7,-71,-9");
		s = c._getnetworkstats();
		assertEquals(2, s.getSize());
		assertFalse(((cnv._serviceprovider) s.Get(0)).USED || ((cnv._serviceprovider) s.Get(0)).ISACTIVE);
		// Without parentheses no entry parses, so the result is empty.
		c._setvar("OP_LIST", "2,vodafone,22210");
		assertEquals(0, c._getnetworkstats().getSize());

		// the network screen shows the stats; a change of operator asks for them again
		c._setvar("OP_LIST", "(2,\"vodafone IT\",\"voda IT\",\"22210\",7)(1,\"TIM\",\"TIM\",\"22201\",0)");
		main._netstats_populate(c);
		assertEquals(1, c._network_status);
		c._setvar("WM", "4");
		c._setvar("OP", "TIM,22201,MAN,0");
		assertEquals("working mode 4: no refresh", 1, c._network_status);
		c._setvar("WM", "2");
		c._setvar("OP", "vodafone IT,22210,AUTO,7");
		// Under WM 2, a new OP sets the status back to 0, and after TestApp.idle it reads 1 again.
		assertEquals(0, c._network_status);
		TestApp.idle();
		assertEquals(1, c._network_status);
		c._setvar("OP", "vodafone IT,22210,AUTO,7");
		c._setvar("OP_LIST", "(2,\"vodafone IT\",\"voda IT\",\"22210\",7)");
		TestApp.idle();
		String log = TestApp.log();
		// Exactly three NetStats reports for CNV1 reach the log over this test, one of them for
		// the single-operator list.
		assertEquals(3, log.split("NetStats CNV1: ", -1).length - 1);
		assertTrue(log, log.contains("NetStats CNV1: 1 operators"));
		assertTrue(log.contains("LONGNAME=\"vodafone IT\""));
	}

	@Test
	public void slaves() throws Exception {
		cnv c = newCnv();
		c._setvar("WM", "2");
		c._setslavevar("3", "SLVMOD", "ATR 244");
		c._setslavevar("3", "SLVDSC", "Oven");
		c._setslavevar("3", "R", "0,2|10,1|20,4");
		c._setslavevar("3", "S", "1");
		// Entries 1 and 3 give PublishMinDelay 500 and BOOTCOMDELAY 30; '9' carries no value.
		c._setslavevar("3", "SP", "1,500|2,1|3,30|9");
		c._setslavevar("5", "R", "0,1|bad");
		c._setslavevar("0", "R", "0,50");
		c._setslavevar("7", "XX", "1");
		// The first number is the slave count, then the ids in the order they were first used: 3,
		// 5, 0, 7, including slave 7, whose only variable was unknown.
		assertEquals("4,3,5,0,7", c._generated());
		cnv._slave s3 = (cnv._slave) c._slaves.Get(0);
		assertEquals("Oven|500|30|CNV1", s3.SLVDSC + "|" + s3.PublishMinDelay + "|" + s3.BOOTCOMDELAY + "|" + s3.CNV_ID);
		assertTrue(c._getslaveretain(3));
		assertEquals("ATR 244", c._getslavename(3));
		assertEquals("CNV Internal resources", c._getslavename(0));
		assertEquals("n/a", c._getslavename(9));
		// Slave 3 reports the S value '1'; slave 0 gives '2' and an unknown id '-1'.
		assertEquals("1", c._getslavestatus("3"));
		assertEquals("2", c._getslavestatus("0"));
		assertEquals("-1", c._getslavestatus("9"));
		// Slave 3's image name is its model lower-cased with the space removed; slave 5 has no
		// model and gets the fallback image.
		assertEquals("atr244.png", c._getslaveimage(3));
		assertEquals("cnv580.png", c._getslaveimage(0));
		assertEquals("unidentified.png", c._getslaveimage(9));
		assertEquals("unidentified.png", c._getslaveimage(5));
		// slave 0 is the CNV itself and is not counted
		c._calctotalcoms();
		// Slave 3's R lists three parameters of 2, 1 and 4 words, and slave 5's '0,1|bad' one of 1
		// word: 4 parameters, 8 words; slave 0's 50 is left out.
		assertEquals(4, c._totalparameters);
		assertEquals(8, c._totalwords);
		// a single SP entry leaves writes unretained
		c._setslavevar("3", "SP", "1,250");
		// Retention was true with the four-entry SP above and is false with the single entry
		// '1,250'.
		assertFalse(c._getslaveretain(3));
		c._retainwrite = true;
		// Slave 0's retention follows _retainwrite.
		assertTrue(c._getslaveretain(0));
		c._removeslave("3");
		// Removing an id that is not present leaves the list unchanged, as the next assert shows.
		c._removeslave("8");
		assertEquals("3,5,0,7", c._generated());
	}

	@Test
	public void notificationSlotsAndLog() throws Exception {
		cnv c = newCnv();
		String a = proto("0", "3", "100", "0");
		c._setnotification("2", a);
		c._setnotification("4", proto("1", "5", "7", "2"));
		c._setnotification("6", "-1");
		c._setvar("NN", "6");
		// Slot 6 holds '-1' and counts as empty, so only 2 and 4 are listed.
		assertEquals("2,4", joined(c._getlistofnotificationsindexes()));
		assertEquals("4", joined(c._getlistofnotificationsindexes_slave("5")));
		// A trigger matches slave, word and mask exactly: slot 4 has mask 2, so (5, 7, 0) finds
		// nothing, and 'w100' matches no word.
		assertEquals("2", joined(c._getlistofnotificationsindexes_triggervar("3", "100", "0")));
		assertEquals("", joined(c._getlistofnotificationsindexes_triggervar("5", "7", "0")));
		assertEquals("", joined(c._getlistofnotificationsindexes_triggervar("3", "w100", "0")));
		// The save slot is the lowest free one from 1: 1 at first, then 3 once 1 is filled, since
		// 2 and 4 are taken.
		assertEquals(1, c._notifications_getsaveslot());
		c._setnotification("1", proto("1", "3", "1", "0"));
		assertEquals(3, c._notifications_getsaveslot());
		// The highest filled slot is 4, not 6, because '-1' does not count.
		assertEquals(4, c._notifications_gethighestfilledslot());
		// A list holding the field-0 '0' prototype counts as enabled; slave 5's list, whose only
		// slot has field 0 '1', does not.
		assertTrue(c._checkifanynotificationenabled(c._getlistofnotificationsindexes()));
		assertFalse(c._checkifanynotificationenabled(c._getlistofnotificationsindexes_slave("5")));
		assertFalse(c._checkifanynotificationenabled(new List()));
		c._setvar("NN", "x");
		// Once NN is unreadable, the trigger search finds nothing.
		assertEquals("", joined(c._getlistofnotificationsindexes_triggervar("3", "100", "0")));

		c._pr_addto("Reboot requested");
		// A PR entry is the time, a tab and two spaces, the date, ' , from ', the device model,
		// the message and a trailing '|'.
		assertTrue(c._getvar("PR"), c._getvar("PR").matches(
				"\\d\\d:\\d\\d:\\d\\d\t  \\d\\d/\\d\\d/\\d{4} , from " + android.os.Build.MODEL + " , Reboot requested\\|"));
		c._setslavevar("3", "SLVMOD", "ATR 244");
		c._logcnv();
		String log = TestApp.log();
		assertTrue(log.contains("|=======================| CNV CNV1 |=======================|"));
		assertTrue(log.contains("SLAVE_ID : 3 "));
		assertTrue(log.contains("NOTIFICATION 2 : " + a));
		assertTrue(log.contains("NOTIFICATION 6 : -1"));
		// Slot 5 was never set, so it gets no line, while slot 6's '-1' is still logged.
		assertFalse(log.contains("NOTIFICATION 5 :"));
	}
}
