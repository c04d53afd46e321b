/*
 * Checks the restaurant screens: the hotel list with its ad banner and its pull-up and pull-down
 * paging, a hotel's detail with its dishes and the booking button, a dish opened with its
 * pictures, and a restaurant's comments listed newest first. The server is started once for the
 * class; the list test adds nine hotels and removes them again in finally.
 */
package com.dalvabex.mywuxi.food;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.activity.Appointment;
import com.dalvabex.mywuxi.food.activity.CommentList;
import com.dalvabex.mywuxi.food.activity.HotelDetail;
import com.dalvabex.mywuxi.food.activity.HotelList;
import com.dalvabex.mywuxi.food.activity.SpecialDisheDetail;
import com.dalvabex.mywuxi.food.activity.SpecialDishes;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.server.Data;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotelScreensTest {
	/**
	 * Runs once for the class, not before each test.
	 */
	@BeforeClass
	public static void server() {
		startServer();
	}

	@Test
	public void hotelListShowsApprovedHotelsAndPullUpAppendsTheNextPage() throws Exception {
		// Nine approved hotels, status "1", ids 101 to 109, are added; with the existing data the
		// list then reaches eleven entries, one more than its first page.
		for (int i = 101; i <= 109; i++) {
			Map<String, Object> h = new HashMap<>();
			h.put("id", "" + i);
			h.put("restName", "餐厅" + i);
			h.put("status", "1");
			Data.add("food_hotels", "id", h);
		}
		try {
			HotelList list = start(HotelList.class, null);
			PullToRefreshListView ptr = list.findViewById(R.id.list);
			// The wrapped adapter holds only the hotel rows, so its counts leave out the list's
			// header and footer entries.
			Adapter lv = ((HeaderViewListAdapter) ptr.getRefreshableView().getAdapter()).getWrappedAdapter();
			waitFor(() -> lv.getCount() == 10);
			assertEquals(1, ((ViewPager) list.findViewById(R.id.ad_vp)).getAdapter().getCount());
			// The private listener is read by reflection so that the pull handlers can be called
			// directly, without simulated touches.
			Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
			f.setAccessible(true);
			@SuppressWarnings("unchecked")
			PullToRefreshBase.OnRefreshListener2<ListView> refresh = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(ptr);
			// Pulling up loads the next page and appends it, giving eleven rows.
			refresh.onPullUpToRefresh(ptr);
			waitFor(() -> lv.getCount() == 11);
			// Pulling down reloads the first page, so the list goes back to ten rows, starting
			// with the same hotel.
			refresh.onPullDownToRefresh(ptr);
			waitFor(() -> lv.getCount() == 10);
			assertEquals("睢宁老味道", ((HotelModel) lv.getItem(0)).getRestName());
		} finally {
			// The added hotels are removed even if an assertion fails, so other tests see the
			// original list.
			for (int i = 101; i <= 109; i++) Data.delete("food_hotels", "id", "" + i);
		}
	}

	@Test
	public void hotelDetailShowsHotelAndDishesAndOpensAppointment() {
		HotelDetail detail = start(HotelDetail.class, FoodTests.hotel("2"));
		GridView grid = detail.findViewById(R.id.dishes_grid);
		// The grid has no adapter until the dishes reply arrives, so the wait checks for null
		// before it counts.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
		List<String> texts = texts(detail);
		assertTrue(texts.contains("川味小馆"));
		assertTrue(texts.contains("水煮鱼"));
		// The line right after the name must start with the publish-time prefix; only the prefix
		// is compared, so the last digit of the day is not fixed.
		assertTrue(texts.get(texts.indexOf("川味小馆") + 1).startsWith("发布时间：2015年03月0"));
		detail.findViewById(R.id.btn).performClick();
		Intent next = nextStarted(detail);
		assertEquals(Appointment.class.getName(), next.getComponent().getClassName());
		assertEquals("川味小馆", ((HotelModel) next.getSerializableExtra("hotelData")).getRestName());
	}

	@Test
	public void specialDishesOpenTheDishWithItsPictures() {
		// The dishes screen is given restaurant 1 through the restId extra.
		SpecialDishes dishes = start(SpecialDishes.class, new Intent().putExtra("restId", "1"));
		GridView grid = dishes.findViewById(R.id.gridView);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
		assertTrue(texts(dishes).contains("八大碗"));
		// The first cell is that dish, and the tap passes it on serialized as disheData.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent next = nextStarted(dishes);
		assertEquals("八大碗", ((SpecialDishesModel) next.getSerializableExtra("disheData")).getDishesName());

		SpecialDisheDetail detail = start(SpecialDisheDetail.class, next);
		assertTrue(texts(detail).contains("睢宁传统宴席菜"));
		// Two dots are expected, one for each picture of the dish.
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_contentDots)).getChildCount());
	}

	@Test
	public void commentListShowsTheRestaurantsCommentsNewestFirst() {
		CommentList comments = start(CommentList.class, new Intent().putExtra("restId", "1"));
		ListView lv = ((PullToRefreshListView) comments.findViewById(R.id.list)).getRefreshableView();
		// Header and footer entries are subtracted so that only comment rows count toward the two
		// expected.
		waitFor(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() >= 2);
		List<String> texts = texts(comments);
		// The comment written later must appear earlier in the screen's texts, which is the
		// newest-first order.
		assertTrue(texts.indexOf("服务热情") < texts.indexOf("味道正宗，分量足"));
		// The three scores are shown on one line in this format.
		assertTrue(texts.contains("口味：5 服务：4 环境：4"));
	}
}
