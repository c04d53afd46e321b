package com.dalvabex.mywuxi.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shared base of the car screens' adapters: a fixed number of rows of one static layout, no item data.
 */
abstract class StaticRowsAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final int layout, count;

	StaticRowsAdapter(Context context, int layout, int count) {
		this.inflater = LayoutInflater.from(context);
		this.layout = layout;
		this.count = count;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no data, so there is no item to return.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows come back untouched because nothing is bound. Inflating against parent
		// without attaching keeps the layout's own size attributes.
		return convertView != null ? convertView : inflater.inflate(layout, parent, false);
	}
}
