/*
 * Handles Welcome's startup requests by return code. Codes 509, 512, 513 and 514 cache the raw
 * response string in preferences under their own keys. Code 525 is the version check, which either
 * shows the update prompt or moves on through skipLogin after 1500 ms. On the error callbacks, a
 * failed 509 stores Welcome.default_result under "channel_data" and shows a message. Every error
 * callback then calls skipLogin(1000), so several failed requests each call it.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.MyApplication;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.VersionUpdateModel;

import java.util.ArrayList;

class WelcomeVersionListener implements ApiClient.ResponseListener {
    final Welcome activity;

    WelcomeVersionListener(Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {
        switch (returnCode) {
            case 509:
                PrefUtils.putChannelString(activity.mContext, "channel_data",result);
                break;
            case 512:
                PrefUtils.putChannelString(activity.mContext, "job_fl",result);
                break;
            case 513:
                PrefUtils.putChannelString(activity.mContext, "job_xz",result);
                break;
            case 514:
                PrefUtils.putChannelString(activity.mContext, "job_qy",result);
                break;
            case 525:
                // The version response is parsed directly, without the intermediate JSON object
                // step.
                HttpResponeModel hrm = JSON.parseObject(result, HttpResponeModel.class);
                if (hrm.getRetCode() == 1) {
                    String rows = hrm.getRows();
                    if (rows != null) {
                        ArrayList<VersionUpdateModel> list = (ArrayList<VersionUpdateModel>) JSON.parseArray(rows, VersionUpdateModel.class);
                        // With null rows or an empty list, versionCode, versionName and
                        // apkDownloadUrl keep their previous values.
                        if (list != null && list.size() > 0) {
                            activity.versionCode = list.get(0).getVersionCode();
                            activity.versionName = list.get(0).getVersionName();
                            // The download address is a fixed base plus the first entry's path.
                            activity.apkDownloadUrl = "https://www.updates.example/mycity/"
                                    + list.get(0).getPath();
                        }
                    }
                    // An update is offered only when the server code is strictly higher than the
                    // installed one: 12 against 11 prompts, 11 against 11 skips. It also needs a
                    // download URL.
                    if (activity.versionCode > MyApplication.versionCode
                            && activity.apkDownloadUrl != null) {
                        activity.showVersionUpdate();
                    } else {
                        activity.skipLogin(1500);
                        activity.showTip("当前版本已是最新版本 V" + activity.versionName);
                    }
                } else {
                    // A retCode other than 1 moves on without a message.
                    activity.skipLogin(1500);
                }
                break;
        }
    }
    @Override
    public void onSuccess(int returnCode) {
        switch (returnCode) {
            case 509:
                // Writing the default means "channel_data" is filled even when the request fails.
                PrefUtils.putChannelString(activity.mContext, "channel_data",Welcome.default_result);
                activity.showTip("服务器或网络异常！");
                break;
        }
        // Runs for every return code, not only 509.
        activity.skipLogin(1000);
    }

    @Override
    public void onFailure(int returnCode) {
        switch (returnCode) {
            case 509:
                PrefUtils.putChannelString(activity.mContext, "channel_data",Welcome.default_result);
                activity.showTip("未检查到网络，请检查网络！");
                break;
        }
        activity.skipLogin(1000);
    }

    @Override
    public void onCancel(int returnCode) {
        switch (returnCode) {
            case 509:
                PrefUtils.putChannelString(activity.mContext, "channel_data",Welcome.default_result);
                activity.showTip("网络不给力！");
                break;
        }
        activity.skipLogin(1000);
    }
}
