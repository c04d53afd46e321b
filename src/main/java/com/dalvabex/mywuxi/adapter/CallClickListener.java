/*
 * Forwards a tap on a row's call button to the interview adapter's listener, passing the row
 * position captured at bind time.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

class CallClickListener implements View.OnClickListener{
	private final int position;
	final MianShiListAdapter adapter;
	
	CallClickListener(MianShiListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.listener.onCallClick(position);
	}
}
