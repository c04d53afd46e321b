package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

/**
 * Cancel button of the education delete dialog; the dialog just closes.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {

	final EducationExpResume activity;

	DeleteCancelListener(EducationExpResume activity) {
		this.activity = activity;
	}

	/**
	 * Nothing to do. The delete request is simply never sent.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
