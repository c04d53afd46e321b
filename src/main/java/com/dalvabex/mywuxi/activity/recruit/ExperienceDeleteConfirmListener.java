/*
 * Builds the delete request from two ids. The resume id is read from the screen's current resume
 * model at click time, and the experience id is fixed when the listener is created.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

/**
 * Confirm button that deletes the work experience whose id ExperienceHandler passed on.
 */
class ExperienceDeleteConfirmListener implements DialogInterface.OnClickListener {

	final Myexperience experience;
	private final String experienceId;
	
	ExperienceDeleteConfirmListener(Myexperience experience, String experienceId) {
		this.experience = experience;
		this.experienceId = experienceId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		experience.remoteLogic.deleteWorkExperience(experience.resumeDetailModel.getResume_id(), experienceId);
	}

}
