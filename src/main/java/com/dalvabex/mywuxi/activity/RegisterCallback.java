/*
 * Drives the registration screen's server steps by request code. 600 checks the user name, 601
 * comes before the SMS request, 602 confirms the SMS was sent, and 499 and 603 share the final
 * result handling. Every reply is parsed into a model whose result 0 means success and whose desc
 * carries the server's message. A successful 601 chains straight into requestSmsCode and leaves
 * the progress dialog open for that next reply; the other handled paths close it. Cancel, failure
 * and a success without a body close the dialog with a tip.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;

class RegisterCallback implements ApiClient.ResponseListener {
    final RegisterActivity registerActivity;

    RegisterCallback(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    @Override
    public void onCancel(int requestCode) {
        this.registerActivity.showTip("网络不给力！");
        this.registerActivity.cancelProgressDialog();
    }

    @Override
    public void onFailure(int requestCode) {
        this.registerActivity.showTip("未检查到网络，请检查网络！");
        this.registerActivity.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int requestCode) {
        this.registerActivity.showTip("服务器或网络异常！");
        this.registerActivity.cancelProgressDialog();
    }

    @Override
    public void onSuccessWithData(int requestCode, String response) {
        // The reply is parsed, turned back into a JSON string and parsed again into the model; a
        // body that is not valid JSON fails here for any request code.
        String json = JSON.parseObject(response).toString();
        LoginHttpResponeModel model = JSON.parseObject(json, LoginHttpResponeModel.class);
        int result = model.getResult();
        String desc = model.getDesc();
        switch (requestCode) {
            default:
                // Unlisted codes return here without closing the progress dialog.
                return;
            case 600:
                if (result == 0) {
                    this.registerActivity.showTip("该用户名可用");
                } else {
                    // A taken name clears the field, so the user has to type another.
                    this.registerActivity.register_user.setText("");
                    this.registerActivity.showTip(desc);
                }
                this.registerActivity.cancelProgressDialog();
                return;
            case 601:
                if (result == 0) {
                    // No dialog close here: the dialog stays up for the SMS reply (602), which
                    // closes it.
                    this.registerActivity.remoteLogic.requestSmsCode(this.registerActivity.user_mobile);
                    return;
                }
                this.registerActivity.showTip(desc);
                this.registerActivity.cancelProgressDialog();
                return;
            case 602:
                if (result == 0) {
                    // The code went to the phone; smsTask is posted to the handler.
                    this.registerActivity.handler.post(this.registerActivity.smsTask);
                    this.registerActivity.cancelProgressDialog();
                    return;
                }
                this.registerActivity.showTip(desc);
                this.registerActivity.cancelProgressDialog();
                return;
            case 499:
            case 603:
        }
        // Reached only for 499 and 603. On success the three form fields are cleared before the
        // deliver dialog shows.
        if (result == 0) {
            this.registerActivity.register_user.setText("");
            this.registerActivity.register_et_psd.setText("");
            this.registerActivity.register_sure_et_psd.setText("");
            this.registerActivity.showDeliverDialog();
        } else {
            this.registerActivity.showTip(desc);
        }
        this.registerActivity.cancelProgressDialog();
    }
}
