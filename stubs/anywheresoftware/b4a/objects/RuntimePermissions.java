// Replacement for the RuntimePermissions library (outside code): checks the app's permissions with
// Android and asks the user for one through the current activity; the answer comes back to the
// activity module as Activity_PermissionResult(permission, result).
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * A granted permission, or any permission while no activity is showing, is answered at once
	 * (through the message queue); otherwise the activity asks the user, and its
	 * onRequestPermissionsResult raises the answer.
	 */
	public void CheckAndRequest(final BA ba, final String permission) {
		if (Check(permission) || ba.activity == null) {
			final boolean result = Check(permission);
			BA.handler.post(new Runnable() {
				public void run() {
					ba.raiseEvent(null, "activity_permissionresult", permission, result);
				}
			});
		} else {
			ba.activity.requestPermissions(new String[] { permission }, 1);
		}
	}
}
