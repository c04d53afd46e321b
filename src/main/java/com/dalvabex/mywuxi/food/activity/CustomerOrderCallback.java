package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.food.model.CustomerOrderModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 用户的预约订单
 */
class CustomerOrderCallback extends FoodCallback {
	final CustomerOrderList list;

	CustomerOrderCallback(CustomerOrderList list) {
		super(list);
		this.list = list;
	}

	@Override
	void onSuccess(HttpResponeModel model) {
		list.adapter.setData(rows(model, CustomerOrderModel.class));
	}
}
