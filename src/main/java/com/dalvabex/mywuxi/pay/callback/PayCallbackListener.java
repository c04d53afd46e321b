package com.dalvabex.mywuxi.pay.callback;

/**
 * 支付结果监听
 */
public interface PayCallbackListener {
	void payCallbackTrue(String message);

	void payCallbackFail(String message);
}
