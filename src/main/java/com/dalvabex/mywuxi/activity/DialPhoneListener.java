/*
 * Dialog button listener that opens the system dialer with a fixed number filled in, using an
 * ACTION_DIAL intent, so the user still has to press call.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneListener implements DialogInterface.OnClickListener
{
  final SettingActivity settingActivity;
  
  DialPhoneListener(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://02512345678"));
    this.settingActivity.startActivity(intent);
  }
}
