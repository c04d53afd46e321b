/*
 * Paging control for customer orders. A pull down resets to page 1 and a pull up asks for the next
 * page while hasMore is set. The user id comes from PrefsUtil under b_user_id, with null as the
 * fallback. CustomerOrderResponseCallback reads the same pageNo afterwards to decide whether to
 * replace or append.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.widget.ListView;

import com.dalvabex.mywuxi.util.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 客户订单：下拉重载第一页，上拉取下一页
 */
class CustomerOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final BMyCustomerOrderList activity;

	CustomerOrderRefreshListener(BMyCustomerOrderList activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNo = 1;
		activity.api.getCustomerOrders(PrefsUtil.get(activity, "b_user_id", null), activity.pageNo, activity.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.hasMore) {
			activity.pageNo++;
			activity.api.getCustomerOrders(PrefsUtil.get(activity, "b_user_id", null), activity.pageNo, activity.pageSize);
		} else {
			// No request is sent here, so nothing else would close the header; it is closed at
			// once and the user is told no more pages exist.
			refreshView.onRefreshComplete();
			activity.showTip("没有更多了");
		}
	}
}
