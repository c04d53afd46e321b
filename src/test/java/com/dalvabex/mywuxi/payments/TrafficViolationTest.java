/*
 * Drives the traffic-violation payment screens under Robolectric, calling Pay.login before each
 * test. The tests go from the car list to a car's violations, through a refused payment and a
 * failed one, to the declaration screen, the handled rows and the order history. They also cover
 * adding a car, rows put into Data through the violation helper, and an order stored without
 * sub-orders. Every check on a list goes through waitFor, because the screens fill their lists
 * only after a server reply arrives.
 */
package com.dalvabex.mywuxi.payments;

import static com.dalvabex.mywuxi.AppTestSupport.start;
import static com.dalvabex.mywuxi.AppTestSupport.texts;
import static com.dalvabex.mywuxi.AppTestSupport.waitFor;
import static com.dalvabex.mywuxi.payments.Pay.follow;
import static com.dalvabex.mywuxi.payments.Pay.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolation;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationAddCar;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationDeclaration;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationDetail;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolationOrderHistory;
import com.dalvabex.mywuxi.model.channel.TrafficViolationCarModel;
import com.dalvabex.mywuxi.server.Data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
		// The car list is reached through Pay.fromHome. The plate and the 400 total it must show
		// come from the records in Data.
		TrafficViolation cars = Pay.fromHome("508", TrafficViolation.class);
		waitFor(() -> texts(cars).contains("苏C12345"));
		assertTrue(texts(cars).contains("400"));
		((ListView) cars.findViewById(R.id.list)).performItemClick(null, 0, 0);
		TrafficViolationDetail detail = follow(cars, TrafficViolationDetail.class);
		waitFor(() -> texts(detail).contains("320300000002"));

		// a violation with points cannot be paid by others
		row(detail, R.id.list, 1, R.id.select_iv).performClick();
		assertEquals("不可代缴", ShadowToast.getTextOfLatestToast());
		// The first row has no such restriction, so selecting it raises the total to 210.
		row(detail, R.id.list, 0, R.id.select_iv).performClick();
		assertTrue(texts(detail).contains("210"));
		// Paying this row ends in the "取消订单成功" toast rather than a paid order. The history check
		// further down expects the same order to show as "已取消".
		detail.findViewById(R.id.pay_btn).performClick();
		waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
		// the failed payment reloads the unpaid rows, unselected
		waitFor(() -> "0".equals(((TextView) detail.findViewById(R.id.total_money_tv)).getText().toString()));

		// The declaration link only opens TrafficViolationDeclaration. ll_done then switches the
		// detail screen to the handled rows, where 320300000001 appears.
		detail.findViewById(R.id.declaration_tv).performClick();
		follow(detail, TrafficViolationDeclaration.class);
		detail.findViewById(R.id.ll_done).performClick();
		waitFor(() -> texts(detail).contains("320300000001"));

		// tv_edit on the car list leads to the order history, which must show the cancelled order
		// with its 210元 amount.
		cars.findViewById(R.id.tv_edit).performClick();
		TrafficViolationOrderHistory history = follow(cars, TrafficViolationOrderHistory.class);
		waitFor(() -> texts(history).contains("掌上示例-违章缴费-苏C12345") && texts(history).contains("已取消"));
		assertTrue(texts(history).contains("210元"));
	}

	@Test
	public void addCarChecksPlateThenOpensItsViolations() {
		// The add-car form is opened directly. Every field except the plate is filled, so the
		// first click can only produce the empty-plate toast.
		TrafficViolationAddCar add = start(TrafficViolationAddCar.class, null);
		type(add, R.id.userName_et, "张三");
		type(add, R.id.phoneNum_et, "13900001111");
		type(add, R.id.identificationNum_et, "LFV654321");
		type(add, R.id.EngineNum_et, "E654321");
		add.findViewById(R.id.addcar_goto_search_btn).performClick();
		assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
		// A plate that does not match the stored car gives the mismatch toast after the reply. A
		// toast count of 2 shows that nothing else was shown between the two.
		type(add, R.id.plateNum_et, "C99999");
		add.findViewById(R.id.addcar_goto_search_btn).performClick();
		waitFor(() -> "车辆信息有误，请核对车牌号、车架号和发动机号".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, ShadowToast.shownToastCount());

		// With a matching plate, the search goes straight to that car's detail screen.
		type(add, R.id.plateNum_et, "C67890");
		add.findViewById(R.id.addcar_goto_search_btn).performClick();
		TrafficViolationDetail detail = follow(add, TrafficViolationDetail.class);
		waitFor(() -> texts(detail).contains("320300000004"));
		assertTrue(texts(detail).contains("苏C67890"));
	}

	@Test
	public void emptyPointsAndDecimalFinesShowInTheirRows() {
		// Three violations are added for plate 苏C00001. Two have status "0", one with 6 points and
		// one with empty points; the third has status "1", fine 100.5 and fee 10.2.
		violation("320300000005", "0", "200", "10", "6");
		violation("320300000006", "0", "100", "10", "");
		violation("320300000007", "1", "100.5", "10.2", "0");
		TrafficViolationCarModel car = new TrafficViolationCarModel();
		car.setPlate_number("苏C00001");
		TrafficViolationDetail detail = start(TrafficViolationDetail.class, new Intent().putExtra("carData", car));
		ListView list = detail.findViewById(R.id.list);
		// The count of 2 matches the two status "0" rows. The row with 6 points is marked 不可代缴 and
		// the row with empty points 可代缴, so empty points count as none.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("不可代缴", "可代缴"), Arrays.asList(text(detail, 0, R.id.isOtherPay_tv), text(detail, 1, R.id.isOtherPay_tv)));

		// ll_done lists the status "1" row alone. Its amount is 100.5 + 10.2 = 110.7, and it must
		// appear as exactly "110.7".
		detail.findViewById(R.id.ll_done).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("110.7", text(detail, 0, R.id.shouldPayMoney_tv));
	}

	@Test
	public void orderWithoutSubOrdersIsListed() {
		// Copying an existing violation order keeps all its other fields. Removing spOrder leaves
		// the copy with no sub-orders, and id is dropped before Data.add stores it by its "id"
		// field.
		Map<String, Object> order = new HashMap<>(Data.find("payOrders", "kind", "violation").get(0));
		order.remove("spOrder");
		order.remove("id");
		order.put("product_name", "掌上示例-违章缴费-苏C00002");
		Data.add("payOrders", "id", order);
		TrafficViolationOrderHistory history = start(TrafficViolationOrderHistory.class, null);
		ListView list = history.findViewById(R.id.list);
		// More than one row means the added order has loaded alongside the existing ones. Position
		// 0 must then be the added order.
		waitFor(() -> list.getAdapter().getCount() > 1);
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("掌上示例-违章缴费-苏C00002", ((TextView) newest.findViewById(R.id.productName_tv)).getText().toString());
	}

	/**
	 * Adds a violation by copying the stored record with penalty number 320300000004 and
	 * overriding its plate, number, status, fine, agent fee and points. The puts go to the HashMap
	 * copy, so the record returned by Data.find is not changed.
	 */
	private static void violation(String number, String status, String fine, String agentFee, String points) {
		Map<String, Object> v = new HashMap<>(Data.find("violations", "penaltyNumber", "320300000004").get(0));
		v.put("plate_number", "苏C00001");
		v.put("penaltyNumber", number);
		v.put("status", status);
		v.put("illegalFine", fine);
		v.put("illegalAgentFee", agentFee);
		v.put("illegalPoints", points);
		Data.add("violations", "penaltyNumber", v);
	}

	/**
	 * Reads the text of view id in the given row of the detail list, reaching that row through
	 * Pay.row.
	 */
	private static String text(TrafficViolationDetail d, int position, int id) {
		return ((TextView) row(d, R.id.list, position, id)).getText().toString();
	}

	private static void type(TrafficViolationAddCar a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}
}
