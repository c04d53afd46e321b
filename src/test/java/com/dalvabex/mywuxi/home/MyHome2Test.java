/*
 * Tests the home tab's channel list: which screen each channel code opens for a verified user, and
 * how a guest is sent to log in and an unverified user to real-name verification. Sign-in and
 * verification are set by writing the customer and smrz preferences before the screen reads them.
 * The list is filled from the server after a connectivity broadcast. click finds a row by its code
 * key and returns the intent the tap started, or null when the tap started none.
 */
package com.dalvabex.mywuxi.home;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.*;
import com.dalvabex.mywuxi.activity.mychannel.PaymentActivity;
import com.dalvabex.mywuxi.activity.mychannel.PhoneFeeRecharge;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolation;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.channel.channelMap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyHome2Test {
	@Before
	public void setUp() {
		startServer();
	}

	/** Opens the home tab; the channel groups come from the server when the network comes up. */
	static MyHome2 home() {
		MyHome2 a = start(MyHome2.class, null);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		ListView list = (ListView) a.findViewById(R.id.list_myhome);
		// The wait polls until at least one channel row exists, since the list is empty until the
		// server's groups have arrived.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return a;
	}

	static Intent click(MyHome2 a, String code) {
		ListView list = (ListView) a.findViewById(R.id.list_myhome);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (code.equals(((channelMap) list.getAdapter().getItem(i)).getCode_key())) {
				list.performItemClick(null, i, i);
				return nextStarted(a);
			}
		}
		// A code missing from the list fails with the code as its message, rather than returning
		// null, which callers keep for a tap that opened nothing.
		throw new AssertionError(code);
	}

	@Test
	public void verifiedUserOpensEachService() {
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer", "{\"customerId\":2,\"customerUsername\":\"lisi\"}");
		// With this smrz record stored, every code in the map below opens its screen, whereas in
		// the guest test, which stores none, code 502 shows a dialog instead.
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "smrz", "[{\"authenticId\":\"1\",\"album\":\"upload/a1.jpg\",\"passFlag\":\"152\"}]");
		MyHome2 a = home();
		assertTrue(texts(a).containsAll(java.util.List.of("lisi", "积分： 10", "实名用户", "个人信用", "企业信用")));
		assertFalse(texts(a).contains("登录"));

		Map<String, Class<?>> screens = new LinkedHashMap<>();
		screens.put("501", PersonHonest.class);
		screens.put("502", CompanyHonest.class);
		screens.put("503", NewsHonest.class);
		screens.put("504", Fund.class);
		screens.put("505", SocialSecurity.class);
		screens.put("506", DiBaoSearch.class);
		screens.put("507", DrivingLicense.class);
		screens.put("508", TrafficViolation.class);
		screens.put("509", PaymentActivity.class);
		screens.put("510", PhoneFeeRecharge.class);
		screens.put("511", WuYeFee.class);
		screens.put("512", TvFee.class);
		screens.put("513", DoctorReport.class);
		screens.put("514", FollowPerson.class);
		for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
			Intent it = click(a, e.getKey());
			// The code serves as the assertion message, and a null intent is compared as null, so
			// a tap that opened nothing fails on the expected class name instead of throwing
			// NullPointerException.
			assertEquals(e.getKey(), e.getValue().getName(), it == null ? null : it.getComponent().getClassName());
		}
		// Each pair is a channel code and a text its screen must show; the screen is started with
		// the very intent the tap produced, and its back image must then finish it.
		String[][] pages = { { "501", "个人信用" }, { "502", "企业信用" }, { "504", "公积金账户" }, { "505", "社保账户" },
				{ "507", "驾照" }, { "511", "物业管理费" }, { "512", "有线电视费" }, { "514", "健康档案" } };
		for (String[] p : pages) {
			Activity page = start(screens.get(p[0]).asSubclass(Activity.class), click(a, p[0]));
			assertTrue(p[1], texts(page).contains(p[1]));
			page.findViewById(R.id.img_back).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void servicesAskForLoginThenRealName() {
		MyHome2 a = home();
		assertTrue(texts(a).containsAll(java.util.List.of("登录", "注册")));
		click(a, "501");
		// For a guest the tap opens a dialog instead of a screen, and its negative button, with
		// the label asserted, leads to Login.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("去登录", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Login.class.getName(), nextStarted(a).getComponent().getClassName());

		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer", "{\"customerId\":1,\"customerUsername\":\"zhangsan\"}");
		// The home screen rereads the customer preference on this login broadcast, and idle lets
		// the receiver run before the name is checked.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dalvabex_action_login"));
		idle();
		assertTrue(texts(a).contains("zhangsan"));
		assertEquals(PhoneFeeRecharge.class.getName(), click(a, "510").getComponent().getClassName());
		// Unlike 510, code 502 starts nothing for an unverified user; it shows the dialog whose
		// negative button leads to SMRenZheng.
		assertNull(click(a, "502"));
		d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(SMRenZheng.class.getName(), nextStarted(a).getComponent().getClassName());
	}
}
