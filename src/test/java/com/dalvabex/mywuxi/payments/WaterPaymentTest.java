/*
 * Exercises the water-bill screens: the account list, adding an account through the unit popup,
 * the bill detail with its pay button, and the order records. Each test calls Pay.login first.
 * Bills and orders are put into Data or read from it, both to set up what the screens load and to
 * check what they stored. Payment here ends in the "支付失败" toast, and the tests check that a
 * pending order is still kept and listed.
 */
package com.dalvabex.mywuxi.payments;

import static com.dalvabex.mywuxi.AppTestSupport.start;
import static com.dalvabex.mywuxi.AppTestSupport.texts;
import static com.dalvabex.mywuxi.AppTestSupport.waitFor;
import static com.dalvabex.mywuxi.payments.Pay.follow;
import static com.dalvabex.mywuxi.payments.Pay.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.PaymentInfoModel;
import com.dalvabex.mywuxi.server.Data;
import com.dalvabex.mywuxi.activity.mychannel.WaterAlipayOrderRecordActivity;
import com.dalvabex.mywuxi.activity.mychannel.WaterPaymentActivity;
import com.dalvabex.mywuxi.activity.mychannel.WaterPaymentAddActivity;
import com.dalvabex.mywuxi.activity.mychannel.WaterPaymentDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterPaymentTest {
	@Before
	public void login() {
		Pay.login();
	}

	@Test
	public void addAccountOpenBillPayAndSeeRecord() {
		// The list is built through an ActivityController so it can later be taken through pause,
		// stop and restart. That cycle is how it comes to show the account added on another
		// screen.
		ActivityController<WaterPaymentActivity> c = Robolectric.buildActivity(WaterPaymentActivity.class).setup();
		WaterPaymentActivity list = c.get();
		waitFor(() -> texts(list).contains("W20001"));

		list.findViewById(R.id.ll_add).performClick();
		WaterPaymentAddActivity add = follow(list, WaterPaymentAddActivity.class);
		// The unit picker is a PopupWindow, found through the application shadow as the latest one
		// shown. Picking its row 0 sets the unit before the account number is typed.
		add.findViewById(R.id.payment_unit_linear).performClick();
		PopupWindow units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(units.isShowing());
		((ListView) units.getContentView().findViewById(R.id.list_fee)).performItemClick(null, 0, 0);
		((EditText) add.findViewById(R.id.payment_num_edit)).setText("W20002");
		add.findViewById(R.id.add).performClick();
		// The add screen finishes once the account is accepted, and only then is the success toast
		// checked.
		waitFor(() -> add.isFinishing());
		assertTrue(ShadowToast.showedToast("水费账户添加成功"));
		// Bringing the list back to the foreground makes it load again, so it now includes W20002.
		c.pause().stop().restart().start().resume();
		waitFor(() -> texts(list).contains("W20002"));

		// The pay icon in row 0 opens the bill detail for that account.
		row(list, R.id.list, 0, R.id.payment_item_btn_iv).performClick();
		WaterPaymentDetailActivity detail = follow(list, WaterPaymentDetailActivity.class);
		waitFor(() -> texts(detail).contains("32.0元"));
		detail.findViewById(R.id.payment_detail_pay_iv).performClick();
		// The failed payment leaves the detail screen open and an order stored in the "待支付" state.
		waitFor(() -> ShadowToast.showedToast("支付失败"));
		assertFalse(detail.isFinishing());
		assertFalse(Data.find("payOrders", "kind", "water", "statusValue", "待支付").isEmpty());

		// The records screen must list that pending order by its product name.
		list.findViewById(R.id.tv_edit).performClick();
		WaterAlipayOrderRecordActivity records = follow(list, WaterAlipayOrderRecordActivity.class);
		waitFor(() -> texts(records).contains("逛睢宁缴水费-W20001") && texts(records).contains("待支付"));
	}

	@Test
	public void decimalFeesPayTheExactSumAndPullDownShowsTheNewRecord() {
		// A bill for the new account W20003 is copied from the W20001 bill, with late and counter
		// money set. The detail must show 10.1 + 0.2 + 1.0 = 11.3元.
		Map<String, Object> bill = new HashMap<>(Data.find("payBills", "account", "W20001").get(0));
		bill.put("account", "W20003");
		bill.put("fee_money", 10.1);
		bill.put("late_money", 0.2);
		bill.put("counter_money", 1.0);
		Data.add("payBills", "account", bill);
		// The records screen opens first and shows an existing 28.0元 record, so the pull-down
		// later has to fetch the new order.
		WaterAlipayOrderRecordActivity records = start(WaterAlipayOrderRecordActivity.class, null);
		waitFor(() -> texts(records).contains("28.0元"));

		PaymentInfoModel account = new PaymentInfoModel();
		account.setAccount("W20003");
		WaterPaymentDetailActivity detail = start(WaterPaymentDetailActivity.class, new Intent().putExtra("data", account));
		waitFor(() -> texts(detail).contains("11.3元"));
		detail.findViewById(R.id.payment_detail_pay_iv).performClick();
		waitFor(() -> ShadowToast.showedToast("支付失败"));
		// Exactly one water order must carry money "11.3", the same sum the detail showed.
		assertEquals(1, Data.find("payOrders", "kind", "water", "money", "11.3").size());

		PullToRefreshListView ptr = records.findViewById(R.id.record_listview);
		// The wait also requires isRefreshing to be false, which checks that the pull-down
		// finished and not only that the row appeared.
		Pay.pullDown(ptr);
		waitFor(() -> texts(records).contains("11.3元") && !ptr.isRefreshing());
	}

	@Test
	public void billInErrorStateShowsNoteAndCannotBePaid() {
		PaymentInfoModel account = new PaymentInfoModel();
		account.setAccount("W20002");
		// The W20002 bill is stored in an error state with a note. Its pay click is refused on the
		// spot, so the toast is read without waiting.
		WaterPaymentDetailActivity detail = start(WaterPaymentDetailActivity.class, new Intent().putExtra("data", account));
		waitFor(() -> texts(detail).contains("水表读数异常，请联系自来水公司"));
		assertTrue(texts(detail).contains("错误状态"));
		detail.findViewById(R.id.payment_detail_pay_iv).performClick();
		assertEquals("暂时不可缴费", ShadowToast.getTextOfLatestToast());
	}
}
