/*
 * Shows a list of order records in a list view, one row per record with product name, order
 * number, price, status and creation date. The list starts empty and is replaced whole through
 * setRecords. getView inflates a row only when no recycled view is given, and otherwise reuses the
 * holder kept in that view's tag.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.AlipayOrderRecordModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;

public class AlipayOrderRecordAdapter extends BaseAdapter {

	/**
	 * Shared with the caller after setRecords, not copied. A null list makes getCount throw.
	 */
	ArrayList<AlipayOrderRecordModel> records;

	private LayoutInflater inflater;

	public AlipayOrderRecordAdapter(Context context) {
		records = new ArrayList<AlipayOrderRecordModel>();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	/**
	 * Does not call notifyDataSetChanged, so a visible list shows the new records only once that
	 * is called.
	 */
	public void setRecords(ArrayList<AlipayOrderRecordModel> records) {
		this.records = records;
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.alirecord_list_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView
					.findViewById(R.id.alirecord_name_tv);
			holder.orderNum = (TextView) convertView
					.findViewById(R.id.alirecord_order_num_tv);
			holder.price = (TextView) convertView
					.findViewById(R.id.alirecord_price_tv);
			holder.status = (TextView) convertView
					.findViewById(R.id.alirecord_status_tv);
			holder.date = (TextView) convertView
					.findViewById(R.id.alirecord_date_tv);
			// The holder saved here lets recycled rows skip the five findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(records.get(position).getProduct_name());
		holder.orderNum.setText(records.get(position).getOrder_no());
		// The amount is shown with a yuan suffix, e.g. a money value of 25 shows as 25元.
		holder.price.setText(records.get(position).getMoney() + "元");
		holder.status.setText(records.get(position).getStatusValue());
		holder.date.setText(AppUtils.formatDate(records.get(position)
				.getCreate_time()));
		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView orderNum;
		TextView price;
		TextView status;
		TextView date;
	}

}
