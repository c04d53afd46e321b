/*
 * Handles a dialog button press. When the action is "SMRZ" it opens the SMRenZheng screen;
 * otherwise it opens the login screen with "isother" set to "1" in the bundle.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class MyHome2DialogClickListener implements DialogInterface.OnClickListener {
    private final String action;
    final MyHome2 myHome;

    MyHome2DialogClickListener(MyHome2 myHome, String action) {
        this.myHome = myHome;
        this.action = action;
    }

    public void onClick(DialogInterface dialog, int which) {
        // action must not be null, as equals is called on it.
        if (this.action.equals("SMRZ")) {
            this.myHome.newIntentWithoutFinish(this.myHome.mContext, SMRenZheng.class);
        } else {
            this.myHome.setBundleStringValue("isother", "1");
            this.myHome.newIntentWithoutFinish(this.myHome.mContext, Login.class);
        }
    }
}
