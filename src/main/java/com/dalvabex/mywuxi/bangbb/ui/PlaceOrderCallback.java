/*
 * Order-placing result that tells the user it succeeded and then closes the order page.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;

/**
 * 下单结果：成功后关闭页面
 */
class PlaceOrderCallback extends ModelCallback {

	PlaceOrderCallback(PlaceOrderActivity activity) {
		super(activity);
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		activity.showTip("下单成功");
		activity.finish();
	}
}
