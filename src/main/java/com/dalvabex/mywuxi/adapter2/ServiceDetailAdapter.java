/*
 * Shows four static service rows from one layout, with no per-row data and no ids beyond position.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 服务项目明细
 */
public class ServiceDetailAdapter extends StaticRowsAdapter {
	public ServiceDetailAdapter(Context context) {
		super(context, R.layout.car_detailservice_listitemlayout, 4);
	}
}
