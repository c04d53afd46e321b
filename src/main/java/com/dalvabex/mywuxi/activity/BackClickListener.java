/*
 * Click listener that closes the SMRenZheng2 screen it was built with.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

/**
 * 实名认证页返回按钮：关闭页面
 */
class BackClickListener implements View.OnClickListener {
	final SMRenZheng2 activity;

	BackClickListener(SMRenZheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
