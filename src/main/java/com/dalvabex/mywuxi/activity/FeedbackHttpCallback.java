/*
 * Reports the outcome of a feedback submission back to FeedbackActivity. A reply with data clears
 * the suggestion field only when retCode is 1, and shows retMsg either way. A reply without data,
 * a failure and a cancel each show a fixed network warning. Every path closes the progress dialog
 * after its tip.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class FeedbackHttpCallback implements ResponseListener {
	
	final FeedbackActivity activity;
	
	FeedbackHttpCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {
		JSONObject jo = JSON.parseObject(msg);
		// Malformed reply text throws from the first parse, before any tip is shown or the
		// progress dialog is closed.
		String s = jo.toString();
		HttpResponeModel mRespone = JSON.parseObject(s,HttpResponeModel.class);
		int retCode = mRespone.getRetCode();
		String retMsg = mRespone.getRetMsg();
		if(retCode==1){ //成功
			activity.suggest_edittext.setText("");
		}
		activity.showTip(retMsg);
		activity.cancelProgressDialog();
	}

	@Override
	public void onSuccess(int ApiMethod) {
		activity.showTip("服务器或网络异常！");
		activity.cancelProgressDialog();
	}

	@Override
	public void onFailure(int ApiMethod) {
		activity.showTip("未检查到网络，请检查网络！");
		activity.cancelProgressDialog();
	}

	@Override
	public void onCancel(int ApiMethod) {
		activity.showTip("网络不给力！");
		activity.cancelProgressDialog();
	}
}
