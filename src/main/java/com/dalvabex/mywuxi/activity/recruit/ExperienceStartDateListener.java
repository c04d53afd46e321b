/*
 * Puts the date chosen in a picker into AddExperience's start-date field.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalvabex.mywuxi.util.AppUtils;

import java.util.Calendar;

/**
 * Writes the picked start date into the work experience form.
 */
class ExperienceStartDateListener implements DatePickerDialog.OnDateSetListener {
	final AddExperience activity;

	ExperienceStartDateListener(AddExperience activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Only year, month and day change; monthOfYear is zero-based as Calendar expects, e.g. 0
		// for January, and the time of day stays that of getInstance.
		calendar.set(year, monthOfYear, dayOfMonth);
		activity.experience_startdate_tv.setText(AppUtils.formatDate(String.valueOf(calendar.getTimeInMillis())));
	}
}
