/*
 * Lists violations with a selection mark, an agent-payment label and the violation's number,
 * place, time, description, fine and agent fee. Tapping the mark goes through
 * TrafficViolationDetailClickListener to the ItemSelectListener with the row position. The adapter
 * never changes selection itself, so the mark updates only after the listener changes the model's
 * selected flag and the list is redrawn. Binding also writes canPayByOther back into each model,
 * so that flag is set only for rows that have been shown at least once.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.TrafficViolationModel;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationDetailAdapter extends BaseAdapter {

	private List<TrafficViolationModel> violations;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listener can reach it. It may be null, and then taps on the
	 * mark do nothing.
	 */
	ItemSelectListener listener;

	@Override
	public Object getItem(int position) {
		return getViolation(position);
	}

	public TrafficViolationDetailAdapter(Context context,
			ItemSelectListener listener) {
		violations = new ArrayList<TrafficViolationModel>();
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	public List<TrafficViolationModel> getViolations() {
		return violations;
	}

	/**
	 * Replaces the list by reference and does not notify the list view.
	 */
	public void setViolations(List<TrafficViolationModel> violations) {
		this.violations = violations;
	}

	@Override
	public int getCount() {
		return violations.size();
	}

	public TrafficViolationModel getViolation(int position) {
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
					R.layout.listitem_trafficviolation_detail_layout, null);
			holder = new ViewHolder();
			holder.selectIv = (ImageView) convertView
					.findViewById(R.id.select_iv);
			holder.illegalNum = (TextView) convertView
					.findViewById(R.id.illegalNum_tv);
			holder.isOtherPay = (TextView) convertView
					.findViewById(R.id.isOtherPay_tv);
			holder.illegalPlace = (TextView) convertView
					.findViewById(R.id.illegalPlace_tv);
			holder.illegalTime = (TextView) convertView
					.findViewById(R.id.illegalTime_tv);
			holder.illegalAction = (TextView) convertView
					.findViewById(R.id.illegalAction_tv);
			holder.shouldPayMoney = (TextView) convertView
					.findViewById(R.id.shouldPayMoney_tv);
			holder.isOtherPay = (TextView) convertView
					.findViewById(R.id.isOtherPay_tv);
			holder.shouldPayAgentMoney = (TextView) convertView
					.findViewById(R.id.shouldPayAngentMoney_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TrafficViolationModel violation = getViolation(position);
		// The image follows the model on every bind, so a recycled row never shows the previous
		// row's selection.
		if (violation.isSelected()) {
			holder.selectIv.setImageResource(R.drawable.work_selected);
		} else {
			holder.selectIv
					.setImageResource(R.drawable.violation_detail_list_unselected);
		}
		// Bound again on each call so the listener reports the row's current position.
		holder.selectIv
				.setOnClickListener(new TrafficViolationDetailClickListener(
						this, position));
		// violations with penalty points cannot be paid by an agent
		// Throws NumberFormatException if the points value is not an integer; empty points count
		// as none, so every row's label is set.
		if (!TextUtils.isEmpty(violation.getIllegalPoints()) && Integer.parseInt(violation.getIllegalPoints()) > 0) {
			holder.isOtherPay.setText("不可代缴");
			// Written as a side effect of display, so rows not yet bound keep whatever value the
			// model already had.
			violation.setCanPayByOther(false);
		} else {
			holder.isOtherPay.setText("可代缴");
			violation.setCanPayByOther(true);
		}
		// The remaining fields are set on every bind, replacing any text a recycled row still
		// held.
		holder.illegalNum.setText(violation.getPenaltyNumber());
		holder.illegalPlace.setText(violation.getIllegalArea());
		holder.illegalTime.setText(violation.getIllegalTime());
		holder.illegalAction.setText(violation.getIllegalInfo());
		holder.shouldPayMoney.setText(violation.getIllegalFine());
		holder.shouldPayAgentMoney.setText(violation.getIllegalAgentFee());
		return convertView;
	}

	class ViewHolder {
		private ImageView selectIv;
		private TextView illegalNum;
		private TextView isOtherPay;
		private TextView illegalPlace;
		private TextView illegalTime;
		private TextView illegalAction;
		private TextView shouldPayMoney;
		private TextView shouldPayAgentMoney;
	}

	/**
	 * Implemented by the caller, which gets the position of the row whose mark was tapped.
	 */
	public interface ItemSelectListener {
		void onSelect(int position);
	}
}
