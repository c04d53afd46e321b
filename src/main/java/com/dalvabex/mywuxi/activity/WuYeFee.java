/*
 * Shows the fixed property-fee layout with its title set in code. The only wired control is the
 * back button, handed to WuYeFeeCloseListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 物业管理费页面
 */
public class WuYeFee extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wuyefee);
		((TextView) findViewById(R.id.tv_title)).setText("物业管理费");
		findViewById(R.id.img_back).setOnClickListener(new WuYeFeeCloseListener(this));
	}

	@Override
	public void updateUI() {
	}
}
