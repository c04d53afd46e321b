/*
 * Checks the NewsHonest list. The first server page fills ten rows and the banner title, a pull-up
 * loads one more row, and tapping the first data row opens NewsHonestDetail with that item's
 * texts. The pull-up is made by calling the refresh listener the screen registered, found through
 * reflection, instead of sending touch events.
 */
package com.dalvabex.mywuxi.home;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.NewsHonest;
import com.dalvabex.mywuxi.activity.NewsHonestDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsHonestTest {
	/** What releasing a pull from the list's end does: the screen's refresh listener is told (no touch gestures here). */
	@SuppressWarnings("unchecked")
	static void pullUp(PullToRefreshListView ptr) throws Exception {
		// The listener sits in a private field of PullToRefreshBase; the cast assumes the screen
		// registered an OnRefreshListener2, the listener type that has the pull-up callback.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(ptr)).onPullUpToRefresh(ptr);
	}

	@Test
	public void listPagesAndOpensDetail() throws Exception {
		startServer();
		NewsHonest a = start(NewsHonest.class, null);
		PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.list_news);
		ListView list = ptr.getRefreshableView();
		// Header and footer views are counted by the adapter, so both are subtracted to count only
		// data rows.
		waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
		TextView banner = (TextView) a.findViewById(R.id.tv_vpItemTitle);
		waitFor(() -> "信用新闻10".equals(banner.getText().toString()));

		pullUp(ptr);
		waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 11);

		// Data rows begin after the headers, and after the extra page the row at this position
		// must open item 11, as the detail texts confirm.
		int first = list.getHeaderViewsCount();
		list.performItemClick(null, first, first);
		Intent detail = nextStarted(a);
		assertEquals(NewsHonestDetail.class.getName(), detail.getComponent().getClassName());
		NewsHonestDetail d = start(NewsHonestDetail.class, detail);
		assertTrue(texts(d).containsAll(java.util.List.of("信用新闻11", "诚信建设动态11", "来源：市信用办", "第11条信用新闻正文")));
	}
}
