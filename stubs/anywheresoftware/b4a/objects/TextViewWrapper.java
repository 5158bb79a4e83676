// Replacement for the B4A runtime's view wrappers (outside code): the common part of the wrappers of
// Android's TextView and its subclasses (size and text; text size in scaled pixels as B4A gives it).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TextViewWrapper<T extends TextView> extends AbsObjectWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public android.graphics.Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public int getWidth() {
		return width(getObject());
	}

	public int getHeight() {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : v.getHeight();
	}

	/** The width the view was given (its layout parameters), else its laid-out width. */
	static int width(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : v.getWidth();
	}
}
