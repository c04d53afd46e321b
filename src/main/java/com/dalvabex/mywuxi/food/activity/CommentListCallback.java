/*
 * Works on CommentList's shared state. The pageOffset that CommentListRefreshListener sets before
 * the request decides whether comments is cleared, and the adapter is always pointed at that same
 * shared list. done also stops the refresh indicator.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.food.model.RestCommentModel;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.model.HttpResponeModel;

/**
 * 评论列表一页：偏移为 0 时替换，否则追加
 */
class CommentListCallback extends ModelCallback {
	final CommentList list;

	CommentListCallback(CommentList list) {
		super(list);
		this.list = list;
	}

	@Override
	protected void done() {
		// The inherited handling runs first, and then the pull-to-refresh view is told that
		// loading has ended.
		super.done();
		list.refreshListView.onRefreshComplete();
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		if (list.pageOffset == 0) {
			list.comments.clear();
		}
		list.comments.addAll(rows(model, RestCommentModel.class));
		list.adapter.setData(list.comments);
	}
}
