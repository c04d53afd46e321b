/*
 * Shows the fixed user-review layout with its title set in code, and uses this activity as the
 * back button's listener.
 */
package com.dalvabex.mywuxi.activity.car;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 用户评价（商家页的评价栏打开）
 */
public class UserPingLun extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_userpinglun_activity);
		((TextView) findViewById(R.id.tv_title)).setText("用户评价");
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
