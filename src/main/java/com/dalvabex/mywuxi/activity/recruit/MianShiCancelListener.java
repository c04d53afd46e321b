/*
 * Dialog button for the interview screen whose click handler is empty, so pressing it leaves all
 * data and screens as they were.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class MianShiCancelListener implements DialogInterface.OnClickListener {

	final MianShiActivity activity;
	
	MianShiCancelListener(MianShiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
	
}
