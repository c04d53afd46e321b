/*
 * Turns pull gestures on CitySceneActivity's list into getSceneryList requests. Pull-down resets
 * paging and reloads both the list (return code 503) and the banner (504). Pull-up only loads the
 * next list page. CitySceneResponseListener dispatches on these two return codes.
 */
package com.dalvabex.mywuxi.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CitySceneRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CitySceneActivity activity;

    CitySceneRefreshListener(CitySceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isDownUpdate = true;
        // The banner list is emptied before the reload; the 504 response refills it.
        activity.banner_list.clear();
        activity.currPage = 1;
        activity.remoteLogic.getSceneryList(
                activity.currPage, activity.pageSize, 142,
                activity.currentType, 503, activity.userId);
        // The banner request always uses page 1, size 10 and type -1, whatever the current list
        // paging.
        activity.remoteLogic.getSceneryList(1, 10, 141, -1, 504, activity.userId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isDownUpdate = false;
        // currPage is advanced before the request is sent, whatever its outcome; currPage 2
        // requests page 3.
        activity.currPage++;
        activity.remoteLogic.getSceneryList(
                activity.currPage, activity.pageSize, 142,
                activity.currentType, 503, activity.userId);
    }
}
