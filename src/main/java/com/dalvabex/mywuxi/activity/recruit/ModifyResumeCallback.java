/*
 * Handles server replies for the resume edit screen without checking the request code. When
 * retCode is 1, the first parsed row replaces resume.resumeDetailModel; otherwise the server's
 * message is shown. The progress dialog closes in both cases, and the other three callbacks show a
 * fixed network message before closing it.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;

import java.util.ArrayList;

class ModifyResumeCallback implements ApiClient.ResponseListener {

	final ModifyResume resume;
	
	ModifyResumeCallback(ModifyResume resume) {
		this.resume = resume;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		if (hrm.getRetCode() == 1) {
			// Only element 0 is kept, and any further rows are ignored.
			ArrayList<ResumeDetailModel> rdms = (ArrayList<ResumeDetailModel>) JSON
					.parseArray(hrm.getRows(), ResumeDetailModel.class);
			// A null or empty rows array keeps the current model.
			if (rdms != null && !rdms.isEmpty()) {
				resume.resumeDetailModel = rdms.get(0);
			}
		} else {
			resume.showTip(hrm.getRetMsg());
		}
		resume.cancelProgressDialog();
	}

	@Override
	public void onSuccess(int requestCode) {
		resume.showTip("服务器或网络异常！");
		resume.cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		resume.showTip("未检查到网络，请检查网络！");
		resume.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		resume.showTip("网络不给力！");
		resume.cancelProgressDialog();
	}

}
