package com.dalvabex.mywuxi.activity;

import android.view.View;

/**
 * Closes the DoctorReport screen when the bound view is clicked.
 */
class DoctorReportCloseListener2 implements View.OnClickListener {
	final DoctorReport report;

	DoctorReportCloseListener2(DoctorReport doctorreport) {
		this.report = doctorreport;
	}

	@Override
	public void onClick(View view) {
		report.finish();
	}
}
