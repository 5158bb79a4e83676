package com.bralalix.pixsysguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): starts the app under Robolectric as Android would, lets the main
 * looper run for -Dseconds=N seconds with the app's log on the console, then saves the screen as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void run() throws Exception {
		// Sends the app's log to the console.
		ShadowLog.stream = System.out;
		main activity = TestApp.start().get();
		// -Dseconds, default 5, converted to milliseconds.
		TestApp.runFor(Long.getLong("seconds", 5) * 1000);
		View root = activity.getWindow().getDecorView();
		// Bitmap.createBitmap throws when the width or height is 0, so the window must have been
		// laid out.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// -Dscreen overrides the path; FileOutputStream fails if the folder does not exist.
		try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
			// PNG is lossless, so the quality of 100 is ignored.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: " + System.getProperty("screen", "target/screen.png"));
	}
}
