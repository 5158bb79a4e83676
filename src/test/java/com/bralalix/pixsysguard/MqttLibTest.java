/*
 * Runs the app's library sync (mqttlib) against the broker named by the mqtt.uri system property,
 * with LIB/ topics preloaded as retained messages through the Retained helper. Each test resets
 * the app before and after, then retains its payloads, calls TestApp.start and polls with
 * TestApp.runUntil until the log or the library state shows the sync has finished. The tests cover
 * the import of firmware and app versions, downloading and storing a slave library, a malformed
 * index, the minimum app version check and a broker that cannot be reached.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Library sync (mqttlib) against the broker, with LIB/ messages retained as the library publisher leaves them. */
@RunWith(RobolectricTestRunner.class)
public class MqttLibTest {
	/**
	 * Holds what this test retained so that clear() can remove it again; a new one is made for
	 * each test.
	 */
	private Retained retained;

	/** Links left open by an earlier start would take the retained messages too: they are closed first. */
	@Before
	public void connect() throws Exception {
		TestApp.reset();
		retained = new Retained();
	}

	/** The LIB/ topics are fixed: what a test retained is cleared again. */
	@After
	public void clear() throws Exception {
		TestApp.reset();
		// The app is reset before the retained topics are cleared, so no link of the app is still
		// open while they change.
		retained.close();
	}

	/**
	 * A thin wrapper, so each test reads as the list of topics that the library publisher would
	 * leave.
	 */
	private void retain(String topic, String payload) throws Exception {
		retained.put(topic, payload);
	}

	@Test
	public void bootImportReadsFirmwaresAndClosesAfterSilence() throws Exception {
		retain("LIB/FIRMWARE/CNV580-1AD", "1.5");
		retain("LIB/FIRMWARE/CNV580-9AD", "2.0");
		retain("LIB/FIRMWARE/CNV700", "3.1");
		retain("LIB/APPVERSION/LAST", "100");
		TestApp.start();
		mqttlib lib = main._mqttlib;
		// runUntil gives false after 10 s, so a message that never arrives fails this assertion
		// instead of hanging the test.
		assertTrue(TestApp.runUntil(() -> lib._availablefirmwares.getSize() == 3 && lib._appversion_last.equals("100"), 10000));
		assertTrue(lib._isconnected());
		assertEquals("1.5", lib._fw_cnv580_1ad);
		assertEquals("2.0", lib._fw_cnv580_9ad);
		assertEquals("3.1", lib._availablefirmwares.Get("CNV700"));
		// The firmware in the device string is compared with the retained firmware for that model.
		// 1.4 against 1.5 gives an update; an equal version, a model with no retained firmware
		// (4AD) and an empty string give none.
		assertTrue(lib._firmwareupdateavailable("FW:1.4Boot1.0", "CNV580-1AD"));
		assertFalse(lib._firmwareupdateavailable("FW:1.5Boot1.0", "CNV580-1AD"));
		assertFalse(lib._firmwareupdateavailable("FW:1.0Boot1.0", "CNV580-4AD"));
		assertFalse(lib._firmwareupdateavailable("", "CNV580-1AD"));
		// Once it has what it needs, the library disconnects by itself, without any call from the
		// test.
		assertTrue(TestApp.runUntil(() -> !lib._mqttlibrary.getConnected(), 10000));
		assertTrue(TestApp.log().contains("=====> lib =====> Received enough, disconnecting"));
	}

	@Test
	public void newSlaveLibraryIsDownloadedStoredAndLoadedOnNextStart() throws Exception {
		retain("LIB/SLAVES/SLAVELIBVER", "7");
		// The index is a JSON array of slave entries. For PM1, sminfw "null" becomes MINFW 0; TH2
		// carries minappversioncode, and its missing lockid reads as false.
		retain("LIB/SLAVES/SLINDEX", "[{\"sname\":\"PM1\",\"sdesc\":\"Power meter\",\"spath\":\"LIB/SLAVES/PM1\",\"sdefbaud\":9600,"
				+ "\"sdeftid\":3,\"lockid\":true,\"sminfw\":\"null\"},{\"sname\":\"TH2\",\"sdesc\":\"Probe\",\"spath\":\"LIB/SLAVES/PM10\","
				+ "\"sdefbaud\":19200,\"sdeftid\":1,\"sminfw\":\"1.2\",\"minappversioncode\":\"90\"}]");
		// Fields retained under PM1's path: SLAVEFORM and SLAVEFORM1 become two forms, and N0 and
		// N1 become the notifications.
		String[][] pm1 = { { "ID", "11" }, { "R", "40001,2" }, { "PAR", "4" }, { "SLVMOD", "PM" }, { "SP", "1,100" },
				{ "SLAVEFORM", "f0" }, { "SLAVEFORM1", "f1" }, { "N0", "n0" }, { "N1", "n1" } };
		for (String[] f : pm1)
			retain("LIB/SLAVES/PM1/" + f[0], f[1]);
		// PM1's path starts TH2's: TH2's fields are its own
		retain("LIB/SLAVES/PM10/ID", "12");
		TestApp.start();
		mqttlib lib = main._mqttlib;
		// The timeout is 20 s because every device in the index is requested before the database
		// is stored.
		assertTrue(TestApp.runUntil(() -> TestApp.log().contains("MqttLib: Slave Database updated"), 20000));
		assertFalse(lib._isconnected());
		String log = TestApp.log();
		assertTrue(log.contains("Slave library: UPDATE AVAILABLE!"));
		assertTrue(log.contains("=====> SLV request: PM1") && log.contains("=====> SLV request: TH2"));
		assertEquals(2, lib._libdevices.getSize());
		main._libdevice d = lib._getlibdevice("PM1");
		// Field order in this list: ID, R, PAR, SLVMOD and SP come from the retained fields; DESC,
		// PATH, DEFBAUD, DEFID and LOCKID come from the index; MINFW is 0 from "null".
		assertEquals("[11, 40001,2, 4, PM, 1,100, Power meter, LIB/SLAVES/PM1, 9600, 3, true, 0]", java.util.Arrays.asList(d.ID, d.R,
				d.PAR, d.SLVMOD, d.SP, d.DESC, d.PATH, d.DEFBAUD, d.DEFID, d.LOCKID, d.MINFW).toString());
		assertEquals(2, d.SLAVEFORMS.getSize());
		assertTrue(d.NOTIFICHE.getObject().contains("n0") && d.NOTIFICHE.getObject().contains("n1"));
		assertTrue(d.downloaded);
		main._libdevice t = lib._getlibdevice("TH2");
		assertEquals("12 1.2 90 false", t.ID + " " + t.MINFW + " " + t.MINAPP + " " + t.LOCKID);
		// An unknown name gives a placeholder with NAME "?", and it is not added, as the following
		// size check shows.
		assertEquals("?", lib._getlibdevice("XX9").NAME);
		assertEquals(2, lib._libdevices.getSize());
		lib._printlibdevices();
		log = TestApp.log();
		assertTrue(log.contains("****************PM1****************\nID:11  PATH:LIB/SLAVES/PM1\nDESC:Power meter  SLVMOD:PM\n"));
		assertTrue(log.contains("Notifica: n1"));

		// next start: the stored library comes back and the same version is not downloaded again
		TestApp.start();
		// Every start makes a new mqttlib, which loads the stored library before any message
		// arrives.
		mqttlib again = main._mqttlib;
		assertNotSame(lib, again);
		// The version and the devices are already there from storage right after start, before the
		// broker answers.
		assertEquals("7", again._slavelibver);
		assertEquals("11", again._getlibdevice("PM1").ID);
		assertEquals(2, again._getlibdevice("PM1").NOTIFICHE.getSize());
		assertTrue(TestApp.runUntil(() -> TestApp.log().contains("Slave library: Same version"), 10000));
		TestApp.runFor(1000);
		// After one more second the number of "SLV request" lines is unchanged, so the same
		// version triggers no download.
		assertEquals(log.split("SLV request").length, TestApp.log().split("SLV request").length);
	}

	@Test
	public void malformedIndexIsOnlyLogged() throws Exception {
		retain("LIB/SLAVES/SLAVELIBVER", "8");
		// The JSON is cut off: the parse exception is only logged, no device is added and no
		// LibDevices entry is written.
		retain("LIB/SLAVES/SLINDEX", "{\"sname\":");
		TestApp.start();
		mqttlib lib = main._mqttlib;
		assertTrue(TestApp.runUntil(() -> TestApp.log().contains("Received enough"), 20000));
		assertTrue(TestApp.log().contains("org.json.JSONException"));
		assertEquals(0, lib._libdevices.getSize());
		assertFalse(lib._kvlib._containskey("LibDevices"));
	}

	@Test
	public void minimumAppVersionAboveOursEndsTheApp() throws Exception {
		// "abc" is not a number and 99 is below the app's version 100, so neither ends the app,
		// shows a dialog or starts an activity.
		for (String min : new String[] { "abc", "99" }) {
			// Reset inside the loop, so each start has a fresh activity and link and sees only its
			// own MIN value.
			TestApp.reset();
			retain("LIB/APPVERSION/MIN", min);
			main activity = TestApp.start().get();
			assertEquals("100", main._version);
			assertTrue(TestApp.runUntil(() -> TestApp.log().contains("LIB/APPVERSION/MIN: " + min), 10000));
			assertFalse(activity.isFinishing());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		TestApp.reset();
		// 101 is above version 100: the app finishes, shows the update dialog, starts an
		// ACTION_VIEW of the store listing and stops the starter service.
		retain("LIB/APPVERSION/MIN", "101");
		main last = TestApp.start().get();
		assertTrue(TestApp.runUntil(last::isFinishing, 10000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("no longer supported"));
		assertEquals("Update required", shadowOf(dialog).getTitle().toString());
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.bralalix.pixsysguard", store.getDataString());
		assertEquals(starter.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void brokerDownOnlyLogsFailureAndTopicsAreRecordedOnce() throws Exception {
		String uri = System.getProperty("mqtt.uri");
		// The property is changed only around the start and put back in finally, since the app
		// reads it while starting. Port 1 on localhost refuses the connection.
		System.setProperty("mqtt.uri", "tcp://127.0.0.1:1");
		try {
			TestApp.start();
		} finally {
			System.setProperty("mqtt.uri", uri);
		}
		mqttlib lib = main._mqttlib;
		assertTrue(TestApp.runUntil(() -> TestApp.log().contains("=====> lib =====> FAILED TO CONNECT"), 10000));
		// The extra 1.5 s lets any retry or timeout fire before the test checks that none did.
		TestApp.runFor(1500);
		assertFalse(lib._isconnected());
		// After the failure the disconnect timer stays off.
		assertFalse(lib._disco.getEnabled());
		String log = TestApp.log();
		assertFalse(log, log.contains("=====> lib =====> CONNECTED") || log.contains("Still waiting") || log.contains("Error"));

		// _subtopic records a topic with false only when it is absent. The true set by hand for
		// A/1 survives the second call, and B/2 is added as false.
		lib._subtopic("A/1");
		lib._tsqmap.Put("A/1", true);
		lib._subtopic("A/1");
		lib._subtopic("B/2");
		assertEquals("{A/1=true, B/2=false}", lib._tsqmap.getObject().toString());
	}
}
