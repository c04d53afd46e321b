/*
 * Shows the fixed comment layout with its title set in code, and uses this activity as the back
 * button's listener.
 */
package com.dalvabex.mywuxi.activity.car;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 评论（待评论订单的一行打开）
 */
public class PingLun extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_pinglun_activitylayout);
		((TextView) findViewById(R.id.tv_title)).setText("评论");
		((ImageView) findViewById(R.id.img_back)).setOnClickListener(this);
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		// Only img_back is registered, so every click here means back and finishes the activity.
		finish();
	}
}
