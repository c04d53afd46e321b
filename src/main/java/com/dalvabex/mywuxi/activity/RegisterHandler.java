/*
 * Handler for the registration screen whose handleMessage ignores every message; posted runnables
 * still run, since they do not pass through handleMessage.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
    final RegisterActivity registerActivity;

    RegisterHandler(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    public void handleMessage(Message msg) {
    }
}
