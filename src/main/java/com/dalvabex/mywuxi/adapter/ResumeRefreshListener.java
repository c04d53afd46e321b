/*
 * Asks the adapter's handler to refresh by sending an empty message with what = 0. No row data is
 * attached.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

class ResumeRefreshListener implements View.OnClickListener {
    final ResumeListAdapter outer;

    ResumeRefreshListener(ResumeListAdapter resumeListAdapter) {
        outer = resumeListAdapter;
    }

    @Override
    public void onClick(View v) {
        outer.handler.sendEmptyMessage(0);
    }
}
