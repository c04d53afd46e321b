/*
 * Implements MyRadioGroup's checked-radio callback for a CarRepairActivity, holding that activity
 * in a final field set by the constructor.
 */
package com.dalvabex.mywuxi.activity.car;

import com.dalvabex.mywuxi.views.MyRadioGroup;

class CarRepairRadioListener implements MyRadioGroup.OnCheckedRadioListener {
    final CarRepairActivity activity;

    CarRepairRadioListener(CarRepairActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onChecked(MyRadioGroup group, int checkedId) {
    }
}
