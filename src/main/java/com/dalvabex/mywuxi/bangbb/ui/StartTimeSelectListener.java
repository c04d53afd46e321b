/*
 * Writes the start time picked in the dialog into the publish page's start-time text view as
 * given.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.views.TimePickerDialog;

/**
 * 发布服务的开始时间
 */
class StartTimeSelectListener implements TimePickerDialog.OnTimeSelectListener {
	final BPublishService activity;

	StartTimeSelectListener(BPublishService activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(String time) {
		activity.startTimeTv.setText(time);
	}
}
