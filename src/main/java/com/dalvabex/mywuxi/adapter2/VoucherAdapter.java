/*
 * Voucher list that hands StaticRowsAdapter its row layout and a fixed count of 3.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;

import com.dalvabex.mywuxi.R;

/**
 * 代金券列表
 */
public class VoucherAdapter extends StaticRowsAdapter {
	public VoucherAdapter(Context context) {
		super(context, R.layout.voucher_listitem_layout, 3);
	}
}
