/*
 * Handles a click on a resume row's make-public control. It posts what = 2 with the resume at the
 * captured position as obj to the adapter's handler, which performs the actual change.
 */
package com.dalvabex.mywuxi.adapter;

import android.os.Message;
import android.view.View;

class ResumePublicClickListener implements View.OnClickListener {
    final ResumeListAdapter outer;
    /**
     * The row this listener speaks for, fixed at construction.
     */
    private final int position;

    ResumePublicClickListener(ResumeListAdapter resumeListAdapter, int position) {
        outer = resumeListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message message = outer.handler.obtainMessage();
        message.obj = outer.getResume(position);
        message.what = 2;
        outer.handler.sendMessage(message);
    }
}
