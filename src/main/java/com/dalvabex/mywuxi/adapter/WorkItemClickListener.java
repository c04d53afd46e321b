/*
 * Handles a click on one job row's select image by passing the stored row position to the owning
 * adapter's item listener, and does nothing when that listener is null.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

class WorkItemClickListener implements View.OnClickListener {

    private final int position;
    final WorkAdapter adapter;

    WorkItemClickListener(WorkAdapter adapter, int position) {
    	this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.itemListener != null) {
        	adapter.itemListener.onItemClick(position);
        }
    }
}
