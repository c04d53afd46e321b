package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.callback.ResponseListener;

class AboutHttpCallback implements ResponseListener {
	
	final About about;
	
	AboutHttpCallback(About about) {
		this.about = about;
	}

	@Override
	public void onSuccessWithData(int ApiMethod, String msg) {}

	@Override
	public void onSuccess(int ApiMethod) {}

	@Override
	public void onFailure(int ApiMethod) {}

	@Override
	public void onCancel(int ApiMethod) {}
	
}
