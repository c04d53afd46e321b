/*
 * Shows the about screen: it sets the title, wires the back button and asks the remote API for the
 * intro text. The reply goes to AboutHttpCallback, which is given this activity and so can reach
 * its tv_info field.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/**
 * 关于我们：后台返回的介绍文字
 */
public class About extends BaseActivity {
	TextView tv_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.tv_title)).setText("关于我们");
		findViewById(R.id.img_back).setOnClickListener(new AboutBackListener(this));
		tv_info = (TextView) findViewById(R.id.tv_info);
		new CityServiceApi(new AboutHttpCallback(this)).loadAboutInfo();
	}

	/**
	 * Left empty because the text is filled in by the callback, not by this method.
	 */
	@Override
	public void updateUI() {
	}
}
