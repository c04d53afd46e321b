/*
 * Feeds EvaluationCompany's comment list: on return code 1 the parsed rows replace the activity's
 * comments field and updateList is called, while any other code shows the server message. The
 * progress dialog is closed on every path, and replies without data, failures and cancels show
 * fixed tips.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.Comment;

/**
 * Fills the company's comment list.
 */
class EvaluationCompanyHttpCallback implements ApiClient.ResponseListener {
	final EvaluationCompany activity;

	EvaluationCompanyHttpCallback(EvaluationCompany activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		if (hrm.getRetCode() == 1) {
			activity.comments = JSON.parseArray(hrm.getRows(), Comment.class);
			activity.updateList();
		} else {
			activity.showTip(hrm.getRetMsg());
		}
		activity.cancelProgressDialog();
	}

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
