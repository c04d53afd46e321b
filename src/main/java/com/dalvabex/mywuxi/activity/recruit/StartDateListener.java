/*
 * Writes the date picked in a DatePickerDialog into the start date text of AddEducationExpResume,
 * formatted by AppUtils.formatDate from the picked day's epoch milliseconds.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalvabex.mywuxi.util.AppUtils;

import java.util.Calendar;

class StartDateListener implements DatePickerDialog.OnDateSetListener {
    final AddEducationExpResume activity;

    StartDateListener(AddEducationExpResume addEducationExpActivity) {
        this.activity = addEducationExpActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar's month field, so it passes through unchanged,
        // and the time of day stays at the current moment.
        calendar.set(year, monthOfYear, dayOfMonth);
        this.activity.ed_startdate_tv.setText(AppUtils.formatDate(String.valueOf(calendar.getTimeInMillis())));
    }
}
