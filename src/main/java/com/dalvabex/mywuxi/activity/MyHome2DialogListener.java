/*
 * Dialog click listener whose onClick does nothing; it keeps the home screen reference but never
 * uses it.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;

class MyHome2DialogListener implements DialogInterface.OnClickListener {
    final MyHome2 myHome;

    MyHome2DialogListener(MyHome2 myHome) {
        this.myHome = myHome;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
