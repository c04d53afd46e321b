/*
 * Displays the fixed past-events layout. The only behaviour wired here is the back button, handled
 * by PastEventsBackListener with this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 往期活动
 */
public class PastEvents extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pastevent_activitylayout);
        findViewById(R.id.img_back).setOnClickListener(new PastEventsBackListener(this));
    }

    @Override
    public void updateUI() {
    }
}
