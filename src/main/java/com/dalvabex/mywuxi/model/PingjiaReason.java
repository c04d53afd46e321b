/*
 * Serializable option entry for an evaluation reason, holding a key, a displayed value, a type, a
 * parent reference and a sort field, plus a checked flag.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class PingjiaReason implements Serializable{

	private static final long serialVersionUID = 2753456682053216157L;
	
	private String code_val;//直接返回的内容
    private String code_key;//对应的key
    private String code_type;//类型 
    /**
     * The parent is held as a String; this class never resolves it to another entry.
     */
    private String code_parent;//父级
    private String sort;//排序
    /**
     * Defaults to false for each new instance; isChecked and setChecked expose it as the bean
     * property checked.
     */
    private boolean isChecked = false;//是否选种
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
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getSort() {
		return sort;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
