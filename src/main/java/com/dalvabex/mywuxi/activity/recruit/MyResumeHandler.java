/*
 * Turns resume list messages into calls on MyResumeActivity. A message either sends a request
 * through its remote logic, opens one of its dialogs, or stores the model in the bundle and opens
 * ModifyResume.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.os.Handler;
import android.os.Message;

import com.dalvabex.mywuxi.model.ResumeDetailModel;

/**
 * Routes resume list actions: 0 refreshes the list, 1 deletes, 2 sets visibility, 3 sets the default
 * resume, 4 edits. Cases 1 to 4 expect a ResumeDetailModel in obj.
 */
class MyResumeHandler extends Handler {

	final MyResumeActivity activity;
	
	MyResumeHandler(MyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// The flag is set before the load so that MyResumeCallback, which checks and then
			// clears it, shows the refresh dialog for this reload.
			activity.isRefresh = true;
			activity.remoteLogic.loadResumesByCreator(activity.customerId + "");
			break;
		case 1:
			ResumeDetailModel toDelete = (ResumeDetailModel) msg.obj;
			activity.showDeleteDialog(toDelete.getResume_id());
			break;
		case 2:
			ResumeDetailModel toPublish = (ResumeDetailModel) msg.obj;
			activity.initPublicDialog(toPublish.getResume_id());
			break;
		case 3:
			ResumeDetailModel newDefault = (ResumeDetailModel) msg.obj;
			activity.remoteLogic.setDefaultResume(newDefault.getResume_id());
			break;
		case 4:
			ResumeDetailModel toEdit = (ResumeDetailModel) msg.obj;
			// The model is put under the key resumeModel before the new screen starts, so the edit
			// screen can read it.
			activity.setBundleSerializableValue("resumeModel", toEdit);
			activity.newIntentWithoutFinish(activity.mContext,ModifyResume.class);
			break;
		}
	}
	
}
