/*
 * Lists interview invitations with job name, company name and an invitation time formatted by
 * AppUtils.formatTimestamp. Each row's call icon gets a CallClickListener that holds this adapter
 * and the row position. When tapped, that listener reads the adapter's listener field, so the
 * OnCallClickListener given to the constructor receives the position.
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
import com.dalvabex.mywuxi.model.MianShiInvitationModel;
import com.dalvabex.mywuxi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MianShiListAdapter extends BaseAdapter {
	private List<MianShiInvitationModel> items = new ArrayList<MianShiInvitationModel>();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Package-private so CallClickListener can read it at tap time. CallClickListener calls it
	 * without a null check, so the constructor needs a non-null listener.
	 */
	OnCallClickListener listener;

	@Override
	public Object getItem(int position) {
		return getInvitation(position);
	}

	public MianShiListAdapter(Context context, OnCallClickListener callListener) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.listener = callListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public MianShiInvitationModel getInvitation(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MianShiViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.mianshi_listitemlayout, null);
			holder = new MianShiViewHolder();
			holder.jobView = (TextView) convertView
					.findViewById(R.id.mianshi_detail_tv1);
			holder.companyView = (TextView) convertView
					.findViewById(R.id.mianshi_detail_tv2);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.mianshi_detail_tv3);
			holder.callButton = (ImageView) convertView
					.findViewById(R.id.imageView_call);
			convertView.setTag(holder);
		} else {
			holder = (MianShiViewHolder) convertView.getTag();
		}
		MianShiInvitationModel invitationModel = getInvitation(position);
		holder.jobView.setText(invitationModel.getJob_name());
		holder.companyView.setText(invitationModel.getCompany_name());
		String time = AppUtils.formatTimestamp(invitationModel
				.getInvitation_Date());
		holder.timeView.setText(time);
		// Set on every bind, so a recycled row reports its current position rather than the one it
		// was first created for.
		holder.callButton.setOnClickListener(new CallClickListener(this, position));
		return convertView;
	}

	public List<MianShiInvitationModel> getItems() {
		return items;
	}

	public void setItems(List<MianShiInvitationModel> items) {
		this.items = items;
	}

	class MianShiViewHolder {
		TextView jobView;
		TextView companyView;
		TextView timeView;
		ImageView callButton;
	}
	
	/**
	 * Called with the position of the tapped row only. The receiver needs getInvitation or getItem
	 * to reach the invitation itself.
	 */
	public interface OnCallClickListener {
		public void onCallClick(int position);
	}

}
