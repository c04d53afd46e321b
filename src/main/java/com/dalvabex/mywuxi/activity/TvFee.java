/*
 * Shows the fixed cable-TV fee layout with its title set in code. The only wired control is the
 * back button, handled by TvFeeBackListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 有线电视费页面
 */
public class TvFee extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tvfee);
		((TextView) findViewById(R.id.tv_title)).setText("有线电视费");
		findViewById(R.id.img_back).setOnClickListener(new TvFeeBackListener(this));
	}

	@Override
	public void updateUI() {
	}
}
