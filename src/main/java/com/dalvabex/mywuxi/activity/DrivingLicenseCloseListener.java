/*
 * Click listener that, on every click, finishes the DrivingLicense activity it was constructed
 * with, closing that screen.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class DrivingLicenseCloseListener implements View.OnClickListener {
	
	final DrivingLicense license;
	
	DrivingLicenseCloseListener(DrivingLicense license) {
		this.license = license;
	}

	@Override
	public void onClick(View v) {
		license.finish();
		}
	
}
