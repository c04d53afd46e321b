/*
 * Item click handler for the job list. It toggles the tapped job's selected flag, then shows the
 * send button only while at least one job is selected.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;

import com.dalvabex.mywuxi.adapter.WorkAdapter;

class WorkSelectListener implements WorkAdapter.ItemClickListener {

	final OtherJobs jobs;
	
	WorkSelectListener(OtherJobs jobs) {
		this.jobs = jobs;
	}

	@Override
	public void onItemClick(int position) {
		jobs.works.get(position).setSelected(!jobs.works.get(position).isSelected());
		jobs.selectWorkAdapter.notifyDataSetChanged();
		boolean isSelected = false;
		// The loop stops at the first selected job, since one selected job is enough to show the
		// button.
		for (int i = 0; i < jobs.works.size(); i++) {
			if (jobs.works.get(i).isSelected()) {
				isSelected = true;
				break;
			}
		}
		if (isSelected) {
			jobs.img_sendJianLi.setVisibility(View.VISIBLE);
		} else {
			jobs.img_sendJianLi.setVisibility(View.GONE);
		}
	}

}
