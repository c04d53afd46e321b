package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.views.SelectListDialog;

/**
 * Writes the chosen car type into carType_tv and closes the dialog; position indexes carTypes
 * directly.
 */
class CarTypePickListener implements SelectListDialog.ItemSelectListener {
    final TrafficViolationAddCar car;
    private final String[] carTypes;

    CarTypePickListener(TrafficViolationAddCar car, String[] carTypes) {
        this.car = car;
        this.carTypes = carTypes;
    }

    @Override
    public void onItemSelected(int position) {
        car.carType_tv.setText(carTypes[position]);
        car.carTypeDialog.dismiss();
    }
}
