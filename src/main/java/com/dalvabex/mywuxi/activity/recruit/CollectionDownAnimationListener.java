/*
 * Acts only when an animation on MyCollectionRecord's button bar ends.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the button bar once it has slid down.
 */
class CollectionDownAnimationListener implements Animation.AnimationListener {

	final MyCollectionRecord record;

	CollectionDownAnimationListener(MyCollectionRecord record) {
		this.record = record;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The finished animation is detached from the bar first, then the bar is taken out of
		// layout with GONE rather than just made invisible.
		record.ll_btns.clearAnimation();
		record.ll_btns.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
