/*
 * Handler for the welcome screen that picks the next activity when it gets a message. On the first
 * launch, found by "firststart" defaulting to true, it clears the flag and opens
 * AndyViewPagerActivity. On later launches it opens Login. Welcome is finished in both cases.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler
{
  final Welcome welcome;
  
  WelcomeHandler(Welcome activity)
  {
    this.welcome = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    if (this.welcome.preferences.getBoolean("firststart", true))
    {
      this.welcome.editor = this.welcome.preferences.edit();
      this.welcome.editor.putBoolean("firststart", false);
      // Committing before navigating makes the next message read false here and take the Login
      // branch.
      this.welcome.editor.commit();
      this.welcome.newIntentWithFinish(this.welcome.mContext, AndyViewPagerActivity.class);
      return;
    }
    this.welcome.newIntentWithFinish(this.welcome.mContext, Login.class);
  }
}
