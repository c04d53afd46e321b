/*
 * Click listener that closes the CompanyHonest screen by finishing it.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class CompanyHonestCloseListener implements View.OnClickListener {
    final CompanyHonest activity;

    CompanyHonestCloseListener(CompanyHonest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
