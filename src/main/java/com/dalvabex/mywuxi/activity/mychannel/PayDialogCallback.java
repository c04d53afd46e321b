/*
 * Payment-result callback for PaymentDetailActivity. Success does nothing here, while failure asks
 * the server to drop the electricity order held in pom.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.pay.PayManager.PayCallback;

/**
 * 电费支付结果监听
 */
class PayDialogCallback implements PayCallback {
	final PaymentDetailActivity activity;
	
	PayDialogCallback(PaymentDetailActivity paymentDetailActivity){
		activity = paymentDetailActivity;
	};
	
	@Override
	public void onPaySuccess() {
	}
	
	@Override
	public void onPayFailure() {
		// pom is filled in from the 701 reply in PaymentDetailCallback; while it is null there is
		// no order to cancel.
		if(activity.pom!=null){
			//如果失败则删除订单
			activity.remoteLogic.quitElectricityOrder(activity.pom.getOrderNumber());
		}
	}
}
