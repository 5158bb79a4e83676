// Replacement for the B4A runtime's layout loader and designer-script helpers (outside code): reads a
// layout file from the assets, creates its views and runs the layout's script (designerscripts.LS_<name>).
//
// Layout file: assets/<name>.layout, one view a line, bounds in dip as designed for a 320 x 480 screen:
//   name kind left top width height [parent] [hidden] [#rrggbb] [h=RIGHT|BOTH] [v=BOTTOM|BOTH]
// h=/v= anchor the view to its parent's right/bottom edge (moved by RIGHT/BOTTOM, stretched by BOTH); LEFT, TOP when absent.
// kind: label, button, edittext, imageview, panel, checkbox, switch, spinner, radiobutton, listview.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	/** The screen size (dip) that the layout files are designed for. */
	private static final int DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
	private static DisplayMetrics metrics;
	private static double scaleRate = 0.3;

	/** A view of a loaded layout, as the script reaches it by its lower-case name. */
	public static class ViewWrapperAndAnchor {
		public final BoundsWrapper vw;

		public ViewWrapperAndAnchor(View view) {
			vw = new BoundsWrapper();
			vw.setObject(view);
		}
	}

	/** The view's bounds in pixels, relative to its parent. */
	public static class BoundsWrapper extends AbsObjectWrapper<View> {
		private AbsoluteLayout.LayoutParams lp() {
			return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
		}

		public int getLeft() { return lp().x; }
		public int getTop() { return lp().y; }
		public int getWidth() { return lp().width; }
		public int getHeight() { return lp().height; }

		public void setLeft(int v) { AbsoluteLayout.LayoutParams p = lp(); p.x = v; getObject().setLayoutParams(p); }
		public void setTop(int v) { AbsoluteLayout.LayoutParams p = lp(); p.y = v; getObject().setLayoutParams(p); }
		public void setWidth(int v) { AbsoluteLayout.LayoutParams p = lp(); p.width = v; getObject().setLayoutParams(p); }
		public void setHeight(int v) { AbsoluteLayout.LayoutParams p = lp(); p.height = v; getObject().setLayoutParams(p); }
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The factor that scaleAll applies: 1 on the design screen, growing with the screen by the rate. */
	private static double getScaleFactor() {
		double delta = (metrics.widthPixels + metrics.heightPixels) / metrics.density / (DESIGN_WIDTH + DESIGN_HEIGHT) - 1;
		return 1 + scaleRate * delta;
	}

	/** Scales the bounds of every view by getScaleFactor(). */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		// This stub changes only the bounds, unlike B4A's AutoScaleAll, which also scales each
		// view's text size.
		double f = getScaleFactor();
		for (ViewWrapperAndAnchor v : views.values()) {
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.vw.getObject().getLayoutParams();
			p.x = (int) (p.x * f);
			p.y = (int) (p.y * f);
			p.width = (int) (p.width * f);
			p.height = (int) (p.height * f);
			v.vw.getObject().setLayoutParams(p);
		}
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
	}

	/**
	 * Loads layout file name (".layout" added if it has no extension) into parent, whose size is
	 * width x height pixels, and runs the layout's script. Returns the views by lower-case name.
	 */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(BA ba, ViewGroup parent, String name, int width, int height) throws Exception {
		Context context = parent.getContext();
		metrics = context.getResources().getDisplayMetrics();
		float scale = metrics.density;
		String file = name.toLowerCase();
		// This stub reads its own text layout files, unlike B4A, which loads the designer's binary
		// .bal files.
		if (!file.contains("."))
			file += ".layout";
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		// how much wider and higher than designed (px) each panel is, the parent first
		HashMap<String, int[]> grown = new HashMap<String, int[]>();
		int[] screen = { width - Math.round(DESIGN_WIDTH * scale), height - Math.round(DESIGN_HEIGHT * scale) };
		try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open(file), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\s+");
				View v = newView(context, f[1]);
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(Math.round(Float.parseFloat(f[4]) * scale),
						Math.round(Float.parseFloat(f[5]) * scale), Math.round(Float.parseFloat(f[2]) * scale),
						Math.round(Float.parseFloat(f[3]) * scale));
				v.setLayoutParams(lp);
				if (v instanceof TextView)
					((TextView) v).setText(f[0]);
				ViewGroup into = parent;
				int[] parentGrown = screen;
				String hAnchor = "LEFT", vAnchor = "TOP";
				for (int i = 6; i < f.length; i++) {
					if (f[i].equals("hidden"))
						v.setVisibility(View.GONE);
					else if (f[i].startsWith("#"))
						v.setBackgroundColor(Color.parseColor(f[i]));
					else if (f[i].startsWith("h="))
						hAnchor = f[i].substring(2);
					else if (f[i].startsWith("v="))
						vAnchor = f[i].substring(2);
					else {
						into = (ViewGroup) views.get(f[i].toLowerCase()).vw.getObject();
						parentGrown = grown.get(f[i].toLowerCase());
					}
				}
				int[] own = { hAnchor.equals("BOTH") ? parentGrown[0] : 0, vAnchor.equals("BOTH") ? parentGrown[1] : 0 };
				lp.x += hAnchor.equals("RIGHT") ? parentGrown[0] : 0;
				lp.y += vAnchor.equals("BOTTOM") ? parentGrown[1] : 0;
				lp.width += own[0];
				lp.height += own[1];
				grown.put(f[0].toLowerCase(), own);
				into.addView(v);
				views.put(f[0].toLowerCase(), new ViewWrapperAndAnchor(v));
			}
		}
		String script = file.substring(0, file.lastIndexOf('.'));
		Class<?> c = Class.forName(context.getPackageName() + ".designerscripts.LS_" + script);
		Method m = null;
		for (Method cm : c.getMethods())
			if (cm.getName().equals("LS_general"))
				m = cm;
		try {
			if (m.getParameterCount() == 4)
				m.invoke(null, views, width, height, scale);
			else
				m.invoke(null, ba, parent, new LayoutValues(), new LinkedHashMap<String, Object>(), views, width, height, scale);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
		return views;
	}

	private static View newView(Context c, String kind) {
		switch (kind) {
		case "label": return new TextView(c);
		case "button": return new android.widget.Button(c);
		case "edittext": return new android.widget.EditText(c);
		case "imageview": return new android.widget.ImageView(c);
		case "panel": return new AbsoluteLayout(c);
		case "checkbox": return new android.widget.CheckBox(c);
		case "switch": return new android.widget.Switch(c);
		case "spinner": return new android.widget.Spinner(c);
		case "radiobutton": return new android.widget.RadioButton(c);
		case "listview": return new android.widget.ListView(c);
		default: throw new IllegalArgumentException("Unknown view kind: " + kind);
		}
	}
}
