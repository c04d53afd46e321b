/*
 * Backs a list of education entries, one row per EduExpModel, showing the school name, a formatted
 * start--end date range and the profession. Rows are recycled through an EduViewHolder kept in the
 * view tag. On each bind the delete icon gets a fresh EduDeleteListener, which hands the entry to
 * the Handler passed in at construction. The owning screen, not this adapter, decides how to
 * remove the entry.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.recruit.EduExpModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EduExpAdapter extends BaseAdapter {

	/**
	 * Package-visible so EduDeleteListener can read the entry at its position. setItems stores the
	 * caller's list reference rather than a copy.
	 */
	List<EduExpModel> items = new ArrayList<EduExpModel>();
	private LayoutInflater inflater;

	private Context context;

	/**
	 * Receives the delete messages (what 1) sent by EduDeleteListener.
	 */
	Handler handler;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public EduExpAdapter(Context context, Handler handler) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public EduExpModel getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EduViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.resume_educationlist_item, null);
			holder = new EduViewHolder();
			holder.universityTv = (TextView) convertView
					.findViewById(R.id.ed_university_tv);
			holder.dateTv = (TextView) convertView.findViewById(R.id.ed_date_tv);
			holder.majorTv = (TextView) convertView
					.findViewById(R.id.ed_major_tv);
			holder.deleteIv = (ImageView) convertView
					.findViewById(R.id.resume_deleteed_iv);
			convertView.setTag(holder);
		} else {
			holder = (EduViewHolder) convertView.getTag();
		}
		holder.universityTv.setText(items.get(position).getSchool_Name());
		holder.dateTv.setText(AppUtils.formatDate(items.get(position)
				.getSchool_startDate())
				+ "--"
				+ AppUtils.formatDate(items.get(position)
						.getSchool_endTime()));
		holder.majorTv.setText(items.get(position).getScholl_Profession());
		// Made on every bind, not only at inflation, so a recycled row's icon reports its current
		// position rather than the position it was first built for.
		holder.deleteIv.setOnClickListener(new EduDeleteListener(this,position));
		return convertView;
	}

	class EduViewHolder {
		TextView universityTv;
		TextView dateTv;
		TextView majorTv;
		ImageView deleteIv;
	}

	public List<EduExpModel> getItems() {
		return items;
	}

	public void setItems(List<EduExpModel> items) {
		this.items = items;
	}

}
