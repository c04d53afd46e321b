/*
 * Handles the reply for tag 534 on the phone recharge screen. Code 1 with an offer selected starts
 * the recharge through remoteLogic, using that offer's original and present prices. Any other code
 * shows the server message. Other tags are ignored, and every method ends by cancelling the
 * progress dialog.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.PhoneFeeYHModel;

class PhoneFeeRechargeCallback implements ApiClient.ResponseListener {
    final PhoneFeeRecharge recharge;

    PhoneFeeRechargeCallback(PhoneFeeRecharge recharge) {
        this.recharge = recharge;
    }

    @Override
    public void onSuccessWithData(int tag, String data) {
        switch (tag) {
            case 534:
                HttpResponeModel model = JSON.parseObject(data,
                        HttpResponeModel.class);
                int retCode = model.getRetCode();
                String retMsg = model.getRetMsg();
                if (retCode == 1) {
                    // A selected_num of -1 means no offer is chosen, so a success reply then only
                    // closes the dialog; any other value is used as an index into datas.
                    if (recharge.selected_num != -1) {
                        PhoneFeeYHModel yhModel = recharge.datas.get(recharge.selected_num);
                        // The order subject text embeds the target number, and the screen's
                        // context is passed along with the user id.
                        recharge.remoteLogic.rechargePhoneFee(recharge.userId,
                                recharge.rechargTel,
                                "示例城手机充值-" + recharge.rechargTel,
                                "示例城手机充值", yhModel
                                        .getOrigPrice(),
                                yhModel.getPresentPrice(),
                                recharge.mContext);

                    }
                } else {
                    recharge.showTip(retMsg);
                }

                break;

            default:
                break;
        }
        recharge.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int tag) {
        recharge.showTip("服务器或网络异常！");
        recharge.cancelProgressDialog();
    }

    @Override
    public void onFailure(int tag) {
        recharge.showTip("未检查到网络，请检查网络！");
        recharge.cancelProgressDialog();
    }

    @Override
    public void onCancel(int tag) {
        recharge.showTip("网络不给力！");
        recharge.cancelProgressDialog();
    }
}
