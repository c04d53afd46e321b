/*
 * Receives the reply to the photo upload, on success or failure, and closes the progress dialog in
 * both cases.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Keeps the uploaded photo's server path, which the resume is then saved with.
 */
class ResumePhotoUploadCallback extends RequestCallBack<String> {
	final CreateResumeActivity activity;

	ResumePhotoUploadCallback(CreateResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		HttpResponeModel model = JSON.parseObject(responseInfo.result, HttpResponeModel.class);
		// The server path arrives in retMsg of the response envelope; pic_dir keeps it for the
		// later resume save.
		activity.pic_dir = model.getRetMsg();
		activity.showTip("上传图片成功");
		activity.cancelProgressDialog();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// pic_dir is left as it was, so the path from an earlier upload still stands.
		activity.showTip("上传图片失败");
		activity.cancelProgressDialog();
	}
}
