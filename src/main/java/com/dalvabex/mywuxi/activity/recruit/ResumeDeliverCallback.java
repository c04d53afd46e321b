/*
 * Handles two ResumeActivity requests: 522 delivers a resume and 812 sets the default resume. With
 * data, both show the server's retMsg, and 812 also reloads the creator's resumes through
 * listRemoteLogic. Without data, 522 shows a fixed tip and finishes the activity, while 812 only
 * shows a tip. Failure and cancel show fixed tips, and no callback here closes a progress dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class ResumeDeliverCallback implements ApiClient.ResponseListener {
    final ResumeActivity activity;

    ResumeDeliverCallback(ResumeActivity resumeActivity) {
        this.activity = resumeActivity;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        if (522 == what) {
            // The body is parsed into a generic JSON object and turned back into a string before
            // it is mapped to HttpResponeModel, whose retMsg is then shown.
            String body = JSON.parseObject(string).toString();
            this.activity.showTip(JSON.parseObject(body, HttpResponeModel.class).getRetMsg());
        } else if (812 == what) {
            HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
            this.activity.showTip(model.getRetMsg());
            // reload the list so the new default resume shows
            this.activity.listRemoteLogic.loadResumesByCreator(this.activity.userId);
        }
    }

    @Override
    public void onSuccess(int what) {
        if (522 == what) {
            this.activity.showTip("\u6295\u9012\u5931\u8d25");
            this.activity.finish();
        } else if (812 == what) {
            this.activity.showTip("\u8bbe\u7f6e\u9ed8\u8ba4\u7b80\u5386\u5931\u8d25");
        }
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
