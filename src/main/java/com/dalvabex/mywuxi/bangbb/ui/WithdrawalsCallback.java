package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 提现申请结果
 */
class WithdrawalsCallback extends BangResponseCallback {

	WithdrawalsCallback(WithdrawalsActivity activity) {
		super(activity);
	}

	@Override
	void onSuccess(HttpResponeModel model) {
		activity.showTip("提现申请已提交");
	}
}
