package com.dalvabex.mywuxi.payments;

import static com.dalvabex.mywuxi.AppTestSupport.start;
import static com.dalvabex.mywuxi.AppTestSupport.texts;
import static com.dalvabex.mywuxi.AppTestSupport.waitFor;
import static com.dalvabex.mywuxi.payments.Pay.follow;
import static com.dalvabex.mywuxi.payments.Pay.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolation;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationAddCar;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationDeclaration;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationDetail;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationOrderHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrafficViolationTest {
	@Before
	public void login() {
		Pay.login();
	}

	@Test
	public void selectPayUnpaidAndSeeOrder() {
		TrafficViolation cars = Pay.fromHome("508", TrafficViolation.class);
		waitFor(() -> texts(cars).contains("苏C12345"));
		assertTrue(texts(cars).contains("400"));
		((ListView) cars.findViewById(R.id.list)).performItemClick(null, 0, 0);
		TrafficViolationDetail detail = follow(cars, TrafficViolationDetail.class);
		waitFor(() -> texts(detail).contains("320300000002"));

		// a violation with points cannot be paid by others
		row(detail, R.id.list, 1, R.id.select_iv).performClick();
		assertEquals("不可代缴", ShadowToast.getTextOfLatestToast());
		row(detail, R.id.list, 0, R.id.select_iv).performClick();
		assertTrue(texts(detail).contains("210"));
		detail.findViewById(R.id.pay_btn).performClick();
		waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));

		detail.findViewById(R.id.declaration_tv).performClick();
		follow(detail, TrafficViolationDeclaration.class);
		detail.findViewById(R.id.ll_done).performClick();
		waitFor(() -> texts(detail).contains("320300000001"));

		cars.findViewById(R.id.tv_edit).performClick();
		TrafficViolationOrderHistory history = follow(cars, TrafficViolationOrderHistory.class);
		waitFor(() -> texts(history).contains("掌上示例-违章缴费-苏C12345") && texts(history).contains("已取消"));
		assertTrue(texts(history).contains("210元"));
	}

	@Test
	public void addCarChecksPlateThenOpensItsViolations() {
		TrafficViolationAddCar add = start(TrafficViolationAddCar.class, null);
		type(add, R.id.userName_et, "张三");
		type(add, R.id.phoneNum_et, "13900001111");
		type(add, R.id.identificationNum_et, "LFV654321");
		type(add, R.id.EngineNum_et, "E654321");
		add.findViewById(R.id.addcar_goto_search_btn).performClick();
		assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
		type(add, R.id.plateNum_et, "C99999");
		add.findViewById(R.id.addcar_goto_search_btn).performClick();
		waitFor(() -> "车辆信息有误，请核对车牌号、车架号和发动机号".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, ShadowToast.shownToastCount());

		type(add, R.id.plateNum_et, "C67890");
		add.findViewById(R.id.addcar_goto_search_btn).performClick();
		TrafficViolationDetail detail = follow(add, TrafficViolationDetail.class);
		waitFor(() -> texts(detail).contains("320300000004"));
		assertTrue(texts(detail).contains("苏C67890"));
	}

	private static void type(TrafficViolationAddCar a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}
}
