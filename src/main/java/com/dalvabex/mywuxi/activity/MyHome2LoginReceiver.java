/*
 * Listens for broadcasts on behalf of the home screen and calls initData only when the action
 * matches.
 */
package com.dalvabex.mywuxi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the home screen's data when the "dalvabex_action_login" broadcast arrives.
 */
class MyHome2LoginReceiver extends BroadcastReceiver {
    final MyHome2 myHome;

    MyHome2LoginReceiver(MyHome2 myHome) {
        this.myHome = myHome;
    }

    public void onReceive(Context context, Intent intent) {
        // The intent's action must not be null here, since equals is called on it.
        if (intent.getAction().equals("dalvabex_action_login"))
            this.myHome.initData();
    }
}
