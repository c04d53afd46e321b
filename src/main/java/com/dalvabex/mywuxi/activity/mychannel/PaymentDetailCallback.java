/*
 * Routes the server replies for PaymentDetailActivity by request code. Code 535 loads the
 * account's PaymentInfoModel into paymentInfo and refreshes the screen, and code 700 only shows
 * the returned message. Code 701 turns the created order into a payment through PayManager, which
 * reports to the activity's payCallBack. Each reply is parsed once up front, and the error
 * callbacks just show a tip.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.PaymentInfoModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderModel;
import com.dalvabex.mywuxi.pay.PayManager;

/**
 * 
 * 
 * @类描述：缴费详情信息
 */
class PaymentDetailCallback implements ResponseListener
{
	final PaymentDetailActivity activity;
	
	PaymentDetailCallback(PaymentDetailActivity paymentDetailActivity){
		activity = paymentDetailActivity;
	}

	@Override
	public void onSuccessWithData(int requestCode, String message) 
	{
		HttpResponeModel base_models = JSON.parseObject(message, HttpResponeModel.class);
		int retCode=base_models.getRetCode();
		String retMsg=base_models.getRetMsg();
		
		
		switch (requestCode)
		{
			case 535:
				String rowData=base_models.getRowData();
				
				// On a failed or empty 535 reply, paymentInfo keeps whatever value it had and the
				// screen is not redrawn.
				if(retCode==1){
					activity.paymentInfo = JSON.parseObject(rowData,PaymentInfoModel.class);
					if(activity.paymentInfo!=null){
						
						activity.updateUIView();//更新界面
					}
				}else{
					activity.showTip(retMsg);
				}
				break;
				
			case 700:
				// Both branches show retMsg, so the server text appears whether or not the call
				// succeeded.
				if(retCode==1){
					activity.showTip(retMsg);
				}else{
					activity.showTip(retMsg);
				}
			break;				
			// Code 701 sends the created order to PayManager. The amount is paymentInfo's balance,
			// so code 535 must have set paymentInfo first.
			case 701:
				String rows=base_models.getRowData();
				
				if(retCode==1){
					// pom is kept on the activity so that PayDialogCallback can cancel this order
					// by its number if payment fails.
					activity.pom = JSON.parseObject(rows, AlipayOrderModel.class);
					if(activity.pom!=null){
						//提交订单到支付宝，然后支付
						PayManager manager = new PayManager(activity.mContext,activity.payCallBack);
						String url = "http://www.city-service.example/mycity/electricity.do?method=alipayElectricityAsynchronous";
						manager.pay(activity.pom.getOrderNumber(), activity.paymentInfo.getBalance(), activity.pom.getProductName(),activity.pom.getOrderDescription(),url);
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
