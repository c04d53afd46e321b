/*
 * Turns the date picked in the dialog into the text of the resume's birth date field.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalvabex.mywuxi.util.AppUtils;

import java.util.Calendar;

/**
 * Writes the picked birth date into the resume form.
 */
class ResumeBirthDateListener implements DatePickerDialog.OnDateSetListener {
	final CreateResumeActivity activity;

	ResumeBirthDateListener(CreateResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// The month is zero-based in both DatePicker and Calendar, so it passes straight through;
		// the time of day keeps the current time.
		calendar.set(year, monthOfYear, dayOfMonth);
		activity.resume_userdate_tv.setText(AppUtils.formatDate(String.valueOf(calendar.getTimeInMillis())));
	}
}
