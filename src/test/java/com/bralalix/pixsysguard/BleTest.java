/*
 * Drives the starter's Bluetooth subs under Robolectric, with the device list given through the
 * "ble.devices" system property. Each entry is name, address and RSSI, and entries are separated
 * by ";". setUp turns the shadow adapter on, grants location and scan (not connect) and starts the
 * app. Tests call starter subs by name through call(), then advance the main looper so delayed
 * work and callbacks run. They check the shared log from TestApp.log and the starter's static
 * fields.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/** The Bluetooth jobs of the starter service, called as main's screens call them, against the BLE stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleTest {
	static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION", SCAN = "android.permission.BLUETOOTH_SCAN",
			CONNECT = "android.permission.BLUETOOTH_CONNECT";
	Application app;
	BluetoothAdapter adapter;

	@Before
	public void setUp() {
		// The scan is expected to keep CNV-A and CNV-B, in this order, and to drop Thermo.
		System.setProperty("ble.devices", "CNV-A,C0:00:00:00:00:01,-55;Thermo,C0:00:00:00:00:03,-60;CNV-B,C0:00:00:00:00:02,-70");
		app = RuntimeEnvironment.getApplication();
		adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
		// BLUETOOTH_CONNECT is not granted here; the test that needs it grants it itself.
		shadowOf(app).grantPermissions(LOCATION, SCAN);
		TestApp.start();
	}

	/** Lets the time pass on the main looper (nothing here needs other threads). */
	static void advance(long ms) {
		// idleFor runs everything posted to the main looper within that time, including delayed
		// runnables.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Object call(String sub, Object... args) {
		if (args.length == 0)
			return Common.CallSubNew(main.processBA, starter.getObject(), sub);
		// Only the first argument is passed on; the sub's return value, such as WriteCommand's
		// boolean, is handed back.
		return Common.CallSubNew2(main.processBA, starter.getObject(), sub, args[0]);
	}

	static int count(String text) {
		String log = TestApp.log();
		int n = 0;
		// The search resumes one character after each hit, so overlapping occurrences are counted
		// too.
		for (int i = log.indexOf(text); i >= 0; i = log.indexOf(text, i + 1))
			n++;
		return n;
	}

	/**
	 * Connects to the first listed device, which is CNV-A with setUp's list.
	 */
	static starter._bledevice scanAndConnect() {
		call("JustScan");
		advance(1000);
		starter._bledevice dev = (starter._bledevice) starter._bledevices.Get(0);
		call("JustConnect", dev);
		advance(1000);
		return dev;
	}

	@Test
	public void scanListsTheCnvDevicesAndTellsMain() {
		call("JustScan");
		advance(1000);
		assertEquals(2, starter._bledevices.getSize());
		starter._bledevice a = (starter._bledevice) starter._bledevices.Get(0);
		assertEquals("CNV-A", a.Name);
		assertEquals("C0:00:00:00:00:01", a.ID);
		assertEquals(-55, a.RSSI);
		// Key 9 is the Bluetooth advertising type for the complete local name.
		assertArrayEquals("CNV-A".getBytes(), (byte[]) a.Advertisement.Get(9));
		assertEquals("CNV-B", ((starter._bledevice) starter._bledevices.Get(1)).Name);
		String log = TestApp.log();
		assertTrue(log, log.contains("BLE found: CNV-A C0:00:00:00:00:01 RSSI -55"));
		assertTrue(log, log.contains("BLE found: CNV-B C0:00:00:00:00:02 RSSI -70"));
		assertFalse(log, log.contains("Thermo"));
		// a new scan starts from an empty list
		call("JustScan");
		advance(1000);
		assertEquals(2, starter._bledevices.getSize());
	}

	@Test
	public void scanStopsAtAnAdapterOffOrAMissingPermission() {
		shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
		int statusLines = count("BLE status:");
		call("JustScan");
		advance(1000);
		assertTrue(TestApp.log().contains("Not powered on."));
		// Each failed scan adds exactly one status line to the log.
		assertEquals(statusLines + 1, count("BLE status:"));
		shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
		// SCAN stays granted; only the missing location permission stops this scan.
		shadowOf(app).denyPermissions(LOCATION);
		call("JustScan");
		advance(1000);
		assertTrue(TestApp.log().contains("No location permission."));
		assertEquals(statusLines + 2, count("BLE status:"));
		assertEquals(0, count("BLE found:"));
	}

	@Test
	public void aScanThatThrowsGoesToPermissiongateWhichAsksAndScansAgain() {
		// location is held, "Nearby devices" is not: the gate asks for BLUETOOTH_SCAN
		shadowOf(app).denyPermissions(SCAN);
		call("JustScan");
		advance(1000);
		assertTrue(TestApp.log().contains("Need android.permission.BLUETOOTH_SCAN permission to scan."));
		// The shadow activity records what the gate asked for.
		assertEquals(SCAN, shadowOf(main.mostCurrent).getLastRequestedPermission().requestedPermissions[0]);
		// granted (with its group's BLUETOOTH_CONNECT): a new scan finds the devices
		shadowOf(app).grantPermissions(SCAN, CONNECT);
		// A result of 0 is PERMISSION_GRANTED. It reaches main's onRequestPermissionsResult, which
		// resumes the gate, and the gate queues JustScan.
		main.mostCurrent.onRequestPermissionsResult(1, new String[] { SCAN }, new int[] { 0 });
		advance(1000);
		assertTrue(TestApp.log().contains("Permission " + SCAN + ": true"));
		assertEquals(2, starter._bledevices.getSize());
		// denied: no more scans
		shadowOf(app).denyPermissions(SCAN, CONNECT);
		call("JustScan");
		advance(1000);
		// -1 is PERMISSION_DENIED, so the gate stops and no scan is queued.
		main.mostCurrent.onRequestPermissionsResult(1, new String[] { SCAN }, new int[] { -1 });
		advance(1000);
		assertTrue(TestApp.log().contains("Permission refused: the scan is not repeated"));
		// One message per scan that failed for the missing permission in this test.
		assertEquals(2, count("permission to scan."));
		// The failed scan had already cleared the list, so it stays empty.
		assertEquals(0, starter._bledevices.getSize());
		// nothing missing: the scan failed for another reason and is not repeated
		shadowOf(app).grantPermissions(SCAN, CONNECT);
		// Calls the gate directly while both permissions are held.
		Common.CallSubNew(starter.processBA, main.getObject(), "permissiongate");
		advance(1000);
		assertTrue(TestApp.log().contains("Permissions held: the scan is not repeated"));
		assertEquals(0, starter._bledevices.getSize());
	}

	@Test
	public void connectStoresTheDeviceSetsNotifyAndMtuAndTellsMain() {
		starter._bledevice dev = scanAndConnect();
		assertTrue(starter._ble_connected);
		assertEquals(dev, starter._ble_currentdevice);
		assertEquals("CNV-A", starter._ble_connectedname);
		assertEquals("0000a002-0000-1000-8000-00805f9b34fb", starter._ble_connectedservices.Get(0));
		String log = TestApp.log();
		assertTrue(log, log.contains("Connected to CNV-A"));
		assertTrue(log, log.contains("BLE log: ->SetNotify ECHO OK"));
		assertTrue(log, log.contains("MTU: true, 110"));
		assertTrue(log, log.contains("BLE status: BLE POWERED ON, connected: true CNV-A"));
	}

	@Test
	public void aConnectThatThrowsRetriesThreeTimesThenStops() {
		starter._bledevice bad = new starter._bledevice();
		bad.Initialize();
		bad.Name = "CNV-X";
		bad.ID = "not-an-address";
		call("JustConnect", bad);
		// Thirty seconds lets every retry's sleep run out.
		advance(30000);
		// Four lines each: the first attempt plus three retries. The retry counter is back to 0
		// after giving up.
		assertEquals(4, count("not-an-address is not a valid Bluetooth address"));
		assertEquals(4, count("sleep to retry connection"));
		assertEquals(0, starter._connectionretries);
		assertFalse(starter._ble_connected);
		// The failed device does not replace the current device.
		assertNotSame(bad, starter._ble_currentdevice);
	}

	@Test
	public void writeCommandEchoesThroughMainAndReadDataReadsTheService() throws Exception {
		scanAndConnect();
		// This frame is answered with a log line and is not echoed back as incoming data.
		assertEquals(true, call("WriteCommand", new byte[] { 0x50, 0x41, 0x53, 0x53, 0x3D, (byte) 0xFD }));
		advance(100);
		assertTrue(TestApp.log().contains("BLE log: No bluetooth password set"));
		assertEquals(0, count("BLE incoming: 504153533DFD"));
		// A Modbus read of 10 registers from address 0; its hex form is what the log lines below
		// must show.
		byte[] frame = modbus._readregisters(main.processBA, (short) 0, (short) 10);
		String hex = starter._bc.HexFromBytes(frame);
		assertEquals(true, call("WriteCommand", frame));
		advance(100);
		String log = TestApp.log();
		assertTrue(log, log.contains("CMD >: " + hex));
		assertTrue(log, log.contains("BLE Write on: 0000c301-0000-1000-8000-00805f9b34fb result:->Write ok"));
		assertEquals(1, count("BLE log: -->" + hex));
		assertEquals(1, count("BLE incoming: " + hex));
		// ReadData reads the service, which delivers the last written frame again, so each count
		// rises to 2.
		call("ReadData");
		advance(100);
		assertTrue(TestApp.log().contains("BLE log: ---CHARA PASSWORD-->"));
		assertEquals(2, count("BLE log: -->" + hex));
		assertEquals(2, count("BLE incoming: " + hex));
		// with the link closed the write fails and says why
		call("BLE_Disconnect");
		// A false return with a "Not connected." log line.
		assertEquals(false, call("WriteCommand", frame));
		assertTrue(TestApp.log().contains("Not connected."));
	}

	@Test
	public void disconnectClosesTheLinkAlsoOnAppErrorAndTaskRemoval() {
		scanAndConnect();
		call("BLE_Disconnect");
		assertTrue(TestApp.log().contains("Special Disco"));
		assertNull(starter._ble_manager.gatt);
		assertFalse(starter._ble_connected);
		assertTrue(TestApp.log().contains("BLE status: BLE POWERED ON, connected: false"));
		// no link: the error is only logged
		call("BLE_Disconnect");
		assertTrue(TestApp.log().contains("ERROR DISCONNECTING: "));
		// an error in a sub reaches Application_Error, which disconnects
		call("JustConnect", starter._bledevices.Get(1));
		advance(1000);
		assertTrue(starter._ble_connected);
		// A null device makes BLE_FoundDevice throw when it reads the name. Application_Error
		// catches this and disconnects.
		Common.CallSubNew2(starter.processBA, main.getObject(), "BLE_FoundDevice", null);
		assertTrue(TestApp.log().contains("Application error: "));
		assertNull(starter._ble_manager.gatt);
		assertFalse(starter._ble_connected);
		// the task is removed
		call("JustConnect", starter._bledevices.Get(0));
		advance(1000);
		assertTrue(starter._ble_connected);
		// Removing the task disconnects the same way.
		starter.mostCurrent.onTaskRemoved(new Intent());
		assertNull(starter._ble_manager.gatt);
		assertFalse(starter._ble_connected);
	}

	@Test
	public void adapterStateChangesReachStarterAndActivateBluetoothTurnsItOn() {
		shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
		// The starter's receiver stores the new state's text and number and tells main.
		app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_ON)
				.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
		advance(10);
		assertTrue(TestApp.log().contains("BLEADMIN : ble OFFline->ble ONline"));
		assertEquals("BLE POWERED OFF", starter._ble_currentstatetext);
		assertEquals(BluetoothAdapter.STATE_OFF, starter._ble_currentstate);
		assertTrue(TestApp.log().contains("BLE status: BLE POWERED OFF"));
		call("ActivateBluetooth");
		// ActivateBluetooth turns the shadow adapter back on.
		assertTrue(adapter.isEnabled());
	}

	@Test
	public void openManualHandsThePdfToAViewer() throws Exception {
		call("OpenManual", "manual.pdf");
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/pdf", i.getType());
		// The manual is shared through the app's own content provider, with read permission
		// granted to the viewer.
		assertEquals("content://com.bralalix.pixsysguard.provider/shared/manual.pdf", i.getDataString());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		byte[] asset;
		try (InputStream in = app.getAssets().open("manual.pdf")) {
			asset = in.readAllBytes();
		}
		// The provider serves bytes equal to the asset, so the file behind the URI is a full copy
		// of it.
		try (InputStream in = app.getContentResolver().openInputStream(i.getData())) {
			assertArrayEquals(asset, in.readAllBytes());
		}
	}
}
