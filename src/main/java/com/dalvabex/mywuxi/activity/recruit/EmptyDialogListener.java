/*
 * Dialog button listener tied to a ResumeActivity; its click handler takes no action, so choosing
 * that button runs no app code.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final ResumeActivity activity;

    EmptyDialogListener(ResumeActivity resumeActivity) {
        this.activity = resumeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
