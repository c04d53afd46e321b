/*
 * Takes the hotel list but keeps no reference to it, and onClick has an empty body.
 */
package com.dalvabex.mywuxi.food.activity;

import android.view.View;

/**
 * 餐厅列表广告图的点击：广告没有可打开的页面，点击不做事
 */
class AdImageClickListener implements View.OnClickListener {
	AdImageClickListener(HotelList list) {
	}

	@Override
	public void onClick(View v) {
	}
}
