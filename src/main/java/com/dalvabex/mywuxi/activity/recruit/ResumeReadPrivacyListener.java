/*
 * Item listener for the resume visibility list. It closes the dialog, maps the chosen row to a
 * scope string, and sends that scope for the resume id fixed when the listener was created.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.dalvabex.mywuxi.views.SelectListDialog;

class ResumeReadPrivacyListener implements SelectListDialog.ItemSelectListener {

	final MyResumeActivity activity;
	private final String resumeId;
	
	ResumeReadPrivacyListener(MyResumeActivity activity, String resumeId) {
		this.activity = activity;
		this.resumeId = resumeId;
	}

	@Override
	public void onItemSelected(int position) {
		activity.publicDialog.dismiss();
		String readfor = "";
		if (0 == position) {
			readfor = "READFORALL";
		} else if (1 == position) {
			readfor = "READFORCERTI";
		} else {
			readfor = "READFORSUBMITCOM";
		}
		activity.remoteLogic.setResumeReadScope(resumeId, readfor);
	}

}
