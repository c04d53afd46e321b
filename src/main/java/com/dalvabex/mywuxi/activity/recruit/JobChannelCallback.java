/*
 * Receives the job channel list reply for RecruitActivity. The raw body is first cached through
 * PrefUtils under the job_channel_data key. Then, on return code 1, the rows are parsed into
 * JobTypeModel items, stored in the activity's cc_list and pushed to cladapter, which is told to
 * redraw. Failure and cancel show fixed tips, and onSuccess without data does nothing.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.channel.JobTypeModel;

import java.util.ArrayList;

class JobChannelCallback implements ApiClient.ResponseListener {
    final RecruitActivity activity;

    JobChannelCallback(RecruitActivity recruitActivity) {
        this.activity = recruitActivity;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        // cache the raw response before parsing it
        PrefUtils.putChannelString(this.activity.mContext, "job_channel_data", string);
        // Caching comes before this check, so a null body is still passed to putChannelString
        // while nothing is parsed or shown.
        if (string != null) {
            HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
            if (model.getRetCode() == 1) {
                String rows = model.getRows();
                this.activity.cc_list = (ArrayList<JobTypeModel>) JSON.parseArray(rows, JobTypeModel.class);
                this.activity.cladapter.setItems(this.activity.cc_list);
                this.activity.cladapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(int what) {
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
