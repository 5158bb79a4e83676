// Replacement for the B4A runtime's Timer (outside code): raises <event>_Tick on the main looper
// every Interval milliseconds while it is enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase() + "_tick";
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public long getInterval() {
		return interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled)
			schedule();
	}

	private void schedule() {
		final int g = ++generation;
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (!enabled || g != generation)
					return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, eventName);
			}
		}, interval);
	}
}
