/*
 * Connects a ResumeActivity dialog button to remoteLogic.deliverResume, reading the resume id from
 * the activity's resumeDm list.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

import com.dalvabex.mywuxi.model.ResumeDetailModel;

/**
 * On confirm, delivers the resume at positionNum for the pending jobIds.
 */
class ResumeSendDialogListener implements DialogInterface.OnClickListener {
    final ResumeActivity activity;

    ResumeSendDialogListener(ResumeActivity resumeActivity) {
        this.activity = resumeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // positionNum must be a valid index into resumeDm when the dialog is confirmed, or get
        // throws IndexOutOfBoundsException.
        ResumeDetailModel model = this.activity.resumeDm.get(this.activity.positionNum);
        this.activity.remoteLogic.deliverResume(model.getResume_id(), this.activity.jobIds);
    }
}
