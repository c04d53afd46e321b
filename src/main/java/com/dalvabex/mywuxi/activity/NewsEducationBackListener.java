/*
 * Closes the NewsEducation screen on any click of the view it is attached to.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class NewsEducationBackListener implements View.OnClickListener {
    final NewsEducation newsEducation;

    NewsEducationBackListener(NewsEducation newsEducation) {
        this.newsEducation = newsEducation;
    }

    public void onClick(View v) {
        this.newsEducation.finish();
    }
}
