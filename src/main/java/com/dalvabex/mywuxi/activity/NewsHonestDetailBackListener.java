/*
 * Closes the NewsHonestDetail screen on any click of the view it is attached to, whatever its id.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class NewsHonestDetailBackListener implements View.OnClickListener {
    final NewsHonestDetail newsHonestDetail;

    NewsHonestDetailBackListener(NewsHonestDetail newsHonestDetail) {
        this.newsHonestDetail = newsHonestDetail;
    }

    public void onClick(View v) {
        this.newsHonestDetail.finish();
    }
}
