/*
 * Handles server replies for the interview screen and reads only request code 535. When retCode is
 * 1, the parsed rows become the activity's invitation list and go to the adapter. Otherwise the
 * server's message is shown, and in both cases the progress dialog closes. The other three
 * callbacks show a fixed network message and close the dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.MianShiInvitationModel;

class MianShiInvitationCallback implements ApiClient.ResponseListener {

	final MianShiActivity activity;
	
	MianShiInvitationCallback(MianShiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		// The call record sent from the dial button (532) shares this callback and leaves the list as it is.
		if (requestCode != 535) return;
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		if (1 == hrm.getRetCode()) {
			// The list reference is replaced rather than appended to, so each load shows only the
			// latest rows.
			activity.invitations = JSON.parseArray(hrm.getRows(), MianShiInvitationModel.class);
			// 邀请面试列表
			activity.mianShiListAdapter.setItems(activity.invitations);
			activity.mianShiListAdapter.notifyDataSetChanged();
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
