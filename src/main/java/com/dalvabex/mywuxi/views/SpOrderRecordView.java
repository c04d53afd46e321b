/*
 * Builds one order record row from an SPOrderRecordModel: it inflates sporder_layout into itself
 * and fills the order number, amount, violation reason and status. A null model leaves the
 * inflated texts unchanged.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.SPOrderRecordModel;

public class SpOrderRecordView extends LinearLayout {
	private TextView numView;// 单号
	private TextView priceView;// 金额
	private TextView reasonView;// 违规原因
	private TextView statusView;// 订单状态

	public SpOrderRecordView(Context context, SPOrderRecordModel model) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.sporder_layout, this);

		numView = (TextView) rootView.findViewById(R.id.num_tv);
		priceView = (TextView) rootView.findViewById(R.id.price_tv);
		reasonView = (TextView) rootView.findViewById(R.id.reason_tv);
		statusView = (TextView) rootView.findViewById(R.id.status_tv);
		// Inside this block the status value must be non-null and at least two characters long, or
		// subSequence throws. A 5-character value shows its last 3 characters.
		if (model != null) {
			numView.setText("单号:" + model.getSp_order_no());
			priceView.setText(model.getMoney() + "元");
			reasonView.setText(model.getIllegal_info());
			// 去掉状态值的前两个字符
			statusView.setText(model.getSpStatusValue().subSequence(2, model.getSpStatusValue().length()));
		}
	}
}
