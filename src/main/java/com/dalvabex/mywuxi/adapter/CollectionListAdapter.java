/*
 * Lists collection records as rows showing job name, company name and a formatted creation time,
 * with an optional select icon. selectionMode decides whether the icon is visible, and each
 * record's isSelected decides which picture it shows. Both are read on every bind, so a change
 * appears once the list redraws its rows. Taps on the icon go through CheckClickListener to the
 * OnItemCheckListener passed to the constructor.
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
import com.dalvabex.mywuxi.model.CollectionRecordModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的适配器
 */
public class CollectionListAdapter extends BaseAdapter {

	private List<CollectionRecordModel> items = new ArrayList<CollectionRecordModel>();
	private LayoutInflater inflater;
	/**
	 * Read only in getView, so setSelectionMode takes effect for rows bound after the call.
	 */
	private boolean selectionMode = false;
	
	/**
	 * Package-private so CheckClickListener can reach it. It may be null, in which case taps on
	 * the select icon are ignored.
	 */
	OnItemCheckListener listener;

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	public CollectionListAdapter(Context context, OnItemCheckListener itemListener) {
		listener = itemListener;
		inflater = LayoutInflater.from(context);
	}

	public boolean isSelectionMode() {
		return selectionMode;
	}

	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
	}

	public List<CollectionRecordModel> getItems() {
		return items;
	}

	public void setItems(List<CollectionRecordModel> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public CollectionRecordModel getRecord(int position) {
		return getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.listitem_mycollection, null);
			holder = new CollectionViewHolder();
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.select_iv);
			holder.workView = (TextView) convertView
					.findViewById(R.id.work_tv);
			holder.companyView = (TextView) convertView
					.findViewById(R.id.company_tv);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
		}

		CollectionRecordModel record = getRecord(position);
		holder.workView.setText(record.getJob_name());
		holder.companyView.setText(record.getCompany_name());
		holder.timeView.setText(AppUtils.formatDate(record.getCreate_time()));
		
		// Visibility and picture are set in both branches on every bind because a recycled row
		// keeps whatever the previous record set.
		if (selectionMode) {
			holder.selectIcon.setVisibility(View.VISIBLE);
		}else{
			holder.selectIcon.setVisibility(View.GONE);
		}
		if (getRecord(position).isSelected()) {
			holder.selectIcon.setImageResource(R.drawable.work_selected);
		}else{
			holder.selectIcon.setImageResource(R.drawable.work_unselected);
		}
		// A new listener on each bind carries this row's position and replaces the one left by the
		// record the view showed before.
		holder.selectIcon.setOnClickListener(new CheckClickListener(this, position));
		return convertView;
	}
	
	/**
	 * Receives the position of the row whose select icon was tapped. The adapter itself never
	 * changes a record's isSelected flag.
	 */
	public interface OnItemCheckListener{
		void onItemCheck(int position);
	}

	class CollectionViewHolder {
		private ImageView selectIcon;
		private TextView workView;
		private TextView companyView;
		private TextView timeView;
	}

}
