package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 预约成功后转到预约成功页
 */
class AppointmentCallback extends FoodCallback {
	AppointmentCallback(Appointment activity) {
		super(activity);
	}

	@Override
	void onSuccess(HttpResponeModel model) {
		activity.newIntentWithFinish(activity, AppointmentSuccess.class);
	}
}
