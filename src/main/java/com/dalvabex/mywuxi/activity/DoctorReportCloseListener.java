/*
 * Click listener that closes the DoctorReport activity passed to its constructor by calling finish
 * on it.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class DoctorReportCloseListener implements View.OnClickListener {
	final DoctorReport report;

	DoctorReportCloseListener(DoctorReport doctorreport) {
		this.report = doctorreport;
	}

	@Override
	public void onClick(View view) {
		report.finish();
	}
}
