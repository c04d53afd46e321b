/*
 * Dialog button listener for CityChannel whose click has no effect of its own.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class CityChannelCancelListener implements DialogInterface.OnClickListener {
    final CityChannel activity;

    CityChannelCancelListener(CityChannel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
