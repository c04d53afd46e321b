/*
 * Adapts ResponseCallback to one typed success hook for HttpResponeModel replies. Every callback
 * first runs done() to close the progress dialog; a retCode of 1 then reaches onSuccess, and
 * anything else is shown as a tip.
 */
package com.dalvabex.mywuxi.net.callback;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.model.HttpResponeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 HttpResponeModel 作答的请求回调的共同部分：关进度框，retCode 为 1 时交给 onSuccess，否则提示
 */
public abstract class ModelCallback implements ResponseCallback {
	protected final BaseActivity activity;

	protected ModelCallback(BaseActivity activity) {
		this.activity = activity;
	}

	protected abstract void onSuccess(HttpResponeModel model);

	/** 每次请求结束时调用 */
	protected void done() {
		activity.cancelProgressDialog();
	}

	/**
	 * Returns an empty list for null rows, so callers can loop without a null check.
	 */
	protected static <T> List<T> rows(HttpResponeModel model, Class<T> type) {
		return model.getRows() == null ? new ArrayList<T>() : JSON.parseArray(model.getRows(), type);
	}

	@Override
	public void DataCallSuccess(Object result) {
		// done() runs before parsing, so the dialog closes even if parsing or onSuccess throws.
		done();
		HttpResponeModel model = JSON.parseObject((String) result, HttpResponeModel.class);
		if (model.getRetCode() == 1) {
			onSuccess(model);
		} else {
			activity.showTip(model.getRetMsg());
		}
	}

	@Override
	public void DataCallFail(String errorMessage, Exception e) {
		done();
		activity.showTip(errorMessage);
	}

	@Override
	public void DataCallState(String message) {
		done();
		activity.showTip(message);
	}
}
