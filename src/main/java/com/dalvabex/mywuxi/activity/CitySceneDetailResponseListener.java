/*
 * Response listener for CitySceneDetail. Success with data does nothing; the other callbacks show
 * a message.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.callback.ApiClient;

class CitySceneDetailResponseListener implements ApiClient.ResponseListener {
    final CitySceneDetail activity;

    CitySceneDetailResponseListener(CitySceneDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {

    }

    @Override
    public void onSuccess(int returnCode) {
        activity.showTip("服务器或网络异常");
    }

    @Override
    public void onFailure(int returnCode) {
        activity.showTip("未检查到网络，请检查网络！");
    }

    @Override
    public void onCancel(int returnCode) {
        activity.showTip("网络不给力！");
    }
}
