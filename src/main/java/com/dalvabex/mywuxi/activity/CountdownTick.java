/*
 * Timer task that passes each tick to the UI thread with runOnUiThread, where CountdownUpdater
 * changes the views.
 */
package com.dalvabex.mywuxi.activity;

import java.util.TimerTask;

class CountdownTick extends TimerTask
{
  final CaptchaCountdown countdown;
  
  CountdownTick(CaptchaCountdown captchaCountdown)
  {
    this.countdown = captchaCountdown;
  }
  
  @Override
  public void run()
  {
    this.countdown.registerActivity.runOnUiThread(new CountdownUpdater(this));
  }
}
