/*
 * Handles replies to requests made from the second password-recovery step. A reply with data is
 * parsed into a LoginHttpResponeModel. Only for API method 602 does a non-zero result show the
 * server's desc as a tip; a zero result and other method ids show nothing. A reply without data, a
 * failure and a cancel each show a fixed network warning.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;

class FindBackPassword2HttpCallback implements ResponseListener {
	
	final FindBackPassword2 activity;
	
	FindBackPassword2HttpCallback(FindBackPassword2 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {
		JSONObject jo = JSON.parseObject(msg);
		String s = jo.toString();
		LoginHttpResponeModel mRespone = JSON.parseObject(s, LoginHttpResponeModel.class);
		int result=mRespone.getResult();
		String desc=mRespone.getDesc();
		switch (ApiMethod) {
		case 602://获取验证码
			if(result!=0) activity.showTip(desc);
		    break;
		default:
			break;
		}	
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
