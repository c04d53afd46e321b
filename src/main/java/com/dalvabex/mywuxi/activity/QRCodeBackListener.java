/*
 * Closes the QRCode screen on any click of the view it is attached to.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class QRCodeBackListener implements View.OnClickListener {
    final QRCode qrCode;

    QRCodeBackListener(QRCode activity) {
        this.qrCode = activity;
    }

    public void onClick(View v) {
        this.qrCode.finish();
    }
}
