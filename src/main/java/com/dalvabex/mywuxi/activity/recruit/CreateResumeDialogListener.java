/*
 * Handles a dialog button click on the search result screen: it stores a title string and an isAdd
 * flag of true through the activity's bundle setters, then calls newIntentWithoutFinish to open
 * CreateResumeActivity.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;

class CreateResumeDialogListener implements DialogInterface.OnClickListener {
    final RecruitSearchResultActivity activity;

    CreateResumeDialogListener(RecruitSearchResultActivity recruitSearchResultActivity) {
        this.activity = recruitSearchResultActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.setBundleStringValue("title", "\u586b\u5199\u4fe1\u606f");
        this.activity.setBundleBooleanValue("isAdd", true);
        this.activity.newIntentWithoutFinish(this.activity.mContext, CreateResumeActivity.class);
    }
}
