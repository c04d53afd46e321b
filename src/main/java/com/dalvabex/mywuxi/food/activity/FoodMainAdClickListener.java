/*
 * Each instance is bound to one AdModel. A click stores that ad's url under the bundle key url and
 * starts AdWebView through newIntentWithoutFinish.
 */
package com.dalvabex.mywuxi.food.activity;

import android.view.View;

import com.dalvabex.mywuxi.food.model.AdModel;

/**
 * 点广告打开它的页面
 */
class FoodMainAdClickListener implements View.OnClickListener {
	final FoodMain main;
	private final AdModel ad;

	FoodMainAdClickListener(FoodMain main, AdModel ad) {
		this.main = main;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		main.setBundleStringValue("url", ad.getUrl());
		main.newIntentWithoutFinish(main, AdWebView.class);
	}
}
