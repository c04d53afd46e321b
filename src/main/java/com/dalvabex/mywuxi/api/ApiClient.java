package com.dalvabex.mywuxi.api;

import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/**
 * 以 ResponseCallback 回调的后台接口：响应正文交给 DataCallSuccess，
 * 超时与无网络交给 DataCallFail，空响应或服务器错误交给 DataCallState
 */
public class ApiClient extends CityServiceApi {

	public ApiClient(final ResponseCallback callback) {
		super(new ResponseListener() {
			@Override
			public void onCancel(int requestCode) {
				callback.DataCallFail("网络不给力！", null);
			}

			@Override
			public void onFailure(int requestCode) {
				callback.DataCallFail("未检查到网络，请检查网络！", null);
			}

			@Override
			public void onSuccess(int requestCode) {
				callback.DataCallState("服务器或网络异常！");
			}

			@Override
			public void onSuccessWithData(int requestCode, String data) {
				callback.DataCallSuccess(data);
			}
		});
	}
}
