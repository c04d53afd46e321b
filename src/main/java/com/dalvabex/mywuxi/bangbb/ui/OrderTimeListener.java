/*
 * Writes the service time picked in the dialog into the order page's time view, unchanged.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.views.TimePickerDialog;

/**
 * 下单页选定的服务时间
 */
class OrderTimeListener implements TimePickerDialog.OnTimeSelectListener {
	final PlaceOrderActivity activity;

	OrderTimeListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(String time) {
		activity.timeView.setText(time);
	}
}
