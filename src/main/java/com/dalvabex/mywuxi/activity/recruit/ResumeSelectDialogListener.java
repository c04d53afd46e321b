/*
 * On a dialog click, collects the job ids of every selected item in works, then opens
 * ResumeActivity through newIntentWithoutFinish, with a title and that id string stored in the
 * bundle.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;


class ResumeSelectDialogListener implements DialogInterface.OnClickListener {
    final RecruitSearchResultActivity activity;

    ResumeSelectDialogListener(RecruitSearchResultActivity recruitSearchResultActivity) {
        this.activity = recruitSearchResultActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < this.activity.works.size(); i++) {
            if (this.activity.works.get(i).isSelected()) {
                // Each id is followed by a semicolon, so selected ids 4 and 9 give "4;9;", and no
                // selection gives an empty string.
                buffer.append(this.activity.works.get(i).getJob_id() + ";");
            }
        }
        String job_id_string = buffer.toString();
        this.activity.setBundleStringValue("title", "\u5df2\u6709\u7b80\u5386");
        this.activity.setBundleStringValue("job_id_string", job_id_string);
        this.activity.newIntentWithoutFinish(this.activity.mContext, ResumeActivity.class);
    }
}
