/*
 * Lists TrafficViolationDoneModel entries with number, place, time and description, a total of
 * fine plus agent fee, and a detail section that opens and closes. Each model carries its own
 * expand flag. Tapping a row's top area goes through TrafficViolationDoneClickListener, which
 * flips that flag and redraws, so any number of rows can be open at once.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.TrafficViolationDoneModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TrafficViolationDoneAdapter extends BaseAdapter {

	/**
	 * Held by reference, since getViolations returns this list, so edits to it show after
	 * notifyDataSetChanged.
	 */
	private List<TrafficViolationDoneModel> violations;
	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getViolation(position);
	}

	public TrafficViolationDoneAdapter(Context context) {
		violations = new ArrayList<TrafficViolationDoneModel>();
		inflater = LayoutInflater.from(context);
	}

	public List<TrafficViolationDoneModel> getViolations() {
		return violations;
	}

	public void setViolations(List<TrafficViolationDoneModel> violations) {
		this.violations = violations;
	}

	@Override
	public int getCount() {
		return violations.size();
	}

	public TrafficViolationDoneModel getViolation(int position) {
		return violations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.listitem_trafficviolation_detaildone_layout, null);
			holder = new ViewHolder();
			holder.illegalNum = (TextView) convertView
					.findViewById(R.id.illegalNum_tv);
			holder.illegalPlace = (TextView) convertView
					.findViewById(R.id.illegalPlace_tv);
			holder.illegalTime = (TextView) convertView
					.findViewById(R.id.illegalTime_tv);
			holder.illegalAction = (TextView) convertView
					.findViewById(R.id.illegalAction_tv);
			holder.shouldPayMoney = (TextView) convertView
					.findViewById(R.id.shouldPayMoney_tv);
			// topLayout is the tap target, and detailLayout is the section that is shown or
			// hidden.
			holder.topLayout = (LinearLayout) convertView
					.findViewById(R.id.top_ll);
			holder.detailLayout = (LinearLayout) convertView
					.findViewById(R.id.detail_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The total is computed from the strings on each bind, and nothing is cached.
		TrafficViolationDoneModel violation = getViolation(position);
		holder.illegalNum.setText(violation.getPenalty_number());
		holder.illegalPlace.setText(violation.getIllegal_area());
		holder.illegalTime.setText(violation.getIllegal_time());
		holder.illegalAction.setText(violation.getIllegal_info());
		// The amounts are added as decimals, e.g. 100.5 + 20.8 gives 121.3 and 150 + 10 gives 160.
		// Either string throws if it is null or not numeric.
		BigDecimal money = new BigDecimal(violation.getIllegal_fine()).add(new BigDecimal(violation.getIllegal_agent_fee()));
		// toPlainString never uses exponent notation, unlike toString.
		holder.shouldPayMoney.setText(money.toPlainString());
		// Visibility is set in both branches on every bind, so a recycled row does not keep the
		// previous row's open state.
		if (violation.isExpand()) {
			holder.detailLayout.setVisibility(View.VISIBLE);
		} else {
			holder.detailLayout.setVisibility(View.GONE);
		}
		// The listener keeps the model object, not its position, and flips that model's flag.
		holder.topLayout
				.setOnClickListener(new TrafficViolationDoneClickListener(
						this, violation));
		return convertView;
	}

	class ViewHolder {
		private TextView illegalNum;
		private TextView illegalPlace;
		private TextView illegalTime;
		private TextView illegalAction;
		private TextView shouldPayMoney;
		private LinearLayout topLayout;
		private LinearLayout detailLayout;
	}

}
