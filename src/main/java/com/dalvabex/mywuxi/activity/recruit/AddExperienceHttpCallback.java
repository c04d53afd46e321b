/*
 * Handles replies to adding a work experience for AddExperience. A data reply closes the progress
 * dialog, shows the server's message and acts only on a return code of 1. Replies without data,
 * failures and cancels each show a fixed tip and close the dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.recruit.WorkExpModel;

/**
 * 816 adds a work experience while a resume is being created: its id goes into the new resume and
 * the education step follows. 817 adds one to an existing resume and closes the screen.
 */
class AddExperienceHttpCallback implements ApiClient.ResponseListener {

	final AddExperience activity;

	AddExperienceHttpCallback(AddExperience activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		activity.cancelProgressDialog();
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		activity.showTip(hrm.getRetMsg());
		// Any code other than 1 leaves the form open, with only the message shown.
		if (hrm.getRetCode() != 1) {
			return;
		}
		if (requestCode == 816) {
			String id = JSON.parseObject(hrm.getRowData(), WorkExpModel.class).getWorkexpe_Id();
			String ids = activity.resumeModel.getWorkExpeIds();
			// Ids are joined with commas: with null ids and a new id w1 the field becomes "w1",
			// and a later w2 makes it "w1,w2".
			activity.resumeModel.setWorkExpeIds(ids == null ? id : ids + "," + id);
			// The flags and the updated resume are put into the bundle before the education screen
			// is started, while this screen stays open.
			activity.setBundleBooleanValue("isAdd", activity.isAdd);
			activity.setBundleBooleanValue("isFromResume", activity.isFromResume);
			activity.setBundleSerializableValue("data", activity.resumeModel);
			activity.newIntentWithoutFinish(activity.mContext, AddEducationExpResume.class);
		} else {
			activity.finish();
		}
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
