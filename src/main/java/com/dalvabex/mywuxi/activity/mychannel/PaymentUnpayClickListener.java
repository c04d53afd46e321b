/*
 * Click listener for PaymentDetailActivity that blocks paying: every click only shows a tip that
 * payment is not available for now.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;

class PaymentUnpayClickListener implements View.OnClickListener 
{
	final PaymentDetailActivity activity;
	
	PaymentUnpayClickListener(PaymentDetailActivity paymentDetailActivity)
	{
		activity = paymentDetailActivity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.showTip("暂时不可缴费");
	}
};
