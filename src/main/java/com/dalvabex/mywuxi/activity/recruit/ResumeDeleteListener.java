package com.dalvabex.mywuxi.activity.recruit;

import com.dalvabex.mywuxi.adapter.ResumeDetailAdapter;

/**
 * Despite the class name, this listener handles the adapter's default button and asks for the
 * clicked resume to become the default.
 */
class ResumeDeleteListener implements ResumeDetailAdapter.OnDefaultListener {
    final ResumeActivity activity;

    ResumeDeleteListener(ResumeActivity resumeActivity) {
        this.activity = resumeActivity;
    }

    @Override
    public void onDefaultClick(int which) {
        this.activity.remoteLogic.setDefaultResume(this.activity.resumeListAdapter.getResume(which).getResume_id());
    }
}
