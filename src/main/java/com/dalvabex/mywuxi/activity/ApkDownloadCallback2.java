/*
 * Shows download progress in the Welcome screen. When the download ends it closes the download
 * dialog, then either installs the APK or continues after a 1000 ms delay.
 */
package com.dalvabex.mywuxi.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallback2 extends RequestCallBack<File> {
    final Welcome activity;

    ApkDownloadCallback2(Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        // The ratio is computed in float and truncated, so 512 of 2048 gives 25. When total is 0
        // the ratio is NaN or Infinity, and the int cast turns that into 0 or Integer.MAX_VALUE.
        int i = (int) ((current / (float) total) * 100);
        if (activity.mProgress != null) {
            activity.mProgress.setProgress(i);
            activity.tv_progress.setText(i + "%");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        activity.showTip(" 下载成功");
        activity.downloadDialog.cancel();
        activity.installApk();

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showTip(" 下载失败");
        activity.downloadDialog.cancel();
        activity.skipLogin(1000);

    }
}
