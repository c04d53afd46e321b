/*
 * Stores the channel response in preferences under "channel_data", then rebuilds CityChannel's
 * data. Failures only show a message.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;

class CityChannelDataListener implements ApiClient.ResponseListener {
    final CityChannel activity;

    CityChannelDataListener(CityChannel activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {
        // The raw result is stored before initData is called.
        PrefUtils.putChannelString(activity.mContext, "channel_data", result);
        activity.initData();
    }

    @Override
    public void onSuccess(int returnCode) {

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
