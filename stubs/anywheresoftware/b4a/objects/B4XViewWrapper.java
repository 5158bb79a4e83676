// Replacement for B4A's XUI library (outside code): B4XView, a view of any kind seen through one
// wrapper, and XUI, which names the app's default folder.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() {
		return (View) getObject();
	}

	/** Every view inside this one, at any depth, each before its children. */
	public BA.IterableList GetAllViewsRecursive() {
		List all = new List();
		all.Initialize();
		addChildren((ViewGroup) view(), all);
		return all;
	}

	private static void addChildren(ViewGroup parent, List all) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			all.Add(child);
			if (child instanceof ViewGroup)
				addChildren((ViewGroup) child, all);
		}
	}

	public Object getTag() {
		return view().getTag();
	}

	public String getText() {
		return ((TextView) view()).getText().toString();
	}

	public int getWidth() {
		return TextViewWrapper.width(view());
	}

	public static class XUI {
		/** The folder where the app keeps its own files: the internal folder. */
		public String getDefaultFolder() {
			return Common.File.getDirInternal();
		}
	}
}
