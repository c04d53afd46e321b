/*
 * Static company credit screen: it sets the title and gives the back button
 * CompanyHonestCloseListener with this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 企业信用页面
 */
public class CompanyHonest extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.honest_companyactivity_layout);
		((TextView) findViewById(R.id.tv_title)).setText("企业信用");
		findViewById(R.id.img_back).setOnClickListener(new CompanyHonestCloseListener(this));
	}

	@Override
	public void updateUI() {
	}
}
