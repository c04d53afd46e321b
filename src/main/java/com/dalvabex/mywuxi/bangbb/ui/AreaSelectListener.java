/*
 * Handles a pick from the area popup on the publish page by writing into that activity's fields.
 * It records the index and shows the area name. It then sets the popup data again with the new
 * index so that row turns red.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.dalvabex.mywuxi.bangbb.popup.AreaPopupWindow;

/**
 * 发布服务时选定的区域
 */
class AreaSelectListener implements AreaPopupWindow.OnAreaSelectListener {
	final BPublishService activity;

	AreaSelectListener(BPublishService activity) {
		this.activity = activity;
	}

	@Override
	public void onAreaSelect(int position) {
		activity.areaIndex = position;
		activity.areaTv.setText(BPublishService.areas.get(position).getName());
		activity.areaAdapter.setData(BPublishService.areas, position);
	}
}
