package com.dalvabex.mywuxi.activity;

import android.view.View;

/**
 * Opens the detail screen for the banner item at currentPosition.
 */
class NewsEducationItemClickListener implements View.OnClickListener {
    final NewsEducation newsEducation;

    NewsEducationItemClickListener(NewsEducation newsEducation) {
        this.newsEducation = newsEducation;
    }

    public void onClick(View v) {
        // The item must be Serializable to go into the bundle, and currentPosition must be a valid
        // index.
        this.newsEducation.setBundleSerializableValue("news", this.newsEducation.ad_picList.get(this.newsEducation.currentPosition));
        this.newsEducation.newIntentWithoutFinish(this.newsEducation.mContext, NewsEduDetail.class);
    }
}
