/*
 * Closes the dialog it is attached to when its button is pressed, leaving the resume form
 * unchanged.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

/**
 * Cancel button of the photo dialog.
 */
class ResumeDialogDismissListener implements DialogInterface.OnClickListener {
	final CreateResumeActivity activity;

	ResumeDialogDismissListener(CreateResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
