/*
 * Implements MyRadioGroup's checked-radio callback for a CarBeautyActivity, keeping that activity
 * in a final field set once by the constructor.
 */
package com.dalvabex.mywuxi.activity.car;

import com.dalvabex.mywuxi.views.MyRadioGroup;

class CarBeautyRadioListener implements MyRadioGroup.OnCheckedRadioListener {
    final CarBeautyActivity activity;

    CarBeautyRadioListener(CarBeautyActivity activity) {
        this.activity = activity;
    }


    /**
     * MyRadioGroup类型的按钮的监听
     */
    @Override
    public void onChecked(MyRadioGroup group, int checkedId) {
    }
}
