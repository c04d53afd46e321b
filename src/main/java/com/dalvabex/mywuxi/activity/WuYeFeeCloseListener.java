/*
 * Click listener that closes the WuYeFee screen by finishing it.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class WuYeFeeCloseListener implements View.OnClickListener {

    final WuYeFee activity;

    WuYeFeeCloseListener(WuYeFee activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
