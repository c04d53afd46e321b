/*
 * Maps pull gestures on the list to requests. Pulling down resets to page 1 and reloads everything
 * through getDatas. Pulling up fetches only the next page of the list.
 */
package com.dalvabex.mywuxi.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsHonestRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NewsHonest newsHonest;

    NewsHonestRefreshListener(NewsHonest newsHonest) {
        this.newsHonest = newsHonest;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.newsHonest.isDownUpdate = true;
        this.newsHonest.pageNum = 1;
        this.newsHonest.getDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.newsHonest.isDownUpdate = false;
        this.newsHonest.pageNum = (1 + this.newsHonest.pageNum);
        // pageNum is raised first, so from page 1 this request asks for page 2.
        this.newsHonest.listLogicImpl.getHonestNewsList(this.newsHonest.pageNum, this.newsHonest.pageSize);
    }
}
