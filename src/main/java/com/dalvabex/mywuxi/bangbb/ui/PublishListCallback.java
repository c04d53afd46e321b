/*
 * Applies one page of published services to the activity's shared list. A page with pageNo 1
 * replaces the list and later pages are appended. hasMore is set when the page is full, and the
 * header is closed in done().
 */
package com.dalvabex.mywuxi.bangbb.ui;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.bangbb.model.ServicesModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

import java.util.List;

/**
 * 已发布服务的分页结果：第一页替换列表，之后追加；不满一页即没有更多
 */
class PublishListCallback extends ModelCallback {
	final BMyPublishActivity list;

	PublishListCallback(BMyPublishActivity activity) {
		super(activity);
		list = activity;
	}

	@Override
	protected void done() {
		super.done();
		list.pullRefreshList.onRefreshComplete();
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		List<ServicesModel> page = JSON.parseArray(model.getRows(), ServicesModel.class);
		if (list.pageNo == 1) {
			list.services.clear();
		}
		list.services.addAll(page);
		// For example, with a pageSize of 10, a page of 10 rows keeps hasMore true and a page of 3
		// sets it false.
		list.hasMore = page.size() >= list.pageSize;
		list.showServices(list.services);
	}
}
