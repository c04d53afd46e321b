/*
 * Payment-result callback for PhoneFeeRecharge. Success clears the phone field, which through
 * PhoneNumberWatcher also resets the discount state. Failure asks the server to cancel the call
 * order.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.pay.PayManager.PayCallback;

/**
 * 话费支付结果监听
 */
class PhonePayDialogCallback implements PayCallback {

	final PhoneFeeRecharge recharge;

	PhonePayDialogCallback(PhoneFeeRecharge phoneFeeRecharge) {
		recharge = phoneFeeRecharge;
	}
	
	@Override
	public void onPaySuccess() {
		recharge.et_phoneNum.setText("");	
	}

	@Override
	public void onPayFailure() {
		// 支付不成功，删除订单
		if (recharge.orderModel != null) {
			recharge.remoteLogic.quitCallOrder(recharge.orderModel
					.getOrderNumber());
		}
	}
}
