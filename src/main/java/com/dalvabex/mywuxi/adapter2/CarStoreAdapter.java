/*
 * Shows three copies of the static store row layout, with no data bound to them.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 养护首页的商家列表
 */
public class CarStoreAdapter extends StaticRowsAdapter {
	public CarStoreAdapter(Context context) {
		super(context, R.layout.carstore_listitemlayout, 3);
	}
}
