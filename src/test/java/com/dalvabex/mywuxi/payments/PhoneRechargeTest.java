/*
 * Checks phone recharge. Entering a number looks up its carrier, a popup lists two fee options,
 * and pressing recharge creates a pay order that is cancelled or kept depending on PayManager's
 * paid switch. Results are checked in the server's payOrders table and on the record screens.
 * Other tests cover an invalid number, which must give exactly one toast, and the pull-down
 * refresh of the paged record list.
 */
package com.dalvabex.mywuxi.payments;

import static com.dalvabex.mywuxi.AppTestSupport.start;
import static com.dalvabex.mywuxi.AppTestSupport.texts;
import static com.dalvabex.mywuxi.AppTestSupport.waitFor;
import static com.dalvabex.mywuxi.payments.Pay.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.mychannel.AlipayOrderRecordActivity;
import com.dalvabex.mywuxi.activity.mychannel.PhoneAlipayOrderRecordActivity;
import com.dalvabex.mywuxi.activity.mychannel.PhoneFeeRecharge;
import com.dalvabex.mywuxi.pay.PayManager;
import com.dalvabex.mywuxi.server.Data;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneRechargeTest {
	@Before
	public void login() {
		Pay.login();
	}

	@Test
	public void pickDiscountRechargeUnpaidAndSeeRecord() {
		PhoneFeeRecharge recharge = Pay.fromHome("510", PhoneFeeRecharge.class);
		((EditText) recharge.findViewById(R.id.et_phoneNum)).setText("13900001111");
		// The carrier text appears after a server lookup, and the wait also requires the latest
		// dialog to be closed, so the fee row is clicked with no dialog open.
		waitFor(() -> texts(recharge).contains("移动") && !ShadowDialog.getLatestDialog().isShowing());

		recharge.findViewById(R.id.rl_selectPhoneFee).performClick();
		// The fee list is a PopupWindow, not a dialog, so it is found through the application's
		// shadow.
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pw.isShowing());
		ListView fees = (ListView) pw.getContentView().findViewById(R.id.list_fee);
		assertEquals(2, fees.getAdapter().getCount());
		// Row 1 is the second fee option, and the screen must then show its face value and its
		// discounted price.
		fees.performItemClick(null, 1, 1);
		assertTrue(texts(recharge).contains("100元"));
		assertTrue(texts(recharge).contains("优惠价:99元"));

		recharge.findViewById(R.id.img_rechargeBtn).performClick();
		// the billing stand-in answers unpaid and the app cancels the order
		waitFor(() -> !Data.find("payOrders", "kind", "call", "statusValue", "已取消").isEmpty());
		recharge.findViewById(R.id.tv_edit).performClick();
		AlipayOrderRecordActivity records = follow(recharge, AlipayOrderRecordActivity.class);
		waitFor(() -> texts(records).contains("示例城手机充值-13900001111"));
		assertTrue(texts(records).containsAll(java.util.Arrays.asList("手机充值记录", "99元", "已取消")));
	}

	@Test
	public void paidRechargeClearsTheNumberAndKeepsTheOrder() {
		// The paid switch is set through a static call and stays set after the test, so it is
		// turned off in finally; otherwise later tests could see orders paid.
		PayManager.setPaidForTest(true);
		try {
			PhoneFeeRecharge recharge = start(PhoneFeeRecharge.class, null);
			EditText number = recharge.findViewById(R.id.et_phoneNum);
			number.setText("13900002222");
			waitFor(() -> texts(recharge).contains("移动") && !ShadowDialog.getLatestDialog().isShowing());
			recharge.findViewById(R.id.rl_selectPhoneFee).performClick();
			((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.list_fee)).performItemClick(null, 0, 0);
			recharge.findViewById(R.id.img_rechargeBtn).performClick();
			// A paid recharge clears the number field, and settle lets pending work finish before
			// the check that exactly one order for this number is stored with the awaiting-payment
			// status.
			waitFor(() -> number.getText().length() == 0);
			AppTestSupport.settle();
			assertEquals(1, Data.find("payOrders", "product_name", "示例城手机充值-13900002222", "statusValue", "待支付").size());
		} finally {
			PayManager.setPaidForTest(false);
		}
	}

	@Test
	public void wrongNumberGetsOneMessage() {
		PhoneFeeRecharge recharge = start(PhoneFeeRecharge.class, null);
		((EditText) recharge.findViewById(R.id.et_phoneNum)).setText("12345678901");
		// The wait proves only that some toast appeared; settle then runs pending work, so a
		// second toast would be counted and fail the check for exactly one.
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		AppTestSupport.settle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// With the number rejected, opening the fee picker is refused with a toast asking for a
		// number first.
		recharge.findViewById(R.id.rl_selectPhoneFee).performClick();
		assertEquals("请先输入要充值的电话号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pagedRecordsScreen() {
		PhoneAlipayOrderRecordActivity records = start(PhoneAlipayOrderRecordActivity.class, null);
		waitFor(() -> texts(records).contains("DD00000002"));
		assertTrue(texts(records).contains("49.50元"));
		PullToRefreshListView ptr = records.findViewById(R.id.record_listview);
		// The pull-down is sent as touch events; refreshing must start at once and stop after the
		// reloaded page comes back.
		Pay.pullDown(ptr);
		assertTrue(ptr.isRefreshing());
		waitFor(() -> !ptr.isRefreshing());
	}
}
