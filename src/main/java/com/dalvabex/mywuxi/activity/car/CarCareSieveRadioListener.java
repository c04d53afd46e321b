/*
 * Implements MyRadioGroup's checked-radio callback for the sieve choices of a CarCareActivity,
 * keeping that activity in a final field set by the constructor.
 */
package com.dalvabex.mywuxi.activity.car;

import com.dalvabex.mywuxi.views.MyRadioGroup;

class CarCareSieveRadioListener implements MyRadioGroup.OnCheckedRadioListener {
    final CarCareActivity activity;

    CarCareSieveRadioListener(CarCareActivity activity) {
        this.activity = activity;
    }


    /**
     * MyRadioGroup类型的按钮的监听
     */
    @Override
    public void onChecked(MyRadioGroup group, int checkedId) {
    }
}
