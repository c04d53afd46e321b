/*
 * Backs a list directly with the static paymentUnitItems array; each item is the unit's name
 * string and each id is its position.
 */
package com.dalvabex.mywuxi.adapter.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;

/**
 * 水费缴费单位列表，按 paymentUnitItems 的顺序显示
 */
public class PaymentUnitAdapter extends BaseAdapter {
	public static final String[] paymentUnitItems = { "自来水公司" };
	private LayoutInflater inflater;

	public PaymentUnitAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return paymentUnitItems.length;
	}

	@Override
	public Object getItem(int position) {
		return paymentUnitItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered. The label is set on every call,
		// because a reused row would otherwise show an old name.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_pay_unit, null);
		}
		((TextView) convertView.findViewById(R.id.pay_unit_tv)).setText(paymentUnitItems[position]);
		return convertView;
	}
}
