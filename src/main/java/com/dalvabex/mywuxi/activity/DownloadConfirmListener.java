/*
 * Dialog button listener that opens SettingActivity's download dialog only when external storage
 * is mounted; in any other storage state the click does nothing.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;
import android.os.Environment;

class DownloadConfirmListener implements DialogInterface.OnClickListener
{
  final SettingActivity settingActivity;
  
  DownloadConfirmListener(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      this.settingActivity.showDownloadDialog();
    }
  }
}
