/*
 * Turns pull gestures on the BListActivity list into paged getInfoList requests for the current
 * type. isDownUpdate records which direction started the request.
 */
package com.dalvabex.mywuxi.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BListActivity activity;

    BListRefreshListener(BListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isDownUpdate = true;
        // A pull-down always asks for page 1.
        activity.remoteLogic.getInfoList(activity.currentType, 1, activity.pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isDownUpdate = false;
        // Asks for the page after pageNum; pageNum 2 requests page 3. pageNum itself is not
        // changed here.
        activity.remoteLogic.getInfoList(activity.currentType, activity.pageNum + 1, activity.pageSize);
    }
}
