/*
 * Routes the login screen's server replies by request code. The user-details reply (498) is stored
 * in preferences before the screen moves on. The channel and job reference lists (509, 512, 513
 * and 514) are cached as raw JSON strings under their own keys. For 498, a success without a body
 * also moves on.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * Response listener for the login screen's requests, keyed by request code; cancel and failure are
 * ignored here except for 498, the user's details after login, whose tip closes the dialog.
 */
class LoginCallback implements ApiClient.ResponseListener {
    final Login login;

    LoginCallback(Login activity) {
        this.login = activity;
    }

    @Override
    public void onCancel(int requestCode) {
        if (requestCode == 498) {
            this.login.showTip("网络不给力！");
            this.login.cancelProgressDialog();
        }
    }

    @Override
    public void onFailure(int requestCode) {
        if (requestCode == 498) {
            this.login.showTip("未检查到网络，请检查网络！");
            this.login.cancelProgressDialog();
        }
    }

    @Override
    public void onSuccess(int requestCode) {
        switch (requestCode) {
            default:
                return;
            case 498:
        }
        // Reached only for 498, because every other code returns from the default branch.
        this.login.doSkip();
    }

    @Override
    public void onSuccessWithData(int requestCode, String response) {
        switch (requestCode) {
            default:
                return;
            case 498:
                // Only the rows part of the parsed reply is kept under "smrz"; the rest of the
                // response is dropped.
                PrefUtils.putString2(this.login.mContext, "smrz", JSON.parseObject(response, HttpResponeModel.class).getRows());
                this.login.doSkip();
                return;
            case 509:
                PrefUtils.putChannelString(this.login.mContext, "channel_data", response);
                return;
            case 512:
                PrefUtils.putChannelString(this.login.mContext, "job_fl", response);
                return;
            case 513:
                PrefUtils.putChannelString(this.login.mContext, "job_xz", response);
                return;
            // Falls through to the store below, so 514 is cached under "job_qy".
            case 514:
        }
        // Reached only for 514, since every other listed case returns first and an unlisted code
        // returns from default.
        PrefUtils.putChannelString(this.login.mContext, "job_qy", response);
    }
}
