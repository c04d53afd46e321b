/*
 * Handles replies for ResumeBrightActivity, routed by request code only when the return code is 1.
 * Request 809 loads the highlight options, ticks those whose id is in the resume's highlight list,
 * writes the stored highlight values into add_light_tv and binds the list to the grid. Request 811
 * shows retMsg and starts MyResumeActivity or ResumeActivity with FLAG_ACTIVITY_CLEAR_TOP, chosen
 * by isFromResume. Request 815 shows a fixed tip and finishes. Any other return code shows retMsg.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.MyHeightLightModel;

import java.util.List;

class ResumeBrightCallback implements ApiClient.ResponseListener {
    final ResumeBrightActivity activity;

    ResumeBrightCallback(ResumeBrightActivity resumeBrightActivity) {
        this.activity = resumeBrightActivity;
    }

    @Override
    public void onSuccessWithData(int what, String string) {
        HttpResponeModel model = JSON.parseObject(string, HttpResponeModel.class);
        if (1 == model.getRetCode()) {
            if (what == 809) {
                List<MyHeightLightModel> list = JSON.parseArray(model.getRows(), MyHeightLightModel.class);
                if (this.activity.resumeDetailModel != null) {
                    // mark the highlights the resume already has
                    String highLight = this.activity.resumeDetailModel.getHighLight();
                    // A missing highlight list becomes an empty array, so the marking loop runs
                    // zero times instead of splitting null.
                    String[] highLights = highLight == null ? new String[0] : highLight.split(",");
                    for (int i = 0; i < highLights.length; i++) {
                        for (MyHeightLightModel lightModel : list) {
                            // Ids are matched by exact string equality, so "3,7" ticks the options
                            // whose highlight id is "3" or "7".
                            if (highLights[i].equals(lightModel.getHighlight_Id())) {
                                lightModel.setSelected(true);
                            }
                        }
                    }
                    String highlightvalue = this.activity.resumeDetailModel.getHighlightvalue();
                    if (highlightvalue != null) {
                        String[] values = highlightvalue.split(",");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < values.length; i++) {
                            // For values "a,b" the loop builds "a b ", with a trailing space after
                            // the last value.
                            buffer.append(values[i] + " ");
                        }
                        this.activity.add_light_tv.setText(buffer.toString());
                    }
                }
                // The adapter is set again after setItems, so the grid picks up the new list even
                // on the first load.
                this.activity.highlightAdapter.setItems(list);
                this.activity.resume_brlight_gridview.setAdapter(this.activity.highlightAdapter);
            } else if (what == 811) {
                this.activity.showTip(model.getRetMsg());
                if (!this.activity.isFromResume) {
                    Intent intent = new Intent(this.activity.mContext, MyResumeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target to the
                    // front if one is in the task, closing the activities above it, this one
                    // included.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(this.activity.mContext, ResumeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                }
            } else if (what == 815) {
                this.activity.showTip("\u4fee\u6539\u6210\u529f");
                this.activity.finish();
            }
        } else {
            this.activity.showTip(model.getRetMsg());
        }
        // Called on every data path, including a success code with an unknown request code, which
        // otherwise changes nothing.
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
