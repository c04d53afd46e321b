/*
 * Handles search replies for SearchWork and acts only on request 516. Return code 1 passes the
 * rows to updateView, and any other code shows the server's retMsg and calls notifyDataSetChanged
 * on selectWorkAdapter. Every callback then calls cancelProgressDialog and ends the
 * pull-to-refresh state, so the list can be pulled again.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class SearchWorkCallback implements ApiClient.ResponseListener {
    final SearchWork activity;

    SearchWorkCallback(SearchWork searchWork) {
        this.activity = searchWork;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
        int retCode = model.getRetCode();
        switch (what) {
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
        // This cleanup runs for every request code, and here the dialog is closed before the
        // refresh is ended.
        this.activity.cancelProgressDialog();
        this.activity.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int what) {
        // The no-data error tip shows only for request 516; other request codes are cleaned up
        // without a tip.
        if (what == 516) {
            this.activity.showTip("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u5f02\u5e38\uff01");
        }
        this.activity.cancelProgressDialog();
        this.activity.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int what) {
        this.activity.showTip("\u672a\u68c0\u67e5\u5230\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
        this.activity.cancelProgressDialog();
        this.activity.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onCancel(int what) {
        this.activity.showTip("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff01");
        this.activity.cancelProgressDialog();
        this.activity.pullToRefreshListView.onRefreshComplete();
    }
}
