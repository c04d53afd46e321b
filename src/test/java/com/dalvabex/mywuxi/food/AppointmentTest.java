/*
 * Covers table booking and restaurant comments for signed-in user 8: picking a time and a room
 * type, the saved order and the success screen, refusal when no restaurant is passed, opening a
 * comment from an order, and refusal of a comment for an unknown restaurant id. The server is
 * started once for the class, and saved orders and comments are checked by reading its tables with
 * Data.find.
 */
package com.dalvabex.mywuxi.food;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.activity.Appointment;
import com.dalvabex.mywuxi.food.activity.AppointmentSuccess;
import com.dalvabex.mywuxi.food.activity.CommentC2B;
import com.dalvabex.mywuxi.food.activity.CustomerOrderList;
import com.dalvabex.mywuxi.server.Data;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
	/**
	 * Runs once for the class, not before each test, so all three tests share one running server
	 * and its data.
	 */
	@BeforeClass
	public static void server() {
		startServer();
	}

	@Test
	public void appointmentWithPickedTimeAndRoomIsBookedAndShowsSuccess() {
		// Saves customer 8 so the booking is made for that user, whose id the order lookup matches
		// below.
		FoodTests.login(8, "zhangsan");
		// The screen gets restaurant 1's row from the server data as the hotelData extra.
		Appointment a = start(Appointment.class, FoodTests.hotel("1"));
		assertTrue(texts(a).contains("睢宁老味道"));
		// Accepting the time dialog with its positive button fills the time field; the test idles
		// so that this result is applied before it goes on.
		a.findViewById(R.id.selectTime_tv).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// In the room-type dialog's list, item 1 is the room choice the next line expects.
		a.findViewById(R.id.selectHJ_tv).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
		assertEquals("包间", ((TextView) a.findViewById(R.id.selectHJ_tv)).getText().toString());
		String time = ((TextView) a.findViewById(R.id.selectTime_tv)).getText().toString();
		// The chosen time must have the form of a date and time to the minute, and that exact text
		// is what the saved order must hold.
		assertTrue(time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		((EditText) a.findViewById(R.id.personNum_et)).setText("3");
		((EditText) a.findViewById(R.id.personName_tv)).setText("张三");
		((EditText) a.findViewById(R.id.personPhone_tv)).setText("13800000008");
		a.findViewById(R.id.btn).performClick();
		Intent[] next = new Intent[1];
		// A one-element array holds the Intent because a lambda cannot assign a local; the wait
		// ends when a started screen is recorded.
		waitFor(() -> (next[0] = nextStarted(a)) != null);
		assertEquals(AppointmentSuccess.class.getName(), next[0].getComponent().getClassName());
		assertTrue(a.isFinishing());
		// One saved order must match the user, the restaurant, the time, the party size and the
		// room type.
		assertFalse(Data.find("food_orders", "userId", "8", "restId", "1", "arriveTime", time, "personNum", "3", "orderType", "包间").isEmpty());

		AppointmentSuccess ok = start(AppointmentSuccess.class, next[0]);
		ok.findViewById(R.id.look_order_tv).performClick();
		assertEquals(CustomerOrderList.class.getName(), nextStarted(ok).getComponent().getClassName());

		Appointment none = start(Appointment.class, null); // opened without a restaurant
		String[] form = { time, "大厅", "2", "李四", "13800000009" };
		int[] ids = { R.id.selectTime_tv, R.id.selectHJ_tv, R.id.personNum_et, R.id.personName_tv, R.id.personPhone_tv };
		// The fields are set straight through setText, skipping the pickers; the ids and values
		// are matched by index.
		for (int i = 0; i < ids.length; i++) ((TextView) none.findViewById(ids[i])).setText(form[i]);
		none.findViewById(R.id.btn).performClick();
		// Without a restaurant, the booking is refused with this toast and the screen does not
		// finish.
		waitFor(() -> "餐厅不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(none.isFinishing());
	}

	@Test
	public void customerOrderOpensTheRestaurantCommentWhichIsSaved() {
		FoodTests.login(8, "zhangsan");
		CustomerOrderList orders = start(CustomerOrderList.class, null);
		ListView list = orders.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// Index 3 of the screen's texts is where the first order's restaurant name appears.
		assertEquals("川味小馆", texts(orders).get(3));
		// The first order is for restaurant 2, whose id is passed on as initRestId.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = nextStarted(orders);
		assertEquals("2", next.getStringExtra("initRestId"));

		CommentC2B c = start(CommentC2B.class, next);
		((RatingBar) c.findViewById(R.id.ratingBar1)).setRating(5);
		((RatingBar) c.findViewById(R.id.ratingBar2)).setRating(3);
		((RatingBar) c.findViewById(R.id.ratingBar3)).setRating(4);
		((EditText) c.findViewById(R.id.info_et)).setText("水煮鱼很好吃");
		c.findViewById(R.id.submit_btn).performClick();
		waitFor(c::isFinishing);
		// The comment is stored with its ratings as strings, so taste rating 5 reads back as "5",
		// and its user name comes from the saved customer.
		List<Map<String, Object>> saved = Data.find("food_comments", "restId", "2", "content", "水煮鱼很好吃");
		assertEquals("5", saved.get(0).get("tastePoint"));
		assertEquals("zhangsan", saved.get(0).get("userName"));
	}

	@Test
	public void commentOnAnUnknownRestaurantIsRefusedAndTheScreenStays() {
		FoodTests.login(8, "zhangsan");
		// Restaurant id 99 is not in the server's data, so the submit is refused.
		CommentC2B c = start(CommentC2B.class, new Intent().putExtra("initRestId", "99"));
		c.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> "餐厅不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(c.isFinishing());
	}
}
