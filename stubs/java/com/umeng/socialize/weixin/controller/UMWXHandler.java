// Stand-in for Umeng share SDK's UMWXHandler (WeChat platform): keeps its settings, shares nothing.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {
    final String appId;
    boolean toCircle, added;

    public UMWXHandler(Context context, String appId) {
        this.appId = appId;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    /**
     * Only sets a flag; Umeng registers the platform here.
     */
    public void addToSocialSDK() {
        added = true;
    }
}
