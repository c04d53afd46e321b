package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing when clicked.
 */
class MyHome2DialogListener implements DialogInterface.OnClickListener {
    final MyHome2 myHome;

    MyHome2DialogListener(MyHome2 paramMyHome2) {
        this.myHome = paramMyHome2;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
