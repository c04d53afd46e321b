/*
 * Forwards a tap on a row's select icon to the collection adapter's check listener with the bound
 * position, ignoring taps when no listener is set.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

class CheckClickListener implements View.OnClickListener{
	private final int position;
	final CollectionListAdapter adapter;
	
	CheckClickListener(CollectionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) adapter.listener.onItemCheck(position);
	}
	
}
