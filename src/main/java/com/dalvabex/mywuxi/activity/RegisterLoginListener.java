/*
 * Dialog button listener on the register screen that stores "isother" as "1" and then opens Login
 * while finishing RegisterActivity.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class RegisterLoginListener implements DialogInterface.OnClickListener
{
  final RegisterActivity registerActivity;
  
  RegisterLoginListener(RegisterActivity activity)
  {
    this.registerActivity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.registerActivity.setBundleStringValue("isother", "1");
    this.registerActivity.newIntentWithFinish(this.registerActivity.mContext, Login.class);
  }
}
