/*
 * Serializable self-highlight entry with an id, its text, the creator's id, creation and update
 * times and a sort field, plus a selection flag. The data fields are plain Strings with
 * pass-through accessors.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class MyHeightLightModel implements Serializable {

	/**
	 * 个人中心 自我亮点Model
	 */
	private static final long serialVersionUID = 4738120261864731811L;

	private String highlight_Id; // 亮点id
	private String hightlight_Value; // 亮点内容
	private String creator_Id; // 创造者id
	private String createDate; // 创造时间
	private String updateDate; // 更新时间
	/**
	 * The order value is kept as text; this class does no comparison or conversion on it.
	 */
	private String sort; // 排序字段

	/**
	 * Starts false for each new instance and is independent of the data fields; isSelected and
	 * setSelected expose it as the bean property selected.
	 */
	private boolean isSelected = false;

	public void setHighlight_Id(String highlight_Id) {
		this.highlight_Id = highlight_Id;
	}

	public String getHighlight_Id() {
		return highlight_Id;
	}

	public void setHightlight_Value(String hightlight_Value) {
		this.hightlight_Value = hightlight_Value;
	}

	public String getHightlight_Value() {
		return hightlight_Value;
	}

	public void setCreator_Id(String creator_Id) {
		this.creator_Id = creator_Id;
	}

	public String getCreator_Id() {
		return creator_Id;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort() {
		return sort;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
