/*
 * Click listener that opens Login from AndyViewPagerActivity and finishes the current screen.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final AndyViewPagerActivity activity;

    LoginClickListener(AndyViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newIntentWithFinish(activity.mContext, Login.class);
    }
}
