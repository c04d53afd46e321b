package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.NewsEduModel;

/**
 * Handles the education news list (501) and banner (5011) requests that share one progress dialog.
 */
class NewsEducationCallback implements ApiClient.ResponseListener {
    final NewsEducation newsEducation;

    NewsEducationCallback(NewsEducation paramNewsEducation) {
        this.newsEducation = paramNewsEducation;
    }

    @Override
    public void onCancel(int paramInt) {
        this.newsEducation.showTip("网络不给力！");
        this.newsEducation.cancelProgressDialog();
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int paramInt) {
        this.newsEducation.showTip("未检查到网络，请检查网络！");
        this.newsEducation.cancelProgressDialog();
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int paramInt) {
        this.newsEducation.cancelProgressDialog();
        this.newsEducation.showTip("服务器或网络异常！");
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccessWithData(int paramInt, String paramString) {
        // The body is parsed before the code is checked, so even unmatched codes need valid JSON.
        HttpResponeModel localHttpResponeModel = JSON.parseObject(paramString, HttpResponeModel.class);
        int i = localHttpResponeModel.getRetCode();
        switch (paramInt) {
            // The counter goes up on any answer, good or not, so a failed request still counts.
            case 501:
                this.newsEducation.index = (1 + this.newsEducation.index);
                if (i == 1) {
                    this.newsEducation.updateView(localHttpResponeModel.getRows());
                } else if (i == 9) {
                    this.newsEducation.showTip(localHttpResponeModel.getRetMsg());
                } else {
                    this.newsEducation.showTip(localHttpResponeModel.getRetMsg());
                }
                break;
            case 5011:
                this.newsEducation.index = (1 + this.newsEducation.index);
                if (i == 1) {
                    // The banner list replaces the previous one and the pager is rebuilt from it.
                    this.newsEducation.ad_picList = JSON.parseArray(localHttpResponeModel.getRows(), NewsEduModel.class);
                    this.newsEducation.initViewPage();
                } else if (i == 9) {
                    this.newsEducation.showTip(localHttpResponeModel.getRetMsg());
                } else {
                    this.newsEducation.showTip(localHttpResponeModel.getRetMsg());
                }
                break;
            default:
                break;
        }
        // The dialog closes once both the list and the banner requests have answered
        if (this.newsEducation.index > 1)
            this.newsEducation.cancelProgressDialog();
        // The pull-to-refresh indicator stops on every answer, even when the dialog stays open.
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }
}
