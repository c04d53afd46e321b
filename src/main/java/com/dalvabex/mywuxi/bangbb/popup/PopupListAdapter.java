/*
 * Base for popup list adapters that adds the index of the selected row, 0 until set, for bindView
 * to compare each position against.
 */
package com.dalvabex.mywuxi.bangbb.popup;

import android.content.Context;

import com.dalvabex.mywuxi.food.BaseListAdapter;

import java.util.List;

/**
 * 弹出列表的适配器，记住当前选中的行
 */
public abstract class PopupListAdapter<T> extends BaseListAdapter<T> {
	protected int selected;

	public PopupListAdapter(Context context, int layoutId) {
		super(context, null, layoutId);
	}

	public void setData(List<T> data, int selected) {
		// The index is stored before the base setData call, so it is already in place when the
		// list changes.
		this.selected = selected;
		setData(data);
	}
}
