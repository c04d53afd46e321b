/*
 * Handles server replies for the work experience screen, and every reply body is first parsed into
 * HttpResponeModel. When retCode is 1, code 822 starts a reload of the experience list for the
 * current resume, and code 710 puts the parsed rows into the adapter and fits the list height. The
 * other three callbacks each show a fixed network message and close the progress dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.recruit.WorkExpModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.List;

class ExperienceCallback implements ApiClient.ResponseListener {

	final Myexperience experience;
	
	ExperienceCallback(Myexperience experience) {
		this.experience = experience;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		int retCode = hrm.getRetCode();
		switch (requestCode) {
		case 822:
			if (retCode == 1) {
				experience.showProgressDialog(experience.mContext, "", "数据加载中...");
				experience.remoteLogic.getWorkExperienceList(experience.resumeDetailModel.getResume_id());
			}
			// The server's message is shown whether or not the delete succeeded.
			experience.showTip(hrm.getRetMsg());
			break;
		case 710:
			if (retCode == 1) {
				List<WorkExpModel> wems = JSON.parseArray(hrm.getRows(), WorkExpModel.class);
				experience.myExperienceAdapter.setItems(wems);
				// Runs after setItems, so the height is fitted while the adapter already holds the
				// new rows.
				AppUtils.fitListViewHeight(experience.list_experience);
				experience.myExperienceAdapter.notifyDataSetChanged();
			}
			break;
		}
		// Runs for every request code, including codes no case matches, except a successful
		// delete, whose reload (710) closes the dialog.
		if (requestCode != 822 || retCode != 1) {
			experience.cancelProgressDialog();
		}
	}

	@Override
	public void onSuccess(int requestCode) {
		experience.showTip("服务器或网络异常！");
		experience.cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		experience.showTip("未检查到网络，请检查网络！");
		experience.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		experience.showTip("网络不给力！");
		experience.cancelProgressDialog();
	}

}
