/*
 * Handles the raw xUtils response for one dish picture upload. It hides the progress dialog in
 * both outcomes and parses the body into HttpResponeModel. On a retCode of 1, it appends the
 * returned path to uploadedPics so that several uploads build one album string.
 */
package com.dalvabex.mywuxi.food.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 菜品图片上传结果：成功时 rowData 为图片地址，以 ";" 接在 uploadedPics 后随菜品提交
 */
class UploadRequestCallback extends RequestCallBack<String> {
	final AddSpecialDishes activity;

	UploadRequestCallback(AddSpecialDishes activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.cancelProgressDialog();
		HttpResponeModel model = JSON.parseObject(responseInfo.result, HttpResponeModel.class);
		if (model.getRetCode() == 1) {
			// Paths accumulate with a trailing separator. For example, two uploads returning a.jpg
			// and b.jpg leave a.jpg;b.jpg; appended to the starting value.
			activity.uploadedPics += model.getRowData() + ";";
			activity.showTip("上传成功");
		} else {
			// A failed upload adds nothing, so the album holds only the uploads that succeeded.
			activity.showTip(model.getRetMsg());
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.cancelProgressDialog();
		activity.showTip("上传失败");
	}
}
