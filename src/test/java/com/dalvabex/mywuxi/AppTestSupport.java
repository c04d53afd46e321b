package com.dalvabex.mywuxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.dalvabex.mywuxi.server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Small helpers shared by the tests: server start, looper idling, waiting, screens and their texts. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	public static void startServer() {
		StubServer.start();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until cond holds (background threads run meanwhile); fails after ~10 s. */
	public static void waitFor(BooleanSupplier cond) {
		// The limit uses the wall clock, not the looper's clock. Idling runs first so results
		// already posted are seen without a sleep.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (cond.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
			// The short sleep lets background threads make progress between idles.
			sleep(20);
		}
	}

	/** Lets background work run for ~0.8 s, idling the main looper as it goes. */
	public static void settle() {
		// 40 rounds of 20 ms give about 0.8 s. The final idle runs anything posted during the last
		// sleep.
		for (int i = 0; i < 40; i++) {
			idle();
			sleep(20);
		}
		idle();
	}

	/** The next activity the app asked to start (from this activity or the application), or null. */
	public static Intent nextStarted(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		// Starts made from the application context are recorded on the application's shadow, not
		// the activity's.
		return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds, creates, starts and resumes the activity; intent (may be null) gives action, data and extras. */
	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		host();
		// The intent is copied so the caller's intent keeps its own component.
		Intent i = intent == null ? new Intent() : new Intent(intent);
		i.setClass(RuntimeEnvironment.getApplication(), cls);
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** MainPage's tabs start through LocalActivityManager; SDK 35's sandbox-activity check there needs services Robolectric lacks. */
	public static void host() {
		// This replaces the static flags for the whole process and must run before the activity is
		// built.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** Texts of the visible TextViews (buttons and edit fields included), in view-tree order. */
	public static List<String> texts(Activity a) {
		List<String> out = new ArrayList<>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// An INVISIBLE or GONE view hides its whole subtree.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			String t = String.valueOf(((TextView) v).getText()).trim();
			if (!t.isEmpty()) out.add(t);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), out);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag, which the catch would otherwise clear.
			Thread.currentThread().interrupt();
		}
	}
}
