/*
 * Reuses SubmitCallback's success handling unchanged for HotelSMRZ submissions.
 */
package com.dalvabex.mywuxi.food.activity;

/**
 * HotelSMRZ 的提交结果
 */
class HotelSMRZCallback extends SubmitCallback {
	HotelSMRZCallback(HotelSMRZ activity) {
		super(activity);
	}
}
