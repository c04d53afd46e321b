/*
 * On success, switches to AppointmentSuccess by calling newIntentWithFinish on the activity field
 * inherited from ModelCallback.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;

/**
 * 预约成功后转到预约成功页
 */
class AppointmentCallback extends ModelCallback {
	AppointmentCallback(Appointment activity) {
		super(activity);
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		activity.newIntentWithFinish(activity, AppointmentSuccess.class);
	}
}
