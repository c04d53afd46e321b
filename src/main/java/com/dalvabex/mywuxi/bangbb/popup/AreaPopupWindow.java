/*
 * Area drop-down built in code as a bare ListView inside a PopupWindow. A click closes the window
 * first and then reports only the row position, so the receiver must look the item up in its own
 * list. The window is focusable and outside-touchable and has a background, which lets a touch
 * outside close it.
 */
package com.dalvabex.mywuxi.bangbb.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 区域选择下拉框
 */
public class AreaPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	private ListView listView;
	private OnAreaSelectListener listener;

	public interface OnAreaSelectListener {
		void onAreaSelect(int position);
	}

	public AreaPopupWindow(Context context) {
		super(context);
		listView = new ListView(context);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setOnAreaSelectListener(OnAreaSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		// The listener is called without a null check, so setOnAreaSelectListener must run before
		// the popup can be clicked.
		listener.onAreaSelect(position);
	}
}
