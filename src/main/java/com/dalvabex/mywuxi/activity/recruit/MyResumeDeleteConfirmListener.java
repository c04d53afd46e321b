/*
 * Confirm button that asks the activity's remote logic to delete the resume whose id was fixed
 * when this listener was created.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class MyResumeDeleteConfirmListener implements DialogInterface.OnClickListener {

	final MyResumeActivity activity;
	private final String resumeId;
	
	MyResumeDeleteConfirmListener(MyResumeActivity activity, String resumeId) {
		this.activity = activity;
		this.resumeId = resumeId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.remoteLogic.deleteResume(resumeId);
	}

}
