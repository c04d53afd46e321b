/*
 * Handles the messages sent from PaymentActivity's dialog. A message with what equal to 1 carries
 * the chosen account string in obj, which is stored under "account" before PaymentDetailActivity
 * is opened on top. Any other what value is ignored.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 
 * @类描述：对话框点击处理
 */
class PaymentHandler extends Handler 
{
	final PaymentActivity activity;
	
	PaymentHandler(PaymentActivity paymentActivity){
		activity = paymentActivity;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		switch (msg.what) 
		{
			// 点击对话框确定按钮，进入新页面额，把缴费信息输入
			case 1:
				String pay_account = (String) msg.obj;
				activity.setBundleStringValue("account", pay_account);
				activity.newIntentWithoutFinish(activity.mContext, PaymentDetailActivity.class);
				break;
		}
	}
};
