/*
 * Handles resubmitted verification data with every response handler of UploadResultCallback,
 * unchanged.
 */
package com.dalvabex.mywuxi.activity;

/**
 * 重新提交（修改）认证资料的结果，处理同首次提交
 */
class ModifyResultCallback extends UploadResultCallback {

	ModifyResultCallback(SMRenZheng2 activity) {
		super(activity);
	}
}
