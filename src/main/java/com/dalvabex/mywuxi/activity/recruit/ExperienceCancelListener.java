/*
 * Dialog button for the experience screen whose click handler is empty, so pressing it changes no
 * data and sends no request.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class ExperienceCancelListener implements DialogInterface.OnClickListener {

	final Myexperience experience;
	
	ExperienceCancelListener(Myexperience experience) {
		this.experience = experience;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// no action
	}

}
