/*
 * On success, builds a new SpecialDishesAdapter over all returned dishes and installs it on
 * dishGrid. It keeps the adapter in dishes.dishAdapter, so each reply replaces the previous
 * adapter rather than appending.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 餐厅的全部特色菜
 */
class SpecialDishesCallback extends ModelCallback {
	final SpecialDishes dishes;

	SpecialDishesCallback(SpecialDishes dishes) {
		super(dishes);
		this.dishes = dishes;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		dishes.dishAdapter = new SpecialDishesAdapter(dishes, dishes, rows(model, SpecialDishesModel.class),
				R.layout.food_griditem_specialdishe);
		dishes.dishGrid.setAdapter(dishes.dishAdapter);
	}
}
