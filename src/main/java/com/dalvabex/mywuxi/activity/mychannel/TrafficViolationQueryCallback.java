/*
 * Loads the user's saved cars into the violation list. Code 1 with rows parses them into car
 * models, stores them on the screen and hands them to the adapter. Code 1 without rows, or any
 * other code, shows a tip instead. All four methods close the progress dialog.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.channel.TrafficViolationCarModel;

class TrafficViolationQueryCallback implements ApiClient.ResponseListener {
    final TrafficViolation violation;

    TrafficViolationQueryCallback(TrafficViolation violation) {
        this.violation = violation;
    }

    @Override
    public void onSuccessWithData(int tag, String data) {
        HttpResponeModel model = JSON.parseObject(data,
                HttpResponeModel.class);
        if (1 == model.getRetCode()) {
            // A null rows field is treated as no saved cars rather than an error, and the current
            // list is left as it is.
            if (null != model.getRows()) {
                violation.cars = JSON.parseArray(model.getRows(),
                        TrafficViolationCarModel.class);
                violation.adapter.setCars(violation.cars); // 添加/刷新 Adapter
                // The adapter is attached again on every successful query, so the list is bound to
                // the newly parsed cars.
                violation.list.setAdapter(violation.adapter);
            }else{
            	violation.showTip("未查询到相关记录");
            }
        } else {
            violation.showTip(model.getRetMsg());
        }
        violation.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int tag) {
        violation.showTip("服务器或网络异常！");
        violation.cancelProgressDialog();
    }

    @Override
    public void onFailure(int tag) {
        violation.showTip("未检查到网络，请检查网络！");
        violation.cancelProgressDialog();
    }

    @Override
    public void onCancel(int tag) {
        violation.showTip("网络不给力！");
        violation.cancelProgressDialog();
    }
}
