/*
 * Applies one page of customer orders to the activity's shared list. A page with pageNo 1 replaces
 * the list and later pages are appended. hasMore is then set from the page size.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.bangbb.model.BOrderModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

import java.util.List;

/**
 * 客户订单的分页结果：第一页替换列表，之后追加；不满一页即没有更多
 */
class CustomerOrderResponseCallback extends ModelCallback {
	final BMyCustomerOrderList list;

	CustomerOrderResponseCallback(BMyCustomerOrderList activity) {
		super(activity);
		list = activity;
	}

	@Override
	protected void done() {
		super.done();
		// The pull header is closed in done() rather than in onSuccess, after the base class's own
		// handling.
		list.pullRefreshList.onRefreshComplete();
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		List<BOrderModel> page = JSON.parseArray(model.getRows(), BOrderModel.class);
		if (list.pageNo == 1) {
			list.orders.clear();
		}
		list.orders.addAll(page);
		// For example, with a pageSize of 10, a page of 10 rows keeps hasMore true and a page of 7
		// sets it false.
		list.hasMore = page.size() >= list.pageSize;
		list.showOrders(list.orders);
	}
}
