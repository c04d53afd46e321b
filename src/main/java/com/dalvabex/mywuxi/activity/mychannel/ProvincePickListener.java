/*
 * Writes the chosen entry of the array given at construction into the province field and closes
 * the province dialog; position must be a valid index into that array.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.views.SelectListDialog;

class ProvincePickListener implements SelectListDialog.ItemSelectListener {
    final TrafficViolationAddCar activity;
    private final String[] provinces;

    ProvincePickListener(TrafficViolationAddCar activity, String[] provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    @Override
    public void onItemSelected(int position) {
        activity.province_tv.setText(provinces[position]);
        activity.provinceDialog.dismiss();
    }
}
