/*
 * Dialog button that records a call for the job and the current user, then opens the dialer with
 * the stored phone number.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneClickListener implements DialogInterface.OnClickListener {

	final MianShiActivity activity;
	private final String jobId;
	private final String phone;
	
	DialPhoneClickListener(MianShiActivity activity, String jobId, String phone) {
		this.activity = activity;
		this.jobId = jobId;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The call is recorded before the intent starts. ACTION_DIAL only fills in the number and
		// leaves placing the call to the user.
		activity.mLogicImpl.recordJobCall(jobId, activity.userId);
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phone));
		activity.startActivity(intent);
	}

}
