/*
 * Reuses SubmitCallback's success handling unchanged for the add-dish screen.
 */
package com.dalvabex.mywuxi.food.activity;

/**
 * AddSpecialDishes 的提交结果
 */
class AddSpecialDishesCallback extends SubmitCallback {
	AddSpecialDishesCallback(AddSpecialDishes activity) {
		super(activity);
	}
}
