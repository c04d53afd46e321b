/*
 * Copies the time string the picker reports, unchanged, into the appointment's timeView.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.views.TimePickerDialog;

/**
 * 选定的到店时间写入 selectTime_tv
 */
class AppointmentTimeListener implements TimePickerDialog.OnTimeSelectListener {
	final Appointment appointment;

	AppointmentTimeListener(Appointment appointment) {
		this.appointment = appointment;
	}

	@Override
	public void onTimeSelect(String time) {
		appointment.timeView.setText(time);
	}
}
