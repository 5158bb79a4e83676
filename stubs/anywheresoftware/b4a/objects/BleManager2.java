// Stand-in for the BLE2 library's BleManager2 (outside code) and for what it reaches: the Bluetooth
// LE radio and the CNV devices in range. The radio's state is Android's BluetoothAdapter (shadowed by
// Robolectric) and its state-change broadcast. The devices in range come from the system property
// ble.devices: "name,id,rssi;name,id,rssi;..." (none when unset). Every device offers the service
// 0000a002-... with the characteristics c300 (password), c301 (command) and c302 (echo); a device
// echoes a write on c301 on c302, sent as a notification when notify on c302 is on.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class BleManager2 {
	public static final int STATE_UNSUPPORTED = 0;
	public static final int STATE_POWERED_OFF = BluetoothAdapter.STATE_OFF;
	public static final int STATE_POWERED_ON = BluetoothAdapter.STATE_ON;
	static final String SERVICE = "0000a002-0000-1000-8000-00805f9b34fb";
	static final String PASSWORD = "0000c300-0000-1000-8000-00805f9b34fb";
	static final String COMMAND = "0000c301-0000-1000-8000-00805f9b34fb";
	static final String ECHO = "0000c302-0000-1000-8000-00805f9b34fb";
	/** Milliseconds the radio takes to report a device found or a connection made. */
	static final int SCAN_DELAY = 100, CONNECT_DELAY = 200;

	private BA ba;
	private String eventName;
	private boolean scanning;
	/** The open link to a device; null when there is none. Its close() ends the link. */
	public Gatt gatt;

	/** A link to one device: the values of its characteristics and which of them notify. */
	public class Gatt {
		final LinkedHashMap<String, byte[]> values = new LinkedHashMap<String, byte[]>();
		final HashSet<String> notifying = new HashSet<String>();

		Gatt() {
			values.put(PASSWORD, new byte[0]);
			values.put(COMMAND, new byte[0]);
			values.put(ECHO, new byte[0]);
		}

		/** Ends the link at once, raising no event, as closing a GATT client does. */
		public void close() {
			if (gatt == this)
				gatt = null;
		}
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				raise("_statechanged", getState());
			}
		};
		if (Build.VERSION.SDK_INT >= 26)
			BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			BA.applicationContext.registerReceiver(receiver, filter);
		post("_statechanged", getState());
	}

	private static BluetoothAdapter adapter() {
		BluetoothManager m = (BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
		return m == null ? null : m.getAdapter();
	}

	public int getState() {
		BluetoothAdapter a = adapter();
		if (a == null)
			return STATE_UNSUPPORTED;
		return a.getState() == BluetoothAdapter.STATE_ON ? STATE_POWERED_ON : STATE_POWERED_OFF;
	}

	/** Reports each device of the setting once after a short time; a scan needs BLUETOOTH_SCAN. */
	public void Scan2(List serviceUUIDs, boolean allowDuplicates) {
		if (getState() != STATE_POWERED_ON)
			throw new IllegalStateException("Bluetooth is not powered on.");
		if (BA.applicationContext.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED)
			throw new SecurityException("Need android.permission.BLUETOOTH_SCAN permission to scan.");
		scanning = true;
		for (final String[] d : devices()) {
			BA.handler.postDelayed(new Runnable() {
				public void run() {
					if (!scanning)
						return;
					Map adv = new Map();
					adv.Initialize();
					adv.Put(1, new byte[] { 6 });
					adv.Put(9, d[0].getBytes(StandardCharsets.UTF_8));
					raise("_devicefound", d[0], d[1], adv, Double.parseDouble(d[2]));
				}
			}, SCAN_DELAY);
		}
	}

	public void StopScan() {
		scanning = false;
	}

	/** The devices of the setting ble.devices, each {name, id, rssi}. */
	private static java.util.List<String[]> devices() {
		java.util.ArrayList<String[]> l = new java.util.ArrayList<String[]>();
		for (String d : System.getProperty("ble.devices", "").split(";")) {
			String[] f = d.split(",");
			if (f.length == 3)
				l.add(new String[] { f[0].trim(), f[1].trim(), f[2].trim() });
		}
		return l;
	}

	/**
	 * Connects to the device of that id: a device in range answers with its services, any other ends
	 * the attempt with Disconnected. An id that is no Bluetooth address throws.
	 */
	public void Connect2(final String id, boolean autoConnect) {
		BluetoothAdapter a = adapter();
		if (a == null)
			throw new IllegalStateException("Bluetooth is not supported.");
		a.getRemoteDevice(id);
		boolean inRange = false;
		for (String[] d : devices())
			inRange |= d[1].equalsIgnoreCase(id);
		final Gatt g = inRange ? new Gatt() : null;
		gatt = g;
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (g == null) {
					raise("_disconnected");
				} else if (gatt == g) {
					List services = new List();
					services.Initialize();
					services.Add(SERVICE);
					raise("_connected", services);
				}
			}
		}, CONNECT_DELAY);
	}

	private Gatt link(String service, String characteristic) {
		if (gatt == null)
			throw new IllegalStateException("Not connected.");
		if (!SERVICE.equalsIgnoreCase(service))
			throw new IllegalArgumentException("Service not found: " + service);
		if (characteristic != null && !gatt.values.containsKey(characteristic.toLowerCase()))
			throw new IllegalArgumentException("Characteristic not found: " + characteristic);
		return gatt;
	}

	public void SetNotify(String service, String characteristic, boolean notify) {
		Gatt g = link(service, characteristic);
		if (notify)
			g.notifying.add(characteristic.toLowerCase());
		else
			g.notifying.remove(characteristic.toLowerCase());
	}

	/** The device accepts an MTU of up to 517 bytes. */
	public void RequestMtu(int mtu) {
		if (gatt == null)
			throw new IllegalStateException("Not connected.");
		post("_mtuchanged", true, Math.min(mtu, 517));
	}

	/** Raises DataAvailable with the values of all the service's characteristics. */
	public void ReadData(String service) {
		Gatt g = link(service, null);
		Map data = new Map();
		data.Initialize();
		for (java.util.Map.Entry<String, byte[]> e : g.values.entrySet())
			data.Put(e.getKey(), e.getValue().clone());
		post("_dataavailable", SERVICE, data);
	}

	public void WriteData(String service, String characteristic, byte[] data) {
		Gatt g = link(service, characteristic);
		String c = characteristic.toLowerCase();
		g.values.put(c, data.clone());
		post("_writecomplete", c, 0);
		if (c.equals(COMMAND)) {
			g.values.put(ECHO, data.clone());
			if (g.notifying.contains(ECHO)) {
				Map echo = new Map();
				echo.Initialize();
				echo.Put(ECHO, data.clone());
				post("_dataavailable", SERVICE, echo);
			}
		}
	}

	/** Asks the device to end the link; Disconnected follows. */
	public void Disconnect() {
		if (gatt == null)
			return;
		gatt = null;
		post("_disconnected");
	}

	private void post(final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				raise(event, params);
			}
		});
	}

	private void raise(String event, Object... params) {
		ba.raiseEvent(this, eventName + event, params);
	}
}
