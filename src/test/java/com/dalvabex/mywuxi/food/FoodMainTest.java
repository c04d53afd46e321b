/*
 * Checks the food home screen: its recommended-hotel list and its two ad pages load, a tapped
 * hotel opens its detail with that hotel's data, a tapped ad opens its URL in a web screen that
 * does not take a volume key, and the more link opens the full hotel list. The server is started
 * once for the class.
 */
package com.dalvabex.mywuxi.food;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.activity.AdWebView;
import com.dalvabex.mywuxi.food.activity.FoodMain;
import com.dalvabex.mywuxi.food.activity.HotelDetail;
import com.dalvabex.mywuxi.food.activity.HotelList;
import com.dalvabex.mywuxi.food.model.HotelModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodMainTest {
	@BeforeClass
	public static void server() {
		startServer();
	}

	@Test
	public void showsRecommendedHotelsAndAdsAndOpensThem() {
		FoodMain main = start(FoodMain.class, null);
		ListView list = main.findViewById(R.id.list);
		LinearLayout dots = main.findViewById(R.id.ll_contentDots);
		// One recommended hotel and two dots, one for each ad page, must both be present before
		// anything is tapped.
		waitFor(() -> list.getAdapter().getCount() == 1 && dots.getChildCount() == 2);
		assertTrue(texts(main).contains("睢宁老味道"));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = nextStarted(main);
		assertEquals(HotelDetail.class.getName(), detail.getComponent().getClassName());
		// The detail gets the whole hotel as a serialized extra, and its id is 1.
		assertEquals("1", ((HotelModel) detail.getSerializableExtra("hotelData")).getId());

		ViewPager pager = main.findViewById(R.id.ad_vp);
		// So the last child is the first ad page, whose URL is expected below.
		pager.getChildAt(pager.getChildCount() - 1).performClick(); // pages are added at index 0
		Intent ad = nextStarted(main);
		assertEquals("http://www.food.example/ad1.html", ad.getStringExtra("url"));
		AdWebView web = start(AdWebView.class, ad);
		assertEquals("http://www.food.example/ad1.html", shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
		// A volume key is not consumed by the ad screen, so onKeyDown returns false.
		assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// The more link starts the full hotel list.
		main.findViewById(R.id.more_tv).performClick();
		assertEquals(HotelList.class.getName(), nextStarted(main).getComponent().getClassName());
	}
}
