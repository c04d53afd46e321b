/*
 * Handles the server reply to adding a car. With a return code of 1, it builds a car model from
 * the six form values stored at construction. It puts that model in the activity's bundle under
 * "carData" and opens the violation detail screen through newIntentWithFinish. Any other code
 * shows the server's message. The other three listener methods only show fixed network tips.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.channel.TrafficViolationCarModel;

class AddCarCallback implements ApiClient.ResponseListener {
    final TrafficViolationAddCar activity;
    /**
     * The six strings are taken from the form when the request is made, because the success reply
     * is read only for its code and message and carries no car fields here.
     */
    private final String plateNumber;
    private final String frameNumber;
    private final String engineNumber;
    private final String vehicleTypeId;
    private final String ownerName;
    private final String ownerMobile;

    AddCarCallback(TrafficViolationAddCar activity, String plateNumber,
            String frameNumber, String engineNumber, String vehicleTypeId,
            String ownerName, String ownerMobile) {
        this.activity = activity;
        this.plateNumber = plateNumber;
        this.frameNumber = frameNumber;
        this.engineNumber = engineNumber;
        this.vehicleTypeId = vehicleTypeId;
        this.ownerName = ownerName;
        this.ownerMobile = ownerMobile;
    }

    @Override
    public void onSuccessWithData(int tag, String data) {
        HttpResponeModel model = JSON.parseObject(data,
                HttpResponeModel.class);
        // Only code 1 counts as success, and the model then gets its values only from the stored
        // form fields, never from the reply body.
        if (1 == model.getRetCode()) {
            TrafficViolationCarModel carData = new TrafficViolationCarModel();
            carData.setPlate_number(plateNumber);
            carData.setFrame_number(frameNumber);
            carData.setEngine_number(engineNumber);
            carData.setVehicle_type_id(vehicleTypeId);
            carData.setOwner_name(ownerName);
            carData.setOwner_mobile(ownerMobile);
            activity.setBundleSerializableValue("carData", carData);
            activity.newIntentWithFinish(activity.mContext, TrafficViolationDetail.class);
        } else {
            activity.showTip(model.getRetMsg());
        }
    }

    @Override
    public void onSuccess(int tag) {
        activity.showTip("服务器或网络异常！");
    }

    @Override
    public void onFailure(int tag) {
        activity.showTip("未检查到网络，请检查网络！");
    }

    @Override
    public void onCancel(int tag) {
        activity.showTip("网络不给力！");
    }
}
