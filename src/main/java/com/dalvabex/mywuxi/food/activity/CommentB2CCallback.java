/*
 * Reuses SubmitCallback's success handling unchanged for CommentB2C submissions.
 */
package com.dalvabex.mywuxi.food.activity;

/**
 * CommentB2C 的提交结果
 */
class CommentB2CCallback extends SubmitCallback {
	CommentB2CCallback(CommentB2C activity) {
		super(activity);
	}
}
