/*
 * Item-click listener for the menu popup on PaymentAddActivity; a tap on any item only dismisses
 * the popup window pw and ignores the position.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * 
 * @类描述：添加页面菜单监听器
 */
class PaymentAddItemClickListener implements AdapterView.OnItemClickListener 
{
	final PaymentAddActivity activity;
	
	PaymentAddItemClickListener(PaymentAddActivity paymentAddActivity){
		activity = paymentAddActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.pw.dismiss();
	}
};
