/*
 * Shows a tip saying the URL was copied whenever the attached view is clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class QRCodeCopyListener implements View.OnClickListener {
    final QRCode qrCode;

    QRCodeCopyListener(QRCode activity) {
        this.qrCode = activity;
    }

    public void onClick(View v) {
        this.qrCode.showTip("URL已复制");
    }
}
