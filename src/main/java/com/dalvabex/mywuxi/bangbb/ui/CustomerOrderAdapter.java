/*
 * Customer order list adapter that reads three views by id from each row. Status "3" reads as done
 * and any other value, null included, reads as not done. The service time goes through
 * CommonUtil.formatTime. Every order needs a non-null service for its name.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.BOrderModel;
import com.dalvabex.mywuxi.util.CommonUtil;

import java.util.List;

/**
 * 客户订单列表：服务名、完成状态、服务时间
 */
class CustomerOrderAdapter extends BaseListAdapter<BOrderModel> {

	CustomerOrderAdapter(BMyCustomerOrderList activity, Context context, List<BOrderModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	protected void bindView(View view, BOrderModel item, int position) {
		((TextView) view.findViewById(R.id.b_cm_item_name_tv)).setText(item.getService().getName());
		((TextView) view.findViewById(R.id.b_cm_item_status_tv)).setText("3".equals(item.getStatus()) ? "已完成" : "未完成");
		((TextView) view.findViewById(R.id.b_cm_item_time_tv)).setText(CommonUtil.formatTime(item.getServiceTime()));
	}
}
