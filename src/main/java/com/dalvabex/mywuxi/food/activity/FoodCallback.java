package com.dalvabex.mywuxi.food.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食请求回调的共同部分：关进度框，retCode 为 1 时交给 onSuccess，否则提示
 */
abstract class FoodCallback implements ResponseCallback {
	final BaseActivity activity;

	FoodCallback(BaseActivity activity) {
		this.activity = activity;
	}

	abstract void onSuccess(HttpResponeModel model);

	/** 每次请求结束时调用 */
	void done() {
		activity.cancelProgressDialog();
	}

	static <T> List<T> rows(HttpResponeModel model, Class<T> type) {
		return model.getRows() == null ? new ArrayList<T>() : JSON.parseArray(model.getRows(), type);
	}

	@Override
	public void DataCallSuccess(Object result) {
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
