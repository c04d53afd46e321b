/*
 * Sets pageOffset before each request so that CommentListCallback can tell a reload from a next
 * page. Pull-down sends start 0, and pull-up sends the current comment count as start.
 */
package com.dalvabex.mywuxi.food.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉从头刷新评论，上拉接着已有条数加载下一页
 */
class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final CommentList list;

	CommentListRefreshListener(CommentList list) {
		this.list = list;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		list.pageOffset = 0;
		list.foodApi.getComments(list.restId, "0", list.pageSize + "");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, with 20 comments loaded and a pageSize of 20, this requests start 20 and
		// limit 20.
		list.pageOffset = list.comments.size();
		list.foodApi.getComments(list.restId, list.pageOffset + "", list.pageSize + "");
	}
}
