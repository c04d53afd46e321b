/*
 * Reports whether a request was cancelled, failed, succeeded, or succeeded with a data string.
 */
package com.dalvabex.mywuxi.callback;

/**
 * 请求结果回调：每个方法都带回发起请求时的请求码
 */
public interface ResponseListener {
	void onCancel(int requestCode);

	void onFailure(int requestCode);

	void onSuccess(int requestCode);

	void onSuccessWithData(int requestCode, String data);
}
