package com.dalvabex.mywuxi.activity;

import android.view.View;

class DoctorReportCloseListener implements View.OnClickListener {
	
	final DoctorReport2 report;
	
	DoctorReportCloseListener(DoctorReport2 report) {
		this.report = report;
	}

	@Override
	public void onClick(View v) {
		report.finish();		
	}
	
}
