/*
 * Handles replies for the NewsHonest screen, which waits on two requests: the news list (501) and
 * the banner pictures (5011). Each reply is parsed into a response model. A retCode of 1 updates
 * the list or rebuilds the banner pager from NewsHonestModel items, and any other retCode shows
 * the server's message. The answered counter keeps the progress dialog open until both replies
 * have come in. Cancel, failure and a success without a body close the dialog right away with a
 * tip, and every path ends the refresh animation.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.NewsHonestModel;

class NewsHonestCallback implements ApiClient.ResponseListener {
    final NewsHonest newsHonest;

    NewsHonestCallback(NewsHonest newsHonest) {
        this.newsHonest = newsHonest;
    }

    @Override
    public void onCancel(int requestCode) {
        this.newsHonest.showTip("网络不给力！");
        this.newsHonest.cancelProgressDialog();
        this.newsHonest.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int requestCode) {
        this.newsHonest.showTip("未检查到网络，请检查网络！");
        this.newsHonest.cancelProgressDialog();
        this.newsHonest.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int requestCode) {
        this.newsHonest.showTip("服务器或网络异常！");
        this.newsHonest.cancelProgressDialog();
        this.newsHonest.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccessWithData(int requestCode, String data) {
        // Parsed before the request code is checked, so the body has to be valid JSON for any
        // code.
        HttpResponeModel response = JSON.parseObject(data, HttpResponeModel.class);
        int retCode = response.getRetCode();
        switch (requestCode) {
            case 501:
                // Incremented whatever the retCode, so a failed list reply still counts as
                // answered.
                this.newsHonest.answered = (1 + this.newsHonest.answered);
                if (retCode == 1) {
                    this.newsHonest.updateView(response.getRows());
                } else if (retCode == 9) {
                    this.newsHonest.showTip(response.getRetMsg());
                } else {
                    this.newsHonest.showTip(response.getRetMsg());
                }
                break;
            case 5011:
                // If answered starts at 0, the first reply leaves it at 1 with the dialog open,
                // and this second one brings it to 2.
                this.newsHonest.answered = (1 + this.newsHonest.answered);
                if (retCode == 1) {
                    // Replaces the banner list wholesale before the pager is rebuilt from it.
                    this.newsHonest.ad_picList = JSON.parseArray(response.getRows(), NewsHonestModel.class);
                    this.newsHonest.initViewPage();
                } else if (retCode == 9) {
                    this.newsHonest.showTip(response.getRetMsg());
                } else {
                    this.newsHonest.showTip(response.getRetMsg());
                }
                break;
            default:
                break;
        }
        // The dialog closes once both the list and the banner requests have answered
        if (this.newsHonest.answered > 1)
            this.newsHonest.cancelProgressDialog();
        // Runs for every reply, even when the dialog is still waiting on the other request.
        this.newsHonest.pullToRefreshListView.onRefreshComplete();
    }
}
