/*
 * Reports the outcome of submitting verification data to SMRenZheng2. Every path closes the
 * progress dialog first and then shows a tip.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;

/**
 * 提交认证资料的结果：成功后重新查询认证状态
 */
class UploadResultCallback implements ResponseCallback {
	final SMRenZheng2 activity;

	UploadResultCallback(SMRenZheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void DataCallSuccess(Object result) {
		activity.cancelProgressDialog();
		HttpResponeModel model = JSON.parseObject((String) result, HttpResponeModel.class);
		// retCode 1 means the data was accepted and calls activity.updateData. Any other code
		// shows the server's retMsg instead.
		if (model.getRetCode() == 1) {
			activity.showTip("提交数据成功");
			activity.updateData();
		} else {
			activity.showTip(model.getRetMsg());
		}
	}

	@Override
	public void DataCallFail(String errorMessage, Exception e) {
		activity.cancelProgressDialog();
		activity.showTip(errorMessage);
	}

	@Override
	public void DataCallState(String message) {
		activity.cancelProgressDialog();
		activity.showTip(message);
	}
}
