package com.altarel.musical.tabla.pcpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the tests): Robolectric plays the phone, the app is opened from its launcher
 * entry, each screen it passes is printed and saved to target/screens/, and the run ends on the main
 * menu. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The launcher entry decides the first screen, just as on a device.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.altarel.musical.tabla.pcpe");
		Activity screen = open(intent, 1);
		// The splash waits 2 s before it opens the main menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Robolectric records started activities but does not launch them, so this intent is
		// opened by hand next.
		intent = shadowOf(screen).getNextStartedActivity();
		System.out.println("The splash finished itself: " + screen.isFinishing());
		screen = open(intent, 2);
		System.out.println("Now showing: " + screen.getClass().getSimpleName());
	}

	@SuppressWarnings("unchecked")
	static Activity open(Intent intent, int step) throws Exception {
		// The class comes from the intent's component and is built with that intent.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idling runs posted work before the screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen " + step + ": " + type.getSimpleName());
		View view = activity.getWindow().getDecorView();
		// The bitmap is sized from the decor view as setup() laid it out; a zero width or height
		// makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// mkdirs returns false when the folder already exists, which does no harm here.
		dir.mkdirs();
		// The step number comes first, as in "1-SplashActivity.png", so the files sort in run
		// order.
		File file = new File(dir, step + "-" + type.getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved " + file);
		return activity;
	}
}
