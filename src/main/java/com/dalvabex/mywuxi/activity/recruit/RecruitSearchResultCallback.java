/*
 * Handles search replies for RecruitSearchResultActivity. Requests 511 and 516 are treated the
 * same way: return code 1 passes the rows to updateView, and any other code shows the server's
 * retMsg and calls notifyDataSetChanged on selectWorkAdapter so the list redraws with its current
 * items. Every callback, with or without data, then calls onRefreshComplete on the pull-to-refresh
 * list and cancelProgressDialog, so the list can be pulled again.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class RecruitSearchResultCallback implements ApiClient.ResponseListener {
    final RecruitSearchResultActivity activity;

    RecruitSearchResultCallback(RecruitSearchResultActivity recruitSearchResultActivity) {
        this.activity = recruitSearchResultActivity;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
        int retCode = model.getRetCode();
        switch (what) {
            case 511:
                if (retCode == 1) {
                    this.activity.updateView(model.getRows());
                    break;
                } else if (retCode == 9) {
                    this.activity.showTip(model.getRetMsg());
                    this.activity.selectWorkAdapter.notifyDataSetChanged();
                    break;
                } else {
                    this.activity.showTip(model.getRetMsg());
                    this.activity.selectWorkAdapter.notifyDataSetChanged();
                    break;
                }
            case 516:
                if (retCode == 1) {
                    this.activity.updateView(model.getRows());
                    break;
                } else if (retCode == 9) {
                    this.activity.showTip(model.getRetMsg());
                    this.activity.selectWorkAdapter.notifyDataSetChanged();
                    break;
                } else {
                    this.activity.showTip(model.getRetMsg());
                    this.activity.selectWorkAdapter.notifyDataSetChanged();
                    break;
                }
            default:
                break;
        }
        // Called after the switch so that even an unknown request code stops the refresh; without
        // it the list would stay in its refreshing state.
        this.activity.pullToRefreshListView.onRefreshComplete();
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int what) {
        // A callback without a body is reported with a fixed error tip and then cleans up the same
        // way as the data path.
        this.activity.showTip("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u5f02\u5e38\uff01");
        this.activity.pullToRefreshListView.onRefreshComplete();
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onFailure(int what) {
        this.activity.showTip("\u672a\u68c0\u67e5\u5230\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
        this.activity.pullToRefreshListView.onRefreshComplete();
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onCancel(int what) {
        this.activity.showTip("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff01");
        this.activity.pullToRefreshListView.onRefreshComplete();
        this.activity.cancelProgressDialog();
    }
}
