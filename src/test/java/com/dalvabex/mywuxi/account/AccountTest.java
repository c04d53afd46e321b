/*
 * Account-flow tests against the stub server cover login, registration with SMS codes, three-step
 * password recovery, and logout from two screens. Robolectric only records the intents a screen
 * starts, so each test passes the recorded intent to start to open the next screen with its
 * extras. SMS codes and user rows are read straight from the server's Data tables, and the tests
 * use seeded users with known mobiles and passwords.
 */
package com.dalvabex.mywuxi.account;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.FindBackPassword;
import com.dalvabex.mywuxi.activity.FindBackPassword2;
import com.dalvabex.mywuxi.activity.FindBackPassword3;
import com.dalvabex.mywuxi.activity.Login;
import com.dalvabex.mywuxi.activity.MainPage;
import com.dalvabex.mywuxi.activity.RegisterActivity;
import com.dalvabex.mywuxi.activity.SettingActivity;
import com.dalvabex.mywuxi.activity.UserManage;
import com.dalvabex.mywuxi.callback.HttpHelper;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Before
	public void setUp() {
		startServer();
	}

	/** Types the name and password on the login screen, taps login and waits for the screen to move on. */
	static Intent login(Login screen, String user, String psd) {
		((EditText) screen.findViewById(R.id.et_user)).setText(user);
		((EditText) screen.findViewById(R.id.et_psd)).setText(psd);
		// Success is judged by Login finishing itself; a failed login leaves it open, so waitFor
		// times out after about 10 s.
		screen.findViewById(R.id.btn_login).performClick();
		waitFor(() -> screen.isFinishing());
		// The intent recorded by the finished screen, or null when it started nothing.
		return nextStarted(screen);
	}

	/**
	 * Clicks viewId, checks that the recorded intent targets expected, and opens that screen with
	 * the same intent so its extras arrive.
	 */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		Intent i = nextStarted(from);
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return start(expected, i);
	}

	static String smsCode(String mobile) {
		// The newest code is the last match. With none sent, get(-1) throws
		// IndexOutOfBoundsException.
		List<Map<String, Object>> sent = Data.find("smsCodes", "mobile", mobile);
		return String.valueOf(sent.get(sent.size() - 1).get("code"));
	}

	@Test
	public void loginStoresTicketAndUserThenOpensMainPage() {
		Login screen = start(Login.class, null);
		Intent next = login(screen, "zhangsan", "123456");
		assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
		// A login stores a ticket starting with TGT- under tgt, together with the customer JSON,
		// which holds the user name.
		assertTrue(PrefUtils.getString2(screen, "tgt", "").startsWith("TGT-"));
		assertTrue(PrefUtils.getString2(screen, "customer", "").contains("zhangsan"));
		// MainPage opened with the login intent must show the name among its visible texts.
		assertTrue(texts(start(MainPage.class, next)).contains("zhangsan"));
	}

	@Test
	public void loginTipsForEmptyFieldsAndWrongPassword() {
		Login screen = start(Login.class, null);
		screen.findViewById(R.id.btn_login).performClick();
		// One idle is enough for this toast, unlike the wrong-password case, which needs waitFor.
		idle();
		assertEquals("请输入您的用户名", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.et_user)).setText("zhangsan");
		((EditText) screen.findViewById(R.id.et_psd)).setText("wrong");
		screen.findViewById(R.id.btn_login).performClick();
		waitFor(() -> "用户名密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected password stores no customer.
		assertNull(PrefUtils.getString2(screen, "customer", null));
	}

	/** Fills the registration form with password abc123 and asks for the SMS code. */
	static void fillAndAskCode(RegisterActivity reg, String user, String mobile) {
		((EditText) reg.findViewById(R.id.register_user)).setText(user);
		((EditText) reg.findViewById(R.id.register_et_psd)).setText("abc123");
		((EditText) reg.findViewById(R.id.register_sure_et_psd)).setText("abc123");
		((EditText) reg.findViewById(R.id.register_myphone_et)).setText(mobile);
		reg.findViewById(R.id.exp_capthca_tv).performClick();
	}

	@Test
	public void registeredUserCanLogIn() {
		RegisterActivity reg = open(start(Login.class, null), R.id.ll_register, RegisterActivity.class);
		fillAndAskCode(reg, "zhengshi", "13900000003");
		// The code link turning unclickable marks an accepted request; for a taken mobile it stays
		// clickable, as registerRejectsTakenMobile checks.
		waitFor(() -> !reg.findViewById(R.id.exp_capthca_tv).isClickable());
		((EditText) reg.findViewById(R.id.register_code_et)).setText(smsCode("13900000003"));
		reg.findViewById(R.id.btn_register).performClick();
		// Success shows an AlertDialog with message 注册成功, and its positive button starts Login.
		waitFor(() -> "注册成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Login again = start(Login.class, nextStarted(reg));
		// The new account logs in with abc123, the password fillAndAskCode typed.
		login(again, "zhengshi", "abc123");
		assertTrue(PrefUtils.getString2(again, "customer", "").contains("zhengshi"));
	}

	@Test
	public void registerChecksCodeOfTheMobileEntered() {
		RegisterActivity reg = start(RegisterActivity.class, null);
		fillAndAskCode(reg, "sunjiu", "13900000004");
		waitFor(() -> !reg.findViewById(R.id.exp_capthca_tv).isClickable());
		((EditText) reg.findViewById(R.id.register_myphone_et)).setText("13900000005");
		((EditText) reg.findViewById(R.id.register_code_et)).setText(smsCode("13900000004"));
		// The mobile was changed after the code was sent, so the code no longer matches the mobile
		// submitted, and no users row may appear for sunjiu.
		reg.findViewById(R.id.btn_register).performClick();
		waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Data.find("users", "customerUsername", "sunjiu").isEmpty());
	}

	@Test
	public void registerRejectsTakenMobile() {
		RegisterActivity reg = start(RegisterActivity.class, null);
		// 13800000001 already belongs to a stored user, so the request is refused and the code
		// link stays clickable.
		fillAndAskCode(reg, "zhaoliu", "13800000001");
		waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(reg.findViewById(R.id.exp_capthca_tv).isClickable());
	}

	@Test
	public void findBackPasswordInThreeStepsThenLogInWithNewOne() {
		FindBackPassword step1 = open(start(Login.class, null), R.id.ll_findbackpsd, FindBackPassword.class);
		((EditText) step1.findViewById(R.id.et_phoneNum)).setText("13800000002");
		step1.findViewById(R.id.btn_next).performClick();
		waitFor(() -> step1.isFinishing());
		FindBackPassword2 step2 = start(FindBackPassword2.class, nextStarted(step1));
		// The code is sent in the background, so the test waits for the smsCodes row, then settles
		// so pending work on step 2 finishes before the code is typed.
		waitFor(() -> !Data.find("smsCodes", "mobile", "13800000002").isEmpty());
		settle();
		((EditText) step2.findViewById(R.id.et_code)).setText(smsCode("13800000002"));
		step2.findViewById(R.id.btn_next).performClick();
		// Step 2 moves on at once, and the code is checked only when step 3 submits, as the
		// wrong-code test shows.
		FindBackPassword3 step3 = start(FindBackPassword3.class, nextStarted(step2));
		((EditText) step3.findViewById(R.id.et_newPwd)).setText("newpass1");
		((EditText) step3.findViewById(R.id.et_newPwd2)).setText("newpass1");
		step3.findViewById(R.id.btn_next).performClick();
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		Login screen = start(Login.class, nextStarted(step3));
		// Logging in with newpass1 succeeding proves the change reached the stored user that owns
		// 13800000002.
		assertEquals(MainPage.class.getName(), login(screen, "lisi", "newpass1").getComponent().getClassName());
	}

	@Test
	public void findBackPasswordWithWrongCodeKeepsOldPassword() {
		FindBackPassword step1 = start(FindBackPassword.class, null);
		((EditText) step1.findViewById(R.id.et_phoneNum)).setText("13800000001");
		step1.findViewById(R.id.btn_next).performClick();
		waitFor(() -> step1.isFinishing());
		FindBackPassword2 step2 = start(FindBackPassword2.class, nextStarted(step1));
		waitFor(() -> !Data.find("smsCodes", "mobile", "13800000001").isEmpty());
		((EditText) step2.findViewById(R.id.et_code)).setText(smsCode("13800000001") + "9");
		// Appending 9 makes the code one digit too long, so it cannot match.
		step2.findViewById(R.id.btn_next).performClick();
		// Clears earlier toasts so the wait below can only be met by step 3's reply.
		ShadowToast.reset();
		FindBackPassword3 step3 = start(FindBackPassword3.class, nextStarted(step2));
		((EditText) step3.findViewById(R.id.et_newPwd)).setText("newpass2");
		((EditText) step3.findViewById(R.id.et_newPwd2)).setText("newpass2");
		step3.findViewById(R.id.btn_next).performClick();
		waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(nextStarted(step3));
		// The failure starts nothing and leaves user 1's stored password hash as it was.
		assertEquals("e14fcd72fc01736928c70c08a0328de5", Data.get("users", "customerId", 1).get("password"));
	}

	@Test
	public void findBackPasswordUnknownMobile() {
		FindBackPassword step1 = start(FindBackPassword.class, null);
		((EditText) step1.findViewById(R.id.et_phoneNum)).setText("13700000009");
		step1.findViewById(R.id.btn_next).performClick();
		waitFor(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		// The screen stays open on an unknown mobile, unlike the success path, where it finishes.
		assertFalse(step1.isFinishing());
	}

	@Test
	public void logoutFromSettingsDeletesTicketAndKeepsChannelData() {
		Context ctx = start(Login.class, null);
		login((Login) ctx, "zhangsan", "123456");
		String tgt = PrefUtils.getString2(ctx, "tgt", null);
		// A known channel_data value is planted to confirm that logout leaves channel preferences
		// alone.
		PrefUtils.putChannelString(ctx, "channel_data", "{}");
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.set_outlogin_iv).performClick();
		waitFor(() -> settings.isFinishing());
		Intent next = nextStarted(settings);
		// Settings hands Login the extra isother = 3.
		assertEquals("3", next.getStringExtra("isother"));
		start(Login.class, next);
		assertNull(PrefUtils.getString2(ctx, "customer", null));
		assertEquals("{}", PrefUtils.getChannelString(ctx, "channel_data", null));
		// The stub server must refuse a service ticket for the old ticket, so logout also ends the
		// session on the server side.
		assertNull(new HttpHelper(ctx).requestServiceTicket("https://passport.sso.example/v1/tickets", tgt, "http://www.citystore.example/m"));
	}

	@Test
	public void logoutFromUserManage() {
		Context ctx = start(Login.class, null);
		login((Login) ctx, "zhangsan", "123456");
		UserManage um = open(start(SettingActivity.class, null), R.id.set_user_rela, UserManage.class);
		// UserManage must show the logged-in name, and its logout must clear the stored tgt.
		assertTrue(texts(um).contains("zhangsan"));
		um.findViewById(R.id.outlogin_iv).performClick();
		waitFor(() -> um.isFinishing());
		start(Login.class, nextStarted(um));
		assertNull(PrefUtils.getString2(ctx, "tgt", null));
	}
}
