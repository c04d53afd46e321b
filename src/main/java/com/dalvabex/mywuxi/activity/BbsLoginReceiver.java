/*
 * Broadcast receiver that acts only on the "dalvabex_action_login" action. It rereads the stored
 * tgt and, if one exists, sets runPageUrl to returnUrl and starts WebViewBBS's runnable on a new
 * thread to fetch a ticket.
 */
package com.dalvabex.mywuxi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.dalvabex.mywuxi.codes.PrefUtils;

class BbsLoginReceiver extends BroadcastReceiver
{
  final WebViewBBS bbs;
  
  BbsLoginReceiver(WebViewBBS webViewBBS)
  {
    this.bbs = webViewBBS;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("dalvabex_action_login"))
    {
      this.bbs.tgt = PrefUtils.getString2(this.bbs.mContext, "tgt", null);
      // With no stored tgt nothing is started for this broadcast.
      if (this.bbs.tgt != null)
      {
        this.bbs.runPageUrl = this.bbs.returnUrl;
        new Thread(this.bbs.runnable).start();
      }
    }
  }
}
