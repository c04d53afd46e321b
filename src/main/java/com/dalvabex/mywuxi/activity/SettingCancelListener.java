/*
 * Dialog button listener that holds a SettingActivity; its click handler has an empty body, so a
 * press starts no action of its own.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnClickListener
{
  final SettingActivity settingActivity;
  
  SettingCancelListener(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
