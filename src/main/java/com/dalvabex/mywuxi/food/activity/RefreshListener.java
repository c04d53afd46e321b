/*
 * Sets HotelList.pageOffset before each load so that HotelListCallback can tell a reload from a
 * next page. Pull-down starts at 0, and pull-up starts at the current hotel count.
 */
package com.dalvabex.mywuxi.food.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉从头刷新餐厅列表，上拉接着已有条数加载下一页
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final HotelList list;

	RefreshListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		list.pageOffset = 0;
		load();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		list.pageOffset = list.hotels.size();
		load();
	}

	private void load() {
		// Uses fixed filters: no user, name, type or address, status 1 and recommend 0. For
		// example, with 10 hotels loaded and a pageSize of 10, a pull-up sends start 10 and limit
		// 10.
		list.hotelApi.getHotelList(null, null, null, null, "1", "0", list.pageOffset + "", list.pageSize + "");
	}
}
