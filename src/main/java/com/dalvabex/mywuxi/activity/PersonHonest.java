/*
 * Shows the fixed personal-credit layout with its title set in code. The only wired control is the
 * back button, handed to PersonHonestBackListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 个人信用页面
 */
public class PersonHonest extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.honest_personactivity_layout);
		((TextView) findViewById(R.id.tv_title)).setText("个人信用");
		findViewById(R.id.img_back).setOnClickListener(new PersonHonestBackListener(this));
	}

	@Override
	public void updateUI() {
	}
}
