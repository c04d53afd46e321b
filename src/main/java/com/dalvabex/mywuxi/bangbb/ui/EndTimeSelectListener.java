/*
 * Writes the end time picked in the dialog into the publish page's end-time text view as given.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.views.TimePickerDialog;

/**
 * 发布服务的结束时间
 */
class EndTimeSelectListener implements TimePickerDialog.OnTimeSelectListener {
	final BPublishService activity;

	EndTimeSelectListener(BPublishService activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(String time) {
		activity.endTimeTv.setText(time);
	}
}
