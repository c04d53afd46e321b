/*
 * Dialog button listener that stores "isother" as "1" and opens Login through
 * newIntentWithoutFinish, unlike the logout jobs, which call newIntentWithFinish.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class SettingLoginListener implements DialogInterface.OnClickListener
{
  final SettingActivity settingActivity;
  
  SettingLoginListener(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.settingActivity.setBundleStringValue("isother", "1");
    this.settingActivity.newIntentWithoutFinish(this.settingActivity.mContext, Login.class);
  }
}
