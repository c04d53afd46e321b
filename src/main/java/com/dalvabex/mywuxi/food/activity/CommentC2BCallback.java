/*
 * Reuses SubmitCallback's success handling unchanged for CommentC2B submissions.
 */
package com.dalvabex.mywuxi.food.activity;

/**
 * CommentC2B 的提交结果
 */
class CommentC2BCallback extends SubmitCallback {
	CommentC2BCallback(CommentC2B activity) {
		super(activity);
	}
}
