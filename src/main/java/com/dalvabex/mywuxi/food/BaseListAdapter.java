/*
 * Base adapter for list and grid views: it holds a list, reports its size, inflates a row from
 * layoutId only when no recycled view is offered, and then passes the row, the item and its
 * position to the subclass's bindView. setData swaps the list and triggers a redraw, so subclasses
 * only fill views.
 */
package com.dalvabex.mywuxi.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表通用适配器：每行由 layoutId 生成，子类只负责填充
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	/**
	 * May be null, in which case getCount reports zero rows and getItem is never reached by the
	 * view.
	 */
	private List<T> data;
	private int layoutId;

	public BaseListAdapter(Context context, List<T> data, int layoutId) {
		this.context = context;
		this.data = data;
		this.layoutId = layoutId;
	}

	/**
	 * Stores the caller's list reference instead of copying it, then notifies the view so every
	 * visible row is bound again.
	 */
	public void setData(List<T> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent but attachToRoot false gives the row correct layout params
			// without adding it to the parent twice.
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	protected abstract void bindView(View view, T item, int position);
}
