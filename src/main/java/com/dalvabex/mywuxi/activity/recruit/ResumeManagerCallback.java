/*
 * Routes ResumeManagerActivity replies by request code when the return code is 1. Request 524
 * passes the first resume of the parsed list to initData, 711 hands the raw rows to updateEdu, and
 * 710 hands them to updateWork. Any other return code shows the server's retMsg. Every callback
 * calls cancelProgressDialog, and the ones without data also show fixed tips.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;

import java.util.List;

class ResumeManagerCallback implements ApiClient.ResponseListener {
    final ResumeManagerActivity activity;

    ResumeManagerCallback(ResumeManagerActivity resumeManagerActivity) {
        this.activity = resumeManagerActivity;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        // A null body skips all parsing but still reaches the dialog close below.
        if (string != null) {
            HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
            if (model.getRetCode() == 1) {
                if (what == 524) {
                    List<ResumeDetailModel> resumes = JSON.parseArray(model.getRows(), ResumeDetailModel.class);
                    // Only the first resume is used; a null or empty list leaves the screen as it
                    // was and shows no tip.
                    if (resumes != null && !resumes.isEmpty()) {
                        this.activity.initData(resumes.get(0));
                    }
                } else if (what == 711) {
                    this.activity.updateEdu(model.getRows());
                } else if (what == 710) {
                    this.activity.updateWork(model.getRows());
                }
            } else {
                this.activity.showTip(model.getRetMsg());
            }
        }
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int what) {
        this.activity.showTip("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u5f02\u5e38\uff01");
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
