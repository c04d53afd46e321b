/*
 * Handles the reply to a request from the About screen: a reply with data is parsed as an
 * HttpResponeModel and its retMsg goes into the activity's tv_info; every other outcome does
 * nothing.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class AboutHttpCallback implements ResponseListener {
	
	final About about;
	
	AboutHttpCallback(About about) {
		this.about = about;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {
		about.tv_info.setText(JSON.parseObject(msg, HttpResponeModel.class).getRetMsg());
	}

	@Override
	public void onSuccess(int ApiMethod) {}

	@Override
	public void onFailure(int ApiMethod) {}

	@Override
	public void onCancel(int ApiMethod) {}
	
}
