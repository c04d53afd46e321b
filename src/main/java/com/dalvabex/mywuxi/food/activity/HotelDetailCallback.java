/*
 * On success, builds a fresh SpecialDishesAdapter over the response rows, using the dish grid item
 * layout. It installs the adapter on dishesGrid and keeps it in detail.dishesAdapter. Each success
 * replaces the previous adapter instead of updating it.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 餐厅详情的特色菜
 */
class HotelDetailCallback extends ModelCallback {
	final HotelDetail detail;

	HotelDetailCallback(HotelDetail detail) {
		super(detail);
		this.detail = detail;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		detail.dishesAdapter = new SpecialDishesAdapter(detail, detail, rows(model, SpecialDishesModel.class),
				R.layout.food_griditem_specialdishe);
		detail.dishesGrid.setAdapter(detail.dishesAdapter);
	}
}
