package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

/**
 * Confirm button that deletes a work experience. reason holds the id passed from
 * ExperienceHandler.
 */
class ExperienceDeleteConfirmListener implements DialogInterface.OnClickListener {

	final Myexperience experience;
	private final String reason;
	
	ExperienceDeleteConfirmListener(Myexperience experience, String reason) {
		this.experience = experience;
		this.reason = reason;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The current resume id is read when the button is clicked, not when the listener is
		// built.
		experience.remoteLogic.deleteWorkExperience(experience.resumeDetailModel.getResume_id(), reason);
	}

}
