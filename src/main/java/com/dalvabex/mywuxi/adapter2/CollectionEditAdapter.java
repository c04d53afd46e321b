/*
 * Shows a fixed four rows of an item layout with no data bound to them. The only per-row state is
 * the delete icon, which each bind sets to VISIBLE or GONE from deleteMode. setDeleteMode only
 * stores the flag, so the caller must notify the adapter for rows already on screen to change.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvabex.mywuxi.R;

public class CollectionEditAdapter extends BaseAdapter {
	/** 是否处于删除模式 */
	private boolean deleteMode = false;

	private LayoutInflater inflater;
	public CollectionEditAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count is constant and unrelated to any data; the rows carry no model, so getItem
		// gives null and getItemId gives 0 for every row.
		return 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collection_listitem_layout,
					null);
			holder = new CollectionViewHolder();
			holder.deleteImage = (ImageView) convertView
					.findViewById(R.id.del_img);

			convertView.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
		}

		// Set on every bind, because recycled rows keep the previous visibility otherwise.
		if (deleteMode) {
			holder.deleteImage.setVisibility(View.VISIBLE);
		} else {
			holder.deleteImage.setVisibility(View.GONE);
		}
		return convertView;
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	/**
	 * Holds only the delete icon, the one child view this adapter changes.
	 */
	class CollectionViewHolder {
		private ImageView deleteImage;
	}
}
