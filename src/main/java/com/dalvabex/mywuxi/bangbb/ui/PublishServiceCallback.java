/*
 * Handles both replies on the publish page with one callback. A reply with rows is taken as the
 * area list, and a reply without rows is taken as the publish result.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.bangbb.model.AreaModel;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 发布页的回调：带 rows 的是区域列表（缓存并填入区域框），否则是发布结果
 */
class PublishServiceCallback extends ModelCallback {
	final BPublishService publish;

	PublishServiceCallback(BPublishService activity) {
		super(activity);
		publish = activity;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		// Any non-null rows, even an empty list, takes this branch. The raw JSON is cached under
		// b_area_key, the shared static areas list is refilled, and the popup selection is reset
		// to row 0.
		if (model.getRows() != null) {
			PrefUtils.setString(publish, "b_area_key", model.getRows());
			BPublishService.areas.clear();
			BPublishService.areas.addAll(JSON.parseArray(model.getRows(), AreaModel.class));
			publish.areaAdapter.setData(BPublishService.areas, 0);
		} else {
			publish.showTip("发布成功");
			publish.finish();
		}
	}
}
