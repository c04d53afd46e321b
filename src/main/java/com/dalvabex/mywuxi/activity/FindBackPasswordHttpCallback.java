/*
 * Handles the account lookup of the first password-recovery step and keeps the looked-up account
 * so it can be passed on. The reply is parsed into a LoginHttpResponeModel, and data is checked
 * before result, so a null data shows a user-not-found tip even when result is 0. With data
 * present, result 0 passes the raw reply and the account to DecodeResult, and other results show
 * desc. The remaining callbacks show fixed network warnings.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;

class FindBackPasswordHttpCallback implements ResponseListener {
	
	final FindBackPassword activity;
	private final String account;
	
	FindBackPasswordHttpCallback(FindBackPassword activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {
		JSONObject jo = JSON.parseObject(msg);
		String s = jo.toString();
		LoginHttpResponeModel mRespone = JSON.parseObject(s, LoginHttpResponeModel.class);
		int result=mRespone.getResult();
		String desc=mRespone.getDesc();
		Object data=mRespone.getData();
		if (data!=null){
			if (result==0) activity.DecodeResult(msg,account);
			else activity.showTip(desc);
		}else activity.showTip("该用户不存在");
	}

	@Override
	public void onSuccess(int ApiMethod) {
		activity.showTip("服务器或网络异常！");
	}

	@Override
	public void onFailure(int ApiMethod) {
		activity.showTip("未检查到网络，请检查网络！");
	}

	@Override
	public void onCancel(int ApiMethod) {
		activity.showTip("网络不给力！");
	}
	
}
