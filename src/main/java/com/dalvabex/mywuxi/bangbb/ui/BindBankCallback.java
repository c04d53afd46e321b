/*
 * Bank-binding result that tells the user it succeeded and then closes the binding page.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;

/**
 * 绑定银行卡结果：成功后关闭页面
 */
class BindBankCallback extends ModelCallback {

	BindBankCallback(BindBankActivity activity) {
		super(activity);
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		activity.showTip("绑定成功");
		activity.finish();
	}
}
