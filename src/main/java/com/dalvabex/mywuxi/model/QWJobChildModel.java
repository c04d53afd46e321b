/*
 * Serializable job-intention child entry with a numeric code id, a name, a parent code, and sort,
 * display and gray values, plus a selection flag. The numeric fields are ints, so unset ones read
 * as 0 rather than null.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class QWJobChildModel implements Serializable {

	/**
	 * 意向职位子类Model
	 */
	private static final long serialVersionUID = 5447250751486280589L;

	private int code_Id; // 职位代码
	private String intentionvalue; // 职位名
	/**
	 * Parent code stored as an int; this class holds no reference to the parent object.
	 */
	private int parent; // 父级
	private int sort; // 排序，暂不用
	private int display; // 暂不用
	private int gray; // 暂不用

	/**
	 * Starts false and stays separate from the data fields; the accessors expose it as the bean
	 * property selected.
	 */
	private boolean isSelected = false;

	public void setCode_Id(int code_Id) {
		this.code_Id = code_Id;
	}

	public int getCode_Id() {
		return code_Id;
	}

	public void setIntentionvalue(String intentionvalue) {
		this.intentionvalue = intentionvalue;
	}

	public String getIntentionvalue() {
		return intentionvalue;
	}

	public void setParent(int parent) {
		this.parent = parent;
	}

	public int getParent() {
		return parent;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getSort() {
		return sort;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public int getDisplay() {
		return display;
	}

	public void setGray(int gray) {
		this.gray = gray;
	}

	public int getGray() {
		return gray;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
