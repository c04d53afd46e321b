/*
 * Receives the account-query reply for PaymentActivity. For request code 537 with return code 1,
 * the rows array is parsed into PaymentInfoModel objects. These are stored as payList, handed to
 * the adapter and followed by a redraw. Any other return code shows the server message, and the
 * error callbacks show a tip.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.PaymentInfoModel;

/**
 * 
 * 
 * @类描述：支付宝查询缴费账户
 */
class PaymentQueryCallback implements ResponseListener
{
	final PaymentActivity activity;
	
	PaymentQueryCallback(PaymentActivity paymentActivity)
	{
		activity = paymentActivity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String message) 
	{
		HttpResponeModel base_models = JSON.parseObject(message, HttpResponeModel.class);
		int retCode=base_models.getRetCode();
		String retMsg=base_models.getRetMsg();
		switch (requestCode)
		{
			case 537:
				String rows=base_models.getRows();
				
				if(retCode==1){
					activity.payList = JSON.parseArray(rows, PaymentInfoModel.class);
					// If parsing yields null, the adapter keeps its previous list.
					if(activity.payList!=null){
						
						activity.adapter.setPayments(activity.payList);
						activity.adapter.notifyDataSetChanged();
					}
				}else{
					activity.showTip(retMsg);
				}
				break;
			
		}
	}

	@Override
	public void onSuccess(int requestCode) 
	{
		activity.showTip("服务器或网络异常！");
	}

	@Override
	public void onFailure(int requestCode) 
	{
		activity.showTip("未检查到网络，请检查网络！");
	}

	@Override
	public void onCancel(int requestCode) 
	{
		activity.showTip("网络不给力！");
	}
};
