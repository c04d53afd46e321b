/*
 * Shows four identical rows of the car wash item layout; nothing is bound per row.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 商家列表（洗车、美容、维修、保养共用）
 */
public class CarWashListAdapter extends StaticRowsAdapter {
	public CarWashListAdapter(Context context) {
		super(context, R.layout.carwash_list_item, 4);
	}
}
