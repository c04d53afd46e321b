/*
 * Receives the image-upload reply for SMRenZheng2 and records the returned server path in the
 * field for the image the user tapped.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 图片上传结果：服务器返回的临时路径记到所点的那张图上
 */
class UploadFileCallback extends RequestCallBack<String> {
	final SMRenZheng2 activity;

	UploadFileCallback(SMRenZheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showTip("上传图片失败");
		activity.cancelProgressDialog();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// retMsg carries the path. currentClickViewId picks the slot: iv1 fills pic_dir, iv2 fills
		// pic_dir2, and any other id fills pic_dir3. The dialog is closed on both success and
		// failure.
		String path = JSON.parseObject(responseInfo.result, HttpResponeModel.class).getRetMsg();
		if (activity.currentClickViewId == R.id.iv1) {
			activity.pic_dir = path;
		} else if (activity.currentClickViewId == R.id.iv2) {
			activity.pic_dir2 = path;
		} else {
			activity.pic_dir3 = path;
		}
		activity.showTip("上传图片成功");
		activity.cancelProgressDialog();
	}
}
