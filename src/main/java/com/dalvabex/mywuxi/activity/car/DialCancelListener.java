/*
 * Serves as the negative-button callback of TaoCanInfoActivity's call-confirmation dialog; an
 * AlertDialog closes itself after a button tap.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.DialogInterface;

class DialCancelListener implements DialogInterface.OnClickListener {
    final TaoCanInfoActivity activity;

    DialCancelListener(TaoCanInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
