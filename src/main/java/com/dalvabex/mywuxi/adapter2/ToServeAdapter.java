/*
 * Pending-service order list that hands StaticRowsAdapter its row layout and a fixed count of 2.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 待服务订单
 */
public class ToServeAdapter extends StaticRowsAdapter {
	public ToServeAdapter(Context context) {
		super(context, R.layout.carserve_listitemlayout, 2);
	}
}
