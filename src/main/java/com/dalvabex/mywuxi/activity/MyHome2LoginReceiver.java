package com.dalvabex.mywuxi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the home screen's data when the "dalvabex_action_login" broadcast arrives.
 */
class MyHome2LoginReceiver extends BroadcastReceiver {
    final MyHome2 myHome;

    MyHome2LoginReceiver(MyHome2 paramMyHome2) {
        this.myHome = paramMyHome2;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        // Calls getAction() on the intent, so an intent with no action throws here.
        if (paramIntent.getAction().equals("dalvabex_action_login"))
            this.myHome.initData();
    }
}
