/*
 * Lists TrafficViolationCarModel entries, each row showing four of the model's values as text:
 * plate number, getViolatereg_number, getMoney and getViolatereg_points. The list starts empty and
 * is replaced whole with setCars. getView reuses recycled rows through the holder kept in the view
 * tag.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.channel.TrafficViolationCarModel;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationCarAdapter extends BaseAdapter {

	/**
	 * Held by reference, since getCars returns it directly. A null list makes getCount throw.
	 */
	private List<TrafficViolationCarModel> cars;
	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getCar(position);
	}

	public TrafficViolationCarAdapter(Context context) {
		cars = new ArrayList<TrafficViolationCarModel>();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	public TrafficViolationCarModel getCar(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Stays null until one of the branches sets it, and each branch leaves it pointing at the
		// holder for convertView.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.listitem_trafficviolation_layout, null);
			holder = new ViewHolder();
			holder.plateNumber = (TextView) convertView
					.findViewById(R.id.car_plateNumber_tv);
			holder.illegalNum = (TextView) convertView
					.findViewById(R.id.illegalNum_tv);
			holder.fineMoney = (TextView) convertView
					.findViewById(R.id.fineMoney_tv);
			holder.deductScore = (TextView) convertView
					.findViewById(R.id.deductScore_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The model is fetched once and all four values are read from it, so each bind overwrites
		// every text a recycled row held.
		TrafficViolationCarModel car = getCar(position);
		holder.plateNumber.setText(car.getPlate_number());
		holder.illegalNum.setText(car.getViolatereg_number());
		holder.fineMoney.setText(car.getMoney());
		holder.deductScore.setText(car.getViolatereg_points());
		return convertView;
	}

	class ViewHolder {
		private TextView plateNumber;
		private TextView illegalNum;
		private TextView fineMoney;
		private TextView deductScore;
	}

	public List<TrafficViolationCarModel> getCars() {
		return cars;
	}

	public void setCars(List<TrafficViolationCarModel> cars) {
		this.cars = cars;
	}

}
