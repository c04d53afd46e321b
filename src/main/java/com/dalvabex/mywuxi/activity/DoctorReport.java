/*
 * Medical report list screen. Back closes it, and the ll_01 row opens the report page through
 * DoctorReport2 listeners that are given this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 医检报告：列出报告，点击打开报告页
 */
public class DoctorReport extends BaseActivity {
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_citydoctorreport);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText("医检报告");
		findViewById(R.id.img_back).setOnClickListener(new DoctorReportCloseListener(this));
		// Only this one row is wired; the listener handles opening the next screen.
		findViewById(R.id.ll_01).setOnClickListener(new DoctorReportOpenReport2Listener(this));
	}

	@Override
	public void updateUI() {
	}
}
