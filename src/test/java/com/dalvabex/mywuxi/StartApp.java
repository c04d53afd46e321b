/*
 * Each followed screen is opened with the intent its predecessor started, so action and extras
 * carry over. The walk stops at an implicit intent, when nothing new is started, when a screen
 * fails to open, or after ten screens.
 */
package com.dalvabex.mywuxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app (mvn -q test -Dtest=StartApp [-Dactivity=class name]): opens the launcher activity and each
 * activity the app asks for in turn, printing each screen's class and visible texts. Never clicks anything.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		AppTestSupport.startServer();
		String name = System.getProperty("activity", "");
		Intent intent = null;
		if (name.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			name = intent.getComponent().getClassName();
		}
		Activity current = show(name, intent);
		for (int screens = 1; current != null && screens < 10; screens++) {
			Intent next = AppTestSupport.nextStarted(current);
			if (next == null) break;
			// An intent with no component names no class to open, so it is printed and ends the
			// walk.
			if (next.getComponent() == null) {
				System.out.println("-> " + next);
				break;
			}
			current = show(next.getComponent().getClassName(), next);
		}
	}

	private static Activity show(String name, Intent intent) {
		System.out.println("== " + name);
		try {
			Activity a = AppTestSupport.start(Class.forName(name).asSubclass(Activity.class), intent);
			AppTestSupport.settle();
			// Moving the looper clock 5 s between two real-time settles runs messages posted with
			// delays, such as timed screen changes.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			AppTestSupport.settle();
			System.out.println(String.join(" | ", AppTestSupport.texts(a)));
			return a;
		} catch (Throwable e) {
			System.out.println("!! " + e);
			return null;
		}
	}
}
