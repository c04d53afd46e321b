/*
 * Robolectric tests for the service-booking screens: the home list, the type grid, publishing a
 * service with area, times and a photo, lists of own services and orders, placing an order,
 * binding a bank card, coupons and withdrawals. A user is "logged in" by writing preferences
 * directly instead of going through a login screen. Each test drives its screen through clicks,
 * typed text, dialog and popup choices, fake activity results and simulated drags. It then checks
 * toasts and started intents, or looks up rows in `Data` tables such as snbServices, snbOrders and
 * snbWithdrawals.
 */
package com.dalvabex.mywuxi.bangbb;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.BOrderModel;
import com.dalvabex.mywuxi.bangbb.model.ServicesModel;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;
import com.dalvabex.mywuxi.bangbb.ui.*;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BangbbScreensTest {
	/**
	 * Starts the server once for the whole class, not before each test.
	 */
	@BeforeClass
	public static void server() {
		startServer();
	}

	/**
	 * Writes the two preferences the screens read as the current user: the id, plus a small JSON
	 * object with the name and phone copied from the user's snbUsers row.
	 */
	private static void login(String userId) {
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "b_user_id", userId);
		Map<String, Object> u = Data.get("snbUsers", "id", userId);
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "b_userinfo_key",
				"{\"id\":\"" + userId + "\",\"name\":\"" + u.get("name") + "\",\"phone\":\"" + u.get("phone") + "\"}");
	}

	/**
	 * Builds an intent with one serializable extra. Callers chain further `putExtra` calls onto it
	 * when a screen needs more.
	 */
	private static Intent with(String key, java.io.Serializable value) {
		return new Intent().putExtra(key, value);
	}

	private static void waitToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/**
	 * Sets the text directly, without a click or `idle`, so no click handler runs.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Drags a pull-to-refresh view from y0 to y1 and lets go. */
	private static void pull(View v, float y0, float y1) {
		// Sends one press, ten moves spaced 10 ms apart at evenly spaced points, and a release at
		// t+120. For example, 20→400 moves 38 px per step, which drags downward. 290→-200 moves
		// -49 px per step, which drags upward.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y1, 0));
		idle();
	}

	/**
	 * Confirms the time picker with its default value. The latest dialog is cast to `AlertDialog`
	 * because the shadow's general latest-dialog call returns the base type.
	 */
	private static void confirmTimePicker() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void mainShowsTypesAndBannersAndOpensType() {
		BangbbMainActivity a = start(BangbbMainActivity.class, null);
		waitFor(() -> texts(a).contains("维修服务"));
		assertTrue(texts(a).contains("家政服务"));
		// Two banners produce two indicator dots under the banner.
		waitFor(() -> ((android.view.ViewGroup) a.findViewById(R.id.bang_dot_linear)).getChildCount() == 2);
		// The home screen caches the area list in the "b_area_key" preference once it has loaded.
		waitFor(() -> PrefUtils.getString(a, "b_area_key", null) != null);
		assertTrue(PrefUtils.getString(a, "b_area_key", null).contains("睢城镇"));
		ListView list = a.findViewById(R.id.bang_main_listview);
		list.performItemClick(list.getChildAt(0), 0, 0); // the banner header opens nothing
		assertNull(nextStarted(a));
		// Position 0 is the banner header, so position 1 is the first type row, here the household
		// services type.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent next = nextStarted(a);
		assertEquals(BangTypeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("家政服务", ((TypeModel) next.getSerializableExtra("b_type_key")).getName());
	}

	@Test
	public void typeGridOpensPublishForSubType() {
		// A `Data` row is turned into a `TypeModel` by writing it to JSON and parsing it back, so
		// its fields map by name.
		TypeModel type = JSON.parseObject(JSON.toJSONString(Data.get("snbTypes", "id", "2")), TypeModel.class);
		BangTypeActivity a = start(BangTypeActivity.class, with("b_type_key", type).putExtra("b_is_publish_key", true));
		assertTrue(texts(a).containsAll(List.of("维修服务", "家电维修", "水电维修")));
		android.widget.GridView grid = a.findViewById(R.id.bang_type_gridview);
		// Grid position 1 is the subtype with id "22". The publish flag is passed on in the
		// started intent.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent next = nextStarted(a);
		assertEquals(BPublishService.class.getName(), next.getComponent().getClassName());
		assertEquals("22", ((TypeModel) next.getSerializableExtra("b_type_key")).getId());
		assertTrue(next.getBooleanExtra("b_is_publish_key", false));
	}

	@Test
	public void publishServiceWithAreaTimesAndPhoto() throws Exception {
		login("1");
		TypeModel type = JSON.parseObject("{\"id\":\"11\",\"name\":\"保洁\"}", TypeModel.class);
		BPublishService a = start(BPublishService.class, with("b_type_key", type));
		assertTrue(texts(a).containsAll(List.of("保洁", "张师傅", "13800000001")));
		waitFor(() -> PrefUtils.getString(a, "b_area_key", null) != null);

		// The area field opens a popup list. Picking position 1 shows that area's name, and the
		// service is later saved with address "2".
		click(a, R.id.b_publish_area_tv);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView areas = (ListView) popup.getContentView();
		areas.performItemClick(null, 1, 1);
		assertEquals("王集镇", text(a, R.id.b_publish_area_tv));

		// Both pickers are confirmed with their defaults. The end field must then show the format
		// yyyy-MM-dd HH:mm.
		click(a, R.id.b_publish_time_start_et);
		confirmTimePicker();
		click(a, R.id.b_publish_time_end_et);
		confirmTimePicker();
		assertTrue(text(a, R.id.b_publish_time_end_et).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

		// Item 1 of the picture chooser starts a camera intent with an `EXTRA_OUTPUT` URI. The
		// test writes four bytes to that file as the captured shot, returns OK, and then answers
		// the crop intent that follows with an 8x8 bitmap.
		click(a, R.id.b_publish_pic_iv);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent camera = nextStarted(a);
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		Files.write(photo.toPath(), new byte[] { 1, 2, 3, 4 });
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = nextStarted(a);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitToast("上传成功");
		click(a, R.id.b_publish_pic_iv); // a crop that returns no bitmap still uploads the shot
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		camera = nextStarted(a);
		Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[] { 5, 6 });
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		// Clears toasts so that the next wait cannot be satisfied by the "上传成功" toast from the
		// first upload.
		ShadowToast.reset();
		// This crop result has only an "orientation" extra and no "data" bitmap.
		shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().putExtra("orientation", 0));
		waitToast("上传成功");

		type(a, R.id.b_publish_service_name_et, "老人陪护");
		type(a, R.id.b_publish_fwf_et, "100");
		type(a, R.id.b_publish_info_et, "陪老人散步、聊天");
		// Publishing finishes the screen. The saved row holds the picked area "2", the logged-in
		// user "1" as server, the fee written as "服务费:100," and an uploaded picture path of the
		// form upload/snb/<digits>.jpg.
		click(a, R.id.b_publish_tv);
		waitFor(a::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		Map<String, Object> row = Data.find("snbServices", "name", "老人陪护").get(0);
		assertEquals("2", row.get("address"));
		assertEquals("1", row.get("serverId"));
		assertEquals("服务费:100,", row.get("priceDetail"));
		assertTrue(String.valueOf(row.get("pic")).matches("upload/snb/\\d+\\.jpg"));
	}

	@Test
	public void publishNeedsUserAndFee() {
		// With no user preferences written yet, publishing stops at the login prompt even though
		// name, fee and both times are filled, and no row is stored.
		BPublishService anon = start(BPublishService.class, with("b_type_key", JSON.parseObject("{\"id\":\"11\",\"name\":\"保洁\"}", TypeModel.class)));
		type(anon, R.id.b_publish_service_name_et, "无用户服务");
		type(anon, R.id.b_publish_fwf_et, "100");
		type(anon, R.id.b_publish_time_start_et, "2026-12-01 09:00");
		type(anon, R.id.b_publish_time_end_et, "2026-12-01 18:00");
		click(anon, R.id.b_publish_tv);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(Data.find("snbServices", "name", "无用户服务").isEmpty());

		login("1");
		// Logged in but with no fee, publishing stops at the prompt asking for the fee, and no row
		// is stored.
		BPublishService a = start(BPublishService.class, with("b_type_key", JSON.parseObject("{\"id\":\"11\",\"name\":\"保洁\"}", TypeModel.class)));
		type(a, R.id.b_publish_service_name_et, "无费用服务");
		click(a, R.id.b_publish_tv);
		assertEquals("请填写费用信息", ShadowToast.getTextOfLatestToast());
		assertTrue(Data.find("snbServices", "name", "无费用服务").isEmpty());
	}

	@Test
	public void myPublishedServicesRefresh() {
		login("2");
		BMyPublishActivity a = start(BMyPublishActivity.class, null);
		waitFor(() -> texts(a).contains("同城小件搬家"));
		// Copies service 3 without its id and under a new name, so that a pull-to-refresh has one
		// more row to show.
		Map<String, Object> added = new HashMap<>(Data.get("snbServices", "id", "3"));
		added.remove("id");
		added.put("name", "家具拆装");
		Data.add("snbServices", "id", added);
		View ptr = a.findViewById(R.id.bang_mypublish_service_ptrlistview);
		// Dragging down from 20 to 400 refreshes the list. It then shows the new service and the
		// existing one.
		pull(ptr, 20, 400);
		waitFor(() -> texts(a).contains("家具拆装"));
		assertTrue(texts(a).contains("同城小件搬家"));
		// Dragging upward from 290 asks for more rows. With none left, the "没有更多了" toast appears.
		pull(ptr, 290, -200);
		waitToast("没有更多了");
	}

	@Test
	public void customerOrdersOpenDetail() {
		login("1");
		BMyCustomerOrderList a = start(BMyCustomerOrderList.class, null);
		waitFor(() -> texts(a).contains("家庭日常保洁"));
		assertTrue(texts(a).containsAll(List.of("空调清洗维修", "未完成", "已完成", "2026-12-01 09:00")));
		// `getRefreshableView` returns the inner `ListView`, whose adapter positions are used
		// below.
		ListView list = (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) a
				.findViewById(R.id.bang_mycm_order_ptrlistview)).getRefreshableView();
		// The scan starts at position 1 and steps forward until an order's service name matches,
		// so it depends on that order being in the list.
		int pos = 1;
		while (!"家庭日常保洁".equals(((BOrderModel) list.getItemAtPosition(pos)).getService().getName())) pos++;
		list.performItemClick(list.getChildAt(pos), pos, pos);
		Intent next = nextStarted(a);
		assertEquals(BMyCustomerOrderDetail.class.getName(), next.getComponent().getClassName());
		BMyCustomerOrderDetail d = start(BMyCustomerOrderDetail.class, next);
		assertTrue(texts(d).containsAll(List.of("客户订单详情", "家庭日常保洁", "已完成", "张师傅", "13800000001",
				"2026-12-01 09:00", "上门费:20,服务费:80,")));
	}

	/**
	 * Builds an order for the air-conditioner service with the given status. In the assertions,
	 * status "3" shows as 已完成 and "1" as 未完成.
	 */
	private static BOrderModel order(String status) {
		return JSON.parseObject("{\"status\":\"" + status + "\",\"serviceTime\":\"2026-12-05 14:00\",\"service\":"
				+ "{\"name\":\"空调清洗维修\",\"priceDetail\":\"服务费:120,\",\"server\":{\"name\":\"张师傅\",\"phone\":\"13800000001\"}}}",
				BOrderModel.class);
	}

	@Test
	public void finishedOrderCanBeComplainedAbout() {
		BMyOrderDetailActivity a = start(BMyOrderDetailActivity.class, with("b_publish_order_key", order("3")));
		assertTrue(texts(a).containsAll(List.of("我的订单详情", "空调清洗维修", "已完成", "张师傅", "2026-12-05 14:00")));
		click(a, R.id.bang_u_orderdetail_complain_tv);
		Intent next = nextStarted(a);
		assertEquals(BangComplaintActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(texts(start(BangComplaintActivity.class, next)).contains("空调清洗维修"));

		BMyOrderDetailActivity open = start(BMyOrderDetailActivity.class, with("b_publish_order_key", order("1")));
		assertTrue(texts(open).contains("未完成"));
		click(open, R.id.bang_u_orderdetail_complain_tv);
		// For an order that is not finished, the complaint button starts no screen.
		assertNull(nextStarted(open));
	}

	@Test
	public void placeOrderWithLocationAndTime() {
		login("3");
		// Stores all areas in the preference, which the order screen lists as "睢城镇,王集镇,".
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "b_area_key", JSON.toJSONString(Data.find("snbAreas")));
		// The service row is given its full type and server rows before it is converted, so the
		// screen can show the type name, the server name and the rating count.
		Map<String, Object> row = new HashMap<>(Data.get("snbServices", "id", "1"));
		row.put("type", Data.get("snbTypes", "id", "1"));
		row.put("server", Data.get("snbUsers", "id", "1"));
		ServicesModel service = JSON.parseObject(JSON.toJSONString(row), ServicesModel.class);
		PlaceOrderActivity a = start(PlaceOrderActivity.class, with("bserviceModel", service));
		assertTrue(texts(a).containsAll(List.of("睢城镇,王集镇,", "家政服务", "( 张师傅 )", "3人评价", "上门费:20,服务费:80,")));

		click(a, R.id.bang_go_order);
		// Ordering before a time is chosen stops at the prompt asking for a service time.
		assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
		// The location button fills the address field after a wait.
		click(a, R.id.b_location_iv);
		waitFor(() -> text(a, R.id.b_place_order_et).equals("江苏省徐州市睢宁县八一西路"));
		click(a, R.id.bang_place_order_time_tv);
		confirmTimePicker();
		String time = text(a, R.id.bang_place_order_time_tv);
		click(a, R.id.bang_go_order);
		waitFor(a::isFinishing);
		assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
		// The stored order must match the user, the service, the exact time shown on screen and
		// the address from the location step.
		assertFalse(Data.find("snbOrders", "userId", "3", "serviceId", "1", "serviceTime", time,
				"address", "江苏省徐州市睢宁县八一西路").isEmpty());
	}

	@Test
	public void bindBankCard() {
		login("1");
		BindBankActivity a = start(BindBankActivity.class, null);
		click(a, R.id.b_bind_tv);
		// With the bank name empty, binding stops at the prompt asking for a bank.
		assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
		type(a, R.id.b_bank_name_et, "工商银行");
		type(a, R.id.b_bind_account_et, "睢宁支行");
		type(a, R.id.b_bind_num_et, "6222020000000000001");
		click(a, R.id.b_bind_tv);
		waitFor(a::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		// Binding saves the card number onto user 1's snbUsers row.
		assertEquals("6222020000000000001", Data.get("snbUsers", "id", "1").get("bankNumber"));
	}

	@Test
	public void couponsAreListed() {
		CouponsActivity a = start(CouponsActivity.class, null);
		assertTrue(texts(a).containsAll(List.of("我的订单", "押金抵用券")));
	}

	@Test
	public void withdrawToBoundCard() {
		login("2");
		WithdrawalsActivity a = start(WithdrawalsActivity.class, null);
		// User 2 has a bound card. The withdrawal row stores that card's number.
		assertTrue(texts(a).containsAll(List.of("提现", "￥300", "￥288")));
		click(a, R.id.b_withdrawals_tv);
		waitToast("提现申请已提交");
		assertEquals("6216610000000000001", Data.find("snbWithdrawals", "userId", "2").get(0).get("bankNumber"));
	}

	@Test
	public void withdrawWithoutCardIsRefused() {
		login("3");
		WithdrawalsActivity a = start(WithdrawalsActivity.class, null);
		click(a, R.id.b_withdrawals_tv);
		// User 3 has no bound card. The withdrawal is refused with a toast, and no row is written.
		waitToast("请先绑定银行卡");
		assertTrue(Data.find("snbWithdrawals", "userId", "3").isEmpty());
	}
}
