/*
 * Robolectric tests that drive the settings screens, the main page tabs and the channel grid
 * against the test server started by `startServer`. Each test starts an activity, clicks its views
 * and checks the result in one of three ways: it waits for toasts or dialogs, reads the intent the
 * screen fires next, or looks up rows in the `Data` tables. Some tests change data for the run.
 * The version test adds a row and takes it out again in a `finally` block. The login test stores a
 * ticket that the store and forum tabs then put into their URLs.
 */
package com.dalvabex.mywuxi.account;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.About;
import com.dalvabex.mywuxi.activity.CityChannel;
import com.dalvabex.mywuxi.activity.FeedbackActivity;
import com.dalvabex.mywuxi.activity.Login;
import com.dalvabex.mywuxi.activity.MainPage;
import com.dalvabex.mywuxi.activity.QRCode;
import com.dalvabex.mywuxi.activity.SettingActivity;
import com.dalvabex.mywuxi.activity.WebViewBBS;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Runs before every test, so each test works against a server that has been started.
	 */
	@Before
	public void setUp() {
		startServer();
	}

	/**
	 * Polls until there is a latest alert dialog and its message starts with the given text. Only
	 * the leading part of the message has to match. `String.valueOf` turns a null message into the
	 * text "null", so the check does not throw while the dialog is still building.
	 */
	static void waitForDialog(String message) {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith(message));
	}

	/**
	 * `which` is one of the `DialogInterface.BUTTON_*` constants. The call to `idle` lets any work
	 * posted by the click handler run before the caller checks the result.
	 */
	static void clickDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	@Test
	public void versionCheckThenNewVersionDownloadsAndInstalls() {
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.set_update_rela).performClick();
		// With only the version rows already served, the first check ends in the toast saying the
		// installed V1.0 is up to date.
		waitFor(() -> "当前版本已是最新版本 V1.0".equals(ShadowToast.getTextOfLatestToast()));
		// A row with versionCode 2 makes the second check find a newer version. The row is removed
		// in `finally`, so a failed assertion does not leave it behind for other tests.
		Map<String, Object> v2 = Data.add("versions", "id", Map.of("versionCode", 2, "versionName", "2.0", "path", "apk/mywuxi2.apk"));
		try {
			// Sets the shadow external storage state to mounted before the check that starts the
			// download.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			settings.findViewById(R.id.set_update_rela).performClick();
			waitForDialog("检测到有新版本V2.0");
			clickDialog(DialogInterface.BUTTON_POSITIVE);
			// `String.valueOf` guards against there being no toast yet, and `trim` lets the match
			// ignore surrounding whitespace in the toast text.
			waitFor(() -> "下载成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()).trim()));
			// After the download, the next activity the screen starts is the package installer,
			// which is picked out here by its APK MIME type.
			Intent install = nextStarted(settings);
			assertEquals("application/vnd.android.package-archive", install.getType());
		} finally {
			Data.table("versions").remove(v2);
		}
	}

	@Test
	public void dialServicePhone() {
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.ll_phone).performClick();
		// The phone row first shows a confirmation dialog. Only the positive button leads to the
		// `ACTION_DIAL` intent checked below.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		Intent dial = nextStarted(settings);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel://02512345678", dial.getDataString());
	}

	@Test
	public void aboutShowsBackendText() {
		About about = AccountTest.open(start(SettingActivity.class, null), R.id.set_about_rela, About.class);
		// The expected text comes from the first "about" row, so the test keeps passing if that
		// row's text changes.
		waitFor(() -> texts(about).contains(String.valueOf(Data.find("about").get(0).get("text"))));
	}

	@Test
	public void feedbackEmptyTipThenSubmitted() {
		FeedbackActivity fb = AccountTest.open(start(SettingActivity.class, null), R.id.set_idea_rela, FeedbackActivity.class);
		// With the field empty, the tip toast is already there after one `idle`, without polling.
		fb.findViewById(R.id.submit_btn).performClick();
		idle();
		assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
		EditText text = fb.findViewById(R.id.suggest_edittext);
		text.setText("希望增加公交查询");
		fb.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		// A successful submit clears the input field and stores the text as a row in the feedbacks
		// table.
		assertEquals("", text.getText().toString());
		assertFalse(Data.find("feedbacks", "content", "希望增加公交查询").isEmpty());
	}

	@Test
	public void qrCodeCopiesLink() {
		QRCode qr = start(QRCode.class, null);
		qr.findViewById(R.id.tv_sure).performClick();
		idle();
		assertEquals("URL已复制", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userManageAsksGuestToLogIn() {
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.set_user_rela).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// A guest who taps user management confirms the dialog and is sent to `Login`, with the
		// extra "isother" set to "1".
		Intent login = nextStarted(settings);
		assertEquals(Login.class.getName(), login.getComponent().getClassName());
		assertEquals("1", login.getStringExtra("isother"));
	}

	/**
	 * Returns the last URL that the shadowed WebView `web_content` was asked to load in the given
	 * tab activity, or null if nothing has loaded yet.
	 */
	static String loadedUrl(Activity tab) {
		return shadowOf((WebView) tab.findViewById(R.id.web_content)).getLastLoadedUrl();
	}

	/**
	 * Clicks the tab view and idles, then fetches the tab's child activity from the
	 * `LocalActivityManager` by an id made from `index`. `index` must match the id under which
	 * `MainPage` registered that tab; for example, the store tab is "3".
	 */
	static Activity tab(MainPage main, int tabId, int index) {
		main.findViewById(tabId).performClick();
		idle();
		return main.getLocalActivityManager().getActivity(String.valueOf(index));
	}

	@Test
	public void houseAndGuestStorePages() {
		MainPage main = start(MainPage.class, null);
		Activity house = tab(main, R.id.ll_voice, 1);
		assertEquals("http://www.portal.example/house/Mobmain/main.html ", loadedUrl(house));
		Activity store = tab(main, R.id.ll_store, 3);
		// The store URL only shows up after a background step, so this waits instead of asserting
		// at once.
		waitFor(() -> "http://www.citystore.example/m".equals(loadedUrl(store)));
	}

	@Test
	public void expiredTicketOpensGuestStoreAndForum() {
		MainPage main = start(MainPage.class, null);
		// Stores a ticket that the server does not accept. The store and the forum are then
		// expected to open their plain guest URLs.
		PrefUtils.putString2(main, "tgt", "TGT-0-expired");
		Activity store = tab(main, R.id.ll_store, 3);
		waitFor(() -> "http://www.citystore.example/m".equals(loadedUrl(store)));
		// Saves the first channels row as the "channel_data" preference, and `CityChannel` builds
		// its grid from that preference.
		PrefUtils.putChannelString(store, "channel_data", JSON.toJSONString(Data.find("channels").get(0)));
		CityChannel channels = start(CityChannel.class, null);
		((GridView) channels.findViewById(R.id.channel_gridview)).performItemClick(null, 5, 5);
		// Robolectric only records started activities and does not launch them, so the intent
		// fired by grid position 5 is replayed here to create `WebViewBBS`.
		WebViewBBS bbs = start(WebViewBBS.class, nextStarted(channels));
		waitFor(() -> "http://bbs.cityapp.example/forum.php".equals(loadedUrl(bbs)));
	}

	@Test
	public void loggedInStoreAndForumOpenWithTicket() {
		// Logs in through the real login screen first, so that the store and forum URLs carry a
		// service ticket starting with "ST-".
		AccountTest.login(start(Login.class, null), "zhangsan", "123456");
		Activity store = tab(start(MainPage.class, null), R.id.ll_store, 3);
		waitFor(() -> loadedUrl(store) != null);
		assertTrue(loadedUrl(store).startsWith("http://www.citystore.example/m/checklogincas.htm?url=http://www.citystore.example/m&ticket=ST-"));
		PrefUtils.putChannelString(store, "channel_data", JSON.toJSONString(Data.find("channels").get(0)));
		CityChannel channels = start(CityChannel.class, null);
		GridView grid = channels.findViewById(R.id.channel_gridview);
		grid.performItemClick(null, 5, 5);
		WebViewBBS bbs = start(WebViewBBS.class, nextStarted(channels));
		waitFor(() -> loadedUrl(bbs) != null);
		assertTrue(loadedUrl(bbs).startsWith("http://bbs.cityapp.example/checklogincas.php?url=http://bbs.cityapp.example/forum.php&ticket=ST-"));
		assertTrue(texts(bbs).contains("社区论坛"));
	}
}
