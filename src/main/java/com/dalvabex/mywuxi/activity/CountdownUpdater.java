/*
 * Runs one UI step of the captcha countdown. While seconds remain it shows the count with a
 * cycling dot suffix. At zero it restores the button, resets both counters and stops the timer.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.R;

class CountdownUpdater implements Runnable
{
  final CountdownTick tick;
  
  CountdownUpdater(CountdownTick countdownTick)
  {
    this.tick = countdownTick;
  }
  
  @Override
  public void run()
  {
    if (this.tick.countdown.secondsLeft > 0)
    {
      // one to three trailing dots, padded with spaces to a fixed width
      int i = 1 + this.tick.countdown.elapsedTicks % 3;
      String str = "";
      for (int j = 1; j <= i; j++) {
        str = str + ".";
      }
      for (int k = 1; k <= 3 - i; k++) {
        str = str + " ";
      }
      this.tick.countdown.registerActivity.exp_capthca_tv.setText(this.tick.countdown.secondsLeft + "秒" + str);
      // The value drops after it is displayed, so 80 down to 1 are shown and the next tick, at 0,
      // ends the countdown.
      this.tick.countdown.secondsLeft = (-1 + this.tick.countdown.secondsLeft);
      this.tick.countdown.elapsedTicks = (1 + this.tick.countdown.elapsedTicks);
      return;
    }
    this.tick.countdown.registerActivity.exp_capthca_tv.setBackgroundResource(R.drawable.register_code_btn_icon);
    this.tick.countdown.registerActivity.exp_capthca_tv.setText("");
    this.tick.countdown.registerActivity.exp_capthca_tv.setClickable(true);
    // Resetting both counters lets the next run of this countdown start again at 80 seconds with
    // one dot.
    this.tick.countdown.secondsLeft = 80;
    this.tick.countdown.elapsedTicks = 0;
    // Cancelling the Timer stops further ticks; run creates a fresh Timer for the next countdown.
    this.tick.countdown.timer.cancel();
  }
}
