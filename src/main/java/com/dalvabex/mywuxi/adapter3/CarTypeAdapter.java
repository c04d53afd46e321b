/*
 * Shows a fixed array of strings as single-text rows, and the item for each position is the string
 * itself.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;

public class CarTypeAdapter extends BaseAdapter {

	/**
	 * Held as given, not copied, so changes to the caller's array appear on the next redraw. A
	 * null array makes getCount throw.
	 */
	private String[] types;
	private LayoutInflater inflater;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getType(position);
	}

	public CarTypeAdapter(Context context, String[] types) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.types = types;
	}

	@Override
	public int getCount() {
		return types.length;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for a position outside the array. getItem and getView
	 * both read through here.
	 */
	public String getType(int position) {
		return types[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the root layout parameters in the item layout are not
			// applied.
			convertView = inflater.inflate(R.layout.listitem_cartype_listdialog, null);
    		holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.item_tv);
			convertView.setTag(holder);
    	} else {
    		holder = (ViewHolder) convertView.getTag();
    	}
		holder.text.setText(getType(position));
		return convertView;
	}

	class ViewHolder {
		private TextView text;
	}

}
