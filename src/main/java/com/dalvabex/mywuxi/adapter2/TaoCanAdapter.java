/*
 * Shows three copies of the static package row layout, with no data bound.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 养护首页的套餐列表
 */
public class TaoCanAdapter extends StaticRowsAdapter {
	public TaoCanAdapter(Context context) {
		super(context, R.layout.taocan_listitemlayout, 3);
	}
}
