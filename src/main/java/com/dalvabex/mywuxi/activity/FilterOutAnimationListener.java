/*
 * Animation listener that hides CityChannel's weather bar once its slide-out animation ends.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 天气栏滑出结束后隐藏
 */
class FilterOutAnimationListener implements Animation.AnimationListener {
	final CityChannel activity;

	FilterOutAnimationListener(CityChannel activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE, not INVISIBLE, so the bar gives up its space and the views below move up.
		activity.weather_linear.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
