package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.views.SelectListDialog;

/**
 * Writes the chosen province into province_tv and closes the dialog; position indexes provinces
 * directly.
 */
class ProvincePickListener implements SelectListDialog.ItemSelectListener {
    final TrafficViolationAddCar car;
    private final String[] provinces;

    ProvincePickListener(TrafficViolationAddCar car, String[] provinces) {
        this.car = car;
        this.provinces = provinces;
    }

    @Override
    public void onItemSelected(int position) {
        car.province_tv.setText(provinces[position]);
        car.provinceDialog.dismiss();
    }
}
