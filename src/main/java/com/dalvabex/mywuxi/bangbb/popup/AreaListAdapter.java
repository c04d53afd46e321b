/*
 * Area popup adapter that draws each row as the plain text item of simple_list_item_1. The
 * remembered selection is red and every other row is black.
 */
package com.dalvabex.mywuxi.bangbb.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.bangbb.model.AreaModel;

/**
 * 区域弹出列表，选中的区域标红
 */
public class AreaListAdapter extends PopupListAdapter<AreaModel> {

	public AreaListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	@Override
	protected void bindView(View view, AreaModel item, int position) {
		// The root view of simple_list_item_1 is a TextView, so the row view itself is cast and
		// filled.
		TextView nameTv = (TextView) view;
		nameTv.setText(item.getName());
		nameTv.setTextColor(position == selected ? Color.RED : Color.BLACK);
	}
}
