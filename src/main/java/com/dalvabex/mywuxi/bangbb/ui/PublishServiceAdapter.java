/*
 * Published-service list adapter that shows the name, type name and price text found by id in each
 * row. Each service needs a non-null type for its name.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.ServicesModel;

import java.util.List;

/**
 * 已发布服务列表：服务名、类型、费用
 */
class PublishServiceAdapter extends BaseListAdapter<ServicesModel> {

	PublishServiceAdapter(BMyPublishActivity activity, Context context, List<ServicesModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	protected void bindView(View view, ServicesModel item, int position) {
		((TextView) view.findViewById(R.id.b_mypublish_name_tv)).setText(item.getName());
		((TextView) view.findViewById(R.id.b_mypublish_type_tv)).setText(item.getType().getName());
		((TextView) view.findViewById(R.id.b_mypublish_price_tv)).setText(item.getPriceDetail());
	}
}
