/*
 * One callback serves both the restaurant list and the ad request on the food main screen. It
 * looks at the first row to decide where the reply goes: rows with restName go to hotelAdapter,
 * and other rows replace main.ads and are drawn by showAds.
 */
package com.dalvabex.mywuxi.food.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.alibaba.fastjson.JSONArray;
import com.dalvabex.mywuxi.food.model.AdModel;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 首页的餐厅列表与广告同走这个回调：行里有 restName 的是餐厅，否则是广告
 */
class FoodMainCallback extends ModelCallback {
	final FoodMain main;

	FoodMainCallback(FoodMain main) {
		super(main);
		this.main = main;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		// A null rows field is treated as an empty array.
		JSONArray rows = model.getRows() == null ? new JSONArray() : JSON.parseArray(model.getRows());
		// Only the first element is inspected, so an array is typed as a whole by its first row.
		if (!rows.isEmpty() && rows.getJSONObject(0).containsKey("restName")) {
			main.hotelAdapter.setData(rows.toJavaList(HotelModel.class));
		} else if (!rows.isEmpty() || main.ads.isEmpty()) {
			main.ads = rows.toJavaList(AdModel.class);
			main.showAds();
		}
	}
}
