/*
 * Overrides only the success path of UploadResultCallback: it saves the reply's rows under "smrz"
 * and closes the screen. Failure and state messages keep the parent's handling.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 认证状态查询结果：存为 "smrz" 后关闭页面
 */
class UpdateResultCallback extends UploadResultCallback {

	UpdateResultCallback(SMRenZheng2 activity) {
		super(activity);
	}

	@Override
	public void DataCallSuccess(Object result) {
		HttpResponeModel model = JSON.parseObject((String) result, HttpResponeModel.class);
		PrefUtils.putString2(activity.mContext, "smrz", model.getRows());
		activity.finish();
	}
}
