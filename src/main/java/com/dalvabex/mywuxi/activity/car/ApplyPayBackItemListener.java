/*
 * Shows the text of a tapped dialog list item as a tip on ApplyPayBack, looking the text up by the
 * index that the dialog reports.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.DialogInterface;

class ApplyPayBackItemListener implements DialogInterface.OnClickListener {
    /**
     * The activity is where the tip appears; it is set once by the constructor.
     */
    final ApplyPayBack activity;
    private final String[] items;

    ApplyPayBackItemListener(ApplyPayBack activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here which must be a valid index into items, so this listener fits item clicks only;
        // button clicks pass negative constants such as BUTTON_POSITIVE (-1), which fall outside
        // the array.
        activity.showTip(items[which]);
    }
}
