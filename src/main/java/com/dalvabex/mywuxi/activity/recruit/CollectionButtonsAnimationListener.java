/*
 * Listens to an animation on the collection screen's button bar, making the bar visible as soon as
 * the animation starts. It does nothing when the animation ends or repeats.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;
import android.view.animation.Animation;

class CollectionButtonsAnimationListener implements Animation.AnimationListener {

	final MyCollectionRecord record;
	
	CollectionButtonsAnimationListener(MyCollectionRecord record) {
		this.record = record;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		record.ll_btns.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
