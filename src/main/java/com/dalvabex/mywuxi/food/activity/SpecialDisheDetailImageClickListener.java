/*
 * Takes the detail screen but keeps no reference to it, and onClick has an empty body.
 */
package com.dalvabex.mywuxi.food.activity;

import android.view.View;

/**
 * 菜品大图的点击：图片已整页显示，点击不做事
 */
class SpecialDisheDetailImageClickListener implements View.OnClickListener {
	SpecialDisheDetailImageClickListener(SpecialDisheDetail detail) {
	}

	@Override
	public void onClick(View v) {
	}
}
