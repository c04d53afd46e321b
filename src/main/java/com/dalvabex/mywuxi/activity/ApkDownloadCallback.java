/*
 * Receives the progress and outcome of a file download started from SettingActivity and drives
 * that activity's progress bar and download dialog. Success shows a tip, cancels the dialog and
 * hands over to installApk. Failure only shows a tip and cancels the dialog.
 */
package com.dalvabex.mywuxi.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallback extends RequestCallBack<File>
{
  final SettingActivity settingActivity;
  
  ApkDownloadCallback(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onFailure(HttpException error, String msg)
  {
    this.settingActivity.showTip(" 下载失败");
    this.settingActivity.downloadDialog.cancel();
  }
  
  @Override
  public void onLoading(long total, long current, boolean isUploading)
  {
    super.onLoading(total, current, isUploading);
    // Turns bytes received into a whole percentage: current 2500 of total 10000 gives 100 × 0.25 =
    // 25.
    int i = (int)(100.0F * ((float)current / (float)total));
    // The progress view may be null, and then the update is skipped.
    if (this.settingActivity.mProgress != null) {
      this.settingActivity.mProgress.setProgress(i);
    }
  }
  
  @Override
  public void onSuccess(ResponseInfo<File> responseInfo)
  {
    this.settingActivity.showTip(" 下载成功");
    this.settingActivity.downloadDialog.cancel();
    // installApk is called only from this success path, after the dialog has been cancelled.
    this.settingActivity.installApk();
  }
}
