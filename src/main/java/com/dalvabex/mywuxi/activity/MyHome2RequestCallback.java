package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;

/**
 * Handles the home screen's request results: each outcome closes the progress dialog.
 */
class MyHome2RequestCallback implements ApiClient.ResponseListener {
    final MyHome2 myHome;

    MyHome2RequestCallback(MyHome2 paramMyHome2) {
        this.myHome = paramMyHome2;
    }

    @Override
    public void onCancel(int paramInt) {
        this.myHome.showTip("网络不给力！");
        this.myHome.cancelProgressDialog();
    }

    @Override
    public void onFailure(int paramInt) {
        this.myHome.showTip("未检查到网络，请检查网络！");
        this.myHome.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int paramInt) {
        this.myHome.cancelProgressDialog();
    }

    /**
     * The response is stored as "channel_data" before initData runs, so the reload can see it.
     */
    @Override
    public void onSuccessWithData(int paramInt, String paramString) {
        this.myHome.cancelProgressDialog();
        PrefUtils.putChannelString(this.myHome.mContext, "channel_data", paramString);
        this.myHome.initData();
    }
}
