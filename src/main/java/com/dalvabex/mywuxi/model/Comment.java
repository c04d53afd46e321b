/*
 * Serializable comment record holding its own id and timestamps, the author's id and name, its
 * type, the target it is attached to (commentfor and commentfor_id), its text, and a reason with a
 * separate reason value. All eleven fields are Strings set and read through plain accessors, with
 * no validation or derived values.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class Comment implements Serializable{

	private String comment_id;
	private String create_time;
	private String update_time;
	private String userId;
	private String userName;
	private String commenttype;
	/**
	 * commentfor and commentfor_id together name the comment's target; both are stored as given,
	 * and nothing here checks that both are set.
	 */
	private String commentfor;
	private String commentfor_id;
	private String commentinfo;
	/**
	 * comment_reason and comment_reason_val are set independently, so nothing keeps the value in
	 * step with the reason.
	 */
	private String comment_reason;
	private String comment_reason_val;

	public String getComment_reason_val() {
		return comment_reason_val;
	}

	public void setComment_reason_val(String comment_reason_val) {
		this.comment_reason_val = comment_reason_val;
	}

	/**
	 * An explicit serialVersionUID keeps serialized forms compatible across recompiles while it is
	 * unchanged; its place after the accessors has no effect.
	 */
	private static final long serialVersionUID = -6347180035706198383L;

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setCommenttype(String commenttype) {
		this.commenttype = commenttype;
	}

	public String getCommenttype() {
		return commenttype;
	}

	public void setCommentfor(String commentfor) {
		this.commentfor = commentfor;
	}

	public String getCommentfor() {
		return commentfor;
	}

	public void setCommentfor_id(String commentfor_id) {
		this.commentfor_id = commentfor_id;
	}

	public String getCommentfor_id() {
		return commentfor_id;
	}

	public void setCommentinfo(String commentinfo) {
		this.commentinfo = commentinfo;
	}

	public String getCommentinfo() {
		return commentinfo;
	}

	public void setComment_reason(String comment_reason) {
		this.comment_reason = comment_reason;
	}

	public String getComment_reason() {
		return comment_reason;
	}

}
