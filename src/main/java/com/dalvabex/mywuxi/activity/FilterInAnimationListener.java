/*
 * Animation listener for the channel grid of CityChannel. When the animation ends, it clears the
 * grid's animation, so the grid shows at its layout position.
 */
package com.dalvabex.mywuxi.activity;

import android.view.animation.Animation;

/**
 * 频道表格上移结束后回到原位（天气栏已隐藏，表格自然上移）
 */
class FilterInAnimationListener implements Animation.AnimationListener {
	final CityChannel activity;

	FilterInAnimationListener(CityChannel activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing drops the animation's transform once it is done.
		activity.channel_gridview.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
