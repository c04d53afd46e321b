/*
 * Dialog button listener in Welcome that continues to skipLogin after 1000 ms.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class SkipLoginClickListener implements DialogInterface.OnClickListener {
    final Welcome activity;

    SkipLoginClickListener(Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.skipLogin(1000);
    }
}
