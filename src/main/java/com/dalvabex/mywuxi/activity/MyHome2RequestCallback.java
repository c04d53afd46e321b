/*
 * Closes the home screen's loading dialog on every response outcome, and shows a tip on cancel or
 * failure. Returned data, whatever the request code, is cached as "channel_data" before the screen
 * reloads through initData.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;

class MyHome2RequestCallback implements ApiClient.ResponseListener {
    final MyHome2 myHome;

    MyHome2RequestCallback(MyHome2 myHome) {
        this.myHome = myHome;
    }

    @Override
    public void onCancel(int requestCode) {
        this.myHome.showTip("网络不给力！");
        this.myHome.cancelProgressDialog();
    }

    @Override
    public void onFailure(int requestCode) {
        this.myHome.showTip("未检查到网络，请检查网络！");
        this.myHome.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int requestCode) {
        this.myHome.cancelProgressDialog();
    }

    @Override
    public void onSuccessWithData(int requestCode, String data) {
        this.myHome.cancelProgressDialog();
        PrefUtils.putChannelString(this.myHome.mContext, "channel_data", data);
        this.myHome.initData();
    }
}
