/*
 * Opens ResumeManagerActivity for one resume when its row is clicked. The resume is passed as the
 * "resumeModel" extra, read straight from the adapter's items list, and the activity is started
 * from the adapter's context.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Intent;
import android.view.View;

import com.dalvabex.mywuxi.activity.recruit.ResumeManagerActivity;

class ResumeOpenListener implements View.OnClickListener {
    final ResumeListAdapter outer;
    private final int position;

    ResumeOpenListener(ResumeListAdapter resumeListAdapter, int position) {
        outer = resumeListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.context, ResumeManagerActivity.class);
        // Indexes the adapter's list directly, so the captured position must still be in range
        // when the click happens.
        intent.putExtra("resumeModel", outer.items.get(position));
        outer.context.startActivity(intent);
    }
}
