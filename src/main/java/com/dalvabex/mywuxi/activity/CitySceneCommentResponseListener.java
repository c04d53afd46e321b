/*
 * Loads comments for CitySceneEvaluationList. On retCode 1 it replaces the comments field and
 * calls updateList. The progress dialog is cancelled on every outcome.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.CitySceneCommentModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class CitySceneCommentResponseListener implements ApiClient.ResponseListener {
    final CitySceneEvaluationList activity;

    CitySceneCommentResponseListener(CitySceneEvaluationList activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {
        // Parses straight into the model with no intermediate JSON object. returnCode is not
        // checked.
        HttpResponeModel hrm = JSON.parseObject(result, HttpResponeModel.class);
        if (hrm.getRetCode() == 1) {
            activity.comments = JSON.parseArray(hrm.getRows(),CitySceneCommentModel.class);
            activity.updateList();
        }
        // Runs on both branches so the dialog never stays up.
        activity.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int returnCode) {
        activity.showTip("服务器或网络异常！");
        activity.cancelProgressDialog();

    }

    @Override
    public void onFailure(int returnCode) {
        activity.showTip("未检查到网络，请检查网络！");
        activity.cancelProgressDialog();
    }

    @Override
    public void onCancel(int returnCode) {
        activity.showTip("网络不给力！");
        activity.cancelProgressDialog();
    }
}
