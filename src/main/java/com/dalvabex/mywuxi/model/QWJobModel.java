/*
 * Serializable job-intention parent entry with the same int code, name, parent, sort, display and
 * gray fields as the child entry, plus its list of child entries. Unset int fields read as 0.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;
import java.util.List;

/**
 * 求职意向中的 工作的
 *
 */
public class QWJobModel implements Serializable{
	
	
	
	/**
	 * 意向职位父类Model
	 */
	private static final long serialVersionUID = 1764675589860342625L;
	
	private int code_Id; //职位代码
	private String intentionvalue; //职位名
	private int parent; //父级
	private int sort;
	private int display;
	private int gray;
	
	/**
	 * Null until setChildren is called. The accessors are named Children rather than Childrens, so
	 * JavaBeans naming sees the property as children. setChildren stores the given list and
	 * getChildren returns that same reference, so changes to the list are shared with the caller.
	 */
	private List<QWJobChildModel> childrens;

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

	public void setChildren(List<QWJobChildModel> childrens) {
		this.childrens = childrens;
	}

	public List<QWJobChildModel> getChildren() {
		return childrens;
	}

	
}
