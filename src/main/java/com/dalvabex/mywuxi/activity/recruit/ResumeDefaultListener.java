package com.dalvabex.mywuxi.activity.recruit;

import com.dalvabex.mywuxi.adapter.ResumeDetailAdapter;

/**
 * Handles the adapter's default button and asks for the clicked resume to become the default.
 */
class ResumeDefaultListener implements ResumeDetailAdapter.OnDefaultListener {
    final ResumeActivity activity;

    ResumeDefaultListener(ResumeActivity resumeActivity) {
        this.activity = resumeActivity;
    }

    /**
     * This goes through remoteLogic, so the result arrives in ResumeDeliverCallback, not in the
     * list callback.
     */
    @Override
    public void onDefaultClick(int position) {
        this.activity.remoteLogic.setDefaultResume(this.activity.resumeListAdapter.getResume(position).getResume_id());
    }
}
