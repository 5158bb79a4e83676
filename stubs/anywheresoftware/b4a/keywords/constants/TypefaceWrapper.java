// Replacement for the B4A runtime's Typeface keyword (outside code): the typefaces that code names
// as Typeface.DEFAULT_BOLD and Typeface.FONTAWESOME, the icon font loaded from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

	public static Typeface getFONTAWESOME() {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome-webfont.ttf");
	}
}
