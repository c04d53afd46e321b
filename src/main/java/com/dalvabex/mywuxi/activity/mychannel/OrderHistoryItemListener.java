/*
 * Keeps at most one order row expanded. Tapping the expanded row collapses it by setting -1, and
 * tapping any other row moves the expansion there. For example, with row 2 open, tapping 2 gives
 * -1 and tapping 5 gives 5; the list is then redrawn.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.adapter3.TrafficViolationOrderHistoryAdapter;

class OrderHistoryItemListener implements TrafficViolationOrderHistoryAdapter.ItemExpandListener {
    final TrafficViolationOrderHistory history;

    OrderHistoryItemListener(TrafficViolationOrderHistory history) {
        this.history = history;
    }

    @Override
    public void onExpand(int position) {
        if (position != history.adapter.getExpandedPosition()) {
            history.adapter
                    .setExpandedPosition(position);
        } else {
            history.adapter
                    .setExpandedPosition(-1);
        }
        history.adapter.notifyDataSetChanged();
    }
}
