package com.dalvabex.mywuxi.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.MyHome2;
import com.dalvabex.mywuxi.activity.Welcome;
import com.dalvabex.mywuxi.model.channel.channelMap;
import com.dalvabex.mywuxi.codes.PrefUtils;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the payment tests: sign-in as server user 1 and following the app's own navigation. */
final class Pay {
	/**
	 * Starts the server and stores customer 1 as JSON under the "customer" key, so screens opened
	 * after this see that user signed in.
	 */
	static void login() {
		AppTestSupport.startServer();
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer", "{\"customerId\":1,\"customerUsername\":\"zhangsan\"}");
	}

	/** Waits until the activity asks for a screen, checks its class and opens it with the app's intent. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// Peeking leaves the intent queued, so nextStarted below can still take it.
		AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = AppTestSupport.nextStarted(from);
		// Fails here, at the tap that opened the wrong screen, rather than later on a missing
		// view.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return AppTestSupport.start(cls, next);
	}

	/** Taps the home page's channel item with that code (as the signed-in user) and opens the screen it asks for. */
	static <T extends Activity> T fromHome(String code, Class<T> cls) {
		// Seeds the channel cache with Welcome's default result before the home screen starts, so
		// its list has items to match the code against.
		PrefUtils.putChannelString(RuntimeEnvironment.getApplication(), "channel_data", Welcome.default_result);
		MyHome2 home = AppTestSupport.start(MyHome2.class, null);
		ListView list = (ListView) home.findViewById(R.id.list_myhome);
		// Every row whose code matches is clicked. If none matches, no screen is started and
		// follow has nothing to find.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (code.equals(((channelMap) list.getAdapter().getItem(i)).getCode_key())) list.performItemClick(null, i, i);
		return follow(home, cls);
	}

	/** Drags the pull-to-refresh view down and lets go, as a user's pull-down does. */
	static void pullDown(View v) {
		// All events share down time t, and each later event is 10 ms after the one before.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		// Twenty moves of 25 px take the finger from y=10 to y=510, a 500 px drag before the
		// release.
		for (int i = 1; i <= 20; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 10 + 25 * i, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 50, 510, 0));
	}

	/** A view inside row position of the list. */
	static View row(Activity a, int listId, int position, int viewId) {
		ListView list = (ListView) a.findViewById(listId);
		// The list only has child views once it is measured and laid out. Children cover just the
		// visible rows, so the position is offset by the first visible one.
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(viewId);
	}
}
