/*
 * Binds an order row from CustomerOrderModel. The person count gets the 人 suffix appended, so 4
 * shows as 4人 and a null count shows as null人. restId is carried in the model but not shown.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.model.CustomerOrderModel;

import java.util.List;

/**
 * 预约订单行：餐厅、到店时间、人数
 */
class CustomerOrderAdapter extends BaseListAdapter<CustomerOrderModel> {

	CustomerOrderAdapter(CustomerOrderList activity, Context context, List<CustomerOrderModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	protected void bindView(View view, CustomerOrderModel item, int position) {
		((TextView) view.findViewById(R.id.restName_tv)).setText(item.getRestName());
		((TextView) view.findViewById(R.id.arriveTime_tv)).setText(item.getArriveTime());
		((TextView) view.findViewById(R.id.personNum_tv)).setText(item.getPersonNum() + "人");
	}
}
