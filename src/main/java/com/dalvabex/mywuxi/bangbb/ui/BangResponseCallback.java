package com.dalvabex.mywuxi.bangbb.ui;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;

/**
 * 帮帮帮请求回调的共同部分：关进度框，retCode 为 1 时交给 onSuccess，否则提示
 */
abstract class BangResponseCallback implements ResponseCallback {
	final BaseActivity activity;

	BangResponseCallback(BaseActivity activity) {
		this.activity = activity;
	}

	abstract void onSuccess(HttpResponeModel model);

	/** 每次请求结束时调用 */
	void done() {
		activity.cancelProgressDialog();
	}

	@Override
	public void DataCallSuccess(Object result) {
		done();
		HttpResponeModel model = JSON.parseObject((String) result, HttpResponeModel.class);
		if (model.getRetCode() == 1) {
			onSuccess(model);
		} else {
			activity.showTip(model.getRetMsg());
		}
	}

	@Override
	public void DataCallFail(String errorMessage, Exception e) {
		done();
		activity.showTip(errorMessage);
	}

	@Override
	public void DataCallState(String message) {
		done();
		activity.showTip(message);
	}
}
