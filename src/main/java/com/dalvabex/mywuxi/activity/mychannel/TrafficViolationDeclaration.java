/*
 * Static screen that only sets its layout and title; the back image is its single click target, so
 * onClick finishes without checking which view was clicked.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * @描述: 交通违法申报说明
 */
public class TrafficViolationDeclaration extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violationdeclaration_layout);
		((TextView) findViewById(R.id.tv_title)).setText("交通违法申报");
		findViewById(R.id.img_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * Empty: the screen keeps no data to redraw.
	 */
	@Override
	public void updateUI() {
	}
}
