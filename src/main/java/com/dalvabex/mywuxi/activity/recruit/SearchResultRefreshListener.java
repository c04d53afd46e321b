/*
 * Drives paging of the search result list. Pulling down clears works and reloads page 1, and
 * pulling up asks getDatas for the next page.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchResultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RecruitSearchResultActivity activity;

    SearchResultRefreshListener(RecruitSearchResultActivity recruitSearchResultActivity) {
        this.activity = recruitSearchResultActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        this.activity.works.clear();
        this.activity.currPage = 1;
        this.activity.getDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        // currPage is raised before getDatas runs, so after page 2 has loaded a pull-up requests
        // page 3.
        this.activity.currPage++;
        this.activity.getDatas();
    }
}
