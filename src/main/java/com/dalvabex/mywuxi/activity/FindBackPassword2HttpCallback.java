package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;

class FindBackPassword2HttpCallback implements ResponseListener {
	
	final FindBackPassword2 password;
	
	FindBackPassword2HttpCallback(FindBackPassword2 password) {
		this.password = password;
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
			if(result!=0) password.showTip(desc);
		    break;
		default:
			break;
		}	
	}

	@Override
	public void onSuccess(int ApiMethod) {
		password.showTip("服务器或网络异常！");
	}

	@Override
	public void onFailure(int ApiMethod) {
		password.showTip("未检查到网络，请检查网络！");
	}

	@Override
	public void onCancel(int ApiMethod) {
		password.showTip("网络不给力！");
	}
}
