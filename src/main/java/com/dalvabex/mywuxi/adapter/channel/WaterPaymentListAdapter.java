/*
 * Shows water-fee accounts by company name and account number. When a row's button is tapped, that
 * row's account goes to the screen's Handler. Items are replaced as a whole through setItems.
 */
package com.dalvabex.mywuxi.adapter.channel;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.PaymentInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 水费账户列表；点击行尾按钮以 what=0 把该账户发给页面
 */
public class WaterPaymentListAdapter extends BaseAdapter {
	/**
	 * The adapter's own list; setItems copies entries into it, so later changes to the caller's
	 * list don't reach the rows.
	 */
	private List<PaymentInfoModel> items = new ArrayList<PaymentInfoModel>();
	private LayoutInflater inflater;
	private Handler handler;

	public WaterPaymentListAdapter(Context context, Handler handler) {
		inflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	/** 每次加载都是完整列表，替换后刷新 */
	public void setItems(List<PaymentInfoModel> list) {
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_payment_layout, null);
		}
		// Declared final so the click listener below captures the item of this binding.
		final PaymentInfoModel item = items.get(position);
		((TextView) convertView.findViewById(R.id.payment_item_tv)).setText(item.getCompanyName());
		((TextView) convertView.findViewById(R.id.payment_item_num_tv)).setText(item.getAccount());
		// A new listener is set on every bind, because a recycled row would otherwise send the
		// account it showed before.
		convertView.findViewById(R.id.payment_item_btn_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message is handled on the thread that owns the Handler, not inside this
				// click.
				handler.obtainMessage(0, item).sendToTarget();
			}
		});
		return convertView;
	}
}
