/*
 * Message handler for the experience screen. For what 0, obj must hold a WorkExpModel, and the
 * handler opens the delete dialog for that model's id. Any other code is ignored.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.os.Handler;
import android.os.Message;

import com.dalvabex.mywuxi.model.recruit.WorkExpModel;

class ExperienceHandler extends Handler {

	final Myexperience experience;
	
	ExperienceHandler(Myexperience myexperience) {
		this.experience = myexperience;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			WorkExpModel wem = (WorkExpModel) msg.obj;
			experience.showDeleteDialog(wem.getWorkexpe_Id());
			break;
		}
	}

}
