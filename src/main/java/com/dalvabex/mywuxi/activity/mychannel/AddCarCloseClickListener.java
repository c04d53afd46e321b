/*
 * Finishes the TrafficViolationAddCar activity it was built with whenever the view it is attached
 * to is clicked.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;

class AddCarCloseClickListener implements View.OnClickListener {
    final TrafficViolationAddCar activity;

    AddCarCloseClickListener(TrafficViolationAddCar activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
