/*
 * Handles the reply to saving a resume's basic data for CreateResumeActivity: the progress dialog
 * closes, the server's message is shown, and the screen finishes only on return code 1, so any
 * other code leaves the form as it was filled in.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * Reply to saving a resume's basic information (814); the screen closes once it is saved.
 */
class CreateResumeHttpCallback implements ApiClient.ResponseListener {
	final CreateResumeActivity activity;

	CreateResumeHttpCallback(CreateResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		activity.cancelProgressDialog();
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		activity.showTip(hrm.getRetMsg());
		if (hrm.getRetCode() == 1) {
			activity.finish();
		}
	}

	/**
	 * A reply with no data counts as a server fault and only shows a fixed tip.
	 */
	@Override
	public void onSuccess(int requestCode) {
		activity.showTip("服务器或网络异常！");
		activity.cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		activity.showTip("未检查到网络，请检查网络！");
		activity.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		activity.showTip("网络不给力！");
		activity.cancelProgressDialog();
	}
}
