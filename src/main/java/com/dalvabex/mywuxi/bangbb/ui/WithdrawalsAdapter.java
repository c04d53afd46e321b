/*
 * Withdrawal amount list adapter; the layout root must be a TextView, and each amount is shown
 * after a ￥ sign.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.food.BaseListAdapter;

import java.util.List;

/**
 * 可提现金额列表
 */
class WithdrawalsAdapter extends BaseListAdapter<String> {

	WithdrawalsAdapter(WithdrawalsActivity activity, Context context, List<String> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	protected void bindView(View view, String item, int position) {
		((TextView) view).setText("￥" + item);
	}
}
