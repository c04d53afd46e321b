/*
 * Renders four copies of a static item layout with nothing bound. getView inflates only when no
 * recycled view is supplied and otherwise returns the given view unchanged.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvabex.mywuxi.R;

public class StoreTaocanAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public StoreTaocanAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Fixed row count with no backing data; getItem returns null and getItemId returns 0 for
		// every row.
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.store_taocan_list_item,
					null);

		}
		return convertView;
	}
}
