/*
 * Dialog button listener holding a SettingActivity whose onClick has an empty body, so the click
 * triggers no action here.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class SettingNeutralListener implements DialogInterface.OnClickListener
{
  final SettingActivity settingActivity;
  
  SettingNeutralListener(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
