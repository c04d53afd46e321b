/*
 * Logout job for SettingActivity. It asks the ticket server to delete tgt, logs the reply, stores
 * "isother" as "3" and opens Login while finishing the settings activity.
 */
package com.dalvabex.mywuxi.activity;

import android.util.Log;

class LogoutRunnable implements Runnable
{
  final SettingActivity settingActivity;
  
  LogoutRunnable(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void run()
  {
    String str = this.settingActivity.httpUtils.deleteTicket("https://passport.sso.example/v1/tickets", this.settingActivity.tgt);
    Log.v("SettingActivity", "  resultJson====>" + str);
    this.settingActivity.setBundleStringValue("isother", "3");
    // Login is opened whatever deleteTicket returned; the reply is only written to the log.
    this.settingActivity.newIntentWithFinish(this.settingActivity.mContext, Login.class);
  }
}
