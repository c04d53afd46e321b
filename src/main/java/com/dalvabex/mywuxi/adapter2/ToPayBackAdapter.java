/*
 * Shows two static refundable-order rows; each row is the same inflated layout.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 可退款订单
 */
public class ToPayBackAdapter extends StaticRowsAdapter {
	public ToPayBackAdapter(Context context) {
		super(context, R.layout.carpayback_listitemlayout, 2);
	}
}
