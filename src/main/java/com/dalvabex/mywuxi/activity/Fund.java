/*
 * Static housing fund screen: it sets the title and gives the back button FundCloseListener with
 * this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 公积金账户页面
 */
public class Fund extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funddetail);
		((TextView) findViewById(R.id.tv_title)).setText("公积金账户");
		findViewById(R.id.img_back).setOnClickListener(new FundCloseListener(this));
	}

	@Override
	public void updateUI() {
	}
}
