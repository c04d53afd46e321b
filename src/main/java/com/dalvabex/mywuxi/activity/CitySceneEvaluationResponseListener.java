/*
 * Handles the result of posting a scene evaluation. On retCode 1 it confirms and closes
 * CitySceneEvalution; otherwise it shows the server message and keeps the screen open. Every
 * callback cancels the progress dialog.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class CitySceneEvaluationResponseListener implements ApiClient.ResponseListener {
    final CitySceneEvalution activity;

    CitySceneEvaluationResponseListener(CitySceneEvalution activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String value) {
        HttpResponeModel hrm = JSON.parseObject(value, HttpResponeModel.class);
        // The dialog is dismissed before the result is checked, so it closes on both outcomes.
        activity.cancelProgressDialog();
        if (hrm.getRetCode() == 1) {
            activity.showTip("评论成功");
            // Closing the screen happens only after a successful post.
            activity.finish();
        } else {
            // The screen stays open with the user's text, so the post can be sent again.
            activity.showTip(hrm.getRetMsg());
        }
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
