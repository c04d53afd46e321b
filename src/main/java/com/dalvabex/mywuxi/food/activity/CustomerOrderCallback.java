/*
 * Replaces the order list wholesale with the rows of each successful response. There is no offset
 * here, so nothing is ever appended to earlier results.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.food.model.CustomerOrderModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 用户的预约订单
 */
class CustomerOrderCallback extends ModelCallback {
	final CustomerOrderList list;

	CustomerOrderCallback(CustomerOrderList list) {
		super(list);
		this.list = list;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		list.adapter.setData(rows(model, CustomerOrderModel.class));
	}
}
