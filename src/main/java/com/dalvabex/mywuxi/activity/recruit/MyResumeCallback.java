/*
 * Handles server replies for the resume list screen. When retCode is 1, code 521 puts the parsed
 * resumes into the adapter and, if isRefresh is set, shows the refresh dialog. Codes 813, 812 and
 * 824 show the server's message and reload the list by creator id. Any other retCode shows the
 * server's message.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.ResumeDetailModel;

import java.util.ArrayList;

class MyResumeCallback implements ApiClient.ResponseListener {

	final MyResumeActivity activity;
	
	MyResumeCallback(MyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		// A null body skips all parsing, and only the dialog is closed below.
		if (data != null) {
			HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
			if (hrm.getRetCode() == 1) {
				if (requestCode == 521) {
					String row = hrm.getRows();
					activity.resumeDm = (ArrayList<ResumeDetailModel>) JSON.parseArray(row, ResumeDetailModel.class);
					activity.resumeListAdapter.setItems(activity.resumeDm);
					activity.resumeListAdapter.notifyDataSetChanged();
					if (activity.isRefresh) {
						activity.showReflashDialog();
						// The flag is cleared here, so the dialog appears for the reload that set
						// it and not for the reloads that follow 812, 813 or 824.
						activity.isRefresh = false;
					}
				} else if (requestCode == 813) {
					activity.showTip(hrm.getRetMsg());
					// 重新填充列表
					activity.remoteLogic.loadResumesByCreator(activity.customerId + "");
				} else if (requestCode == 812) {
					activity.showTip(hrm.getRetMsg());
					// 重新填充列表
					activity.remoteLogic.loadResumesByCreator(activity.customerId + "");
				} else if (requestCode == 824) {
					activity.showTip(hrm.getRetMsg());
					// 重新填充列表
					activity.remoteLogic.loadResumesByCreator(activity.customerId + "");
				}
			} else {
				activity.showTip(hrm.getRetMsg());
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
