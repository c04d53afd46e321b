/*
 * Declares the three outcomes a request reports: a body, a failure with its cause, or a state
 * message.
 */
package com.dalvabex.mywuxi.net.callback;

/**
 * ApiClient 请求结果回调：成功带回响应正文，失败带回提示
 */
public interface ResponseCallback {
	void DataCallSuccess(Object result);

	void DataCallFail(String errorMessage, Exception e);

	void DataCallState(String message);
}
