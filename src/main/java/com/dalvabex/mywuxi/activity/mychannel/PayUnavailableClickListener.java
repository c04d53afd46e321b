/*
 * Click handler that only shows a tip that payment is unavailable for now and starts nothing else.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;

class PayUnavailableClickListener implements View.OnClickListener {
    final TrafficViolationDetail detail;

    PayUnavailableClickListener(TrafficViolationDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.showTip("暂时不可缴费");
    }
}
