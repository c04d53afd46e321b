/*
 * Toggles one row's edit panel when clicked. The panel comes from the view holder captured at
 * construction, so each listener acts only on that row's panel.
 */
package com.dalvabex.mywuxi.adapter;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final ResumeListAdapter outer;
    private final ResumeListAdapter.ResumeViewHolder holder;

    ToggleVisibilityListener(ResumeListAdapter resumeListAdapter,
            ResumeListAdapter.ResumeViewHolder holder) {
        outer = resumeListAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as hidden here: a panel that is VISIBLE or INVISIBLE becomes GONE, and
        // a GONE panel becomes VISIBLE.
        if (holder.editLayout.getVisibility() == View.GONE) {
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }
    }
}
