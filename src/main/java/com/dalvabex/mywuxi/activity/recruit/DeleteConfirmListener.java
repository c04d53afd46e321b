/*
 * Holds the id of one education entry and, when the dialog's confirm button is pressed, shows a
 * progress dialog and asks the server to delete that entry from the current resume.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

/**
 * Confirm button of the education delete dialog.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final EducationExpResume activity;
	private final String educationId;

	DeleteConfirmListener(EducationExpResume activity, String educationId) {
		this.activity = activity;
		this.educationId = educationId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog(activity.mContext, "", "数据加载中...");
		activity.remoteLogic.deleteEducationExperience(activity.resumeDetailModel.getResume_id(), educationId);
	}
}
