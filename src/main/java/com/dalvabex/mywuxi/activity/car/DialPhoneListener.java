/*
 * Answers the confirm button of TaoCanInfoActivity's call dialog by opening the system dialer with
 * a phone number filled in.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneListener implements DialogInterface.OnClickListener {
    final TaoCanInfoActivity activity;

    DialPhoneListener(TaoCanInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 打开拨号界面
        Intent telPhoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://01234567890"));
        // The intent is started through the activity because the listener has no context of its
        // own.
        activity.startActivity(telPhoneIntent);
    }
}
