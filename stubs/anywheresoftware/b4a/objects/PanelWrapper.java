// Replacement for the B4A runtime's PanelWrapper (outside code): a view that holds other views at
// given bounds, into which layouts are loaded.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

@SuppressWarnings("deprecation")
public class PanelWrapper extends AbsObjectWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		setObject(new AbsoluteLayout(ba.context));
	}

	/** Loads the layout into the panel, sized as its layout parameters give (or as laid out). */
	public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup p = getObject();
		ViewGroup.LayoutParams lp = p.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : p.getWidth();
		int h = lp != null && lp.height > 0 ? lp.height : p.getHeight();
		LayoutBuilder.loadLayout(ba, p, layoutFile, w, h);
		return new LayoutValues(LayoutBuilder.getMetrics());
	}
}
