/*
 * Closes the NewsHonest screen on any click of the view it is attached to.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class NewsHonestBackListener implements View.OnClickListener {
    final NewsHonest newsHonest;

    NewsHonestBackListener(NewsHonest newsHonest) {
        this.newsHonest = newsHonest;
    }

    public void onClick(View v) {
        this.newsHonest.finish();
    }
}
