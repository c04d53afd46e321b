/*
 * Dialog button listener that keeps a SettingActivity reference, but its onClick body is empty, so
 * clicking it performs nothing.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class SettingDismissListener implements DialogInterface.OnClickListener
{
  final SettingActivity settingActivity;
  
  SettingDismissListener(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
