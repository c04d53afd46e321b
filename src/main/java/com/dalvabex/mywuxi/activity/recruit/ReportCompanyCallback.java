/*
 * Handles the reply to a company report sent from ReportCompany. Return code 1 finishes the
 * activity, and the server's retMsg is shown for every reply that carries data. The no-data,
 * failure and cancel callbacks each show a fixed tip instead.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class ReportCompanyCallback implements ApiClient.ResponseListener {
    final ReportCompany activity;

    ReportCompanyCallback(ReportCompany reportCompany) {
        this.activity = reportCompany;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
        if (model.getRetCode() == 1) {
            this.activity.finish();
        }
        // Runs after finish on success too, so the server's message still appears while the screen
        // closes.
        this.activity.showTip(model.getRetMsg());
    }

    @Override
    public void onSuccess(int what) {
        this.activity.showTip("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u5f02\u5e38\uff01");
    }

    @Override
    public void onFailure(int what) {
        this.activity.showTip("\u672a\u68c0\u67e5\u5230\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
    }

    @Override
    public void onCancel(int what) {
        this.activity.showTip("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff01");
    }
}
