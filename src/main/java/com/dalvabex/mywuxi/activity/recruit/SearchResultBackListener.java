/*
 * Click listener that calls finish on the RecruitSearchResultActivity it holds, closing the search
 * result screen whenever its view is clicked.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
    final RecruitSearchResultActivity activity;

    SearchResultBackListener(RecruitSearchResultActivity recruitSearchResultActivity) {
        this.activity = recruitSearchResultActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
