/*
 * Shared by AddSpecialDishesCallback, CommentB2CCallback, CommentC2BCallback and
 * HotelSMRZCallback, none of which override onSuccess. The tip is shown before the activity is
 * finished.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 提交类请求：成功时提示服务器消息并关闭页面
 */
class SubmitCallback extends ModelCallback {
	SubmitCallback(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		activity.showTip(model.getRetMsg());
		activity.finish();
	}
}
