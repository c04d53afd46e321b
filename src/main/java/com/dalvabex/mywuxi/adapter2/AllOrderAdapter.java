/*
 * Produces no rows, since it is built with a count of zero over the order row layout.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 全部订单：尚无订单，列表为空
 */
public class AllOrderAdapter extends StaticRowsAdapter {
	public AllOrderAdapter(Context context) {
		super(context, R.layout.carorder_listitem_layout, 0);
	}
}
