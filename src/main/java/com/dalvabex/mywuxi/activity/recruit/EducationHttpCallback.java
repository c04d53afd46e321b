/*
 * Handles EducationExpResume's education replies by request code. A successful 711 refills the
 * adapter and then calls AppUtils.fitListViewHeight on the list view, while 823 shows the server
 * message and, when it succeeded, asks for the list again. Replies without data, failures and
 * cancels show fixed tips and close the progress dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.recruit.EduExpModel;
import com.dalvabex.mywuxi.util.AppUtils;

/**
 * 711 loads the resume's education list, 823 deletes one entry and reloads the list.
 */
class EducationHttpCallback implements ApiClient.ResponseListener {

	final EducationExpResume activity;

	EducationHttpCallback(EducationExpResume activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		// A 711 reply with any code other than 1, or any other request code, only closes the
		// dialog and shows no message.
		if (requestCode == 711 && hrm.getRetCode() == 1) {
			activity.educateListAdapter.setItems(JSON.parseArray(hrm.getRows(), EduExpModel.class));
			activity.educateListAdapter.notifyDataSetChanged();
			AppUtils.fitListViewHeight(activity.list_education);
		} else if (requestCode == 823) {
			activity.showTip(hrm.getRetMsg());
			if (hrm.getRetCode() == 1) {
				activity.remoteLogic.getEducationExperienceList(activity.resumeDetailModel.getResume_id());
				// Returning here leaves the progress dialog open while the list is requested
				// again.
				return;
			}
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
