package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 下单结果：成功后关闭页面
 */
class PlaceOrderCallback extends BangResponseCallback {

	PlaceOrderCallback(PlaceOrderActivity activity) {
		super(activity);
	}

	@Override
	void onSuccess(HttpResponeModel model) {
		activity.showTip("下单成功");
		activity.finish();
	}
}
