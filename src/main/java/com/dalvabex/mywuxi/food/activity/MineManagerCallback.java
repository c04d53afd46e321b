/*
 * Stores the user's restaurants on MineManager and sets hasHotel from whether that list is
 * non-empty. When it has entries, it shows the first restaurant's name in hotelInfoText; with
 * several, only the first appears.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 当前用户名下的餐厅：有则显示餐厅名，点餐厅信息进入编辑，否则进入商家认证
 */
class MineManagerCallback extends ModelCallback {
	final MineManager mine;

	MineManagerCallback(MineManager mine) {
		super(mine);
		this.mine = mine;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		mine.hotels = rows(model, HotelModel.class);
		mine.hasHotel = !mine.hotels.isEmpty();
		if (mine.hasHotel) {
			mine.hotelInfoText.setText(mine.hotels.get(0).getRestName());
		}
	}
}
