// Replacement for the B4A runtime's LayoutValues (outside code): the size and scale of the screen a
// layout is loaded on, handed to the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	public LayoutValues(DisplayMetrics dm) {
		Width = dm.widthPixels;
		Height = dm.heightPixels;
		Scale = dm.density;
	}

	@Override
	public String toString() {
		return Width + " x " + Height + ", scale = " + Scale;
	}
}
