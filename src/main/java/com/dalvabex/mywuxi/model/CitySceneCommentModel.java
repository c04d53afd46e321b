/*
 * Holds one scenic-spot comment as four strings; it only stores and returns them.
 */
package com.dalvabex.mywuxi.model;

/**
 * 景点评论
 */
public class CitySceneCommentModel {
	private String userName;		//评论人
	private String comment;			//评论内容
	/**
	 * Stored as display text rather than a number, so any star count must be parsed from the
	 * string before it is compared or summed.
	 */
	private String commentLevel;	//评论级别，如“4星”
	private String createTime;		//评论时间

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCommentLevel() {
		return commentLevel;
	}

	public void setCommentLevel(String commentLevel) {
		this.commentLevel = commentLevel;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
