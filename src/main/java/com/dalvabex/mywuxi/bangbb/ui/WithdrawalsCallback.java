/*
 * Withdrawal request result that shows a confirmation while the page stays open.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;

/**
 * 提现申请结果
 */
class WithdrawalsCallback extends ModelCallback {

	WithdrawalsCallback(WithdrawalsActivity activity) {
		super(activity);
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		activity.showTip("提现申请已提交");
	}
}
