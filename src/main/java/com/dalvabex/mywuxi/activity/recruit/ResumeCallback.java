/*
 * Receives the resume list for ResumeActivity. On return code 1 the rows are parsed into
 * ResumeDetailModel items, stored in resumeDm and shown through updateUIView; otherwise the
 * server's retMsg appears. Every callback calls cancelProgressDialog, and the callbacks without
 * data show fixed tips.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;

import java.util.ArrayList;

class ResumeCallback implements ApiClient.ResponseListener {
    final ResumeActivity activity;

    ResumeCallback(ResumeActivity resumeActivity) {
        this.activity = resumeActivity;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        // A null body skips parsing and any tip, but the dialog below is still closed.
        if (string != null) {
            HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
            if (model.getRetCode() == 1) {
                String rows = model.getRows();
                this.activity.resumeDm = (ArrayList<ResumeDetailModel>) JSON.parseArray(rows, ResumeDetailModel.class);
                this.activity.updateUIView();
            } else {
                this.activity.showTip(model.getRetMsg());
            }
        }
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int what) {
        // Logs the request code at verbose level under the ResumeActivity tag before showing the
        // fixed failure tip.
        Log.v("ResumeActivity", "  what ==>" + what);
        this.activity.showTip("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onFailure(int what) {
        this.activity.showTip("\u672a\u68c0\u67e5\u5230\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onCancel(int what) {
        this.activity.showTip("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff01");
        this.activity.cancelProgressDialog();
    }
}
