package com.bralalix.pixsysguard;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class BleRunScratch {
	void step(String what) {
		System.out.println("===== " + what);
	}

	@Test
	public void run() throws Exception {
		System.setProperty("ble.devices", "CNV-0042,C0:FF:EE:00:00:42,-58;PhoneX,11:22:33:44:55:66,-40;CNV-0077,C0:FF:EE:00:00:77,-81");
		android.app.Application app = RuntimeEnvironment.getApplication();
		BluetoothAdapter ad = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(ad).setState(BluetoothAdapter.STATE_ON);
		shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN");
		org.robolectric.shadows.ShadowLog.stream = System.out;
		TestApp.start();
		TestApp.runFor(500);
		step("JustScan");
		Common.CallSubNew(main.processBA, starter.getObject(), "JustScan");
		TestApp.runFor(1000);
		step("JustConnect " + starter._bledevices.Get(0));
		Common.CallSubNew2(main.processBA, starter.getObject(), "JustConnect", starter._bledevices.Get(0));
		TestApp.runFor(1500);
		step("WriteCommand");
		System.out.println("returned " + Common.CallSubNew2(main.processBA, starter.getObject(), "WriteCommand", modbus._readregisters(main.processBA, (short) 0, (short) 4)));
		Common.CallSubNew2(main.processBA, starter.getObject(), "WriteCommand", new byte[] { 0x50, 0x41, 0x53, 0x53, 0x3D, (byte) 0xFD });
		TestApp.runFor(300);
		step("ReadData");
		Common.CallSubNew(main.processBA, starter.getObject(), "ReadData");
		TestApp.runFor(300);
		step("BLE_Disconnect");
		Common.CallSubNew(main.processBA, starter.getObject(), "BLE_Disconnect");
		Common.CallSubNew(main.processBA, starter.getObject(), "BLE_Disconnect");
		System.out.println("write after disconnect returned " + Common.CallSubNew2(main.processBA, starter.getObject(), "WriteCommand", new byte[] { 1 }));
		step("adapter off + ActivateBluetooth");
		shadowOf(ad).setState(BluetoothAdapter.STATE_OFF);
		app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 12).putExtra(BluetoothAdapter.EXTRA_STATE, 10));
		TestApp.runFor(200);
		Common.CallSubNew(main.processBA, starter.getObject(), "JustScan");
		TestApp.runFor(200);
		Common.CallSubNew(main.processBA, starter.getObject(), "ActivateBluetooth");
		System.out.println("adapter enabled: " + ad.isEnabled());
		step("OpenManual");
		Common.CallSubNew2(main.processBA, starter.getObject(), "OpenManual", "manual.pdf");
		Intent i = shadowOf(app).getNextStartedActivity();
		System.out.println("started: " + i + " data=" + i.getData() + " type=" + i.getType());
		TestApp.runFor(200);
	}
}
