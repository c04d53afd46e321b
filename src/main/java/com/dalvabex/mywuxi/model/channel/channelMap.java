/*
 * A serializable bean with the same ten text fields as CityChanal plus a boolean isParent. The
 * fields are the code key and value, type, parent code, two picture URLs, a web URL, display,
 * cineration and sort. The getters and setters store and return values unchanged. This class has
 * no method that builds one from a CityChanal.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class channelMap implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cineration_picture_Url;
	private String code_key;
	private String code_val;
	private String code_type;
	private String code_parent;
	private String picture_Url;
	private String web_Url;
	private String display;
	private String cineration;
	/**
	 * Sort is text, so string ordering puts "10" before "9" unless it is parsed first.
	 */
	private String sort;
	/**
	 * This flag starts false for each new instance and changes only through setParent. It is not
	 * derived from code_parent, so a caller using both must keep them in step. Bean tools expose
	 * it as the property parent.
	 */
	private boolean isParent = false;

	public String getCineration_picture_Url() {
		return cineration_picture_Url;
	}

	public void setCineration_picture_Url(String cineration_picture_Url) {
		this.cineration_picture_Url = cineration_picture_Url;
	}

	public void setCode_key(String code_key) {
		this.code_key = code_key;
	}

	public String getCode_key() {
		return code_key;
	}

	public void setCode_val(String code_val) {
		this.code_val = code_val;
	}

	public String getCode_val() {
		return code_val;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

	public String getCode_type() {
		return code_type;
	}

	public void setCode_parent(String code_parent) {
		this.code_parent = code_parent;
	}

	public String getCode_parent() {
		return code_parent;
	}

	public void setPicture_Url(String picture_Url) {
		this.picture_Url = picture_Url;
	}

	public String getPicture_Url() {
		return picture_Url;
	}

	public void setWeb_Url(String web_Url) {
		this.web_Url = web_Url;
	}

	public String getWeb_Url() {
		return web_Url;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getDisplay() {
		return display;
	}

	public void setCineration(String cineration) {
		this.cineration = cineration;
	}

	public String getCineration() {
		return cineration;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort() {
		return sort;
	}

	public boolean isParent() {
		return isParent;
	}

	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}
}
