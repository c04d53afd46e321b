package com.dalvabex.mywuxi.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.codes.PrefUtils;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the payment tests: sign-in as server user 1 and following the app's own navigation. */
final class Pay {
	static void login() {
		AppTestSupport.startServer();
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer", "{\"customerId\":1,\"customerUsername\":\"zhangsan\"}");
	}

	/** Waits until the activity asks for a screen, checks its class and opens it with the app's intent. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = AppTestSupport.nextStarted(from);
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return AppTestSupport.start(cls, next);
	}

	/** A view inside row position of the list. */
	static View row(Activity a, int listId, int position, int viewId) {
		ListView list = (ListView) a.findViewById(listId);
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(viewId);
	}
}
