/*
 * Lists payment units by unit name, one text row each. The list starts empty and is replaced whole
 * by setUnits. getItem returns the PaymentUintModel at the position through getUnit.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.PaymentUintModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentUnitAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		return getUnit(position);
	}

	/**
	 * Kept by reference: getUnits returns this same list object, so edits to it change the rows
	 * after the next notifyDataSetChanged.
	 */
	private List<PaymentUintModel> units;
	private Context context;
	private LayoutInflater inflater;

	public PaymentUnitAdapter(Context context) {
		units = new ArrayList<PaymentUintModel>();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return units.size();
	}

	/**
	 * Throws IndexOutOfBoundsException outside 0 to getCount() - 1.
	 */
	public PaymentUintModel getUnit(int position) {
		return units.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_pay_unit, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.pay_unit_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The name is read again on each bind, so a recycled row never keeps an earlier unit's
		// name.
		PaymentUintModel unit = getUnit(position);
		holder.name.setText(unit.getPayUnitName());
		return convertView;
	}

	class ViewHolder {
		TextView name;
	}

	public List<PaymentUintModel> getUnits() {
		return units;
	}

	public void setUnits(List<PaymentUintModel> units) {
		this.units = units;
	}

}
