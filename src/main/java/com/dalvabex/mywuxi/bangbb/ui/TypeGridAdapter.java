/*
 * Child-type grid adapter; the layout root must be a TextView, which receives the type name.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;

import java.util.List;

/**
 * 子类型网格：每格一个类型名
 */
class TypeGridAdapter extends BaseListAdapter<TypeModel> {

	TypeGridAdapter(BangTypeActivity activity, Context context, List<TypeModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	protected void bindView(View view, TypeModel item, int position) {
		((TextView) view).setText(item.getName());
	}
}
