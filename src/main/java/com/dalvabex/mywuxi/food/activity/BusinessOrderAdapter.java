/*
 * Binds each order string, as it is, into the restName_tv view of the row layout; the activity
 * argument is not stored.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;

import java.util.List;

/**
 * 商家订单行：订单文字写在订单行的餐厅名位置
 */
class BusinessOrderAdapter extends BaseListAdapter<String> {

	BusinessOrderAdapter(BusinessOrderList activity, Context context, List<String> data, int layoutId) {
		super(context, data, layoutId);
	}

	/**
	 * Only restName_tv is set, so any other views in the layout keep their inflated defaults.
	 */
	@Override
	protected void bindView(View view, String item, int position) {
		((TextView) view.findViewById(R.id.restName_tv)).setText(item);
	}
}
