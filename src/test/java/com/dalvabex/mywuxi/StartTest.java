/*
 * Start-up and main-page tests run against the stub server. They cover first and later launches of
 * Welcome, the guide pages, location shutdown on destroy, the update prompt and APK download on
 * Wi-Fi, and MainPage's four tabs. Waits mix real-time polling (waitFor, settle) for background
 * requests with later, which moves the main looper's clock so delayed messages fire.
 */
package com.dalvabex.mywuxi;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.dalvabex.mywuxi.activity.AndyViewPagerActivity;
import com.dalvabex.mywuxi.activity.CityChannel;
import com.dalvabex.mywuxi.activity.House;
import com.dalvabex.mywuxi.activity.Login;
import com.dalvabex.mywuxi.activity.MainPage;
import com.dalvabex.mywuxi.activity.MyHome2;
import com.dalvabex.mywuxi.activity.Store;
import com.dalvabex.mywuxi.activity.Welcome;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		startServer();
	}

	/**
	 * Advances the looper clock instead of waiting, so posts due within the given seconds run at
	 * once.
	 */
	private void later(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void firstStartCopiesReportLoadsChannelsAndShowsGuide() {
		// Checked before Welcome is built, so the report must already be on external storage once
		// the application is up.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "MyWuXi/pdf/xinyong.pdf").length() > 0);
		Welcome welcome = start(Welcome.class, null);
		// Both channel entries come from background requests, so the test polls until each is
		// stored.
		waitFor(() -> PrefUtils.getChannelString(app, "channel_data", null) != null
				&& PrefUtils.getChannelString(app, "job_qy", null) != null);
		assertTrue(PrefUtils.getChannelString(app, "channel_data", null).contains("A202"));
		// Without firststart set to false, the hand-off due within 3 s must lead to the guide.
		later(3);
		assertEquals(AndyViewPagerActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void laterStartGoesToLoginAndGuideEndsThere() {
		// commit writes synchronously, so Welcome reads firststart=false and routes to Login.
		app.getSharedPreferences("FIRST", Context.MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
		Welcome welcome = start(Welcome.class, null);
		settle();
		later(3);
		assertEquals(Login.class.getName(), nextStarted(welcome).getComponent().getClassName());

		AndyViewPagerActivity guide = start(AndyViewPagerActivity.class, null);
		android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
		pager.setCurrentItem(3);
		idle();
		assertEquals(R.id.guide_radio3, ((android.widget.RadioGroup) guide.findViewById(R.id.radioGroup_guide)).getCheckedRadioButtonId());
		// Every child is clicked because ViewPager's child order need not follow page order, and
		// one of those clicks must start Login.
		for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
		assertEquals(Login.class.getName(), nextStarted(guide).getComponent().getClassName());
	}

	@Test
	public void leavingWelcomeStopsLocation() {
		ActivityController<Welcome> welcome = Robolectric.buildActivity(Welcome.class).setup();
		List<BDLocation> fixes = new ArrayList<>();
		// The listener records any fix, and none may arrive once the activity is destroyed and the
		// clock moves 3 s.
		welcome.get().mLocationClient.registerLocationListener(fixes::add);
		welcome.destroy();
		later(3);
		assertTrue(fixes.isEmpty());
	}

	@Test
	public void newerVersionOnWifiPromptsAndDownloadsTheApk() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes the active network a connected Wi-Fi one, the case AppUtils.isWifiConnected
		// reports as true.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Map<String, Object> row = new HashMap<>();
		row.put("versionCode", 99);
		row.put("versionName", "9.9");
		row.put("path", "apk/mywuxi.apk");
		// The row with version code 99 must outrank the installed build for the prompt to appear.
		// The finally block removes it so later tests see the original table.
		Map<String, Object> added = Data.add("versions", "id", row);
		try {
			org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			Welcome welcome = start(Welcome.class, null);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("检测到有新版本V9.9，是否确定更新？", shadowOf(prompt).getMessage().toString());
			prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitFor(() -> {
				// peek reads the intent without removing it. The wait ends at an ACTION_VIEW
				// intent, after which the downloaded APK must be non-empty.
				Intent i = shadowOf(welcome).peekNextStartedActivity();
				return i != null && Intent.ACTION_VIEW.equals(i.getAction());
			});
			assertTrue(new File(com.dalvabex.mywuxi.codes.AppConstants.apkPath).length() > 0);
		} finally {
			Data.delete("versions", "id", added.get("id"));
		}
	}

	@Test
	public void mainPageTabsOpenTheirScreens() {
		// Seeds channel_data with Welcome.default_result before MainPage is opened.
		PrefUtils.putChannelString(app, "channel_data", Welcome.default_result);
		MainPage main = start(MainPage.class, null);
		// Tab activities sit in the LocalActivityManager under ids 0 to 3, and id 0 already exists
		// when MainPage opens.
		assertTrue(main.getLocalActivityManager().getActivity("0") instanceof MyHome2);
		main.findViewById(R.id.ll_voice).performClick();
		assertTrue(main.getLocalActivityManager().getActivity("1") instanceof House);
		main.findViewById(R.id.ll_citychannel).performClick();
		assertTrue(main.getLocalActivityManager().getActivity("2") instanceof CityChannel);
		main.findViewById(R.id.ll_store).performClick();
		assertTrue(main.getLocalActivityManager().getActivity("3") instanceof Store);
	}
}
