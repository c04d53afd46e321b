/*
 * Turns pull gestures on the list into requests. Pulling down marks a fresh load, resets to page 1
 * and reloads everything through getDatas. Pulling up asks only for the next list page.
 */
package com.dalvabex.mywuxi.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsEducationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NewsEducation newsEducation;

    NewsEducationRefreshListener(NewsEducation newsEducation) {
        this.newsEducation = newsEducation;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.newsEducation.isDownUpdate = true;
        this.newsEducation.pageNum = 1;
        this.newsEducation.getDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.newsEducation.isDownUpdate = false;
        this.newsEducation.pageNum = (1 + this.newsEducation.pageNum);
        // pageNum is advanced before the request: from page 1 the request asks for page 2, and the
        // next pull asks for page 3.
        this.newsEducation.listLogicImpl.getEduNewsList(this.newsEducation.pageNum, this.newsEducation.pageSize);
    }
}
