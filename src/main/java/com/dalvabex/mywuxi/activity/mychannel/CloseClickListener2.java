package com.dalvabex.mywuxi.activity.mychannel;

import android.view.View;

/**
 * Finishes TrafficViolationAddCar when the close control is tapped.
 */
class CloseClickListener2 implements View.OnClickListener {
    final TrafficViolationAddCar car;

    CloseClickListener2(TrafficViolationAddCar car) {
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        car.finish();
    }
}
