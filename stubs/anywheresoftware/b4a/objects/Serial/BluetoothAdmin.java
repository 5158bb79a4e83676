// Replacement for the Serial library's BluetoothAdmin (outside code): a thin wrapper over Android's
// BluetoothAdapter; the adapter's state-change broadcast is raised as <event>_StateChanged(old, new).
package anywheresoftware.b4a.objects.Serial;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BluetoothAdmin extends AbsObjectWrapper<BluetoothAdapter> {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase() + "_statechanged";
		setObject(((BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				ba.raiseEvent(BluetoothAdmin.this, event, intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1),
						intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1));
			}
		};
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		if (Build.VERSION.SDK_INT >= 26)
			BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			BA.applicationContext.registerReceiver(receiver, filter);
	}

	public boolean IsEnabled() {
		return getObject().isEnabled();
	}

	/** Asks the adapter to turn on; false when it refuses. */
	public boolean Enable() {
		return getObject().enable();
	}
}
