/*
 * Searches for jobs through the recruit screens, with signIn before each test. One test filters by
 * job type and salary and reads the result list. The other searches by keyword, checking the
 * empty-keyword toast, the match counts and a recycled row view. Row counts leave out the header
 * and footer views that the pull-to-refresh list adds to its adapter.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.CityChannel;
import com.dalvabex.mywuxi.activity.recruit.RecruitActivity;
import com.dalvabex.mywuxi.activity.recruit.RecruitSearchResultActivity;
import com.dalvabex.mywuxi.activity.recruit.SearchWork;
import com.dalvabex.mywuxi.activity.recruit.SelectWork;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindWorkTest {
	@Before
	public void setUp() {
		signIn();
	}

	@Test
	public void jobTypeAndSalaryFilterListTheMatchingJobs() {
		CityChannel channels = AppTestSupport.start(CityChannel.class, null);
		((GridView) channels.findViewById(R.id.channel_gridview)).performItemClick(null, 2, 2);
		RecruitActivity recruit = next(channels, RecruitActivity.class);
		assertEquals("招聘求职", AppTestSupport.texts(recruit).get(1));
		GridView grid = recruit.findViewById(R.id.recruit_gridview);
		AppTestSupport.waitFor(() -> grid.getAdapter().getCount() == 3);
		assertTrue(AppTestSupport.texts(recruit).contains("普工/技工"));
		grid.performItemClick(null, 0, 0);
		SelectWork select = next(recruit, SelectWork.class);
		select.findViewById(R.id.select_money_tv).performClick();
		// Row 3 of the salary popup is 3000-5000, and the filter screen must still show that value
		// after the search.
		clickRow(popupList(R.id.list_money), 3);
		select.findViewById(R.id.search_btn).performClick();
		RecruitSearchResultActivity result = next(select, RecruitSearchResultActivity.class);
		ListView list = ((PullToRefreshListView) result.findViewById(R.id.list_recruit)).getRefreshableView();
		// Exactly one job remains between the headers and footers for this type and salary.
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 1);
		assertTrue(AppTestSupport.texts(result).contains("数控车床操作工"));
		assertTrue(AppTestSupport.texts(select).contains("3000-5000"));
	}

	@Test
	public void keywordSearchListsJobsAndAnEmptyKeywordIsRefused() {
		RecruitActivity recruit = AppTestSupport.start(RecruitActivity.class, null);
		// Focusing the keyword box is what opens SearchWork.
		recruit.findViewById(R.id.recruit_keyword_edit).requestFocus();
		SearchWork search = next(recruit, SearchWork.class);
		search.findViewById(R.id.search_text).performClick();
		// An empty keyword is refused with a toast and no result is loaded.
		assertEquals("请输入职位或公司名称", toast());
		((EditText) search.findViewById(R.id.search_et)).setText("软件");
		search.findViewById(R.id.search_text).performClick();
		AppTestSupport.waitFor(() -> AppTestSupport.texts(search).contains("Java开发工程师"));
		assertTrue(AppTestSupport.texts(search).contains("睢宁软件科技有限公司"));
		((EditText) search.findViewById(R.id.search_et)).setText("有限公司");
		search.findViewById(R.id.search_text).performClick();
		ListView list = ((PullToRefreshListView) search.findViewById(R.id.list_works)).getRefreshableView();
		int top = list.getHeaderViewsCount();
		// The keyword "有限公司" must give three rows after the headers.
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == top + list.getFooterViewsCount() + 3);
		// The first row's view is passed as the convertView for the third row. The assertion
		// therefore checks that the third row clears the yanOrCx_iv image rather than keeping the
		// one from the reused view.
		View trusted = list.getAdapter().getView(top, null, list);
		assertNull(((ImageView) list.getAdapter().getView(top + 2, trusted, list).findViewById(R.id.yanOrCx_iv)).getDrawable());
	}
}
