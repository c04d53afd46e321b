/*
 * Receives ApiClient results for a DiBaoSearch screen. Cancel, failure and data-less success each
 * dismiss the progress dialog and show an error tip. A response with data is parsed as JSON into
 * an HttpResponeModel, and for function 505 its rows are passed to updateView.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class DiBaoSearchResponseCallback implements ApiClient.ResponseListener {
    final DiBaoSearch search;

    DiBaoSearchResponseCallback(DiBaoSearch search) {
        this.search = search;
    }

    @Override
    public void onCancel(int function) {
    	search.showTip("网络不给力！");
    	search.cancelProgressDialog();
	}

	@Override
	public void onFailure(int function) {
		search.cancelProgressDialog();
		search.showTip("未检查到网络，请检查网络！");
	}

	@Override
	public void onSuccess(int function) {
		search.cancelProgressDialog();
		search.showTip("服务器或网络异常！");
	}

	@Override
	public void onSuccessWithData(int function, String data) {
		HttpResponeModel model = JSON.parseObject(data,HttpResponeModel.class);
		int retCode = model.getRetCode();
		switch (function) {
		case 505:
			// Only retCode 1 refreshes the list; any other code shows the server's message.
			if (retCode==1) {
				search.updateView(model.getRows());
			} else if (retCode==9) {
				search.showTip(model.getRetMsg());
			} else {
				search.showTip(model.getRetMsg());
			}
			break;
		default:
			break;
		}
		// Runs for every function code, so the dialog also closes when the code is not 505.
		search.cancelProgressDialog();
	}
}
