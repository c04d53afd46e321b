/*
 * Shows the fixed social-security account layout with its title set in code. The only wired
 * control is the back button, handed to SocialSecurityBackListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 社保账户页面
 */
public class SocialSecurity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_socialsecurity);
		((TextView) findViewById(R.id.tv_title)).setText("社保账户");
		findViewById(R.id.img_back).setOnClickListener(new SocialSecurityBackListener(this));
	}

	@Override
	public void updateUI() {
	}
}
