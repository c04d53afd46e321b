/*
 * Shows evaluation reasons as grid cells, each with a checked or unchecked icon and its code_val
 * label. The icon follows each reason's isChecked flag at bind time, and the adapter never changes
 * that flag. The list starts null, so setItems must come before the grid asks for getCount.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.PingjiaReason;

import java.util.List;

/**
 * 评价理由的适配器
 */
public class PingjiaReasonAdapter extends BaseAdapter {
	private List<PingjiaReason> items;
	private LayoutInflater inflater;
	private Context context;
	
	@Override
	public Object getItem(int position) {
		return getReason(position);
	}

	public PingjiaReasonAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}
	
	public List<PingjiaReason> getItems() {
		return items;
	}

	public void setItems(List<PingjiaReason> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public PingjiaReason getReason(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReasonViewHolder holder;
		if (convertView == null) {
			holder = new ReasonViewHolder();
			convertView = inflater.inflate(R.layout.griditem_reason_layout, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		}else{ 
			holder = (ReasonViewHolder) convertView.getTag();
		}
		// Both branches set the picture because a recycled cell still shows the previous reason's
		// state.
		if (getReason(position).isChecked()) {
			holder.iconView.setImageResource(R.drawable.work_selected);
		}else{
			holder.iconView.setImageResource(R.drawable.work_unselected);
		}
		holder.labelView.setText(getReason(position).getCode_val());
		return convertView;
	}
	
	class ReasonViewHolder{
		ImageView iconView;
		TextView labelView;
	}
	
}
