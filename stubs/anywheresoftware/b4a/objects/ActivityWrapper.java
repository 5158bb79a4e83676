// Replacement for the B4A runtime's ActivityWrapper (outside code): the activity's root view, into
// which layouts are loaded.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends AbsObjectWrapper<ViewGroup> {
	/** Makes a root view the content of ba's activity. */
	public ActivityWrapper(BA ba, String eventName) {
		setObject(new AbsoluteLayout(ba.activity));
		ba.activity.setContentView(getObject());
	}

	/** Loads the layout into the activity, sized as the screen until the activity is laid out. */
	public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup root = getObject();
		android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
		int w = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
		int h = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
		LayoutBuilder.loadLayout(ba, root, layoutFile, w, h);
		return new LayoutValues(LayoutBuilder.getMetrics());
	}
}
