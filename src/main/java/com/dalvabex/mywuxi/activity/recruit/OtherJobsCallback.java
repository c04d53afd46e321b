/*
 * Handles server replies for the job selection screen and reads only code 530. When retCode is 1,
 * the parsed rows are appended to jobs.works; otherwise the server's message is shown. The adapter
 * is refreshed in both cases, and every reply closes the progress dialog. The other three
 * callbacks show a fixed message and close the dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.WorkModel;

import java.util.List;

class OtherJobsCallback implements ApiClient.ResponseListener {

	final OtherJobs jobs;
	
	OtherJobsCallback(OtherJobs jobs) {
		this.jobs = jobs;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		switch (requestCode) {
		case 530:
			HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
			if (hrm.getRetCode() == 1) {
				List<WorkModel> wms = JSON.parseArray(hrm.getRows(), WorkModel.class);
				// Rows are appended, so repeated 530 replies make the list grow rather than
				// replace it.
				jobs.works.addAll(wms);
				jobs.selectWorkAdapter.notifyDataSetChanged();
			} else {
				jobs.showTip(hrm.getRetMsg());
				jobs.selectWorkAdapter.notifyDataSetChanged();
			}		
			break;
		}
		jobs.cancelProgressDialog();
	}

	@Override
	public void onSuccess(int requestCode) {
		jobs.showTip("服务器或网络异常！");
		jobs.selectWorkAdapter.notifyDataSetChanged();
		jobs.cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		jobs.showTip("未检查到网络，请检查网络！");
		jobs.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		jobs.showTip("网络不给力！");
		jobs.cancelProgressDialog();
	}

}
