/*
 * Reacts to login result messages by their what code. Codes 0 and 1 report a server or network
 * problem, 2 starts loading the user's details, and 3 reports a wrong user name or password. Other
 * codes are ignored.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final Login login;

    LoginHandler(Login activity) {
        this.login = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                return;
            case 0:
                this.login.showTip("服务器或网络异常");
                this.login.cancelProgressDialog();
                return;
            case 1:
                this.login.showTip("服务器或网络异常");
                this.login.cancelProgressDialog();
                return;
            case 2:
                // Login accepted: load the user's details before moving on
                this.login.mLogicImpl.queryAuthentication(this.login.userId);
                return;
            case 3:
        }
        // Reached only for what == 3, since every other case returns first.
        this.login.showTip("用户名密码错误");
        this.login.cancelProgressDialog();
    }
}
