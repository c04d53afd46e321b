/*
 * Handles the raw xUtils upload response directly, not through ModelCallback. It hides the
 * progress dialog in both outcomes, parses the JSON body into HttpResponeModel, and treats a
 * retCode of 1 as success.
 */
package com.dalvabex.mywuxi.food.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 执照图片上传结果：成功时 rowData 为图片地址，存入 licenseImagePath 随认证提交
 */
class HotelSMRZUploadCallback extends RequestCallBack<String> {
	final HotelSMRZ activity;

	HotelSMRZUploadCallback(HotelSMRZ activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.cancelProgressDialog();
		// The dialog is already closed before parsing, so it closes even if the body is not valid
		// JSON.
		HttpResponeModel model = JSON.parseObject(responseInfo.result, HttpResponeModel.class);
		// Any other code shows the server's retMsg and leaves licenseImagePath as it was.
		if (model.getRetCode() == 1) {
			activity.licenseImagePath = model.getRowData();
			activity.showTip("上传成功");
		} else {
			activity.showTip(model.getRetMsg());
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.cancelProgressDialog();
		activity.showTip("上传失败");
	}
}
