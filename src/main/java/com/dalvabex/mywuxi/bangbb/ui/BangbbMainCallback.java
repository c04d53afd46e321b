/*
 * Sorts the three kinds of result on the 帮帮帮 home page by the fields of the first row. A path
 * field means banners, a types field means service types, and anything else is treated as areas.
 * The banner and type lists live on the activity and are cleared and refilled in place before its
 * redraw methods run.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.bangbb.model.PictureModel;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 帮帮帮首页的区域、服务类型、轮播图三种返回共用一个回调，按行的字段区分
 */
class BangbbMainCallback extends ModelCallback {
	final BangbbMainActivity main;

	BangbbMainCallback(BangbbMainActivity activity) {
		super(activity);
		main = activity;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		JSONArray rows = JSON.parseArray(model.getRows());
		// An empty or missing list has no first row to test, so it is dropped and the old data
		// stays on screen.
		if (rows == null || rows.isEmpty()) {
			return;
		}
		JSONObject first = rows.getJSONObject(0);
		if (first.containsKey("path")) {
			main.pictures.clear();
			main.pictures.addAll(rows.toJavaList(PictureModel.class));
			main.initBanner();
			main.initPager();
		} else if (first.containsKey("types")) {
			main.types.clear();
			main.types.addAll(rows.toJavaList(TypeModel.class));
			main.showTypes(main.types);
		} else {
			// Area rows are cached as raw JSON under b_area_key, the same key the publish page
			// writes, and are not parsed here.
			PrefUtils.setString(main, "b_area_key", model.getRows());
		}
	}
}
