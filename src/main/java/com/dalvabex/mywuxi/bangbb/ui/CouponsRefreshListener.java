/*
 * Pull listener for the fixed coupon list that reloads nothing and only closes the refresh header
 * so it stops spinning.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 优惠券列表是固定的，刷新只收起刷新头
 */
class CouponsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	CouponsRefreshListener(CouponsActivity activity) {
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.onRefreshComplete();
	}
}
