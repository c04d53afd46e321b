package com.dalvabex.mywuxi.recruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.activity.Welcome;
import com.dalvabex.mywuxi.codes.PrefUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the recruitment tests: a signed-in user after the start, screens in turn, rows, dialogs, tips. */
final class RecruitSupport {
	private RecruitSupport() {
	}

	static void signIn() {
		signIn(1);
	}

	/** User customerId is signed in; the start (Welcome) loads the channels and the job constants. */
	static void signIn(int customerId) {
		// The server must be up before Welcome sends its requests.
		AppTestSupport.startServer();
		Context ctx = RuntimeEnvironment.getApplication();
		// Signing in is just this stored customer entry; no login screen is used.
		PrefUtils.putString2(ctx, "customer", "{\"customerId\":" + customerId + "}");
		AppTestSupport.start(Welcome.class, null);
		// All four entries must be stored, or a test reading channels or job constants would race
		// the start.
		AppTestSupport.waitFor(() -> PrefUtils.getChannelString(ctx, "channel_data", null) != null
				&& PrefUtils.getChannelString(ctx, "job_fl", null) != null
				&& PrefUtils.getChannelString(ctx, "job_xz", null) != null && PrefUtils.getChannelString(ctx, "job_qy", null) != null);
	}

	/** Waits for the screen that the activity asks for, then starts it with the extras it gave. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// An array lets the lambda hand back the intent it found.
		Intent[] got = new Intent[1];
		AppTestSupport.waitFor(() -> (got[0] = AppTestSupport.nextStarted(from)) != null);
		// A wrong screen fails here rather than at a later lookup.
		assertEquals(cls.getName(), got[0].getComponent().getClassName());
		// The screen is started with the same intent, so it gets the extras the caller put in.
		return AppTestSupport.start(cls, got[0]);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Compares only the latest tip, so the same text shown earlier already satisfies it.
	 */
	static void waitToast(String text) {
		AppTestSupport.waitFor(() -> text.equals(toast()));
	}

	static void waitRows(ListView list, int n) {
		// A null adapter counts as not loaded; the count must equal n exactly.
		AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
	}

	static void clickDialog(int which) {
		// Idle before, so the dialog is shown, and after, so the button's work has run.
		AppTestSupport.idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
		AppTestSupport.idle();
	}

	/** Taps row position of the list's own rows (header rows of a pull-to-refresh list skipped). */
	static void clickRow(ListView list, int position) {
		// With one header row, position 0 taps list position 1.
		int p = position + list.getHeaderViewsCount();
		list.performItemClick(null, p, list.getItemIdAtPosition(p));
		AppTestSupport.idle();
	}

	/** A list in the pop-up window shown last. */
	static ListView popupList(int id) {
		// Looks in the application's latest popup window, not in a dialog.
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}
}
