/*
 * Loads call records into CallRecord's adapter: a data reply with return code 1 has its rows
 * parsed and set on the adapter, which is then told to redraw, while any other code shows the
 * server message. The progress dialog closes on every path, and the other three outcomes show
 * fixed tips.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.CallRecordModel;

/**
 * Fills the call record list.
 */
class CallRecordHttpCallback implements ApiClient.ResponseListener {
	final CallRecord activity;

	CallRecordHttpCallback(CallRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		if (hrm.getRetCode() == 1) {
			activity.adapter.setRecords(JSON.parseArray(hrm.getRows(), CallRecordModel.class));
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showTip(hrm.getRetMsg());
		}
		activity.cancelProgressDialog();
	}

	@Override
	public void onSuccess(int requestCode) {
		activity.showTip("服务器或网络异常！");
		activity.cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		activity.showTip("未检查到网络，请检查网络！");
		activity.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		activity.showTip("网络不给力！");
		activity.cancelProgressDialog();
	}
}
