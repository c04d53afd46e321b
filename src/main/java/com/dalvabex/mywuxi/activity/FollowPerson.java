/*
 * Static health record screen: it sets the title and gives the back button
 * FollowPersonCloseListener with this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 健康档案页面
 */
public class FollowPerson extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_followperson);
		((TextView) findViewById(R.id.tv_title)).setText("健康档案");
		findViewById(R.id.img_back).setOnClickListener(new FollowPersonCloseListener(this));
	}

	@Override
	public void updateUI() {
	}
}
