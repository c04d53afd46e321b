/*
 * Opens ResumeManagerActivity for one resume row, passing that row's model as the "resumeModel"
 * extra.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Intent;
import android.view.View;

import com.dalvabex.mywuxi.activity.recruit.ResumeManagerActivity;

class ResumeItemClickListener implements View.OnClickListener {
    final ResumeDetailAdapter adapter;
    private final int position;

    ResumeItemClickListener(ResumeDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,  ResumeManagerActivity.class);
        // The list is read at click time, so the position refers to whatever list the adapter
        // holds at that moment.
        intent.putExtra("resumeModel", adapter.resumes.get(position));
        adapter.context.startActivity(intent);

    }
}
