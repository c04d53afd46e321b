/*
 * Handles a click on a resume row's default area by forwarding the row position to the adapter's
 * OnDefaultListener, and does nothing when no listener was given.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

class ResumeDefaultClickListener implements View.OnClickListener {
    final ResumeDetailAdapter adapter;
    private final int position;

    ResumeDefaultClickListener(ResumeDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDefaultClick(position);
        }
    }
}
