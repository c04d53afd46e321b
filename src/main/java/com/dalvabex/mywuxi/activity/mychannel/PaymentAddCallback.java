/*
 * Handles the server reply after a payment account is submitted on PaymentAddActivity. For request
 * code 535, a return code of 1 stores the entered paymentNum under the key "account" and opens
 * PaymentDetailActivity without finishing the current screen. Any other return code shows the
 * server message, and the three error callbacks only show a tip.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 
 * 
 * @类描述：添加缴费账户回调
 */
class PaymentAddCallback implements ResponseListener
{
	final PaymentAddActivity activity;
	
	PaymentAddCallback(PaymentAddActivity paymentAddActivity){
		activity = paymentAddActivity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String message) 
	{
		
		// The body is parsed before the switch, so even an unhandled request code needs a parsable
		// reply.
		HttpResponeModel base_models = JSON.parseObject(message, HttpResponeModel.class);
		int retCode=base_models.getRetCode();
		String retMsg=base_models.getRetMsg();
		switch (requestCode)
		{
			case 535:
				if(retCode==1){
					//跳转到详情页
					activity.setBundleStringValue("account", activity.paymentNum);
					activity.newIntentWithoutFinish(activity.mContext, PaymentDetailActivity.class);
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
