package com.dalvabex.mywuxi.activity;

import android.view.View;

/**
 * Opens the detail screen for the banner item at currentPosition.
 */
class NewsHonestItemClickListener implements View.OnClickListener {
    final NewsHonest newsHonest;

    NewsHonestItemClickListener(NewsHonest newsHonest) {
        this.newsHonest = newsHonest;
    }

    public void onClick(View v) {
        // currentPosition must be a valid index into ad_picList.
        this.newsHonest.setBundleSerializableValue("news", this.newsHonest.ad_picList.get(this.newsHonest.currentPosition));
        this.newsHonest.newIntentWithoutFinish(this.newsHonest.mContext, NewsHonestDetail.class);
    }
}
