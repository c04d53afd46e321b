/*
 * Follows the electricity payment flow from home channel 509 through adding an account, its detail
 * screen and the pay button, to the order records. Each next screen is opened with the intent the
 * app itself launched, through Pay's follow. The pay attempt must end with a cancelled order, and
 * the added account must appear both in the records and in a newly started PaymentActivity. A
 * second test checks the add screen's messages for an empty and for an unknown account number.
 */
package com.dalvabex.mywuxi.payments;

import static com.dalvabex.mywuxi.AppTestSupport.start;
import static com.dalvabex.mywuxi.AppTestSupport.texts;
import static com.dalvabex.mywuxi.AppTestSupport.waitFor;
import static com.dalvabex.mywuxi.payments.Pay.follow;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.mychannel.AlipayOrderRecordActivity;
import com.dalvabex.mywuxi.activity.mychannel.PaymentActivity;
import com.dalvabex.mywuxi.activity.mychannel.PaymentAddActivity;
import com.dalvabex.mywuxi.activity.mychannel.PaymentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElectricityPaymentTest {
	@Before
	public void login() {
		Pay.login();
	}

	@Test
	public void addAccountPayUnpaidAndSeeRecord() {
		PaymentActivity list = Pay.fromHome("509", PaymentActivity.class);
		// The list loads the signed-in user's accounts from the server, and 0100123456 must
		// already be there before anything is added.
		waitFor(() -> texts(list).contains("0100123456"));

		list.findViewById(R.id.ll_add).performClick();
		PaymentAddActivity add = follow(list, PaymentAddActivity.class);
		((EditText) add.findViewById(R.id.payment_num_edit)).setText("0100654321");
		add.findViewById(R.id.payment_add_next_iv).performClick();
		PaymentDetailActivity detail = follow(add, PaymentDetailActivity.class);
		waitFor(() -> texts(detail).contains("120.00元"));

		// the billing stand-in answers unpaid: the order is cancelled with the server's message
		detail.findViewById(R.id.payment_detail_pay_iv).performClick();
		waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));

		list.findViewById(R.id.tv_edit).performClick();
		AlipayOrderRecordActivity records = follow(list, AlipayOrderRecordActivity.class);
		// The record title joins the service name and the account number that was just added, so
		// it is found by that text.
		waitFor(() -> texts(records).contains("示例城缴电费-0100654321"));
		assertTrue(texts(records).contains("已取消"));
		// A newly started list must also include the added number, which shows the account was
		// saved on the server and not only on the screen that added it.
		PaymentActivity again = start(PaymentActivity.class, null);
		waitFor(() -> texts(again).contains("0100654321"));
	}

	@Test
	public void unknownAccountShowsServerMessage() {
		PaymentAddActivity add = start(PaymentAddActivity.class, null);
		add.findViewById(R.id.payment_add_next_iv).performClick();
		// An empty number is rejected at once, so the toast is checked without waiting, while the
		// unknown number below needs the server's reply.
		assertTrue(ShadowToast.showedToast("请输入户号"));
		((EditText) add.findViewById(R.id.payment_num_edit)).setText("0199999999");
		add.findViewById(R.id.payment_add_next_iv).performClick();
		waitFor(() -> "户号不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
	}
}
