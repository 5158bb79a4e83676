/*
 * Tests the retained-topic remover held in main._ur against a live MQTT broker whose URI comes
 * from the mqtt.uri system property. Each test seeds retained messages under a prefix unique to
 * the run, through a Retained publisher that is opened before the test and cleared after it. A
 * test starts the app, waits for main's client to connect, and then drives the remover. While the
 * network threads work, it keeps pumping the main looper with TestApp.runUntil and runFor. Results
 * are read three ways: the callback counts, what a fresh subscriber still gets under the prefix,
 * and the B4A log lines.
 */
package com.bralalix.pixsysguard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** Retained-topic removal (universalremover) through main's client, against the broker. */
@RunWith(RobolectricTestRunner.class)
public class RemoverTest {
	/**
	 * A new publisher per test, made in connect() and closed in clear().
	 */
	private Retained retained;
	/**
	 * Every seeded topic sits under this prefix, so runs never see each other's topics, and
	 * onBroker strips it so expectations read like "/X/1/R/a".
	 */
	private final String prefix = "urtest" + System.nanoTime();

	/** A module that counts the remover's callbacks. */
	public static class Callbacks extends B4AClass.ImplB4AClass {
		/**
		 * Number of times the remover called the sub named Done, and the sub named Other.
		 */
		int done, other;

		Callbacks() {
			// Uses main's process BA as parent; its processBA is null, so the stub makes
			// main.processBA this module's process BA.
			ba = new BA(main.processBA, this, null, "callbacks");
			// Maps _done and _other to the keys "done" and "other", so a callback named "Done"
			// finds _done after the lower-casing in raiseEvent2.
			ba.loadHtSubs(Callbacks.class);
		}

		public String _done() {
			done++;
			return "";
		}

		public String _other() {
			other++;
			return "";
		}
	}

	@Before
	public void connect() throws Exception {
		retained = new Retained();
	}

	@After
	public void clear() throws Exception {
		// First ends main's broker links, then publishes empty retained payloads over the seeded
		// topics so the broker drops them.
		TestApp.reset();
		retained.close();
	}

	private void retain(String topic, String payload) throws Exception {
		retained.put(prefix + topic, payload);
	}

	/** What the broker keeps retained under the prefix, as a new subscriber gets it. */
	private Map<String, String> onBroker() throws Exception {
		Map<String, String> m = new TreeMap<String, String>();
		// A separate client with its own id, so it does not take over the session of main's client
		// or of the publisher.
		MqttClient c = new MqttClient(System.getProperty("mqtt.uri"), "urchk" + System.nanoTime(), new MemoryPersistence());
		c.connect();
		// The broker sends retained messages on subscribe; they arrive on Paho's thread, hence the
		// lock on m.
		c.subscribe(prefix + "/#", 1, (t, msg) -> {
			synchronized (m) {
				m.put(t.substring(prefix.length()), new String(msg.getPayload(), UTF_8));
			}
		});
		// Nothing signals that all retained messages have arrived, so this waits a fixed second.
		Thread.sleep(1000);
		c.disconnect();
		c.close();
		synchronized (m) {
			// Copies under the lock so late deliveries cannot change the result; the TreeMap sorts
			// keys, giving a stable toString such as "{/X/1/R/a=3}".
			return new TreeMap<String, String>(m);
		}
	}

	private static void startConnected() {
		TestApp.start();
		// Fails the test unless main's client reports connected within 10 s.
		assertTrue(TestApp.runUntil(() -> main._mqtt.getConnected(), 10000));
	}

	@Test
	public void clearsRetainedTopicsUnderThePathAndCallsBackOnceAfterTimeout() throws Exception {
		// Two topics under W, one of them nested, and one under R; only the W/# filter should be
		// cleared.
		retain("/X/1/W/a", "1");
		retain("/X/1/W/b/c", "2");
		retain("/X/1/R/a", "3");
		startConnected();
		Callbacks cb = new Callbacks();
		long started = System.currentTimeMillis();
		main._ur._uraddto(prefix + "/X/1/W/#");
		main._ur._urstart("Done", cb);
		assertTrue(main._ur._working);
		assertTrue(TestApp.runUntil(() -> cb.done > 0, 15000));
		// The callback must not come before 7 s have passed since the remover was started.
		assertTrue(System.currentTimeMillis() - started >= 7000);
		// Runs 1.5 s longer so that a second callback would be counted.
		TestApp.runFor(1500);
		assertEquals(1, cb.done);
		assertFalse(main._ur._working);
		assertEquals("{/X/1/R/a=3}", onBroker().toString());
		String log = TestApp.log();
		// The "sub:" line must be followed directly by the QoS 2 subscribe that main's client
		// logs.
		assertTrue(log.contains("UR | sub: " + prefix + "/X/1/W/#\nMQTT subscribe: " + prefix + "/X/1/W/# qos 2"));
		for (String t : new String[] { "/X/1/W/a", "/X/1/W/b/c" })
			assertTrue(log.contains("UR | del: " + prefix + t) && log.contains("UR | done: " + prefix + t));
		// The R topic never appears in the log, because the remover subscribed only to W/#.
		assertFalse(log.contains(prefix + "/X/1/R"));
		assertTrue(log.contains("UR | DONE!\nUR | CALLING Done"));
	}

	@Test
	public void protectedTopicsStayAndBusyOrDisconnectedStartsDoNothing() throws Exception {
		retain("/X/1/W/SYS/SN", "S1");
		retain("/X/1/W/K1", "k");
		retain("/X/1/W/a", "1");
		startConnected();
		Callbacks cb = new Callbacks();
		universalremover ur = main._ur;
		// In protected mode SYS/SN and K1 stay, while the plain topic "a" is deleted.
		ur._protectedmode = true;
		ur._uraddto(prefix + "/X/1/W/#");
		ur._urstart("Done", cb);
		// A start while the remover is working is ignored: the callback stays "Done" and Other is
		// never called.
		ur._urstart("Other", cb);
		assertEquals("Done", ur._callbacksub);
		assertTrue(TestApp.runUntil(() -> cb.done > 0, 15000));
		TestApp.runFor(1000);
		assertEquals(0, cb.other);
		assertEquals("{/X/1/W/K1=k, /X/1/W/SYS/SN=S1}", onBroker().toString());
		assertTrue(TestApp.log().contains("UR | topics protected: 15"));
		assertFalse(TestApp.log().contains("UR | del: " + prefix + "/X/1/W/K1"));

		// With main's client closed, a start must leave the remover idle, its timer off and its
		// callback cleared.
		main._mqtt.Close();
		ur._uraddto(prefix + "/X/1/W/#");
		ur._urstart("Done", cb);
		TestApp.runFor(1000);
		assertFalse(ur._working);
		assertFalse(ur._urtimer.getEnabled());
		assertEquals("", ur._callbacksub);
		// Splitting on the marker gives one piece more than it has occurrences, so the count of 1
		// means only the first run subscribed.
		assertEquals(1, TestApp.log().split("UR \\| sub:").length - 1);
	}

	@Test
	public void cnvRetainOffClearsTheSlaveWriteTopics() throws Exception {
		startConnected();
		cnv c = new cnv();
		c._initialize(main.processBA);
		// Putting the id under the prefix places slave 5's topics under the prefix, where clear()
		// removes them.
		c._id = prefix;
		// This value turns retain on for slave 5, as the next line checks.
		c._setslavevar("5", "SP", "2,1|1,100");
		assertTrue(c._getslaveretain(5));
		retain("/5/W/1", "10");
		retain("/5/W/2", "20");
		retain("/5/R/1", "30");
		// Turning retain off starts the remover on slave 5's write topics.
		c._setslavevar("5", "SP", "2,0");
		// Runs the queued main-looper work so the progress dialog gets shown.
		TestApp.idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		assertTrue(main._ur._working);
		assertTrue(c._getslaveretain(5));
		assertTrue(TestApp.runUntil(() -> !main._ur._working, 10000));
		TestApp.idle();
		assertFalse(c._getslaveretain(5));
		assertFalse(progress.isShowing());
		assertEquals("{/5/R/1=30}", onBroker().toString());
		String log = TestApp.log();
		assertTrue(log.contains("!!! Retain for " + c._id + "/5 disabled, launching UR1"));
		assertTrue(log.contains("UR | del: " + c._id + "/5/W/1") && log.contains("UR | del: " + c._id + "/5/W/2"));
		assertTrue(log.contains("UR | CALLING DeletingWriteTopics"));
	}
}
