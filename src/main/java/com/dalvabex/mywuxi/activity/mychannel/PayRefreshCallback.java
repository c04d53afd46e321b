/*
 * Reloads the detail screen after payment in both cases; on failure it first cancels the order
 * whose number OrderDetailCallback stored before paying.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.pay.PayManager;

class PayRefreshCallback implements PayManager.PayCallback {
    final TrafficViolationDetail detail;

    PayRefreshCallback(TrafficViolationDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPaySuccess() {
        detail.initData();
    }

    @Override
    public void onPayFailure() {
        detail.remoteLogicImpl.cancelOrder(detail.orderNumber);
        detail.initData();
    }
}
