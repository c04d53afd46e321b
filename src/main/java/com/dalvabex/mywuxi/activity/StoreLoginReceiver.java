/*
 * Broadcast receiver that acts only on "dalvabex_action_login". It sets runStoreUrl to returnUrl
 * and starts Store's ticket runnable on a new thread. Unlike the forum receiver it does not check
 * tgt here; the runnable does that.
 */
package com.dalvabex.mywuxi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StoreLoginReceiver extends BroadcastReceiver
{
  final Store store;
  
  StoreLoginReceiver(Store activity)
  {
    this.store = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("dalvabex_action_login"))
    {
      this.store.runStoreUrl = this.store.returnUrl;
      new Thread(this.store.runnable).start();
    }
  }
}
