/*
 * Dialog button that opens CreateResumeActivity in add mode, passing a fixed title and isAdd set
 * to true through the bundle.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class OtherJobsCreateResumeListener implements DialogInterface.OnClickListener {

	final OtherJobs jobs;
	
	OtherJobsCreateResumeListener(OtherJobs jobs) {
		this.jobs = jobs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		jobs.setBundleStringValue("title", "填写信息");
		jobs.setBundleBooleanValue("isAdd", true);
		jobs.newIntentWithoutFinish(jobs.mContext, CreateResumeActivity.class);
	}

}
