/*
 * Static driving licence screen: it sets the title and gives the back button
 * DrivingLicenseCloseListener with this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 驾照页面
 */
public class DrivingLicense extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drivinglicense);
		((TextView) findViewById(R.id.tv_title)).setText("驾照");
		findViewById(R.id.img_back).setOnClickListener(new DrivingLicenseCloseListener(this));
	}

	@Override
	public void updateUI() {
	}
}
