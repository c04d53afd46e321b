/*
 * Handles server replies for ResumeQWJobActivity2, routed by request code. Request 712 saves the
 * intended jobs: return code 1 shows a fixed tip and finishes the activity, and any other code
 * shows the server's retMsg. Request 810 loads the job tree into jobModels, ticks every child
 * whose code id appears in the resume's comma-separated job intention, and sets a new QWJobAdapter
 * on the list. Every callback path ends with cancelProgressDialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.resume.adapter.QWJobAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.QWJobChildModel;
import com.dalvabex.mywuxi.model.QWJobModel;

class QWJobCallback implements ApiClient.ResponseListener {
    final ResumeQWJobActivity2 activity;

    QWJobCallback(ResumeQWJobActivity2 resumeQWJobActivity2) {
        this.activity = resumeQWJobActivity2;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
        int retCode = model.getRetCode();
        switch (what) {
            case 712:
                // On success the break skips the retMsg tip below; any other return code falls
                // through to it.
                if (1 == retCode) {
                    this.activity.showTip("\u610f\u5411\u804c\u4f4d\u4fee\u6539\u6210\u529f");
                    this.activity.finish();
                    break;
                }
                this.activity.showTip(model.getRetMsg());
                break;
            case 810:
                if (1 == retCode) {
                    this.activity.jobModels = JSON.parseArray(model.getRows(), QWJobModel.class);
                    String jobIntention;
                    String[] array;
                    if (this.activity.resumeDetailModel != null) {
                        jobIntention = this.activity.resumeDetailModel.getJobIntention();
                        if (!TextUtils.isEmpty(jobIntention)) {
                            // mark the jobs the resume already names as intended
                            array = jobIntention.split(",");
                            for (int i = 0; i < array.length; i++) {
                                for (QWJobModel m : this.activity.jobModels) {
                                    for (QWJobChildModel cm : m.getChildren()) {
                                        // Ids are compared as strings, so an intention of "12,30"
                                        // ticks the children whose code id gives "12" or "30"
                                        // through String.valueOf, while an entry with a space,
                                        // such as " 30", matches nothing.
                                        if (array[i].equals(String.valueOf(cm.getCode_Id()))) {
                                            cm.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    this.activity.list.setAdapter(new QWJobAdapter(this.activity.mContext, this.activity.jobModels));
                }
                break;
            default:
                break;
        }
        // Runs after the switch for every request code, unknown ones included, so the dialog
        // closes whatever the reply held.
        this.activity.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int what) {
        // A callback without a body is treated as an error and shown with a fixed tip.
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
