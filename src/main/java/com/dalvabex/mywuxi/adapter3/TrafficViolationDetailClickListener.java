package com.dalvabex.mywuxi.adapter3;

import android.view.View;

/**
 * Passes a tap on a violation's selection mark to the adapter's ItemSelectListener with the row
 * position, and does nothing when no listener is set.
 */
class TrafficViolationDetailClickListener implements View.OnClickListener {
	final TrafficViolationDetailAdapter adapter;
	private final int position;

	TrafficViolationDetailClickListener(TrafficViolationDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onSelect(position);
		}
	}
}
