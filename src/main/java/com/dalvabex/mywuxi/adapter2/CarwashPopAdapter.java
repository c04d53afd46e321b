/*
 * Lists plain strings, such as in a popup, and highlights one selected row. The row at
 * selectedPosition gets a highlight background, a highlight text colour and a visible check icon,
 * while every other row gets the plain colours and a hidden icon. The selection is only an index
 * kept here, and setSelectedPosition does not redraw, so the caller notifies the adapter
 * afterwards.
 */
package com.dalvabex.mywuxi.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;

public class CarwashPopAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Must be set before the list asks for a count, since getCount reads its length.
	 */
	private String[] items;
	private Resources resources;
	/**
	 * Defaults to the first row; a value outside 0..length-1 leaves no row highlighted.
	 */
	private int selectedPosition = 0;// 选中的位置
	
	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	private LayoutInflater inflater;
	public CarwashPopAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// Cached so each bind can look up the row colours without fetching resources again.
		resources = this.context.getResources();
	}

	public String[] getItems() {
		return items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	public String getItemText(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarwashPopViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.carwash_popall_listitemlayout, null);
			holder = new CarwashPopViewHolder();
			holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.carwash_all_item_ll);
			holder.label = (TextView)convertView.findViewById(R.id.carwash_all_item_tv);
			holder.checkIcon = (ImageView)convertView.findViewById(R.id.carwash_all_item_iv);
			convertView.setTag(holder);
		} else {
			holder = (CarwashPopViewHolder)convertView.getTag();
		}
		// Both branches set background, text colour and icon, because a recycled row keeps
		// whatever the previous position left on it.
		if (position == selectedPosition) {
			holder.itemLayout.setBackgroundColor(resources.getColor(R.color.activity_bg_color));
			holder.label.setTextColor(resources.getColor(R.color.bg_yellow_color));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.itemLayout.setBackgroundColor(resources.getColor(R.color.text_color_white));
			holder.label.setTextColor(resources.getColor(R.color.text_black_color));
			// INVISIBLE keeps the icon's space in the layout, so labels stay aligned between
			// selected and unselected rows.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}
		
		// The label is rebound on every call, so a reused row never shows another position's text.
		holder.label.setText(getItemText(position));
		
		return convertView;
	}

	class CarwashPopViewHolder {
		private LinearLayout itemLayout;
		private TextView label;
		private ImageView checkIcon;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
