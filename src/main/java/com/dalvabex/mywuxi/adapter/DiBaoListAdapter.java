/*
 * Lists monthly amount records as two text cells: a year-month label and the amount string exactly
 * as the model returns it. The backing list starts null, so setItems must be called before the
 * list view asks for getCount.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.DiBaoModel;

import java.util.List;

/**
 * 低保明细列表适配器
 */
public class DiBaoListAdapter extends BaseAdapter {
	private List<DiBaoModel> items;
	private LayoutInflater inflater;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getDiBaoModel(position);
	}

	public DiBaoListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public DiBaoModel getDiBaoModel(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiBaoViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dibao_listitemlayout, null);
			holder = new DiBaoViewHolder();
			holder.dateView = (TextView) convertView
					.findViewById(R.id.dibao_tv1);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.dibao_tv2);
			convertView.setTag(holder);
		} else {
			holder = (DiBaoViewHolder) convertView.getTag();
		}
		DiBaoModel dibao = getDiBaoModel(position);
		String year = dibao.getYear();
		String month = dibao.getMonth();
		// Single-digit months get a leading zero: year Y with month "3" shows "Y-03", while "12"
		// is kept as it is. The month must not be null.
		if (month.length() < 2) {
			month = "0" + month;
		}
		holder.dateView.setText(year + "-" + month);
		holder.amountView.setText(dibao.getAmount());
		return convertView;
	}

	public List<DiBaoModel> getItems() {
		return items;
	}

	public void setItems(List<DiBaoModel> items) {
		this.items = items;
	}

	class DiBaoViewHolder {
		private TextView dateView;
		private TextView amountView;
	}
}
