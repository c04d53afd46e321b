/*
 * Pending-review order list that hands StaticRowsAdapter its row layout and a fixed count of 2.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 待评论订单
 */
public class ToPingLunAdapter extends StaticRowsAdapter {
	public ToPingLunAdapter(Context context) {
		super(context, R.layout.carpinglun_listitemlayout, 2);
	}
}
