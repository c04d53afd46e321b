/*
 * Dialog button for the resume list whose click handler is empty, so pressing it changes no data
 * and starts no request.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class MyResumeCancelListener implements DialogInterface.OnClickListener {

	final MyResumeActivity activity;
	
	MyResumeCancelListener(MyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//no action
	}

}
