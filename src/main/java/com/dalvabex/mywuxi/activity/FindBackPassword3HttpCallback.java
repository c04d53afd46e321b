/*
 * Handles the reply to the password change submitted in the third recovery step. A result of 0
 * opens the Login screen through newIntentWithoutFinish and shows a success tip; any other result
 * shows the server's desc. Every callback closes the progress dialog after its tip. A reply
 * without data, a failure and a cancel each show a fixed network warning.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;

class FindBackPassword3HttpCallback implements ResponseListener {
	
	final FindBackPassword3 activity;
	
	FindBackPassword3HttpCallback(FindBackPassword3 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {
		JSONObject jo = JSON.parseObject(msg);
		String s = jo.toString();
		LoginHttpResponeModel mRespone = JSON.parseObject(s,LoginHttpResponeModel.class);
		int result=mRespone.getResult();
		String desc=mRespone.getDesc();
		if(result==0){
			activity.newIntentWithoutFinish(activity.mContext, Login.class);
			activity.showTip("修改成功");
		}else{
			activity.showTip(desc);
		}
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
