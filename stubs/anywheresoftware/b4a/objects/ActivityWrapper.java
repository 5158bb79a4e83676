// Replacement for the B4A runtime's ActivityWrapper (outside code): the activity's root view, into
// which layouts are loaded.
package anywheresoftware.b4a.objects;

import android.view.View.MeasureSpec;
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

	/**
	 * Loads the layout into the activity, sized as the area its window leaves for it (measured on
	 * the screen until the activity is laid out).
	 */
	public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup root = getObject();
		if (root.getWidth() == 0) {
			android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
			root.getRootView().measure(MeasureSpec.makeMeasureSpec(dm.widthPixels, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(dm.heightPixels, MeasureSpec.EXACTLY));
		}
		int w = root.getWidth() > 0 ? root.getWidth() : root.getMeasuredWidth();
		int h = root.getHeight() > 0 ? root.getHeight() : root.getMeasuredHeight();
		LayoutBuilder.loadLayout(ba, root, layoutFile, w, h);
		return new LayoutValues();
	}
}
