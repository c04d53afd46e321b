/*
 * Click listener that finishes the DoctorReport2 screen it holds.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class DoctorReport2CloseListener implements View.OnClickListener {
	
	final DoctorReport2 report;
	
	DoctorReport2CloseListener(DoctorReport2 report) {
		this.report = report;
	}

	@Override
	public void onClick(View v) {
		report.finish();		
	}
	
}
