/*
 * Dialog button that gathers the ids of all selected jobs and opens ResumeActivity, passing those
 * ids and a fixed title in the bundle.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class OtherJobsSendResumeListener implements DialogInterface.OnClickListener {

	final OtherJobs jobs;
	
	OtherJobsSendResumeListener(OtherJobs jobs) {
		this.jobs = jobs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StringBuffer job_id = new StringBuffer();
		for (int i = 0; i < jobs.works.size(); i++) {
			if (jobs.works.get(i).isSelected()) {
				// Each id is followed by a semicolon, so ids a and b give "a;b;" with a trailing
				// separator, and no selection gives an empty string.
				job_id.append(jobs.works.get(i).getJob_id() + ";");
			}
		}
		String job_id_string = job_id.toString();
		jobs.setBundleStringValue("title", "已有简历");
		jobs.setBundleStringValue("job_id_string", job_id_string);
		jobs.newIntentWithoutFinish(jobs.mContext, ResumeActivity.class);
	}

}
