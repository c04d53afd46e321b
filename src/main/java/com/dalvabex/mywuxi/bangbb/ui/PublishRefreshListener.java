/*
 * Paging control for the user's published services, keyed by the activity's userId. A pull down
 * resets to page 1, and a pull up asks for the next page only while hasMore is set.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 已发布服务：下拉重载第一页，上拉取下一页
 */
class PublishRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final BMyPublishActivity activity;

	PublishRefreshListener(BMyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNo = 1;
		activity.api.getMyServices(activity.userId, activity.pageNo, activity.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.hasMore) {
			activity.pageNo++;
			activity.api.getMyServices(activity.userId, activity.pageNo, activity.pageSize);
		} else {
			// No request follows here, so the header is closed at once instead of by the response
			// callback.
			refreshView.onRefreshComplete();
			activity.showTip("没有更多了");
		}
	}
}
