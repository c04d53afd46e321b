package com.dalvabex.mywuxi.recruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the recruitment tests: signed-in user 1, the start's job constants, screens in turn. */
final class RecruitSupport {
	private RecruitSupport() {
	}

	static void signIn() {
		signIn(1);
	}

	static void signIn(int customerId) {
		AppTestSupport.startServer();
		Context ctx = RuntimeEnvironment.getApplication();
		PrefUtils.putString2(ctx, "customer", "{\"customerId\":" + customerId + "}");
		final int[] left = { 3 };
		CityServiceApi api = new CityServiceApi(new ResponseListener() {
			public void onSuccessWithData(int code, String data) {
				PrefUtils.putChannelString(ctx, code == 512 ? "job_fl" : code == 513 ? "job_xz" : "job_qy", data);
				left[0]--;
			}
			public void onSuccess(int code) {
			}
			public void onFailure(int code) {
			}
			public void onCancel(int code) {
			}
		});
		api.loadWelfares();
		api.loadSalaries();
		api.loadAddresses();
		AppTestSupport.waitFor(() -> left[0] == 0);
	}

	/** Waits for the screen that the activity asks for, then starts it with the extras it gave. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent[] got = new Intent[1];
		AppTestSupport.waitFor(() -> (got[0] = AppTestSupport.nextStarted(from)) != null);
		assertEquals(cls.getName(), got[0].getComponent().getClassName());
		return AppTestSupport.start(cls, got[0]);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void waitToast(String text) {
		AppTestSupport.waitFor(() -> text.equals(toast()));
	}

	static void waitRows(ListView list, int n) {
		AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
	}

	static void clickDialog(int which) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
		AppTestSupport.idle();
	}

	/** Taps row position of the list's own rows (header rows of a pull-to-refresh list skipped). */
	static void clickRow(ListView list, int position) {
		int p = position + list.getHeaderViewsCount();
		list.performItemClick(null, p, list.getItemIdAtPosition(p));
		AppTestSupport.idle();
	}

	/** A list in the pop-up window shown last. */
	static ListView popupList(int id) {
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}
}
