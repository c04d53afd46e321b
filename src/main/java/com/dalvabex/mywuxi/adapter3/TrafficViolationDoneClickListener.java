package com.dalvabex.mywuxi.adapter3;

import android.view.View;

import com.dalvabex.mywuxi.model.channel.TrafficViolationDoneModel;

/**
 * Toggles one violation's expand flag when its top row is tapped, then calls notifyDataSetChanged
 * so getView shows or hides the detail section. A second tap closes it again.
 */
class TrafficViolationDoneClickListener implements View.OnClickListener {
	final TrafficViolationDoneAdapter adapter;
	private final TrafficViolationDoneModel model;

	TrafficViolationDoneClickListener(TrafficViolationDoneAdapter adapter, TrafficViolationDoneModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		model.setExpand(!model.isExpand());
		adapter.notifyDataSetChanged();
	}
}
