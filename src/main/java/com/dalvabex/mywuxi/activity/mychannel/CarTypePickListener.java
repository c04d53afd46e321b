/*
 * Writes the chosen entry of the array given at construction into the car type field and closes
 * the car type dialog; position must be a valid index into that array.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.views.SelectListDialog;

class CarTypePickListener implements SelectListDialog.ItemSelectListener {
    final TrafficViolationAddCar activity;
    private final String[] carTypes;

    CarTypePickListener(TrafficViolationAddCar activity, String[] carTypes) {
        this.activity = activity;
        this.carTypes = carTypes;
    }

    @Override
    public void onItemSelected(int position) {
        activity.carType_tv.setText(carTypes[position]);
        activity.carTypeDialog.dismiss();
    }
}
