/*
 * Nests a ResponseListener that adds nothing to the top-level one, so the same listener fits
 * either name.
 */
package com.dalvabex.mywuxi.callback;

/**
 * 接口请求的回调类型
 */
public interface ApiClient {

	interface ResponseListener extends com.dalvabex.mywuxi.callback.ResponseListener {
	}
}
