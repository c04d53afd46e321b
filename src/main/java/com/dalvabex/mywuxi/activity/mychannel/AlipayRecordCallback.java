/*
 * Handles the replies to the order-history list requests of AlipayOrderRecordActivity. For request
 * codes 532 and 702 the body is parsed with fastjson into an HttpResponeModel. A return code of 1
 * passes the raw rows string to updateLocalUI; any other code shows the server message and redraws
 * the current list. Every callback ends the pull-to-refresh animation.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 
 * 
 * @类描述：列表请求数据响应监听器
 */
class AlipayRecordCallback implements ResponseListener
{
	final AlipayOrderRecordActivity activity;
	
	AlipayRecordCallback(AlipayOrderRecordActivity alipayOrderRecordActivity)
	{
		activity = alipayOrderRecordActivity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String message) 
	{
		// Only 532 and 702 are handled here; any other code skips straight to ending the refresh
		// and leaves the progress dialog open.
		switch (requestCode)
		{
			case 532:
			case 702:
				HttpResponeModel base_models = JSON.parseObject(message, HttpResponeModel.class);
				int retCode=base_models.getRetCode();
				String retMsg=base_models.getRetMsg();
				
				if(retCode==1){
					String rows=base_models.getRows();//没有外层的数据
					activity.updateLocalUI(rows);
				}else{
					activity.showTip(retMsg);
					activity.listAdapter.notifyDataSetChanged();
				}
				activity.cancelProgressDialog();
				break;
		}
		activity.pullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onSuccess(int requestCode) 
	{
		activity.showTip("服务器或网络异常！");
		activity.cancelProgressDialog();
		activity.pullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onFailure(int requestCode) 
	{
		activity.showTip("未检查到网络，请检查网络！");
		activity.cancelProgressDialog();
		activity.pullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onCancel(int requestCode) 
	{
		activity.showTip("网络不给力！");
		activity.cancelProgressDialog();
		activity.pullToRefreshListView.onRefreshComplete();
	}
};
