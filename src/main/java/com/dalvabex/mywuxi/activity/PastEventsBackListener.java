/*
 * Closes the PastEvents screen on any click of the view it is attached to.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class PastEventsBackListener implements View.OnClickListener {
    final PastEvents pastEvents;

    PastEventsBackListener(PastEvents pastEvents) {
        this.pastEvents = pastEvents;
    }

    public void onClick(View v) {
        this.pastEvents.finish();
    }
}
