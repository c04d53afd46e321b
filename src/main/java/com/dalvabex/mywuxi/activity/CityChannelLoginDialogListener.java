/*
 * Dialog button listener that opens Login from CityChannel, marking the launch with "isother" set
 * to "1".
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class CityChannelLoginDialogListener implements DialogInterface.OnClickListener {
    final CityChannel activity;

    CityChannelLoginDialogListener(CityChannel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is put in the bundle before Login is launched.
        activity.setBundleStringValue("isother", "1");
        activity.newIntentWithoutFinish(activity.mContext, Login.class);
    }
}
