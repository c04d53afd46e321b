/*
 * Implements MyRadioGroup's checked-radio callback for a CarWashActivity, holding that activity in
 * a final field set by the constructor.
 */
package com.dalvabex.mywuxi.activity.car;

import com.dalvabex.mywuxi.views.MyRadioGroup;

class CarWashRadioListener implements MyRadioGroup.OnCheckedRadioListener {
    final CarWashActivity activity;

    CarWashRadioListener(CarWashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onChecked(MyRadioGroup group, int checkedId) {
    }
}
