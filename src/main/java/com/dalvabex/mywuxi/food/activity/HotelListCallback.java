/*
 * Follows the same paging contract as CommentListCallback, but for HotelList. The pageOffset set
 * by RefreshListener decides whether hotels is cleared, hotels is the shared list the adapter
 * shows, and done ends the pull-to-refresh.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 餐厅列表一页：偏移为 0 时替换，否则追加
 */
class HotelListCallback extends ModelCallback {
	final HotelList list;

	HotelListCallback(HotelList list) {
		super(list);
		this.list = list;
	}

	@Override
	protected void done() {
		// The inherited handling runs first, then the list's refresh indicator is stopped.
		super.done();
		list.pullRefreshList.onRefreshComplete();
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		if (list.pageOffset == 0) {
			list.hotels.clear();
		}
		list.hotels.addAll(rows(model, HotelModel.class));
		list.adapter.setData(list.hotels);
	}
}
