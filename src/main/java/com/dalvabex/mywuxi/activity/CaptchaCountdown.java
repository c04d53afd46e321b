/*
 * Starts the cooldown of RegisterActivity's captcha button. run greys the button, makes it
 * unclickable and has a Timer fire CountdownTick every second. secondsLeft and elapsedTicks are
 * the shared state that CountdownUpdater reads and resets.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.R;

import java.util.Timer;
import java.util.TimerTask;

class CaptchaCountdown implements Runnable
{
  private TimerTask countdownTask;
  int secondsLeft;
  final RegisterActivity registerActivity;
  int elapsedTicks;
  Timer timer;
  
  CaptchaCountdown(RegisterActivity activity)
  {
    this.registerActivity = activity;
    // Countdown length in seconds; CountdownUpdater sets it back to 80 when the countdown ends.
    secondsLeft = 80;
    elapsedTicks = 0;
  }
  
  @Override
  public void run()
  {
    this.registerActivity.exp_capthca_tv.setBackgroundColor(this.registerActivity.getResources().getColor(R.color.text_gray_color));
    this.registerActivity.exp_capthca_tv.setClickable(false);
    this.timer = new Timer();
    this.countdownTask = new CountdownTick(this);
    // A delay of 0 shows the first value at once, then one tick follows every 1000 ms.
    this.timer.schedule(this.countdownTask, 0L, 1000L);
  }
}
