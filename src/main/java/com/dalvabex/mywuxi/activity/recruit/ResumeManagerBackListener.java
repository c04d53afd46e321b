/*
 * Click listener that calls finish on the ResumeManagerActivity it holds, closing that screen
 * whenever the view it is set on is clicked.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;

class ResumeManagerBackListener implements View.OnClickListener {
    final ResumeManagerActivity activity;

    ResumeManagerBackListener(ResumeManagerActivity resumeManagerActivity) {
        this.activity = resumeManagerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
