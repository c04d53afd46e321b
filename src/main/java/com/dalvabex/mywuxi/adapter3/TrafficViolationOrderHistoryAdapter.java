/*
 * Lists order records, each with product name, price, status, order number and date, plus a
 * section that holds one SpOrderRecordView for each entry in the record's JSON spOrder array. At
 * most one row is expanded: the one whose position equals expandedPosition. A tap on a row's top
 * area is forwarded through TrafficViolationOrderHistoryClickListener to the ItemExpandListener,
 * and the adapter changes nothing itself. The expanded row therefore changes only when
 * setExpandedPosition is called and the list is redrawn.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.AlipayOrderRecordModel;
import com.dalvabex.mywuxi.model.channel.SPOrderRecordModel;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.views.SpOrderRecordView;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationOrderHistoryAdapter extends BaseAdapter {

	private List<AlipayOrderRecordModel> records;
	private LayoutInflater inflater;
	/**
	 * Package-visible for the click listener. When it is null, taps do nothing.
	 */
	ItemExpandListener listener;

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	public TrafficViolationOrderHistoryAdapter(Context context,
			ItemExpandListener listener) {
		this.context=context;
		records = new ArrayList<AlipayOrderRecordModel>();
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	public AlipayOrderRecordModel getRecord(int position) {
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
			convertView = inflater.inflate(
					R.layout.listitem_trafficviolation_orderhistory_layout,
					null);
			holder = new ViewHolder();
			holder.productName = (TextView) convertView
					.findViewById(R.id.productName_tv);
			holder.price = (TextView) convertView.findViewById(R.id.price_tv);
			holder.status = (TextView) convertView.findViewById(R.id.status_tv);
			holder.orderNum = (TextView) convertView
					.findViewById(R.id.orderNum_tv);
			holder.time = (TextView) convertView.findViewById(R.id.time_tv);
			holder.containerLayout = (LinearLayout) convertView
					.findViewById(R.id.container_ll);
			holder.topLayout = (LinearLayout) convertView
					.findViewById(R.id.top_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AlipayOrderRecordModel record = getRecord(position);
		// Parsed again on every bind. A missing or empty field parses to null and adds no views.
		List<SPOrderRecordModel> spOrders = JSON.parseArray(record.getSpOrder(),
				SPOrderRecordModel.class);

		// Recycled rows still hold the previous record's sub-order views, so they are cleared
		// before the new ones are added.
		holder.containerLayout.removeAllViews();
		if (spOrders != null) {
			for (SPOrderRecordModel spOrder : spOrders) {
				// Each sub-order gets a new view on every bind, and none are reused.
				SpOrderRecordView spView = new SpOrderRecordView(context, spOrder);
				holder.containerLayout.addView(spView);
			}
		}
		holder.productName.setText(record.getProduct_name());
		holder.price.setText(record.getMoney() + "元");
		holder.status.setText(record.getStatusValue());
		holder.orderNum.setText("订单号:" + record.getOrder_no());
		holder.time.setText(AppUtils.formatDate(record.getCreate_time()));
		holder.topLayout
				.setOnClickListener(new TrafficViolationOrderHistoryClickListener(
						this, position));
		// With the default of -1 no row matches, so all sections start hidden. For example, after
		// setExpandedPosition(2) only the row at position 2 shows its section.
		if (position == expandedPosition) {
			holder.containerLayout.setVisibility(View.VISIBLE);
		} else {
			holder.containerLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Used to build SpOrderRecordView instances during binding, and set in the constructor.
	 */
	private Context context;
	class ViewHolder {
		private TextView productName;
		private TextView price;
		private TextView status;
		private TextView orderNum;
		private TextView time;
		private LinearLayout containerLayout;
		private LinearLayout topLayout;
	}

	public List<AlipayOrderRecordModel> getRecords() {
		return records;
	}

	/**
	 * Replaces the list by reference and leaves expandedPosition unchanged, so the same index
	 * stays open for the new data.
	 */
	public void setRecords(List<AlipayOrderRecordModel> records) {
		this.records = records;
	}

	public int getExpandedPosition() {
		return expandedPosition;
	}

	public void setExpandedPosition(int expandedPosition) {
		this.expandedPosition = expandedPosition;
	}

	/**
	 * -1 means no row is expanded, since list positions start at 0.
	 */
	private int expandedPosition = -1;

	public interface ItemExpandListener {
		void onExpand(int position);
	}

}
