/*
 * Writes the chosen environment text to the appointment form and closes its picker.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.views.SelectListDialog;

/**
 * 选中的就餐环境写入 selectHJ_tv 并关闭选择框
 */
class AppointmentEnvListener implements SelectListDialog.ItemSelectListener {
	final Appointment appointment;
	private final String[] envs;

	AppointmentEnvListener(Appointment appointment, String[] envs) {
		this.appointment = appointment;
		this.envs = envs;
	}

	@Override
	public void onItemSelected(int id) {
		// id indexes envs directly, so the dialog must list the same array in the same order; an
		// id outside it throws.
		appointment.envView.setText(envs[id]);
		appointment.envPicker.dismiss();
	}
}
