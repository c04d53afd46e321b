/*
 * Personal-center screen stub on the shared simple layout. It sets a title only. The back image is
 * its single click target and closes the page.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 帮帮帮个人中心
 */
public class BangMineCenterActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_simple_layout);
		findViewById(R.id.img_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("个人中心");
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
