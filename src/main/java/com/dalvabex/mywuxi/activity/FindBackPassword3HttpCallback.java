package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;

class FindBackPassword3HttpCallback implements ResponseListener {
	
	final FindBackPassword3 password;
	
	FindBackPassword3HttpCallback(FindBackPassword3 password) {
		this.password = password;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {
		JSONObject jo = JSON.parseObject(msg);
		String s = jo.toString();
		LoginHttpResponeModel mRespone = JSON.parseObject(s,LoginHttpResponeModel.class);
		int result=mRespone.getResult();
		String desc=mRespone.getDesc();
		if(result==0){
			password.newIntentWithoutFinish(password.mContext, Login.class);
			password.showTip("修改成功");
		}else{
			password.showTip(desc);
		}
		password.cancelProgressDialog();
	}

	@Override
	public void onSuccess(int ApiMethod) {
		password.showTip("服务器或网络异常！");
		password.cancelProgressDialog();
	}

	@Override
	public void onFailure(int ApiMethod) {
		password.showTip("未检查到网络，请检查网络！");
		password.cancelProgressDialog();
	}

	@Override
	public void onCancel(int ApiMethod) {
		password.showTip("网络不给力！");
		password.cancelProgressDialog();
	}
	
}
