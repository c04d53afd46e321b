/*
 * Closes the NewsEduDetail screen on any click of the view it is attached to.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class NewsEduDetailBackListener implements View.OnClickListener {
    final NewsEduDetail newsEduDetail;

    NewsEduDetailBackListener(NewsEduDetail newsEduDetail) {
        this.newsEduDetail = newsEduDetail;
    }

    public void onClick(View v) {
        this.newsEduDetail.finish();
    }
}
