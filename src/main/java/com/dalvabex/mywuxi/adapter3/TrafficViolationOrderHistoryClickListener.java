package com.dalvabex.mywuxi.adapter3;

import android.view.View;

/**
 * Forwards a tap on an order row's top area to the adapter's ItemExpandListener with the row
 * position, and does nothing when no listener is set.
 */
class TrafficViolationOrderHistoryClickListener implements View.OnClickListener {
	final TrafficViolationOrderHistoryAdapter adapter;
	private final int position;

	TrafficViolationOrderHistoryClickListener(TrafficViolationOrderHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onExpand(position);
		}
	}
}
