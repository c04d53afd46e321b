/*
 * Reports the row position it was built with to the adapter's listener, so each row's button
 * carries its own position.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

/**
 * 景点行的“想去”点击，报告该行位置
 */
class FavoriteClickListener implements View.OnClickListener {
	final SceneListAdapter adapter;
	final int position;

	FavoriteClickListener(SceneListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onFavoriteClick(position);
	}
}
