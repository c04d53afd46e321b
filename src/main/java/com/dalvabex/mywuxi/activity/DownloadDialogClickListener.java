/*
 * Dialog button listener in Welcome that opens the download dialog only when external storage is
 * mounted.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;
import android.os.Environment;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    final Welcome activity;

    DownloadDialogClickListener(Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When storage is not mounted the click does nothing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            activity.showDownloadDialog();
        }
    }
}
